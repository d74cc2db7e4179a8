package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.MainActivityComponent2.ActivityModule;
import com.lansadex.android.ui.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationListenerFactory implements Factory<SignInFragment.OnAuthenticationListener> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public AuthorizationListenerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInFragment.OnAuthenticationListener get() {
    // For a non-null activity, provideAuthorizationListener either returns the cast activity or
    // throws ClassCastException. Only a null activity casts to null and is caught by this check.
    return Preconditions.checkNotNull(
        module.provideAuthorizationListener(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInFragment.OnAuthenticationListener> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new AuthorizationListenerFactory(module, activityProvider);
  }
}
