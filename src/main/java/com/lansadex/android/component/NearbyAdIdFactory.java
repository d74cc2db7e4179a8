/*
 * Supplies the nearby ad unit ID. Each get passes the provider's current a_2 instance to
 * ConfigModule.getNearbyAdId, which reads nearby.adUnitID.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class NearbyAdIdFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NearbyAdIdFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideNearbyAdId();
  }

  public static dagger.internal.Factory<String> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NearbyAdIdFactory(module, tagManagerProvider);
  }

  /**
   * There is no not-null check here, because getNearbyAdId returns null when config is null.
   */
  public String provideNearbyAdId() {
    return module.getNearbyAdId(tagManagerProvider.get());
  }
}
