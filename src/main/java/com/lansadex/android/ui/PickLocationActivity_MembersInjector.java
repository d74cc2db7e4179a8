/*
 * Fills a PickLocationActivity's injected fields from six Providers given at construction. create
 * builds the injector, and injectMembers then assigns the activity's fields, covering fields
 * declared on BaseActivity as well as the two the activity declares itself. The two static methods
 * set just one of the activity's own fields each, from a provider passed in.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;

import javax.inject.Provider;

public final class PickLocationActivity_MembersInjector implements MembersInjector<PickLocationActivity> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<LocationSource> mLocationServiceProvider;

  public PickLocationActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<LocationSource> mLocationServiceProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mFirstLaunchProvider != null;
    this.mFirstLaunchProvider = mFirstLaunchProvider;
    assert mLocationServiceProvider != null;
    this.mLocationServiceProvider = mLocationServiceProvider;
  }

  public static MembersInjector<PickLocationActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<LocationSource> mLocationServiceProvider) {  
    return new PickLocationActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider, mLocationServiceProvider);
  }

  @Override
  public void injectMembers(PickLocationActivity instance) {
    // A null activity fails fast with a clear message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mAccount = mAccountProvider;
    ((BaseActivity) instance).mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    instance.mLocationService = mLocationServiceProvider.get();
    // A second get() call, so whether both fields hold the same ApiService depends on the
    // provider's scope.
    instance.mApiService = mApiServiceProvider.get();
  }

  /**
   * Sets only mLocationService, leaving every other field untouched.
   */
  public static void injectMLocationService(PickLocationActivity instance, Provider<LocationSource> mLocationServiceProvider) {
    instance.mLocationService = mLocationServiceProvider.get();
  }

  /**
   * Sets only the activity's own mApiService, not the one BaseActivity declares.
   */
  public static void injectMApiService(PickLocationActivity instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
