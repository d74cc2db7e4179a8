/*
 * Produces the Container.FunctionCallMacroCallback binding. It passes a RateUsMacroResolver from
 * its provider through AppModule.provideMacroResolver, which returns it unchanged.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.Container;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMacroResolverFactory implements Factory {
  private final AppModule module;

  private final Provider<AppModule.RateUsMacroResolver> resolverProvider;

  public ProvideMacroResolverFactory(AppModule module, Provider<AppModule.RateUsMacroResolver> resolverProvider) {
    assert module != null;
    this.module = module;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public Container.FunctionCallMacroCallback get() {
    // The resolver provider is consulted on every call. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideMacroResolver(resolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container.FunctionCallMacroCallback> create(AppModule module, Provider<AppModule.RateUsMacroResolver> resolverProvider) {
    return new ProvideMacroResolverFactory(module, resolverProvider);
  }
}
