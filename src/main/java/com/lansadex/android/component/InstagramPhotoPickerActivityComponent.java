/*
 * Wires the Instagram photo picker. Its component merges the base activity graph with the photos
 * fragment component. The holder builds a retained part from the application component and a
 * Dagger activity component over it, and the retained part keeps one photos list and one page
 * request holder. The module binds the photo-click callback by casting the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import rx.Single;

import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.ui.InstagramPhotoPickerActivity;

public interface InstagramPhotoPickerActivityComponent extends ActivityBaseComponent, InstagramPhotosFragmentComponent {
    void inject(InstagramPhotoPickerActivity instagramPhotoPickerActivity);

    /**
     * Adds no methods; it only joins the retained scope with the photos accessors.
     */
    public interface PhotoPickerDependencies extends RetainedScopeComponent, InstagramPhotosFragmentComponent.InstagramPhotosDependencies {
    }

    public class PhotoPickerModule extends ActivityBaseModule {
        public PhotoPickerModule(final Activity activity) {
            super(activity);
        }
        /**
         * The cast throws ClassCastException if the activity does not implement
         * OnPhotoClickAction; unlike the main module's follow listener, nothing here falls back to
         * null.
         */
        FBPhotosFragment.OnPhotoClickAction provideOnPhotoClickAction(final Activity activity) {
            return (FBPhotosFragment.OnPhotoClickAction) activity;
        }
    }

    /**
     * Builds the Instagram picker's retained part (the application graph plus the photos and their
     * page request) and its activity component on top of it.
     */
    public class PhotoPickerComponentHolder
            extends ActivityComponentHolder<InstagramPhotoPickerActivityComponent, PhotoPickerDependencies> {

        public PhotoPickerComponentHolder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public PhotoPickerDependencies onCreateRetainedComponent(ApplicationComponent appComponent) {
            return new PhotoPickerRetained(appComponent);
        }

        @Override
        public InstagramPhotoPickerActivityComponent onCreateActivityComponent(FragmentActivity activity,
                                                                              PhotoPickerDependencies dependencies) {
            // Each call wraps the given activity in a new PhotoPickerModule; the dependencies are
            // passed to the builder's socialComponent slot.
            return DaggerInstagramPhotoPickerActivityComponent.builder().socialComponent(dependencies).appComponent(new PhotoPickerModule(activity)).build();
        }
    }

    static final class PhotoPickerRetained extends RetainedAppComponent implements PhotoPickerDependencies {
        /**
         * Used only during field initialisation to create the two values below, once per retained
         * instance.
         */
        private final InstagramPhotosFragmentComponent.InstagramPhotosDependencies.InstagramPhotosModule module =
                new InstagramPhotosFragmentComponent.InstagramPhotosDependencies.InstagramPhotosModule();
        private final AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> socialPhotosRequest =
                module.provideSocialPhotosRequest();
        /**
         * Returned as-is by provideSocialPhotos, so every caller shares one list instead of the
         * fresh list the module makes per call.
         */
        private final List<SocialPhoto> socialPhotos = module.provideSocialPhotos();

        PhotoPickerRetained(ApplicationComponent appComponent) {
            super(appComponent);
        }

        @Override
        public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> provideSocialPhotosRequest() {
            return socialPhotosRequest;
        }

        @Override
        public List<SocialPhoto> provideSocialPhotos() {
            return socialPhotos;
        }
    }
}
