/*
 * Factory for the ApplicationModule's String-to-Boolean flag map, asked of the module again on
 * each get().
 */
package com.lansadex.android.component;

import com.lansadex.android.component.ApplicationComponent.ApplicationRetainedComponent.ApplicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FlagsFactory implements Factory<Map<String, Boolean>> {
  private final ApplicationModule module;

  public FlagsFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Map<String, Boolean> get() {
    // Throws NullPointerException with this message if provideFlags returns null.
    return Preconditions.checkNotNull(
        module.provideFlags(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Boolean>> create(ApplicationModule module) {
    return new FlagsFactory(module);
  }
}
