/*
 * Factory for the follow listener. Each get() passes the current Activity from its provider to
 * provideFollowListener.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.UserProfileComponent.UserProfileModule;
import com.lansadex.android.ui.UserProfileFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileFollowListenerFactory implements Factory<UserProfileFragment.OnUserFollowListener> {
  private final UserProfileModule userProfileModule;
  private final Provider<Activity> activityProvider;

  public UserProfileFollowListenerFactory(
      UserProfileModule userProfileModule,
      Provider<Activity> activityProvider) {
    assert userProfileModule != null;
    this.userProfileModule = userProfileModule;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserProfileFragment.OnUserFollowListener get() {
    // This is not wrapped in checkNotNull. The null listener returned when the activity does not
    // implement OnUserFollowListener therefore reaches the injected class as is.
    return userProfileModule.provideFollowListener(activityProvider.get());
  }

  public static Factory<UserProfileFragment.OnUserFollowListener> create(
      UserProfileModule userProfileModule,
      Provider<Activity> activityProvider) {
    return new UserProfileFollowListenerFactory(userProfileModule, activityProvider);
  }
}
