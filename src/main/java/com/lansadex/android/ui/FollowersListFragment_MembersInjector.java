/*
 * Fills the dependency fields of a FollowersListFragment from fourteen javax.inject providers, as
 * a Dagger MembersInjector. The constructor, reached through create, keeps one provider per field.
 * injectMembers then writes every field of the given fragment in one pass, in field-declaration
 * order. Twelve fields receive the value returned by their provider's get(). The no-network
 * snackbar and account fields receive the provider itself, so the fragment can call get() later
 * when it needs a value. The static inject methods each set a single field from a provider passed
 * in by the caller, and can be used on their own.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class FollowersListFragment_MembersInjector implements MembersInjector<FollowersListFragment> {
  /**
   * Each provider is held for the injector's whole lifetime and queried again on every
   * injectMembers call, so injecting two fragments calls get() on each value provider twice.
   */
  private final Provider<EventBus> mBusProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Toolbar> mToolbarProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Picasso> mPicassoProvider;
  /**
   * injectMembers assigns the returned map directly, so whether several fragments share one map
   * depends only on how the provider is scoped.
   */
  private final Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider;
  private final Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider;
  /**
   * Values wrap an Observable of pages in an AtomicHolder; this class passes the map along and
   * never reads or changes its contents.
   */
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      mMaskedProfileRequestsProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  /**
   * Stores the fourteen providers without calling any of them, so no dependency is built until
   * injectMembers runs.
   */
  public FollowersListFragment_MembersInjector(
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
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored anyway. injectMembers then throws NullPointerException at its get() call, or, for the
    // snackbar and account providers, copies the null into the fragment.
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
    assert mMaskedProfileListMapProvider != null;
    this.mMaskedProfileListMapProvider = mMaskedProfileListMapProvider;
    assert mMaskedProfileListIdsMapProvider != null;
    this.mMaskedProfileListIdsMapProvider = mMaskedProfileListIdsMapProvider;
    assert mMaskedProfileRequestsProvider != null;
    this.mMaskedProfileRequestsProvider = mMaskedProfileRequestsProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; it only
   * forwards the same fourteen providers to the constructor, in the same order.
   */
  public static MembersInjector<FollowersListFragment> create(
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
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new FollowersListFragment_MembersInjector(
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
        mMaskedProfileListMapProvider,
        mMaskedProfileListIdsMapProvider,
        mMaskedProfileRequestsProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(FollowersListFragment instance) {
    // A null fragment is rejected up front, so the failure names its cause instead of surfacing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time. If a provider's get() throws, the fields above it are
    // already set and those below it stay untouched.
    instance.mBus = mBusProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // The provider itself is assigned rather than its value, so a snackbar is obtained only when
    // the fragment calls get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    // Same as the snackbar line: the account is resolved through the provider each time the
    // fragment calls get().
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static method sets one field from a caller-given provider, exactly as the matching line
   * of injectMembers does, so a single field can be re-injected without touching the rest.
   */
  public static void injectMBus(
      FollowersListFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMApiService(
      FollowersListFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      FollowersListFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      FollowersListFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      FollowersListFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      FollowersListFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMToolbar(
      FollowersListFragment instance, Provider<Toolbar> mToolbarProvider) {
    instance.mToolbar = mToolbarProvider.get();
  }

  /**
   * Unlike the other static setters, this method and injectMAccount store the provider as the
   * value and never call get().
   */
  public static void injectMNoNetworkSnackbar(
      FollowersListFragment instance,
      Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }

  public static void injectMAccount(
      FollowersListFragment instance,
      Provider<Account> mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMPicasso(
      FollowersListFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMMaskedProfileListMap(
      FollowersListFragment instance,
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider) {
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
  }

  public static void injectMMaskedProfileListIdsMap(
      FollowersListFragment instance,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider) {
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
  }

  public static void injectMMaskedProfileRequests(
      FollowersListFragment instance,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider) {
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
  }

  /**
   * Like the other static setters, this does not check instance for null, so a null fragment
   * throws NullPointerException at the assignment.
   */
  public static void injectMRefWatcher(
      FollowersListFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
