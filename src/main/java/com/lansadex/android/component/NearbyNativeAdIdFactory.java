/*
 * Supplies the nearby native ad ID. On each get it takes both the a_2 instance and the Application
 * from their providers and passes them to ConfigModule.getNearbyNativeAdId.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class NearbyNativeAdIdFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;
  private final Provider<Application> applicationProvider;

  public NearbyNativeAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideNearbyNativeAdId();
  }

  public static dagger.internal.Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider, Provider<Application> applicationProvider) {
    return new NearbyNativeAdIdFactory(module, tagManagerProvider, applicationProvider);
  }

  /**
   * Both providers are queried on every call, even though the Application is used only when config
   * is null, for the string-resource fallback. No not-null check is applied to the result.
   */
  public String provideNearbyNativeAdId() {
    return module.getNearbyNativeAdId(tagManagerProvider.get(), applicationProvider.get());
  }
}
