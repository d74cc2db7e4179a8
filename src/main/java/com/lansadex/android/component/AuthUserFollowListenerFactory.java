package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.AuthComponent.AuthActivityModule;
import com.lansadex.android.ui.UserProfileFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUserFollowListenerFactory implements Factory<UserProfileFragment.OnUserFollowListener> {
  private final AuthActivityModule module;
  private final Provider<Activity> activityProvider;

  public AuthUserFollowListenerFactory(AuthActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * No null check is applied, so whatever userFollowListener returns, null included, reaches the
   * injection site. The activity provider is resolved again on every get().
   */
  @Override
  public UserProfileFragment.OnUserFollowListener get() {
    return module.userFollowListener(activityProvider.get());
  }

  public static Factory<UserProfileFragment.OnUserFollowListener> create(AuthActivityModule module, Provider<Activity> activityProvider) {
    return new AuthUserFollowListenerFactory(module, activityProvider);
  }
}
