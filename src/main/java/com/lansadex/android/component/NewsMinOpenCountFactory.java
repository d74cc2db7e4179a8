package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsMinOpenCountFactory implements Factory<Integer> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NewsMinOpenCountFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Integer get() {
    // If getNewsMinOpenCount returns null, this throws NullPointerException, because the Integer
    // binding is not @Nullable. The module is asked again on every get(); nothing is cached.
    return Preconditions.checkNotNull(
        module.getNewsMinOpenCount(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NewsMinOpenCountFactory(module, tagManagerProvider);
  }
}
