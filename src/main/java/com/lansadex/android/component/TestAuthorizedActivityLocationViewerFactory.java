/*
 * Dagger factory that hands out the activity's LocationViewer. On each get() it takes the current
 * activity from the provider, passes it to ActivityModule.provideLocationViewer and rejects a null
 * result; create builds the same object as the constructor.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;
import com.lansadex.android.ui.LocationViewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestAuthorizedActivityLocationViewerFactory implements Factory<LocationViewer> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public TestAuthorizedActivityLocationViewerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // the first get() fails with NullPointerException.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is fetched again on every get(), so nothing is cached here and each call reflects
   * the provider's current activity.
   */
  @Override
  public LocationViewer get() {
    // An activity that does not implement LocationViewer fails inside the module with
    // ClassCastException. Only a null activity gets here, since casting null yields null.
    return Preconditions.checkNotNull(
        module.provideLocationViewer(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationViewer> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new TestAuthorizedActivityLocationViewerFactory(module, activityProvider);
  }
}
