/*
 * Dagger factory that supplies the chats list binding by calling
 * MainActivityDependenciesDefaults.provideChatsList on each get(), so each call yields a new empty
 * ArrayList.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.Chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ChatsListFactory implements Factory<List<Chat>> {
  private final MainActivityDependenciesDefaults module;

  public ChatsListFactory(MainActivityDependenciesDefaults module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Chat> get() {  
    return Preconditions.checkNotNull(
        module.provideChatsList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Chat>> create(MainActivityDependenciesDefaults module) {  
    return new ChatsListFactory(module);
  }
}
