/*
 * Dagger members injector for AccountSettingsFragment that takes one value from each provider into
 * its injected fields. The superclass's mBackgroundScheduler is also filled from the same
 * provider.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<UserService> mUserServiceProvider;

  public AccountSettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider, 
      Provider<Scheduler> mBackgroundSchedulerProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<UserService> mUserServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at its get() call.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AccountSettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider, 
      Provider<Scheduler> mBackgroundSchedulerProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<UserService> mUserServiceProvider) {  return new AccountSettingsFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    // Injecting into null is rejected at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Static helpers that set a single field, leaving all the others alone.
   */
  public static void injectMBus(AccountSettingsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUserService(AccountSettingsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(AccountSettingsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
