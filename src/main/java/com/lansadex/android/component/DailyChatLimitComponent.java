package com.lansadex.android.component;

import com.lansadex.android.ui.DailyChatLimitDialogFragment;

/**
 * Adds member injection for the daily chat limit dialog.
 */
public interface DailyChatLimitComponent extends ActivityComponent2 {
    // Injections
    // --------------------------------------------------------------------------------------------

    void inject11(DailyChatLimitDialogFragment daialogFragment);
}
