package com.lansadex.android.component;

import com.lansadex.android.bus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventBusFactory implements Factory {
  private final AppModule module;

  public ProvideEventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Each call builds a new EventBus; this factory holds no instance of its own.
    return Preconditions.checkNotNull(module.provideDataCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new ProvideEventBusFactory(module);
  }
}
