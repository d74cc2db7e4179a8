/*
 * Provides a Toolbar by passing the provider's current Activity to
 * BlacklistComponent.ActivityModule.provideToolbar() on every get().
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarFactory implements Factory<Toolbar> {
  private final BlacklistComponent.ActivityModule component;
  private final Provider<Activity> activityProvider;

  public ToolbarFactory(BlacklistComponent.ActivityModule component, Provider<Activity> activityProvider) {
    assert component != null;
    this.component = component;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Toolbar get() {
    // If the module returns null, injection stops with NullPointerException and this message, so
    // injected toolbar fields are never null.
    return Preconditions.checkNotNull(
        component.provideToolbar(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toolbar> create(
      BlacklistComponent.ActivityModule component, Provider<Activity> activityProvider) {
    return new ToolbarFactory(component, activityProvider);
  }
}
