/*
 * Fills the three injected fields of ResetPasswordFragment from providers given at construction.
 * The ApiService and Scheduler are resolved with get() once, when injectMembers runs. The snackbar
 * field receives the provider itself, so the fragment calls get() each time it shows a snackbar.
 * The static helpers set one field each in the same way.
 */
package com.lansadex.android.ui;

import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {  
      return new ResetPasswordFragment_MembersInjector(mApiServiceProvider, mBackgroundSchedulerProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {  
    // A null target fails fast with an explicit message instead of a NullPointerException on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.mApiService = mApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider is stored rather than resolved, because the fragment's field is itself a
    // Provider<Snackbar>.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMApiService(ResetPasswordFragment instance, Provider<ApiService> mApiServiceProvider) {  
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(ResetPasswordFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {  
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMNoNetworkSnackbar(ResetPasswordFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
