/*
 * Supplies the holder for the pending news-feed page request, an Observable of Feed pages indexed
 * by IndexPageable, by calling provideNewsFeedRequest() on every get(). That module method is
 * final and builds a new holder each time, so separate calls never share a request.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class NewsFeedRequestProvider implements Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> {
  private final NewsFeedRequestComponent.NewsFeedRequestModule module;

  public NewsFeedRequestProvider(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Observable<Page<Feed, IndexPageable>>> get() {  
    // checkNotNull turns a null from the module into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideNewsFeedRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> create(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    return new NewsFeedRequestProvider(module);
  }
}
