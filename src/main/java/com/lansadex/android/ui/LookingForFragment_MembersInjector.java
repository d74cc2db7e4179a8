/*
 * Fills a LookingForFragment's fields from six javax.inject providers kept from construction.
 * injectMembers resolves the app service, background scheduler, user service and API service with
 * get(). It passes the Account and no-network Snackbar providers through unchanged, so the
 * fragment obtains those values only when it uses them. The app service and scheduler fields are
 * used but not declared in LookingForFragment, so they are inherited from its superclass chain,
 * and this injector has no static setter for them.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class LookingForFragment_MembersInjector implements MembersInjector<LookingForFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider is stored and
   * fails at first use.
   */
  public LookingForFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static MembersInjector<LookingForFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new LookingForFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mUserServiceProvider,
        mApiServiceProvider,
        mAccountProvider,
        mNoNetworkSnackbarProvider);
  }

  /**
   * Throws NullPointerException for a null fragment before touching any field; the two inherited
   * fields are filled first.
   */
  @Override
  public void injectMembers(LookingForFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mAccount = mAccountProvider;
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * Static setters exist for the four fields LookingForFragment declares; the Account and Snackbar
   * setters store the provider, not a value.
   */
  public static void injectMUserService(
      LookingForFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      LookingForFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAccount(
      LookingForFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMNoNetworkSnackbar(
      LookingForFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
