/*
 * Exposes the List<Photo> from providePhotos() on the dependencies object as a Dagger Factory,
 * delegating on every get().
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lansadex.android.model.Photo;

import java.util.List;

public final class PhotoListFactory implements Factory<List<Photo>> {
  private final MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component;

  public PhotoListFactory(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    // Checked only when assertions are enabled.
    assert component != null;
    this.component = component;
  }

  @Override
  public List<Photo> get() {
    // A null list is rejected here with a NullPointerException; an empty list passes through
    // unchanged.
    return Preconditions.checkNotNull(
        component.providePhotos(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Photo>> create(MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults component) {
    return new PhotoListFactory(component);
  }
}
