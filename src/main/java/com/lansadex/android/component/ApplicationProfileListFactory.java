package com.lansadex.android.component;

import com.lansadex.android.component.ApplicationComponent.ApplicationRetainedComponent.ApplicationModule;
import com.lansadex.android.model.MaskedProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplicationProfileListFactory implements Factory<List<MaskedProfile>> {
  private final ApplicationModule module;

  public ApplicationProfileListFactory(ApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MaskedProfile> get() {
    // Fails with NullPointerException if provideProfileList returns null. Nothing is cached, so
    // each get() asks the module again.
    return Preconditions.checkNotNull(
        module.provideProfileList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MaskedProfile>> create(ApplicationModule module) {
    return new ApplicationProfileListFactory(module);
  }
}
