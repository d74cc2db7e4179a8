/*
 * Supplies the rate-us display timestamp. Each get passes the provider's RxSharedPreferences to
 * ConfigModule.getRateUsTimestamp, which returns the Long preference keyed getRateUsTimestamp with
 * default 0, and passes it through Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class RateUsTimestampFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RateUsTimestampFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideRateUsTimestamp();
  }

  public static dagger.internal.Factory<Preference<Long>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new RateUsTimestampFactory(module, preferencesProvider);
  }

  /**
   * The stored value may have been set by the legacy migration, to the old first-launch time minus
   * 24 hours.
   */
  public Preference<Long> provideRateUsTimestamp() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getRateUsTimestamp(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
