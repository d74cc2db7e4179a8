/*
 * Puts AppModule.provideImageLoader into the graph as the Factory for com.d.a.a_2, using the
 * Application from applicationProvider.
 */
package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

/**
 * Yields com.d.a.a_2 from module.provideImageLoader with the Application; the module is asked
 * again on every get(), and nothing is stored.
 */
public final class ProvideRouterFactory implements dagger.internal.Factory<com.d.a.a_2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * These null checks act only when assertions are enabled; otherwise a null fails later in get().
   */
  public ProvideRouterFactory(AppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.d.a.a_2 get() {  
    // A null from provideImageLoader throws NullPointerException with this message rather than
    // reaching the injection site.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideImageLoader(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.d.a.a_2> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvideRouterFactory(module, applicationProvider);
  }
}
