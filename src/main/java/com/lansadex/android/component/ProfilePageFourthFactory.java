/*
 * Bridges provideMoreProfilesRequest() into a Dagger Factory whose get() returns an AtomicHolder
 * of an Observable over Page<MaskedProfile, IndexPageable>.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public final class ProfilePageFourthFactory implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  /**
   * Dependencies object consulted on every get(); never replaced after construction.
   */
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ProfilePageFourthFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {
    // Passes the holder straight through; a null from the provider becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        component.provideMoreProfilesRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // Static equivalent of the constructor, returning the instance typed as Factory.
    return new ProfilePageFourthFactory(component);
  }
}
