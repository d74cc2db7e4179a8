/*
 * Injects the upload-photo fragment from seven providers. One of them, the background scheduler,
 * is written to two fields of the same name: one declared in AbstractAuthorizedAccountFragment and
 * one on the fragment's own type. injectMembers resolves five providers with get(). It hands over
 * the account and no-network snackbar providers unresolved, so those values are produced only when
 * the fragment asks for them. The static injectMBackgroundScheduler reaches only the field seen
 * through the fragment's type, so in this injector the superclass copy is set only by
 * injectMembers.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.AtomicHolder;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class VerifyProfileActivity_VerifyUploadPhotoFragment_MembersInjector
    implements MembersInjector<VerifyProfileActivity.VerifyUploadPhotoFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
      mPhotoConfirmationRequestProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  public VerifyProfileActivity_VerifyUploadPhotoFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // Each check runs only with assertions enabled. Without them, a null provider is kept and
    // fails when injectMembers first uses it.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mPhotoConfirmationRequestProvider != null;
    this.mPhotoConfirmationRequestProvider = mPhotoConfirmationRequestProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  public static MembersInjector<VerifyProfileActivity.VerifyUploadPhotoFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new VerifyProfileActivity_VerifyUploadPhotoFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mAccountProvider,
        mApiServiceProvider,
        mPhotoConfirmationRequestProvider,
        mNoNetworkSnackbarProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(VerifyProfileActivity.VerifyUploadPhotoFragment instance) {
    // The null check comes before the first provider lookup, so a null target causes no side
    // effects in any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    // The superclass field of the same name is injected separately.
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler =
        mBackgroundSchedulerProvider.get();
    // A second get() fills the fragment's own field. Unless the scheduler binding returns a shared
    // instance, the superclass field and this one can hold different Scheduler objects.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The fragment keeps the account provider itself and resolves the Account later.
    instance.mAccount = mAccountProvider;
    instance.mApiService = mApiServiceProvider.get();
    instance.mPhotoConfirmationRequest = mPhotoConfirmationRequestProvider.get();
    // Storing the provider means no Snackbar is obtained during injection; the fragment gets one
    // by calling get().
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    // The RefWatcher is resolved once here and kept for the fragment's lifetime, unless something
    // later reassigns the field.
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Writes only the field visible through the fragment's type, so the same-named field in
   * AbstractAuthorizedAccountFragment keeps its old value.
   */
  public static void injectMBackgroundScheduler(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMAccount(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMApiService(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance,
      Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMPhotoConfirmationRequest(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider) {
    instance.mPhotoConfirmationRequest = mPhotoConfirmationRequestProvider.get();
  }

  /**
   * Like injectMembers, this passes the snackbar provider itself and leaves creating the Snackbar
   * to the fragment.
   */
  public static void injectMNoNetworkSnackbar(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMRefWatcher(
      VerifyProfileActivity.VerifyUploadPhotoFragment instance,
      Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
