/*
 * Supplies a ContactApi by fetching the Application and an ApiDao from their providers and passing
 * both to ServiceModule.provideContactService. A null from the module makes get() throw
 * NullPointerException with the given message rather than hand out null; provideContactApi()
 * repeats the same call.
 */
package com.lansadex.android.component;

import android.app.Application;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactApiFactory implements Factory<ContactApi> {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiDao> apiDaoProvider;

  public ContactApiFactory(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<ApiDao> apiDaoProvider) {
    // Assertions are checked only when enabled, so these lines do not guarantee non-null fields in
    // a normal run.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiDaoProvider != null;
    this.apiDaoProvider = apiDaoProvider;
  }

  /**
   * The two providers are called in argument order, Application first then ApiDao, on every
   * invocation; nothing is cached in this factory.
   */
  @Override
  public ContactApi get() {
    return Preconditions.checkNotNull(
        serviceModule.provideContactService(
            applicationProvider.get(),
            apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactApi> create(
      ServiceModule serviceModule,
      Provider<Application> applicationProvider,
      Provider<ApiDao> apiDaoProvider) {
    return new ContactApiFactory(
        serviceModule, applicationProvider, apiDaoProvider);
  }

  /** Proxies {@link ServiceModule#provideContactService(Application, ApiDao)}. */
  public ContactApi provideContactApi() {
    return Preconditions.checkNotNull(
        serviceModule.provideContactService(
            applicationProvider.get(),
            apiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
