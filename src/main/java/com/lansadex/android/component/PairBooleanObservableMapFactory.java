/*
 * Hands out, via a Dagger Factory, the AtomicHolder of a map from Pair<String, Integer> keys to
 * Observable<ApiResponse<Boolean>> that provideFollowRequests() returns.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import rx.Observable;

public final class PairBooleanObservableMapFactory implements Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public PairBooleanObservableMapFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> get() {
    // Throws NullPointerException with this message if provideFollowRequests() returns null.
    return Preconditions.checkNotNull(
        component.provideFollowRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new PairBooleanObservableMapFactory(component);
  }
}
