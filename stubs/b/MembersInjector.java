package b;

/** Stands in for Dagger's MembersInjector under a second obfuscated name; hands on to b_2 (dagger.MembersInjector). */
public interface MembersInjector<T> extends b_2<T> {
}
