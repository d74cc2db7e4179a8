/*
 * Supplies the "myChatsListIds" list by calling ChatsModule.myChatsListIds() on every get(). That
 * method makes a new empty ArrayList each time.
 */
package com.lansadex.android.component;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyChatsIdListFactory implements Factory<List<String>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public MyChatsIdListFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<String> get() {
    return provideMyChatsIds();
  }

  public List<String> provideMyChatsIds() {
    // A null from the module throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        component.myChatsListIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(ChatsActivityComponent.Builder.ChatsModule component) {
    return new MyChatsIdListFactory(component);
  }
}
