/*
 * Injection graph for VipActivity with its purchase and VIP fragments. The module only wraps the
 * activity, and the retained component declares nothing of its own.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.VipActivity;

public interface VipComponent extends ActivityBaseComponent, PurchaseProductFragmentComponent, VipFragmentComponent {
    void inject(VipActivity vipActivity);

    class VipModule extends ActivityBaseModule {
        public VipModule(Activity activity) {
            super(activity);
        }
    }

    interface VipRetainedComponent extends RetainedScopeComponent {
    }
}
