package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import javax.inject.Provider;

/**
 * Supplies the connect-phone timestamp. It is stored under "getConnectPhoneTimeStamp", with 0L
 * given alongside.
 */
public final class ConnectPhoneTimeStampFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<f> preferencesProvider;

  public ConnectPhoneTimeStampFactory(ConfigModule module, Provider<f> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideConnectPhoneTimeStamp();
  }

  public static dagger.internal.Factory<e_2<Long>> create(ConfigModule module, Provider<f> preferencesProvider) {
    return new ConnectPhoneTimeStampFactory(module, preferencesProvider);
  }

  /**
   * Each call fetches the preferences instance again from preferencesProvider before reading the
   * key.
   */
  public e_2<Long> provideConnectPhoneTimeStamp() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getConnectPhoneTimeStamp(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
