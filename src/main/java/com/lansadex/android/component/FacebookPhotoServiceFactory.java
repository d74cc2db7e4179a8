/*
 * Supplies a FacebookPhotoService from ServiceModule.provideSettingsService(), which takes no
 * arguments, so this factory needs no providers at all.
 */
package com.lansadex.android.component;

import com.lansadex.android.service.FacebookPhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookPhotoServiceFactory implements Factory<FacebookPhotoService> {
  private final ServiceModule serviceModule;

  /**
   * The assert only checks when Java assertions are enabled; otherwise a null module fails at the
   * first get().
   */
  public FacebookPhotoServiceFactory(ServiceModule serviceModule) {
    assert serviceModule != null;
    this.serviceModule = serviceModule;
  }

  /**
   * A null from provideSettingsService() throws NullPointerException carrying the message below;
   * each call goes back to the module.
   */
  @Override
  public FacebookPhotoService get() {
    return Preconditions.checkNotNull(
        serviceModule.provideSettingsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookPhotoService> create(ServiceModule serviceModule) {
    return new FacebookPhotoServiceFactory(serviceModule);
  }

  /**
   * Proxies {@link ServiceModule#provideSettingsService()}.
   */
  public FacebookPhotoService provideFacebookPhotoService() {
    return Preconditions.checkNotNull(
        serviceModule.provideSettingsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
