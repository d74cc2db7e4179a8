/*
 * Builds the VIP screen components. No separate retained object is made: the application graph
 * itself serves as the retained parent. Each activity component depends on that graph and gets a
 * module bound to the target activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class VipComponentHolder extends ActivityComponentHolder {

    public VipComponentHolder(FragmentActivity target) {
        super(target);
    }

    public VipComponent.VipRetainedComponent createRetainedComponent(ApplicationComponent module) {
        // DaggerApplicationComponent implements VipRetainedComponent, which retains nothing of its own.
        return (VipComponent.VipRetainedComponent) module;
    }

    public VipComponent createActivityComponent(FragmentActivity target, VipComponent.VipRetainedComponent parentComponent) {
        return DaggerVipComponent.builder()
                .dependencies(parentComponent)
                .appModule(new VipComponent.VipModule(target))
                .build();
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // parentComponent must be the object returned by onCreateRetainedComponent, or this cast
        // throws ClassCastException.
        return createActivityComponent(target, (VipComponent.VipRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent module) {
        return createRetainedComponent(module);
    }
}
