/*
 * Supplies, through the Factory interface, a holder of a map from (String, MaskedProfile) pairs to
 * pending Observables that each emit a profile paired with its list of FlashMessage. The value
 * comes from module.provideVoteRequests() on every get(), and a null from it becomes a
 * NullPointerException rather than a returned value.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class FlashMessageRequestsProvider implements Factory<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> {
  private final MainActivityDependenciesDefaults module;

  public FlashMessageRequestsProvider(MainActivityDependenciesDefaults module) {  
    // Enforced only when assertions are enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> get() {  
    return Preconditions.checkNotNull(
        module.provideVoteRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> create(MainActivityDependenciesDefaults module) {  
    return new FlashMessageRequestsProvider(module);
  }
}
