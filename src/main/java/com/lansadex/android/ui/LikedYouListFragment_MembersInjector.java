/*
 * Fills fourteen fields of a LikedYouListFragment from fourteen javax.inject providers that the
 * injector keeps from construction. The static create factory and the constructor take the
 * providers in one fixed order and store them. injectMembers then calls get() on twelve of them
 * and writes each result into the fragment. The no-network Snackbar and Account fields instead
 * receive the Provider objects themselves, so the fragment obtains those values only when it uses
 * them. The per-field static inject methods each perform one of these assignments, using a
 * provider the caller supplies.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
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
 * The injector holds no state beyond its providers, so one instance can inject any number of
 * fragments. Each injectMembers call asks every value provider for a new get() result; whether
 * that yields a shared object or a new one is decided by the provider.
 */
public final class LikedYouListFragment_MembersInjector implements MembersInjector<LikedYouListFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Toolbar> mToolbarProvider;
  /**
   * Kept as a provider and handed over unchanged, because the fragment field receives the Provider
   * object itself rather than a Snackbar.
   */
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  /**
   * Like the Snackbar provider, this one is passed to the fragment as is rather than resolved at
   * injection time.
   */
  private final Provider<Account> mAccountProvider;
  private final Provider<Picasso> mPicassoProvider;
  /**
   * The next four providers carry the fragment's masked-profile state: lists of MaskedProfile and
   * lists of string ids, both keyed by string; per-key AtomicHolders around a page request
   * Observable; and one AtomicHolder around a map from (string, integer) pairs to delete-request
   * Observables. Each is resolved once per injection.
   */
  private final Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider;
  private final Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider;
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      mMaskedProfileRequestsProvider;
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
      mDeleteRequestsProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  /**
   * Stores the providers in field order. The asserts only run when the JVM has assertions enabled.
   * Without them, a null provider is accepted here and only fails with a NullPointerException
   * later: when injectMembers calls get() on it, or, for the Snackbar and Account providers, when
   * the fragment uses the field.
   */
  public LikedYouListFragment_MembersInjector(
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
   * Factory that takes the same fourteen providers in the same order as the constructor and
   * returns a new injector; it adds no checks of its own.
   */
  public static MembersInjector<LikedYouListFragment> create(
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
    return new LikedYouListFragment_MembersInjector(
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

  /**
   * Rejects a null fragment up front with a NullPointerException, then assigns the fields in
   * declaration order. Values are resolved at call time, so if a provider throws, the fields
   * before it stay assigned and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(LikedYouListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // These two assignments hand over the providers themselves; the Snackbar and the Account are
    // only obtained when the fragment later calls get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static inject method sets one field from a provider the caller supplies. None of them
   * checks the fragment for null, so passing null fails with a NullPointerException at the
   * assignment.
   */
  public static void injectMApiService(
      LikedYouListFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      LikedYouListFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      LikedYouListFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      LikedYouListFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      LikedYouListFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMToolbar(
      LikedYouListFragment instance, Provider<Toolbar> mToolbarProvider) {
    instance.mToolbar = mToolbarProvider.get();
  }

  /**
   * Stores the provider rather than its value, matching injectMembers.
   */
  public static void injectMNoNetworkSnackbar(
      LikedYouListFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMAccount(
      LikedYouListFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMPicasso(
      LikedYouListFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMMaskedProfileListMap(
      LikedYouListFragment instance,
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider) {
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
  }

  public static void injectMMaskedProfileListIdsMap(
      LikedYouListFragment instance,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider) {
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
  }

  public static void injectMMaskedProfileRequests(
      LikedYouListFragment instance,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider) {
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
  }

  public static void injectMDeleteRequests(
      LikedYouListFragment instance,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
          mDeleteRequestsProvider) {
    // Replaces whatever AtomicHolder the fragment held with the one the provider returns now.
    // Delete requests tracked in the old holder are no longer reachable through this field.
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
  }

  public static void injectMRefWatcher(
      LikedYouListFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
