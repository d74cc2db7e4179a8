/*
 * Supplies com.twitter.sdk.android.a_2 by passing the Application from applicationProvider to
 * module.provideTwitterCore on every get(); the factory keeps no instance, and a null return
 * throws NullPointerException with the stated message.
 */
package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

public final class ProvideTwitterFactory implements dagger.internal.Factory<com.twitter.sdk.android.a_2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideTwitterFactory(AppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.twitter.sdk.android.a_2 get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTwitterCore(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as the Factory
   * interface.
   */
  public static dagger.internal.Factory<com.twitter.sdk.android.a_2> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvideTwitterFactory(module, applicationProvider);
  }
}
