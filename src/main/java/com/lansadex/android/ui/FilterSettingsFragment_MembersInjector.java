/*
 * Dagger members injector that fills FilterSettingsFragment's injected fields from four providers.
 * injectMembers first sets the superclass's service and scheduler fields and then this class's
 * four fields, calling get() once for each field. Each static inject method sets a single subclass
 * field.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class FilterSettingsFragment_MembersInjector implements MembersInjector<FilterSettingsFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Each assert runs only when assertions are enabled; otherwise a null provider is accepted here.
   */
  public FilterSettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider) {
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(FilterSettingsFragment instance) {
    // Gives a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // the superclass declares fields of the same names, hidden by this class
    ((AbstractAuthorizedAccountFragment) instance).mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Each field gets its own get() call, so with unscoped bindings the superclass and subclass
    // fields need not hold the same object.
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Builds the same injector as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FilterSettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider) {
    return new FilterSettingsFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider, mUserServiceProvider, mApiServiceProvider);
  }

  /**
   * Sets only the subclass field, not the superclass field of the same name.
   */
  public static void injectMUserService(
      FilterSettingsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      FilterSettingsFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMApiService(
      FilterSettingsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      FilterSettingsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
