/*
 * Dagger MembersInjector for AuthorizedAccountActivity, holding eighteen providers. injectMembers
 * copies their values into the activity, and the static inject methods each set one field. The
 * account provider is stored as is, so the activity resolves the account later on each call; every
 * other provider is resolved with get() during injection. The bus, account and app service are
 * each written twice, once through a BaseActivity cast and once through the subclass, since each
 * class has a field of that name. The providers are kept from construction, so one injector can
 * fill several activity instances.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import okhttp3.Interceptor;

import rx.Scheduler;

public final class AuthorizedAccountActivity_MembersInjector implements
        MembersInjector<AuthorizedAccountActivity> {
    /**
     * Feeds both bus fields; injectMembers calls get() on it twice.
     */
    private final javax.inject.Provider<EventBus> mBusProvider;
    /**
     * Handed to the activity as the Provider itself, never as an Account.
     */
    private final javax.inject.Provider<Account> mAccountProvider;
    /**
     * Fills mApiService, which AuthorizedAccountActivity does not declare, so the value lands in
     * an inherited field; no static setter below covers it.
     */
    private final javax.inject.Provider<ApiService> mApiServiceProvider;
    private final javax.inject.Provider<com.lansadex.android.service.AppServiceApi> mAppServiceProvider;
    /**
     * Like mApiService, it fills an inherited field, mFirstLaunch, and only injectMembers sets it.
     */
    private final javax.inject.Provider<Preference<Boolean>> mFirstLaunchProvider;
    private final javax.inject.Provider<UserService> mUserServiceProvider;
    private final javax.inject.Provider<CrashReportConfig> mCrashListenerProvider;
    private final javax.inject.Provider<Scheduler> mBackgroundSchedulerProvider;
    private final javax.inject.Provider<Interceptor> mReqProvider;
    private final javax.inject.Provider<Boolean> mTestProvider;
    private final javax.inject.Provider<Preference<Integer>> nearByOpenCountdownProvider;
    private final javax.inject.Provider<Preference<Integer>> newsOpenCountdownProvider;
    private final javax.inject.Provider<com.lansadex.android.component.AppModule.RateUsCallback>
            mManagerContainerAvailableListenerProvider;
    private final javax.inject.Provider<Integer> nearbyAdMinOpenCountProvider;
    private final javax.inject.Provider<Integer> newsAdMinOpenCountProvider;
    private final javax.inject.Provider<String> newsAdIdProvider;
    private final javax.inject.Provider<User.Gender> hideNewsNearbyGenderProvider;
    private final javax.inject.Provider<String> nearbyAdIdProvider;

    /**
     * Order must match create and its call here; same-typed providers, such as the two
     * Preference<Integer>, the two Integer or the two String ones, would be swapped without any
     * compile error if reordered.
     */
    public AuthorizedAccountActivity_MembersInjector(
            javax.inject.Provider<EventBus> mBusProvider,
            javax.inject.Provider<Account> mAccountProvider,
            javax.inject.Provider<ApiService> mApiServiceProvider,
            javax.inject.Provider<com.lansadex.android.service.AppServiceApi>
            mAppServiceProvider,
            javax.inject.Provider<Preference<Boolean>> mFirstLaunchProvider,
            javax.inject.Provider<UserService> mUserServiceProvider,
            javax.inject.Provider<CrashReportConfig> mCrashListenerProvider,
            javax.inject.Provider<Scheduler> mBackgroundSchedulerProvider,
            javax.inject.Provider<Interceptor> mReqProvider,
            javax.inject.Provider<Boolean> mTestProvider,
            javax.inject.Provider<Preference<Integer>> nearByOpenCountdownProvider,
            javax.inject.Provider<Preference<Integer>> newsOpenCountdownProvider,
            javax.inject.Provider<com.lansadex.android.component.AppModule.RateUsCallback>
            mManagerContainerAvailableListenerProvider,
            javax.inject.Provider<Integer> nearbyAdMinOpenCountProvider,
            javax.inject.Provider<Integer> newsAdMinOpenCountProvider,
            javax.inject.Provider<String> newsAdIdProvider,
            javax.inject.Provider<User.Gender> hideNewsNearbyGenderProvider,
            javax.inject.Provider<String> nearbyAdIdProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with NullPointerException once injectMembers calls it.
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mAccountProvider != null;
        this.mAccountProvider = mAccountProvider;
        assert mApiServiceProvider != null;
        this.mApiServiceProvider = mApiServiceProvider;
        assert mAppServiceProvider != null;
        this.mAppServiceProvider = mAppServiceProvider;
        assert mFirstLaunchProvider != null;
        this.mFirstLaunchProvider = mFirstLaunchProvider;
        assert mUserServiceProvider != null;
        this.mUserServiceProvider = mUserServiceProvider;
        assert mCrashListenerProvider != null;
        this.mCrashListenerProvider = mCrashListenerProvider;
        assert mBackgroundSchedulerProvider != null;
        this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
        assert mReqProvider != null;
        this.mReqProvider = mReqProvider;
        assert mTestProvider != null;
        this.mTestProvider = mTestProvider;
        assert nearByOpenCountdownProvider != null;
        this.nearByOpenCountdownProvider = nearByOpenCountdownProvider;
        assert newsOpenCountdownProvider != null;
        this.newsOpenCountdownProvider = newsOpenCountdownProvider;
        assert mManagerContainerAvailableListenerProvider != null;
        this.mManagerContainerAvailableListenerProvider =
                mManagerContainerAvailableListenerProvider;
        assert nearbyAdMinOpenCountProvider != null;
        this.nearbyAdMinOpenCountProvider = nearbyAdMinOpenCountProvider;
        assert newsAdMinOpenCountProvider != null;
        this.newsAdMinOpenCountProvider = newsAdMinOpenCountProvider;
        assert newsAdIdProvider != null;
        this.newsAdIdProvider = newsAdIdProvider;
        assert hideNewsNearbyGenderProvider != null;
        this.hideNewsNearbyGenderProvider = hideNewsNearbyGenderProvider;
        assert nearbyAdIdProvider != null;
        this.nearbyAdIdProvider = nearbyAdIdProvider;
    }

    /**
     * Static factory that passes every argument to the constructor in the same order.
     */
    public static MembersInjector<AuthorizedAccountActivity> create(
            javax.inject.Provider<EventBus> mBusProvider,
            javax.inject.Provider<Account> mAccountProvider,
            javax.inject.Provider<ApiService> mApiServiceProvider,
            javax.inject.Provider<com.lansadex.android.service.AppServiceApi>
            mAppServiceProvider,
            javax.inject.Provider<Preference<Boolean>> mFirstLaunchProvider,
            javax.inject.Provider<UserService> mUserServiceProvider,
            javax.inject.Provider<CrashReportConfig> mCrashListenerProvider,
            javax.inject.Provider<Scheduler> mBackgroundSchedulerProvider,
            javax.inject.Provider<Interceptor> mReqProvider,
            javax.inject.Provider<Boolean> mTestProvider,
            javax.inject.Provider<Preference<Integer>> nearByOpenCountdownProvider,
            javax.inject.Provider<Preference<Integer>> newsOpenCountdownProvider,
            javax.inject.Provider<com.lansadex.android.component.AppModule.RateUsCallback>
            mManagerContainerAvailableListenerProvider,
            javax.inject.Provider<Integer> nearbyAdMinOpenCountProvider,
            javax.inject.Provider<Integer> newsAdMinOpenCountProvider,
            javax.inject.Provider<String> newsAdIdProvider,
            javax.inject.Provider<User.Gender> hideNewsNearbyGenderProvider,
            javax.inject.Provider<String> nearbyAdIdProvider) {
        return new AuthorizedAccountActivity_MembersInjector(
                mBusProvider,
                mAccountProvider,
                mApiServiceProvider,
                mAppServiceProvider,
                mFirstLaunchProvider,
                mUserServiceProvider,
                mCrashListenerProvider,
                mBackgroundSchedulerProvider,
                mReqProvider,
                mTestProvider,
                nearByOpenCountdownProvider,
                newsOpenCountdownProvider,
                mManagerContainerAvailableListenerProvider,
                nearbyAdMinOpenCountProvider,
                newsAdMinOpenCountProvider,
                newsAdIdProvider,
                hideNewsNearbyGenderProvider,
                nearbyAdIdProvider);
    }

    @Override
    public void injectMembers(AuthorizedAccountActivity instance) {
        // The check comes before any write, so a null activity fails at once with this message and
        // nothing is half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) instance).mBus =
                mBusProvider.get();
        ((BaseActivity) instance).mAccount =
                mAccountProvider;
        // mApiService and mFirstLaunch are inherited fields, so these writes reach them without a
        // cast.
        instance.mApiService =
                mApiServiceProvider.get();
        ((BaseActivity) instance).mAppService =
                mAppServiceProvider.get();
        instance.mFirstLaunch = mFirstLaunchProvider.get();
        instance.mAccount = mAccountProvider;
        instance.mUserService = mUserServiceProvider.get();
        instance.mAppService = mAppServiceProvider.get();
        // A second get() for the subclass bus field; it matches BaseActivity's mBus only if the
        // provider returns a shared instance.
        instance.mBus = mBusProvider.get();
        instance.mCrashListener = mCrashListenerProvider.get();
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        instance.mReq = mReqProvider.get();
        // Unboxes the Boolean into the boolean field, so a null from the provider throws
        // NullPointerException here.
        instance.mTest = mTestProvider.get();
        instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
        instance.newsOpenCountdown = newsOpenCountdownProvider.get();
        instance.mManagerContainerAvailableListener =
                mManagerContainerAvailableListenerProvider.get();
        instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
        instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
        instance.newsAdId = newsAdIdProvider.get();
        instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
        // Apart from mAccount, each field keeps what its provider returned at this moment; a
        // provider that later returns something else does not change the field.
        instance.nearbyAdId = nearbyAdIdProvider.get();
    }

    /**
     * Unlike the other static setters, it stores the provider and calls nothing, so no account is
     * resolved here.
     */
    public static void injectMAccount(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Account> mAccountProvider) {
        instance.mAccount = mAccountProvider;
    }

    /**
     * Each static setter from here on calls get() once when invoked and writes only the subclass
     * field.
     */
    public static void injectMUserService(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<UserService> mUserServiceProvider) {
        instance.mUserService = mUserServiceProvider.get();
    }

    /**
     * Leaves BaseActivity's mAppService as it was; only injectMembers writes both fields.
     */
    public static void injectMAppService(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<com.lansadex.android.service.AppServiceApi> mAppServiceProvider) {
        instance.mAppService = mAppServiceProvider.get();
    }

    /**
     * Writes only the subclass mBus; BaseActivity's mBus keeps whatever injectMembers stored.
     */
    public static void injectMBus(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<EventBus> mBusProvider) {
        instance.mBus = mBusProvider.get();
    }

    public static void injectMCrashListener(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<CrashReportConfig> mCrashListenerProvider) {
        instance.mCrashListener = mCrashListenerProvider.get();
    }

    public static void injectMBackgroundScheduler(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Scheduler> mBackgroundSchedulerProvider) {
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    }

    public static void injectMReq(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Interceptor> mReqProvider) {
        instance.mReq = mReqProvider.get();
    }

    /**
     * The same unboxing as in injectMembers, so a null Boolean throws NullPointerException.
     */
    public static void injectMTest(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Boolean> mTestProvider) {
        instance.mTest = mTestProvider.get();
    }

    public static void injectNearByOpenCountdown(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Preference<Integer>> nearByOpenCountdownProvider) {
        instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    }

    public static void injectNewsOpenCountdown(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Preference<Integer>> newsOpenCountdownProvider) {
        instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    }

    /**
     * Stores the callback that onStart later gives the loaded user, or null.
     */
    public static void injectMManagerContainerAvailableListener(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<com.lansadex.android.component.AppModule.
                    RateUsCallback> mManagerContainerAvailableListenerProvider) {
        instance.mManagerContainerAvailableListener =
                mManagerContainerAvailableListenerProvider.get();
    }

    public static void injectNearbyAdMinOpenCount(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Integer> nearbyAdMinOpenCountProvider) {
        instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    }

    public static void injectNewsAdMinOpenCount(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<Integer> newsAdMinOpenCountProvider) {
        instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    }

    public static void injectNewsAdId(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<String> newsAdIdProvider) {
        instance.newsAdId = newsAdIdProvider.get();
    }

    public static void injectHideNewsNearbyGender(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<User.Gender> hideNewsNearbyGenderProvider) {
        instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    }

    public static void injectNearbyAdId(
            AuthorizedAccountActivity instance,
            javax.inject.Provider<String> nearbyAdIdProvider) {
        instance.nearbyAdId = nearbyAdIdProvider.get();
    }
}
