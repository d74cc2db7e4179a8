/*
 * Dagger factory that exposes FBAlbumsModule.provideAlbums. It calls the module on every get(), so
 * each injection gets a separate, initially empty ArrayList.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.FacebookAlbum;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAlbumsFactory implements Factory<List<FacebookAlbum>> {
  private final FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module;

  public ProvideAlbumsFactory(FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module) {  
    // Runs only with assertions enabled. A null module otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  @Override public List<FacebookAlbum> get() {  
    return Preconditions.checkNotNull(
            module.provideAlbums(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<FacebookAlbum>> create(FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule module) {  
    return new ProvideAlbumsFactory(module);
  }
}
