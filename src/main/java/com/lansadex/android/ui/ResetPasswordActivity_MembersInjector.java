/*
 * Implements Dagger's MembersInjector for ResetPasswordActivity, filling the five injected fields
 * from providers held as final fields. create simply forwards to the constructor, and
 * injectMembers assigns the fields to a non-null activity.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<Account> mAccountProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;

  /**
   * The parameter order differs from the field order, starting with the bus provider. create uses
   * the same order, so callers building this injector must follow it.
   */
  public ResetPasswordActivity_MembersInjector(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {  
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

  public static MembersInjector<ResetPasswordActivity> create(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {  
      return new ResetPasswordActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {  
    // Rejects a null activity up front with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    // The first-launch preference is taken from its provider at injection time and stored on the
    // activity.
    instance.mFirstLaunch = mFirstLaunchProvider.get();
  }

}
