/*
 * Activity-level injector for VerifyProfileActivity's VerifyIntroFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.VerifyProfileActivity;

public interface VerifyIntroComponent extends ActivityComponent {
    void inject48(VerifyProfileActivity.VerifyIntroFragment verifyIntroFragment);
}
