/*
 * Dagger factory for PhotoDao. It calls DataModule.provideContentDao with a BriteDatabase and a
 * ContentResolver, both resolved on every get(). A null DAO is turned into a NullPointerException.
 * The database input is the same BriteDatabase type that ProvideDatabaseFactory produces.
 */
package com.lansadex.android.component;

import android.content.ContentResolver;

import com.lansadex.android.dao.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PhotoDao from DataModule.provideContentDao, combining BriteDatabase with a
 * ContentResolver.
 */
public final class ProvideMediaStoreDaoFactory implements Factory<PhotoDao> {
  private final DataModule module;
  /**
   * Supplies the BriteDatabase, which is the first argument of provideContentDao.
   */
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;
  /**
   * Supplies the ContentResolver, which is the second argument of provideContentDao.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public ProvideMediaStoreDaoFactory(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, 
      Provider<ContentResolver> contentResolverProvider) {  
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;  
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * The database provider runs before the ContentResolver provider. If the first throws, the
   * second is not called and no DAO is built.
   */
  @Override public PhotoDao get() {  
    return Preconditions.checkNotNull(
            module.provideContentDao(databaseProvider.get(), contentResolverProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoDao> create(
      DataModule module, 
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, 
      Provider<ContentResolver> contentResolverProvider) {  
    return new ProvideMediaStoreDaoFactory(module, databaseProvider, contentResolverProvider);
  }
}
