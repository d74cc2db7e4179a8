/*
 * Fills the injectable fields of a PurchaseProductFragment from ten providers captured when the
 * injector is built. The constructor and create only store the providers, and nothing is resolved
 * until injectMembers runs. injectMembers calls get() on eight of them and writes each result
 * straight into a fragment field. The account and no-network snackbar fields receive the provider
 * object itself, so the fragment resolves those on demand. The static inject methods each do one
 * of the same field writes with a caller-supplied provider, following the same value-or-provider
 * rule.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchaseProductFragment_MembersInjector implements MembersInjector<PurchaseProductFragment> {
  /**
   * The ten providers are final and set once, and the injector keeps providers rather than values,
   * so every injectMembers call asks each one again; whether that yields a fresh object or a
   * shared one is up to the provider.
   */
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<PurchaseService> mGoogleBillingServiceProvider;
  private final Provider<ProductService> mPosBillingServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<BillingApi.BillingSource> defaultPaymentMethodProvider;

  public PurchaseProductFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<EventBus> mBusProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> userServiceProvider,
      Provider<PurchaseService> mGoogleBillingServiceProvider,
      Provider<ProductService> mPosBillingServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {  
    // An assert only runs when the runtime enables assertions. Otherwise a null provider is stored
    // silently and shows up later, either as a NullPointerException on get() in injectMembers or
    // as a null handed to the fragment for the account and snackbar fields.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert mGoogleBillingServiceProvider != null;
    this.mGoogleBillingServiceProvider = mGoogleBillingServiceProvider;
    assert mPosBillingServiceProvider != null;
    this.mPosBillingServiceProvider = mPosBillingServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert defaultPaymentMethodProvider != null;
    this.defaultPaymentMethodProvider = defaultPaymentMethodProvider;
  }

  /**
   * Every parameter here has a distinct type, so passing providers to create in the wrong order
   * fails to compile rather than landing in the wrong field.
   */
  public static MembersInjector<PurchaseProductFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<EventBus> mBusProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> userServiceProvider,
      Provider<PurchaseService> mGoogleBillingServiceProvider,
      Provider<ProductService> mPosBillingServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {  
    return new PurchaseProductFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mAccountProvider,
        mBusProvider,
        mNoNetworkSnackbarProvider,
        userServiceProvider,
        mGoogleBillingServiceProvider,
        mPosBillingServiceProvider,
        mCrashListenerProvider,
        defaultPaymentMethodProvider);
  }

  @Override
  public void injectMembers(PurchaseProductFragment instance) {
    // The check runs before any write, so a null target fails before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes happen in this order with one get() each; if a provider throws partway, the fields
    // above already hold new values and the ones below keep whatever they had.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider itself is stored, not its value, so the fragment gets the account current when
    // it calls get() rather than the one current at injection.
    instance.mAccount = mAccountProvider;
    instance.mBus = mBusProvider.get();
    // As with the account field, the snackbar is obtained only when the fragment calls get() on
    // this provider.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.userService = userServiceProvider.get();
    instance.mGoogleBillingService = mGoogleBillingServiceProvider.get();
    instance.mPosBillingService = mPosBillingServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.defaultPaymentMethod = defaultPaymentMethodProvider.get();
  }

  /**
   * The static helpers write one field each without an injector instance and without a null check,
   * so a null instance fails with a NullPointerException on the field write.
   */
  public static void injectMAccount(
      PurchaseProductFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMBus(
      PurchaseProductFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      PurchaseProductFragment instance,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectUserService(
      PurchaseProductFragment instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectMGoogleBillingService(
      PurchaseProductFragment instance,
      Provider<PurchaseService> mGoogleBillingServiceProvider) {
    instance.mGoogleBillingService = mGoogleBillingServiceProvider.get();
  }

  public static void injectMPosBillingService(
      PurchaseProductFragment instance,
      Provider<ProductService> mPosBillingServiceProvider) {
    instance.mPosBillingService = mPosBillingServiceProvider.get();
  }

  public static void injectMCrashListener(
      PurchaseProductFragment instance,
      Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectDefaultPaymentMethod(
      PurchaseProductFragment instance,
      Provider<BillingApi.BillingSource> defaultPaymentMethodProvider) {
    instance.defaultPaymentMethod = defaultPaymentMethodProvider.get();
  }
}
