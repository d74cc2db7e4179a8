/*
 * Supplies the "markAllAsReadRequest" holder by calling ChatsModule.markAllAsReadRequest(). Every
 * get() returns a new holder created with no value.
 */
package com.lansadex.android.component;

import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class MarkAllAsReadRequestFactory
    implements Factory<AtomicHolder<Observable<Boolean>>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public MarkAllAsReadRequestFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Boolean>> get() {
    return provideMarkAllAsReadRequest();
  }

  public AtomicHolder<Observable<Boolean>> provideMarkAllAsReadRequest() {
    // A null from the module throws NullPointerException here instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        component.markAllAsReadRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Boolean>>> create(ChatsActivityComponent.Builder.ChatsModule component) {
    return new MarkAllAsReadRequestFactory(component);
  }
}
