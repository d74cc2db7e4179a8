/*
 * Fills the three injected fields of MyInstanceIDListenerDaemon from providers. The constructor,
 * or create, stores the providers once. Each injectMembers call then pulls a value from every
 * provider and writes it straight into the daemon's protected fields, which is why this class sits
 * in the same package.
 */
package com.lansadex.android.gcm;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import rx.Scheduler;

public final class MyInstanceIDListenerDaemon_MembersInjector implements MembersInjector<MyInstanceIDListenerDaemon> {
    private final Provider<AppServiceApi> serviceProvider;
    private final Provider<Account> accountProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * The asserts only run when the JVM has assertions enabled; otherwise a null provider shows up
     * later as a NullPointerException during injection.
     */
    public MyInstanceIDListenerDaemon_MembersInjector(Provider<AppServiceApi> provider, Provider<Account> provider2, Provider<Scheduler> provider3) {
        assert (provider != null);
        this.serviceProvider = provider;
        assert (provider2 != null);
        this.accountProvider = provider2;
        assert (provider3 != null);
        this.schedulerProvider = provider3;
    }

    @Override
    public void injectMembers(MyInstanceIDListenerDaemon myInstanceIDListenerDaemon) {
        injectDaemon(myInstanceIDListenerDaemon);
    }

    public static MembersInjector<MyInstanceIDListenerDaemon> create(Provider<AppServiceApi> provider, Provider<Account> provider2, Provider<Scheduler> provider3) {
        return new MyInstanceIDListenerDaemon_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Each call asks the providers again, so injecting the same daemon twice stores whatever the
     * providers return at that moment.
     */
    public void injectDaemon(MyInstanceIDListenerDaemon myInstanceIDListenerDaemon) {
        if (myInstanceIDListenerDaemon == null) {
            // Fails at once with a clear message instead of at the first field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        myInstanceIDListenerDaemon.service = serviceProvider.get();
        myInstanceIDListenerDaemon.account = accountProvider.get();
        myInstanceIDListenerDaemon.scheduler = schedulerProvider.get();
    }
}
