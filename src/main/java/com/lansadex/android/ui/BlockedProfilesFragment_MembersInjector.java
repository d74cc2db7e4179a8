/*
 * Fills fifteen injected fields of a BlockedProfilesFragment from javax.inject providers. The
 * create factory builds the injector once, and injectMembers writes the fields of one fragment
 * instance, including the mDeleteRequests holder the fragment uses for pending deletes. Most
 * fields receive a value from get() at injection time. mNoNetworkSnackbar and mAccount receive
 * their providers instead, so the fragment resolves a Snackbar or an Account each time it calls
 * get().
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
 * Keeps only the fifteen providers and no state tied to a fragment, so one injector can fill many
 * instances.
 */
public final class BlockedProfilesFragment_MembersInjector implements MembersInjector<BlockedProfilesFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Toolbar> mToolbarProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider;
  private final Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider;
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> mMaskedProfileRequestsProvider;
  /**
   * The unlock and delete holders differ only in the observable's element type, but generics still
   * keep them apart at compile time. Every constructor parameter here has a distinct type, so a
   * misordered argument fails to compile.
   */
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> mUnlockRequestsProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mDeleteRequestsProvider;

  public BlockedProfilesFragment_MembersInjector(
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
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> mMaskedProfileRequestsProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mDeleteRequestsProvider) {  
    // Null providers are rejected only when assertions are enabled; otherwise the failure moves to
    // the first get(). For the account and snackbar providers, that first get() happens inside the
    // fragment, not during injection.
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
    assert mUnlockRequestsProvider != null;
    this.mUnlockRequestsProvider = mUnlockRequestsProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
    assert mDeleteRequestsProvider != null;
    this.mDeleteRequestsProvider = mDeleteRequestsProvider;
  }

  public static MembersInjector<BlockedProfilesFragment> create(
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
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> mMaskedProfileRequestsProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mDeleteRequestsProvider) {  
    // Forwards the fifteen providers unchanged to the constructor; every call builds a separate
    // injector.
    return new BlockedProfilesFragment_MembersInjector(mApiServiceProvider, mUserServiceProvider, mAppServiceProvider, mCrashListenerProvider, mBackgroundSchedulerProvider, mToolbarProvider, mNoNetworkSnackbarProvider, mAccountProvider, mPicassoProvider, mMaskedProfileListMapProvider, mMaskedProfileListIdsMapProvider, mMaskedProfileRequestsProvider, mUnlockRequestsProvider, mRefWatcherProvider, mDeleteRequestsProvider);
  }

  @Override
  public void injectMembers(BlockedProfilesFragment instance) {
    // Rejects a null fragment with a descriptive message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order with one get() per provider per injection, so an unscoped
    // provider may give each fragment its own instance.
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // The snackbar and the account are stored as providers, matching the fragment's calls to
    // mNoNetworkSnackbar.get() and mAccount.get() when it needs them.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    instance.mUnlockRequests = mUnlockRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
    // The fragment's onActivityCreated reads this holder right after component().inject(this), so
    // it must be set by the time injection returns.
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
  }

  /**
   * Sets only the delete-request holder with a single get(), and has no null check, so a null
   * instance throws NullPointerException at the field write.
   */
  public static void injectMDeleteRequests(BlockedProfilesFragment instance, Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mDeleteRequestsProvider) {
    instance.mDeleteRequests = mDeleteRequestsProvider.get();
  }
}
