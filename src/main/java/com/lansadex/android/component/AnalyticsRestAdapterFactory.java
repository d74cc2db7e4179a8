/*
 * Dagger-style factory that produces an AnalyticsRestAdapter by taking a Gson and an OkHttpClient
 * from its two providers and passing them to DataModule. The constructor only stores the module
 * and providers, and the static create is an alternative way to build it.
 */
package com.lansadex.android.component;

import com.google.gson.Gson;
import com.lansadex.android.dao.AnalyticsRestAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AnalyticsRestAdapterFactory implements Factory<AnalyticsRestAdapter> {
  private final DataModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> clientProvider;

  public AnalyticsRestAdapterFactory(
      DataModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public AnalyticsRestAdapter get() {
    // Each call asks both providers again and delegates to the module. A null result throws
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAnalyticsRestAdapter(gsonProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsRestAdapter> create(
      DataModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AnalyticsRestAdapterFactory(module, gsonProvider, clientProvider);
  }
}
