package com.lansadex.android.component;

import android.accounts.AccountManager;
import android.app.Application;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.net.ApiAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ApiDao by calling DataModule.provideApiDao. It keeps no instance, so every get() builds
 * a new one unless something above this factory caches it.
 */
public final class ProvideApiDaoFactory implements Factory<ApiDao> {
  private final DataModule module;
  private final Provider<ApiAdapter> apiAdapterProvider;
  private final Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<EventBus> preferenceStoreProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ProvideApiDaoFactory(
      DataModule module, 
      Provider<ApiAdapter> apiAdapterProvider, 
      Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<EventBus> preferenceStoreProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<Application> applicationProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert apiAdapterProvider != null;
    this.apiAdapterProvider = apiAdapterProvider;  
    assert analyticsRestAdapterProvider != null;
    this.analyticsRestAdapterProvider = analyticsRestAdapterProvider;  
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;  
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public ApiDao get() {  
    // The six providers are read left to right on every call, in provideApiDao's parameter order.
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideApiDao(apiAdapterProvider.get(), analyticsRestAdapterProvider.get(), accountManagerProvider.get(), preferenceStoreProvider.get(), gsonProvider.get(), applicationProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, same as the constructor.
   */
  public static Factory<ApiDao> create(
      DataModule module, 
      Provider<ApiAdapter> apiAdapterProvider, 
      Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<EventBus> preferenceStoreProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<Application> applicationProvider) {  
    return new ProvideApiDaoFactory(module, apiAdapterProvider, analyticsRestAdapterProvider, accountManagerProvider, preferenceStoreProvider, gsonProvider, applicationProvider);
  }
}
