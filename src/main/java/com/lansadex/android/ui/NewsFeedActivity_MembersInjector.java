/*
 * Fills the dependency fields of a NewsFeedActivity from eighteen providers captured at
 * construction. The constructor, reached directly or through create, stores the providers once.
 * injectMembers then reads them in a fixed order and writes the results into the activity, so
 * every call pulls whatever the providers return at that moment. The bus, account and app-service
 * fields are each written twice: once through a BaseActivity cast and once directly on the
 * activity. Apart from the provider references the injector keeps no state, so one instance can
 * inject any number of activities.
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

public final class NewsFeedActivity_MembersInjector implements MembersInjector<NewsFeedActivity> {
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
   * Shares its type with newsOpenCountdownProvider, so only the parameter position keeps the
   * nearby and news countdowns apart.
   */
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;

  private final Provider<Preference<Integer>> newsOpenCountdownProvider;

  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;

  /**
   * Shares its type with newsAdMinOpenCountProvider, so the two minimum counts can be crossed by
   * argument order alone.
   */
  private final Provider<Integer> nearbyAdMinOpenCountProvider;

  private final Provider<Integer> newsAdMinOpenCountProvider;

  /**
   * Shares its type with nearbyAdIdProvider, the eighteenth parameter, which is separated from
   * this one by the gender provider.
   */
  private final Provider<String> newsAdIdProvider;

  private final Provider<User.Gender> hideNewsNearbyGenderProvider;

  private final Provider<String> nearbyAdIdProvider;

  /**
   * Providers are passed by position, and several share a type: two Provider<Preference<Integer>>, two
   * Provider<Integer> and two Provider<String>. Swapping two of those still compiles but crosses
   * the values. The asserts run only when assertions are enabled. Otherwise a null provider is
   * stored and fails later, when injectMembers calls get() on it.
   */
  public NewsFeedActivity_MembersInjector(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider, Provider<UserService> mUserServiceProvider, Provider<CrashReportConfig> mCrashListenerProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<Interceptor> mReqProvider, Provider<Boolean> mTestProvider, Provider<Preference<Integer>> nearByOpenCountdownProvider, Provider<Preference<Integer>> newsOpenCountdownProvider, Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider, Provider<Integer> nearbyAdMinOpenCountProvider, Provider<Integer> newsAdMinOpenCountProvider, Provider<String> newsAdIdProvider, Provider<User.Gender> hideNewsNearbyGenderProvider, Provider<String> nearbyAdIdProvider) {  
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

  /**
   * Forwards all eighteen arguments to the constructor in the same order and adds no checks of its
   * own, so the positional rules for same-typed providers hold here too.
   */
  public static MembersInjector<NewsFeedActivity> create(Provider<EventBus> mBusProvider, Provider<Account> mAccountProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider, Provider<UserService> mUserServiceProvider, Provider<CrashReportConfig> mCrashListenerProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<Interceptor> mReqProvider, Provider<Boolean> mTestProvider, Provider<Preference<Integer>> nearByOpenCountdownProvider, Provider<Preference<Integer>> newsOpenCountdownProvider, Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider, Provider<Integer> nearbyAdMinOpenCountProvider, Provider<Integer> newsAdMinOpenCountProvider, Provider<String> newsAdIdProvider, Provider<User.Gender> hideNewsNearbyGenderProvider, Provider<String> nearbyAdIdProvider) {  
      return new NewsFeedActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider, mAppServiceProvider, mFirstLaunchProvider, mUserServiceProvider, mCrashListenerProvider, mBackgroundSchedulerProvider, mReqProvider, mTestProvider, nearByOpenCountdownProvider, newsOpenCountdownProvider, mManagerContainerAvailableListenerProvider, nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider, newsAdIdProvider, hideNewsNearbyGenderProvider, nearbyAdIdProvider);
  }

  @Override
  public void injectMembers(NewsFeedActivity instance) {
    // The null check runs before any provider is touched, so no get() is called for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
        
    // The BaseActivity casts above make field access resolve against BaseActivity's declared
    // fields. The unqualified writes below resolve against NewsFeedActivity, so a field that the
    // subclass redeclares under the same name is a separate field.
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    // Receives the Preference object itself, not its current Boolean value.
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // Like the cast write above, this stores the provider rather than an Account, so the activity
    // obtains the account by calling get() itself.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    // mAppServiceProvider.get() runs a second time here; unless that provider hands back a shared
    // instance, the BaseActivity field and this one can hold different objects.
    instance.mAppService = mAppServiceProvider.get();
    // mBusProvider.get() is also called a second time, so the same point holds for the two bus
    // fields.
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    // If mTest is declared as a primitive boolean, a null from the provider throws on unboxing at
    // this line.
    instance.mTest = mTestProvider.get();
    // This and the next line write two Preference<Integer> fields whose values depend only on
    // which provider reached which constructor slot.
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    // The field named for a listener receives whatever AppModule.RateUsCallback the provider
    // supplies.
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    // The Integer results are unboxed here if the fields are primitive, so a null from either
    // provider would throw.
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    // The news and nearby ad ids come from two same-typed providers, written here and in the last
    // assignment.
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
  }
}
