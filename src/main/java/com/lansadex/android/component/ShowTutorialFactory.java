/*
 * Supplies the show-tutorial Preference<Boolean> by passing the RxSharedPreferences from
 * facadeProvider to ConfigModule.getShowTutorial. create and the constructor only store the
 * dependencies; get() does all the work.
 */
package com.lansadex.android.component;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowTutorialFactory implements Factory<Preference<Boolean>> {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> facadeProvider;

  public ShowTutorialFactory(ConfigModule module, Provider<RxSharedPreferences> facadeProvider) {
    // These asserts check only when assertions are enabled, so otherwise a null surfaces at the
    // first get().
    assert module != null;
    this.module = module;
    assert facadeProvider != null;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // A null from getShowTutorial throws NullPointerException with this message. The provider and
    // the module are called again on every get().
    return Preconditions.checkNotNull(
        module.getShowTutorial(facadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Boolean>> create(ConfigModule module, Provider<RxSharedPreferences> facadeProvider) {
    return new ShowTutorialFactory(module, facadeProvider);
  }
}
