/*
 * Copies dependencies from seven providers into a FreeVipFragment's fields, one provider per
 * field. A component gets the injector through create and calls injectMembers once the fragment
 * exists. The static inject methods fill single fields for callers that need only one. Most fields
 * receive the object returned by get(), but the account field receives the provider itself, so the
 * fragment resolves the account each time it asks for it.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.d.a.a_2;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.AtomicHolder;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class FreeVipFragment_MembersInjector implements MembersInjector<FreeVipFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<a_2> routerProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>
      mEmailClientsRequestProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  public FreeVipFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>
          mEmailClientsRequestProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // These assert checks run only when assertions are enabled. With them off, a null provider is
    // stored here and fails later, at its first get() call.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mEmailClientsRequestProvider != null;
    this.mEmailClientsRequestProvider = mEmailClientsRequestProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Only passes its arguments through to the constructor, in the same order, so the two parameter
   * lists must stay aligned.
   */
  public static MembersInjector<FreeVipFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>
          mEmailClientsRequestProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new FreeVipFragment_MembersInjector(
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mApiServiceProvider,
        routerProvider,
        mAccountProvider,
        mEmailClientsRequestProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(FreeVipFragment instance) {
    // Fails at once with a clear message rather than with a bare null dereference on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.router = routerProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider is stored, not an account, so each use in the fragment gets whatever account
    // the provider yields at that moment.
    instance.mAccount = mAccountProvider;
    instance.mEmailClientsRequest = mEmailClientsRequestProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static injector writes exactly one field and, unlike injectMembers, does not check
   * instance for null.
   */
  public static void injectMApiService(
      FreeVipFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectRouter(
      FreeVipFragment instance, Provider<a_2> routerProvider) {
    instance.router = routerProvider.get();
  }

  public static void injectMBackgroundScheduler(
      FreeVipFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMAccount(
      FreeVipFragment instance, Provider<Account> mAccountProvider) {
    // This matches injectMembers: the field keeps the provider itself rather than a resolved
    // account.
    instance.mAccount = mAccountProvider;
  }

  public static void injectMEmailClientsRequest(
      FreeVipFragment instance,
      Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>
          mEmailClientsRequestProvider) {
    instance.mEmailClientsRequest = mEmailClientsRequestProvider.get();
  }

  public static void injectMRefWatcher(
      FreeVipFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}
