/*
 * Supplies the holder for the paged profile request via RequestsModule.provideProfilePageRequest,
 * which, unlike most providers in that module, carries no @Named qualifier.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ProfilePageRequestFactory implements Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> {
  private final RequestsModule module;

  public ProfilePageRequestFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> get() {
    // Each call asks the module again, and the shown module answers with a new empty AtomicHolder,
    // so two get() calls never return the same holder.
    return Preconditions.checkNotNull(
        module.provideProfilePageRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> create(RequestsModule module) {
    return new ProfilePageRequestFactory(module);
  }
}
