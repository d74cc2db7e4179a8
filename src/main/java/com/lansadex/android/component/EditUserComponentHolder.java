package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

/**
 * Builds the retained component from ApplicationComponent first. The activity component is built second
 * because it takes the retained one as input.
 */
public class EditUserComponentHolder extends ActivityComponentHolder<EditUserComponent, EditUserComponent.EditUserRetainedComponent> {

    @Override
    public EditUserComponent onCreateActivityComponent(FragmentActivity activity, EditUserComponent.EditUserRetainedComponent editUserRetainedComponent) {
        return buildActivityComponent(activity, editUserRetainedComponent);
    }

    @Override
    public EditUserComponent.EditUserRetainedComponent onCreateRetainedComponent(ApplicationComponent appComponent) {
        return buildRetainedComponent(appComponent);
    }

    public EditUserComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public EditUserComponent.EditUserRetainedComponent buildRetainedComponent(ApplicationComponent appComponent) {
        // DaggerApplicationComponent implements EditUserRetainedComponent, which retains nothing of its own.
        return (EditUserComponent.EditUserRetainedComponent) appComponent;
    }

    public EditUserComponent buildActivityComponent(FragmentActivity activity, EditUserComponent.EditUserRetainedComponent retainedComponent) {
        // Each build wraps the given activity in a new EditUserActivityModule, so activity
        // bindings always refer to that activity.
        return DaggerEditUserComponent.newBuilder()
                .setDependencies(retainedComponent)
                .setModule(new EditUserComponent.EditUserActivityModule(activity))
                .build();
    }

}
