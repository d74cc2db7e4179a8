/*
 * Builds the dependency component that fills the injectable fields of nine fragment types and
 * BlacklistActivity. The Builder collects an ActivityModule and a RetainedComponent, and build()
 * rejects either one if it is missing. The constructor then runs initialize, which first makes one
 * Provider per dependency and then one MembersInjector per target type from those providers. Most
 * providers are anonymous Factory objects that ask the RetainedComponent again on every get().
 * Four providers come from the ActivityModule through factory classes, and three of them are
 * memoized with DoubleCheck. Each inject method just forwards to its injector, so nothing works
 * until initialize has finished.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.BlacklistActivity;
import com.lansadex.android.ui.BlacklistActivity_MembersInjector;
import com.lansadex.android.ui.BlockedProfilesFragment;
import com.lansadex.android.ui.BlockedProfilesFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.ProfilesFragment;
import com.lansadex.android.ui.ProfilesFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Injects a fixed set of fragments and BlacklistActivity. Activity-bound values (Activity,
 * Snackbar, Toolbar, follow listener) come from the ActivityModule. Everything else is read
 * through the RetainedComponent. All providers and injectors are wired once in the constructor and
 * never reassigned.
 */
public final class DaggerBlacklistComponent implements BlacklistComponent {
    /**
     * Asks accountService() on each get() and rejects null. It is passed to every injector except
     * the in-app notifications and connect-phone ones.
     */
    private Provider<ApiService> apiService;
    private Provider<Account> account;
    private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;
    /**
     * The value comes from rateUsCount(), not from anything about paging. It is only injected into
     * RateAppDialogFragment.
     */
    private Provider<Preference<Integer>> pageSizeProvider;
    private Provider<Preference<Long>> timeoutProvider;
    private Provider<Preference<Integer>> retryCountProvider;
    private MembersInjector<RateAppDialogFragment> rateAppInjector;
    /**
     * Holds an EventBus read from eventBus(). It is passed to the in-app notifications, user
     * profile and blacklist injectors.
     */
    private Provider<EventBus> analyticsTracker;
    /**
     * Provides an a_2 from router(). It is passed to the InAppNotificationsFragment injector and
     * nowhere else.
     */
    private Provider<a_2> routerProvider;
    private Provider<AppServiceApi> sessionService;
    private Provider<Scheduler> scheduler;
    private Provider<Preference<Boolean>> isPremiumProvider;
    private Provider<Preference<Boolean>> isLoggedInProvider;
    /**
     * A boxed Integer read from altIntegerFromTagManager(). The null check turns a missing value
     * into an exception instead of an unboxing failure later.
     */
    private Provider<Integer> maxCountProvider;
    private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
    private Provider<Preference<Integer>> pageLimitProvider;
    private Provider<Preference<Long>> timestampProvider;
    private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
    private Provider<Activity> activityProvider;
    /**
     * Despite the name, this provides a CrashReportConfig from crashReportConfig().
     */
    private Provider<CrashReportConfig> preferences;
    /**
     * Despite the name, this provides a Picasso instance from picasso(). It goes to the gallery,
     * user profile, profiles and blocked profiles injectors.
     */
    private Provider<Picasso> ottoBus;
    private Provider<RefWatcher> refWatcher;
    private Provider<Snackbar> snackbarProvider;
    private Provider<UserService> userService;
    private MembersInjector<GalleryFragment> galleryInjector;
    private MembersInjector<AdvancedProfileFragment> advancedProfileInjector;
    private Provider<UserProfileFragment.OnUserFollowListener> userProfileListener;
    private MembersInjector<UserProfileFragment> userProfileInjector;
    private Provider<Toolbar> toolbarProvider;
    /**
     * The three map providers here and the two AtomicHolder providers below return the module's
     * own objects on each get(). Any fragment that mutates them changes what the other injected
     * fragments see through the same module.
     */
    private Provider<Map<String, List<MaskedProfile>>> maskedProfilesMap;
    private Provider<Map<String, List<String>>> userTagsMap;
    private Provider<Map<String,
                             AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> pagedProfilesMap;
    /**
     * The map is keyed by a Pair of String and Integer. It is wrapped in an AtomicHolder, so a
     * holder can swap in a new map without a new injection.
     */
    private Provider<AtomicHolder<Map<Pair<String, Integer>,
                                      Observable<MaskedProfile>>>> profilesCacheMapProvider;
    private MembersInjector<ProfilesFragment> profilesInjector;
    private Provider<AtomicHolder<Map<Pair<String,
                                           Integer>,
                                      Observable<ApiResponse<Boolean>>>>> blockedStatusMapProvider;
    private MembersInjector<BlockedProfilesFragment> blockedProfilesInjector;
    /**
     * Reads firstLaunch() despite the field name. It is injected into BlacklistActivity only.
     */
    private Provider<Preference<Boolean>> hasSavedFilterProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<Boolean> debugFlagProvider;
    private Provider<Preference<Integer>> retryIntProvider;
    private Provider<Preference<Integer>> maxRetriesProvider;
    private Provider<AppModule.RateUsCallback> blacklistEntryProvider;
    private Provider<Integer> nearbyMinOpenCountProvider;
    private Provider<Integer> maxAgeProvider;
    /**
     * One of three providers in initialize that skip the null check. The other two are account and
     * tokenProvider.
     */
    private Provider<String> deviceIdProvider;
    private Provider<User.Gender> genderProvider;
    private Provider<String> tokenProvider;
    /**
     * Built last, because its create call takes nineteen providers, including snackbarProvider and
     * userService from earlier in initialize.
     */
    private MembersInjector<BlacklistActivity> blacklistInjector;

