/*
 * Copies dependencies from eighteen providers into the fields of a UserProfileActivity. The
 * constructor, usually reached through create, stores each Provider once. injectMembers then runs
 * for each activity instance: it calls get() on the providers and writes the results into the
 * activity's fields, except that the Account provider is stored itself rather than resolved. The
 * mBus, mAccount and mAppService fields are written twice, once through a BaseActivity cast and
 * once through the activity's own static type. The injector keeps no state beyond the providers.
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

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
    /**
     * Each field holds a provider, not a value, so every injectMembers call asks it again. Whether
     * repeated get() calls return one shared object depends on how the provider is bound, which
     * this class does not control.
     */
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
     * Preference is the rx-preferences wrapper, so the activity receives the stored setting object
     * and reads or writes the current value through it, not a snapshot taken at injection time.
     */
    private final Provider<Preference<Boolean>> mFirstLaunchProvider;
    private final Provider<Preference<Integer>> newsOpenCountdownProvider;
    private final Provider<Integer> newsAdMinOpenCountProvider;
    private final Provider<String> newsAdIdProvider;
    private final Provider<Preference<Integer>> nearByOpenCountdownProvider;
    private final Provider<Integer> nearbyAdMinOpenCountProvider;
    private final Provider<String> nearbyAdIdProvider;
    private final Provider<User.Gender> hideNewsNearbyGenderProvider;
    /**
     * Filled from the rateUsCallbackProvider parameter and later written to the activity's
     * mManagerContainerAvailableListener field.
     */
    private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;

    /**
     * Parameter order differs from both the field order and the assignment order, so callers must
     * follow this list. Several providers share a type: the two Preference<Integer> countdowns, the two
     * Integer min counts and the two String ad ids. Swapping one of these pairs still compiles but
     * crosses nearby and news values.
     */
    public UserProfileActivity_MembersInjector(Provider<EventBus> eventBusProvider,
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
        // assert only runs when the VM has assertions enabled. With them off, a null provider is
        // stored without complaint and shows up later as a NullPointerException when injectMembers
        // calls get() on it, or, for the Account provider, when the activity first uses it.
        assert eventBusProvider != null;
        mBusProvider = eventBusProvider;
        assert accountProvider != null;
        mAccountProvider = accountProvider;
        assert accountServiceProvider != null;
        // The parameter named accountServiceProvider supplies ApiService and is kept as
        // mApiServiceProvider; the names differ but the type ties them together.
        mApiServiceProvider = accountServiceProvider;
        assert appServiceApiProvider != null;
        mAppServiceProvider = appServiceApiProvider;
        assert firstLaunchProvider != null;
        mFirstLaunchProvider = firstLaunchProvider;
        assert userServiceProvider != null;
        mUserServiceProvider = userServiceProvider;
        assert crashReportConfigProvider != null;
        mCrashListenerProvider = crashReportConfigProvider;
        assert backgroundSchedulerProvider != null;
        mBackgroundSchedulerProvider = backgroundSchedulerProvider;
        assert requestProcessorProvider != null;
        mReqProvider = requestProcessorProvider;
        assert test != null;
        mTestProvider = test;
        assert nearbyOpenCountdownProvider != null;
        this.nearByOpenCountdownProvider = nearbyOpenCountdownProvider;
        assert newsOpenCountdownProvider != null;
        this.newsOpenCountdownProvider = newsOpenCountdownProvider;
        assert rateUsCallbackProvider != null;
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
     * Static factory taking exactly the constructor's parameter order. It returns the injector
     * typed as the MembersInjector interface, so callers depend only on injectMembers.
     */
    public static MembersInjector<UserProfileActivity> create(Provider<EventBus> eventBusProvider,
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
        // Arguments are forwarded positionally with no reordering, so the ordering rule stated on
        // the constructor applies unchanged to create.
        return new UserProfileActivity_MembersInjector(eventBusProvider,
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
     * Writes the fields in a fixed sequence, one provider call per line. If a provider throws, the
     * fields assigned before it stay set and the later ones keep their previous values, so the
     * activity can be left partly injected.
     */
    @Override
    public void injectMembers(UserProfileActivity instance) {
        // A null target is rejected before any provider is invoked, so a bad call has no side
        // effects on the providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) instance).mBus = mBusProvider.get();
        ((BaseActivity) instance).mAccount = mAccountProvider;
        // The lines that cast to BaseActivity write the field as declared there, because Java
        // resolves field access by static type. The uncast writes below to mBus, mAccount and
        // mAppService hit the same field unless UserProfileActivity declares its own field of that
        // name, in which case both copies are set.
        instance.mApiService = mApiServiceProvider.get();
        ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
        instance.mFirstLaunch = mFirstLaunchProvider.get();
        // mAccount receives the Provider object itself, not an Account. The provider is not
        // invoked during injection; the holder calls get() whenever it needs the account.
        instance.mAccount = mAccountProvider;
        instance.mUserService = mUserServiceProvider.get();
        // This is a second get() on the AppServiceApi provider. It equals the value written
        // through BaseActivity only if the provider returns the same object on each call.
        instance.mAppService = mAppServiceProvider.get();
        // As with mAppService, this repeats the earlier get() on the bus provider.
        instance.mBus = mBusProvider.get();
        instance.mCrashListener = mCrashListenerProvider.get();
        instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
        instance.mReq = mReqProvider.get();
        // If mTest is a primitive boolean, a null from the provider throws NullPointerException on
        // unboxing at this line.
        instance.mTest = mTestProvider.get();
        // The countdowns are handed over as Preference objects, so the activity's later decrements
        // and resets go to the stored settings rather than to a local copy.
        instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
        instance.newsOpenCountdown = newsOpenCountdownProvider.get();
        instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
        // If the min-count fields are primitive ints, a null Integer from either provider fails
        // here on unboxing.
        instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
        instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
        instance.newsAdId = newsAdIdProvider.get();
        instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
        // The nearby ad id is written last, in field-assignment order. Because of that, a failure
        // in any earlier provider leaves it unset.
        instance.nearbyAdId = nearbyAdIdProvider.get();
    }
}
