/*
 * Fills the injectable fields of a TopUsersFragment from eight javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or the static create factory captures the
 * providers once. Each injectMembers call then asks every provider for a value and assigns it
 * directly to the matching fragment field. The static inject methods do the same for a single
 * field with a provider the caller supplies, so they work without building an injector.
 */
package com.lansadex.android.ui.widget;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds no state beyond the eight providers, so one instance can inject any number of fragments.
 */
public final class TopUsersFragment_MembersInjector implements MembersInjector<TopUsersFragment> {
    private final Provider<Scheduler> mBackgroundSchedulerProvider;
    private final Provider<Picasso> mPicassoProvider;
    private final Provider<UserService> mUserServiceProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<EventBus> mBusProvider;
    private final Provider<AppServiceApi> mAppServiceProvider;
    private final Provider<List<MaskedProfile>> mPopularUsersProvider;
    private final Provider<Account> accountProvider;

    /**
     * The null checks are assert statements, so they run only when the JVM has assertions enabled.
     * Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
     */
    public TopUsersFragment_MembersInjector(Provider<Scheduler> mBackgroundSchedulerProvider, Provider<Picasso> mPicassoProvider, Provider<UserService> mUserServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<EventBus> mBusProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<List<MaskedProfile>> mPopularUsersProvider, Provider<Account> accountProvider) {
        assert mBackgroundSchedulerProvider != null;
        this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
        assert mPicassoProvider != null;
        this.mPicassoProvider = mPicassoProvider;
        assert mUserServiceProvider != null;
        this.mUserServiceProvider = mUserServiceProvider;
        assert mApiServiceProvider != null;
        this.mApiServiceProvider = mApiServiceProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mAppServiceProvider != null;
        this.mAppServiceProvider = mAppServiceProvider;
        assert mPopularUsersProvider != null;
        this.mPopularUsersProvider = mPopularUsersProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    /**
     * Takes arguments in the same order as the constructor and returns the injector typed only as
     * the MembersInjector interface.
     */
    public static MembersInjector<TopUsersFragment> create(Provider<Scheduler> mBackgroundSchedulerProvider, Provider<Picasso> mPicassoProvider, Provider<UserService> mUserServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<EventBus> mBusProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<List<MaskedProfile>> mPopularUsersProvider, Provider<Account> accountProvider) {
        return new TopUsersFragment_MembersInjector(mBackgroundSchedulerProvider, mPicassoProvider, mUserServiceProvider, mApiServiceProvider, mBusProvider, mAppServiceProvider, mPopularUsersProvider, accountProvider);
    }

    @Override
    public void injectMembers(final TopUsersFragment instance) {
        // A null fragment is rejected up front with an explicit message, before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned directly, so TopUsersFragment must keep them non-private and visible
        // from this package. Each provider's get is called exactly once per injection, in this
        // order.
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        instance.mPicasso = mPicassoProvider.get();
        instance.userService = mUserServiceProvider.get();
        // The ApiService provider fills pageService, and the AppServiceApi provider below
        // fills accountService. Keep these pairings when renaming either side.
        instance.pageService = mApiServiceProvider.get();
        instance.eventBus = mBusProvider.get();
        instance.accountService = mAppServiceProvider.get();
        instance.topUsers = mPopularUsersProvider.get();
        instance.account = accountProvider.get();
    }

    /**
     * Single-field variant that leaves the other fields untouched. Like the other static helpers,
     * it does no null check on instance.
     */
    public static void injectMBackgroundScheduler(TopUsersFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    }

    public static void injectMPicasso(TopUsersFragment instance, Provider<Picasso> mPicassoProvider) {
        instance.mPicasso = mPicassoProvider.get();
    }

    /**
     * These helper names follow the provider names, not the fields. This one writes userService,
     * injectMApiService writes pageService, and injectMAppService writes accountService.
     */
    public static void injectMUserService(TopUsersFragment instance, Provider<UserService> mUserServiceProvider) {
        instance.userService = mUserServiceProvider.get();
    }

    public static void injectMApiService(TopUsersFragment instance, Provider<ApiService> mApiServiceProvider) {
        instance.pageService = mApiServiceProvider.get();
    }

    public static void injectMBus(TopUsersFragment instance, Provider<EventBus> mBusProvider) {
        instance.eventBus = mBusProvider.get();
    }

    public static void injectMAppService(TopUsersFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
        instance.accountService = mAppServiceProvider.get();
    }

    public static void injectMPopularUsers(TopUsersFragment instance, Provider<List<MaskedProfile>> mPopularUsersProvider) {
        instance.topUsers = mPopularUsersProvider.get();
    }

    public static void injectAccount(TopUsersFragment instance, Provider<Account> accountProvider) {
        instance.account = accountProvider.get();
    }
}
