package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.util.AccountStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts AppModule.provideAppHelper to a Factory. Each get() calls the module again; this factory
 * caches nothing.
 */
public final class ProvideAccountStoreFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideAccountStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument surfaces
    // later, at get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountStore get() {
    return Preconditions.checkNotNull(module.provideAppHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountStore> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideAccountStoreFactory(module, applicationProvider);
  }
}
