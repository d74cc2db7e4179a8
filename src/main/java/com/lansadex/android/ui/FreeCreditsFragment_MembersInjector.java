/*
 * Copies dependencies from seven providers into a FreeCreditsFragment's fields. A component builds
 * it through create(), passing the providers in the parameter order shown, and then calls
 * injectMembers once per fragment. The static inject methods set one field at a time for callers
 * that need only that field. Two fields inherited from AbstractAuthorizedAccountFragment are set
 * through a cast, and the account and snackbar fields receive the provider objects themselves
 * rather than resolved values.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class FreeCreditsFragment_MembersInjector implements MembersInjector<FreeCreditsFragment> {
  private final Provider<a_2> routerProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<UserService> mUserServiceProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null provider is
   * stored and fails with a NullPointerException the first time its get() is called.
   */
  public FreeCreditsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {  
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  public static MembersInjector<FreeCreditsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Account> mAccountProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new FreeCreditsFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mBusProvider,
        mUserServiceProvider,
        routerProvider,
        mAccountProvider,
        mNoNetworkSnackbarProvider);
  }

  @Override
  public void injectMembers(FreeCreditsFragment instance) {
    // The null check comes first, so no provider's get() runs for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((AbstractAuthorizedAccountFragment) instance).mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler =
        mBackgroundSchedulerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.router = routerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Stores the provider, not an Account, so the fragment fetches the account itself each time it
    // calls get(); mNoNetworkSnackbar below and the static injectMAccount and
    // injectMNoNetworkSnackbar work the same way.
    instance.mAccount = mAccountProvider ;
    instance.mAppService = mAppServiceProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider ;
  }

  /**
   * Each static inject method sets a single field on an existing fragment and calls get() once at
   * call time, except where the provider itself is stored.
   */
  public static void injectMBus(FreeCreditsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUserService(
      FreeCreditsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectRouter(FreeCreditsFragment instance, Provider<a_2> routerProvider) {
    instance.router = routerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      FreeCreditsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMAccount(
      FreeCreditsFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider ;
  }

  public static void injectMAppService(
      FreeCreditsFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      FreeCreditsFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider ;
  }
}
