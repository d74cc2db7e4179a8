/*
 * Supplies the show-connect-phone-number Preference<Boolean> by passing the RxSharedPreferences
 * from facadeProvider to ConfigModule.getShowConnectPhoneNumber. create and the constructor only
 * store the two dependencies; nothing is read until get() runs.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowConnectPhoneNumberFactory implements Factory<Preference<Boolean>> {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> facadeProvider;

  public ShowConnectPhoneNumberFactory(ConfigModule module, Provider<RxSharedPreferences> facadeProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // kept and fails at the first get().
    assert module != null;
    this.module = module;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // A null from getShowConnectPhoneNumber throws NullPointerException with this message. The
    // provider and the module are invoked again on every get().
    return Preconditions.checkNotNull(
        module.getShowConnectPhoneNumber(facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Boolean>> create(ConfigModule module, Provider<RxSharedPreferences> facadeProvider) {
    return new ShowConnectPhoneNumberFactory(module, facadeProvider);
  }
}
