/*
 * Dagger factory for the photos list: each get() calls InstagramPhotosModule.provideSocialPhotos,
 * which builds a new empty ArrayList, and rejects a null result.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.InstagramPhotosFragmentComponent.InstagramPhotosDependencies;
import com.lansadex.android.model.SocialPhoto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SocialPhotosFactory implements Factory<List<SocialPhoto>> {
  private final InstagramPhotosDependencies.InstagramPhotosModule module;

  public SocialPhotosFactory(InstagramPhotosDependencies.InstagramPhotosModule module) {  
    // The assert is skipped when assertions are disabled, so a null module would instead fail in
    // get() with NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public List<SocialPhoto> get() {  
    return Preconditions.checkNotNull(
        module.provideSocialPhotos(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SocialPhoto>> create(InstagramPhotosDependencies.InstagramPhotosModule module) {  
    return new SocialPhotosFactory(module);
  }
}
