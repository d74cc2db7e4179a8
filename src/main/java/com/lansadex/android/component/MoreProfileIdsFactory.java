/*
 * Dagger factory for an unqualified List<String> binding: each get() calls
 * MainActivityDependenciesDefaults.provideMoreProfileIds, which returns a new empty ArrayList, and
 * passes it through checkNotNull.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MoreProfileIdsFactory implements Factory<List<String>> {
  private final MainActivityDependenciesDefaults module;

  public MoreProfileIdsFactory(MainActivityDependenciesDefaults module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public List<String> get() {  
    // A null from the module ends in NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideMoreProfileIds(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(MainActivityDependenciesDefaults module) {  
    return new MoreProfileIdsFactory(module);
  }
}
