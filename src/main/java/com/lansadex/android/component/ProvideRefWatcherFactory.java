/*
 * Supplies a LeakCanary RefWatcher by asking applicationProvider for the Application and passing
 * it to module.provideRefWatcher on each get(); nothing is cached here, and a null result throws
 * NullPointerException.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

public final class ProvideRefWatcherFactory implements dagger.internal.Factory<RefWatcher> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideRefWatcherFactory(AppModule module, Provider<Application> applicationProvider) {  
    // Both null checks run only when assertions are enabled; otherwise a null is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefWatcher get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRefWatcher(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RefWatcher> create(AppModule module, Provider<Application> applicationProvider) {  
    return new ProvideRefWatcherFactory(module, applicationProvider);
  }
}
