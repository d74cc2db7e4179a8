/*
 * Declares FBPhotosFragment injection and its dependencies. These are a list of SocialPhoto and an
 * AtomicHolder for a Single that yields a photo page with a String cursor. FBPhotosModule creates
 * both, and ProvidePhotosFactory and ProvidePhotoPagesFactory expose them to Dagger.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public interface FBPhotosComponent extends ActivityComponent {
    void inject(FBPhotosFragment fbPhotosFragment);

    public interface FBPhotosDependencies {
        List<SocialPhoto> providePhotos();
        AtomicHolder<Single<Page<SocialPhoto,CursorPageable<String>>>> providePhotoPages();

        /**
         * Each provide method returns a new object per call. The photo list starts empty, and
         * providePhotoPages is package-private, so ProvidePhotoPagesFactory reaches it from this
         * package.
         */
        class FBPhotosModule {
            public List<SocialPhoto> providePhotos() {
                return new ArrayList<>();
            }

            AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> providePhotoPages() {
                return new AtomicHolder<>();
            }
        }
    }
}
