/*
 * Sets MainFragment's injected fields from one provider each, in the same order that the
 * constructor and create take them. Most fields get a value fetched at injection time. mAccount
 * and mNoNetworkSnackbar instead receive the providers themselves, so the fragment fetches an
 * Account or Snackbar each time it needs one. Boolean and integer providers are unboxed into
 * primitive fields.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Keeps its seventeen providers for its whole life, and every injectMembers call reads them again,
 * so each injected fragment gets whatever the providers return at that moment.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Interceptor> mReqProvider;
  /**
   * A Provider<Boolean> serves the primitive boolean field; injectMembers unboxes its value.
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

  /**
   * Argument order matters because several providers share a type, such as the two
   * Preference<Integer> and the two String providers. Swapping two of them would still compile but
   * would fill the wrong field.
   */
  public MainFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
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
    this.mAppServiceProvider = mAppServiceProvider;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    this.mAccountProvider = mAccountProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mBusProvider = mBusProvider;
    this.mCrashListenerProvider = mCrashListenerProvider;
    this.mReqProvider = mReqProvider;
    this.mTestProvider = mTestProvider;
    this.nearByOpenCountdownProvider = nearByOpenCountdownProvider;
    this.newsOpenCountdownProvider = newsOpenCountdownProvider;
    this.mManagerContainerAvailableListenerProvider = mManagerContainerAvailableListenerProvider;
    this.nearbyAdMinOpenCountProvider = nearbyAdMinOpenCountProvider;
    this.newsAdMinOpenCountProvider = newsAdMinOpenCountProvider;
    this.newsAdIdProvider = newsAdIdProvider;
    this.hideNewsNearbyGenderProvider = hideNewsNearbyGenderProvider;
    this.nearbyAdIdProvider = nearbyAdIdProvider;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  /**
   * Has the same parameter order as the constructor and returns a new injector on every call.
   */
  public static MembersInjector<MainFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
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
    return new MainFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mAccountProvider, mUserServiceProvider, mBusProvider, mCrashListenerProvider, mReqProvider, mTestProvider, nearByOpenCountdownProvider, newsOpenCountdownProvider, mManagerContainerAvailableListenerProvider, nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider, newsAdIdProvider, hideNewsNearbyGenderProvider, nearbyAdIdProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fails fast instead of setting fields on nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider itself is stored, not an Account, because the fragment's field is a
    // Provider<Account> that calls get when it needs the account.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mReq = mReqProvider.get();
    // Because the field is primitive, booleanValue throws NullPointerException if the provider
    // yields null; the same holds for the two intValue calls below.
    instance.mTest = mTestProvider.get().booleanValue();
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get().intValue();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get().intValue();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
    // As with mAccount, the provider goes in unchanged, so whether each get on the fragment's
    // field returns a new Snackbar or the same one depends on the binding.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
