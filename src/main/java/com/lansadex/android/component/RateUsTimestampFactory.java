package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import javax.inject.Provider;

/**
 * Supplies the rate-us timestamp. Values migrated from "rate_app" appear here only after
 * getShowRateUsPopup has run.
 */
public final class RateUsTimestampFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<f> preferencesProvider;

  public RateUsTimestampFactory(ConfigModule module, Provider<f> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideRateUsTimestamp();
  }

  public static dagger.internal.Factory<e_2<Long>> create(ConfigModule module, Provider<f> preferencesProvider) {
    return new RateUsTimestampFactory(module, preferencesProvider);
  }

  public e_2<Long> provideRateUsTimestamp() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getRateUsTimestamp(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
