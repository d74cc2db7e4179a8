/*
 * Dagger factory for the activity's OnUserFollowListener. It passes the provider's current
 * activity to ActivityModule.provideUserFollowListener and returns the result unchecked, so a null
 * listener can be injected.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;
import com.lansadex.android.ui.UserProfileFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestAuthorizedActivityUserFollowListenerFactory implements Factory<UserProfileFragment.OnUserFollowListener> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public TestAuthorizedActivityUserFollowListenerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    // Assertions are checked only when enabled at runtime; a null otherwise surfaces later, inside
    // get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * No null check: provideUserFollowListener returns null for activities that do not implement
   * OnUserFollowListener, and that null is injected as is.
   */
  @Override
  public UserProfileFragment.OnUserFollowListener get() {
    // The provider is asked on each call, so the listener follows whichever activity it returns at
    // that moment.
    return module.provideUserFollowListener(activityProvider.get());
  }

  public static Factory<UserProfileFragment.OnUserFollowListener> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new TestAuthorizedActivityUserFollowListenerFactory(module, activityProvider);
  }
}
