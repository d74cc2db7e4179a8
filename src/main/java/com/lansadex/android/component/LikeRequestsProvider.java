/*
 * Supplies the like-request holder of NewsFeedRequestModule: an AtomicHolder around a map from
 * Integer keys to Single calls that each yield an ApiResponse of Feed. Each get() calls
 * provideLikeRequests(), which makes a new holder and a new HashMap.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Single;

public final class LikeRequestsProvider implements Factory<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> {
  private final NewsFeedRequestComponent.NewsFeedRequestModule module;

  public LikeRequestsProvider(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> get() {  
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below rather than returning it.
    return Preconditions.checkNotNull(
        module.provideLikeRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> create(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    return new LikeRequestsProvider(module);
  }
}
