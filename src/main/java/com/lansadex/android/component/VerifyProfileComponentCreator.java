package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.VerifyProfileActivity;

public class VerifyProfileComponentCreator extends ActivityComponentHolder {
    public VerifyProfileComponentCreator(VerifyProfileActivity target) {
        super(target);
    }

    /**
     * The retained component depends only on the app module.
     */
    public VerifyProfileComponent.VerifyProfileRetainedComponent createRetainedComponent(AppModule module) {
        return AppComponent18.builder()
                .appModule(module)
                .build();
    }

    public VerifyProfileComponent createActivityComponent(FragmentActivity target, VerifyProfileComponent.VerifyProfileRetainedComponent parentComponent) {
        // The activity component combines the retained component with a module holding this
        // activity.
        return FragmentComponent4.builder()
                .verifyProfileRetainedComponent(parentComponent)
                .verifyProfileModule(new VerifyProfileComponent.VerifyProfileModule(target))
                .build();
    }

    @Override
    public ActivityComponent2 onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // parentComponent must come from this creator's onCreateRetainedComponent; any other
        // object throws ClassCastException.
        return createActivityComponent(target, (VerifyProfileComponent.VerifyProfileRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppModule module) {
        return createRetainedComponent(module);
    }
}
