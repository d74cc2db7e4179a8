/*
 * Adds an injection entry point for PurchaseProductFragment to an activity-level graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.PurchaseProductFragment;

public interface PurchaseProductFragmentComponent extends ActivityComponent {

    void inject8(PurchaseProductFragment fragment);
}
