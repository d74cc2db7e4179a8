/*
 * Supplies the follow listener for the main activity graph by passing the activity from
 * activityProvider to MainActivityModule.provideUserFollowListener.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.MainActivityComponent.MainActivityModule;
import com.lansadex.android.ui.UserProfileFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityUserFollowListenerFactory implements Factory<UserProfileFragment.OnUserFollowListener> {
  private final MainActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * The asserts act only when assertions are enabled. Otherwise a null argument is stored and
   * fails with NullPointerException on the first get().
   */
  public MainActivityUserFollowListenerFactory(MainActivityModule module, Provider<Activity> activityProvider) { 
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserProfileFragment.OnUserFollowListener get() {  
    // No null check here: when the activity does not implement the listener, null reaches the
    // injection site.
    return module.provideUserFollowListener(activityProvider.get());
  }

  /**
   * Returns a new factory on each call. Its get() asks the provider for the activity every time.
   */
  public static Factory<UserProfileFragment.OnUserFollowListener> create(MainActivityModule module, Provider<Activity> activityProvider) {  
    return new MainActivityUserFollowListenerFactory(module, activityProvider);
  }
}
