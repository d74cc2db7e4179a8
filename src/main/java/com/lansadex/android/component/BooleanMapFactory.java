/*
 * Adapts the dependencies object's providePlayerVotes() to a Dagger Factory of a String-to-Boolean
 * map, so a component can obtain it through get().
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BooleanMapFactory implements Factory<Map<String, Boolean>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public BooleanMapFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // The assert only runs with assertions enabled; otherwise a null component surfaces later as a
    // NullPointerException in get().
    assert component != null;
    this.component = component;
  }

  @Override
  public Map<String, Boolean> get() {
    return Preconditions.checkNotNull(
        component.providePlayerVotes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Boolean>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new BooleanMapFactory(component);
  }
}
