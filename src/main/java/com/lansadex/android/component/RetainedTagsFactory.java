/*
 * Factory for the String list from UserProfileRetainedModule.provideTags.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RetainedTagsFactory implements Factory<List<String>> {
  private final UserProfileRetainedModule module;

  public RetainedTagsFactory(UserProfileRetainedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Each get() yields a fresh empty ArrayList, so additions to one list are not seen in another.
    return Preconditions.checkNotNull(
        module.provideTags(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(UserProfileRetainedModule module) {
    return new RetainedTagsFactory(module);
  }
}
