package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Supplies the id list from provideListProfileIds. Each get() asks the component again.
 */
public final class ListProfileIdsFactory implements Factory<List<String>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ListProfileIdsFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // This only runs with assertions enabled.
    assert component != null;
    this.component = component;
  }

  @Override
  public List<String> get() {
    // If the component returns null, this throws NullPointerException. An empty list passes.
    return Preconditions.checkNotNull(
        component.provideListProfileIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new ListProfileIdsFactory(component);
  }
}
