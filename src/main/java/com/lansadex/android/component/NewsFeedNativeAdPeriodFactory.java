package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedNativeAdPeriodFactory implements Factory<Long> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public NewsFeedNativeAdPeriodFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Long get() {
    // If getNewsFeedNativeAdPeriod returns null, this throws NullPointerException with the message
    // below, because the Long binding is not @Nullable. The value is read again on each get().
    return Preconditions.checkNotNull(
        module.getNewsFeedNativeAdPeriod(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new NewsFeedNativeAdPeriodFactory(module, tagManagerProvider);
  }
}
