/*
 * Supplies the Activity held by an ActivityBaseModule as a Dagger factory, asking the module again
 * on each get call and rejecting a null result.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.ActivityBaseComponent.ActivityBaseModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityBaseModule module;

  public ActivityProvider(ActivityBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from provideActivity makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityBaseModule module) {
    return new ActivityProvider(module);
  }
}
