/*
 * Turns provideLikeRequests() into a Dagger Factory for an AtomicHolder of a map from Integer keys
 * to Single<ApiResponse<Feed>> values.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import rx.Single;

/**
 * The map sits inside the holder, so get() never returns the map directly; callers go through the
 * holder.
 */
public final class FeedSingleMapFactory implements Factory<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public FeedSingleMapFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> get() {
    // Delegates on each call and throws NullPointerException with the message below if the
    // provider returns null.
    return Preconditions.checkNotNull(
        component.provideLikeRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new FeedSingleMapFactory(component);
  }
}
