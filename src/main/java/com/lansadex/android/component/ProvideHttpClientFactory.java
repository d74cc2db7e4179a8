/*
 * Dagger factory that builds an OkHttpClient from two Interceptor providers through
 * DataModule.provideApiClient. The clients it produces feed ProvideApiAdapterFactory and
 * ProvideInstagramRestAdapterFactory wherever those are wired to it. Each get() resolves both
 * interceptors again.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  /**
   * Both fields share the type Provider<Interceptor>, so only their order tells them apart.
   */
  private final Provider<Interceptor> interceptorProvider;
  /**
   * This interceptor goes in as the second argument of provideApiClient.
   */
  private final Provider<Interceptor> extraInterceptorProvider;

  public ProvideHttpClientFactory(
      DataModule module, 
      Provider<Interceptor> interceptorProvider, 
      Provider<Interceptor> extraInterceptorProvider) {  
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;  
    assert extraInterceptorProvider != null;
    this.extraInterceptorProvider = extraInterceptorProvider;
  }

  /**
   * The first interceptor is resolved before the second, because Java evaluates arguments left to
   * right. A null client is rejected with NullPointerException.
   */
  @Override public OkHttpClient get() {  
    return Preconditions.checkNotNull(
            module.provideApiClient(interceptorProvider.get(), extraInterceptorProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      DataModule module, 
      Provider<Interceptor> interceptorProvider, 
      Provider<Interceptor> extraInterceptorProvider) {  
    return new ProvideHttpClientFactory(module, interceptorProvider, extraInterceptorProvider);
  }
}
