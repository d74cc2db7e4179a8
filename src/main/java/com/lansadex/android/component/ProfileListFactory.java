/*
 * Supplies the unqualified profile list by calling ChatsModule.profileList() on each get(). Each
 * call returns a new empty ArrayList.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.MaskedProfile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileListFactory implements Factory<List<MaskedProfile>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public ProfileListFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<MaskedProfile> get() {
    return provideProfiles();
  }

  public List<MaskedProfile> provideProfiles() {
    // If the module returns null, injection ends here with NullPointerException.
    return Preconditions.checkNotNull(
        component.profileList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(ChatsActivityComponent.Builder.ChatsModule component) {
    return new ProfileListFactory(component);
  }
}
