/*
 * Gives Dagger a MembersInjector<InstagramPhotoPickerActivity> made from BaseActivity's, fed by
 * the same five providers.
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
 * InstagramPhotoPickerActivity has no injected fields of its own: its injector sets those of BaseActivity.
 */
public final class InstagramPhotoPickerActivity_MembersInjector {

  public static MembersInjector<InstagramPhotoPickerActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider) {
    // Through the method reference, each injectMembers call passes the picker activity straight to
    // BaseActivity's injector; this requires the activity to be a BaseActivity subtype.
    return BaseActivity_MembersInjector.create(mBusProvider, mAccountProvider, mApiServiceProvider,
        mAppServiceProvider, mFirstLaunchProvider)::injectMembers;
  }
}
