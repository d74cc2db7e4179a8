/*
 * Dagger factory that returns the application's ContentResolver. Each get() passes the Application
 * from its provider to AppModule.provideContentResolver.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.content.ContentResolver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContentResolverFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideContentResolverFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // The Application provider is resolved on every call. A null result throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideContentResolver(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideContentResolverFactory(module, applicationProvider);
  }
}
