/*
 * Factory for ApplicationModule's AtomicHolder of a MaskedProfile list stream, fetched from the
 * module on each get().
 */
package com.lansadex.android.component;

import com.lansadex.android.component.ApplicationComponent.ApplicationRetainedComponent.ApplicationModule;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.Observable;

public final class ProfileObservableFactory implements Factory<AtomicHolder<Observable<List<MaskedProfile>>>> {
  private final ApplicationModule module;

  public ProfileObservableFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<List<MaskedProfile>>> get() {
    // Only the holder is checked for null, not the stream it holds. A null holder throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<List<MaskedProfile>>>> create(ApplicationModule module) {
    return new ProfileObservableFactory(module);
  }
}
