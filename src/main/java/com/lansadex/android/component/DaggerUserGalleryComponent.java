package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserGalleryActivity;
import com.lansadex.android.ui.UserGalleryActivity_MembersInjector;
import com.lansadex.android.ui.ViewPhotoFragment;
import com.lansadex.android.ui.ViewPhotoFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Component for the user gallery screen and its fragments. Every binding except the activity is
 * read from the UserGalleryRetainedComponent given to the builder. The providers here add no
 * caching, so each get() asks that dependency again, and any sharing of instances is up to the
 * dependency.
 */
public final class DaggerUserGalleryComponent implements UserGalleryComponent {
    private Provider<AppServiceApi> serviceProvider;

    private Provider<Scheduler> schedulerProvider;

    /**
     * Filled from picasso() on the dependency component, whatever the field name suggests.
     */
    private Provider<com.squareup.picasso.Picasso> busProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<ApiService> accountServiceProvider;

    /**
     * Unlike most providers here, this one passes null through, so injected code must allow a
     * missing Account.
     */
    private Provider<Account> accountProvider;

    private MembersInjector<ViewPhotoFragment> viewPhotoInjector;

    private MembersInjector<FeedbackDialogFragment> feedbackInjector;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;

    private MembersInjector<RateAppDialogFragment> rateAppInjector;

    private Provider<EventBus> eventBusProvider;

    private Provider<com.d.a.a_2> routerProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;

    private Provider<Integer> rateUsTimeIntervalHoursProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;

    private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;

    private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

    private Provider<Activity> activityProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchProvider;

    private Provider<CrashReportConfig> crashReportConfigProvider;

    private Provider<Interceptor> i18nInterceptorProvider;

    private Provider<Boolean> booleanFlagProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownProvider;

    private Provider<AppModule.RateUsCallback> rateUsCallbackProvider;

    private Provider<Integer> nearbyMinOpenCountProvider;

    private Provider<Integer> newsMinOpenCountProvider;

    /**
     * Holds newsAdId(). It and secondStringProvider (nearbyAdId()) share a type, so only argument
     * position tells them apart.
     */
    private Provider<String> stringProvider;

    private Provider<User.Gender> genderProvider;

    private Provider<String> secondStringProvider;

    private MembersInjector<UserGalleryActivity> userGalleryInjector;

