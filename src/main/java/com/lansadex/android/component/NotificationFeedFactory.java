/*
 * Supplies a NotificationFeed by passing a Gson instance and an OkHttpClient to
 * ServiceModule.provideNotificationService, resolving both providers on each call and throwing
 * NullPointerException if the module returns null.
 */
package com.lansadex.android.component;

import com.lansadex.android.service.NotificationFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NotificationFeedFactory implements Factory<NotificationFeed> {
  private final ServiceModule serviceModule;

  /**
   * Gson is referenced by its fully qualified name because it is not imported in this file.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NotificationFeedFactory(
      ServiceModule serviceModule,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails on
    // first use in get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Gson is fetched before the OkHttpClient, matching the module method's parameter order.
   */
  @Override
  public NotificationFeed get() {
    return Preconditions.checkNotNull(
        serviceModule.provideNotificationService(gsonProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationFeed> create(
      ServiceModule serviceModule,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NotificationFeedFactory(
        serviceModule, gsonProvider, okHttpClientProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideNotificationService(com.google.gson.Gson, OkHttpClient)}.
   */
  public NotificationFeed provideNotificationFeed() {
    // Same call as get(), with the same null check.
    return Preconditions.checkNotNull(
        serviceModule.provideNotificationService(
            gsonProvider.get(),
            okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
