package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SignInFragment.OnAuthenticationListener from AuthActivityModule.authorizationListener,
 * given the current Activity. Nothing is cached, so each get() calls the module again.
 */
public final class AuthorizationListenerFactory implements
    Factory<SignInFragment.OnAuthenticationListener> {
  private final AuthActivityComponent.AuthActivityModule authActivityModule;

  private final Provider<Activity> activityProvider;

  public AuthorizationListenerFactory(
      AuthActivityComponent.AuthActivityModule authActivityModule,
      Provider<Activity> activityProvider) {
    // Asserts check only when Java assertions are enabled.
    assert authActivityModule != null;
    this.authActivityModule = authActivityModule;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInFragment.OnAuthenticationListener get() {
    // The Activity is resolved on each call. A null listener throws NullPointerException.
    return Preconditions.checkNotNull(
        authActivityModule.authorizationListener(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInFragment.OnAuthenticationListener> create(
      AuthActivityComponent.AuthActivityModule authActivityModule,
      Provider<Activity> activityProvider) {
    return new AuthorizationListenerFactory(authActivityModule, activityProvider);
  }

  /**
   * Proxies {@link AuthActivityComponent.AuthActivityModule#authorizationListener(Activity)}.
   */
  public SignInFragment.OnAuthenticationListener provideAuthorizationListener() {
    // Mirrors get(); change both together.
    return Preconditions.checkNotNull(
        authActivityModule.authorizationListener(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
