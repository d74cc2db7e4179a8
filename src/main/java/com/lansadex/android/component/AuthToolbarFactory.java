package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.component.AuthComponent.AuthActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthToolbarFactory implements Factory<Toolbar> {
  private final AuthActivityModule module;
  private final Provider<Activity> activityProvider;

  public AuthToolbarFactory(
      AuthActivityModule module,
      Provider<Activity> activityProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Toolbar get() {
    // actionsToolbar receives the current activity on each get(). A null toolbar throws
    // NullPointerException here instead of reaching the injected class.
    return Preconditions.checkNotNull(
        module.actionsToolbar(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toolbar> create(
      AuthActivityModule module,
      Provider<Activity> activityProvider) {
    return new AuthToolbarFactory(module, activityProvider);
  }
}
