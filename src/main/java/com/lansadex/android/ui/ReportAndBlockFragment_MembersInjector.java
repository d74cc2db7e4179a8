/*
 * Implements Dagger's MembersInjector for ReportAndBlockFragment, filling its injected fields from
 * four providers. create wraps the constructor, injectMembers sets every field in one pass, and
 * the static inject helpers each set a single field from a given provider.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReportAndBlockFragment_MembersInjector implements MembersInjector<ReportAndBlockFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * The parameters come in a different order from the fields (scheduler second). create passes
   * them through in this same order, so callers must match it.
   */
  public ReportAndBlockFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider, Provider<Picasso> mPicassoProvider) {  
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  public static MembersInjector<ReportAndBlockFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider, Provider<Picasso> mPicassoProvider) {  
      return new ReportAndBlockFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mApiServiceProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(ReportAndBlockFragment instance) {  
    // A null instance fails immediately with a clear message instead of failing later on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    // The superclass declares its own mBackgroundScheduler, hidden by this class's field
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Each get() call is separate, so whether both scheduler fields hold the same object depends
    // on the provider's scope.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }
  
  /**
   * These helpers set only the named field, with no null check on the instance.
   */
  public static void injectMBackgroundScheduler(ReportAndBlockFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {  
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMApiService(ReportAndBlockFragment instance, Provider<ApiService> mApiServiceProvider) {  
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMPicasso(ReportAndBlockFragment instance, Provider<Picasso> mPicassoProvider) {  
    instance.mPicasso = mPicassoProvider.get();
  }
}
