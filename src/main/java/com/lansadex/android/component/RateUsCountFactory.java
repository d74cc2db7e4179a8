/*
 * Supplies the rate-us display counter. Each get passes the provider's RxSharedPreferences to
 * ConfigModule.getRateUsCount, which returns the Integer preference keyed getRateUsCount with
 * default 0, and rejects a null result through Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class RateUsCountFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RateUsCountFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideRateUsCount();
  }

  public static dagger.internal.Factory<Preference<Integer>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new RateUsCountFactory(module, preferencesProvider);
  }

  /**
   * The module is called again on every get, so nothing is held between calls.
   */
  public Preference<Integer> provideRateUsCount() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getRateUsCount(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
