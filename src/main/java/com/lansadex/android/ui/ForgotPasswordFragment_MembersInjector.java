/*
 * Fills the three dependency fields of a ForgotPasswordFragment from javax.inject providers, as a
 * Dagger MembersInjector. create keeps the providers. injectMembers writes the API service and the
 * background scheduler from their get() results, and stores the snackbar provider itself, matching
 * that field's Provider type.
 */
package com.lansadex.android.ui;

import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // These checks run only with Java assertions enabled. Otherwise a null service or scheduler
    // provider fails later at get() in injectMembers, and a null snackbar provider is copied as
    // is.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        mApiServiceProvider, mBackgroundSchedulerProvider, mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider is stored without being called, so the fragment builds a snackbar only when its
    // error handler meets a NetworkException.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectMApiService(
      ForgotPasswordFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      ForgotPasswordFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  /**
   * Stores the given provider directly, like the matching line of injectMembers.
   */
  public static void injectMNoNetworkSnackbar(
      ForgotPasswordFragment instance,
      Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }
}
