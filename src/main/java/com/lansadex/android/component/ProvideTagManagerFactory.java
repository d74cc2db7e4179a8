/*
 * Produces the Tag Manager Container by resolving six providers and handing them to
 * AppModule.loadTagContainer on every get(). Unlike the other factories here, the result is not
 * passed through Preconditions.checkNotNull. So get() returns null while the first load is
 * pending, and always returns null once a cached holder has failed its check. A later get()
 * returns the Container once the cached holder passes that check. All loading state lives in the
 * AppModule instance, so factories sharing one module share one load.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProvideTagManagerFactory implements Factory {
  private final AppModule module;

  private final Provider<TagManager> tagManagerBuilderProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContainerHolder.ContainerAvailableListener> callbackProvider;

  private final Provider<CrashReportConfig> globalSettingsProvider;

  private final Provider<Container.FunctionCallTagCallback> tagExecutorProvider;

  private final Provider<Container.FunctionCallMacroCallback> macroResolverProvider;

  /**
   * Each assert runs only when Java assertions are enabled; otherwise null providers are stored
   * and fail in get().
   */
  public ProvideTagManagerFactory(AppModule module, Provider<TagManager> tagManagerBuilderProvider, Provider<Application> applicationProvider, Provider<ContainerHolder.ContainerAvailableListener> callbackProvider, Provider<CrashReportConfig> globalSettingsProvider, Provider<Container.FunctionCallTagCallback> tagExecutorProvider, Provider<Container.FunctionCallMacroCallback> macroResolverProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerBuilderProvider != null;
    this.tagManagerBuilderProvider = tagManagerBuilderProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
    assert globalSettingsProvider != null;
    this.globalSettingsProvider = globalSettingsProvider;
    assert tagExecutorProvider != null;
    this.tagExecutorProvider = tagExecutorProvider;
    assert macroResolverProvider != null;
    this.macroResolverProvider = macroResolverProvider;
  }

  @Override
  public Container get() {
    // All six providers are resolved before the call, even when the module already holds a loaded
    // container, so their objects are built on the first get() whatever the outcome.
    return module.loadTagContainer(tagManagerBuilderProvider.get(), applicationProvider.get(), callbackProvider.get(), globalSettingsProvider.get(), tagExecutorProvider.get(), macroResolverProvider.get());
  }

  /**
   * Static entry point that wraps the constructor with the same seven arguments in the same order.
   */
  public static Factory<com.google.android.gms.tagmanager.a_2> create(AppModule module, Provider<TagManager> tagManagerBuilderProvider, Provider<Application> applicationProvider, Provider<ContainerHolder.ContainerAvailableListener> callbackProvider, Provider<CrashReportConfig> globalSettingsProvider, Provider<Container.FunctionCallTagCallback> tagExecutorProvider, Provider<Container.FunctionCallMacroCallback> macroResolverProvider) {
    return new ProvideTagManagerFactory(module, tagManagerBuilderProvider, applicationProvider, callbackProvider, globalSettingsProvider, tagExecutorProvider, macroResolverProvider);
  }
}
