package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class AboutActivityComponentHolder extends ActivityComponentHolder {

    public AboutActivityComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public AboutActivityComponent.Builder createRetainedComponentBuilder(AppModule appModule) {
        // This builder is the retained half. It is created only when nothing survived a
        // configuration change.
        return DaggerAppComponent.builder()
                .appModule(appModule)
                .build();
    }

    public AboutActivityComponent buildActivityComponent(FragmentActivity activity, AboutActivityComponent.Builder builder) {
        // Each call pairs the retained builder with a new ActivityModule for the current activity.
        return DaggerUiComponent.builder()
                .retainedComponent(builder)
                .activityModule(new AboutActivityComponent.ActivityModule(activity))
                .build();
    }

    @Override
    public ActivityComponent2 onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {

        // The cast assumes the retained object came from onCreateRetainedComponent. Any other type
        // throws ClassCastException.
        return buildActivityComponent(activity,
                (AboutActivityComponent.Builder) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppModule appModule) {
        return createRetainedComponentBuilder(appModule);
    }
}
