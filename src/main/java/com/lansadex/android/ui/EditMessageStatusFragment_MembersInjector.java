/*
 * Dagger members injector that fills EditMessageStatusFragment's injected fields from five
 * providers. injectMembers first sets the app service and scheduler fields as declared on
 * AbstractAuthorizedAccountFragment. The static helpers then set the fields that the fragment
 * declares itself, which hide those base fields under the same names. The account and snackbar
 * providers are stored as providers, so the fragment resolves them each time it calls get().
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class EditMessageStatusFragment_MembersInjector implements MembersInjector<EditMessageStatusFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider fails at its
   * first get().
   */
  public EditMessageStatusFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider, Provider<Account> mAccountProvider, Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  @Override
  public void injectMembers(EditMessageStatusFragment instance) {  
    // Injecting into a null fragment is rejected at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((AbstractAuthorizedAccountFragment) instance).mAppService = mAppServiceProvider.get();
      ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();

      // The helpers run after the base-class assignments, so the app service and scheduler
      // providers are asked a second time here for the fragment's own fields.
      injectMUserService(instance, mUserServiceProvider);
      injectMAppService(instance, mAppServiceProvider);
      injectMAccount(instance, mAccountProvider);
      injectMBackgroundScheduler(instance, mBackgroundSchedulerProvider);
      injectMNoNetworkSnackbar(instance, mNoNetworkSnackbarProvider);

  }

  public static MembersInjector<EditMessageStatusFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider, Provider<Account> mAccountProvider, Provider<Snackbar> mNoNetworkSnackbarProvider) {  
      return new EditMessageStatusFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mUserServiceProvider, mAccountProvider, mNoNetworkSnackbarProvider);
  }

  public static void injectMUserService(EditMessageStatusFragment instance, Provider<UserService> mUserServiceProvider) {
    // Stores the value the provider returns, not the provider.
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMAppService(EditMessageStatusFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  /**
   * Stores the provider itself, not an account; the fragment calls get() wherever it needs the
   * account.
   */
  public static void injectMAccount(EditMessageStatusFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMBackgroundScheduler(EditMessageStatusFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    // Sets the scheduler field the fragment declares, not the base-class one assigned in
    // injectMembers.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMNoNetworkSnackbar(EditMessageStatusFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // Stores the provider, so a snackbar is obtained only when the fragment calls get() on a
    // network error.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
