/*
 * Turns provideMyChatsListIds() into a Dagger Factory of List<String> that injected code reads
 * through get().
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StringListSeventhFactory implements Factory<List<String>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public StringListSeventhFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    // Stored as is; the assert above checks non-null only when assertions are enabled.
    this.component = component;
  }

  @Override
  public List<String> get() {
    // Returns the provider's list unchanged unless it is null, which throws NullPointerException.
    return Preconditions.checkNotNull(
        component.provideMyChatsListIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new StringListSeventhFactory(component);
  }
}
