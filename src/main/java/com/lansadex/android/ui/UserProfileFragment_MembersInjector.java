/*
 * Fills the dependency fields of a UserProfileFragment from eleven providers. The constructor
 * stores them, create wraps the constructor, and injectMembers writes every field in one pass. The
 * static inject methods each write a single field, for callers that set fields one at a time. Nine
 * fields receive a value resolved by get(); the Snackbar and Account fields receive their
 * providers unresolved.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
    private final Provider<UserService> mUserServiceProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<Scheduler> mBackgroundSchedulerProvider;
    /**
     * This provider is handed to the fragment unresolved, so no Snackbar is obtained during
     * injection; the fragment gets one when it calls get().
     */
    private final Provider<Snackbar> mNoNetworkSnackbarProvider;
    /**
     * The listener type is nested in UserProfileFragment. Unlike the Snackbar, its provider is
     * resolved during injection.
     */
    private final Provider<UserProfileFragment.OnUserFollowListener> mUserFollowCallbackProvider;
    private final Provider<RefWatcher> mRefWatcherProvider;
    private final Provider<CrashReportConfig> mCrashListenerProvider;
    private final Provider<EventBus> mBusProvider;
    private final Provider<AppServiceApi> mAppServiceProvider;
    private final Provider<Picasso> mPicassoProvider;
    private final Provider<Account> mAccountProvider;

    /**
     * Parameter order matches field order and every parameter has a distinct type, so a misordered
     * call fails to compile instead of crossing values. accountServiceProvider supplies ApiService
     * and is kept as mApiServiceProvider.
     */
    public UserProfileFragment_MembersInjector(Provider<UserService> userServiceProvider,
                                               Provider<ApiService> accountServiceProvider,
                                               Provider<Scheduler> backgroundSchedulerProvider,
                                               Provider<Snackbar> noNetworkSnackbarProvider,
                                               Provider<UserProfileFragment.OnUserFollowListener> userFollowCallbackProvider,
                                               Provider<RefWatcher> refWatcherProvider,
                                               Provider<CrashReportConfig> crashReportConfigProvider,
                                               Provider<EventBus> eventBusProvider,
                                               Provider<AppServiceApi> appServiceApiProvider,
                                               Provider<Picasso> picassoProvider,
                                               Provider<Account> accountProvider
    ) {
        // These checks apply only with assertions enabled. Otherwise a null provider is kept and
        // fails at its first get(), or, for the Snackbar and Account providers, only when the
        // fragment uses them.
        assert userServiceProvider != null;
        mUserServiceProvider = userServiceProvider;
        assert accountServiceProvider != null;
        mApiServiceProvider = accountServiceProvider;
        assert backgroundSchedulerProvider != null;
        mBackgroundSchedulerProvider = backgroundSchedulerProvider;
        assert noNetworkSnackbarProvider != null;
        mNoNetworkSnackbarProvider = noNetworkSnackbarProvider;
        assert userFollowCallbackProvider != null;
        mUserFollowCallbackProvider = userFollowCallbackProvider;
        assert refWatcherProvider != null;
        mRefWatcherProvider = refWatcherProvider;
        assert crashReportConfigProvider != null;
        mCrashListenerProvider = crashReportConfigProvider;
        assert eventBusProvider != null;
        mBusProvider = eventBusProvider;
        assert appServiceApiProvider != null;
        mAppServiceProvider = appServiceApiProvider;
        assert picassoProvider != null;
        mPicassoProvider = picassoProvider;
        assert accountProvider != null;
        mAccountProvider = accountProvider;
    }

    /**
     * Static factory with the constructor's parameter order. It returns the injector typed as
     * MembersInjector so callers see only injectMembers.
     */
    public static MembersInjector<UserProfileFragment> create(Provider<UserService> userServiceProvider,
                                                              Provider<ApiService> accountServiceProvider,
                                                              Provider<Scheduler> backgroundSchedulerProvider,
                                                              Provider<Snackbar> noNetworkSnackbarProvider,
                                                              Provider<UserProfileFragment.OnUserFollowListener> userFollowCallbackProvider,
                                                              Provider<RefWatcher> refWatcherProvider,
                                                              Provider<CrashReportConfig> crashReportConfigProvider,
                                                              Provider<EventBus> eventBusProvider,
                                                              Provider<AppServiceApi> appServiceApiProvider,
                                                              Provider<Picasso> picassoProvider,
                                                              Provider<Account> accountProvider) {
        return new UserProfileFragment_MembersInjector(userServiceProvider,
                accountServiceProvider,
                backgroundSchedulerProvider,
                noNetworkSnackbarProvider,
                userFollowCallbackProvider,
                refWatcherProvider,
                crashReportConfigProvider,
                eventBusProvider,
                appServiceApiProvider,
                picassoProvider,
                accountProvider);
    }

    /**
     * Writes all eleven fields in field order. A provider that throws leaves the earlier fields
     * set and the later ones untouched.
     */
    @Override
    public void injectMembers(UserProfileFragment instance) {
        // The check comes before any assignment, so a null target never triggers a provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserService = mUserServiceProvider.get();
        instance.mApiService = mApiServiceProvider.get();
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        // Assigns the Provider, not a Snackbar, so get() is not called here.
        instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
        instance.mUserFollowCallback = mUserFollowCallbackProvider.get();
        instance.mRefWatcher = mRefWatcherProvider.get();
        instance.mCrashListener = mCrashListenerProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mAppService = mAppServiceProvider.get();
        instance.mPicasso = mPicassoProvider.get();
        // Like the Snackbar, the Account provider is stored unresolved; the fragment resolves it
        // on demand.
        instance.mAccount = mAccountProvider;
    }

    /**
     * Each static setter repeats one line of injectMembers but without the null check. Under
     * Java's assignment rules the instance expression is evaluated, then get() runs, and only then
     * does a null instance throw NullPointerException, so the provider has already been called.
     */
    public static void injectMUserService(UserProfileFragment instance, Provider<UserService> mUserServiceProvider) {
        instance.mUserService = mUserServiceProvider.get();
    }

    public static void injectMApiService(UserProfileFragment instance, Provider<ApiService> mApiServiceProvider) {
        instance.mApiService = mApiServiceProvider.get();
    }

    public static void injectMBackgroundScheduler(UserProfileFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    }

    /**
     * Stores the given provider as-is, so calling this method invokes nothing and a null provider
     * is stored without error.
     */
    public static void injectMNoNetworkSnackbar(UserProfileFragment instance, Provider<Snackbar> mNoNetworkSnackbar) {
        instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
    }

    public static void injectMUserFollowCallback(UserProfileFragment instance, Provider<UserProfileFragment.OnUserFollowListener> mUserFollowCallbackProvider) {
        instance.mUserFollowCallback = mUserFollowCallbackProvider.get();
    }

    public static void injectMRefWatcher(UserProfileFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
        instance.mRefWatcher = mRefWatcherProvider.get();
    }

    public static void injectMCrashListener(UserProfileFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
        instance.mCrashListener = mCrashListenerProvider.get();
    }

    /**
     * This sets only the fragment's own mBus. No other field is touched, so callers combining
     * setters must call each one they need.
     */
    public static void injectMBus(UserProfileFragment instance, Provider<EventBus> mBusProvider) {
        instance.mBus = mBusProvider.get();
    }

    public static void injectMAppService(UserProfileFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
        instance.mAppService = mAppServiceProvider.get();
    }

    public static void injectMPicasso(UserProfileFragment instance, Provider<Picasso> mPicassoProvider) {
        instance.mPicasso = mPicassoProvider.get();
    }

    /**
     * Same pattern as injectMNoNetworkSnackbar: the provider itself becomes the field value and is
     * not called.
     */
    public static void injectMAccount(UserProfileFragment instance, Provider<Account> mAccountProvider) {
        instance.mAccount = mAccountProvider;
    }
}
