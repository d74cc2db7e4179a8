/*
 * Declares the Credits activity's injection component, which combines four component interfaces
 * and adds CreditsActivity injection; CreditsComponentBuilder joins the retained-scope and
 * application component types.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.CreditsActivity;

public interface CreditsComponent extends CreditsFragmentComponent, ActivityBaseComponent, FreeCreditsComponent, PurchaseProductFragmentComponent {


    void injectCreditsActivity(CreditsActivity activity);

    interface CreditsComponentBuilder extends RetainedScopeComponent, ApplicationComponent {

    }

    /**
     * Passes the Activity straight to ActivityBaseModule and adds no bindings of its own.
     */
    class CreditsActivityModule extends ActivityBaseComponent.ActivityBaseModule {
        public CreditsActivityModule(Activity activity) {
            super(activity);
        }
    }
}
