/*
 * Dagger members injector that fills the injectable fields of a SettingsActivity, including the
 * ones it inherits from BaseActivity. It is built with one Provider per field, through create or
 * the constructor, and keeps those providers. Each later injectMembers call pulls a value from the
 * providers and writes it into the given activity. Nothing is cached between calls, so each
 * activity gets whatever its bindings return at that moment. The account binding is the exception:
 * the activity receives the Provider itself and resolves the account later.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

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
 * Holds no state apart from its final providers, so one instance can inject any number of
 * activities.
 */
public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<EventBus> mBusProvider;

  /**
   * This stays a Provider all the way into the activity: injectMembers stores it rather than
   * calling get(), so the account is looked up when the activity asks for it, not at injection
   * time.
   */
  private final Provider<Account> mAccountProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  /**
   * Supplies the preference handle, not its current value; the activity reads or writes the stored
   * boolean through it later.
   */
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Interceptor> mReqProvider;

  private final Provider<Boolean> mTestProvider;

  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;

  private final Provider<Preference<Integer>> newsOpenCountdownProvider;

  private final Provider<AppModule.RateUsCallback>
      mManagerContainerAvailableListenerProvider;

  private final Provider<Integer> nearbyAdMinOpenCountProvider;

  private final Provider<Integer> newsAdMinOpenCountProvider;

  private final Provider<String> newsAdIdProvider;

  private final Provider<User.Gender> hideNewsNearbyGenderProvider;

  private final Provider<String> nearbyAdIdProvider;

  public SettingsActivity_MembersInjector(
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
      Provider<String> nearbyAdIdProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injectMembers call, or, for the account
    // provider, whenever the activity calls get() on it.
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
    this.mManagerContainerAvailableListenerProvider =
        mManagerContainerAvailableListenerProvider;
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
  }

  /**
   * Several arguments share a type: two Provider<String>, two Provider<Integer> and two
   * Provider<Preference<Integer>>. Swapping two of the same type still compiles but injects the wrong
   * values, so keep this order identical to the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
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
      Provider<String> nearbyAdIdProvider) {
    return new SettingsActivity_MembersInjector(mBusProvider,
        mAccountProvider, mApiServiceProvider,
        mAppServiceProvider, mFirstLaunchProvider,
        mUserServiceProvider, mCrashListenerProvider,
        mBackgroundSchedulerProvider, mReqProvider, mTestProvider,
        nearByOpenCountdownProvider, newsOpenCountdownProvider,
        mManagerContainerAvailableListenerProvider,
        nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider,
        newsAdIdProvider, hideNewsNearbyGenderProvider,
        nearbyAdIdProvider);
  }

  /**
   * Calls get() on every provider except the account provider, which is stored as is. The bus and
   * app-service providers are each resolved twice, once for the BaseActivity write and once for
   * the direct write, so with an unscoped binding the two writes can receive different instances.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fails here with an explicit message rather than with a later NullPointerException from the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
   ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch=mFirstLaunchProvider.get();
    
        // This second group writes through the SettingsActivity type. Where a field is declared
        // only in BaseActivity, these writes land on the same field as the cast writes above, and
        // the later value wins.
        instance.mAccount=mAccountProvider;
        instance.mUserService = mUserServiceProvider.get();
   instance.mAppService = mAppServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    
    // From here on, each field is set once from its own provider, in the same order as the
    // constructor arguments.
    instance.mBackgroundScheduler=mBackgroundSchedulerProvider.get();
    instance.mReq=mReqProvider.get();
    
    instance.mTest=mTestProvider.get();
    instance.nearByOpenCountdown=nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown=newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener=mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount=nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount=newsAdMinOpenCountProvider.get();
    instance.newsAdId=newsAdIdProvider.get();
    instance.hideNewsNearbyGender=hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId=nearbyAdIdProvider.get();
  }
}
