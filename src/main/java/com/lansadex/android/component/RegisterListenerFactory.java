/*
 * Supplies the sign-up registration listener by taking the current activity from activityProvider
 * and passing it to ActivityModule.provideRegisterListener, which casts the activity itself to
 * OnRegisterListener.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;
import com.lansadex.android.ui.SignUpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterListenerFactory implements Factory<SignUpFragment.OnRegisterListener> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public RegisterListenerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpFragment.OnRegisterListener get() {
    // The activity is fetched anew on every get(). An activity that does not implement the
    // listener throws ClassCastException inside the module, while a null activity casts to null
    // and then fails checkNotNull.
    return Preconditions.checkNotNull(
        module.provideRegisterListener(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpFragment.OnRegisterListener> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new RegisterListenerFactory(module, activityProvider);
  }
}
