/*
 * Dagger members injector that fills the ten @Inject fields of InAppNotificationsFragment from ten
 * Providers given at construction. injectMembers assigns every field in one pass, calling get() on
 * each provider except the account one, which is stored as the Provider itself because the field
 * has type Provider<Account>. Each static inject method sets a single field the same way, but
 * without the null-instance check that injectMembers performs. The two Preference<Boolean>
 * providers are told apart only by their position, so the constructor and create must receive
 * providers in the order of the bindings they stand for.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class InAppNotificationsFragment_MembersInjector
    implements MembersInjector<InAppNotificationsFragment> {
  /**
   * Passed to the fragment unresolved, so each mAccount.get() in the fragment goes back to this
   * provider.
   */
  private final Provider<Account> mAccountProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<a_2> mRouterProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * Same type as mShowConnectPhoneNumberProvider, so swapping the two arguments still compiles but
   * exchanges the rate-us and connect-phone prompts.
   */
  private final Provider<Preference<Boolean>> mShowRateUsProvider;

  /**
   * The fragment reads this preference as an epoch time in milliseconds and treats 0 as unset.
   */
  private final Provider<Preference<Long>> mGetRateUsMinutesProvider;

  private final Provider<Preference<Integer>> mRateUsResponseProvider;

  private final Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider;

  /**
   * get() is called once per injection, so the interval stays fixed for that fragment instance.
   */
  private final Provider<Integer> mRateUsTimeIntervalProvider;

  public InAppNotificationsFragment_MembersInjector(
      Provider<Account> mAccountProvider,
      Provider<EventBus> mBusProvider,
      Provider<a_2> mRouterProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Preference<Boolean>> mShowRateUsProvider,
      Provider<Preference<Long>> mGetRateUsMinutesProvider,
      Provider<Preference<Integer>> mRateUsResponseProvider,
      Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider,
      Provider<Integer> mRateUsTimeIntervalProvider) {
    // These asserts run only when Java assertions are enabled; without them, a null provider is
    // stored here and fails with NullPointerException at the first injection.
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mRouterProvider != null;
    this.mRouterProvider = mRouterProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mShowRateUsProvider != null;
    this.mShowRateUsProvider = mShowRateUsProvider;
    assert mGetRateUsMinutesProvider != null;
    this.mGetRateUsMinutesProvider = mGetRateUsMinutesProvider;
    assert mRateUsResponseProvider != null;
    this.mRateUsResponseProvider = mRateUsResponseProvider;
    assert mShowConnectPhoneNumberProvider != null;
    this.mShowConnectPhoneNumberProvider = mShowConnectPhoneNumberProvider;
    assert mRateUsTimeIntervalProvider != null;
    this.mRateUsTimeIntervalProvider = mRateUsTimeIntervalProvider;
  }

  @Override
  public void injectMembers(InAppNotificationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccount = mAccountProvider;
    instance.mBus = mBusProvider.get();
    instance.mRouter = mRouterProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // mShowRateUsPopup and mShowConnectPhoneNumber share the type Preference<Boolean>, and only the
    // provider order tells them apart.
    instance.mShowRateUsPopup = mShowRateUsProvider.get();
    instance.mGetRateUsMinutes = mGetRateUsMinutesProvider.get();
    instance.mRateUsResponse = mRateUsResponseProvider.get();
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
    instance.mRateUsTimeInterval = mRateUsTimeIntervalProvider.get();
  }

  /**
   * Takes its parameters in the constructor's order, which is all that tells the two Boolean
   * preference providers apart.
   */
  public static MembersInjector<InAppNotificationsFragment> create(
      Provider<Account> mAccountProvider,
      Provider<EventBus> mBusProvider,
      Provider<a_2> mRouterProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Preference<Boolean>> mShowRateUsProvider,
      Provider<Preference<Long>> mGetRateUsMinutesProvider,
      Provider<Preference<Integer>> mRateUsResponseProvider,
      Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider,
      Provider<Integer> mRateUsTimeIntervalProvider) {
    return new InAppNotificationsFragment_MembersInjector(
        mAccountProvider,
        mBusProvider,
        mRouterProvider,
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mShowRateUsProvider,
        mGetRateUsMinutesProvider,
        mRateUsResponseProvider,
        mShowConnectPhoneNumberProvider,
        mRateUsTimeIntervalProvider);
  }

  /**
   * Like injectMembers, this stores the Provider, not a resolved Account.
   */
  public static void injectMAccount(
      InAppNotificationsFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  /**
   * Each single-field injector calls get() once and does not check the instance, so a null
   * fragment fails with a plain NullPointerException instead of the message injectMembers uses.
   */
  public static void injectMBus(InAppNotificationsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMRouter(
      InAppNotificationsFragment instance, Provider<a_2> mRouterProvider) {
    instance.mRouter = mRouterProvider.get();
  }

  public static void injectMAppService(
      InAppNotificationsFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      InAppNotificationsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Sets the fragment's mShowRateUsPopup field, although the method name drops the "Popup" part.
   */
  public static void injectMShowRateUs(
      InAppNotificationsFragment instance,
      Provider<Preference<Boolean>> mShowRateUsProvider) {
    instance.mShowRateUsPopup = mShowRateUsProvider.get();
  }

  public static void injectMGetRateUsMinutes(
      InAppNotificationsFragment instance,
      Provider<Preference<Long>> mGetRateUsMinutesProvider) {
    instance.mGetRateUsMinutes = mGetRateUsMinutesProvider.get();
  }

  public static void injectMRateUsResponse(
      InAppNotificationsFragment instance,
      Provider<Preference<Integer>> mRateUsResponseProvider) {
    instance.mRateUsResponse = mRateUsResponseProvider.get();
  }

  public static void injectMShowConnectPhoneNumber(
      InAppNotificationsFragment instance,
      Provider<Preference<Boolean>> mShowConnectPhoneNumberProvider) {
    instance.mShowConnectPhoneNumber = mShowConnectPhoneNumberProvider.get();
  }

  /**
   * The Integer is unboxed later in TimeUnit.HOURS.toMillis inside onResume's filter, so a null
   * from this provider fails there rather than here.
   */
  public static void injectMRateUsTimeInterval(
      InAppNotificationsFragment instance, Provider<Integer> mRateUsTimeIntervalProvider) {
    instance.mRateUsTimeInterval = mRateUsTimeIntervalProvider.get();
  }
}
