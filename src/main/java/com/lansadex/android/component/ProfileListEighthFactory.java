/*
 * Adapts providePlayers() on the dependencies object into a Dagger Factory of List<MaskedProfile>,
 * returning whatever list the provider gives.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

public final class ProfileListEighthFactory implements Factory<List<MaskedProfile>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ProfileListEighthFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<MaskedProfile> get() {
    // Only a null list is rejected, with a NullPointerException; empty or duplicate-holding lists
    // pass through untouched.
    return Preconditions.checkNotNull(
        component.providePlayers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // Same result as calling the constructor directly.
    return new ProfileListEighthFactory(component);
  }
}
