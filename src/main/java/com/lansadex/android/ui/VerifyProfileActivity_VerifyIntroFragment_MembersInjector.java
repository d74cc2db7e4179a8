/*
 * Fills the intro verification fragment's dependency fields from five providers that are held from
 * construction onward. injectMembers calls get() on four of the providers at injection time. It
 * stores the account provider itself, so the Account is resolved only when the fragment later
 * calls get() on it. The static inject methods each set one field the same way and can be called
 * without building an injector. create and the public constructor are two equivalent ways to
 * obtain one.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class VerifyProfileActivity_VerifyIntroFragment_MembersInjector
    implements MembersInjector<VerifyProfileActivity.VerifyIntroFragment> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
      mPhotoConfirmationRequestProvider;

  public VerifyProfileActivity_VerifyIntroFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException at its first use in injectMembers.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mPhotoConfirmationRequestProvider != null;
    this.mPhotoConfirmationRequestProvider = mPhotoConfirmationRequestProvider;
  }

  public static MembersInjector<VerifyProfileActivity.VerifyIntroFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider) {
    return new VerifyProfileActivity_VerifyIntroFragment_MembersInjector(
        mApiServiceProvider,
        mAppServiceProvider,
        mAccountProvider,
        mBackgroundSchedulerProvider,
        mPhotoConfirmationRequestProvider);
  }

  @Override
  public void injectMembers(VerifyProfileActivity.VerifyIntroFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so nothing is resolved
    // for a call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection. Whether two injections receive the same object
    // depends on how that provider is bound, not on this class.
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    // The provider is stored rather than an Account, so the account is looked up only when the
    // fragment calls get() on it.
    instance.mAccount = mAccountProvider;
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The holder has the same type as the one given to the upload-photo fragment, so both
    // fragments receive one shared holder only if its binding returns the same instance.
    instance.mPhotoConfirmationRequest = mPhotoConfirmationRequestProvider.get();
  }

  /**
   * Sets only this field and does not check the fragment for null; a null instance ends in a
   * NullPointerException.
   */
  public static void injectMApiService(
      VerifyProfileActivity.VerifyIntroFragment instance,
      Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(
      VerifyProfileActivity.VerifyIntroFragment instance,
      Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  /**
   * As in injectMembers, the fragment receives the provider itself rather than a resolved Account.
   */
  public static void injectMAccount(
      VerifyProfileActivity.VerifyIntroFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMBackgroundScheduler(
      VerifyProfileActivity.VerifyIntroFragment instance,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMPhotoConfirmationRequest(
      VerifyProfileActivity.VerifyIntroFragment instance,
      Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
          mPhotoConfirmationRequestProvider) {
    instance.mPhotoConfirmationRequest = mPhotoConfirmationRequestProvider.get();
  }
}
