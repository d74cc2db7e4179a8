/*
 * Factory that binds the auth module's topProfilesList() as a List of MaskedProfile.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.AuthComponent.AuthSubcomponent.AuthSubcomponentModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SearchResultsFactory implements Factory<List<MaskedProfile>> {
  private final AuthSubcomponentModule module;

  public SearchResultsFactory(AuthSubcomponentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    // The list is requested from the module on every get(), and a null list throws
    // NullPointerException before it reaches the injected class.
    return Preconditions.checkNotNull(
        module.topProfilesList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(AuthSubcomponentModule module) {
    return new SearchResultsFactory(module);
  }
}
