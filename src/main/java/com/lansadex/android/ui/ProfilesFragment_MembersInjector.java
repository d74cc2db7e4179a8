/*
 * Fills a ProfilesFragment's dependency fields from fourteen providers fixed at construction, the
 * same way the PlayFragment injector does but with a different set and order of dependencies.
 * create only forwards its arguments to the constructor. injectMembers rejects a null fragment and
 * then assigns the fields in declaration order, mostly through each provider's get. The static
 * inject methods write a single field from a provider the caller supplies, so fields can be set
 * one at a time in any order. Apart from the final provider references, no state is kept between
 * calls, so one injector can serve any number of fragments.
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
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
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
 * Immutable after construction; every field is final, so a built injector cannot be re-pointed at
 * other providers.
 */
public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * The Toolbar comes from a provider rather than being looked up in the view hierarchy here, so
   * the fragment gets whatever view instance that provider returns.
   */
  private final Provider<Toolbar> mToolbarProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Supplies a map from String keys to lists of whole MaskedProfile objects; the next provider
   * supplies a map with the same String key type whose values are lists of String.
   */
  private final Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider;

  /**
   * Has a different type from mMaskedProfileListMapProvider, so passing these two in swapped
   * positions fails to compile.
   */
  private final Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider;

  /**
   * Here each String key maps to its own AtomicHolder around an Observable of one Page of
   * profiles. That is the reverse nesting of mUnlockRequestsProvider, where a single holder wraps
   * the whole map.
   */
  private final Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      mMaskedProfileRequestsProvider;

  /**
   * One AtomicHolder around a map; each key is a (String, Integer) pair and each value is an
   * Observable that emits one MaskedProfile.
   */
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
      mUnlockRequestsProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  /**
   * The parameter order differs from PlayFragment_MembersInjector even for shared types such as
   * Picasso, Account and Scheduler. Code that builds both injectors cannot reuse one argument
   * list, and a wrong position between same-typed parameters still compiles.
   */
  public ProfilesFragment_MembersInjector(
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
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
          mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // These null checks depend on JVM assertions being enabled; with assertions off, a null
    // argument is stored and is only noticed when injectMembers or a caller uses it.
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
  }

  /**
   * Pure forwarding factory with the same parameter order as the constructor; any change to the
   * constructor's parameters must be mirrored here.
   */
  public static MembersInjector<ProfilesFragment> create(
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
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
          mUnlockRequestsProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new ProfilesFragment_MembersInjector(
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
        mRefWatcherProvider);
  }

  /**
   * Performs one full injection pass per call; calling it again on the same fragment replaces
   * every field with new provider results.
   */
  @Override
  public void injectMembers(ProfilesFragment instance) {
    // Always checked, regardless of assertion settings, so no provider is asked for a value when
    // the fragment is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows field declaration order. A provider that throws partway through leaves
    // the earlier fields set and the later ones unchanged.
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Because get runs on every injection, the Toolbar the fragment receives depends entirely on
    // the provider's scoping.
    instance.mToolbar = mToolbarProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    // The two profile maps are fetched by separate get calls, so they are the same maps across
    // fragments only if their providers return shared instances.
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
    // The fragment receives the map of per-key holders; Observables are held inside the holders,
    // not directly in the map.
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
    // The fragment receives the outer holder, so later swaps of the map through that holder are
    // seen by everyone holding the same instance.
    instance.mUnlockRequests = mUnlockRequestsProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * No null check on instance; a null fragment makes the field write throw NullPointerException
   * after get has already been called.
   */
  public static void injectMApiService(
      ProfilesFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      ProfilesFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      ProfilesFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      ProfilesFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      ProfilesFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMToolbar(
      ProfilesFragment instance, Provider<Toolbar> mToolbarProvider) {
    // Writes only mToolbar; the other fields keep whatever values they had before.
    instance.mToolbar = mToolbarProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      ProfilesFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMAccount(
      ProfilesFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMPicasso(
      ProfilesFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Replaces the whole map reference rather than merging entries, so data already in the
   * fragment's previous map is no longer reachable through this field.
   */
  public static void injectMMaskedProfileListMap(
      ProfilesFragment instance,
      Provider<Map<String, List<MaskedProfile>>> mMaskedProfileListMapProvider) {
    instance.mMaskedProfileListMap = mMaskedProfileListMapProvider.get();
  }

  public static void injectMMaskedProfileListIdsMap(
      ProfilesFragment instance,
      Provider<Map<String, List<String>>> mMaskedProfileListIdsMapProvider) {
    instance.mMaskedProfileListIdsMap = mMaskedProfileListIdsMapProvider.get();
  }

  public static void injectMMaskedProfileRequests(
      ProfilesFragment instance,
      Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
          mMaskedProfileRequestsProvider) {
    instance.mMaskedProfileRequests = mMaskedProfileRequestsProvider.get();
  }

  /**
   * Sets only the unlock-request holder; calling this after injectMembers overwrites the holder
   * that injection stored.
   */
  public static void injectMUnlockRequests(
      ProfilesFragment instance,
      Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
          mUnlockRequestsProvider) {
    instance.mUnlockRequests = mUnlockRequestsProvider.get();
  }

  public static void injectMRefWatcher(
      ProfilesFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
