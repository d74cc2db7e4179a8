/*
 * Supplies the unlock-request holder, a map from (String, Integer) pairs to Observables of
 * MaskedProfile, from ProfileRequestsModule.provideUnlockRequests(). Each get() receives a new
 * holder around a new empty HashMap, so sharing requires keeping the first result.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import com.lansadex.android.component.ProfileRequestsSource.ProfileRequestsModule;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class UnlockRequestsProvider implements Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> {
  private final ProfileRequestsModule module;

  public UnlockRequestsProvider(ProfileRequestsModule module) {  
    // Enforced only with assertions enabled; a null module otherwise fails when get() runs.
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> get() {  
    return Preconditions.checkNotNull(
        module.provideUnlockRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> create(ProfileRequestsModule module) {  
    return new UnlockRequestsProvider(module);
  }
}
