/*
 * Supplies a UserService by resolving seven collaborators, a CacheDao, an EventBus, an ApiDao, an
 * AccountStore, a SettingsDao, a PhotoDao and an AppMetaDao, and passing them to
 * ServiceModule.provideFeedService. The factory keeps one provider per collaborator plus the
 * module; get() and provideUserService() both resolve all seven in parameter order on every call
 * and throw NullPointerException with the given message if the module returns null. Nothing is
 * built or resolved at construction time.
 */
package com.lansadex.android.component;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserServiceFactory implements Factory<UserService> {
  private final ServiceModule serviceModule;

  /**
   * The seven provider fields match, in declaration order, the constructor parameters and the
   * argument order of provideFeedService.
   */
  private final Provider<CacheDao> cacheDaoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ApiDao> apiDaoProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<AppMetaDao> appMetaDaoProvider;

  public UserServiceFactory(
      ServiceModule serviceModule,
      Provider<CacheDao> cacheDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ApiDao> apiDaoProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<PhotoDao> photoDaoProvider,
      Provider<AppMetaDao> appMetaDaoProvider) {
    // Each assert only runs with Java assertions enabled; with them off, a null provider is stored
    // and throws at its first get() call.
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert cacheDaoProvider != null;
    this.cacheDaoProvider = cacheDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiDaoProvider != null;
    this.apiDaoProvider = apiDaoProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert settingsDaoProvider != null;
    this.settingsDaoProvider = settingsDaoProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert appMetaDaoProvider != null;
    this.appMetaDaoProvider = appMetaDaoProvider;
  }

  /**
   * Resolution is left to right; if a provider throws, those after it and the module call are
   * skipped, so a failing CacheDao provider means none of the others are asked.
   */
  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        serviceModule.provideFeedService(
            cacheDaoProvider.get(),
            eventBusProvider.get(),
            apiDaoProvider.get(),
            accountStoreProvider.get(),
            settingsDaoProvider.get(),
            photoDaoProvider.get(),
            appMetaDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      ServiceModule serviceModule,
      Provider<CacheDao> cacheDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ApiDao> apiDaoProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<PhotoDao> photoDaoProvider,
      Provider<AppMetaDao> appMetaDaoProvider) {
    // Forwards the eight arguments unchanged; putting two providers in the wrong order would not
    // compile because their types all differ.
    return new UserServiceFactory(
        serviceModule,
        cacheDaoProvider,
        eventBusProvider,
        apiDaoProvider,
        accountStoreProvider,
        settingsDaoProvider,
        photoDaoProvider,
        appMetaDaoProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideFeedService(CacheDao, EventBus, ApiDao, AccountStore,
   SettingsDao, PhotoDao, AppMetaDao)}.
   */
  public UserService provideUserService() {
    return Preconditions.checkNotNull(
        serviceModule.provideFeedService(
            cacheDaoProvider.get(),
            eventBusProvider.get(),
            apiDaoProvider.get(),
            accountStoreProvider.get(),
            settingsDaoProvider.get(),
            photoDaoProvider.get(),
            appMetaDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
