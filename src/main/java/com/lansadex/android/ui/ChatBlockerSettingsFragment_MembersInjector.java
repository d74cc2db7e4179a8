/*
 * Fills the injectable fields of a ChatBlockerSettingsFragment from six providers that are held
 * from construction on. A caller builds the injector through create or the constructor, then calls
 * injectMembers once per fragment instance, and each field gets the result of a fresh get() call
 * on its provider. The static inject methods each set a single field from a provider the caller
 * passes in, not from the stored ones.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChatBlockerSettingsFragment_MembersInjector implements MembersInjector<ChatBlockerSettingsFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<SettingsService> mSettingsServiceProvider;
  private final Provider<EventBus> mBusProvider;

  public ChatBlockerSettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<EventBus> mBusProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // here and first fails with a NullPointerException when injectMembers calls get() on it.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mSettingsServiceProvider != null;
    this.mSettingsServiceProvider = mSettingsServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ChatBlockerSettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<EventBus> mBusProvider) {  
      // Arguments pass straight through in the constructor's order, so both parameter lists must
      // stay in the same order.
      return new ChatBlockerSettingsFragment_MembersInjector(
      mAppServiceProvider,
      mBackgroundSchedulerProvider,
      mUserServiceProvider,
      mApiServiceProvider,
      mSettingsServiceProvider,
      mBusProvider);
  }

  @Override
  public void injectMembers(ChatBlockerSettingsFragment instance) {
    // Rejecting null up front gives a clear message instead of a NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The cast write just above reaches the field as declared in
    // AbstractAuthorizedAccountFragment, and this line writes the name as resolved from
    // ChatBlockerSettingsFragment. If the subclass declares no field of that name, both lines hit
    // the same field and the scheduler provider's get() runs twice.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mSettingsService = mSettingsServiceProvider.get();
    // The field named mLocalStore receives the EventBus provider's value, and injectMBus below
    // writes the same field.
    instance.mLocalStore = mBusProvider.get();
  }

  public static void injectMBackgroundScheduler(
      ChatBlockerSettingsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMUserService(
      ChatBlockerSettingsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      ChatBlockerSettingsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMSettingsService(
      ChatBlockerSettingsFragment instance, Provider<SettingsService> mSettingsServiceProvider) {
    instance.mSettingsService = mSettingsServiceProvider.get();
  }

  /**
   * Writes mLocalStore, the same field injectMembers fills from the bus provider, and does not
   * null-check instance.
   */
  public static void injectMBus(
      ChatBlockerSettingsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mLocalStore = mBusProvider.get();
  }
}
