/*
 * Wraps provideNewsFeed() from the dependencies object in a Dagger Factory whose get() yields an
 * AtomicHolder of some List<Feed> subtype.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.Feed;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

/**
 * The wildcard type means consumers can read the list as List<Feed> but cannot rely on a narrower
 * list class.
 */
public final class FeedListObservableFactory implements Factory<AtomicHolder<? extends List<Feed>>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public FeedListObservableFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<? extends List<Feed>> get() {
    // A null from provideNewsFeed() is turned into an immediate NullPointerException here.
    return Preconditions.checkNotNull(
        component.provideNewsFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<? extends List<Feed>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new FeedListObservableFactory(component);
  }
}
