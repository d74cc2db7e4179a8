/*
 * Injection graph for UserGalleryActivity and its photo view, with a module built from the
 * activity and a retained component that adds nothing beyond RetainedScopeComponent.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.UserGalleryActivity;

public interface UserGalleryComponent extends ActivityBaseComponent, ViewPhotoComponent {
    void inject(UserGalleryActivity userGalleryActivity);

    class UserGalleryModule extends ActivityBaseModule {
        public UserGalleryModule(Activity activity) {
            super(activity);
        }
    }

    interface UserGalleryRetainedComponent extends RetainedScopeComponent {
    }
}
