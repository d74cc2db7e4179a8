/*
 * Sets up the launcher's graph. The component injects LauncherActivity over the base activity
 * bindings, and the dependencies interface adds nothing to the retained scope. The provider reuses
 * the application component as the retained part and builds a Dagger component from it plus a
 * module holding the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.LauncherActivity;

public interface LauncherActivityComponent extends ActivityBaseComponent {

    void inject(LauncherActivity launcherActivity);

    public interface LauncherDependencies extends RetainedScopeComponent {
    }

    public class LauncherModule extends ActivityBaseModule {

        public LauncherModule(final Activity activity) {
            super(activity);
        }
    }

    public class LauncherComponentProvider
            extends ActivityComponentHolder<LauncherActivityComponent, LauncherDependencies> {

        public LauncherComponentProvider(FragmentActivity activity) {
            super(activity);
        }

        /**
         * The cast throws ClassCastException when the given application component does not
         * implement LauncherDependencies; no new object is created here.
         */
        @Override
        public LauncherDependencies onCreateRetainedComponent(ApplicationComponent appModule) {
            // DaggerApplicationComponent implements LauncherDependencies: the launcher retains no binding
            // of its own, so its retained component is the application graph.
            return (LauncherDependencies) appModule;
        }

        @Override
        public LauncherActivityComponent onCreateActivityComponent(final FragmentActivity activity,
                                                                   LauncherDependencies launcherDependencies) {
            return DaggerLauncherActivityComponent.builder().uiDependencies(launcherDependencies).uiModule(new LauncherModule(activity)).build();
        }
    }
}
