/*
 * Supplies the chat ad unit ID. Each get call takes the a_2 instance from its provider and passes
 * it to ConfigModule.getChatAdId, which reads the key chat.adUnitID. Nothing is cached, so every
 * call asks the module again.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class ChatAdIdFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  /**
   * Both arguments are stored as given. The asserts only run when Java assertions are enabled.
   */
  public ChatAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideChatAdId();
  }

  public static dagger.internal.Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new ChatAdIdFactory(module, tagManagerProvider);
  }

  /**
   * This is not passed through Preconditions.checkNotNull, because getChatAdId yields null when config is null.
   */
  public String provideChatAdId() {
    return module.getChatAdId(tagManagerProvider.get());
  }
}
