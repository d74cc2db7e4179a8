package b.a;

/** Stands in for Dagger's MembersInjectors under its obfuscated name; hands on to dagger.internal.MembersInjectors. */
public final class f {
  private f() {
  }

  public static <T> T a(dagger.MembersInjector<T> membersInjector, T instance) {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, instance);
  }
}
