/*
 * Supplies the profile page request holder for the profiles graph by calling
 * RetainedModule.providePageHolder() on every get().
 */
package com.lansadex.android.component;

import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Observable;

public final class MaskedProfilePageFactory
    implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  private final ProfilesActivityComponent.Builder.RetainedModule component;

  public MaskedProfilePageFactory(ProfilesActivityComponent.Builder.RetainedModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {
    return providePage();
  }

  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> providePage() {
    // Any null from the module is turned into a NullPointerException here. The holder itself may
    // still be empty, since only its reference is checked.
    return Preconditions.checkNotNull(
        component.providePageHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(
      ProfilesActivityComponent.Builder.RetainedModule component) {
    return new MaskedProfilePageFactory(component);
  }
}
