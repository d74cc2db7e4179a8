package b.a;

import java.util.Map;
import javax.inject.Provider;

/** Stands in for Dagger's MapFactory under its obfuscated name; hands on to dagger.internal.MapFactory. */
public final class d_2 {
  private d_2() {
  }

  public static <K, V> Provider<Map<K, V>> a(Provider<Map<K, Provider<V>>> mapProviderFactory) {
    return dagger.internal.MapFactory.create(mapProviderFactory);
  }
}
