package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.component.MainActivityComponent.MainActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the actions toolbar found in the current activity's views.
 */
public final class MainActivityToolbarFactory implements Factory<Toolbar> {
  private final MainActivityModule module;

  private final Provider<Activity> activityProvider;

  public MainActivityToolbarFactory(MainActivityModule module, Provider<Activity> activityProvider) { 
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Toolbar get() {  
    // Throws NullPointerException if the toolbar view is not found, so the layout must be set
    // before injection.
    return Preconditions.checkNotNull(
        module.provideToolbar(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toolbar> create(MainActivityModule module, Provider<Activity> activityProvider) {  
    return new MainActivityToolbarFactory(module, activityProvider);
  }
}
