/*
 * Supplies a holder of a map from String keys to pending Boolean ApiResponse calls, taken from
 * ProfileRequestsModule.provideFollowUserRequests(). That method builds a new holder and empty
 * HashMap on each call, so every get() returns a separate map.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.ProfileRequestsSource.ProfileRequestsModule;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class FollowUserRequestsProvider implements Factory<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> {
  private final ProfileRequestsModule module;

  public FollowUserRequestsProvider(ProfileRequestsModule module) {  
    // Enforced only with assertions enabled; a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>> get() {  
    return Preconditions.checkNotNull(
        module.provideFollowUserRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> create(ProfileRequestsModule module) {  
    return new FollowUserRequestsProvider(module);
  }
}
