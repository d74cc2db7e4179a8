/*
 * Dagger factory that supplies a List<MaskedProfile> by calling
 * MainActivityDependenciesDefaults.provideMoreProfiles on every get(); nothing is cached, so each
 * injection receives its own new empty list.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MoreProfilesFactory implements Factory<List<MaskedProfile>> {
  private final MainActivityDependenciesDefaults module;

  public MoreProfilesFactory(MainActivityDependenciesDefaults module) {  
    // Checked only when Java assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException from get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {  
    return Preconditions.checkNotNull(
        module.provideMoreProfiles(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(MainActivityDependenciesDefaults module) {  
    return new MoreProfilesFactory(module);
  }
}
