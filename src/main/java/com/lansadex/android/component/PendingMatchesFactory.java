/*
 * Supplies the pending matches list by calling RequestsModule.providePendingMatches on each get(),
 * so every caller receives its own new empty ArrayList rather than a shared one.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PendingMatchesFactory implements Factory<List<MaskedProfile>> {
  private final RequestsModule module;

  public PendingMatchesFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    return Preconditions.checkNotNull(
        module.providePendingMatches(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on each call; no instance is cached.
   */
  public static Factory<List<MaskedProfile>> create(RequestsModule module) {
    return new PendingMatchesFactory(module);
  }
}
