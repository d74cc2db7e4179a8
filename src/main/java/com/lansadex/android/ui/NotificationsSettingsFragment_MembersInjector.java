/*
 * Copies dependencies from six providers into a NotificationsSettingsFragment. The providers are
 * stored once, by the constructor or by create. injectMembers then calls get() on each provider at
 * injection time and assigns the result to the fragment. Each static inject method does the same
 * for a single field, and nothing is cached between calls.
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

public final class NotificationsSettingsFragment_MembersInjector 
    implements MembersInjector<NotificationsSettingsFragment> {

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<SettingsService> mSettingsServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<EventBus> mBusProvider;

  public NotificationsSettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mBusProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException once injectMembers calls get() on it.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;  
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;  
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;  
    assert mSettingsServiceProvider != null;
    this.mSettingsServiceProvider = mSettingsServiceProvider;  
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<SettingsService> mSettingsServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mBusProvider) {  
    return new NotificationsSettingsFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mUserServiceProvider, mSettingsServiceProvider, mApiServiceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // With the cast assignment above, the scheduler is written twice from two separate get()
    // calls. If NotificationsSettingsFragment declares its own mBackgroundScheduler, the two
    // writes fill different fields; otherwise the second overwrites the first.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.userService = mUserServiceProvider.get();
    // Providers and fields are paired as written, not by name: the SettingsService goes into
    // notificationsSettingsService, the ApiService into profileService and the EventBus into
    // settingsFormData. The static inject methods below use the same pairing.
    instance.notificationsSettingsService = mSettingsServiceProvider.get();
    instance.profileService = mApiServiceProvider.get();
    instance.settingsFormData = mBusProvider.get();
  }

  public static void injectMBackgroundScheduler(NotificationsSettingsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMUserService(NotificationsSettingsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.userService = mUserServiceProvider.get();
  }

  public static void injectMSettingsService(NotificationsSettingsFragment instance, Provider<SettingsService> mSettingsServiceProvider) {
    instance.notificationsSettingsService = mSettingsServiceProvider.get();
  }

  public static void injectMApiService(NotificationsSettingsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.profileService = mApiServiceProvider.get();
  }

  public static void injectMBus(NotificationsSettingsFragment instance, Provider<EventBus> mBusProvider) {
    instance.settingsFormData = mBusProvider.get();
  }
}
