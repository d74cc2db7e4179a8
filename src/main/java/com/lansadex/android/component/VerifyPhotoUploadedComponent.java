/*
 * Activity-level injector for VerifyProfileActivity's VerifyPhotoUploadedFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.VerifyProfileActivity;

public interface VerifyPhotoUploadedComponent extends ActivityComponent {
    void inject46(VerifyProfileActivity.VerifyPhotoUploadedFragment verifyPhotoUploadedFragment);
}
