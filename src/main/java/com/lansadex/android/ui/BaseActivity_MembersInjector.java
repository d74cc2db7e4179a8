/*
 * Dagger members injector that fills BaseActivity's five @Inject fields from the providers given
 * to its constructor or to create(). injectMembers() sets all of them at once and throws
 * NullPointerException for a null activity, while each static inject method sets just one field in
 * the same way. Every field but mAccount receives the provider's value at injection time; mAccount
 * receives the Provider itself, so an Account is fetched only when the activity calls get().
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Preference<Boolean>> mFirstLaunchProvider;

  public BaseActivity_MembersInjector(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider shows up only at
    // the first injection.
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

  public static MembersInjector<BaseActivity> create(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {  
      return new BaseActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    // The Provider is stored, not a value, matching the field's Provider<Account> type.
    instance.mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
  }

  /**
   * The static injectors do not check for a null instance, unlike injectMembers().
   */
  public static void injectMBus(BaseActivity instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMAccount(BaseActivity instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMApiService(BaseActivity instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(BaseActivity instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMFirstLaunch(BaseActivity instance, Provider<Preference<Boolean>> mFirstLaunchProvider) {
    instance.mFirstLaunch = mFirstLaunchProvider.get();
  }
}
