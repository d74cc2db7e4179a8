/*
 * Dagger MembersInjector for CheckoutCreditCardFragment. injectMembers fills four fields from the
 * Providers given to the constructor or create. The two static methods each set a single field
 * from a Provider passed in with the call.
 */
package com.lansadex.android.ui;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class CheckoutCreditCardFragment_MembersInjector implements MembersInjector<CheckoutCreditCardFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<EventBus> mBusProvider;

  /**
   * Each assert rejects a null Provider only when assertions are enabled.
   */
  public CheckoutCreditCardFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider, Provider<EventBus> mBusProvider) {
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<CheckoutCreditCardFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider, Provider<EventBus> mBusProvider) {
    return new CheckoutCreditCardFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mApiServiceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(CheckoutCreditCardFragment instance) {
    // A null fragment is rejected before any Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mAppService and mBackgroundScheduler are not declared in CheckoutCreditCardFragment itself,
    // so these writes land in fields it inherits.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only mApiService, calling get on the given Provider each time. The other fields are left
   * untouched, and a null instance throws NullPointerException on the write.
   */
  public static void injectMApiService(CheckoutCreditCardFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBus(CheckoutCreditCardFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
