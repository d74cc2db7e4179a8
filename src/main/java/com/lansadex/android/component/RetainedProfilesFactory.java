/*
 * Factory for the profile list of UserProfileRetainedModule.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RetainedProfilesFactory implements Factory<List<MaskedProfile>> {
  private final UserProfileRetainedModule module;

  public RetainedProfilesFactory(UserProfileRetainedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    // provideProfiles creates a new empty ArrayList per call, so lists from separate get() calls
    // never share contents, and the null check cannot fire.
    return Preconditions.checkNotNull(
        module.provideProfiles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(UserProfileRetainedModule module) {
    return new RetainedProfilesFactory(module);
  }
}
