package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.ui.InstagramPhotoPickerActivity;

public interface InstagramPhotoPickerActivityComponent extends ActivityBaseComponent, InstagramPhotosFragmentComponent {
    void inject(InstagramPhotoPickerActivity instagramPhotoPickerActivity);

    /**
     * Also extends InstagramPhotosDependencies, so whatever builds the picker's dependencies must
     * supply the photo list and request holder too.
     */
    public interface PhotoPickerDependencies extends RetainedScopeComponent, InstagramPhotosFragmentComponent.InstagramPhotosDependencies, AppModule {
    }

    public class PhotoPickerModule extends ActivityBaseModule {
        public PhotoPickerModule(final Activity activity) {
            super(activity);
        }
        /**
         * The hosting activity must implement OnPhotoClickAction, or this cast throws
         * ClassCastException when the binding is requested.
         */
        FBPhotosFragment.OnPhotoClickAction provideOnPhotoClickAction(final Activity activity) {
            return (FBPhotosFragment.OnPhotoClickAction) activity;
        }
    }
}
