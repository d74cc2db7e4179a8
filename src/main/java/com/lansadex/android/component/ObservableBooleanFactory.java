/*
 * Provides the AtomicHolder around an Observable<Boolean> that provideMarkAllAsReadRequest()
 * returns, packaged as a Dagger Factory built with create() or the constructor.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public final class ObservableBooleanFactory implements Factory<AtomicHolder<Observable<Boolean>>> {
  /**
   * Required collaborator, never reassigned.
   */
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public ObservableBooleanFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Boolean>> get() {
    // Calling get() only fetches the holder; checkNotNull rejects a null result with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.provideMarkAllAsReadRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Boolean>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new ObservableBooleanFactory(component);
  }
}
