/*
 * Supplies the decode-request holder by calling NewPhotoRequestModule.provideDecodeRequest(),
 * which returns a new AtomicHolder from the no-argument constructor on every call.
 * NewPhotoRetained calls that module method itself, once per instance, rather than going through
 * this class.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.Photo;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class ThumbnailRequestProvider implements Factory<AtomicHolder<Observable<Photo.Thumbnail>>> {
  private final NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule module;

  public ThumbnailRequestProvider(NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Observable<Photo.Thumbnail>> get() {  
    // Rejects a null holder with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDecodeRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Photo.Thumbnail>>> create(NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule module) {  
    return new ThumbnailRequestProvider(module);
  }
}
