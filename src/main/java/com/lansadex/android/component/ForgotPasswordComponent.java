package com.lansadex.android.component;

import com.lansadex.android.ui.ForgotPasswordFragment;

/**
 * Adds ForgotPasswordFragment injection to components extending ActivityComponent.
 */
public interface ForgotPasswordComponent extends ActivityComponent {
    void inject(ForgotPasswordFragment forgotPasswordFragment);
}
