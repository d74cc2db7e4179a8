/*
 * Fills the three injected fields of NotificationFragment. The account is stored as its Provider,
 * so the fragment calls get() each time it needs the account. The user service and the background
 * scheduler are resolved once, at injection time. The static inject methods do the same for one
 * field each.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<Account> accountProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  public NotificationFragment_MembersInjector(
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
    // These null checks run only when JVM assertions are enabled. Without them a null provider is
    // stored as is and fails only when it is first used.
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;  
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {  
      return new NotificationFragment_MembersInjector(accountProvider, userServiceProvider, mBackgroundSchedulerProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Injecting into a null fragment fails at once, naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.account = accountProvider;
    instance.userService = userServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectAccount(NotificationFragment instance, Provider<Account> accountProvider) {
    instance.account = accountProvider;
  }

  public static void injectUserService(NotificationFragment instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(NotificationFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}
