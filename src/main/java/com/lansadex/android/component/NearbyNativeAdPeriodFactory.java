/*
 * Supplies the nearby native ad period as a Long. On each get it calls
 * ConfigModule.getNearbyNativeAdPeriod with the provider's a_2 instance, which falls back to 20
 * when config is null.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class NearbyNativeAdPeriodFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NearbyNativeAdPeriodFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideNearbyNativeAdPeriod();
  }

  public static dagger.internal.Factory<Long> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NearbyNativeAdPeriodFactory(module, tagManagerProvider);
  }

  public Long provideNearbyNativeAdPeriod() {
    // Long.valueOf boxes a primitive long, so checkNotNull never sees null here.
    return dagger.internal.Preconditions.checkNotNull(
        Long.valueOf(module.getNearbyNativeAdPeriod(tagManagerProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
  }
}
