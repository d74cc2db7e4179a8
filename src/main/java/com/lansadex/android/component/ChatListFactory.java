/*
 * Hands out the chats list by calling ChatsModule.chatsList() on every get(), which yields a fresh
 * empty ArrayList each time. A null from the module stops injection with a NullPointerException
 * carrying the message below.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.Chat;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatListFactory implements Factory<List<Chat>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public ChatListFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<Chat> get() {
    return Preconditions.checkNotNull(
        component.chatsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Chat>> create(ChatsActivityComponent.Builder.ChatsModule component) {
    return new ChatListFactory(component);
  }
}
