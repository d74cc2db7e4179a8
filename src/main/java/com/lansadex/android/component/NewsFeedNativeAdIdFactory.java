package com.lansadex.android.component;

import android.app.Application;

import com.google.android.gms.tagmanager.a_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedNativeAdIdFactory implements Factory<String> {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;
  private final Provider<Application> applicationProvider;

  public NewsFeedNativeAdIdFactory(ConfigModule module, 
      Provider<a_2> tagManagerProvider,
      Provider<Application> applicationProvider) {  
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and fails later, on get().
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both providers are resolved again on every get(), so nothing is cached. A null from
   * getNewsFeedNativeAdId is passed through unchecked.
   */
  @Override
  public String get() {
    return module.getNewsFeedNativeAdId(tagManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<String> create(ConfigModule module, 
      Provider<a_2> tagManagerProvider,
      Provider<Application> applicationProvider) {  
    return new NewsFeedNativeAdIdFactory(module, tagManagerProvider, applicationProvider);
  }
}
