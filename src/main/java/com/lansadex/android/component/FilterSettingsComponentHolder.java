/*
 * Creates the two filter-settings components for an activity. The retained component is the
 * application component itself, cast to FilterSettingsRetainedComponent. The activity component is
 * generated from that retained component together with a FilterSettingsActivityModule wrapping the
 * activity. Both onCreate hooks delegate to the public build methods, so either path produces the
 * same wiring.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

/**
 * Builds the retained component from ApplicationComponent first. The activity component is built second
 * because it takes the retained one as input.
 */
public class FilterSettingsComponentHolder extends ActivityComponentHolder<FilterSettingsComponent, FilterSettingsComponent.FilterSettingsRetainedComponent> {

    /**
     * Runs after onCreateRetainedComponent, because it needs that result as its second argument.
     */
    @Override
    public FilterSettingsComponent onCreateActivityComponent(FragmentActivity activity, FilterSettingsComponent.FilterSettingsRetainedComponent filterSettingsRetainedComponent) {
        return buildActivityComponent(activity, filterSettingsRetainedComponent);
    }

    @Override
    public FilterSettingsComponent.FilterSettingsRetainedComponent onCreateRetainedComponent(ApplicationComponent appComponent) {
        return buildRetainedComponent(appComponent);
    }

    public FilterSettingsComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The cast throws ClassCastException if the application component does not implement
     * FilterSettingsRetainedComponent. No new object is created; the same instance is returned.
     */
    public FilterSettingsComponent.FilterSettingsRetainedComponent buildRetainedComponent(ApplicationComponent appComponent) {
        // DaggerApplicationComponent implements FilterSettingsRetainedComponent, which retains nothing of
        // its own.
        return (FilterSettingsComponent.FilterSettingsRetainedComponent) appComponent;
    }

    /**
     * The retained component goes into setComponentModule and the activity module goes into
     * setAppModule. Swapping the two calls would not compile, because each setter takes its own
     * type.
     */
    public FilterSettingsComponent buildActivityComponent(FragmentActivity activity, FilterSettingsComponent.FilterSettingsRetainedComponent retainedComponent) {
        return DaggerFilterSettingsComponent.newBuilder()
                .setComponentModule(retainedComponent)
                .setAppModule(new FilterSettingsComponent.FilterSettingsActivityModule(activity)).build();
    }

}
