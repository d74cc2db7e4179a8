/*
 * Supplies the holder for the paged news feed request through
 * RequestsModule.provideNewsFeedRequest, which is final, so a subclass of the module cannot change
 * what this factory gets. Each get() calls it again and receives a new empty holder.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class NewsFeedRequestFactory implements Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> {
  private final RequestsModule module;

  public NewsFeedRequestFactory(RequestsModule module) {
    // Skipped when assertions are off, and then a null module fails only at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<Page<Feed, IndexPageable>>> get() {
    return Preconditions.checkNotNull(
        module.provideNewsFeedRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> create(RequestsModule module) {
    return new NewsFeedRequestFactory(module);
  }
}
