package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.UserProfileActivity;

public class UserProfileComponentCreator extends ActivityComponentHolder {

    public UserProfileComponentCreator(UserProfileActivity target) {
        super(target);
    }

    /**
     * Built from the app module alone. The result is the parent handed to createActivityComponent.
     */
    public UserProfileComponent.UserProfileRetainedComponent createRetainedComponent(AppModule module) {
        return DaggerAppComponent6.builder()
                .appModule(module)
                .build();
    }

    public UserProfileComponent createActivityComponent(FragmentActivity target, UserProfileComponent.UserProfileRetainedComponent parentComponent) {
        return AppComponent17.builder()
                .userProfileRetainedComponent(parentComponent)
                .userProfileModule(new UserProfileComponent.UserProfileModule(target))
                .build();
    }

    @Override
    public ActivityComponent2 onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // parentComponent must be the object returned by onCreateRetainedComponent; anything else
        // throws ClassCastException here.
        return createActivityComponent(target, (UserProfileComponent.UserProfileRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppModule module) {
        return createRetainedComponent(module);
    }
}
