/*
 * Supplies a SignInFragment.OnAuthenticationListener built from the current Activity, backed by
 * one of two modules chosen by the constructor or create overload used. Exactly one of module and
 * authActivityModule is non-null. get() and provideAuthorizationListener() test module first and
 * otherwise fall back to authActivityModule. Both paths pass activityProvider.get() and reject a
 * null listener.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;
import com.lansadex.android.ui.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationListenerFactory implements
    Factory<SignInFragment.OnAuthenticationListener> {
  /**
   * Set only by the AuthActivityModule constructor; null when the ActivityModule constructor was
   * used.
   */
  private final AuthComponent.AuthActivityModule authActivityModule;
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public AuthorizationListenerFactory(
      AuthComponent.AuthActivityModule authActivityModule,
      Provider<Activity> activityProvider) {
    assert authActivityModule != null;
    this.authActivityModule = authActivityModule;
    // Leaving module null is what sends get() to the authActivityModule branch.
    this.module = null;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public AuthorizationListenerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    // Nulling authActivityModule here makes the module branch in get() the only usable path.
    this.authActivityModule = null;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInFragment.OnAuthenticationListener get() {
    // module is checked first; for an instance built from an ActivityModule this branch always
    // returns, so authActivityModule, which is null then, is never touched.
    if (module != null) {
      return Preconditions.checkNotNull(
          module.provideAuthorizationListener(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    return Preconditions.checkNotNull(
        authActivityModule.authorizationListener(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInFragment.OnAuthenticationListener> create(
      AuthComponent.AuthActivityModule authActivityModule,
      Provider<Activity> activityProvider) {
    return new AuthorizationListenerFactory(authActivityModule, activityProvider);
  }

  public static Factory<SignInFragment.OnAuthenticationListener> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new AuthorizationListenerFactory(module, activityProvider);
  }

  /**
   * Proxies {@link AuthComponent.AuthActivityModule#authorizationListener(Activity)}, or
   * ActivityModule.provideAuthorizationListener when built with an ActivityModule.
   */
  public SignInFragment.OnAuthenticationListener provideAuthorizationListener() {
    if (module != null) {
      return Preconditions.checkNotNull(
          module.provideAuthorizationListener(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    return Preconditions.checkNotNull(
        authActivityModule.authorizationListener(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
