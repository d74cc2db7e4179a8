package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.PickLocationActivity;

public interface PickLocationActivityComponent extends SnackbarHost {
    void inject(PickLocationActivity target);


    class PickLocationActivityModule extends SnackbarModule {
        public PickLocationActivityModule(Activity activity) {
            super(activity);
        }
    }
    /**
     * Declares nothing of its own. It only joins RetainedScopeComponent with
     * MmApplicationComponent.
     */
    public interface PickLocationRetainedComponent extends RetainedScopeComponent, MmApplicationComponent {
    }


    /**
     * Builds the retained component from the application component first. The activity component
     * is then built over it with a new PickLocationActivityModule.
     */
    public static class PickLocationComponentFactory extends ActivityComponentHolder {
        public PickLocationComponentFactory(FragmentActivity unMaleCreature) {
            super(unMaleCreature);
        }

        @Override
        public Object onCreateRetainedComponent(MmApplicationComponent hackerApplicationComponent) {
            return createRetainedComponent(hackerApplicationComponent);
        }

        @Override
        public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
            return createActivityComponent(unMaleCreature, (PickLocationActivityComponent.PickLocationRetainedComponent) dependencies);
        }

        public PickLocationActivityComponent.PickLocationRetainedComponent createRetainedComponent(MmApplicationComponent appComponent) {
            return DaggerPickLocationRetainedComponent.builder()
                    .initialize(appComponent)
                    .build();
        }

        /**
         * Each call makes a new module bound to the given activity.
         */
        public PickLocationActivityComponent createActivityComponent(FragmentActivity activity, PickLocationActivityComponent.PickLocationRetainedComponent appComponent) {
            return DaggerDialogComponent.builder()
                    .dependencies(appComponent)
                    .module(new PickLocationActivityComponent.PickLocationActivityModule(
                            activity
                    ))
                    .build();
        }
    }
}
