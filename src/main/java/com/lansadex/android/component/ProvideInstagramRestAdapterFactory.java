/*
 * Dagger factory for InstagramRestAdapter, built by DataModule.provideInstagramRestAdapter from a
 * Gson and an OkHttpClient. It takes the same two input types as ProvideApiAdapterFactory, but
 * they come from whichever providers the component passes. Every get() calls both providers and
 * the module anew.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.InstagramRestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies InstagramRestAdapter from DataModule.provideInstagramRestAdapter, given com.google.gson.Gson
 * and an OkHttpClient.
 */
public final class ProvideInstagramRestAdapterFactory implements Factory<InstagramRestAdapter> {
  private final DataModule module;
  /**
   * Supplies the Gson passed as the first argument.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;
  /**
   * Supplies the OkHttpClient passed as the second argument. It is typically produced by
   * ProvideHttpClientFactory or ProvideBaseHttpClientFactory, depending on how the component wires
   * it.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public ProvideInstagramRestAdapterFactory(
      DataModule module, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<OkHttpClient> httpClientProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Gson is resolved before the client. An exception from either provider stops the call before
   * the module runs, and a null adapter is rejected.
   */
  @Override public InstagramRestAdapter get() {  
    return Preconditions.checkNotNull(
            module.provideInstagramRestAdapter(gsonProvider.get(), httpClientProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramRestAdapter> create(
      DataModule module, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<OkHttpClient> httpClientProvider) {  
    return new ProvideInstagramRestAdapterFactory(module, gsonProvider, httpClientProvider);
  }
}
