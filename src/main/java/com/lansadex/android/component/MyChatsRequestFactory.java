/*
 * Supplies the "myChatsRequest" holder to the chats graph by calling ChatsModule.myChatsRequest()
 * on every get(). Each call yields a new holder built with no value.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class MyChatsRequestFactory
    implements Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public MyChatsRequestFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<Chat, IndexPageable>>> get() {
    return provideMyChatsRequest();
  }

  public AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest() {
    // Only the holder reference is checked. A holder that is not null but holds nothing passes,
    // while a null holder throws NullPointerException.
    return Preconditions.checkNotNull(
        component.myChatsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> create(
      ChatsActivityComponent.Builder.ChatsModule component) {
    return new MyChatsRequestFactory(component);
  }
}
