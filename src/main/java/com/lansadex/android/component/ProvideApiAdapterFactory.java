/*
 * Adapts DataModule.provideApiAdapter to Dagger. get() pulls a Gson and an OkHttpClient from the
 * stored providers, passes them to the module in that order, and rejects a null result. Nothing is
 * cached here. Whether two adapters share a client depends entirely on how the injected providers
 * behave.
 */
package com.lansadex.android.component;

import com.lansadex.android.net.ApiAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ApiAdapter from DataModule.provideApiAdapter. It takes the same com.google.gson.Gson and
 * OkHttpClient inputs as ProvideInstagramRestAdapterFactory.
 */
public final class ProvideApiAdapterFactory implements Factory<ApiAdapter> {
  private final DataModule module;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public ProvideApiAdapterFactory(
      DataModule module, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<OkHttpClient> httpClientProvider) {  
    // These asserts run only when assertions are enabled. A null argument otherwise shows up later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Gson provider is called before the client
   * provider. If either throws, the module is not called.
   */
  @Override public ApiAdapter get() {  
    return Preconditions.checkNotNull(
            module.provideApiAdapter(gsonProvider.get(), httpClientProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiAdapter> create(
      DataModule module, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<OkHttpClient> httpClientProvider) {  
    return new ProvideApiAdapterFactory(module, gsonProvider, httpClientProvider);
  }
}