    private DaggerBlacklistComponent(Builder builder) {
        // This only runs when assertions are enabled. build() is the only caller and always passes
        // a Builder whose modules have been checked.
        assert builder != null;
        // initialize assigns every field, so a component returned by build() is already fully
        // wired. No injector is ever created lazily later.
        initialize(builder);
    }

    /**
     * Set both modules before calling build(). There is no other way to create this component.
     */
    public static Builder builder() {
        // Both module fields of the new Builder start as null. build() fails until both setters
        // have been called.
        return new Builder();
    }

    /**
     * Suppresses unchecked warnings for the whole body of initialize, which is built entirely from
     * generic Factory and MembersInjector values.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned first because nearly every injector below takes it. A create call that ran
        // before this assignment would receive a null provider.
        this.apiService = new Factory<ApiService>() {
            // This captures the module when the factory is created. Setting a different module on
            // the Builder later does not change a component that is already built. Every get()
            // asks this module again, and nothing is stored in the factory itself.
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public ApiService get() {
                // A null from the module fails here with a NullPointerException carrying this
                // message. It fails at the first get(), usually during injection, not when the
                // component is built.
                return Preconditions.checkNotNull(
                        component.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Unlike most factories here, d() is not checked for null. A null Account is passed
        // straight to the fragments, and FeedbackDialogFragment, GalleryFragment and
        // BlacklistActivity, among others, must tolerate it.
        this.account = new Factory<Account>() {
            private final BlacklistComponent.RetainedComponent
                    component = builder.networkModule;

            @Override
            public Account get() {
                return component.account();
            }
        };
        // Built as soon as its two inputs exist. FeedbackDialogFragment gets only the ApiService
        // and the Account.
        this.feedbackDialogInjector = FeedbackDialogFragment_MembersInjector.create(apiService, account);
        this.pageSizeProvider = new Factory<Preference<Integer>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Integer> get() {
                return Preconditions.checkNotNull(
                        component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A Preference<Long> read from rateUsTimestamp(). Besides RateAppDialogFragment,
        // InAppNotificationsFragment also receives this same provider object.
        this.timeoutProvider = new Factory<Preference<Long>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Long> get() {
                return Preconditions.checkNotNull(
                        component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads rateUsLastResponse(). Along with timeoutProvider, it is shared with the in-app
        // notifications injector further down.
        this.retryCountProvider = new Factory<Preference<Integer>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Integer> get() {
                return Preconditions.checkNotNull(
                        component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments are matched by position, not by name. pageSizeProvider and retryCountProvider
        // are both Preference<Integer>, so swapping them would still compile but would inject the wrong
        // value. The same holds for every create call below that takes several providers of one
        // type.
        this.rateAppInjector = RateAppDialogFragment_MembersInjector.create(
                apiService,
                account,
                pageSizeProvider,
                timeoutProvider,
                retryCountProvider);
        // Assigned before the in-app notifications injector, which is its first user. The user
        // profile and blacklist injectors reuse this same provider object.
        this.analyticsTracker = new Factory<EventBus>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.routerProvider = new Factory<a_2>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public a_2 get() {
                return Preconditions.checkNotNull(
                        component.router(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Wraps appServiceApi(). Seven injectors take this one provider: in-app notifications,
        // gallery, advanced profile, user profile, profiles, blocked profiles and blacklist.
        this.sessionService = new Factory<AppServiceApi>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public AppServiceApi get() {
                return Preconditions.checkNotNull(
                        component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Scheduler is asked of the module on each get(). Fragments receive whatever scheduler
        // the RetainedComponent currently returns.
        this.scheduler = new Factory<Scheduler>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(
                        component.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // isPremiumProvider reads booleanResultApp() and isLoggedInProvider reads booleanResult().
        // Both are Preference<Boolean>, so only their argument positions keep them apart.
        this.isPremiumProvider = new Factory<Preference<Boolean>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Boolean> get() {
                return Preconditions.checkNotNull(
                        component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Besides the in-app notifications injector, the connect-phone injector also takes this
        // provider, as its third argument.
        this.isLoggedInProvider = new Factory<Preference<Boolean>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Boolean> get() {
                return Preconditions.checkNotNull(
                        component.booleanResult(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Passed last to the in-app notifications injector. It is the only provider here that
        // reads altIntegerFromTagManager().
        this.maxCountProvider = new Factory<Integer>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(
                        component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This reuses the same timeoutProvider and retryCountProvider instances that
        // rateAppInjector received. Both fragments read the same module methods, aj() and ai().
        this.inAppNotificationsInjector = InAppNotificationsFragment_MembersInjector.create(
                account,
                analyticsTracker,
                routerProvider,
                sessionService,
                scheduler,
                isPremiumProvider,
                timeoutProvider,
                retryCountProvider,
                isLoggedInProvider,
                maxCountProvider);
        // pageLimitProvider reads connectPhoneTimes() and timestampProvider reads
        // connectPhoneTimeStamp(). Both feed ConnectPhoneDialogFragment only.
        this.pageLimitProvider = new Factory<Preference<Integer>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Integer> get() {
                return Preconditions.checkNotNull(
                        component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.timestampProvider = new Factory<Preference<Long>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Long> get() {
                return Preconditions.checkNotNull(
                        component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // ConnectPhoneDialogFragment gets three providers and no ApiService or Account. Its create
        // call can sit anywhere after isLoggedInProvider is assigned.
        this.connectPhoneInjector = ConnectPhoneDialogFragment_MembersInjector.create(
                pageLimitProvider,
                timestampProvider,
                isLoggedInProvider);
        // activityProvider, userProfileListener and toolbarProvider are wrapped in DoubleCheck.provider.
        // snackbarProvider and the module-backed factories are not.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));
        // Assigned after activityProvider, but it does not depend on it. The first injector to use
        // it is the gallery one.
        this.preferences = new Factory<CrashReportConfig>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public CrashReportConfig get() {
                return Preconditions.checkNotNull(
                        component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.ottoBus = new Factory<Picasso>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Picasso get() {
                return Preconditions.checkNotNull(
                        component.picasso(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Provides the RefWatcher from refWatcher(). It is injected into the gallery, user
        // profile, profiles and blocked profiles fragments.
        this.refWatcher = new Factory<RefWatcher>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public RefWatcher get() {
                return Preconditions.checkNotNull(
                        component.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This depends on activityProvider, so it has to come after it. It is used by the gallery,
        // advanced profile, user profile, profiles, blocked profiles and blacklist injectors.
        this.snackbarProvider =
                ProvideSnackbarFactory.create(builder.appModule, activityProvider);
        // Takes eight providers. snackbarProvider, preferences, ottoBus and refWatcher must all be
        // assigned above this call, otherwise the injector would hold nulls.
        this.galleryInjector = GalleryFragment_MembersInjector.create(
                apiService,
                sessionService,
                preferences,
                account,
                ottoBus,
                refWatcher,
                snackbarProvider,
                scheduler);
        // This is assigned after galleryInjector, which does not take it, and before the advanced
        // profile, user profile, profiles, blocked profiles and blacklist injectors, which do.
        this.userService = new Factory<UserService>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public UserService get() {
                // A null UserService fails on get() with the shared message, just like the other
                // checked factories.
                return Preconditions.checkNotNull(
                        component.userService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // snackbarProvider comes first here, while most other create calls put apiService first.
        // Argument order follows each injector's own create signature.
        this.advancedProfileInjector = AdvancedProfileFragment_MembersInjector.create(
                snackbarProvider,
                apiService,
                account,
                sessionService,
                userService);
        // The listener is built from the ActivityModule and the current Activity. It is only valid
        // as long as that Activity.
        this.userProfileListener =
                dagger.internal.DoubleCheck.provider(
                        BlacklistUserFollowListenerFactory.create(builder.appModule,
                                                          activityProvider));
        // Eleven providers. userProfileListener is memoized, so every UserProfileFragment injected
        // through one component gets the same listener instance.
        this.userProfileInjector = UserProfileFragment_MembersInjector.create(
                userService,
                apiService,
                scheduler,
                snackbarProvider,
                userProfileListener,
                refWatcher,
                preferences,
                analyticsTracker,
                sessionService,
                ottoBus,
                account);
        // Because of DoubleCheck, the toolbar factory runs at most once per component. Profiles
        // and blocked profiles fragments injected through the same component therefore share the
        // first Toolbar returned.
        this.toolbarProvider =
                dagger.internal.DoubleCheck.provider(ToolbarFactory.create(builder.appModule, activityProvider));
        // Reads getProfileLists(), a map from String to lists of MaskedProfile. Both the profiles
        // and the blocked profiles injectors get it.
        this.maskedProfilesMap = new Factory<Map<String, List<MaskedProfile>>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Map<String, List<MaskedProfile>> get() {
                return Preconditions.checkNotNull(
                        component.getProfileLists(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads getUserIdLists(), a map from String to lists of id strings. It is passed right
        // after maskedProfilesMap in both profile injectors.
        this.userTagsMap = new Factory<Map<String, List<String>>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Map<String, List<String>> get() {
                return Preconditions.checkNotNull(
                        component.getUserIdLists(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads getProfilePageRequests(). Each String key maps to an AtomicHolder around an
        // Observable of pages.
        this.pagedProfilesMap = new Factory<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> get() {
                return Preconditions.checkNotNull(
                        component.getProfilePageRequests(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Shared by profilesInjector and blockedProfilesInjector. Both receive the same factory,
        // which returns whatever aJ() returns on each call.
        this.profilesCacheMapProvider =
                new Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>() {
                    // Like every factory here, this captures builder.networkModule when initialize
                    // runs, not when get() is called.
                    private final BlacklistComponent.RetainedComponent component = builder.networkModule;

                    @Override
                    public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> get() {
                        return Preconditions.checkNotNull(
                                component.getUnlockRequests(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Fourteen providers. It mixes ActivityModule-backed providers (toolbar, snackbar) with
        // module-backed ones, so these fragments depend on both modules.
        this.profilesInjector = ProfilesFragment_MembersInjector.create(
                apiService,
                userService,
                sessionService,
                preferences,
                scheduler,
                toolbarProvider,
                snackbarProvider,
                account,
                ottoBus,
                maskedProfilesMap,
                userTagsMap,
                pagedProfilesMap,
                profilesCacheMapProvider,
                refWatcher);
        // Reads getDeleteRequests(), a holder around a map from Pair of String and Integer to an
        // Observable of a Boolean API response. Only BlockedProfilesFragment receives it.
        this.blockedStatusMapProvider =
                new Factory<AtomicHolder<Map<Pair<String,
                                               Integer>,
                                          Observable<ApiResponse<Boolean>>>>>() {
                    private final BlacklistComponent.RetainedComponent component = builder.networkModule;

                    @Override
                    public AtomicHolder<Map<Pair<String, Integer>,
                                            Observable<ApiResponse<Boolean>>>> get() {
                        return Preconditions.checkNotNull(
                                component.getDeleteRequests(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The first fourteen arguments are the same list, in the same order, as
        // profilesInjector's. blockedStatusMapProvider is appended at the end. Keep both lists in
        // step when one changes.
        this.blockedProfilesInjector = BlockedProfilesFragment_MembersInjector.create(
                apiService,
                userService,
                sessionService,
                preferences,
                scheduler,
                toolbarProvider,
                snackbarProvider,
                account,
                ottoBus,
                maskedProfilesMap,
                userTagsMap,
                pagedProfilesMap,
                profilesCacheMapProvider,
                refWatcher,
                blockedStatusMapProvider);
        this.hasSavedFilterProvider = new Factory<Preference<Boolean>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Boolean> get() {
                return Preconditions.checkNotNull(
                        component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Provides an okhttp3 Interceptor from connectivityInterceptor(). It is passed to
        // BlacklistActivity only.
        this.interceptorProvider = new Factory<Interceptor>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(
                        component.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Boxed Boolean from s(). The null check keeps a null from ever reaching
        // BlacklistActivity.
        this.debugFlagProvider = new Factory<Boolean>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Boolean get() {
                return Preconditions.checkNotNull(
                        component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // retryIntProvider reads nearbyOpenCountdown() and maxRetriesProvider reads
        // integerResult(). They are the eleventh and twelfth arguments to the blacklist create
        // call.
        this.retryIntProvider = new Factory<Preference<Integer>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Integer> get() {
                return Preconditions.checkNotNull(
                        component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.maxRetriesProvider = new Factory<Preference<Integer>>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Preference<Integer> get() {
                return Preconditions.checkNotNull(
                        component.integerResult(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The value type is AppModule.RateUsCallback, read from y(). It is injected into
        // BlacklistActivity only.
        this.blacklistEntryProvider = new Factory<AppModule.RateUsCallback>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public AppModule.RateUsCallback get() {
                return Preconditions.checkNotNull(
                        component.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // nearbyMinOpenCountProvider and maxAgeProvider are both Integer. Only their position in
        // the blacklist create call tells them apart.
        this.nearbyMinOpenCountProvider = new Factory<Integer>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(
                        component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads integerFromTagManager(), while maxCountProvider above reads
        // altIntegerFromTagManager(). Both are Integer, so mixing them up would still compile.
        this.maxAgeProvider = new Factory<Integer>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(
                        component.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // aq() is returned without a null check, so BlacklistActivity can receive a null device id
        // string.
        this.deviceIdProvider = new Factory<String>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public String get() {
                // Returns stringFromTagManager() as is, so a null passes through to the injected
                // field.
                return component.stringFromTagManager();
            }
        };
        // A User.Gender from hideNewsNearbyGender(), checked for null. It is the only enum-typed
        // provider here.
        this.genderProvider = new Factory<User.Gender>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public User.Gender get() {
                return Preconditions.checkNotNull(
                        component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // ar() is also unchecked, so the token handed to BlacklistActivity may be null.
        this.tokenProvider = new Factory<String>() {
            private final BlacklistComponent.RetainedComponent component = builder.networkModule;

            @Override
            public String get() {
                // Returns nearbyAdId() directly, with no Preconditions call.
                return component.nearbyAdId();
            }
        };
        // Nineteen providers, ending with snackbarProvider. BlacklistActivity does not get
        // ottoBus, refWatcher, routerProvider, toolbarProvider or userProfileListener.
        this.blacklistInjector = BlacklistActivity_MembersInjector.create(
                analyticsTracker,
                account,
                apiService,
                sessionService,
                hasSavedFilterProvider,
                userService,
                preferences,
                scheduler,
                interceptorProvider,
                debugFlagProvider,
                retryIntProvider,
                maxRetriesProvider,
                blacklistEntryProvider,
                nearbyMinOpenCountProvider,
                maxAgeProvider,
                deviceIdProvider,
                genderProvider,
                tokenProvider,
                snackbarProvider);
    }

    /**
     * Each inject method only forwards to the injector built in initialize. Which fields get
     * filled is fixed by that injector's create call.
     */
    @Override
    public void inject5(FeedbackDialogFragment fragment) {
        // Fills a FeedbackDialogFragment from two providers, apiService and account.
        feedbackDialogInjector.injectMembers(fragment);
    }

