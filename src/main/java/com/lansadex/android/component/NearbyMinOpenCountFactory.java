/*
 * Supplies the minimum nearby open count. It passes the provider's a_2 instance to
 * ConfigModule.getNearbyMinOpenCount on every get and checks the result for null.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class NearbyMinOpenCountFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NearbyMinOpenCountFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideNearbyMinOpenCount();
  }

  public static dagger.internal.Factory<Integer> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NearbyMinOpenCountFactory(module, tagManagerProvider);
  }

  /**
   * The check cannot fail here. Every path in getNearbyMinOpenCount returns either 5 or a parsed
   * int that is boxed.
   */
  public Integer provideNearbyMinOpenCount() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getNearbyMinOpenCount(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
