/*
 * Dagger members injector for SettingsFragment: it holds one Provider per field, and injectMembers
 * writes each resolved value into the fragment, including the scheduler field as declared on
 * AbstractAuthorizedAccountFragment. The static inject methods set one field each for callers that
 * inject fields individually; none of them sets mAppService. In both paths the account is handed
 * over as its Provider, so the fragment resolves it on use.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<AtomicHolder<Observable<Boolean>>>
      mDeauthorizeObservableProvider;

  private final Provider<Account> mAccountProvider;

  public SettingsFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AtomicHolder<Observable<Boolean>>> mDeauthorizeObservableProvider,
      Provider<Account> mAccountProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mDeauthorizeObservableProvider != null;
    this.mDeauthorizeObservableProvider = mDeauthorizeObservableProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<AtomicHolder<Observable<Boolean>>> mDeauthorizeObservableProvider,
      Provider<Account> mAccountProvider) {
    return new SettingsFragment_MembersInjector(mAppServiceProvider,
        mBackgroundSchedulerProvider, mUserServiceProvider,
        mDeauthorizeObservableProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fails here with an explicit message rather than with a NullPointerException from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mDeauthorizeObservable = mDeauthorizeObservableProvider.get();
    // mBackgroundScheduler is written twice: the cast write above reaches the field as declared in
    // AbstractAuthorizedAccountFragment, and this one the field seen from SettingsFragment, with
    // the provider resolved for each.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // Stores the Provider itself, matching the type of SettingsFragment.mAccount; the account is
    // looked up when the fragment calls get().
    instance.mAccount = mAccountProvider;
  }

  public static void injectMUserService(SettingsFragment instance,
      Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMDeauthorizeObservable(SettingsFragment instance,
      Provider<AtomicHolder<Observable<Boolean>>> mDeauthorizeObservableProvider) {
    instance.mDeauthorizeObservable = mDeauthorizeObservableProvider.get();
  }

  public static void injectMBackgroundScheduler(SettingsFragment instance,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMAccount(SettingsFragment instance,
      Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }
}
