/*
 * Factory that binds the auth module's topUsersListIds() as a List of String.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.AuthComponent.AuthSubcomponent.AuthSubcomponentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SearchTagsFactory implements Factory<List<String>> {
  private final AuthSubcomponentModule module;

  public SearchTagsFactory(AuthSubcomponentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Forwarded unchanged on each get(); only a null list is rejected, with NullPointerException.
    return Preconditions.checkNotNull(
        module.topUsersListIds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(AuthSubcomponentModule module) {
    return new SearchTagsFactory(module);
  }
}
