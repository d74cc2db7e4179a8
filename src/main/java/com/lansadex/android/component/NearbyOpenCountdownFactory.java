package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import javax.inject.Provider;

/**
 * Supplies the preference-backed nearby countdown, stored under "NEARBY_OPEN_COUNTDOWN" with 5. It
 * is separate from NearbyMinOpenCountFactory.
 */
public final class NearbyOpenCountdownFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<f> preferencesProvider;

  public NearbyOpenCountdownFactory(ConfigModule module, Provider<f> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideNearbyOpenCountdown();
  }

  public static dagger.internal.Factory<e_2<Integer>> create(ConfigModule module, Provider<f> preferencesProvider) {
    return new NearbyOpenCountdownFactory(module, preferencesProvider);
  }

  public e_2<Integer> provideNearbyOpenCountdown() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getNearbyOpenCountdown(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
