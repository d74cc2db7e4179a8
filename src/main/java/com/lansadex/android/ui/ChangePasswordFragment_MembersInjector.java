/*
 * Dagger members injector for ChangePasswordFragment. It holds one Provider per injected field,
 * and injectMembers pulls a value from each provider and writes it into the fragment. The static
 * inject methods set a single field from a given provider.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mUserServiceProvider,
        mApiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A null instance fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mBackgroundScheduler is written twice. The cast targets the field declared in
    // AbstractAuthorizedAccountFragment, which the subclass's own field of the same name hides.
    // The later plain assignment sets the subclass field, and each write takes its own get() from
    // the same provider.
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment)instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMUserService(
      ChangePasswordFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      ChangePasswordFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      ChangePasswordFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
