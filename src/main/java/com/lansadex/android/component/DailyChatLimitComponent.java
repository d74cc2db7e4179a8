/*
 * Extends the activity component with one injection method that fills the dependencies of
 * DailyChatLimitDialogFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.DailyChatLimitDialogFragment;

public interface DailyChatLimitComponent extends ActivityComponent {
    // Injections
    // --------------------------------------------------------------------------------------------

    void inject11(DailyChatLimitDialogFragment daialogFragment);
}
