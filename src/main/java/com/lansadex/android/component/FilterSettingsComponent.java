/*
 * Declares the graph for FilterSettingsActivity and its FilterSettingsFragment. The retained
 * component adds nothing beyond ApplicationComponent and RetainedScopeComponent. The activity
 * module only wraps the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.FilterSettingsActivity;

public interface FilterSettingsComponent extends ActivityBaseComponent, FilterSettingsFragmentComponent {
    void inject(FilterSettingsActivity filterSettingsActivity);

    public interface FilterSettingsRetainedComponent extends RetainedScopeComponent, ApplicationComponent {}

    public class FilterSettingsActivityModule extends ActivityBaseComponent.ActivityBaseModule {
        public FilterSettingsActivityModule(Activity activity) {
            super(activity);
        }
    }
}
