/*
 * Dagger factory that exposes FBAlbumsModule.provideAlbumPages. Every get() calls the module again
 * and keeps nothing. Each injection therefore receives the new AtomicHolder that the module
 * creates.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import rx.Single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAlbumPagesFactory implements Factory<AtomicHolder<Single<Page<FacebookAlbum,CursorPageable<String>>>>> {
  private final FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module;

  public ProvideAlbumPagesFactory(FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module) {  
    // This is an assert, so it runs only when assertions are enabled. Otherwise a null module
    // passes silently and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, rather than injecting null.
   */
  @Override public AtomicHolder<Single<Page<FacebookAlbum,CursorPageable<String>>>> get() {  
    return Preconditions.checkNotNull(
            module.provideAlbumPages(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static helper is equivalent to the constructor.
   */
  public static Factory<AtomicHolder<Single<Page<FacebookAlbum,CursorPageable<String>>>>> create(FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module) {  
    return new ProvideAlbumPagesFactory(module);
  }
}
