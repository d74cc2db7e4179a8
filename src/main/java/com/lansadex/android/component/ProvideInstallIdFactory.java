/*
 * Supplies the install id String for injection by passing the RxSharedPreferences from keyProvider
 * to AppModule.provideInstallId.
 */
package com.lansadex.android.component;

import javax.inject.Provider;

/**
 * Feeds the RxSharedPreferences from keyProvider into module.provideInstallId; both are fetched on every
 * get(), so no value is kept here.
 */
public final class ProvideInstallIdFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final Provider<com.f2prateek.rx.preferences.RxSharedPreferences> keyProvider;

  /**
   * The asserts run only with assertions enabled, so a null argument otherwise fails later, inside
   * get().
   */
  public ProvideInstallIdFactory(AppModule module, Provider<com.f2prateek.rx.preferences.RxSharedPreferences> keyProvider) {  
    assert module != null;
    this.module = module;
    assert keyProvider != null;
    this.keyProvider = keyProvider;
  }

  @Override
  public String get() {  
    // A null id from the module throws NullPointerException with this message instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideInstallId(keyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(AppModule module, Provider<com.f2prateek.rx.preferences.RxSharedPreferences> keyProvider) {  
    return new ProvideInstallIdFactory(module, keyProvider);
  }
}
