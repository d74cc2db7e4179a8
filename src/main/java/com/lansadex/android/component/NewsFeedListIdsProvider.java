/*
 * Supplies the news-feed id list from NewsFeedRequestModule.provideNewsFeedListIds(), which
 * creates a new empty ArrayList per call, so each get() returns a distinct list.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedListIdsProvider implements Factory<List<String>> {
  private final NewsFeedRequestComponent.NewsFeedRequestModule module;

  public NewsFeedListIdsProvider(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public List<String> get() {  
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideNewsFeedListIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(NewsFeedRequestComponent.NewsFeedRequestModule module) {  
    return new NewsFeedListIdsProvider(module);
  }
}
