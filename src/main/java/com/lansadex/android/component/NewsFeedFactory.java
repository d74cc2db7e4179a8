/*
 * Supplies the news feed holder by calling RequestsModule.provideNewsFeed on every get(). The
 * shown module returns a new AtomicHolder that already holds an empty ArrayList, unlike the
 * request holders, which start empty.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.Feed;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NewsFeedFactory implements Factory<AtomicHolder<? extends List<Feed>>> {
  private final RequestsModule module;

  public NewsFeedFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<? extends List<Feed>> get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideNewsFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<? extends List<Feed>>> create(RequestsModule module) {
    return new NewsFeedFactory(module);
  }
}
