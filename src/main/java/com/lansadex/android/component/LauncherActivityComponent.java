package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.LauncherActivity;

public interface LauncherActivityComponent extends ActivityBaseComponent {

    void inject(LauncherActivity launcherActivity);

    /**
     * Marker interface that only merges the retained-scope and AppModule bindings the launcher
     * needs.
     */
    public interface LauncherDependencies extends RetainedScopeComponent, AppModule {
    }

    public class LauncherModule extends ActivityBaseModule {

        public LauncherModule(final Activity activity) {
            super(activity);
        }
    }

    /**
     * Launcher counterpart of the other component holders: dependencies built from AppModule, then
     * an activity component layered on them.
     */
    public class LauncherComponentProvider
            extends ActivityComponentHolder<LauncherDependencies, LauncherActivityComponent> {

        public LauncherComponentProvider(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public LauncherDependencies onCreateRetainedComponent(AppModule appModule) {
            // DaggerAppComponent9 must implement LauncherDependencies for this return to compile.
            return DaggerAppComponent9.builder().appModule(appModule).build();
        }

        @Override
        public LauncherActivityComponent onCreateActivityComponent(final FragmentActivity activity,
                                                                   LauncherDependencies launcherDependencies) {
            // A new LauncherModule wraps the given activity, so activity-bound bindings always
            // refer to the activity passed in.
            return DaggerUiComponent2.builder().dependencies(launcherDependencies).activityModule(new LauncherModule(activity)).build();
        }
    }
}
