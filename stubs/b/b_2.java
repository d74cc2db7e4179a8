package b;

/** Stands in for Dagger's MembersInjector under its obfuscated name; it is dagger.MembersInjector. */
public interface b_2<T> extends dagger.MembersInjector<T> {
}
