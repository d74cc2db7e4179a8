/*
 * Fills the dependency fields of a NearByFragment through Dagger's MembersInjector contract. The
 * create factory stores seventeen providers, and injectMembers later reads from them and writes
 * the results into a fragment. Both the ProfilesFragment copies and the NearByFragment copies of
 * the user service and account fields get set. The snackbar and account fields receive the
 * provider itself rather than a value, so the fragment decides when to call get(). Each static
 * inject method sets one NearByFragment field from a provider the caller passes in and leaves
 * every other field alone.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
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
 * Keeps no per-fragment state, so one instance can inject any number of fragments; each
 * injectMembers call invokes get() again on every value provider.
 */
public final class NearByFragment_MembersInjector implements MembersInjector<NearByFragment> {
  /**
   * Providers are held instead of values so that resolution happens at injection time, not when
   * the injector is built.
   */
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
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      mMaskedProfileRequestsProvider;
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
      mUnlockRequestsProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;
  private final Provider<LocationSource> mLocationServiceProvider;
  private final Provider<String> nearbyNativeAdIdProvider;
  private final Provider<Long> nearbyNativeAdPeriodProvider;

  public NearByFragment_MembersInjector(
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
      Provider<
              Map<
                  String,
                  AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
          mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<LocationSource> mLocationServiceProvider,
      Provider<String> nearbyNativeAdIdProvider,
      Provider<Long> nearbyNativeAdPeriodProvider) {
    // These asserts run only when Java assertions are enabled. With them off, a null provider is
    // stored silently and fails later with a NullPointerException at its get() call, or, for the
    // snackbar and account providers, wherever the fragment first uses them.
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
    assert mLocationServiceProvider != null;
    this.mLocationServiceProvider = mLocationServiceProvider;
    assert nearbyNativeAdIdProvider != null;
    this.nearbyNativeAdIdProvider = nearbyNativeAdIdProvider;
    assert nearbyNativeAdPeriodProvider != null;
    this.nearbyNativeAdPeriodProvider = nearbyNativeAdPeriodProvider;
  }

  /**
   * Static factory that forwards each provider to the constructor unchanged; callers must supply
   * them in the same order the constructor declares.
   */
  public static MembersInjector<NearByFragment> create(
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
      Provider<
              Map<
                  String,
                  AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
          mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<LocationSource> mLocationServiceProvider,
      Provider<String> nearbyNativeAdIdProvider,
      Provider<Long> nearbyNativeAdPeriodProvider) {
    return new NearByFragment_MembersInjector(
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
        mUnlockRequestsProvider,
        mRefWatcherProvider,
        mLocationServiceProvider,
        nearbyNativeAdIdProvider,
        nearbyNativeAdPeriodProvider);
  }

  @Override
  public void injectMembers(NearByFragment instance) {
    // Rejects a null fragment before any field is written, so this failure never leaves a fragment
    // partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    // NearByFragment hides these ProfilesFragment fields, so the superclass copies are set via a cast
    ((ProfilesFragment) instance).mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mToolbar = mToolbarProvider.get();
    // The field receives the Provider itself, not a Snackbar, so the fragment obtains one by
    // calling get() when it needs it.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    ((ProfilesFragment) instance).mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    instance.mUnlockRequests = mUnlockRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
    instance.mLocationService = mLocationServiceProvider.get();
    // A second get() call fills NearByFragment's own user service field; whether it returns the
    // same object as the superclass copy depends on how the UserService binding is scoped.
    instance.mUserService = mUserServiceProvider.get();
    // As with the superclass account field, the Provider is stored unresolved rather than read
    // here.
    instance.mAccount = mAccountProvider;
    instance.nearbyNativeAdId = nearbyNativeAdIdProvider.get();
    instance.nearbyNativeAdPeriod = nearbyNativeAdPeriodProvider.get();
  }

  /**
   * Sets only the location field; every other field keeps its current value, so calling this alone
   * does not do the work of injectMembers.
   */
  public static void injectMLocationService(NearByFragment instance,
      Provider<LocationSource> mLocationServiceProvider) {
    instance.mLocationService = mLocationServiceProvider.get();
  }

  /**
   * Writes only NearByFragment's own user service field; the hidden ProfilesFragment copy is not
   * touched, so code reading it through the superclass still sees whatever it held before.
   */
  public static void injectMUserService(NearByFragment instance,
      Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  /**
   * Stores the provider, matching injectMembers, and like injectMUserService leaves the
   * ProfilesFragment account field unchanged.
   */
  public static void injectMAccount(NearByFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  /**
   * The id is read from the provider once, at this call, and the fragment keeps that value; the
   * provider is not kept on the fragment.
   */
  public static void injectNearbyNativeAdId(NearByFragment instance,
      Provider<String> nearbyNativeAdIdProvider) {
    instance.nearbyNativeAdId = nearbyNativeAdIdProvider.get();
  }

  /**
   * Like injectNearbyNativeAdId, this reads the period once and stores the result; only this
   * single field changes.
   */
  public static void injectNearbyNativeAdPeriod(NearByFragment instance,
      Provider<Long> nearbyNativeAdPeriodProvider) {
    instance.nearbyNativeAdPeriod = nearbyNativeAdPeriodProvider.get();
  }
}
