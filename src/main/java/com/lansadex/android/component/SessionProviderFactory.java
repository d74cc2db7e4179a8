package com.lansadex.android.component;

import javax.inject.Provider;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.service.SessionProvider;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SessionProvider built by ServiceModule.provideStatsService. Each get() calls the
 * module again, which builds a new SessionProviderImpl. The singleton scope only holds if the
 * component caches this factory.
 */
public final class SessionProviderFactory implements Factory<SessionProvider> {
    private final ServiceModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AccountStore> accountStoreProvider;
    private final Provider<CacheDao> userDaoProvider;

    public SessionProviderFactory(ServiceModule module,
                                      Provider<EventBus> eventBusProvider,
                                      Provider<AccountStore> accountStoreProvider,
                                      Provider<CacheDao> userDaoProvider) {
        // These checks run only with assertions enabled. Otherwise a null provider shows up only
        // at the first get().
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
        assert userDaoProvider != null;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public SessionProvider get() {
        // Dependencies are fetched fresh in parameter order on each call. A null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideStatsService(
                        eventBusProvider.get(),
                        accountStoreProvider.get(),
                        userDaoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionProvider> create(
            ServiceModule module, Provider<EventBus> eventBusProvider,
            Provider<AccountStore> accountStoreProvider,
            Provider<CacheDao> userDaoProvider) {

        return new SessionProviderFactory(module, eventBusProvider, accountStoreProvider, userDaoProvider);
    }
}