    /**
     * Reached only through Builder.build(), which has already checked that both builder fields are
     * set.
     */
    private DaggerUserGalleryComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each injector's create() receives the provider fields as they are at that
     * moment. A provider assigned below the injector that uses it would be passed as null and fail
     * only at injection time.
     */
    private void initialize(final Builder builder) {

        // Every factory copies builder.appDependencies into a final field when it is created, so
        // it keeps the dependency the builder held during build().
        this.serviceProvider =
                new Factory<AppServiceApi>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public AppServiceApi get() {
                        // A null from the dependency throws NullPointerException with this message
                        // on get(), that is when a screen is injected, not when the component is
                        // built.
                        return Preconditions.checkNotNull(
                                component.appServiceApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.schedulerProvider =
                new Factory<Scheduler>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Scheduler get() {
                        return Preconditions.checkNotNull(
                                component.scheduler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The value comes from picasso() on the dependency.
        this.busProvider =
                new Factory<com.squareup.picasso.Picasso>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.squareup.picasso.Picasso get() {
                        return Preconditions.checkNotNull(
                                component.picasso(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userServiceProvider =
                new Factory<UserService>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public UserService get() {
                        return Preconditions.checkNotNull(
                                component.userService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.accountServiceProvider =
                new Factory<ApiService>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public ApiService get() {
                        return Preconditions.checkNotNull(
                                component.accountService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.accountProvider =
                new Factory<Account>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Account get() {
                        // No null check, so a null account() result is injected as it is.
                        return component.account();
                    }
                };

        // Argument order must match the injector's create() parameters. Several share a type, so a
        // swap would still compile.
        this.viewPhotoInjector =
                ViewPhotoFragment_MembersInjector.create(
                        serviceProvider,
                        schedulerProvider,
                        busProvider,
                        userServiceProvider,
                        accountServiceProvider,
                        accountProvider);

        this.feedbackInjector =
                FeedbackDialogFragment_MembersInjector.create(
                        accountServiceProvider, accountProvider);

        // These three rate-us providers feed rateAppInjector. The timestamp and last-response
        // providers are also reused by inAppNotificationsInjector.
        this.rateUsCountProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsTimestampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsTimestamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsLastResponseProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsLastResponse(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs accountServiceProvider and accountProvider, which are built above, as well as the
        // three rate-us providers.
        this.rateAppInjector =
                RateAppDialogFragment_MembersInjector.create(
                        accountServiceProvider,
                        accountProvider,
                        rateUsCountProvider,
                        rateUsTimestampProvider,
                        rateUsLastResponseProvider);

        this.eventBusProvider =
                new Factory<EventBus>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                component.eventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.routerProvider =
                new Factory<com.d.a.a_2>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.d.a.a_2 get() {
                        return Preconditions.checkNotNull(
                                component.router(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.showRateUsPopupProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResultApp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Shared by inAppNotificationsInjector and connectPhoneInjector. Both read the same
        // dependency method through it.
        this.showConnectPhoneNumberProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResult(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsTimeIntervalHoursProvider =
                new Factory<Integer>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.altIntegerFromTagManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Ten providers, all assigned above. Position decides what each one fills, since several
        // are the same provider type.
        this.inAppNotificationsInjector =
                InAppNotificationsFragment_MembersInjector.create(
                        accountProvider,
                        eventBusProvider,
                        routerProvider,
                        serviceProvider,
                        schedulerProvider,
                        showRateUsPopupProvider,
                        rateUsTimestampProvider,
                        rateUsLastResponseProvider,
                        showConnectPhoneNumberProvider,
                        rateUsTimeIntervalHoursProvider);

        this.connectPhoneTimesProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimes(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.connectPhoneTimeStampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimeStamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Reuses showConnectPhoneNumberProvider from above, so this must stay after its
        // assignment.
        this.connectPhoneInjector =
                ConnectPhoneDialogFragment_MembersInjector.create(
                        connectPhoneTimesProvider,
                        connectPhoneTimeStampProvider,
                        showConnectPhoneNumberProvider);

        // The activity comes from the module and is cached once created
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

        this.firstLaunchProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.firstLaunch(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.crashReportConfigProvider =
                new Factory<CrashReportConfig>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public CrashReportConfig get() {
                        return Preconditions.checkNotNull(
                                component.crashReportConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.i18nInterceptorProvider =
                new Factory<Interceptor>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Interceptor get() {
                        return Preconditions.checkNotNull(
                                component.connectivityInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Supplies isDebugBuild() as a plain Boolean.
        this.booleanFlagProvider =
                new Factory<Boolean>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Boolean get() {
                        return Preconditions.checkNotNull(
                                component.isDebugBuild(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.nearbyOpenCountdownProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.nearbyOpenCountdown(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.newsOpenCountdownProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.integerResult(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsCallbackProvider =
                new Factory<AppModule.RateUsCallback>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public AppModule.RateUsCallback get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCallback(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // nearbyMinOpenCountProvider and newsMinOpenCountProvider are both Provider<Integer>.
        // Swapping them in the create() call below would still compile.
        this.nearbyMinOpenCountProvider =
                new Factory<Integer>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.nearbyMinOpenCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.newsMinOpenCountProvider =
                new Factory<Integer>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.integerFromTagManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.stringProvider =
                new Factory<String>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public String get() {
                        // No null check, so a null newsAdId() is injected as null.
                        return component.stringFromTagManager();
                    }
                };

        this.genderProvider =
                new Factory<User.Gender>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public User.Gender get() {
                        return Preconditions.checkNotNull(
                                component.hideNewsNearbyGender(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.secondStringProvider =
                new Factory<String>() {
                    private final UserGalleryRetainedComponent component = builder.appDependencies;

                    @Override
                    public String get() {
                        // No null check, so a null nearbyAdId() is injected as null.
                        return component.nearbyAdId();
                    }
                };

        // Must be the last step, because it reads eighteen providers assigned above. Pairs of the
        // same type (the two Integer counts, the two Strings, the two countdown preferences) are
        // told apart only by position.
        this.userGalleryInjector =
                UserGalleryActivity_MembersInjector.create(
                        eventBusProvider,
                        accountProvider,
                        accountServiceProvider,
                        serviceProvider,
                        firstLaunchProvider,
                        userServiceProvider,
                        crashReportConfigProvider,
                        schedulerProvider,
                        i18nInterceptorProvider,
                        booleanFlagProvider,
                        nearbyOpenCountdownProvider,
                        newsOpenCountdownProvider,
                        rateUsCallbackProvider,
                        nearbyMinOpenCountProvider,
                        newsMinOpenCountProvider,
                        stringProvider,
                        genderProvider,
                        secondStringProvider);
    }

    /**
     * Each inject() fills the instance's fields from the providers. Calling it again re-injects
     * with fresh get() results.
     */
    @Override
    public void inject16(ViewPhotoFragment viewPhotoFragment) {
        viewPhotoInjector.injectMembers(viewPhotoFragment);
    }

    @Override
    public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
        feedbackInjector.injectMembers(feedbackDialogFragment);
    }

    @Override
    public void inject4(RateAppDialogFragment rateAppDialogFragment) {
        rateAppInjector.injectMembers(rateAppDialogFragment);
    }

    @Override
    public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
        inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
    }

    @Override
    public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
        connectPhoneInjector.injectMembers(connectPhoneDialogFragment);
    }

    /**
     * Injection needs every non-null dependency method used by this screen to return a value. The
     * first null throws here.
     */
    @Override
    public void inject(UserGalleryActivity userGalleryActivity) {
        userGalleryInjector.injectMembers(userGalleryActivity);
    }

    /**
     * Both the module and the retained component must be set before build(). Each build() creates
     * a separate component from the current fields.
     */
    public static final class Builder {
        private UserGalleryModule appModule;

        private UserGalleryRetainedComponent appDependencies;

        private Builder() {}

        public UserGalleryComponent build() {
            // Missing parts fail here with IllegalStateException rather than as a null later
            // inside initialize().
            if (appModule == null) {
                throw new IllegalStateException(
                        UserGalleryModule.class.getCanonicalName() + " must be set");
            }
            if (appDependencies == null) {
                throw new IllegalStateException(
                        UserGalleryRetainedComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserGalleryComponent(this);
        }

        /**
         * A null module throws NullPointerException at once, so an unset field can only mean the
         * setter was never called.
         */
        public Builder userGalleryModule(UserGalleryModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same rule as setAppModule: null is rejected immediately, and the last value set before
         * build() is the one captured.
         */
        public Builder userGalleryRetainedComponent(UserGalleryRetainedComponent appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }
    }
}
