/*
 * Adds an injection entry point for ResetPasswordFragment to an activity-level graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ResetPasswordFragment;

public interface ResetPasswordFragmentComponent extends ActivityComponent {

    void inject(ResetPasswordFragment fragment);
}
