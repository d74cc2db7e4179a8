/*
 * Dagger factory for a Snackbar built by ActivityBaseModule.provideNoNetworkSnackbar from the
 * current Activity. Each get() resolves the activity and calls the module again. Every injection
 * therefore gets the module's result for that moment, never a stored one.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.design.widget.Snackbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSnackbarFactory implements Factory<Snackbar> {
  private final ActivityBaseComponent.ActivityBaseModule module;
  /**
   * Supplies the Activity handed to the module; the snackbar is built for this activity.
   */
  private final Provider<Activity> activityProvider;

  public ProvideSnackbarFactory(
      ActivityBaseComponent.ActivityBaseModule module, 
      Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is resolved before the module runs. A null Snackbar is rejected with
   * NullPointerException.
   */
  @Override public Snackbar get() {  
    return Preconditions.checkNotNull(
            module.provideNoNetworkSnackbar(activityProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Snackbar> create(
      ActivityBaseComponent.ActivityBaseModule module, 
      Provider<Activity> activityProvider) {  
    return new ProvideSnackbarFactory(module, activityProvider);
  }
}
