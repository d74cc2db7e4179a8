/*
 * Implements Dagger's MembersInjector for ChatsActivity. It takes one Provider per injectable
 * field, stores them, and in injectMembers copies their values into the activity's fields,
 * including those declared on BaseActivity. Construction happens through create(), which passes
 * the providers straight to the constructor. Nothing is resolved until injectMembers runs, so the
 * providers' own scopes decide whether a value is shared or made fresh for each activity.
 * injectMNoNetworkSnackbar sets that one field on its own.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Has no mutable state: every field is a final Provider set once in the constructor.
 */
public final class ChatsActivity_MembersInjector implements MembersInjector<ChatsActivity> {
    /**
     * Nineteen providers, one per injected value; they are only read through get() or passed on as
     * they are.
     */
    private final Provider<EventBus> mBusProvider;
    private final Provider<Account> mAccountProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<AppServiceApi> mAppServiceProvider;
    private final Provider<Preference<Boolean>> mFirstLaunchProvider;
    private final Provider<UserService> mUserServiceProvider;
    private final Provider<CrashReportConfig> mCrashListenerProvider;
    private final Provider<Scheduler> mBackgroundSchedulerProvider;
    private final Provider<Interceptor> mReqProvider;
    private final Provider<Boolean> mTestProvider;
    private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
    private final Provider<Preference<Integer>> newsOpenCountdownProvider;
    private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;
    private final Provider<Integer> nearbyAdMinOpenCountProvider;
    private final Provider<Integer> newsAdMinOpenCountProvider;
    private final Provider<String> newsAdIdProvider;
    private final Provider<User.Gender> hideNewsNearbyGenderProvider;
    private final Provider<String> nearbyAdIdProvider;
    private final Provider<Snackbar> mNoNetworkSnackbarProvider;

    /**
     * Parameter order matters. Several parameters share a type (two Provider<Preference<Integer>>,
     * two Provider<Integer>, three Provider<String> counting newsAdId and nearbyAdId), so swapping
     * two of them would still compile but wire the wrong values.
     */
    public ChatsActivity_MembersInjector(Provider<EventBus> mBusProvider,
                                         Provider<Account> mAccountProvider,
                                         Provider<ApiService> mApiServiceProvider,
                                         Provider<AppServiceApi> mAppServiceProvider,
                                         Provider<Preference<Boolean>> mFirstLaunchProvider,
                                         Provider<UserService> mUserServiceProvider,
                                         Provider<CrashReportConfig> mCrashListenerProvider,
                                         Provider<Scheduler> mBackgroundSchedulerProvider,
                                         Provider<Interceptor> mReqProvider,
                                         Provider<Boolean> mTestProvider,
                                         Provider<Preference<Integer>> nearByOpenCountdownProvider,
                                         Provider<Preference<Integer>> newsOpenCountdownProvider,
                                         Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
                                         Provider<Integer> nearbyAdMinOpenCountProvider,
                                         Provider<Integer> newsAdMinOpenCountProvider,
                                         Provider<String> newsAdIdProvider,
                                         Provider<User.Gender> hideNewsNearbyGenderProvider,
                                         Provider<String> nearbyAdIdProvider,
                                         Provider<Snackbar> mNoNetworkSnackbarProvider) {  
        // assert statements run only when Java assertions are enabled. Otherwise a null provider
        // is stored, and the failure only shows up later when injectMembers calls get() on it.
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
        this.mManagerContainerAvailableListenerProvider = mManagerContainerAvailableListenerProvider;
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
        assert mNoNetworkSnackbarProvider != null;
        this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    }

    /**
     * Static factory that forwards every argument to the constructor in the same order; callers
     * use this instead of new.
     */
    public static MembersInjector<ChatsActivity> create(
            Provider<EventBus> mBusProvider,
            Provider<Account> mAccountProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<AppServiceApi> mAppServiceProvider,
            Provider<Preference<Boolean>> mFirstLaunchProvider,
            Provider<UserService> mUserServiceProvider,
            Provider<CrashReportConfig> mCrashListenerProvider,
            Provider<Scheduler> mBackgroundSchedulerProvider,
            Provider<Interceptor> mReqProvider,
            Provider<Boolean> mTestProvider,
            Provider<Preference<Integer>> nearByOpenCountdownProvider,
            Provider<Preference<Integer>> newsOpenCountdownProvider,
            Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
            Provider<Integer> nearbyAdMinOpenCountProvider,
            Provider<Integer> newsAdMinOpenCountProvider,
            Provider<String> newsAdIdProvider,
            Provider<User.Gender> hideNewsNearbyGenderProvider,
            Provider<String> nearbyAdIdProvider,
            Provider<Snackbar> mNoNetworkSnackbarProvider) {
        return new ChatsActivity_MembersInjector(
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
                nearbyAdIdProvider,
                mNoNetworkSnackbarProvider);
    }

    @Override
    public void injectMembers(ChatsActivity instance) {
        // Rejects a null activity with an explicit NullPointerException before any provider is
        // touched, so no provider is asked for a value in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) instance).mBus = mBusProvider.get();
        ((BaseActivity) instance).mAccount = mAccountProvider;
        // Each field taking a plain value calls get() now, so the activity holds whatever instance
        // the provider returns at injection time; the fields are set in the order listed here.
        instance.mApiService = mApiServiceProvider.get();
        ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
        instance.mFirstLaunch = mFirstLaunchProvider.get();
        // mAccount receives the Provider itself rather than a resolved Account, so the activity
        // resolves it later.
        instance.mAccount = mAccountProvider;
        instance.mUserService = mUserServiceProvider.get();
        instance.mAppService = mAppServiceProvider.get();
        // mBus and mAppService are also filled through the BaseActivity cast above, and each get()
        // call here asks its provider again.
        instance.mBus = mBusProvider.get();
        instance.mCrashListener = mCrashListenerProvider.get();
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        instance.mReq = mReqProvider.get();
        instance.mTest = mTestProvider.get();
        // The two countdown preferences share a type, so it is only the provider each one is read
        // from that keeps the nearby and news values apart.
        instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
        instance.newsOpenCountdown = newsOpenCountdownProvider.get();
        instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
        // The nearby and news ad minimums are separate Provider<Integer> values; mixing them up
        // would compile but swap the thresholds.
        instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
        instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
        instance.newsAdId = newsAdIdProvider.get();
        instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
        instance.nearbyAdId = nearbyAdIdProvider.get();
        // The Provider is stored, not a Snackbar, which matches ChatsActivity.call() calling get()
        // each time a network error arrives.
        instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    }

    /**
     * Sets just the no-network snackbar field on an existing activity, without touching any other
     * member; like injectMembers, it stores the provider rather than a Snackbar.
     */
    public static void injectMNoNetworkSnackbar(
            ChatsActivity instance,
            Provider<Snackbar> mNoNetworkSnackbarProvider) {
        instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    }
}
