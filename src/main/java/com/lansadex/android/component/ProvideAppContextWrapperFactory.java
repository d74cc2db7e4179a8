package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.util.AppContextWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppContextWrapperFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideAppContextWrapperFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppContextWrapper get() {
    // Each call wraps the application in a new AppContextWrapper; any sharing depends on the
    // scoping around this factory. A null result throws.
    return Preconditions.checkNotNull(module.provideFeatureManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContextWrapper> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideAppContextWrapperFactory(module, applicationProvider);
  }
}
