/*
 * Dagger factory that supplies the activity's Toolbar. On each get() it passes the provider's
 * current activity to ActivityModule.provideToolbar and refuses a null result with the standard
 * Preconditions message; create is a static shortcut for the constructor.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestAuthorizedActivityToolbarFactory implements Factory<Toolbar> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public TestAuthorizedActivityToolbarFactory(ActivityModule module, Provider<Activity> activityProvider) {
    // Without enabled assertions a null module or provider is kept, and get() then throws
    // NullPointerException.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * No Toolbar is cached, so every call looks it up again through the module.
   */
  @Override
  public Toolbar get() {
    // Throws NullPointerException when the activity has no view with id actions_toolbar yet, for
    // example when injection happens before its layout is set.
    return Preconditions.checkNotNull(
        module.provideToolbar(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toolbar> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new TestAuthorizedActivityToolbarFactory(module, activityProvider);
  }
}
