/*
 * Dagger members injector that fills the six @Inject fields of SocialMediaInviteFragment from
 * providers passed to its constructor. For the services and the scheduler it calls get() during
 * injection and stores the returned object. For mAccount and mNoNetworkSnackbar, whose fields are
 * themselves Provider types, it stores the provider so that the fragment calls get() later.
 * create() only wraps the constructor, and each static injectX method sets a single field under
 * the same rule.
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

public final class SocialMediaInviteFragment_MembersInjector
        implements MembersInjector<SocialMediaInviteFragment> {
  /**
   * Kept for the injector's lifetime; each injectMembers call asks the providers again.
   */
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  public SocialMediaInviteFragment_MembersInjector(
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later when it is used.
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  public static MembersInjector<SocialMediaInviteFragment> create(
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new SocialMediaInviteFragment_MembersInjector(
      mUserServiceProvider, mApiServiceProvider, mAccountProvider, mAppServiceProvider, mBackgroundSchedulerProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(SocialMediaInviteFragment instance) {
    // A null target fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    // The provider itself is stored, matching the field's Provider<Account> type.
    instance.mAccount = mAccountProvider;
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * Each static helper sets one field and uses the same choice between calling get() and storing
   * the provider as injectMembers does.
   */
  public static void injectMUserService(
      SocialMediaInviteFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      SocialMediaInviteFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAccount(
      SocialMediaInviteFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMAppService(
      SocialMediaInviteFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      SocialMediaInviteFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      SocialMediaInviteFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
