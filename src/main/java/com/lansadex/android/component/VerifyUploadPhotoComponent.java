/*
 * Activity-level injector for VerifyProfileActivity's VerifyUploadPhotoFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.VerifyProfileActivity;

public interface VerifyUploadPhotoComponent extends ActivityComponent {
    void inject45(VerifyProfileActivity.VerifyUploadPhotoFragment verifyUploadPhotoFragment);
}
