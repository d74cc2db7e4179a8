package b.a;

/** Stands in for Dagger's internal Factory under its obfuscated name; it is dagger.internal.Factory. */
public interface c_2<T> extends dagger.internal.Factory<T> {
}
