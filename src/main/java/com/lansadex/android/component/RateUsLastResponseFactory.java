/*
 * Supplies the last rate-us response preference. Each get passes the provider's
 * RxSharedPreferences to ConfigModule.getRateUsLastResponse, which returns the Integer keyed
 * getRateUsLastResponse with default 0, then applies Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class RateUsLastResponseFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RateUsLastResponseFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideRateUsLastResponse();
  }

  public static dagger.internal.Factory<Preference<Integer>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new RateUsLastResponseFactory(module, preferencesProvider);
  }

  /**
   * This value can already be -2 before anything else writes it, because the legacy migration in
   * ConfigModule stores -2.
   */
  public Preference<Integer> provideRateUsLastResponse() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getRateUsLastResponse(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
