package com.lansadex.android.component;

import com.lansadex.android.ui.FreeVipFragment;

/**
 * Adds members injection for FreeVipFragment on top of the ActivityComponent2 bindings.
 */
public interface FreeVipFragmentComponent extends ActivityComponent2 {
    void inject(FreeVipFragment freeVipFragment);
}
