/*
 * Supplies the follow-request holder of NewsFeedRequestModule: a map from (String, Integer) pairs
 * to pending Boolean ApiResponse calls, wrapped in an AtomicHolder. Each get() runs
 * provideFollowRequests(), which creates a new holder and HashMap, so callers that need one shared
 * map must hold on to the first result.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class FollowRequestsProvider implements Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> {
  private final NewsFeedRequestComponent.NewsFeedRequestModule module;

  public FollowRequestsProvider(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> get() {  
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFollowRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> create(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    return new FollowRequestsProvider(module);
  }
}
