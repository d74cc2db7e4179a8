/*
 * Sets the five injectable fields of an FbPhotoPickerActivity from providers given at
 * construction. create and the constructor store the providers, and injectMembers, which the
 * activity reaches through component().inject(this) at the start of onCreate, assigns each field.
 * A null instance is rejected with a NullPointerException before any provider is used.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

/**
 * Holds one provider per injected field of the activity; the constructor, create and injectMembers
 * all take and use them in the same order.
 */
public final class FbPhotoPickerActivity_MembersInjector implements MembersInjector<FbPhotoPickerActivity> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Preference<Boolean>> mFirstLaunchProvider;

  public FbPhotoPickerActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider fails
    // later, when injectMembers uses it.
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
  }

  public static MembersInjector<FbPhotoPickerActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider) {
    return new FbPhotoPickerActivity_MembersInjector(
        mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider);
  }

  @Override
  public void injectMembers(FbPhotoPickerActivity instance) {
    // A null instance is rejected before any field is set, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
  }
}
