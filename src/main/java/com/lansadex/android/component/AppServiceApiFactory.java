package com.lansadex.android.component;

import android.app.Application;

import javax.inject.Provider;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppServiceApi from provideAppMetaService. Field names do not match their types:
 * accountProvider yields the AccountStore, settingsProvider the CacheDao, configProvider the
 * AppContextWrapper, and sessionProvider the AppMetaDao.
 */
public final class AppServiceApiFactory implements Factory<AppServiceApi> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ApiDao> appDaoProvider;
    private final Provider<AccountStore> accountProvider;
    private final Provider<CacheDao> settingsProvider;
    private final Provider<AppContextWrapper> configProvider;
    private final Provider<AppMetaDao> sessionProvider;

    public AppServiceApiFactory(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<ApiDao> appDaoProvider,
            Provider<AccountStore> accountProvider,
            Provider<CacheDao> settingsProvider,
            Provider<AppContextWrapper> configProvider,
            Provider<AppMetaDao> sessionProvider) {
        // These null checks run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert appDaoProvider != null;
        this.appDaoProvider = appDaoProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AppServiceApi get() {
        // The argument order must match provideAppMetaService: Application, ApiDao, AccountStore,
        // CacheDao, AppContextWrapper, AppMetaDao. Swapping same-looking providers would still
        // compile only if the types happened to line up. Each call builds a new AppServiceImpl,
        // and a null result throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideAppMetaService(
                        applicationProvider.get(),
                        appDaoProvider.get(),
                        accountProvider.get(),
                        settingsProvider.get(),
                        configProvider.get(),
                        sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppServiceApi> create(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<ApiDao> appDaoProvider,
            Provider<AccountStore> accountProvider,
            Provider<CacheDao> settingsProvider,
            Provider<AppContextWrapper> configProvider,
            Provider<AppMetaDao> sessionProvider) {

        return new AppServiceApiFactory(
                module,
                applicationProvider,
                appDaoProvider,
                accountProvider,
                settingsProvider,
                configProvider,
                sessionProvider);
    }
}
