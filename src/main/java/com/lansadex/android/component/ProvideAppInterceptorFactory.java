/*
 * Dagger factory for an okhttp3 Interceptor. Each get() takes the Application from its provider
 * and returns DataModule.provideLocationInterceptor for it. The factory keeps no result between
 * calls, and a null return is rejected with NullPointerException.
 */
package com.lansadex.android.component;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ProvideAppInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  public ProvideAppInterceptorFactory(
      DataModule module, 
      Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    // This assert is checked only with assertions enabled; a null provider would otherwise fail on
    // the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is fetched fresh on each call, and the module is called afresh too.
   */
  @Override public Interceptor get() {  
    return Preconditions.checkNotNull(
            module.provideLocationInterceptor(applicationProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      DataModule module, 
      Provider<Application> applicationProvider) {  
    return new ProvideAppInterceptorFactory(module, applicationProvider);
  }
}
