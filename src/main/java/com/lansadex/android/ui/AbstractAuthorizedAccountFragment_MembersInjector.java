/*
 * Dagger member injector that fills the fragment's two @Inject fields from their providers.
 * injectMembers sets both fields. The static injectMAppService and injectMBackgroundScheduler
 * methods each set one field from a given provider.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class AbstractAuthorizedAccountFragment_MembersInjector implements MembersInjector<AbstractAuthorizedAccountFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  public AbstractAuthorizedAccountFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
    // These asserts are checked only when assertions are enabled. Otherwise a null provider
    // surfaces later as an exception from get().
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;  
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  @Override
  public void injectMembers(AbstractAuthorizedAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value is resolved once, when the fragment is injected.
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static MembersInjector<AbstractAuthorizedAccountFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
    return new AbstractAuthorizedAccountFragment_MembersInjector(
        mAppServiceProvider, 
        mBackgroundSchedulerProvider);
  }

  /**
   * Skips the null check that injectMembers performs, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMAppService(AbstractAuthorizedAccountFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(AbstractAuthorizedAccountFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
