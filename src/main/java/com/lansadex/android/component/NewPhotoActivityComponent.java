/*
 * Declares the new-photo screen's graph: an activity component that injects NewPhotoActivity and
 * image picker targets, a module that exposes the activity itself as the picker callback, and a
 * retained component whose module creates the decode-request holder.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.model.Photo;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.NewPhotoActivity;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Named;

import rx.Observable;

public interface NewPhotoActivityComponent extends ActivityBaseComponent, ImagePickerFragment.ImagePickerFragmentComponent {
    void inject(NewPhotoActivity target);

    public class NewPhotoActivityModule extends ActivityBaseModule {
        public NewPhotoActivityModule(Activity activity) {
            super(activity);
        }

        ImagePickerFragment.ImagePickerCallback provideImagePickerCallback(Activity activity) {
            // Unchecked cast: the activity passed in must implement ImagePickerCallback, or a
            // ClassCastException is thrown here.
            return (ImagePickerFragment.ImagePickerCallback)activity;
        }
    }

    interface NewPhotoRequestComponent extends RetainedScopeComponent {
        @Named("decodeRequest")
        AtomicHolder<Observable<Photo.Thumbnail>> getDecodeRequest();

        class NewPhotoRequestModule extends RetainedScopeModule {
            @Named("decodeRequest")
            AtomicHolder<Observable<Photo.Thumbnail>> provideDecodeRequest() {
                // Returns a new holder from the no-argument constructor on every call; whoever
                // keeps the result decides how long it is shared.
                return new AtomicHolder<>();
            }
        }
    }
}
