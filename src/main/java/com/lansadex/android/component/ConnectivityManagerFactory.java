/*
 * Supplies a ConnectivityManager by passing the Application from applicationProvider to
 * SystemServiceModule.provideConnectivityManager on each call.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServiceModule systemServiceModule;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(
      SystemServiceModule systemServiceModule,
      Provider<Application> applicationProvider) {
    // These asserts only run with Java assertions enabled; with them off, a null argument is
    // stored and fails inside get().
    assert systemServiceModule != null;
    this.systemServiceModule = systemServiceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Unlike the other factories here, the result is not passed through Preconditions.checkNotNull,
   * so a null system service reaches the caller as null.
   */
  @Override
  public ConnectivityManager get() {
    return systemServiceModule.provideConnectivityManager(applicationProvider.get());
  }

  public static Factory<ConnectivityManager> create(
      SystemServiceModule systemServiceModule,
      Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(systemServiceModule, applicationProvider);
  }

  /**
   * Proxies {@link SystemServiceModule#provideConnectivityManager(Application)}.
   */
  public ConnectivityManager provideConnectivityManager() {
    return systemServiceModule.provideConnectivityManager(applicationProvider.get());
  }
}
