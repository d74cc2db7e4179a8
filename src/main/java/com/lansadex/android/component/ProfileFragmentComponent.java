/*
 * Injection entry point for UserProfileFragment, on top of gallery, profile-fragment and activity
 * injection.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.UserProfileFragment;

public interface ProfileFragmentComponent extends GalleryFragmentComponent, ProfileFragmentInjector, ActivityComponent {
    void inject7(UserProfileFragment userProfileFragment);
}
