package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.AppConfig;

import javax.inject.Provider;

/**
 * Builds AppConfig through module.provideAppStateManager with the current Application; every get()
 * repeats that call.
 */
public final class ProvideAppConfigFactory implements dagger.internal.Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideAppConfigFactory(AppModule module, Provider<Application> applicationProvider) {  
    // These asserts run only with assertions enabled, so a null here otherwise surfaces later as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppConfig get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAppStateManager(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppConfig> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvideAppConfigFactory(module, applicationProvider);
  }
}
