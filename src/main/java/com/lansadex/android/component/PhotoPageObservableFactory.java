/*
 * Makes providePhotosRequest() available as a Dagger Factory of an AtomicHolder wrapping an
 * Observable of Page<Photo, IndexPageable>; create() is a static shortcut for the constructor.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public final class PhotoPageObservableFactory implements Factory<AtomicHolder<Observable<Page<Photo, IndexPageable>>>> {
  /**
   * The dependencies object the provider method is read from; final and set once in the
   * constructor.
   */
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public PhotoPageObservableFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public AtomicHolder<Observable<Page<Photo, IndexPageable>>> get() {
    // The holder, not its Observable, is what callers receive; null is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.providePhotosRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Page<Photo, IndexPageable>>>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new PhotoPageObservableFactory(component);
  }
}
