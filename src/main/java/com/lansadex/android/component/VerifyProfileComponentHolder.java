/*
 * Builds the component pair for VerifyProfileActivity. The retained component wraps the
 * application graph and owns one photo confirmation holder. The activity component depends on it
 * and binds the target activity. onCreateActivityComponent expects the Object produced by
 * onCreateRetainedComponent.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.ui.VerifyProfileActivity;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public class VerifyProfileComponentHolder extends ActivityComponentHolder {
    public VerifyProfileComponentHolder(VerifyProfileActivity target) {
        super(target);
    }

    public VerifyProfileComponent.VerifyProfileRetainedComponent createRetainedComponent(ApplicationComponent module) {
        return new VerifyProfileRetained(module);
    }

    /**
     * The application graph plus the photo confirmation request of VerifyProfileRetainedModule,
     * kept as long as the activity across configuration changes.
     */
    static final class VerifyProfileRetained extends RetainedAppComponent
            implements VerifyProfileComponent.VerifyProfileRetainedComponent {
        /**
         * Made once per retained instance, so every providePhotoConfirmationRequest call returns
         * this same holder. The module, by contrast, makes a new holder per call.
         */
        private final AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> photoConfirmationRequest =
                new VerifyProfileComponent.VerifyProfileRetainedComponent.VerifyProfileRetainedModule()
                        .providePhotoConfirmationRequest();

        VerifyProfileRetained(ApplicationComponent appComponent) {
            super(appComponent);
        }

        @Override
        public AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> providePhotoConfirmationRequest() {
            return photoConfirmationRequest;
        }
    }

    public VerifyProfileComponent createActivityComponent(FragmentActivity target, VerifyProfileComponent.VerifyProfileRetainedComponent parentComponent) {
        // dependencies gives the activity component the retained bindings, including the shared
        // request holder. The module binds target, so the image picker lookup searches this
        // activity's fragments.
        return DaggerVerifyProfileComponent.builder()
                .dependencies(parentComponent)
                .module(new VerifyProfileComponent.VerifyProfileModule(target))
                .build();
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // Throws ClassCastException when parentComponent is not a VerifyProfileRetainedComponent.
        return createActivityComponent(target, (VerifyProfileComponent.VerifyProfileRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent module) {
        return createRetainedComponent(module);
    }
}
