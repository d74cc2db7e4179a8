/*
 * Supplies a list of String ids from module.provideTopUsersListIds() on each get(), throwing a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringListProvider implements Factory<List<String>> {
  private final MainActivityDependenciesDefaults module;

  public StringListProvider(MainActivityDependenciesDefaults module) {  
    // Checked only with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public List<String> get() {  
    return Preconditions.checkNotNull(
        module.provideTopUsersListIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(MainActivityDependenciesDefaults module) {  
    return new StringListProvider(module);
  }
}
