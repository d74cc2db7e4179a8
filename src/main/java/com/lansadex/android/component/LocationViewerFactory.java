/*
 * Provides a LocationViewer by passing the provider's current Activity to
 * ChatsActivityModule.locationViewer(), which casts it, on every get().
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.LocationViewer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationViewerFactory implements Factory<LocationViewer> {
  private final ChatsActivityComponent.ChatsActivityModule component;
  private final Provider<Activity> activityProvider;

  public LocationViewerFactory(ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    assert component != null;
    this.component = component;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationViewer get() {
    // A ClassCastException arises in the module when the activity does not implement
    // LocationViewer. A null activity reaches this check and throws NullPointerException.
    return Preconditions.checkNotNull(
        component.locationViewer(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationViewer> create(
      ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    return new LocationViewerFactory(component, activityProvider);
  }
}
