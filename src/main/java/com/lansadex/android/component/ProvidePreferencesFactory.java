/*
 * Supplies RxSharedPreferences for injection by passing the Application from applicationProvider
 * to AppModule.provideAppPreferences.
 */
package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

/**
 * Yields RxSharedPreferences from module.provideAppPreferences with the Application. This is the same type
 * ProvideInstallIdFactory takes through its keyProvider.
 */
public final class ProvidePreferencesFactory implements dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * These asserts act only with assertions enabled; otherwise a null argument is kept and fails at
   * the first get().
   */
  public ProvidePreferencesFactory(AppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences get() {  
    // The module is called again on every get() and this factory keeps no instance, so any sharing
    // of one RxSharedPreferences depends on scoping above it; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAppPreferences(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvidePreferencesFactory(module, applicationProvider);
  }
}
