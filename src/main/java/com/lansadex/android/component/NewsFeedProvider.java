/*
 * Supplies the news-feed holder from NewsFeedRequestModule.provideNewsFeed(), typed with a
 * wildcard list; each get() yields a new holder around a new empty ArrayList.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;
import com.lansadex.android.model.Feed;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedProvider implements Factory<AtomicHolder<? extends List<Feed>>> {
  private final NewsFeedRequestComponent.NewsFeedRequestModule module;

  public NewsFeedProvider(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    // Enforced only with assertions enabled; a null module otherwise throws at the first get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<? extends List<Feed>> get() {  
    return Preconditions.checkNotNull(
        module.provideNewsFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<? extends List<Feed>>> create(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    return new NewsFeedProvider(module);
  }
}
