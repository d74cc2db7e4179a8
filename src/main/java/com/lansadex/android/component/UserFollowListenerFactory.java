/*
 * Provides the follow listener by passing the provider's current Activity to
 * ChatsActivityModule.userFollowListener() on each get().
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.UserProfileFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserFollowListenerFactory implements Factory<UserProfileFragment.OnUserFollowListener> {
  private final ChatsActivityComponent.ChatsActivityModule component;
  private final Provider<Activity> activityProvider;

  public UserFollowListenerFactory(ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    assert component != null;
    this.component = component;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserProfileFragment.OnUserFollowListener get() {
    // The result goes out unchecked, unlike the other activity factories. userFollowListener()
    // yields null for activities that do not implement the listener, so an injected listener may
    // be null and must be checked before use.
    return component.userFollowListener(activityProvider.get());
  }

  public static Factory<UserProfileFragment.OnUserFollowListener> create(
      ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    return new UserFollowListenerFactory(component, activityProvider);
  }
}
