package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateUsTimeIntervalHoursFactory implements Factory<Integer> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public RateUsTimeIntervalHoursFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Integer get() {
    // A null from getRateUsTimeIntervalHours throws NullPointerException here, because the binding
    // is not @Nullable. Each get() calls the module again rather than reusing an earlier value.
    return Preconditions.checkNotNull(
        module.getRateUsTimeIntervalHours(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new RateUsTimeIntervalHoursFactory(module, tagManagerProvider);
  }
}
