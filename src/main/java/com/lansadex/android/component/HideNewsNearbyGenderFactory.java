/*
 * Supplies the gender used to hide news and nearby content. On each get it gives the provider's
 * a_2 instance to ConfigModule.getHideNewsNearbyGender, which resolves it through
 * User.Gender.find, falling back to UNKNOWN's id when config is null.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;
import com.lansadex.android.model.User;

import javax.inject.Provider;

public final class HideNewsNearbyGenderFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  /**
   * Only stores its arguments. The config is read on each get, not here.
   */
  public HideNewsNearbyGenderFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideHideNewsNearbyGender();
  }

  public static dagger.internal.Factory<User.Gender> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new HideNewsNearbyGenderFactory(module, tagManagerProvider);
  }

  /**
   * Whatever User.Gender.find returns goes to Preconditions.checkNotNull unchanged.
   */
  public User.Gender provideHideNewsNearbyGender() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getHideNewsNearbyGender(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
