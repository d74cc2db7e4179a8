/*
 * Fills the injectable fields of a ChatPurchaseActivity, including those declared in BaseActivity
 * and AuthorizedAccountActivity, from nineteen providers. The constructor or create keeps the
 * providers, and injectMembers writes every field of one activity in a fixed order: first
 * superclass fields through casts, then the rest by name. Most fields take the value from get(),
 * while both account writes take the provider itself. Two static methods set the picasso and user
 * service fields alone from a caller-given provider.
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
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

public final class ChatPurchaseActivity_MembersInjector implements MembersInjector<ChatPurchaseActivity> {
  private final Provider<EventBus> mBusProvider;
  /**
   * Held as a provider and stored as one in both account writes, so the activity resolves the
   * Account when it reads the field.
   */
  private final Provider<Account> mAccountProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  /**
   * A Preference wrapper is injected rather than a Boolean, so the activity reads the current
   * stored first-launch flag on demand.
   */
  private final Provider<Preference<Boolean>> mFirstLaunchProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Interceptor> mReqProvider;
  private final Provider<Boolean> mTestProvider;
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
  private final Provider<Preference<Integer>> newsOpenCountdownProvider;
  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;
  /**
   * Unlike the countdown preferences, the two minimum open counts are plain Integer values fixed
   * when injectMembers runs.
   */
  private final Provider<Integer> nearbyAdMinOpenCountProvider;
  private final Provider<Integer> newsAdMinOpenCountProvider;
  private final Provider<String> newsAdIdProvider;
  private final Provider<User.Gender> hideNewsNearbyGenderProvider;
  private final Provider<String> nearbyAdIdProvider;
  private final Provider<Picasso> mPicassoProvider;

  public ChatPurchaseActivity_MembersInjector(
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
      Provider<Picasso> mPicassoProvider) {  
    // Assertions only apply when enabled; otherwise a null provider is accepted here and fails
    // later when injectMembers calls get() on it.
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
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<ChatPurchaseActivity> create(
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
      Provider<Picasso> mPicassoProvider) {  
      // Arguments are forwarded unchanged, in the constructor's order.
      return new ChatPurchaseActivity_MembersInjector(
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
      nearbyAdIdProvider,
      mPicassoProvider);
  }

  @Override
  public void injectMembers(ChatPurchaseActivity instance) {
    // A null activity is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    // The cast writes just above reach fields declared in BaseActivity. Plain writes like this one
    // reach the name as resolved from ChatPurchaseActivity, which is the same field unless a
    // subclass redeclares it; in that case both copies get set.
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // The account provider itself, not an Account, is stored again here after the BaseActivity
    // write.
    instance.mAccount = mAccountProvider;
    ((AuthorizedAccountActivity) instance).mUserService = mUserServiceProvider.get();
    // mAppService and, on the next line, mBus ask their providers a second time; unless the
    // binding is scoped, a javax.inject Provider may return a different instance from each get()
    // call.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    // From here each remaining provider is read once. The news and nearby countdowns are stored as
    // preferences, while the two minimum open counts, the ad ids and the gender are plain values
    // fixed at injection time.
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
    instance.mPicasso = mPicassoProvider.get();
    // mUserService was already written through the AuthorizedAccountActivity cast. This final
    // write calls get() again, and its value is the one the field keeps when both names resolve to
    // the same field.
    instance.mUserService = mUserServiceProvider.get();
  }

  /**
   * Sets only mPicasso; instance is not null-checked, so a null activity throws on the write.
   */
  public static void injectMPicasso(
      ChatPurchaseActivity instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Writes the field as resolved from ChatPurchaseActivity, not through the
   * AuthorizedAccountActivity cast that injectMembers uses.
   */
  public static void injectMUserService(
      ChatPurchaseActivity instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }
}
