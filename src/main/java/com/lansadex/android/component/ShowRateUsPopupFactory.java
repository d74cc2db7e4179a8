/*
 * Supplies the show-rate-us-popup Preference<Boolean> by passing the Application and the
 * RxSharedPreferences to ConfigModule.getShowRateUsPopup. create and the constructor only store
 * the three dependencies, so neither provider is called before get().
 */
package com.lansadex.android.component;

import android.app.Application;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowRateUsPopupFactory implements Factory<Preference<Boolean>> {
  private final ConfigModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<RxSharedPreferences> facadeProvider;

  /**
   * The two providers have different types, so a swap here would not compile, but the order must
   * still match create and getShowRateUsPopup, which take the Application first.
   */
  public ShowRateUsPopupFactory(ConfigModule module, 
      Provider<Application> applicationProvider,
      Provider<RxSharedPreferences> facadeProvider) {  
    // With assertions disabled a null argument is stored as is and only fails when get() calls it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The application is resolved before the other provider, following argument order. A null from
    // getShowRateUsPopup throws NullPointerException, and there is no caching: each get() asks the
    // module again.
    return Preconditions.checkNotNull(
        module.getShowRateUsPopup(applicationProvider.get(), facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Boolean>> create(ConfigModule module, 
      Provider<Application> applicationProvider,
      Provider<RxSharedPreferences> facadeProvider) {  
    return new ShowRateUsPopupFactory(module, applicationProvider, facadeProvider);
  }
}
