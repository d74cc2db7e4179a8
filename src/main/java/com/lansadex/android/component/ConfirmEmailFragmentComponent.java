/*
 * Lets an extending activity component inject ConfirmEmailFragment through inject41.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ConfirmEmailFragment;

public interface ConfirmEmailFragmentComponent extends ActivityComponent {

    void inject41(ConfirmEmailFragment confirmEmailFragment);
}
