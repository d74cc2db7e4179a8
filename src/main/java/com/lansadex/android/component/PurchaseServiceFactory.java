/*
 * Supplies a PurchaseService by resolving four collaborators, an Application, an ApiService, a
 * Gson instance and an ApiDao, and passing them to ServiceModule.provideMessageService. get() and
 * providePurchaseService() make the same call and the same null check, resolving every provider
 * anew each time; construction only stores the arguments.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseServiceFactory implements Factory<PurchaseService> {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the ApiService provider; its value is the second argument of the module call.
   */
  private final Provider<ApiService> accountServiceProvider;

  /**
   * Gson is written with its full package name because it is not imported.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<ApiDao> apiDaoProvider;

  public PurchaseServiceFactory(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<ApiService> accountServiceProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ApiDao> apiDaoProvider) {
    // The asserts only run with Java assertions enabled; with them disabled, a null provider is
    // stored and its first use in get() throws NullPointerException.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiDaoProvider != null;
    this.apiDaoProvider = apiDaoProvider;
  }

  @Override
  public PurchaseService get() {
    // Argument order must match provideMessageService's parameters: Application, ApiService,
    // com.google.gson.Gson, ApiDao. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        serviceModule.provideMessageService(
            applicationProvider.get(),
            accountServiceProvider.get(),
            gsonProvider.get(),
            apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseService> create(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<ApiService> accountServiceProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ApiDao> apiDaoProvider) {
    // Static shorthand for the constructor, arguments passed in the same order.
    return new PurchaseServiceFactory(
        serviceModule,
        applicationProvider,
        accountServiceProvider,
        gsonProvider,
        apiDaoProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideMessageService(Application, ApiService,
   * com.google.gson.Gson, ApiDao)}.
   */
  public PurchaseService providePurchaseService() {
    // If a provider throws, the providers after it and the module call are skipped.
    return Preconditions.checkNotNull(
        serviceModule.provideMessageService(
            applicationProvider.get(),
            accountServiceProvider.get(),
            gsonProvider.get(),
            apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
