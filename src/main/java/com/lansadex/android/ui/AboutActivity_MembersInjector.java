/*
 * Dagger member injector for AboutActivity. It holds one Provider per injected field, received
 * through the constructor or through create in a fixed order, and injectMembers copies them into
 * the activity. Most fields get the value from get() at injection time. The account fields instead
 * receive the Provider itself. Fields that BaseActivity also declares are written twice: once
 * through a BaseActivity cast and once through the AboutActivity reference, because Java picks a
 * hidden field by the static type of the expression.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<EventBus> mBusProvider;
  /**
   * This provider is stored in the activity as is, not resolved once, so the activity calls get()
   * each time it needs the account.
   */
  private final Provider<Account> mAccountProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Interceptor> mReqProvider;
  private final Provider<Boolean> mTestProvider;
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
  private final Provider<Preference<Integer>> newsOpenCountdownProvider;
  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;
  private final Provider<Integer> nearbyAdMinOpenCountProvider;
  private final Provider<Integer> newsAdMinOpenCountProvider;
  private final Provider<String> newsAdIdProvider;
  private final Provider<User.Gender> hideNewsNearbyGenderProvider;
  private final Provider<String> nearbyAdIdProvider;

  /**
   * Some providers share a type: two Preference<Integer>, two Integer and two String. Only their position
   * tells them apart, so a swapped argument still compiles.
   */
  public AboutActivity_MembersInjector(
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
    // fails only when injectMembers calls get() on it.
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
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null instance is rejected before any field is written, so injection never partly fills a
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity declares fields of the same names that subclasses hide
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    // mApiService is set only through the AboutActivity reference, unlike the fields around it
    // that are also set through the BaseActivity cast.
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // Both copies of mAccount receive the same Provider object, so the base class and the subclass
    // resolve the account the same way.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    // mAppService and mBus are written again here with a separate get() call, so the two copies of
    // each field hold the same instance only if the provider returns the same one.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    instance.mTest = mTestProvider.get();
    // Counters, ids and the gender setting are read once at injection time. Values the providers
    // supply later do not reach this activity.
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<AboutActivity> create(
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
    return new AboutActivity_MembersInjector(
        mBusProvider, 
        mAccountProvider, 
        mApiServiceProvider, 
        mAppServiceProvider, 
        mFirstLaunchProvider, 
        mUserServiceProvider, 
        mCrashListenerProvider, 
        mBackgroundSchedulerProvider, 
        mReqProvider, 
        mTestProvider, 
        nearByOpenCountdownProvider, 
        newsOpenCountdownProvider, 
        mManagerContainerAvailableListenerProvider, 
        nearbyAdMinOpenCountProvider, 
        newsAdMinOpenCountProvider, 
        newsAdIdProvider, 
        hideNewsNearbyGenderProvider, 
        nearbyAdIdProvider);
  }
}
