/*
 * Supplies a SettingsService from ServiceModule.provideUserService, given the AccountStore and
 * SettingsDao resolved from their providers. Both get() and provideSettingsService() resolve the
 * providers again and throw NullPointerException with the given message if the module returns
 * null.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsServiceFactory implements Factory<SettingsService> {
  private final ServiceModule serviceModule;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  public SettingsServiceFactory(
      ServiceModule serviceModule,
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsDao> settingsDaoProvider) {
    // The asserts only take effect when Java assertions are enabled; otherwise a null provider is
    // kept and fails at its first use.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert settingsDaoProvider != null;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  /**
   * AccountStore is resolved before SettingsDao, matching the module method's parameter order; if
   * it throws, the SettingsDao provider and the module are never called.
   */
  @Override
  public SettingsService get() {
    return Preconditions.checkNotNull(
        serviceModule.provideUserService(
                accountStoreProvider.get(),
                settingsDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsService> create(
      ServiceModule serviceModule,
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsDao> settingsDaoProvider) {
    // Static shorthand for the constructor, same argument order.
    return new SettingsServiceFactory(
        serviceModule, accountStoreProvider, settingsDaoProvider);
  }

  /**
   * Proxies
   * {@link ServiceModule#provideUserService(AccountStore, SettingsDao)}.
   */
  public SettingsService provideSettingsService() {
    return Preconditions.checkNotNull(
        serviceModule.provideUserService(
                accountStoreProvider.get(),
                settingsDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
