/*
 * Fills the five injected fields of a SyncAdapter from Dagger providers. create builds an injector
 * from the providers. On every call, injectMembers sets each field from its provider's get(), so
 * each provider decides whether instances are shared.
 */
package com.lansadex.android.service;

import javax.inject.Provider;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;

import dagger.MembersInjector;

public final class SyncAdapterMembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<AppServiceApi> syncHelperProvider;
  private final Provider<ApiDao> remoteDaoProvider;
  private final Provider<CacheDao> cacheDaoProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<ApiService> syncDataServiceProvider;

  public SyncAdapterMembersInjector(
      Provider<AppServiceApi> syncHelperProvider,
      Provider<ApiDao> remoteDaoProvider,
      Provider<CacheDao> cacheDaoProvider,
      Provider<UserService> userServiceProvider,
      Provider<ApiService> syncDataServiceProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
    assert remoteDaoProvider != null;
    this.remoteDaoProvider = remoteDaoProvider;
    assert cacheDaoProvider != null;
    this.cacheDaoProvider = cacheDaoProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert syncDataServiceProvider != null;
    this.syncDataServiceProvider = syncDataServiceProvider;
  }

  public static MembersInjector<SyncAdapter> create(
      Provider<AppServiceApi> syncHelperProvider,
      Provider<ApiDao> remoteDaoProvider,
      Provider<CacheDao> cacheDaoProvider,
      Provider<UserService> userServiceProvider,
      Provider<ApiService> syncDataServiceProvider) {  
    return new SyncAdapterMembersInjector(syncHelperProvider, remoteDaoProvider, cacheDaoProvider, userServiceProvider, syncDataServiceProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    // A null instance fails fast with a clear message rather than a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the fields directly works because they are protected and this class is in the same
    // package.
    instance.syncHelper = syncHelperProvider.get();
    instance.remoteDao = remoteDaoProvider.get();
    instance.cacheDao = cacheDaoProvider.get();
    instance.userService = userServiceProvider.get();
    instance.syncDataService = syncDataServiceProvider.get();
  }
}
