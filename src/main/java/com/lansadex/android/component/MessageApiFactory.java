/*
 * Supplies a MessageApi built by ServiceModule.provideWebSocketService from four injected
 * collaborators: an ApiDao, an EventBus, a Gson instance and an OkHttpClient. The factory stores
 * one provider per collaborator and resolves all four each time get() or provideMessageApi() runs,
 * then rejects a null result. Providers are resolved left to right in the order of the module
 * method's parameters.
 */
package com.lansadex.android.component;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageApiFactory implements Factory<MessageApi> {
  private final ServiceModule serviceModule;

  private final Provider<ApiDao> apiDaoProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Gson is named by its full package name since it is not imported here.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MessageApiFactory(
      ServiceModule serviceModule,
      Provider<ApiDao> apiDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts take effect only with Java assertions enabled; otherwise a null provider is
    // stored and fails at its first use.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert apiDaoProvider != null;
    this.apiDaoProvider = apiDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * If any provider throws, the providers after it and the module are never called; a null from
   * the module becomes a NullPointerException with the message below.
   */
  @Override
  public MessageApi get() {
    return Preconditions.checkNotNull(
        serviceModule.provideWebSocketService(
            apiDaoProvider.get(),
            eventBusProvider.get(),
            gsonProvider.get(),
            okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageApi> create(
      ServiceModule serviceModule,
      Provider<ApiDao> apiDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Static shorthand for the constructor with the same argument order.
    return new MessageApiFactory(
        serviceModule, apiDaoProvider, eventBusProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideWebSocketService(ApiDao, EventBus, com.google.gson.Gson,
   * OkHttpClient)}.
   */
  public MessageApi provideMessageApi() {
    return Preconditions.checkNotNull(
        serviceModule.provideWebSocketService(
            apiDaoProvider.get(),
            eventBusProvider.get(),
            gsonProvider.get(),
            okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
