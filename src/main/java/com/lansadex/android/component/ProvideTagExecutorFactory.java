package com.lansadex.android.component;

import javax.inject.Provider;

/**
 * Supplies module.provideTagExecutor's result; configProvider.get() is read again on every get(),
 * so nothing is cached here.
 */
public final class ProvideTagExecutorFactory implements dagger.internal.Factory<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> {
  private final AppModule module;

  private final Provider<AppModule.RateUsTagExecutor> configProvider;

  public ProvideTagExecutorFactory(AppModule module, Provider<AppModule.RateUsTagExecutor> configProvider) {  
    // Assert statements run only with assertions enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public com.google.android.gms.tagmanager.Container.FunctionCallTagCallback get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTagExecutor(configProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> create(AppModule module, Provider<AppModule.RateUsTagExecutor> configProvider) {  
    return new ProvideTagExecutorFactory(module, configProvider);
  }
}
