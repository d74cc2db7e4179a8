/*
 * Dagger members injector that fills UserInfoEditFragment's six @Inject fields from six providers.
 * injectMembers resolves the user service, API service, app service and background scheduler once
 * with get(). It stores the Account and snackbar providers themselves, so the fragment calls get()
 * on each use. The static injectX methods each set one field the same way.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserInfoEditFragment_MembersInjector implements MembersInjector<UserInfoEditFragment> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  /**
   * Holds the providers; assertions run only when the JVM has assertions enabled, so a null
   * provider may otherwise fail later, in injectMembers.
   */
  public UserInfoEditFragment_MembersInjector(
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  /**
   * Factory that passes all six providers to the constructor in the same order.
   */
  public static MembersInjector<UserInfoEditFragment> create(
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
      return new UserInfoEditFragment_MembersInjector(mUserServiceProvider, mApiServiceProvider, mAppServiceProvider, mBackgroundSchedulerProvider, mAccountProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(UserInfoEditFragment instance) {
    // A null instance throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Stores the provider rather than a value, matching the fragment's Provider<Account> field.
    instance.mAccount = mAccountProvider;
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMUserService(UserInfoEditFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(UserInfoEditFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(UserInfoEditFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(UserInfoEditFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMAccount(UserInfoEditFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMNoNetworkSnackbar(UserInfoEditFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // Stores the provider, so each show() in the fragment gets a snackbar from get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
