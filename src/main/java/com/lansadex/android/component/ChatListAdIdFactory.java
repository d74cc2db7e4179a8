/*
 * Supplies the chat-list ad unit ID. On each get it passes the provider's current a_2 instance to
 * ConfigModule.getChatsAdId, which reads the key chatList.adUnitID. The result is returned without
 * any not-null check.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class ChatListAdIdFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  /**
   * The constructor only stores the module and the provider. No config is read until get is
   * called.
   */
  public ChatListAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideChatListAdId();
  }

  public static dagger.internal.Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new ChatListAdIdFactory(module, tagManagerProvider);
  }

  /**
   * This is not passed through Preconditions.checkNotNull, because getChatsAdId yields null when config is null.
   */
  public String provideChatListAdId() {
    return module.getChatsAdId(tagManagerProvider.get());
  }
}