    @Override
    public void inject4(RateAppDialogFragment fragment) {
        // Uses the five providers passed to RateAppDialogFragment_MembersInjector.create,
        // including three rate-us preferences.
        rateAppInjector.injectMembers(fragment);
    }

    @Override
    public void inject3(InAppNotificationsFragment fragment) {
        // Ten providers, among them the a_2 from routerProvider, which no other target receives.
        inAppNotificationsInjector.injectMembers(fragment);
    }

    @Override
    public void inject6(ConnectPhoneDialogFragment fragment) {
        // Fills only the two connect-phone preferences and isLoggedInProvider.
        connectPhoneInjector.injectMembers(fragment);
    }

    @Override
    public void inject2(GalleryFragment fragment) {
        // Gallery injection reads the Snackbar through activityProvider, so the ActivityModule
        // must be able to supply an Activity when this runs.
        galleryInjector.injectMembers(fragment);
    }

    @Override
    public void injectAdvancedProfileFragment(AdvancedProfileFragment fragment) {
        // Five providers, among them userService and snackbarProvider.
        advancedProfileInjector.injectMembers(fragment);
    }

    @Override
    public void inject7(UserProfileFragment fragment) {
        // The listener and Activity behind it are memoized for this component. Injecting a
        // fragment after its Activity is gone still hands over that first listener.
        userProfileInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfilesFragment fragment) {
        // Fourteen providers, including the memoized Toolbar and the shared profile maps.
        profilesInjector.injectMembers(fragment);
    }

