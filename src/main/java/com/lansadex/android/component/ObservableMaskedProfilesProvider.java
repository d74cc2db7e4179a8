/*
 * Supplies a holder for a pending request that emits a list of masked profiles, taken from
 * module.providePlayersRequest() each time get() is called; a null from the module is rejected
 * with an exception rather than returned.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class ObservableMaskedProfilesProvider implements Factory<AtomicHolder<Observable<List<MaskedProfile>>>> {
  private final MainActivityDependenciesDefaults module;

  public ObservableMaskedProfilesProvider(MainActivityDependenciesDefaults module) {  
    // Checked only with assertions enabled; a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Observable<List<MaskedProfile>>> get() {  
    return Preconditions.checkNotNull(
        module.providePlayersRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<List<MaskedProfile>>>> create(MainActivityDependenciesDefaults module) {  
    return new ObservableMaskedProfilesProvider(module);
  }
}
