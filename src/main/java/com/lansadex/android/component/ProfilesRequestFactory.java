/*
 * Dagger factory for the profiles page request holder: get() calls
 * MainActivityDependenciesDefaults.provideProfilesRequest each time and returns the result after a
 * null check, so each call yields a separate empty AtomicHolder rather than a shared one.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ProfilesRequestFactory implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  private final MainActivityDependenciesDefaults module;

  public ProfilesRequestFactory(MainActivityDependenciesDefaults module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {  
    // checkNotNull returns the holder unchanged when it is non-null and throws
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(
        module.provideProfilesRequest(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(MainActivityDependenciesDefaults module) {  
    return new ProfilesRequestFactory(module);
  }
}
