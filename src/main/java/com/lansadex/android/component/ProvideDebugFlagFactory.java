/*
 * Supplies a Boolean by calling module.provideFeatureEnabled on every get(), with no caching; a
 * null result throws NullPointerException with the given message.
 */
package com.lansadex.android.component;

public final class ProvideDebugFlagFactory implements dagger.internal.Factory<Boolean> {
  private final AppModule module;

  public ProvideDebugFlagFactory(AppModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideFeatureEnabled(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Boolean> create(AppModule module) {  
    return new ProvideDebugFlagFactory(module);
  }
}
