package b.a;

import java.util.Map;
import javax.inject.Provider;

/** Stands in for Dagger's MapProviderFactory under its obfuscated name; hands on to dagger.internal.MapProviderFactory. */
public final class e_2 {
  private e_2() {
  }

  public static <K, V> a_2<K, V> a(int size) {
    return new a_2<>(dagger.internal.MapProviderFactory.<K, V>builder(size));
  }

  /** The builder: a(key, provider) puts an entry, a() builds the map provider. */
  public static final class a_2<K, V> {
    private final dagger.internal.MapProviderFactory.Builder<K, V> builder;

    a_2(dagger.internal.MapProviderFactory.Builder<K, V> builder) {
      this.builder = builder;
    }

    public a_2<K, V> a(K key, Provider<V> providerOfValue) {
      builder.put(key, providerOfValue);
      return this;
    }

    public Provider<Map<K, Provider<V>>> a() {
      return builder.build();
    }
  }
}
