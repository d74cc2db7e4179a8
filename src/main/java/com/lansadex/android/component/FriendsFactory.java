package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FriendsFactory implements Factory<List<MaskedProfile>> {
  private final RequestsModule module;

  public FriendsFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Backed by provideFriends. Each call returns a separate empty ArrayList, so two injection sites
   * share a list only if the binding is scoped.
   */
  @Override
  public List<MaskedProfile> get() {
    return Preconditions.checkNotNull(
        module.provideFriends(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(RequestsModule module) {
    return new FriendsFactory(module);
  }
}
