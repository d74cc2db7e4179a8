/*
 * Activity-level injector for VerifyProfileActivity's VerifyPaperDataFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.VerifyProfileActivity;

public interface VerifyPaperDataComponent extends ActivityComponent {
    void inject47(VerifyProfileActivity.VerifyPaperDataFragment verifyPaperDataFragment);
}
