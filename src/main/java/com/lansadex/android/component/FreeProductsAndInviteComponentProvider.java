package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteActivityModule;
import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies;

/**
 * Builds the two halves for FreeProductsAndInviteActivity: dependencies from AppModule, and the
 * activity component from those dependencies.
 */
public class FreeProductsAndInviteComponentProvider
        extends ActivityComponentHolder<FreeProductsAndInviteActivityComponent, FreeProductsAndInviteDependencies> {

    public FreeProductsAndInviteComponentProvider(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public FreeProductsAndInviteDependencies onCreateRetainedComponent(AppModule appModule) {
        // DaggerAppComponent8 must implement FreeProductsAndInviteDependencies for this return to
        // compile.
        return DaggerAppComponent8.builder().appModule(appModule).build();
    }

    @Override
    public FreeProductsAndInviteActivityComponent onCreateActivityComponent(FragmentActivity activity, FreeProductsAndInviteDependencies dependencies) {
        // The activity reference reaches the graph only through the module created here from the
        // activity passed in.
        return DaggerFreeProductsComponent.builder().dependencies(dependencies).activityModule(new FreeProductsAndInviteActivityModule(activity)).build();
    }
}
