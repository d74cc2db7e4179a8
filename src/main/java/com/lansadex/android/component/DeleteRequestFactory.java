/*
 * Supplies the "deleteRequest" holder by calling ChatsModule.deleteRequest() on each get(). Each
 * call yields a new holder seeded with an empty HashMap.
 */
package com.lansadex.android.component;

import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class DeleteRequestFactory
    implements Factory<AtomicHolder<Map<String, Observable<Boolean>>>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public DeleteRequestFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    // The assert runs only with assertions enabled. Otherwise a null module first fails with a
    // NullPointerException inside get().
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> get() {
    return provideDeleteRequest();
  }

  public AtomicHolder<Map<String, Observable<Boolean>>> provideDeleteRequest() {
    // A null from the module ends injection here with NullPointerException.
    return Preconditions.checkNotNull(
        component.deleteRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<String, Observable<Boolean>>>> create(
      ChatsActivityComponent.Builder.ChatsModule component) {
    return new DeleteRequestFactory(component);
  }
}
