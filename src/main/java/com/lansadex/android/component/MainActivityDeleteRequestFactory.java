package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import rx.Observable;

/**
 * Supplies the delete request holder. Every get() returns a new holder seeded with an empty
 * HashMap.
 */
public final class MainActivityDeleteRequestFactory implements Factory<AtomicHolder<Map<String, Observable<Boolean>>>> {
  private final MainActivityDependenciesDefaults module;

  public MainActivityDeleteRequestFactory(MainActivityDependenciesDefaults module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> get() {  
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeleteRequest(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<String, Observable<Boolean>>>> create(MainActivityDependenciesDefaults module) {  
    return new MainActivityDeleteRequestFactory(module);
  }
}
