/*
 * Lets an extending activity component inject ChangePasswordFragment through its inject42 method.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ChangePasswordFragment;

public interface ChangePasswordFragmentComponent extends ActivityComponent {

    void inject42(ChangePasswordFragment changePasswordFragment);
}
