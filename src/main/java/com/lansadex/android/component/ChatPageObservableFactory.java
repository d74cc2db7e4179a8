/*
 * Exposes the dependencies object's provideMyChatsRequest() as a Dagger Factory for an
 * AtomicHolder wrapping an Observable of Chat pages; the static create() and the constructor build
 * the same thing.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public final class ChatPageObservableFactory implements Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ChatPageObservableFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<Chat, IndexPageable>>> get() {
    // Returns the holder itself rather than its contents; checkNotNull throws a
    // NullPointerException with the message below if the provider returns null.
    return Preconditions.checkNotNull(
        component.provideMyChatsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new ChatPageObservableFactory(component);
  }
}
