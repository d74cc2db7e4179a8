/*
 * Dagger factory that builds an AppEventsLogger on every get() by passing the Application from its
 * provider to AppModule.provideAppEventsLogger. It caches nothing itself.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppEventsLoggerFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideAppEventsLoggerFactory(AppModule module, Provider<Application> applicationProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppEventsLogger get() {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAppEventsLogger(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppEventsLogger> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideAppEventsLoggerFactory(module, applicationProvider);
  }
}
