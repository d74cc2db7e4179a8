/*
 * Dagger members injector that fills the four injected fields of MyProfileTabsFragment from the
 * providers given at construction. injectMembers resolves three providers once and stores their
 * values. It stores the account provider itself, so the fragment resolves the account again on
 * each use.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class MyProfileTabsFragment_MembersInjector
    implements MembersInjector<MyProfileTabsFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Account> accountProvider;
  private final Provider<UserService> userServiceProvider;

  public MyProfileTabsFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored and fails later in injectMembers.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(MyProfileTabsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The provider, not an account, is stored, matching the field's Provider<Account> type.
    instance.account = accountProvider;
    instance.userService = userServiceProvider.get();
  }

  public static MembersInjector<MyProfileTabsFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider) {
    return new MyProfileTabsFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider, accountProvider, userServiceProvider);
  }

  /**
   * The static inject helpers each set one field. injectUserService resolves its provider
   * immediately, as injectMembers does.
   */
  public static void injectAccount(
      MyProfileTabsFragment instance, Provider<Account> account) {
    instance.account = account;
  }

  public static void injectUserService(
      MyProfileTabsFragment instance, Provider<UserService> userService) {
    instance.userService = userService.get();
  }
}
