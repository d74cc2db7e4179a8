/*
 * Sets the eight injected fields of MyProfileDetailsFragment from providers. injectMembers fills
 * them all in one pass, while each static inject method sets a single field from the provider it
 * is given. Six fields receive the object their provider returns at injection time. The snackbar
 * and account fields receive the provider itself, so the fragment asks it again each time it calls
 * get().
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import rx.Scheduler;

public final class MyProfileDetailsFragment_MembersInjector implements MembersInjector<MyProfileDetailsFragment> {
  /**
   * One provider per injected field, kept for the injector's whole lifetime.
   */
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<Account> mAccountProvider;

  public MyProfileDetailsFragment_MembersInjector(
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up as a NullPointerException once injectMembers calls it.
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
  }

  /**
   * Factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<MyProfileDetailsFragment> create(
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider) {  return new MyProfileDetailsFragment_MembersInjector(mUserServiceProvider, mBusProvider, mAppServiceProvider, mBackgroundSchedulerProvider, mApiServiceProvider, mPicassoProvider, mNoNetworkSnackbarProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(MyProfileDetailsFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() here runs once per injection, so these six fields keep the object the provider
    // gave at that moment.
    instance.mUserService = mUserServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    // Stored as providers, so the fragment's own get() calls resolve the snackbar and account at
    // each use.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
  }

  /**
   * Static setters assign one field each, resolving the provider in the same way injectMembers
   * does for that field.
   */
  public static void injectMUserService(MyProfileDetailsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMBus(MyProfileDetailsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMAppService(MyProfileDetailsFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(MyProfileDetailsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMApiService(MyProfileDetailsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMPicasso(MyProfileDetailsFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * As in injectMembers, this field takes the provider itself rather than a resolved value.
   */
  public static void injectMNoNetworkSnackbar(MyProfileDetailsFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMAccount(MyProfileDetailsFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }
}
