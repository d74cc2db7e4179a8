/*
 * Supplies the masked-profile list from module.provideTopProfilesList() through the Factory
 * interface; every get() calls the module again, and a null result becomes a NullPointerException.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.MaskedProfile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaskedProfilesProvider implements Factory<List<MaskedProfile>> {
  private final MainActivityDependenciesDefaults module;

  public MaskedProfilesProvider(MainActivityDependenciesDefaults module) {  
    // Checked only with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public List<MaskedProfile> get() {  
    return Preconditions.checkNotNull(
        module.provideTopProfilesList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityDependenciesDefaults module) {  
    return new MaskedProfilesProvider(module);
  }
}
