package b.a;

import javax.inject.Provider;

/** Stands in for Dagger's DoubleCheck under its obfuscated name; hands on to dagger.internal.DoubleCheck. */
public final class b_2 {
  private b_2() {
  }

  /** A provider that makes its value once and then keeps it. */
  public static <T> Provider<T> a(Provider<T> delegate) {
    return dagger.internal.DoubleCheck.provider(delegate);
  }

  /** A lazy value made on the first get(). */
  public static <T> dagger.Lazy<T> b(Provider<T> provider) {
    return dagger.internal.DoubleCheck.lazy(provider);
  }
}
