package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicChatAdIdFactory implements Factory<String> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public PublicChatAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  /**
   * The result of getPublicChatAdId is returned unchecked, so null reaches the injection site. The
   * value is fetched again on every call.
   */
  @Override
  public String get() {
    return module.getPublicChatAdId(tagManagerProvider.get());
  }

  public static Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new PublicChatAdIdFactory(module, tagManagerProvider);
  }
}
