/*
 * Injects an AppModule.RateUsCallback after it is constructed. injectMembers first rejects a null
 * instance, then gives each of the two fields a lazy wrapper around one of the providers held
 * here.
 */
package com.lansadex.android.component;

import javax.inject.Provider;

/**
 * Fills the two provider fields of AppModule.RateUsCallback: containerProvider feeds
 * tagExecutorProvider and configProvider feeds macroResolverProvider.
 */
public final class RateUsCallbackMembersInjector implements dagger.MembersInjector<AppModule.RateUsCallback> {
  private final Provider<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> containerProvider;

  private final Provider<com.google.android.gms.tagmanager.Container.FunctionCallMacroCallback> configProvider;

  /**
   * These asserts check only with assertions enabled; otherwise a null provider is stored and
   * fails when the lazy field is first read.
   */
  public RateUsCallbackMembersInjector(Provider<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> containerProvider, Provider<com.google.android.gms.tagmanager.Container.FunctionCallMacroCallback> configProvider) {  
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static dagger.MembersInjector<AppModule.RateUsCallback> create(Provider<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> containerProvider, Provider<com.google.android.gms.tagmanager.Container.FunctionCallMacroCallback> configProvider) {  
    return new RateUsCallbackMembersInjector(containerProvider, configProvider);
  }

  @Override
  public void injectMembers(AppModule.RateUsCallback instance) {  
    // A null instance is refused before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy does not call the provider here; the first get() on the field calls it and
    // later get() calls return that same value, so nothing is fetched during injection.
    instance.tagExecutorProvider = dagger.internal.DoubleCheck.lazy(containerProvider);
    instance.macroResolverProvider = dagger.internal.DoubleCheck.lazy(configProvider);
  }
}
