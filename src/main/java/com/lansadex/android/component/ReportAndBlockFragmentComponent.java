/*
 * Adds an injection entry point for ReportAndBlockFragment to an activity-level graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ReportAndBlockFragment;

public interface ReportAndBlockFragmentComponent extends ActivityComponent {

    void inject(ReportAndBlockFragment fragment);
}
