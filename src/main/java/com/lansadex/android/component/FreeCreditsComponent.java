package com.lansadex.android.component;

import com.lansadex.android.ui.FreeCreditsFragment;

/**
 * Adds FreeCreditsFragment injection to components extending ActivityComponent.
 */
public interface FreeCreditsComponent extends ActivityComponent {
    void inject(FreeCreditsFragment freeCreditsFragmentPage);
}
