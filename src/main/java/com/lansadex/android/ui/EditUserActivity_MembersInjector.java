/*
 * Fills the injectable fields of an EditUserActivity from one provider per dependency, handed to
 * create() or the constructor and kept in final fields. injectMembers() calls get() on most
 * providers and assigns the result. For mAccount and mNoNetworkSnackbar it stores the Provider
 * itself, so the activity resolves those values later. Fields declared on BaseActivity are written
 * first through a cast, and mBus, mAccount and mAppService are then written again through the
 * activity reference. injectMNoNetworkSnackbar() sets only the snackbar field.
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

public final class EditUserActivity_MembersInjector implements MembersInjector<EditUserActivity> {
  /**
   * Each provider field is set once in the constructor and is consulted again on every
   * injectMembers() call.
   */
  private final Provider<EventBus> mBusProvider;

  /**
   * Passed on as-is to mAccount rather than resolved, so the activity receives the Provider and
   * fetches the account itself.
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

  /**
   * This and the next field share the type Preference<Integer>, so they are told apart only by
   * their position in the constructor's arguments.
   */
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;

  private final Provider<Preference<Integer>> newsOpenCountdownProvider;

  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;

  /**
   * Like the two countdown providers, these two Integer providers, and the two String ad id
   * providers below, are matched only by argument position.
   */
  private final Provider<Integer> nearbyAdMinOpenCountProvider;

  private final Provider<Integer> newsAdMinOpenCountProvider;

  private final Provider<String> newsAdIdProvider;

  private final Provider<User.Gender> hideNewsNearbyGenderProvider;

  private final Provider<String> nearbyAdIdProvider;

  /**
   * Kept as a Provider and injected that way, so a Snackbar is obtained only when EditUserActivity
   * needs to show one.
   */
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  /**
   * Arguments are taken in the same order create() passes them. Swapping two of the same type,
   * such as the two String ad id providers, would still compile but assign each value to the other
   * field.
   */
  public EditUserActivity_MembersInjector(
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
    // Each assert rejects a null provider only when Java assertions are enabled. Otherwise the
    // null is stored, and most such nulls surface as a NullPointerException when injectMembers()
    // calls get() on them.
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
   * Forwards every provider to the constructor in the same order and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<EditUserActivity> create(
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
    return new EditUserActivity_MembersInjector(mBusProvider, mAccountProvider, mApiServiceProvider,
        mAppServiceProvider, mFirstLaunchProvider, mUserServiceProvider, mCrashListenerProvider,
        mBackgroundSchedulerProvider, mReqProvider, mTestProvider, nearByOpenCountdownProvider,
        newsOpenCountdownProvider, mManagerContainerAvailableListenerProvider,
        nearbyAdMinOpenCountProvider, newsAdMinOpenCountProvider, newsAdIdProvider,
        hideNewsNearbyGenderProvider, nearbyAdIdProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(EditUserActivity instance) {
    // A null activity is rejected with a descriptive NullPointerException before any provider is
    // used. After that, the fields declared on BaseActivity are set through a cast, and mAccount
    // there receives the Provider itself rather than an account.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mBus = mBusProvider.get();
    ((BaseActivity) instance).mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    // mFirstLaunch receives the preference object itself, not its current value.
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // mAccount, mAppService and mBus are written a second time here. Each get() is called again,
    // so these later results are what the activity keeps. Whether they equal the earlier ones
    // depends on how each provider scopes its instances.
    instance.mAccount = mAccountProvider;
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    instance.mTest = mTestProvider.get();
    // Each countdown, minimum-count and ad field reads exactly the provider of the same name. Two
    // providers of one type are never interchangeable here.
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
    // The Provider is stored, not resolved, so EditUserActivity.call() obtains a Snackbar only
    // when a network error arrives.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * Sets only the snackbar provider field and leaves every other field as it was.
   */
  public static void injectMNoNetworkSnackbar(
      EditUserActivity instance, Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }
}
