/*
 * Fills the paper-data fragment's two fields, the app service and the background scheduler, by
 * calling get() on providers held from construction onward. Nothing is cached here, so each
 * injectMembers call asks both providers again.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class VerifyProfileActivity_VerifyPaperDataFragment_MembersInjector
    implements MembersInjector<VerifyProfileActivity.VerifyPaperDataFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  public VerifyProfileActivity_VerifyPaperDataFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    // These checks run only with assertions enabled. Without them, a null provider shows up later
    // as a NullPointerException during injection.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  public static MembersInjector<VerifyProfileActivity.VerifyPaperDataFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    return new VerifyProfileActivity_VerifyPaperDataFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider);
  }

  @Override
  public void injectMembers(VerifyProfileActivity.VerifyPaperDataFragment instance) {
    // A null fragment is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
