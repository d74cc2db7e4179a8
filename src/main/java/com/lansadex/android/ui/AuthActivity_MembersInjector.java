package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.a.a.a.e_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AccountService2;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

/**
 * Sets the BaseActivity fields of AuthActivity, the only injected ones it has.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<AccountService2> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<e_2<Boolean>> mFirstLaunchProvider;

  public AuthActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<AccountService2> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<e_2<Boolean>> mFirstLaunchProvider) {
    this.mBusProvider = mBusProvider;
    this.mAccountProvider = mAccountProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mAppServiceProvider = mAppServiceProvider;
    this.mFirstLaunchProvider = mFirstLaunchProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<AccountService2> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<e_2<Boolean>> mFirstLaunchProvider) {
    return new AuthActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider,
        mAppServiceProvider, mFirstLaunchProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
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
