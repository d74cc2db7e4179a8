/*
 * Supplies the masked-profile list that module.provideTopUsers() returns through the Factory
 * interface, calling the module again on every get() and turning a null result into an exception
 * instead of handing it out.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CachedMaskedProfilesProvider implements Factory<List<MaskedProfile>> {
  private final MainActivityDependenciesDefaults module;

  public CachedMaskedProfilesProvider(MainActivityDependenciesDefaults module) {  
    // Checked only when Java assertions are enabled; otherwise a null module fails with a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public List<MaskedProfile> get() {  
    return Preconditions.checkNotNull(
        module.provideTopUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityDependenciesDefaults module) {  
    return new CachedMaskedProfilesProvider(module);
  }
}
