/*
 * Fills the dependency fields of a VerifyProfileActivity from eighteen providers. The constructor,
 * factory and field set match the profile activity's injector. injectMembers writes fields
 * declared on BaseActivity and on AuthorizedAccountActivity through casts, then writes them again
 * through the activity's own static type, calling get() afresh for each write. Two static methods
 * let a caller set mUserService or mBackgroundScheduler alone.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

public final class VerifyProfileActivity_MembersInjector implements MembersInjector<VerifyProfileActivity> {
    private final Provider<Account> mAccountProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<AppServiceApi> mAppServiceProvider;
    private final Provider<EventBus> mBusProvider;
    private final Provider<Scheduler> mBackgroundSchedulerProvider;
    private final Provider<UserService> mUserServiceProvider;
    private final Provider<CrashReportConfig> mCrashListenerProvider;
    private final Provider<Boolean> mTestProvider;
    private final Provider<Interceptor> mReqProvider;
    /**
     * The first-launch setting arrives as a Preference, so the activity reads its current stored
     * value through the object rather than receiving a fixed boolean.
     */
    private final Provider<Preference<Boolean>> mFirstLaunchProvider;
    private final Provider<Preference<Integer>> newsOpenCountdownProvider;
    private final Provider<Integer> newsAdMinOpenCountProvider;
    private final Provider<String> newsAdIdProvider;
    private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
    private final Provider<Integer> nearbyAdMinOpenCountProvider;
    private final Provider<String> nearbyAdIdProvider;
    private final Provider<User.Gender> hideNewsNearbyGenderProvider;
    private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;

    /**
     * Callers must follow this parameter order, which differs from the field order. Pairs sharing
     * a type (the Preference<Integer> countdowns, the Integer min counts, the String ad ids) still
     * compile when swapped but cross nearby and news values.
     */
    public VerifyProfileActivity_MembersInjector(Provider<EventBus> eventBusProvider,
                                                 Provider<Account> accountProvider,
                                                 Provider<ApiService> accountServiceProvider,
                                                 Provider<AppServiceApi> appServiceApiProvider,
                                                 Provider<Preference<Boolean>> firstLaunchProvider,
                                                 Provider<UserService> userServiceProvider,
                                                 Provider<CrashReportConfig> crashReportConfigProvider,
                                                 Provider<Scheduler> backgroundSchedulerProvider,
                                                 Provider<Interceptor> requestProcessorProvider,
                                                 Provider<Boolean> test,
                                                 Provider<Preference<Integer>> nearbyOpenCountdownProvider,
                                                 Provider<Preference<Integer>> newsOpenCountdownProvider,
                                                 Provider<AppModule.RateUsCallback> rateUsCallbackProvider,
                                                 Provider<Integer> nearbyAdMinOpenCountProvider,
                                                 Provider<Integer> newsAdMinOpenCountProvider,
                                                 Provider<String> newsAdIdProvider,
                                                 Provider<User.Gender> hideNewsNearbyGenderProvider,
                                                 Provider<String> nearbyAdIdProvider) {
        // assert is evaluated only with assertions enabled. Otherwise null providers are accepted
        // here and fail when injectMembers calls get() on them.
        assert eventBusProvider != null;
        mBusProvider = eventBusProvider;
        assert accountProvider != null;
        mAccountProvider = accountProvider;
        assert accountServiceProvider != null;
        // accountServiceProvider supplies ApiService; it is kept under the field name
        // mApiServiceProvider.
        mApiServiceProvider = accountServiceProvider;
        assert appServiceApiProvider != null;
        mAppServiceProvider = appServiceApiProvider;
        assert firstLaunchProvider != null;
        mFirstLaunchProvider = firstLaunchProvider;
        assert userServiceProvider != null;
        mUserServiceProvider = userServiceProvider;
        assert crashReportConfigProvider != null;
        // crashReportConfigProvider is stored as mCrashListenerProvider and ends up in the
        // activity's mCrashListener field.
        mCrashListenerProvider = crashReportConfigProvider;
        assert backgroundSchedulerProvider != null;
        mBackgroundSchedulerProvider = backgroundSchedulerProvider;
        assert requestProcessorProvider != null;
        // requestProcessorProvider supplies an OkHttp Interceptor and is kept as mReqProvider.
        mReqProvider = requestProcessorProvider;
        assert test != null;
        mTestProvider = test;
        assert nearbyOpenCountdownProvider != null;
        this.nearByOpenCountdownProvider = nearbyOpenCountdownProvider;
        assert newsOpenCountdownProvider != null;
        this.newsOpenCountdownProvider = newsOpenCountdownProvider;
        assert rateUsCallbackProvider != null;
        // rateUsCallbackProvider is stored as mManagerContainerAvailableListenerProvider.
        mManagerContainerAvailableListenerProvider = rateUsCallbackProvider;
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
     * Static factory with the constructor's exact parameter order, returning the injector as a
     * MembersInjector.
     */
    public static MembersInjector<VerifyProfileActivity> create(Provider<EventBus> eventBusProvider,
                                                                Provider<Account> accountProvider,
                                                                Provider<ApiService> accountServiceProvider,
                                                                Provider<AppServiceApi> appServiceApiProvider,
                                                                Provider<Preference<Boolean>> firstLaunchProvider,
                                                                Provider<UserService> userServiceProvider,
                                                                Provider<CrashReportConfig> crashReportConfigProvider,
                                                                Provider<Scheduler> backgroundSchedulerProvider,
                                                                Provider<Interceptor> requestProcessorProvider,
                                                                Provider<Boolean> test,
                                                                Provider<Preference<Integer>> nearbyOpenCountdownProvider,
                                                                Provider<Preference<Integer>> newsOpenCountdownProvider,
                                                                Provider<AppModule.RateUsCallback> rateUsCallbackProvider,
                                                                Provider<Integer> nearbyAdMinOpenCountProvider,
                                                                Provider<Integer> newsAdMinOpenCountProvider,
                                                                Provider<String> newsAdIdProvider,
                                                                Provider<User.Gender> hideNewsNearbyGenderProvider,
                                                                Provider<String> nearbyAdIdProvider) {
        // Forwards every argument in the same position, so the ordering rule on the constructor
        // carries straight through.
        return new VerifyProfileActivity_MembersInjector(eventBusProvider,
                accountProvider,
                accountServiceProvider,
                appServiceApiProvider,
                firstLaunchProvider,
                userServiceProvider,
                crashReportConfigProvider,
                backgroundSchedulerProvider,
                requestProcessorProvider,
                test,
                nearbyOpenCountdownProvider,
                newsOpenCountdownProvider,
                rateUsCallbackProvider,
                nearbyAdMinOpenCountProvider,
                newsAdMinOpenCountProvider,
                newsAdIdProvider,
                hideNewsNearbyGenderProvider,
                nearbyAdIdProvider);
    }

    /**
     * Writes fields in a fixed order with one provider call per line. A throwing provider leaves
     * the fields before it set and the rest unchanged.
     */
    @Override
    public void injectMembers(VerifyProfileActivity instance) {
        // Rejects a null target before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) instance).mBus = mBusProvider.get();
        ((BaseActivity) instance).mAccount = mAccountProvider;
        // The BaseActivity casts around this line select the fields declared on BaseActivity,
        // since Java binds field access by static type. The uncast mBus, mAccount and mAppService
        // writes below reach the same fields unless VerifyProfileActivity declares hiding fields
        // of those names.
        instance.mApiService = mApiServiceProvider.get();
        ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
        instance.mFirstLaunch = mFirstLaunchProvider.get();
        // mAccount receives the Account provider itself, unresolved, exactly as in the
        // BaseActivity write above.
        instance.mAccount = mAccountProvider;
        ((AuthorizedAccountActivity) instance).mUserService = mUserServiceProvider.get();
        // A fresh get() on the AppServiceApi provider. It matches the earlier value only if the
        // provider returns one shared object.
        instance.mAppService = mAppServiceProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mCrashListener = mCrashListenerProvider.get();
        ((AuthorizedAccountActivity) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        instance.mReq = mReqProvider.get();
        instance.mTest = mTestProvider.get();
        // Both countdown Preferences are passed as live setting objects, so the activity's writes
        // to them persist beyond this instance.
        instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
        instance.newsOpenCountdown = newsOpenCountdownProvider.get();
        instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
        instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
        instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
        instance.newsAdId = newsAdIdProvider.get();
        instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
        instance.nearbyAdId = nearbyAdIdProvider.get();
        // mUserService and mBackgroundScheduler were already written through the
        // AuthorizedAccountActivity casts above. These uncast writes call get() a second time and
        // target the field by VerifyProfileActivity's static type, which is a separate field only
        // if VerifyProfileActivity declares one of that name.
        instance.mUserService = mUserServiceProvider.get();
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    }

    /**
     * This writes the field as seen from VerifyProfileActivity, matching the uncast line in
     * injectMembers, not the cast one. There is no null check: the instance is evaluated, then
     * get() runs, then a null instance throws.
     */
    public static void injectMUserService(VerifyProfileActivity instance, Provider<UserService> mUserServiceProvider) {
        instance.mUserService = mUserServiceProvider.get();
    }

    /**
     * Same pattern as injectMUserService: one get() and one uncast field write, with no null check
     * on the instance.
     */
    public static void injectMBackgroundScheduler(VerifyProfileActivity instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    }
}
