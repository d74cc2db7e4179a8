package b.a;

/** Stands in for Dagger's internal Preconditions under its obfuscated name; hands on to dagger.internal.Preconditions. */
public final class g {
  private g() {
  }

  public static <T> T a(T reference) {
    return dagger.internal.Preconditions.checkNotNull(reference);
  }

  public static <T> T a(T reference, String errorMessage) {
    return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
  }
}
