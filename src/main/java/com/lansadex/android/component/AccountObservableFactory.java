/*
 * Factory for the account stream. get() resolves an AccountManager and an AccountStore right away,
 * but passes the account Provider itself on. As a result, the first account is read only when the
 * stream is subscribed. A null result from the module becomes a NullPointerException carrying the
 * message below.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.lansadex.android.component.AccountComponent.AccountModule;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AccountObservableFactory implements Factory<Observable<Account>> {
  private final AccountModule accountModule;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Account> accountProvider;
  private final Provider<AccountStore> accountStoreProvider;

  public AccountObservableFactory(
      AccountModule accountModule,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<AccountStore> accountStoreProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, in get().
    assert accountModule != null;
    this.accountModule = accountModule;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public Observable<Account> get() {
    // Nothing is cached, so every get() builds a new Observable, and each of its subscribers
    // registers its own account listener.
    return Preconditions.checkNotNull(
        accountModule.provideAccountObservable(
            accountManagerProvider.get(), accountProvider, accountStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<Account>> create(
      AccountModule accountModule,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new AccountObservableFactory(
        accountModule, accountManagerProvider, accountProvider, accountStoreProvider);
  }
}
