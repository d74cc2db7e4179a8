/*
 * Copies dependencies from eight Dagger providers into the fields of a GalleryFragment. The
 * constructor, reached through create, captures the providers once. injectMembers then fills every
 * field of one fragment in a fixed order, while each static inject method sets a single field from
 * a provider passed in at the call. Six fields receive a value from get(), but mAccount and
 * mNoNetworkSnackbar receive the provider object itself, so those two fragment fields hold
 * providers rather than resolved values.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Scheduler;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * Each assert is checked only when Java assertions are enabled. Otherwise a null provider is
   * stored as is and fails only when injectMembers later calls get() on it, or, for the account
   * and snackbar providers, is handed to the fragment unchanged.
   */
  public GalleryFragment_MembersInjector(Provider<ApiService> aApiServiceProvider, Provider<AppServiceApi> aAppServiceProvider, Provider<CrashReportConfig> aCrashListenerProvider, Provider<Account> aAccountProvider, Provider<Picasso> aPicassoProvider, Provider<RefWatcher> aRefWatcherProvider, Provider<Snackbar> aNoNetworkSnackbarProvider, Provider<Scheduler> aBackgroundSchedulerProvider) {  
    assert aApiServiceProvider != null;
    mApiServiceProvider = aApiServiceProvider;
    assert aAppServiceProvider != null;
    mAppServiceProvider = aAppServiceProvider;
    assert aCrashListenerProvider != null;
    mCrashListenerProvider = aCrashListenerProvider;
    assert aAccountProvider != null;
    mAccountProvider = aAccountProvider;
    assert aPicassoProvider != null;
    mPicassoProvider = aPicassoProvider;
    assert aRefWatcherProvider != null;
    mRefWatcherProvider = aRefWatcherProvider;
    assert aNoNetworkSnackbarProvider != null;
    mNoNetworkSnackbarProvider = aNoNetworkSnackbarProvider;
    assert aBackgroundSchedulerProvider != null;
    mBackgroundSchedulerProvider = aBackgroundSchedulerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so callers hold the result as a plain
   * MembersInjector.
   */
  public static MembersInjector<GalleryFragment> create(Provider<ApiService> aApiServiceProvider, Provider<AppServiceApi> aAppServiceProvider, Provider<CrashReportConfig> aCrashListenerProvider, Provider<Account> aAccountProvider, Provider<Picasso> aPicassoProvider, Provider<RefWatcher> aRefWatcherProvider, Provider<Snackbar> aNoNetworkSnackbarProvider, Provider<Scheduler> aBackgroundSchedulerProvider) {  
      return new GalleryFragment_MembersInjector(aApiServiceProvider, aAppServiceProvider, aCrashListenerProvider, aAccountProvider, aPicassoProvider, aRefWatcherProvider, aNoNetworkSnackbarProvider, aBackgroundSchedulerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    // Assigns the provider, not an Account obtained from it; the snackbar assignment below works
    // the same way.
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Unlike injectMembers, these per-field helpers do not check the fragment for null, so a null
   * instance raises a NullPointerException at the field write.
   */
  public static void injectMApiService(GalleryFragment instance, Provider<ApiService> aApiServiceProvider) {  
    instance.mApiService = aApiServiceProvider.get();
  }

  public static void injectMAppService(GalleryFragment instance, Provider<AppServiceApi> aAppServiceProvider) {  
    instance.mAppService = aAppServiceProvider.get();
  }

  public static void injectMCrashListener(GalleryFragment instance, Provider<CrashReportConfig> aCrashListenerProvider) {  
    instance.mCrashListener = aCrashListenerProvider.get();
  }

  public static void injectMAccount(GalleryFragment instance, Provider<Account> aAccountProvider) {  
    instance.mAccount = aAccountProvider;
  }

  public static void injectMPicasso(GalleryFragment instance, Provider<Picasso> aPicassoProvider) {  
    instance.mPicasso = aPicassoProvider.get();
  }

  public static void injectMRefWatcher(GalleryFragment instance, Provider<RefWatcher> aRefWatcherProvider) {  
    instance.mRefWatcher = aRefWatcherProvider.get();
  }

  public static void injectMNoNetworkSnackbar(GalleryFragment instance, Provider<Snackbar> aNoNetworkSnackbarProvider) {  
    instance.mNoNetworkSnackbar = aNoNetworkSnackbarProvider;
  }

  public static void injectMBackgroundScheduler(GalleryFragment instance, Provider<Scheduler> aBackgroundSchedulerProvider) {  
    instance.mBackgroundScheduler = aBackgroundSchedulerProvider.get();
  }
}
