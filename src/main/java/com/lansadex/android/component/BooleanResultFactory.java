package com.lansadex.android.component;

import com.a.a.a.e_2;
import com.a.a.a.f;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanResultFactory implements Factory<e_2<Boolean>> {
  private final ConfigModule module;
  private final Provider<f> facadeProvider;

  public BooleanResultFactory(ConfigModule module, Provider<f> facadeProvider) {
    assert module != null;
    this.module = module;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public e_2<Boolean> get() {
    // A null from getShowConnectPhoneNumber throws NullPointerException with this message. The
    // provider and the module are invoked again on every get().
    return Preconditions.checkNotNull(
        module.getShowConnectPhoneNumber(facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e_2<Boolean>> create(ConfigModule module, Provider<f> facadeProvider) {
    return new BooleanResultFactory(module, facadeProvider);
  }
}
