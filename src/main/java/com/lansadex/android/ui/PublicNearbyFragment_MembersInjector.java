/*
 * A Dagger MembersInjector for PublicNearbyFragment that holds one Provider for each injected
 * field of the fragment. injectMembers fills every field at once from its provider. Each static
 * inject method sets one field from a provider passed in. Every field gets the provider's get()
 * result at injection time except the snackbar field, which receives the provider itself, so the
 * fragment gets a Snackbar only when it calls get().
 */
package com.lansadex.android.ui;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Scheduler;

public final class PublicNearbyFragment_MembersInjector implements MembersInjector<PublicNearbyFragment> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read on every
   * injectMembers call.
   */
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<LocationSource> locationServiceProvider;
  private final Provider<Toolbar> mToolbarProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<? extends Picasso> mPicassoProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  /**
   * Each provider is checked by an assert, which runs only when assertions are enabled, before it
   * is stored.
   */
  public PublicNearbyFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<LocationSource> locationServiceProvider,
      Provider<Toolbar> mToolbarProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<? extends Picasso> mPicassoProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert mToolbarProvider != null;
    this.mToolbarProvider = mToolbarProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments must come in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<PublicNearbyFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<LocationSource> locationServiceProvider,
      Provider<Toolbar> mToolbarProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<? extends Picasso> mPicassoProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new PublicNearbyFragment_MembersInjector(mApiServiceProvider, mAppServiceProvider, mCrashListenerProvider, mBackgroundSchedulerProvider, locationServiceProvider, mToolbarProvider, mNoNetworkSnackbarProvider, mPicassoProvider, mRefWatcherProvider);
  }

  @Override
  public void injectMembers(PublicNearbyFragment instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.locationService = locationServiceProvider.get();
    // The toolbar is resolved once here; the fragment later clears this reference in
    // onDestroyView.
    instance.mToolbar = mToolbarProvider.get();
    // Unlike the other fields, this one receives the provider itself to match the fragment's
    // Provider<Snackbar> field.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Sets only the ApiService field, calling get() on the given provider at call time.
   */
  public static void injectMApiService(
      PublicNearbyFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(
      PublicNearbyFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      PublicNearbyFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      PublicNearbyFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectLocationService(
      PublicNearbyFragment instance, Provider<LocationSource> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectMToolbar(
      PublicNearbyFragment instance, Provider<Toolbar> mToolbarProvider) {
    instance.mToolbar = mToolbarProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      PublicNearbyFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // Passes the provider through unchanged, as injectMembers does.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMPicasso(
      PublicNearbyFragment instance, Provider<? extends Picasso> mPicassoProvider) {
    // The wildcard provider still yields a Picasso, so its result is assignable to the field.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMRefWatcher(
      PublicNearbyFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
