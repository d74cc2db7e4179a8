package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

/**
 * Supplies the list from provideListProfiles. Each get() asks the component again.
 */
public final class ListProfilesFactory implements Factory<List<MaskedProfile>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ListProfilesFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // This only runs when assertions are enabled.
    assert component != null;
    this.component = component;
  }

  @Override
  public List<MaskedProfile> get() {
    // If provideListProfiles returns null, this throws NullPointerException. An empty list passes
    // through.
    return Preconditions.checkNotNull(
        component.provideListProfiles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new ListProfilesFactory(component);
  }
}
