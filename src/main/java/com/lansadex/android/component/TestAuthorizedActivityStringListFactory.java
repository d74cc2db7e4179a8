package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TestAuthorizedActivityStringListFactory implements Factory<List<String>> {
  private final RequestsModule module;

  public TestAuthorizedActivityStringListFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call returns a new empty list from provideStringList; it is shared across injection sites
   * only through scoping.
   */
  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(
        module.provideStringList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(RequestsModule module) {
    return new TestAuthorizedActivityStringListFactory(module);
  }
}
