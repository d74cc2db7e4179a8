package com.lansadex.android.component;

import android.app.Application;

import com.a.a.a.e_2;
import com.a.a.a.f;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanResultAppFactory implements Factory<e_2<Boolean>> {
  private final ConfigModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<f> facadeProvider;

  public BooleanResultAppFactory(ConfigModule module, 
      Provider<Application> applicationProvider,
      Provider<f> facadeProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public e_2<Boolean> get() {
    // The application is resolved before the other provider, following argument order. A null from
    // getShowRateUsPopup throws NullPointerException, and there is no caching: each get() asks the
    // module again.
    return Preconditions.checkNotNull(
        module.getShowRateUsPopup(applicationProvider.get(), facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e_2<Boolean>> create(ConfigModule module, 
      Provider<Application> applicationProvider,
      Provider<f> facadeProvider) {  
    return new BooleanResultAppFactory(module, applicationProvider, facadeProvider);
  }
}
