package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAdIdFactory implements Factory<String> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NewsAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  /**
   * No null check here, unlike the Long and Integer factories: whatever getNewsAdId returns, null
   * included, goes straight to the injection site.
   */
  @Override
  public String get() {
    return module.getNewsAdId(tagManagerProvider.get());
  }

  public static Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NewsAdIdFactory(module, tagManagerProvider);
  }
}