    /**
     * inject is overloaded. The static type of the argument picks between the
     * BlockedProfilesFragment and BlacklistActivity versions.
     */
    @Override
    public void inject(BlockedProfilesFragment fragment) {
        // Same fourteen providers as inject(ProfilesFragment) plus blockedStatusMapProvider, so
        // both fragment types see the same profile maps and caches.
        blockedProfilesInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BlacklistActivity activity) {
        // Nineteen providers. deviceIdProvider, tokenProvider and account may yield null here.
        blacklistInjector.injectMembers(activity);
    }

    /**
     * The only way to construct DaggerBlacklistComponent. It holds two module references until
     * build() passes itself to the private constructor.
     */
    public static final class Builder {
        /**
         * Despite the field names, these hold an ActivityModule and a RetainedComponent. The error
         * messages in build() use those type names.
         */
        private BlacklistComponent.ActivityModule appModule;
        /**
         * The RetainedComponent that every anonymous Factory in initialize captures and calls.
         */
        private BlacklistComponent.RetainedComponent networkModule;

        /**
         * Private, so builder() is the single entry point and callers cannot skip it.
         */
        private Builder() {
        }

        /**
         * Both modules are required. A missing one fails here with the type's canonical name, not
         * the setter's name. The same Builder can be used to build more components, and they will
         * share the same two module instances.
         */
        public BlacklistComponent build() {
            // appModule is checked first, so if both modules are missing, the message names
            // ActivityModule.
            if (appModule == null) {
                throw new IllegalStateException(BlacklistComponent.ActivityModule.class.getCanonicalName()
                                                        + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(BlacklistComponent.RetainedComponent.class.getCanonicalName()
                                                        + " must be set");
            }
            // Each call creates new providers and new DoubleCheck caches. Two components built
            // from one Builder share the modules but not their memoized Activity, Toolbar or
            // listener.
            return new DaggerBlacklistComponent(this);
        }

        /**
         * Null is rejected at once with a NullPointerException, so build() only sees null when a
         * setter was never called. Calling a setter again replaces the earlier module.
         */
        public Builder setAppModule(BlacklistComponent.ActivityModule appModule) {
            // Returning this allows chaining such as
            // builder().setAppModule(a).setNetworkModule(r).build(). The two setters can be called
            // in either order.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setNetworkModule(BlacklistComponent.RetainedComponent networkModule) {
            // Replacing this module after build() leaves earlier components pointing at the module
            // they captured.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
