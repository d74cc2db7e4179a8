/*
 * Produces the ContainerHolder.ContainerAvailableListener binding. It passes a RateUsCallback from
 * its provider to AppModule.provideContainerCallback, which returns it unchanged.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.ContainerHolder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventListenerFactory implements Factory {
  private final AppModule module;

  private final Provider<AppModule.RateUsCallback> callbackProvider;

  public ProvideEventListenerFactory(AppModule module, Provider<AppModule.RateUsCallback> callbackProvider) {
    assert module != null;
    this.module = module;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ContainerHolder.ContainerAvailableListener get() {
    // The RateUsCallback is requested from its provider on each get(); whether that yields a fresh
    // instance depends on that provider. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideContainerCallback(callbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContainerHolder.ContainerAvailableListener> create(AppModule module, Provider<AppModule.RateUsCallback> callbackProvider) {
    return new ProvideEventListenerFactory(module, callbackProvider);
  }
}
