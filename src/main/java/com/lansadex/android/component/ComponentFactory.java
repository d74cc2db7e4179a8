package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class ComponentFactory extends ActivityComponentHolder {
    public ComponentFactory(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity,
                                                       Object retainedComponent) {
        // The cast only succeeds for objects made by onCreateRetainedComponent here; any other
        // type throws ClassCastException.
        return buildActivityComponent(activity, (BlacklistComponent.RetainedComponent) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appComponent) {
        return buildRetainedComponent(appComponent);
    }

    public BlacklistComponent.RetainedComponent buildRetainedComponent(ApplicationComponent appComponent) {
        return DaggerBlacklistRetainedComponent.createBuilder()
                .appComponent(appComponent)
                .build();
    }

    /**
     * The activity module is rebuilt on every call, while the retained component passed in is
     * reused as given.
     */
    public BlacklistComponent buildActivityComponent(FragmentActivity activity,
                                                     BlacklistComponent.RetainedComponent retainedComponent) {
        return DaggerBlacklistComponent.builder()
                .retainedComponent(retainedComponent)
                .activityModule(new BlacklistComponent.ActivityModule(activity))
                .build();
    }
}
