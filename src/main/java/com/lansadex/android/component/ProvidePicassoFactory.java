package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

/**
 * Produces com.squareup.picasso.Picasso via module.providePicasso with the Application; the module is called
 * again on each get().
 */
public final class ProvidePicassoFactory implements dagger.internal.Factory<com.squareup.picasso.Picasso> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvidePicassoFactory(AppModule module, Provider<Application> applicationProvider) {  
    // This null guard is active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.squareup.picasso.Picasso get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.squareup.picasso.Picasso> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvidePicassoFactory(module, applicationProvider);
  }
}
