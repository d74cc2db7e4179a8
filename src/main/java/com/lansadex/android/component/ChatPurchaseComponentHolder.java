/*
 * Supplies the chat purchase screen's components to ActivityComponentHolder. The application
 * component, cast to ChatPurchaseActivityComponent.Builder, serves as the retained part. Each
 * activity instance gets a new component built from that Builder plus an ActivityModule wrapping
 * the activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class ChatPurchaseComponentHolder extends ActivityComponentHolder {

    public ChatPurchaseComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public ChatPurchaseActivityComponent.Builder createRetainedComponentBuilder(ApplicationComponent appModule) {
        // DaggerApplicationComponent implements this Builder, which retains nothing of its own.
        return (ChatPurchaseActivityComponent.Builder) appModule;
    }

    public ChatPurchaseActivityComponent buildActivityComponent(FragmentActivity activity, ChatPurchaseActivityComponent.Builder builder) {
        return DaggerChatPurchaseActivityComponent.builder()
                .dependencies(builder)
                .module(new ChatPurchaseActivityComponent.ActivityModule(activity))
                .build();
    }

    /**
     * Receives the Builder returned by onCreateRetainedComponent, or the one the activity kept
     * across a configuration change, and casts it back before building.
     */
    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {

        return buildActivityComponent(activity,
                (ChatPurchaseActivityComponent.Builder) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appModule) {
        return createRetainedComponentBuilder(appModule);
    }
}
