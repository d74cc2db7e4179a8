package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

/**
 * Builds the NewPhotoRequestComponent from the application component first. The photo activity
 * component is then built on top of it.
 */
public class NewPhotoActivityComponentFactory extends ActivityComponentHolder {
    public NewPhotoActivityComponentFactory(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    @Override
    public Object onCreateRetainedComponent(MmApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }

    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        // dependencies must be the NewPhotoRequestComponent that createRetainedComponent returns.
        // Other types throw ClassCastException.
        return createActivityComponent(unMaleCreature, (NewPhotoActivityComponent.NewPhotoRequestComponent) dependencies);
    }

    public NewPhotoActivityComponent.NewPhotoRequestComponent createRetainedComponent(MmApplicationComponent appComponent) {
           return DaggerNewPhotoRequestComponent.builder()
                   .initialize(appComponent)
                   .build();
    }

    /**
     * Each call makes a new NewPhotoActivityModule bound to the given activity.
     */
    public NewPhotoActivityComponent createActivityComponent(FragmentActivity activity, NewPhotoActivityComponent.NewPhotoRequestComponent appComponent) {
        return DaggerPhotoComponent.builder()
                .dependencies(appComponent)
                .module(new NewPhotoActivityComponent.NewPhotoActivityModule(
                      activity
                ))
                .build();
    }
}
