/*
 * Declares the graph for FbPhotoPickerActivity. It merges album, photo and Instagram photo
 * fragment injection into one component. The retained component supplies the album and photo
 * dependencies, and the activity module adds the photo-click callback.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.ui.FbPhotoPickerActivity;

public interface FbPhotoPickerComponent extends ActivityBaseComponent, FBAlbumsComponent, FBPhotosComponent, InstagramPhotosFragmentComponent {
    void inject(FbPhotoPickerActivity fbPhotoPickerActivity);

    public interface FbPhotoPickerRetainedComponent extends FBAlbumsDependencies, FBPhotosDependencies, RetainedScopeComponent, ApplicationComponent {
    }

    public class FbPhotoPickerActivityModule extends ActivityBaseModule {
        public FbPhotoPickerActivityModule(Activity activity) {
            super(activity);
        }

        /**
         * The cast throws ClassCastException when the activity does not implement
         * OnPhotoClickAction. Any activity given to this module must implement that interface.
         */
        FBPhotosFragment.OnPhotoClickAction asPhotoClickAction(Activity activity) {
            return (FBPhotosFragment.OnPhotoClickAction) activity;
        }
    }
}
