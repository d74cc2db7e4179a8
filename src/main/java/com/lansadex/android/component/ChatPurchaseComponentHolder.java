package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class ChatPurchaseComponentHolder extends ActivityComponentHolder {

    public ChatPurchaseComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public ChatPurchaseActivityComponent.Builder createRetainedComponentBuilder(AppModule appModule) {
        // This builder is the retained half. It is created only when nothing survived a
        // configuration change.
        return AppComponent3.newBuilder()
                .appModule(appModule)
                .build();
    }

    public ChatPurchaseActivityComponent buildActivityComponent(FragmentActivity activity, ChatPurchaseActivityComponent.Builder builder) {
        // Each call pairs the retained builder with a new ActivityModule for the current activity.
        return UiComponent.builder()
                .retainedComponent(builder)
                .activityModule(new ChatPurchaseActivityComponent.ActivityModule(activity))
                .build();
    }

    @Override
    public ActivityComponent2 onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {

        // The cast assumes the retained object came from onCreateRetainedComponent. Any other type
        // throws ClassCastException.
        return buildActivityComponent(activity,
                (ChatPurchaseActivityComponent.Builder) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppModule appModule) {
        return createRetainedComponentBuilder(appModule);
    }
}
