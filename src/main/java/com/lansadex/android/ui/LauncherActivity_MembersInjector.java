/*
 * Dagger members injector that fills a LauncherActivity's injected fields from five providers. The
 * constructor or create() stores the providers, and injectMembers() assigns every field in one
 * pass. The static inject methods each set one field. The bus is written through the BaseActivity
 * cast and then again directly.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {

    private final Provider<EventBus> mBusProvider;
    private final Provider<Account> accountProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AppServiceApi> mAppServiceProvider;
    private final Provider<Preference<Boolean>> mFirstLaunchProvider;

    public LauncherActivity_MembersInjector(Provider<EventBus> mBusProvider, Provider<Account> accountProvider, Provider<ApiService> apiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {
        // The asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later, on its first get().
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert mAppServiceProvider != null;
        this.mAppServiceProvider = mAppServiceProvider;
        assert mFirstLaunchProvider != null;
        this.mFirstLaunchProvider = mFirstLaunchProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<EventBus> mBusProvider, Provider<Account> accountProvider, Provider<ApiService> apiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Preference<Boolean>> mFirstLaunchProvider) {
        return new LauncherActivity_MembersInjector(mBusProvider, accountProvider, apiServiceProvider, mAppServiceProvider, mFirstLaunchProvider);
    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        // A null target throws before any field is touched, so injection never half-completes on a
        // null reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) instance).mBus = mBusProvider.get();
        // The account fields receive the Provider itself, not an Account, so the activity resolves
        // the account each time it calls get().
        instance.mAccount = accountProvider;
        // Each get() is a separate call, so mApiService here and apiService below can hold
        // different instances, depending on the provider's scope.
        instance.mApiService = apiServiceProvider.get();
        instance.mAppService = mAppServiceProvider.get();
        instance.mFirstLaunch = mFirstLaunchProvider.get();
        instance.mBus = mBusProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.account = accountProvider;
    }

    /**
     * These static helpers inject one field, each the same way injectMembers() does.
     */
    public static void injectMBus(LauncherActivity instance, Provider<EventBus> mBusProvider) {
        instance.mBus = mBusProvider.get();
    }

    public static void injectApiService(LauncherActivity instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectAccount(LauncherActivity instance, Provider<Account> accountProvider) {
        instance.account = accountProvider;
    }
}
