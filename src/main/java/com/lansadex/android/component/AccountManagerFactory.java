/*
 * Supplies an AccountManager to the injection graph by passing the Application from
 * applicationProvider to SystemServiceModule.provideAccountManager and rejecting a null result
 * with NullPointerException. The factory holds only the module and the provider, so every get()
 * call asks both again; any reuse of one AccountManager depends on the module or the caller.
 */
package com.lansadex.android.component;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<AccountManager> {
  private final SystemServiceModule systemServiceModule;

  private final Provider<Application> applicationProvider;

  public AccountManagerFactory(
      SystemServiceModule systemServiceModule,
      Provider<Application> applicationProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert systemServiceModule != null;
    this.systemServiceModule = systemServiceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    return Preconditions.checkNotNull(
        systemServiceModule.provideAccountManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      SystemServiceModule systemServiceModule,
      Provider<Application> applicationProvider) {
    return new AccountManagerFactory(systemServiceModule, applicationProvider);
  }

  /**
   * Proxies {@link SystemServiceModule#provideAccountManager(Application)}.
   */
  public AccountManager provideAccountManager() {
    return Preconditions.checkNotNull(
        systemServiceModule.provideAccountManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
