/*
 * Dagger factory for the SQLiteOpenHelper, built by DataModule.provideDatabaseHelper from the
 * Application. ProvideDatabaseFactory consumes this helper to build the BriteDatabase.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSqliteHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DataModule module;
  /**
   * Supplies the Application passed to provideDatabaseHelper.
   */
  private final Provider<Application> applicationProvider;

  public ProvideSqliteHelperFactory(
      DataModule module, 
      Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both the Application and the helper are produced on each call. Nothing is kept, and a null
   * helper is rejected with NullPointerException.
   */
  @Override public SQLiteOpenHelper get() {  
    return Preconditions.checkNotNull(
            module.provideDatabaseHelper(applicationProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(
      DataModule module, 
      Provider<Application> applicationProvider) {  
    return new ProvideSqliteHelperFactory(module, applicationProvider);
  }
}
