/*
 * Defines the pick-location screen's graph. PickLocationComponentFactory reuses the application
 * component itself as the retained layer, casting it to PickLocationRetainedComponent instead of
 * creating a new object. It then builds the activity component from that layer plus a
 * PickLocationActivityModule wrapping the activity, so the object handed to
 * onCreateActivityComponent must be a PickLocationRetainedComponent.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.PickLocationActivity;

public interface PickLocationActivityComponent extends ActivityBaseComponent {
    void inject(PickLocationActivity target);


    class PickLocationActivityModule extends ActivityBaseModule {
        public PickLocationActivityModule(Activity activity) {
            // Adds no bindings beyond ActivityBaseModule; it only forwards the activity.
            super(activity);
        }
    }
    /**
     * Empty marker type; everything it exposes comes from RetainedScopeComponent.
     */
    public interface PickLocationRetainedComponent extends RetainedScopeComponent {
    }


    /**
     * Typed with both component types, so unlike NewPhotoActivityComponentHolder its overrides
     * need no casts on their parameters.
     */
    public static class PickLocationComponentFactory extends ActivityComponentHolder<PickLocationActivityComponent, PickLocationActivityComponent.PickLocationRetainedComponent> {
        public PickLocationComponentFactory(FragmentActivity unMaleCreature) {
            super(unMaleCreature);
        }

        @Override
        public PickLocationActivityComponent.PickLocationRetainedComponent onCreateRetainedComponent(ApplicationComponent hackerApplicationComponent) {
            return createRetainedComponent(hackerApplicationComponent);
        }

        @Override
        public PickLocationActivityComponent onCreateActivityComponent(FragmentActivity unMaleCreature, PickLocationActivityComponent.PickLocationRetainedComponent dependencies) {
            return createActivityComponent(unMaleCreature, dependencies);
        }

        /**
         * Returns the very object it was given; any ApplicationComponent that does not implement
         * PickLocationRetainedComponent causes a ClassCastException here.
         */
        public PickLocationActivityComponent.PickLocationRetainedComponent createRetainedComponent(ApplicationComponent appComponent) {
            // DaggerApplicationComponent implements PickLocationRetainedComponent, which retains nothing
            // of its own.
            return (PickLocationActivityComponent.PickLocationRetainedComponent) appComponent;
        }

        public PickLocationActivityComponent createActivityComponent(FragmentActivity activity, PickLocationActivityComponent.PickLocationRetainedComponent appComponent) {
            // componentModule takes the retained layer and appModule the activity module; a new
            // module is created on each call.
            return DaggerPickLocationActivityComponent.builder()
                    .componentModule(appComponent)
                    .appModule(new PickLocationActivityComponent.PickLocationActivityModule(
                            activity
                    ))
                    .build();
        }
    }
}
