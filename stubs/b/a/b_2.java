package b.a;

import javax.inject.Provider;

/** Stands in for Dagger's DoubleCheck under its obfuscated name; hands on to dagger.internal.DoubleCheck. */
public final class b_2 {
  private b_2() {
  }

  /** A provider that makes its value once and then keeps it (a provider of a subtype serves too). */
  @SuppressWarnings("unchecked")
  public static <T> Provider<T> a(Provider<? extends T> delegate) {
    return dagger.internal.DoubleCheck.provider((Provider<T>) delegate);
  }

  /** A lazy value made on the first get(). */
  @SuppressWarnings("unchecked")
  public static <T> dagger.Lazy<T> b(Provider<? extends T> provider) {
    return dagger.internal.DoubleCheck.lazy((Provider<T>) provider);
  }
}
