/*
 * Supplies the nearby open countdown preference. Each get takes the RxSharedPreferences from its
 * provider, asks ConfigModule.getNearbyOpenCountdown for the Integer preference keyed
 * NEARBY_OPEN_COUNTDOWN (default 5), and passes it through Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class NearbyOpenCountdownFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public NearbyOpenCountdownFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideNearbyOpenCountdown();
  }

  public static dagger.internal.Factory<Preference<Integer>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new NearbyOpenCountdownFactory(module, preferencesProvider);
  }

  /**
   * The module is asked on every call. A null result makes checkNotNull throw with the message
   * below.
   */
  public Preference<Integer> provideNearbyOpenCountdown() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getNearbyOpenCountdown(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
