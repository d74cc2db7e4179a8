/*
 * Fills ConnectPhoneNumberFragment's injected fields from Dagger providers through the
 * MembersInjector interface. The constructor, reached through the static create factory, stores
 * one provider per dependency. injectMembers writes every field in one pass, while the static
 * inject methods each set a single field. Most fields get one value, fetched at injection time,
 * but the account and no-network Snackbar fields get the provider itself, so the fragment fetches
 * a value each time it calls get().
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class ConnectPhoneNumberFragment_MembersInjector
    implements MembersInjector<ConnectPhoneNumberFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<AtomicHolder<Observable<MaskedProfile>>> mSetPhoneNumberRequestProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<UserService> mUserServiceProvider;

  /**
   * The asserts reject null providers only when the JVM has assertions enabled; otherwise a null
   * is stored and fails later, in injectMembers.
   */
  public ConnectPhoneNumberFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<AtomicHolder<Observable<MaskedProfile>>> mSetPhoneNumberRequestProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider) {
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mSetPhoneNumberRequestProvider != null;
    this.mSetPhoneNumberRequestProvider = mSetPhoneNumberRequestProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<ConnectPhoneNumberFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<AtomicHolder<Observable<MaskedProfile>>> mSetPhoneNumberRequestProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider) {
    return new ConnectPhoneNumberFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mAccountProvider,
        mRefWatcherProvider,
        mNoNetworkSnackbarProvider,
        mSetPhoneNumberRequestProvider,
        mApiServiceProvider,
        mUserServiceProvider);
  }

  @Override
  public void injectMembers(ConnectPhoneNumberFragment instance) {
    // Rejects a null instance before any provider is read, so a failed call changes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes a field named mAppService and later appService, both from the same provider; each
    // get() call may return a different instance, depending on that provider's scope.
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler =
        mBackgroundSchedulerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider is stored rather than a value, matching the fragment's Provider<Account> field.
    instance.mAccount = mAccountProvider;
    instance.mRefWatcher = mRefWatcherProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    // The holder is fetched once, so the fragment keeps whichever holder the provider returns at
    // this point.
    instance.mSetPhoneNumberRequest = mSetPhoneNumberRequestProvider.get();
    instance.apiService = mApiServiceProvider.get();
    instance.userService = mUserServiceProvider.get();
    instance.appService = mAppServiceProvider.get();
  }

  /**
   * Like the line in injectMembers that sets the fragment's own field, this sets only the field
   * declared on ConnectPhoneNumberFragment, not the superclass copy.
   */
  public static void injectMBackgroundScheduler(
      ConnectPhoneNumberFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Stores the provider itself, so callers get a fresh value on each get().
   */
  public static void injectMAccount(
      ConnectPhoneNumberFragment instance, Provider<Account> mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMRefWatcher(
      ConnectPhoneNumberFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      ConnectPhoneNumberFragment instance, Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }

  public static void injectMSetPhoneNumberRequest(
      ConnectPhoneNumberFragment instance,
      Provider<AtomicHolder<Observable<MaskedProfile>>> mSetPhoneNumberRequestProvider) {
    instance.mSetPhoneNumberRequest = mSetPhoneNumberRequestProvider.get();
  }

  public static void injectMApiService(
      ConnectPhoneNumberFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.apiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      ConnectPhoneNumberFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.userService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      ConnectPhoneNumberFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.appService = mAppServiceProvider.get();
  }
}
