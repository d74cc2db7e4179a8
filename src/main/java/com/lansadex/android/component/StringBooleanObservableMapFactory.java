/*
 * Provides, via a Dagger Factory, the AtomicHolder of a map from String keys to
 * Observable<Boolean> that provideMarkAsReadRequest() returns.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.util.AtomicHolder;

import java.util.Map;

import rx.Observable;

public final class StringBooleanObservableMapFactory implements Factory<AtomicHolder<Map<String, Observable<Boolean>>>> {
  /**
   * Read on every get(); final, so the source never changes for this factory.
   */
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public StringBooleanObservableMapFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> get() {
    // Returns the holder rather than the map; a null holder throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        component.provideMarkAsReadRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<String, Observable<Boolean>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // Equivalent to the constructor.
    return new StringBooleanObservableMapFactory(component);
  }
}
