/*
 * Dagger factory for an OkHttpClient with no inputs. Each get() returns
 * DataModule.provideWebsocketClient(), and a null return is rejected.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProvideBaseHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public ProvideBaseHttpClientFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here, so reuse of one client depends on the module or the component's
   * scoping.
   */
  @Override public OkHttpClient get() {  
    return Preconditions.checkNotNull(
            module.provideWebsocketClient(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DataModule module) {  
    return new ProvideBaseHttpClientFactory(module);
  }
}
