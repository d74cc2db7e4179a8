/*
 * Dagger factory for the follow listener. On each get call it asks the activity provider for the
 * current Activity and passes it to ActivityModule.provideUserFollowListener. The result can
 * therefore be null when that activity does not implement the listener.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.UserProfileFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistUserFollowListenerFactory implements
        Factory<UserProfileFragment.OnUserFollowListener> {

    private final BlacklistComponent.ActivityModule module;
    private final Provider<Activity> activityProvider;

    public BlacklistUserFollowListenerFactory(
            BlacklistComponent.ActivityModule module, Provider<Activity> activityProvider) {
        // These null checks are assert statements, which run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public UserProfileFragment.OnUserFollowListener get() {
        return provideListener();
    }

    public UserProfileFragment.OnUserFollowListener provideListener() {
        return module.provideUserFollowListener(activityProvider.get());
    }

    public static Factory<UserProfileFragment.OnUserFollowListener> create(
           BlacklistComponent.ActivityModule module, Provider<Activity> activityProvider) {
        return new BlacklistUserFollowListenerFactory(module, activityProvider);
    }

}
