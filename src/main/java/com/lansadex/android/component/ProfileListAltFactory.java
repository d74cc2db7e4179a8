/*
 * Supplies List<MaskedProfile> from provideRemainingProfiles() through a Dagger Factory; get()
 * calls the provider each time instead of storing a result.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

public final class ProfileListAltFactory implements Factory<List<MaskedProfile>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ProfileListAltFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // With assertions disabled a null component is accepted here and only fails at the first
    // get().
    assert component != null;
    this.component = component;
  }

  @Override
  public List<MaskedProfile> get() {
    // Null results become a NullPointerException; an empty list is returned as is.
    return Preconditions.checkNotNull(
        component.provideRemainingProfiles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new ProfileListAltFactory(component);
  }
}
