/*
 * Supplies a List<MaskedProfile> by calling RetainedModule.provideProfileList() from
 * ProfilesActivityComponent.Builder on each get().
 */
package com.lansadex.android.component;

import com.lansadex.android.model.MaskedProfile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaskedProfileListFactory implements Factory<List<MaskedProfile>> {
  private final ProfilesActivityComponent.Builder.RetainedModule component;

  public MaskedProfileListFactory(ProfilesActivityComponent.Builder.RetainedModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<MaskedProfile> get() {
    // A null return raises NullPointerException with this message, so injected fields never
    // receive null from this factory.
    return Preconditions.checkNotNull(
        component.provideProfileList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(ProfilesActivityComponent.Builder.RetainedModule component) {
    return new MaskedProfileListFactory(component);
  }
}
