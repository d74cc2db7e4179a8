/*
 * Fills the fields of a TopUsersListFragment from thirteen Providers held by this injector. The
 * constructor, or the static create method that only forwards to it, asserts that each provider is
 * non-null and stores it. injectMembers then writes every field of the fragment in one pass.
 * Eleven of those fields get the value returned by get() at that moment, while the snackbar and
 * account fields get the Provider object itself. The static inject methods each set a single field
 * from a provider passed in, for callers that fill fields one at a time.
 */
package com.lansadex.android.ui.widget;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

public final class TopUsersListFragment_MembersInjector
    implements MembersInjector<TopUsersListFragment> {
  /**
   * Each provider is final and set once by the constructor; injectMembers reads them on every
   * call, so one injector can fill many fragments.
   */
  private final Provider<EventBus> mBusProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Toolbar> mToolbarProvider;

  /**
   * Unlike most providers here, this one is not resolved during injection: injectMembers hands the
   * Provider object itself to the fragment.
   */
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<List<MaskedProfile>> mTopProfileListProvider;

  private final Provider<List<String>> mMaskedProfileListIdsProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  public TopUsersListFragment_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Toolbar> mToolbarProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<List<MaskedProfile>> mTopProfileListProvider,
      Provider<List<String>> mMaskedProfileListIdsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // Assertions only run when the JVM has them enabled; otherwise a null provider is stored and
    // only fails with a NullPointerException when injectMembers calls get() on it.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mToolbarProvider != null;
    this.mToolbarProvider = mToolbarProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mTopProfileListProvider != null;
    this.mTopProfileListProvider = mTopProfileListProvider;
    assert mMaskedProfileListIdsProvider != null;
    this.mMaskedProfileListIdsProvider = mMaskedProfileListIdsProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers do not depend on this concrete class;
   * the parameter order matches the constructor exactly.
   */
  public static MembersInjector<TopUsersListFragment> create(
      Provider<EventBus> mBusProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Toolbar> mToolbarProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<List<MaskedProfile>> mTopProfileListProvider,
      Provider<List<String>> mMaskedProfileListIdsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new TopUsersListFragment_MembersInjector(
        mBusProvider,
        mApiServiceProvider,
        mUserServiceProvider,
        mAppServiceProvider,
        mCrashListenerProvider,
        mBackgroundSchedulerProvider,
        mToolbarProvider,
        mNoNetworkSnackbarProvider,
        mAccountProvider,
        mPicassoProvider,
        mTopProfileListProvider,
        mMaskedProfileListIdsProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(TopUsersListFragment instance) {
    // A null fragment is rejected before any provider is consulted, so a bad call triggers no
    // get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider's get() throws, the fields before it
    // are already set and the rest stay untouched.
    instance.mBus = mBusProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // These two fields receive the Provider, not a value, so the fragment resolves the snackbar
    // and account itself each time it calls get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mTopProfileList = mTopProfileListProvider.get();
    instance.mMaskedProfileListIds = mMaskedProfileListIdsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static inject method sets exactly one field from the provider given, without the null
   * check injectMembers performs; a null instance throws NullPointerException on the field write.
   */
  public static void injectMBus(
      TopUsersListFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMApiService(
      TopUsersListFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      TopUsersListFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      TopUsersListFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      TopUsersListFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      TopUsersListFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMToolbar(
      TopUsersListFragment instance, Provider<Toolbar> mToolbarProvider) {
    instance.mToolbar = mToolbarProvider.get();
  }

  /**
   * Like injectMembers, this passes the Provider through unresolved rather than calling get().
   */
  public static void injectMNoNetworkSnackbar(
      TopUsersListFragment instance, Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }

  public static void injectMAccount(
      TopUsersListFragment instance, Provider<Account> mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMPicasso(
      TopUsersListFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMTopProfileList(
      TopUsersListFragment instance, Provider<List<MaskedProfile>> mTopProfileListProvider) {
    instance.mTopProfileList = mTopProfileListProvider.get();
  }

  public static void injectMMaskedProfileListIds(
      TopUsersListFragment instance, Provider<List<String>> mMaskedProfileListIdsProvider) {
    instance.mMaskedProfileListIds = mMaskedProfileListIdsProvider.get();
  }

  public static void injectMRefWatcher(
      TopUsersListFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
