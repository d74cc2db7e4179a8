package com.lansadex.android.component;

import com.lansadex.android.ui.FreeCreditsFragment;

/**
 * Adds FreeCreditsFragment injection to components extending ActivityComponent2.
 */
public interface FreeCreditsComponent extends ActivityComponent2 {
    void inject(FreeCreditsFragment freeCreditsFragmentPage);
}
