/*
 * Populates a MatchListFragment's dependency fields from fourteen providers captured when the
 * injector is built. The constructor or create stores the providers once, and injectMembers then
 * runs per fragment, reading each provider in field order and writing straight into the fragment's
 * fields, so those fields must be reachable from this package. Twelve fields receive the value
 * from get(), while the no-network snackbar and account fields receive the Provider object itself,
 * leaving lookup to the fragment. The static inject methods set a single field from a
 * caller-supplied provider, without the null check that injectMembers performs.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers or a static
 * inject method runs; building the injector has no side effects beyond storing references.
 */
public final class MatchListFragment_MembersInjector implements MembersInjector<MatchListFragment> {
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
   * Supplies a map from a string key to a list of profiles; the fragment gets whatever instance
   * get() returns, so whether two fragments share one map is decided by how the provider is bound,
   * not here.
   */
  private final Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider;

  private final Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider;

  /**
   * Supplies a map from a string key to an AtomicHolder wrapping an Observable of profile pages,
   * one holder per key.
   */
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      mMaskedProfileRequestsProvider;

  /**
   * Supplies a single AtomicHolder around a map whose keys pair a string with an integer and whose
   * values are Observables of boolean API responses.
   */
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
      mDeleteRequestsProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  public MatchListFragment_MembersInjector(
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
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
          mDeleteRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; without that, a null
    // provider is accepted here and fails later with a NullPointerException when injectMembers
    // calls get() on it.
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
    assert mDeleteRequestsProvider != null;
    this.mDeleteRequestsProvider = mDeleteRequestsProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Static factory that only forwards its fourteen arguments, in the same order, to the
   * constructor; swapping two providers of the same generic type would compile and silently
   * miswire fields.
   */
  public static MembersInjector<MatchListFragment> create(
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
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
          mDeleteRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new MatchListFragment_MembersInjector(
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
        mDeleteRequestsProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(MatchListFragment instance) {
    // Fails fast on a null fragment before any provider is touched, so no provider's get() runs
    // for a rejected call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs in this order, so any provider that builds an object on demand does so once
    // per injection, starting with the API service and ending with the RefWatcher.
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // Stores the provider itself, not a value, so the fragment can call get() when it needs the
    // snackbar; this compiles only because the target field accepts a Provider<Snackbar>.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    // Like the snackbar, the account stays behind its provider, and the fragment resolves it on
    // demand.
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Sets one field from the given provider; unlike injectMembers there is no null check, so a null
   * instance surfaces as a NullPointerException on the field write.
   */
  public static void injectMApiService(
      MatchListFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      MatchListFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      MatchListFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      MatchListFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      MatchListFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMToolbar(
      MatchListFragment instance, Provider<Toolbar> mToolbarProvider) {
    instance.mToolbar = mToolbarProvider.get();
  }

  /**
   * Mirrors injectMembers by storing the provider itself, so callers must pass a provider, not a
   * resolved Snackbar.
   */
  public static void injectMNoNetworkSnackbar(
      MatchListFragment instance, Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }

  /**
   * Stores the account provider unresolved, matching the assignment in injectMembers.
   */
  public static void injectMAccount(MatchListFragment instance, Provider<Account> mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMPicasso(
      MatchListFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMMaskedProfileListMap(
      MatchListFragment instance,
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider) {
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
  }

  public static void injectMMaskedProfileListIdsMap(
      MatchListFragment instance,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider) {
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
  }

  public static void injectMMaskedProfileRequests(
      MatchListFragment instance,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider) {
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
  }

  public static void injectMDeleteRequests(
      MatchListFragment instance,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
          mDeleteRequestsProvider) {
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
  }

  public static void injectMRefWatcher(
      MatchListFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
