/*
 * Fills the fragment's injected fields from a fixed set of providers. The constructor, or the
 * equivalent create() factory, stores one provider per field. injectMembers then fills the fields
 * of a given fragment, which must not be null. Most fields get a value resolved by calling get()
 * at injection time. The snackbar and account fields instead receive the providers themselves, so
 * the fragment resolves them each time it calls get(). The static inject* methods each set one
 * field using the same rule.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.model.Photo;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

public final class MyGalleryFragment_MembersInjector implements MembersInjector<MyGalleryFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<CrashReportConfig> mCrashListenerProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<List<Photo>> photosProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled; otherwise the
   * arguments are stored unchecked.
   */
  public MyGalleryFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<List<Photo>> photosProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert photosProvider != null;
    this.photosProvider = photosProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Builds the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MyGalleryFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Account> mAccountProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<List<Photo>> photosProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new MyGalleryFragment_MembersInjector(
        mApiServiceProvider,
        mUserServiceProvider,
        mAppServiceProvider,
        mCrashListenerProvider,
        mBackgroundSchedulerProvider,
        mNoNetworkSnackbarProvider,
        mAccountProvider,
        mPicassoProvider,
        photosProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(MyGalleryFragment instance) {
    // An explicit check, so a null fragment fails with a clear message rather than on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // These two fields take the providers themselves, not values, so each get() in the fragment
    // performs a new lookup; a new Snackbar may be supplied on each use, depending on how the
    // provider is bound.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mAccount = mAccountProvider;
    instance.mPicasso = mPicassoProvider.get();
    // The fragment takes this list by reference and later changes it in place, so any other holder
    // of the same instance sees those changes.
    instance.photos = photosProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  public static void injectMApiService(
      MyGalleryFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMUserService(
      MyGalleryFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(
      MyGalleryFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMCrashListener(
      MyGalleryFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      MyGalleryFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Stores the provider itself, matching what injectMembers does for this field.
   */
  public static void injectMNoNetworkSnackbar(
      MyGalleryFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMAccount(
      MyGalleryFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMPicasso(
      MyGalleryFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectPhotos(
      MyGalleryFragment instance, Provider<List<Photo>> photosProvider) {
    instance.photos = photosProvider.get();
  }

  public static void injectMRefWatcher(
      MyGalleryFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
