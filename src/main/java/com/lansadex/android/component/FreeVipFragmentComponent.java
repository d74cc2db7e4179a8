package com.lansadex.android.component;

import com.lansadex.android.ui.FreeVipFragment;

/**
 * Adds members injection for FreeVipFragment on top of the ActivityComponent bindings.
 */
public interface FreeVipFragmentComponent extends ActivityComponent {
    void inject(FreeVipFragment freeVipFragment);
}
