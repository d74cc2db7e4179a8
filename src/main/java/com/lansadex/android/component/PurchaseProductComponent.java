/*
 * Declares the purchase activity's graph with its fragment injector, an empty retained-scope
 * interface, and a module that only hands the activity to ActivityBaseModule.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.PurchaseProductActivity;

public interface PurchaseProductComponent extends ActivityBaseComponent, PurchaseProductFragmentComponent {
    void inject(PurchaseProductActivity activity);


    interface PurchaseProductSubcomponent extends RetainedScopeComponent {
    }

    class PurchaseProductModule extends ActivityBaseModule {

        public PurchaseProductModule(Activity activity) {
            super(activity);
        }
    }
}
