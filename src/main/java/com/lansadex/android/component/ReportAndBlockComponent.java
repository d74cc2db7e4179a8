/*
 * Declares the report-and-block activity's graph with its fragment injector, an empty
 * retained-scope interface, and a module that only passes the activity on.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.ReportAndBlockActivity;

public interface ReportAndBlockComponent extends ActivityBaseComponent, ReportAndBlockFragmentComponent {
    void inject(ReportAndBlockActivity activity);


    interface ReportAndBlockSubcomponent extends RetainedScopeComponent {
    }

    class ReportAndBlockModule extends ActivityBaseModule {

        public ReportAndBlockModule(Activity activity) {
            super(activity);
        }
    }
}
