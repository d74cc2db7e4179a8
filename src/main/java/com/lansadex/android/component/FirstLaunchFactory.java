/*
 * Supplies the first-launch flag. Each get takes the RxSharedPreferences from its provider, asks
 * ConfigModule.getFirstLaunch for the Boolean preference keyed firstLaunch (default true), and
 * passes it through Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class FirstLaunchFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public FirstLaunchFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideFirstLaunch();
  }

  public static dagger.internal.Factory<Preference<Boolean>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new FirstLaunchFactory(module, preferencesProvider);
  }

  /**
   * The module is asked on every call. A null result makes checkNotNull throw with the message
   * below.
   */
  public Preference<Boolean> provideFirstLaunch() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getFirstLaunch(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
