/*
 * Injection graph for VerifyProfileActivity, its four step fragments and the image picker. The
 * activity module finds the image picker callback among the activity's fragments. The retained
 * component exposes a named holder for the photo confirmation request.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.VerifyProfileActivity;
import com.lansadex.android.util.AtomicHolder;

import javax.inject.Named;

import rx.Observable;

public interface VerifyProfileComponent extends ActivityBaseComponent, VerifyIntroComponent, VerifyPaperDataComponent, VerifyPhotoUploadedComponent, VerifyUploadPhotoComponent, ImagePickerFragment.ImagePickerFragmentComponent {
    void inject49(VerifyProfileActivity verifyProfileActivity);

    class VerifyProfileModule extends ActivityBaseModule {
        public VerifyProfileModule(Activity activity) {
            super(activity);
        }

        ImagePickerFragment.ImagePickerCallback provideImagePickerCallback(Activity from) {
            // The fragment is looked up under TAG_CURRENT_PAGE when this binding is provided, and
            // null is returned if none is attached. The activity must be an AppCompatActivity and
            // the fragment a VerifyUploadPhotoFragment, otherwise ClassCastException is thrown.
            return (VerifyProfileActivity.VerifyUploadPhotoFragment) ((AppCompatActivity) from).getSupportFragmentManager()
                    .findFragmentByTag(VerifyProfileActivity.TAG_CURRENT_PAGE);
        }
    }

    interface VerifyProfileRetainedComponent extends RetainedScopeComponent {
        @Named("photoConfirmationRequest")
        AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> providePhotoConfirmationRequest();

        class VerifyProfileRetainedModule extends RetainedScopeModule {
            /**
             * This uses the same qualifier as the component method, so both name one binding. The
             * module makes a new empty holder on each call.
             */
            @Named("photoConfirmationRequest")
            AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> providePhotoConfirmationRequest() {
                return new AtomicHolder<>();
            }
        }
    }
}
