/*
 * Wraps module.provideTagManagerBuilder as a Dagger factory whose Application is fetched from
 * applicationProvider on each get(), so the provider's own scoping decides whether the same
 * Application is reused.
 */
package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

/**
 * Supplies com.google.android.gms.tagmanager.TagManager from module.provideTagManagerBuilder with the
 * Application; each get() repeats that call.
 */
public final class ProvideTagManagerConfigFactory implements dagger.internal.Factory<com.google.android.gms.tagmanager.TagManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideTagManagerConfigFactory(AppModule module, Provider<Application> applicationProvider) {  
    // Asserts run only when assertions are enabled, so a null module or provider is otherwise
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.google.android.gms.tagmanager.TagManager get() {  
    // A null TagManager throws NullPointerException here instead of reaching the injection site.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTagManagerBuilder(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.android.gms.tagmanager.TagManager> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvideTagManagerConfigFactory(module, applicationProvider);
  }
}
