/*
 * Dagger factory that builds SettingsDao over a BriteDatabase through
 * DataModule.providePreferencesDao. It follows the same pattern as ProvideCacheDaoFactory: each
 * get() resolves the database first and then calls the module. The database may come from
 * ProvideDatabaseFactory, depending on how the component wires it.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.SettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingsDao from DataModule.providePreferencesDao over BriteDatabase. There is no
 * caching, so each get() is a fresh module call.
 */
public final class ProvideSettingsDaoFactory implements Factory<SettingsDao> {
  private final DataModule module;
  /**
   * Provides the BriteDatabase passed to providePreferencesDao.
   */
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

  public ProvideSettingsDaoFactory(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * If the database provider throws, the module is never called. A null DAO is rejected with
   * NullPointerException.
   */
  @Override public SettingsDao get() {  
    return Preconditions.checkNotNull(
            module.providePreferencesDao(databaseProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsDao> create(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    return new ProvideSettingsDaoFactory(module, databaseProvider);
  }
}
