/*
 * Supplies the stored connect-phone timestamp preference. Each get takes the RxSharedPreferences
 * from its provider, asks ConfigModule.getConnectPhoneTimeStamp for the Long preference under the
 * key getConnectPhoneTimeStamp (default 0), and passes it through Dagger's
 * Preconditions.checkNotNull.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import javax.inject.Provider;

public final class ConnectPhoneTimeStampFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public ConnectPhoneTimeStampFactory(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideConnectPhoneTimeStamp();
  }

  public static dagger.internal.Factory<Preference<Long>> create(ConfigModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new ConnectPhoneTimeStampFactory(module, preferencesProvider);
  }

  /**
   * The module is asked on every call. A null result makes checkNotNull throw with the message
   * below.
   */
  public Preference<Long> provideConnectPhoneTimeStamp() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getConnectPhoneTimeStamp(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
