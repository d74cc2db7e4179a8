/*
 * Builds a retained component on top of RetainedAppComponent that also holds an album list, a
 * photo list and one AtomicHolder of Single page requests for each of them. The constructor asks
 * one FBAlbumsModule and one FBPhotosModule for these four values once. Each provide method
 * returns the stored field, so every caller of one component gets the same instances.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import rx.Single;

/**
 * The retained component of the Facebook photo picker: the application graph plus the albums and
 * photos with their page requests, kept as long as the activity across configuration changes.
 */
public final class DaggerFbPhotoPickerRetainedComponent extends RetainedAppComponent
    implements FbPhotoPickerComponent.FbPhotoPickerRetainedComponent {
  private final List<FacebookAlbum> albums;
  private final AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> albumPages;
  private final List<SocialPhoto> photos;
  private final AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> photoPages;

  /**
   * The two modules are local and are not kept. Only the four values they return live on, in final
   * fields.
   */
  private DaggerFbPhotoPickerRetainedComponent(Builder builder) {
    super(builder.appComponent);
    FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule albumsModule =
        new FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule();
    FBPhotosComponent.FBPhotosDependencies.FBPhotosModule photosModule =
        new FBPhotosComponent.FBPhotosDependencies.FBPhotosModule();
    this.albums = albumsModule.provideAlbums();
    this.albumPages = albumsModule.provideAlbumPages();
    this.photos = photosModule.providePhotos();
    this.photoPages = photosModule.providePhotoPages();
  }

  /**
   * Each call gives a new, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public List<FacebookAlbum> provideAlbums() {
    return albums;
  }

  @Override
  public AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> provideAlbumPages() {
    return albumPages;
  }

  @Override
  public List<SocialPhoto> providePhotos() {
    return photos;
  }

  @Override
  public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> providePhotoPages() {
    return photoPages;
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {
    }

    /**
     * The setter already rejects null, so this check catches only a Builder whose appComponent was
     * never set.
     */
    public FbPhotoPickerComponent.FbPhotoPickerRetainedComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFbPhotoPickerRetainedComponent(this);
    }

    /**
     * Null fails here with NullPointerException, and a second call replaces the first value.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
