/*
 * Dagger factory that exposes FBPhotosModule.providePhotos. It calls the module on every get(), so
 * each injection gets its own initially empty ArrayList of SocialPhoto.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.SocialPhoto;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePhotosFactory implements Factory<List<SocialPhoto>> {
  private final FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module;

  public ProvidePhotosFactory(FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module) {  
    // Runs only with assertions enabled. A null module otherwise surfaces in get().
    assert module != null;
    this.module = module;
  }

  /**
   * A null list from the module becomes a NullPointerException with this message.
   */
  @Override public List<SocialPhoto> get() {  
    return Preconditions.checkNotNull(
            module.providePhotos(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SocialPhoto>> create(FBPhotosComponent.FBPhotosDependencies.FBPhotosModule module) {  
    return new ProvidePhotosFactory(module);
  }
}
