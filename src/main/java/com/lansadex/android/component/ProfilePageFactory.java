/*
 * Supplies the unqualified profile page holder by calling ChatsModule.profilePage() on every
 * get(). Each call returns a new holder made with no value.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class ProfilePageFactory
    implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  private final ChatsActivityComponent.Builder.ChatsModule component;

  public ProfilePageFactory(ChatsActivityComponent.Builder.ChatsModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {
    return providePage();
  }

  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> providePage() {
    // Only a null holder is rejected, with NullPointerException. An empty holder is returned as is
    // and left for its users to fill.
    return Preconditions.checkNotNull(
        component.profilePage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(
      ChatsActivityComponent.Builder.ChatsModule component) {
    return new ProfilePageFactory(component);
  }
}
