/*
 * Supplies a LocationSource by passing the Application from applicationProvider to
 * ServiceModule.provideLocationService and rejecting a null result with NullPointerException.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.service.LocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSourceFactory implements Factory<LocationSource> {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  public LocationSourceFactory(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    // Asserts are no-ops unless Java assertions are enabled, so nulls may pass here and fail in
    // get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is fetched and the module invoked on each call; this factory keeps no instance
   * of its own.
   */
  @Override
  public LocationSource get() {
    return Preconditions.checkNotNull(
        serviceModule.provideLocationService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSource> create(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    return new LocationSourceFactory(serviceModule, applicationProvider);
  }

  /** Proxies {@link ServiceModule#provideLocationService(Application)}. */
  public LocationSource provideLocationSource() {
    return Preconditions.checkNotNull(
        serviceModule.provideLocationService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
