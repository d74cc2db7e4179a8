/*
 * Supplies the about screen's components to ActivityComponentHolder. The retained part is the
 * application component itself, cast to AboutActivityComponent.Builder. Each new activity instance
 * gets a fresh component that joins that Builder with an ActivityModule wrapping the activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class AboutActivityComponentHolder extends ActivityComponentHolder {

    public AboutActivityComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public AboutActivityComponent.Builder createRetainedComponentBuilder(ApplicationComponent appModule) {
        // DaggerApplicationComponent implements this Builder, which retains nothing of its own.
        return (AboutActivityComponent.Builder) appModule;
    }

    public AboutActivityComponent buildActivityComponent(FragmentActivity activity, AboutActivityComponent.Builder builder) {
        return DaggerAboutActivityComponent.builder()
                .setAppComponent(builder)
                .setAppModule(new AboutActivityComponent.ActivityModule(activity))
                .build();
    }

    /**
     * Receives the Builder made by onCreateRetainedComponent, or the one the activity kept across
     * a configuration change, and casts it back before building.
     */
    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {

        return buildActivityComponent(activity,
                (AboutActivityComponent.Builder) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appModule) {
        return createRetainedComponentBuilder(appModule);
    }
}
