/*
 * Fills a PaymentsSettingsFragment's injected fields from fourteen providers passed to the
 * constructor or to create. injectMembers writes all of them in one pass, and each static inject
 * method writes a single field. Most fields receive a value fetched with get() at injection time.
 * mAccount and mNoNetworkSnackbar instead receive the provider itself, so the fragment obtains an
 * account or a snackbar each time it needs one.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class PaymentsSettingsFragment_MembersInjector 
    implements MembersInjector<PaymentsSettingsFragment> {

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<AtomicHolder<Observable<MaskedProfile>>> mPaymentsRequestProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<SettingsService> mSettingsServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<PurchaseService> mGoogleBillingServiceProvider;

  private final Provider<ProductService> mPosBillingServiceProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<BillingApi.BillingSource> defaultPaymentMethodProvider;

  public PaymentsSettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Observable<MaskedProfile>>> mPaymentsRequestProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<PurchaseService> mGoogleBillingServiceProvider,
      Provider<ProductService> mPosBillingServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {  
    // These null checks only run with assertions enabled; otherwise a null provider is kept and
    // fails later when get() is called on it.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;  
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;  
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;  
    assert mPaymentsRequestProvider != null;
    this.mPaymentsRequestProvider = mPaymentsRequestProvider;  
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;  
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;  
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;  
    assert mSettingsServiceProvider != null;
    this.mSettingsServiceProvider = mSettingsServiceProvider;  
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mGoogleBillingServiceProvider != null;
    this.mGoogleBillingServiceProvider = mGoogleBillingServiceProvider;  
    assert mPosBillingServiceProvider != null;
    this.mPosBillingServiceProvider = mPosBillingServiceProvider;  
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;  
    assert defaultPaymentMethodProvider != null;
    this.defaultPaymentMethodProvider = defaultPaymentMethodProvider;
  }

  public static MembersInjector<PaymentsSettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Observable<MaskedProfile>>> mPaymentsRequestProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<PurchaseService> mGoogleBillingServiceProvider,
      Provider<ProductService> mPosBillingServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {  
    // Only forwards its arguments to the constructor, returned as the MembersInjector interface
    // type.
    return new PaymentsSettingsFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mAccountProvider, mPaymentsRequestProvider, mRefWatcherProvider, mNoNetworkSnackbarProvider, mUserServiceProvider, mSettingsServiceProvider, mApiServiceProvider, mBusProvider, mGoogleBillingServiceProvider, mPosBillingServiceProvider, mCrashListenerProvider, defaultPaymentMethodProvider);
  }

  @Override
  public void injectMembers(PaymentsSettingsFragment instance) {
    // Rejects a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PaymentsSettingsFragment does not declare mAppService, so this writes the field it inherits.
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // PaymentsSettingsFragment declares its own mBackgroundScheduler, which hides the base class
    // field. The cast assignment above fills AbstractAuthorizedAccountFragment's copy and this
    // line fills the fragment's own. They come from two separate get() calls, so they can differ
    // if the provider returns a new scheduler per call.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider is stored, not an Account. onActivityCreated and getPaymentData call
    // mAccount.get() at each use and get whatever account the provider yields then.
    instance.mAccount = mAccountProvider;
    // The fragment reads this holder to reuse an unfinished profile request and empties it when a
    // load ends.
    instance.mPaymentsRequest = mPaymentsRequestProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
    // Also stored as a provider; the fragment calls get() on each network error instead of keeping
    // one Snackbar from injection time.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider ;
    instance.mUserService = mUserServiceProvider.get();
    instance.mSettingsService = mSettingsServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mGoogleBillingService = mGoogleBillingServiceProvider.get();
    instance.mPosBillingService = mPosBillingServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.defaultPaymentMethod = defaultPaymentMethodProvider.get();
  }

  /**
   * Unlike injectMembers, this writes only the field seen through PaymentsSettingsFragment and
   * leaves the base class's mBackgroundScheduler unchanged.
   */
  public static void injectMBackgroundScheduler(PaymentsSettingsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Stores the provider rather than an Account, as injectMembers does.
   */
  public static void injectMAccount(PaymentsSettingsFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMPaymentsRequest(PaymentsSettingsFragment instance, Provider<AtomicHolder<Observable<MaskedProfile>>> mPaymentsRequestProvider) {
    instance.mPaymentsRequest = mPaymentsRequestProvider.get();
  }

  public static void injectMRefWatcher(PaymentsSettingsFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Stores the provider itself, matching injectMembers.
   */
  public static void injectMNoNetworkSnackbar(PaymentsSettingsFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider ;
  }

  /**
   * This and the helpers below each set one field from a single get() call. They do not null-check
   * instance, so a null instance throws NullPointerException on the field write.
   */
  public static void injectMUserService(PaymentsSettingsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMSettingsService(PaymentsSettingsFragment instance, Provider<SettingsService> mSettingsServiceProvider) {
    instance.mSettingsService = mSettingsServiceProvider.get();
  }

  public static void injectMApiService(PaymentsSettingsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBus(PaymentsSettingsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMGoogleBillingService(PaymentsSettingsFragment instance, Provider<PurchaseService> mGoogleBillingServiceProvider) {
    instance.mGoogleBillingService = mGoogleBillingServiceProvider.get();
  }

  public static void injectMPosBillingService(PaymentsSettingsFragment instance, Provider<ProductService> mPosBillingServiceProvider) {
    instance.mPosBillingService = mPosBillingServiceProvider.get();
  }

  public static void injectMCrashListener(PaymentsSettingsFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectDefaultPaymentMethod(PaymentsSettingsFragment instance, Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {
    instance.defaultPaymentMethod = defaultPaymentMethodProvider.get();
  }
}
