/*
 * Factory for the current Account. Each get() takes a fresh AccountStore from the provider and
 * passes it to accountFrom, which returns the store's first account.
 */
package com.lansadex.android.component;

import android.accounts.Account;

import com.lansadex.android.component.AccountComponent.AccountModule;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFactory implements Factory<Account> {
  private final AccountModule accountModule;
  private final Provider<AccountStore> activityProvider;

  public AccountFactory(
      AccountModule accountModule,
      Provider<AccountStore> activityProvider) {
    assert accountModule != null;
    this.accountModule = accountModule;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Account get() {
    // There is no null check here, so get() returns null when the store holds no account.
    return accountModule.accountFrom(activityProvider.get());
  }

  public static Factory<Account> create(
      AccountModule accountModule,
      Provider<AccountStore> activityProvider) {
    return new AccountFactory(accountModule, activityProvider);
  }
}
