/*
 * Supplies a PhotoSource by passing the InstagramRestAdapter from its provider to
 * ServiceModule.provideInstagramService on every call, and throws NullPointerException with the
 * given message when the module returns null.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.service.PhotoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoSourceFactory implements Factory<PhotoSource> {
  private final ServiceModule serviceModule;

  private final Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  public PhotoSourceFactory(
      ServiceModule serviceModule,
      Provider<InstagramRestAdapter> instagramRestAdapterProvider) {
    // These asserts run only when Java assertions are enabled, so they do not stop a null from
    // being stored otherwise.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert instagramRestAdapterProvider != null;
    this.instagramRestAdapterProvider = instagramRestAdapterProvider;
  }

  /**
   * The adapter is fetched afresh on every call; this factory caches neither it nor the resulting
   * PhotoSource.
   */
  @Override
  public PhotoSource get() {
    return Preconditions.checkNotNull(
        serviceModule.provideInstagramService(instagramRestAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoSource> create(
      ServiceModule serviceModule,
      Provider<InstagramRestAdapter> instagramRestAdapterProvider) {
    return new PhotoSourceFactory(serviceModule, instagramRestAdapterProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideInstagramService(InstagramRestAdapter)}.
   */
  public PhotoSource providePhotoSource() {
    return Preconditions.checkNotNull(
        serviceModule.provideInstagramService(instagramRestAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
