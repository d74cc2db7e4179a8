package com.lansadex.android.component;

import com.lansadex.android.ui.ForgotPasswordFragment;

/**
 * Adds ForgotPasswordFragment injection to components extending ActivityComponent2.
 */
public interface ForgotPasswordComponent extends ActivityComponent2 {
    void inject(ForgotPasswordFragment forgotPasswordFragment);
}
