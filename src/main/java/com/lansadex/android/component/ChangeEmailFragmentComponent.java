/*
 * Lets any activity component extending it inject ChangeEmailFragment through inject43.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ChangeEmailFragment;

public interface ChangeEmailFragmentComponent extends ActivityComponent {

    void inject43(ChangeEmailFragment fragment);
}
