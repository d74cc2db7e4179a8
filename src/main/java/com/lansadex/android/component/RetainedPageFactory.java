/*
 * Factory for the profile page holder of UserProfileRetainedModule.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class RetainedPageFactory implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  private final UserProfileRetainedModule module;

  public RetainedPageFactory(UserProfileRetainedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {
    // provideProfilePage returns a new empty AtomicHolder on each call, so each get() here gives a
    // separate holder. The null check never fires for that method as written.
    return Preconditions.checkNotNull(
        module.provideProfilePage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(UserProfileRetainedModule module) {
    return new RetainedPageFactory(module);
  }
}
