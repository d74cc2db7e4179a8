/*
 * Injects VipFragment's two fields, an AppServiceApi and a background Scheduler, by calling get()
 * on providers stored when the injector is built. create is a static shortcut for the constructor.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  public VipFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
    // The asserts act only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  public static MembersInjector<VipFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
    return new VipFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider);
  }

  @Override
  public void injectMembers(VipFragment instance) {
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
