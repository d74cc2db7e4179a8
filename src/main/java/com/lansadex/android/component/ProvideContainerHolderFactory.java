/*
 * Produces the DataLayer binding. get() takes the TagManager from its provider, passes it to
 * AppModule.provideTagManager, and rejects a null result.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContainerHolderFactory implements Factory {
  private final AppModule module;

  private final Provider<TagManager> builderProvider;

  public ProvideContainerHolderFactory(AppModule module, Provider<TagManager> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public DataLayer get() {
    // The TagManager provider is resolved on every get(), before the module method runs. A null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTagManager(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer> create(AppModule module, Provider<TagManager> builderProvider) {
    return new ProvideContainerHolderFactory(module, builderProvider);
  }
}
