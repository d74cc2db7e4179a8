package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AltBooleanResultFactory implements Factory<e_2<Boolean>> {
  private final ConfigModule module;
  private final Provider<f> facadeProvider;

  public AltBooleanResultFactory(ConfigModule module, Provider<f> facadeProvider) {
    assert module != null;
    this.module = module;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public e_2<Boolean> get() {
    // A null from getShowTutorial throws NullPointerException with this message. The provider and
    // the module are called again on every get().
    return Preconditions.checkNotNull(
        module.getShowTutorial(facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e_2<Boolean>> create(ConfigModule module, Provider<f> facadeProvider) {
    return new AltBooleanResultFactory(module, facadeProvider);
  }
}
