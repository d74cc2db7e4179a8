/*
 * Gives the fragment shown after a photo upload its app service and background scheduler, each
 * resolved with get() from providers fixed at construction. Each call to injectMembers resolves
 * both providers afresh.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class VerifyProfileActivity_VerifyPhotoUploadedFragment_MembersInjector
    implements MembersInjector<VerifyProfileActivity.VerifyPhotoUploadedFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  public VerifyProfileActivity_VerifyPhotoUploadedFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider fails at
    // its first get().
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  public static MembersInjector<VerifyProfileActivity.VerifyPhotoUploadedFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    return new VerifyProfileActivity_VerifyPhotoUploadedFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider);
  }

  @Override
  public void injectMembers(VerifyProfileActivity.VerifyPhotoUploadedFragment instance) {
    // Throws before any field is written, so a null target never triggers provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The app service is assigned before the scheduler. Each value comes from its own provider,
    // and the two values do not depend on each other.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
