/*
 * Builds the Credits activity's component in two steps: the application component is reused as the
 * retained object, then handed back, cast to CreditsComponentBuilder, as the parent of a
 * DaggerCreditsComponent built with a module that wraps the activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class CreditsComponentHolder extends ActivityComponentHolder {

    public CreditsComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appComponent) {
        return retainedComponentBuilder(appComponent);
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {
        // Throws ClassCastException if the retained object is not a CreditsComponentBuilder, such
        // as one not produced by onCreateRetainedComponent.
        return buildCreditsComponent(activity, (CreditsComponent.CreditsComponentBuilder) retainedComponent);
    }

    public CreditsComponent.CreditsComponentBuilder retainedComponentBuilder(ApplicationComponent appComponent) {
        // DaggerApplicationComponent implements CreditsComponentBuilder, which retains nothing of its own.
        return (CreditsComponent.CreditsComponentBuilder) appComponent;
    }

    public CreditsComponent buildCreditsComponent(FragmentActivity activity, CreditsComponent.CreditsComponentBuilder builder) {
        // Each call builds a new component instance.
        return DaggerCreditsComponent.builder()
                .appComponent(builder)
                .appModule(new CreditsComponent.CreditsActivityModule(activity))
                .build();
    }
}
