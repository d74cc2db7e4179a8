/*
 * Supplies a PhotoService by resolving an Application, an AccountStore and a PhotoDao from their
 * providers and passing them to ServiceModule.provideMediaService. Each call to get() or
 * providePhotoService() resolves all three again and throws NullPointerException with the given
 * message if the module returns null; the factory itself keeps no built instance.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoServiceFactory implements Factory<PhotoService> {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  public PhotoServiceFactory(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<PhotoDao> photoDaoProvider) {
    // Asserts only check with Java assertions enabled; with them off, a null provider is stored
    // and fails at its first get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
  }

  /**
   * Providers are called in the module's parameter order, Application, AccountStore, PhotoDao; if
   * one throws, the rest are skipped and no service is built.
   */
  @Override
  public PhotoService get() {
    return Preconditions.checkNotNull(
        serviceModule.provideMediaService(
            applicationProvider.get(),
            accountStoreProvider.get(),
            photoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoService> create(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<PhotoDao> photoDaoProvider) {
    // Static form of the constructor with identical argument order.
    return new PhotoServiceFactory(
        serviceModule, applicationProvider, accountStoreProvider, photoDaoProvider);
  }

  /** Proxies {@link ServiceModule#provideMediaService(Application, AccountStore, PhotoDao)}. */
  public PhotoService providePhotoService() {
    return Preconditions.checkNotNull(
        serviceModule.provideMediaService(
            applicationProvider.get(),
            accountStoreProvider.get(),
            photoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
