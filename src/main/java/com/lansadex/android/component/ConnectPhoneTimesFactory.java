/*
 * Supplies the connect-phone counter preference. Each get passes the provider's current
 * RxSharedPreferences to ConfigModule.getConnectPhoneTimes, which returns the Integer preference
 * keyed getConnectPhoneTimes with default 0, then rejects a null result through
 * Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class ConnectPhoneTimesFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public ConnectPhoneTimesFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideConnectPhoneTimes();
  }

  public static dagger.internal.Factory<Preference<Integer>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new ConnectPhoneTimesFactory(module, preferencesProvider);
  }

  /**
   * The module is called again on every get, so nothing is held between calls.
   */
  public Preference<Integer> provideConnectPhoneTimes() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getConnectPhoneTimes(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
