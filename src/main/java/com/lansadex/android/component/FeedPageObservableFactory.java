/*
 * Bridges provideNewsFeedRequest() into a Dagger Factory so injected code can ask for the
 * AtomicHolder around an Observable of Page<Feed, IndexPageable>.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public final class FeedPageObservableFactory implements Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> {
  /**
   * Only dependency; it must be non-null, though the assert below checks that only when assertions
   * are enabled.
   */
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public FeedPageObservableFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<Feed, IndexPageable>>> get() {
    // No caching here: every get() calls the provider again and passes its result through the null
    // check.
    return Preconditions.checkNotNull(
        component.provideNewsFeedRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new FeedPageObservableFactory(component);
  }
}
