package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsOpenCountdownFactory implements Factory<Preference<Integer>> {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> facadeProvider;
  private final Provider<a_2> tagManagerProvider;

  public NewsOpenCountdownFactory(ConfigModule module, 
      Provider<RxSharedPreferences> facadeProvider,
      Provider<a_2> tagManagerProvider) {  
    // These asserts run only when Java assertions are enabled, so in a normal build a null
    // provider goes unnoticed until get().
    assert module != null;
    this.module = module;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Preference<Integer> get() {
    // Arguments are evaluated left to right, so facadeProvider is resolved before
    // tagManagerProvider. A null result throws NullPointerException and never reaches the
    // injection site.
    return Preconditions.checkNotNull(
        module.getNewsOpenCountdown(facadeProvider.get(), tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Integer>> create(ConfigModule module, 
      Provider<RxSharedPreferences> facadeProvider,
      Provider<a_2> tagManagerProvider) {  
    return new NewsOpenCountdownFactory(module, facadeProvider, tagManagerProvider);
  }
}
