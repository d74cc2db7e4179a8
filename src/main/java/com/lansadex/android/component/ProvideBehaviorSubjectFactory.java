/*
 * Dagger factory for the Boolean BehaviorSubject. Each get() calls provideBehaviorSubject, which
 * creates a new subject, and this class does not cache it.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class ProvideBehaviorSubjectFactory implements Factory {
  private final AppModule module;

  public ProvideBehaviorSubjectFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BehaviorSubject<Boolean> get() {
    // The null check turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBehaviorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BehaviorSubject<Boolean>> create(AppModule module) {
    return new ProvideBehaviorSubjectFactory(module);
  }
}
