/*
 * Supplies a List<String> by calling RetainedModule.provideStringList() from
 * ProfilesActivityComponent.Builder on each get().
 */
package com.lansadex.android.component;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringListFactory implements Factory<List<String>> {
  private final ProfilesActivityComponent.Builder.RetainedModule component;

  public StringListFactory(ProfilesActivityComponent.Builder.RetainedModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public List<String> get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        component.provideStringList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(ProfilesActivityComponent.Builder.RetainedModule component) {
    return new StringListFactory(component);
  }
}
