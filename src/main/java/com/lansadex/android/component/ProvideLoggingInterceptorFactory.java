/*
 * Dagger factory for an okhttp3 Interceptor with no inputs. Each get() returns
 * DataModule.provideAuthInterceptor(), and a null result is rejected.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;

  public ProvideLoggingInterceptorFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached, so each call reaches the module again.
   */
  @Override public Interceptor get() {  
    return Preconditions.checkNotNull(
            module.provideAuthInterceptor(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(DataModule module) {  
    return new ProvideLoggingInterceptorFactory(module);
  }
}
