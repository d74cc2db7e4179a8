/*
 * Supplies CrashReportConfig for injection by passing the Application from applicationProvider to
 * AppModule.provideGlobalSettings on each get(); create is a static shortcut to the constructor.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Factory type, so get() narrows its return to CrashReportConfig by covariance,
 * while create exposes it as Factory<CrashReportConfig> through an unchecked conversion.
 */
public final class ProvideCrashReportConfigFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * These asserts check only when assertions are enabled; otherwise a null is stored and fails at
   * get().
   */
  public ProvideCrashReportConfigFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CrashReportConfig get() {
    // Goes through provideGlobalSettings, so a subclass overriding createGlobalSettings changes
    // what this returns. A null from it throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGlobalSettings(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReportConfig> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideCrashReportConfigFactory(module, applicationProvider);
  }
}
