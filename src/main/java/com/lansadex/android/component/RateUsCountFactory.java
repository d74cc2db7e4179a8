package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import javax.inject.Provider;

/**
 * Supplies the rate-us display counter, with 0 given alongside. It does not run the legacy
 * migration; only getShowRateUsPopup does.
 */
public final class RateUsCountFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<f> preferencesProvider;

  public RateUsCountFactory(ConfigModule module, Provider<f> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideRateUsCount();
  }

  public static dagger.internal.Factory<e_2<Integer>> create(ConfigModule module, Provider<f> preferencesProvider) {
    return new RateUsCountFactory(module, preferencesProvider);
  }

  public e_2<Integer> provideRateUsCount() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getRateUsCount(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
