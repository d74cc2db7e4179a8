/*
 * Dagger factory for the photos page request holder: get() calls
 * InstagramPhotosModule.provideSocialPhotosRequest, which returns a new empty AtomicHolder each
 * call, and passes the result through checkNotNull.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.InstagramPhotosFragmentComponent.InstagramPhotosDependencies;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Single;

public final class SocialPhotosRequestFactory implements Factory<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> {
  private final InstagramPhotosDependencies.InstagramPhotosModule module;

  public SocialPhotosRequestFactory(InstagramPhotosDependencies.InstagramPhotosModule module) {  
    // Assertion only, active when assertions are enabled; the final field is set once here.
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> get() {  
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideSocialPhotosRequest(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> create(InstagramPhotosDependencies.InstagramPhotosModule module) {  
    return new SocialPhotosRequestFactory(module);
  }
}
