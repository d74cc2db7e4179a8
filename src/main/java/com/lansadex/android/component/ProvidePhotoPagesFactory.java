/*
 * Dagger factory that exposes FBPhotosModule.providePhotoPages. Each get() calls the module again
 * and keeps nothing. Each injection receives the new AtomicHolder that the module builds for the
 * Single photo page request.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.util.AtomicHolder;

import rx.Single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePhotoPagesFactory implements Factory<AtomicHolder<Single<Page<SocialPhoto,CursorPageable<String>>>>> {
  private final FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module;

  public ProvidePhotoPagesFactory(FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module) {  
    // Checked only when assertions are enabled. A null module otherwise fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull turns a null holder into a NullPointerException carrying the
   * message below.
   */
  @Override public AtomicHolder<Single<Page<SocialPhoto,CursorPageable<String>>>> get() {  
    return Preconditions.checkNotNull(
            module.providePhotoPages(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Single<Page<SocialPhoto,CursorPageable<String>>>>> create(FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module) {  
    return new ProvidePhotoPagesFactory(module);
  }
}
