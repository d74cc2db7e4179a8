package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies;

/**
 * Builds the MainActivityDependencies component from the application component first. The activity
 * component is then built on top of it.
 */
public class MainActivityComponentFactory extends ActivityComponentHolder {
    public MainActivityComponentFactory(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    @Override
    public Object onCreateRetainedComponent(MmApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }


    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        return createActivityComponent(unMaleCreature, (MainActivityDependencies) dependencies);
    }

    public MainActivityDependencies createRetainedComponent(MmApplicationComponent appComponent) {
           return DaggerMainActivityDependencies.builder()
                   .initializeProviders(appComponent)
                   .build();
    }

    /**
     * Each call makes a new MainActivityModule bound to the given activity, layered over the
     * passed dependencies.
     */
    public MainActivityComponent createActivityComponent(FragmentActivity activity, MainActivityDependencies appComponent) {
        return DaggerMainActivityComponent.builder()
                .dependencies(appComponent)
                .module(new MainActivityComponent.MainActivityModule(
                      activity
                ))
                .build();
    }
}
