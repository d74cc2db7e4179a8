/*
 * Factory that supplies ApplicationModule's provideMaskedProfiles list, requested from the module
 * again on every get().
 */
package com.lansadex.android.component;

import com.lansadex.android.component.ApplicationComponent.ApplicationRetainedComponent.ApplicationModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MaskedProfilesFactory implements Factory<List<MaskedProfile>> {
  private final ApplicationModule module;

  public MaskedProfilesFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    // A null list is not passed on: checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMaskedProfiles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(ApplicationModule module) {
    return new MaskedProfilesFactory(module);
  }
}
