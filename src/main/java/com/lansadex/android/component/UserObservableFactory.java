/*
 * Factory for the user stream. get() takes a UserService and the account stream from their
 * providers and hands both to provideUser, which maps each account to a user lookup.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.AccountComponent.AccountModule;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;

import android.accounts.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class UserObservableFactory implements Factory<Observable<User>> {
  private final AccountModule accountModule;
  private final Provider<UserService> userServiceProvider;
  private final Provider<Observable<Account>> accountObservableProvider;

  public UserObservableFactory(
      AccountModule accountModule,
      Provider<UserService> userServiceProvider,
      Provider<Observable<Account>> accountObservableProvider) {
    assert accountModule != null;
    this.accountModule = accountModule;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    // As in the other factories, these asserts check only when assertions are enabled, so a null
    // provider may otherwise surface only in get().
    assert accountObservableProvider != null;
    this.accountObservableProvider = accountObservableProvider;
  }

  @Override
  public Observable<User> get() {
    // Each get() builds a new chain and also replaces the module's userObservable field with it. A
    // null chain throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        accountModule.provideUser(
            userServiceProvider.get(), accountObservableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<User>> create(
      AccountModule accountModule,
      Provider<UserService> userServiceProvider,
      Provider<Observable<Account>> accountObservableProvider) {
    return new UserObservableFactory(
        accountModule, userServiceProvider, accountObservableProvider);
  }
}
