/*
 * Injection entry point for VipFragment within an activity component.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.VipFragment;

public interface VipFragmentComponent extends ActivityComponent {
    void inject(VipFragment vipFragment);
}
