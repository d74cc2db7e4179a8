/*
 * Dagger factory wiring a BriteDatabase provider into DataModule.provideLocalDao. get() resolves
 * the database first, then builds the CacheDao from it. A null DAO fails fast with
 * NullPointerException.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.CacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CacheDao from DataModule.provideLocalDao over BriteDatabase. There is no caching,
 * so each get() is a fresh module call.
 */
public final class ProvideCacheDaoFactory implements Factory<CacheDao> {
  private final DataModule module;
  /**
   * Provides the BriteDatabase from the application graph, such as the one built by
   * ProvideDatabaseFactory.
   */
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

  public ProvideCacheDaoFactory(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * If the database provider throws, the exception propagates and the module method is never
   * called.
   */
  @Override public CacheDao get() {  
    return Preconditions.checkNotNull(
            module.provideLocalDao(databaseProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDao> create(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    return new ProvideCacheDaoFactory(module, databaseProvider);
  }
}
