package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

/**
 * Builds the NewsFeedRequestComponent from the application component first. The feed activity
 * component is then built on top of it.
 */
public class NewsFeedActivityComponentFactory extends ActivityComponentHolder {
    public NewsFeedActivityComponentFactory(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    @Override
    public Object onCreateRetainedComponent(MmApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }

    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        // dependencies must be the NewsFeedRequestComponent that createRetainedComponent returns.
        // Other types throw ClassCastException.
        return createActivityComponent(unMaleCreature, (NewsFeedActivityComponent.NewsFeedRequestComponent) dependencies);
    }

    public NewsFeedActivityComponent.NewsFeedRequestComponent createRetainedComponent(MmApplicationComponent appComponent) {
           return AppComponentImpl.builder()
                   .initialize(appComponent)
                   .build();
    }

    /**
     * Each call makes a new NewsFeedActivityModule bound to the given activity.
     */
    public NewsFeedActivityComponent createActivityComponent(FragmentActivity activity, NewsFeedActivityComponent.NewsFeedRequestComponent appComponent) {
        return DaggerFeedComponent.builder()
                .dependencies(appComponent)
                .module(new NewsFeedActivityComponent.NewsFeedActivityModule(
                      activity
                ))
                .build();
    }
}
