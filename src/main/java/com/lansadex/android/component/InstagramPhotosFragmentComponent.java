/*
 * Lets a component inject InstagramPhotosFragment and defines the photos list and page request
 * accessors it needs, with a module that makes the initial empty values.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.ui.InstagramPhotosFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public interface InstagramPhotosFragmentComponent extends ActivityComponent {
    void inject(InstagramPhotosFragment instagramPhotosFragment);

    public interface InstagramPhotosDependencies {
        AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> provideSocialPhotosRequest();

        List<SocialPhoto> provideSocialPhotos();

        /**
         * Each method returns a new object per call, so callers that must share state store the
         * result, as PhotoPickerRetained does.
         */
        public class InstagramPhotosModule {
            AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> provideSocialPhotosRequest() {
                return new AtomicHolder<>();
            }

            public List<SocialPhoto> provideSocialPhotos() {
                return new ArrayList<>();
            }
        }
    }
}
