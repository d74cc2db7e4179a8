/*
 * Dagger factory that turns a SQLiteOpenHelper into a BriteDatabase through
 * DataModule.provideBriteDatabase. It sits between ProvideSqliteHelperFactory and the DAO
 * factories, which take a BriteDatabase. Nothing is cached, so sharing one database depends on the
 * module or the component's scoping.
 */
package com.lansadex.android.component;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BriteDatabase from DataModule.provideBriteDatabase, fed the SQLiteOpenHelper from
 * its provider.
 */
public final class ProvideDatabaseFactory implements Factory<com.squareup.sqlbrite.BriteDatabase> {
  private final DataModule module;
  /**
   * Provides the helper, such as the one built by ProvideSqliteHelperFactory from the Application.
   */
  private final Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

  public ProvideDatabaseFactory(
      DataModule module, 
      Provider<SQLiteOpenHelper> sqliteOpenHelperProvider) {  
    assert module != null;
    this.module = module;
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  /**
   * The helper is resolved on each call before the module runs. A null database result becomes a
   * NullPointerException with the message below.
   */
  @Override public com.squareup.sqlbrite.BriteDatabase get() {  
    return Preconditions.checkNotNull(
            module.provideBriteDatabase(sqliteOpenHelperProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.squareup.sqlbrite.BriteDatabase> create(
      DataModule module, 
      Provider<SQLiteOpenHelper> sqliteOpenHelperProvider) {  
    return new ProvideDatabaseFactory(module, sqliteOpenHelperProvider);
  }
}
