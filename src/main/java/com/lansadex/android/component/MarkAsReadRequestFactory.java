/*
 * Supplies the "markAsReadRequest" holder by calling ChatsModule.markAsReadRequest() on every
 * get(). Each call yields a new holder seeded with an empty HashMap, so two gets give two
 * unrelated maps.
 */
package com.lansadex.android.component;

import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class MarkAsReadRequestFactory
    implements Factory<AtomicHolder<Map<String, Observable<Boolean>>>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public MarkAsReadRequestFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> get() {
    return provideMarkAsReadRequest();
  }

  public AtomicHolder<Map<String, Observable<Boolean>>> provideMarkAsReadRequest() {
    // A null from the module stops injection here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.markAsReadRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<String, Observable<Boolean>>>> create(
      ChatsActivityComponent.Builder.ChatsModule component) {
    return new MarkAsReadRequestFactory(component);
  }
}
