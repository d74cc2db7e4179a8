/*
 * Factory that binds the auth module's topUsers() list of MaskedProfile, calling it again on each
 * get().
 */
package com.lansadex.android.component;

import com.lansadex.android.component.AuthComponent.AuthSubcomponent.AuthSubcomponentModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowersFactory implements Factory<List<MaskedProfile>> {
  private final AuthSubcomponentModule module;

  public FollowersFactory(AuthSubcomponentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    // A null list throws NullPointerException here instead of reaching the injected class.
    return Preconditions.checkNotNull(
        module.topUsers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(AuthSubcomponentModule module) {
    return new FollowersFactory(module);
  }
}
