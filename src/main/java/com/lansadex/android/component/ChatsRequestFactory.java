/*
 * Supplies the holder for the chats page request by delegating each get() to
 * RequestsModule.provideMyChatsRequest. The shown module builds a new empty AtomicHolder on each
 * call, so nothing is shared between calls.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ChatsRequestFactory implements Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> {
  private final RequestsModule module;

  public ChatsRequestFactory(RequestsModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<Page<Chat, IndexPageable>>> get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMyChatsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> create(RequestsModule module) {
    return new ChatsRequestFactory(module);
  }
}
