/*
 * Fills a MainActivity's injected fields from providers through dagger's MembersInjector
 * interface. The constructor or create takes one provider per dependency and asserts each is
 * non-null. injectMembers then writes fields declared on BaseActivity, AuthorizedAccountActivity
 * and MainActivity, casting so each write reaches the class that declares the field. Most fields
 * receive the provider's current value through get(), but mAccount and mNoNetworkSnackbar receive
 * the Provider object itself. The static inject methods set one MainActivity field each, in the
 * same way.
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

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {

  /**
   * One provider per dependency, in the same order as the parameters of the constructor and
   * create.
   */
  private final Provider<EventBus> mBusProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  /**
   * Preference-typed providers; the resolved preference object is stored, not its current value.
   */
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Interceptor> mReqProvider;
  /**
   * Its boxed value is unboxed at injection, so a provider returning null would throw a
   * NullPointerException there.
   */
  private final Provider<Boolean> mTestProvider;
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
  private final Provider<Preference<Integer>> newsOpenCountdownProvider;
  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;
  private final Provider<Integer> nearbyAdMinOpenCountProvider;
  private final Provider<Integer> newsAdMinOpenCountProvider;
  private final Provider<String> newsAdIdProvider;
  private final Provider<User.Gender> hideNewsNearbyGenderProvider;
  private final Provider<String> nearbyAdIdProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  public MainActivity_MembersInjector(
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
    // Asserts run only when assertions are enabled; otherwise a null provider is accepted here and
    // fails later, at injection.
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
   * Static factory that returns a new injector with exactly the same arguments as the constructor.
   */
  public static MembersInjector<MainActivity> create(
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
    return new MainActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider, mUserServiceProvider, mCrashListenerProvider, mBackgroundSchedulerProvider, mReqProvider, mTestProvider, nearByOpenCountdownProvider, newsOpenCountdownProvider, mManagerContainerAvailableListenerProvider, nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider, newsAdIdProvider, hideNewsNearbyGenderProvider, nearbyAdIdProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Injecting into null fails at once with an explicit message instead of partway through the
    // field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    ((AuthorizedAccountActivity) instance).mAccount = mAccountProvider;
    ((AuthorizedAccountActivity) instance).mUserService = mUserServiceProvider.get();
    ((AuthorizedAccountActivity) instance).mAppService = mAppServiceProvider.get();
    ((AuthorizedAccountActivity) instance).mBus = mBusProvider.get();
    ((AuthorizedAccountActivity) instance).mCrashListener = mCrashListenerProvider.get();
    ((AuthorizedAccountActivity) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    ((AuthorizedAccountActivity) instance).mReq = mReqProvider.get();
    ((AuthorizedAccountActivity) instance).mTest = mTestProvider.get().booleanValue();
    // Preference and ad settings are set directly on the instance.
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
    // Fields declared on MainActivity itself come last, after both superclasses.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    instance.mTest = mTestProvider.get().booleanValue();
    // Stored as a Provider, matching the field type, so MainActivity's call method resolves a
    // snackbar on each network error.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * Static setters for single fields; each writes only the MainActivity field, not the same-named
   * superclass field.
   */
  public static void injectMAccount(MainActivity instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMUserService(MainActivity instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(MainActivity instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBus(MainActivity instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMCrashListener(MainActivity instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(MainActivity instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMReq(MainActivity instance, Provider<Interceptor> mReqProvider) {
    instance.mReq = mReqProvider.get();
  }

  public static void injectMTest(MainActivity instance, Provider<Boolean> mTestProvider) {
    // Unboxes at call time, so a null Boolean from the provider throws a NullPointerException
    // here.
    instance.mTest = mTestProvider.get().booleanValue();
  }

  public static void injectMNoNetworkSnackbar(
      MainActivity instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // Stores the provider rather than a resolved Snackbar, as injectMembers does.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
