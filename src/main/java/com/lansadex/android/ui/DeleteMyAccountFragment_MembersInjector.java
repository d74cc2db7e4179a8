/*
 * Dagger members injector that fills DeleteMyAccountFragment's injected fields from three
 * providers. injectMembers first sets the app service and scheduler fields seen through the base
 * type, then calls the static helpers that set the fields this fragment declares itself.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteMyAccountFragment_MembersInjector implements MembersInjector<DeleteMyAccountFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<ApiService> mApiServiceProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider fails at its
   * first get().
   */
  public DeleteMyAccountFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider) {  
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public void injectMembers(DeleteMyAccountFragment instance) {  
    // Injecting into a null fragment is rejected at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment does not declare mAppService, so this sets the inherited field; the cast on the
    // next line reaches the base-class scheduler field, which the fragment hides with its own
    // field of the same name.
    instance.mAppService = mAppServiceProvider.get();
      ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();

      // Sets the fragment's own scheduler field, separate from the base-class one above, with a
      // second call to get().
      injectMBackgroundScheduler(instance, mBackgroundSchedulerProvider);
      injectMApiService(instance, mApiServiceProvider);

  }

  public static MembersInjector<DeleteMyAccountFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<ApiService> mApiServiceProvider) {  
      return new DeleteMyAccountFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mApiServiceProvider);
  }

  public static void injectMBackgroundScheduler(DeleteMyAccountFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Stores the value the provider returns, not the provider.
   */
  public static void injectMApiService(DeleteMyAccountFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.apiService = mApiServiceProvider.get();
  }
}
