/*
 * Supplies the sign-up OnRegisterListener. On every get it hands the Activity from its provider to
 * the module's registerListener and runs Preconditions.checkNotNull on the listener that comes
 * back.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.SignUpFragment;

import javax.inject.Provider;

/**
 * Supplies the sign-up listener from AuthComponent.AuthActivityModule and the current
 * Activity. It is the only factory in this set that does not use ConfigModule.
 */
public final class OnRegisterListenerFactory implements dagger.internal.Factory {
  private final AuthComponent.AuthActivityModule module;
  private final Provider<Activity> activityProvider;

  /**
   * Only stores the module and the activity provider. The Activity is fetched later, at each get.
   */
  public OnRegisterListenerFactory(AuthComponent.AuthActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return provideOnRegisterListener();
  }

  public static dagger.internal.Factory<SignUpFragment.OnRegisterListener> create(AuthComponent.AuthActivityModule module, Provider<Activity> activityProvider) {
    return new OnRegisterListenerFactory(module, activityProvider);
  }

  /**
   * A fresh Activity is taken from the provider on each call. If registerListener returns null,
   * checkNotNull throws with the message below.
   */
  public SignUpFragment.OnRegisterListener provideOnRegisterListener() {
    return dagger.internal.Preconditions.checkNotNull(
        module.registerListener(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
