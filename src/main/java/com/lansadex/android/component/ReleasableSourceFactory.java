/*
 * Supplies a ReleasableSource by passing the Application from applicationProvider to
 * ServiceModule.provideSyncService and rejecting a null result with NullPointerException.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.service.ReleasableSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleasableSourceFactory implements Factory<ReleasableSource> {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  public ReleasableSourceFactory(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    // Assertions only run when enabled; otherwise a null here surfaces later as a
    // NullPointerException inside get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is resolved and the module called on every invocation; no instance is stored
   * in this factory.
   */
  @Override
  public ReleasableSource get() {
    return Preconditions.checkNotNull(
        serviceModule.provideSyncService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReleasableSource> create(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    // Static shorthand for the constructor with the same two arguments.
    return new ReleasableSourceFactory(
        serviceModule, applicationProvider);
  }

  /** Proxies {@link ServiceModule#provideSyncService(Application)}. */
  public ReleasableSource provideReleasableSource() {
    return Preconditions.checkNotNull(
        serviceModule.provideSyncService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
