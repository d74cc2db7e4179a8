/*
 * Copies dependencies from nineteen javax.inject providers into a BlacklistActivity's fields. The
 * create factory builds the injector once, and the constructor stores the providers. injectMembers
 * then runs once per activity instance and calls get() on most providers at that moment. The
 * account and no-network snackbar providers are handed over as they are, so the activity resolves
 * those two only when it calls get() itself. The BaseActivity fields mBus, mAccount and
 * mAppService are written twice: once through a cast and once directly.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Holds one provider per injected field and no per-activity state, so one injector can fill any
 * number of activity instances.
 */
public final class BlacklistActivity_MembersInjector implements MembersInjector<BlacklistActivity> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Interceptor> mReqProvider;
  private final Provider<Boolean> mTestProvider;
  /**
   * Several providers share a type: both countdown providers are Provider<Preference<Integer>>,
   * both min-open-count providers are Provider<Integer>, and both ad-id providers are
   * Provider<String>. The compiler cannot catch a swap within any of these pairs, so the
   * constructor and create arguments must keep this exact order.
   */
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
  private final Provider<Preference<Integer>> newsOpenCountdownProvider;
  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;
  private final Provider<Integer> nearbyAdMinOpenCountProvider;
  private final Provider<Integer> newsAdMinOpenCountProvider;
  private final Provider<String> newsAdIdProvider;
  private final Provider<User.Gender> hideNewsNearbyGenderProvider;
  private final Provider<String> nearbyAdIdProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  public BlacklistActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Interceptor> mReqProvider,
      Provider<Boolean> mTestProvider,
      Provider<Preference<Integer>> nearByOpenCountdownProvider,
      Provider<Preference<Integer>> newsOpenCountdownProvider,
      Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
      Provider<Integer> nearbyAdMinOpenCountProvider,
      Provider<Integer> newsAdMinOpenCountProvider,
      Provider<String> newsAdIdProvider,
      Provider<User.Gender> hideNewsNearbyGenderProvider,
      Provider<String> nearbyAdIdProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    // Each assert runs only when Java assertions are enabled. With them off, a null provider is
    // stored silently and fails with NullPointerException at its first get(). For mAccountProvider
    // and mNoNetworkSnackbarProvider that first get() happens later inside the activity, not in
    // injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mFirstLaunchProvider != null;
    this.mFirstLaunchProvider = mFirstLaunchProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mReqProvider != null;
    this.mReqProvider = mReqProvider;
    assert mTestProvider != null;
    this.mTestProvider = mTestProvider;
    assert nearByOpenCountdownProvider != null;
    this.nearByOpenCountdownProvider = nearByOpenCountdownProvider;
    assert newsOpenCountdownProvider != null;
    this.newsOpenCountdownProvider = newsOpenCountdownProvider;
    assert mManagerContainerAvailableListenerProvider != null;
    this.mManagerContainerAvailableListenerProvider = mManagerContainerAvailableListenerProvider;
    assert nearbyAdMinOpenCountProvider != null;
    this.nearbyAdMinOpenCountProvider = nearbyAdMinOpenCountProvider;
    assert newsAdMinOpenCountProvider != null;
    this.newsAdMinOpenCountProvider = newsAdMinOpenCountProvider;
    assert newsAdIdProvider != null;
    this.newsAdIdProvider = newsAdIdProvider;
    assert hideNewsNearbyGenderProvider != null;
    this.hideNewsNearbyGenderProvider = hideNewsNearbyGenderProvider;
    assert nearbyAdIdProvider != null;
    this.nearbyAdIdProvider = nearbyAdIdProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  /**
   * Only forwards its nineteen arguments, in the same order, to the constructor; it adds no checks
   * or caching, so every call yields a separate injector.
   */
  public static MembersInjector<BlacklistActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Interceptor> mReqProvider,
      Provider<Boolean> mTestProvider,
      Provider<Preference<Integer>> nearByOpenCountdownProvider,
      Provider<Preference<Integer>> newsOpenCountdownProvider,
      Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
      Provider<Integer> nearbyAdMinOpenCountProvider,
      Provider<Integer> newsAdMinOpenCountProvider,
      Provider<String> newsAdIdProvider,
      Provider<User.Gender> hideNewsNearbyGenderProvider,
      Provider<String> nearbyAdIdProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new BlacklistActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider, mUserServiceProvider, mCrashListenerProvider, mBackgroundSchedulerProvider, mReqProvider, mTestProvider, nearByOpenCountdownProvider, newsOpenCountdownProvider, mManagerContainerAvailableListenerProvider, nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider, newsAdIdProvider, hideNewsNearbyGenderProvider, nearbyAdIdProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(BlacklistActivity instance) {
    // A null activity fails fast with a descriptive NullPointerException instead of one thrown by
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's own fields, hidden by same-named fields further down the hierarchy
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    // mApiService and mFirstLaunch are written once, unqualified, so each goes to the nearest
    // field of that name visible from BlacklistActivity.
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // The account field receives the Provider itself, not an Account, so each mAccount.get() in
    // the activity asks the provider again rather than reading a value fixed at injection.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    // mBusProvider.get() and mAppServiceProvider.get() are each called twice, once for the
    // BaseActivity copy and once for the hiding copy. If a provider is unscoped, the two fields
    // may hold different objects.
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    instance.mTest = mTestProvider.get();
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
    // As with the account, only the provider is stored, so no Snackbar is built during injection;
    // the activity gets one when it calls get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * Sets only the snackbar field and skips the null check of injectMembers, so a null instance
   * throws a plain NullPointerException at the field write.
   */
  public static void injectMNoNetworkSnackbar(BlacklistActivity instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
