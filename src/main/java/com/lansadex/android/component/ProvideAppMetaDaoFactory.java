package com.lansadex.android.component;

import com.lansadex.android.dao.AppMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppMetaDao from DataModule.provideRemoteDao over BriteDatabase. There is no
 * caching here.
 */
public final class ProvideAppMetaDaoFactory implements Factory<AppMetaDao> {
  private final DataModule module;
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

  public ProvideAppMetaDaoFactory(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override public AppMetaDao get() {  
    // Every get() calls the module again. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
            module.provideRemoteDao(databaseProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppMetaDao> create(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider) {  
    return new ProvideAppMetaDaoFactory(module, databaseProvider);
  }
}
