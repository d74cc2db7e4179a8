/*
 * Supplies a ProductService from ServiceModule.provideProfileService, fed with the ApiDao resolved
 * from apiDaoProvider on each call; a null result throws NullPointerException.
 */
package com.lansadex.android.component;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductServiceFactory implements Factory<ProductService> {
  private final ServiceModule serviceModule;

  private final Provider<ApiDao> apiDaoProvider;

  public ProductServiceFactory(
      ServiceModule serviceModule,
      Provider<ApiDao> apiDaoProvider) {
    // Asserts have effect only with Java assertions enabled; otherwise nulls are accepted here and
    // fail in get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert apiDaoProvider != null;
    this.apiDaoProvider = apiDaoProvider;
  }

  /**
   * This method and provideProductService() make the same module call and apply the same null
   * check.
   */
  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        serviceModule.provideProfileService(apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      ServiceModule serviceModule,
      Provider<ApiDao> apiDaoProvider) {
    return new ProductServiceFactory(serviceModule, apiDaoProvider);
  }

  /** Proxies {@link ServiceModule#provideProfileService(ApiDao)}. */
  public ProductService provideProductService() {
    return Preconditions.checkNotNull(
        serviceModule.provideProfileService(apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
