/*
 * Wires one graph of dependencies for the sign-in, sign-up and profile screens, then fills the
 * fields of activities and fragments that already exist from that graph. A Builder collects an
 * AuthActivityModule and an AppDependencies object, and build() creates the component. The
 * constructor calls initialize(), which creates every provider and every per-class MembersInjector
 * in one pass. Twenty-three providers are anonymous factories that forward each get() to an
 * AppDependencies accessor, and all of them except the Account one reject null. Six providers come
 * from module factories built on builder.appModule, and all of those except the Snackbar are
 * wrapped in DoubleCheck. Calls must go in this order: builder(), both setters, build(), and then
 * the inject methods.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AdBannerFragment;
import com.lansadex.android.ui.AdBannerFragment_MembersInjector;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.AuthActivity;
import com.lansadex.android.ui.AuthActivity_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.ForgotPasswordFragment;
import com.lansadex.android.ui.ForgotPasswordFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PublicNearbyFragment;
import com.lansadex.android.ui.PublicNearbyFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.SignInFragment;
import com.lansadex.android.ui.SignInFragment_MembersInjector;
import com.lansadex.android.ui.SignUpFragment;
import com.lansadex.android.ui.SignUpFragment_MembersInjector;
import com.lansadex.android.ui.SignUpSocialFragment;
import com.lansadex.android.ui.SignUpSocialFragment_MembersInjector;
import com.lansadex.android.ui.SignupDialogFragment;
import com.lansadex.android.ui.SignupDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.ui.widget.TopUsersFragment;
import com.lansadex.android.ui.widget.TopUsersFragment_MembersInjector;
import com.lansadex.android.ui.widget.TopUsersListFragment;
import com.lansadex.android.ui.widget.TopUsersListFragment_MembersInjector;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

/**
 * Instances come only from Builder.build(), because the class is final and its constructor is
 * private. A component therefore cannot be subclassed or created with only part of its graph
 * wired. Each inject method only forwards its target to the matching injector field, so all the
 * work happens inside the injectors and the providers they read.
 */
public final class DaggerAuthComponent implements AuthComponent {
    /**
     * Every provider and injector field is assigned once, in initialize(), and is only read by the
     * inject methods after that.
     */
    private Provider<ApiService> dataServiceProvider;
    /**
     * Eleven injectors take this provider. A change to what account() returns therefore shows up
     * on almost every screen the component serves.
     */
    private Provider<Account> accountProvider;
    private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentInjector;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;
    private MembersInjector<RateAppDialogFragment> rateAppDialogFragmentInjector;
    private Provider<EventBus> eventBusProvider;
    /**
     * Supplied by AppDependencies.router() and typed as com.d.a.a_2. InAppNotificationsFragment is
     * the only target that receives it.
     */
    private Provider<com.d.a.a_2> routerProvider;
    private Provider<AppServiceApi> appServiceProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;
    /**
     * Filled from altIntegerFromTagManager(). Only the InAppNotificationsFragment injector reads
     * it.
     */
    private Provider<Integer> rateUsTimeIntervalHoursProvider;
    private MembersInjector<InAppNotificationsFragment> inAppNotificationsFragmentInjector;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;
    private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogFragmentInjector;
    /**
     * The root for the snackbar provider and for the four DoubleCheck providers that take
     * activityProvider. Those providers build their values from this single Activity.
     */
    private Provider<Activity> activityProvider;
    private Provider<SignUpFragment.OnRegisterListener> signUpListenerProvider;
    private Provider<com.squareup.picasso.Picasso> picassoProvider;
    private MembersInjector<SignUpFragment> signUpFragmentInjector;
    /**
     * Not wrapped in DoubleCheck, unlike the other providers built from activityProvider. Each
     * read goes back to the module factory.
     */
    private Provider<Snackbar> snackbarProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<SignInFragment.OnAuthenticationListener> signInListenerProvider;
    private MembersInjector<SignInFragment> signInFragmentInjector;
    private MembersInjector<SignUpSocialFragment> signUpSocialFragmentInjector;
    private MembersInjector<ForgotPasswordFragment> forgotPasswordFragmentInjector;
    private Provider<CrashReportConfig> crashReportConfigProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<Toolbar> toolbarProvider;
    private Provider<RefWatcher> refWatcherProvider;
    private MembersInjector<PublicNearbyFragment> publicNearbyFragmentInjector;
    private MembersInjector<SignupDialogFragment> signupDialogFragmentInjector;
    /**
     * Has the same type as topProfilesListProvider below but is fed by a different accessor. Only
     * TopUsersFragment receives it.
     */
    private Provider<List<MaskedProfile>> topUsersProvider;
    private MembersInjector<TopUsersFragment> topUsersFragmentInjector;
    private Provider<List<MaskedProfile>> topProfilesListProvider;
    private Provider<List<String>> topUsersListIdsProvider;
    private MembersInjector<TopUsersListFragment> topUsersListFragmentInjector;
    private MembersInjector<GalleryFragment> galleryFragmentInjector;
    private MembersInjector<AdvancedProfileFragment> advancedProfileFragmentInjector;
    private Provider<UserProfileFragment.OnUserFollowListener> onUserFollowListenerProvider;
    private MembersInjector<UserProfileFragment> userProfileFragmentInjector;
    private MembersInjector<AdBannerFragment> adBannerFragmentInjector;
    /**
     * The AuthActivity injector is its only reader.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> adsEnabledProvider;
    private MembersInjector<AuthActivity> authActivityInjector;

    /**
     * Reached only through Builder.build(), which has already checked that both modules are set.
     */
    private DaggerAuthComponent(final Builder builder) {
        // Java assertions only run when enabled at run time, so this line usually checks nothing.
        // The builder is never null here anyway, because build() passes itself.
        assert builder != null;
        // All wiring finishes before the constructor returns, so no inject method can run while a
        // field is still unassigned.
        this.initialize(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        // Both module fields of the returned builder stay null until their setters run. Calling
        // build() straight away therefore throws.
        return new Builder();
    }

    /**
     * Statement order matters here. Each *_MembersInjector.create() and each module factory
     * receives a provider field as it stands at that moment. A provider must therefore be assigned
     * before any injector or factory that takes it, or the injector would be handed null.
     */
    private void initialize(final Builder builder) {
        // The field name says data service, but its value comes from accountService(). Eleven
        // injectors take it, from FeedbackDialogFragment through AuthActivity, so it must stay
        // among the first assignments.
        this.dataServiceProvider =
                new Factory<ApiService>() {
                    // Copies the reference out of the builder when this factory is created. The
                    // factory keeps that AppDependencies even if the builder changes later.
                    private final AppDependencies component = builder.appDependencies;

                    // This factory has no caching. Each get() calls accountService() again, so
                    // every target, and every repeat injection of one target, gets whatever the
                    // accessor returns at that moment.
                    @Override
                    public ApiService get() {
                        // A null from a non-@Nullable accessor throws NullPointerException here,
                        // at injection time, not when the component is built.
                        return Preconditions.checkNotNull(
                                component.accountService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Unlike the other factories, this one does not null-check. A null Account from account()
        // is injected as is into every target that takes accountProvider.
        this.accountProvider =
                new Factory<Account>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public Account get() {
                        // Runs once for each injection of any target that takes accountProvider.
                        // Two screens injected at different times can therefore receive different
                        // Account objects if the accessor's result changes in between.
                        return component.account();
                    }
                };

        // dataServiceProvider and accountProvider also feed most later injectors, so changing
        // either one affects every screen below.
        this.feedbackDialogFragmentInjector =
                FeedbackDialogFragment_MembersInjector.create(dataServiceProvider, accountProvider);

        // Only RateAppDialogFragment takes this provider. The other two rate-us preferences go to
        // InAppNotificationsFragment as well.
        this.rateUsCountProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        // Every accessor check in this method uses the same message. When a
                        // NullPointerException comes out of an inject call, the stack frame of the
                        // anonymous get(), not the text, shows which accessor returned null.
                        return Preconditions.checkNotNull(
                                component.rateUsCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This provider is shared with InAppNotificationsFragment below, together with
        // rateUsLastResponseProvider. Both consumers read through the same AppDependencies
        // accessors.
        this.rateUsTimestampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsTimestamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Has the same type as rateUsCountProvider, Preference<Integer>. In
        // RateAppDialogFragment's create() call they are the third and fifth arguments, so only
        // their position keeps them apart.
        this.rateUsLastResponseProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsLastResponse(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after all three rate-us providers. Its first two arguments are the same
        // provider objects that FeedbackDialogFragment received, so both dialogs read the account
        // service and the account through the same factories.
        this.rateAppDialogFragmentInjector =
                RateAppDialogFragment_MembersInjector.create(
                        dataServiceProvider,
                        accountProvider,
                        rateUsCountProvider,
                        rateUsTimestampProvider,
                        rateUsLastResponseProvider);

        // Five injectors take this provider: InAppNotificationsFragment, TopUsersFragment,
        // TopUsersListFragment, UserProfileFragment and AuthActivity.
        this.eventBusProvider =
                new Factory<EventBus>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                component.eventBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Apart from the null check, this passes on what router() returns and adds nothing to it.
        this.routerProvider =
                new Factory<com.d.a.a_2>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.d.a.a_2 get() {
                        return Preconditions.checkNotNull(
                                component.router(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Ten injectors share this provider. Because it has no caching, each of them gets whatever
        // appServiceApi() returns when that injection runs.
        this.appServiceProvider =
                new Factory<AppServiceApi>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public AppServiceApi get() {
                        return Preconditions.checkNotNull(
                                component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Seven injectors receive this rx Scheduler. ForgotPasswordFragment takes it together with
        // the account service and the snackbar.
        this.schedulerProvider =
                new Factory<Scheduler>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public Scheduler get() {
                        return Preconditions.checkNotNull(
                                component.scheduler(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Reads booleanResultApp(), while the next provider reads booleanResult(). The two
        // accessor names differ only by a suffix and return the same type, so using the wrong one
        // still compiles.
        this.showRateUsPopupProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResultApp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This one provider goes to two targets: InAppNotificationsFragment as its ninth argument
        // and ConnectPhoneDialogFragment as its third.
        this.showConnectPhoneNumberProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResult(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // A boxed Integer can be null. checkNotNull rejects a null here with the component
        // message.
        this.rateUsTimeIntervalHoursProvider =
                new Factory<Integer>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.altIntegerFromTagManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Takes ten providers in positional order, which must match the create() signature.
        // showRateUsPopupProvider and showConnectPhoneNumberProvider are both Preference<Boolean>, so
        // swapping them would still compile but inject the wrong value.
        this.inAppNotificationsFragmentInjector =
                InAppNotificationsFragment_MembersInjector.create(
                        accountProvider,
                        eventBusProvider,
                        routerProvider,
                        appServiceProvider,
                        schedulerProvider,
                        showRateUsPopupProvider,
                        rateUsTimestampProvider,
                        rateUsLastResponseProvider,
                        showConnectPhoneNumberProvider,
                        rateUsTimeIntervalHoursProvider);

        // Used only by ConnectPhoneDialogFragment. It is kept apart from the rate-us count even
        // though both are Preference<Integer>.
        this.connectPhoneTimesProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimes(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Used only by ConnectPhoneDialogFragment. It has the same type as
        // rateUsTimestampProvider, Preference<Long>, so the two could be swapped without a compile
        // error.
        this.connectPhoneTimeStampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimeStamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // showConnectPhoneNumberProvider is the same provider object that
        // InAppNotificationsFragment received above.
        this.connectPhoneDialogFragmentInjector =
                ConnectPhoneDialogFragment_MembersInjector.create(
                        connectPhoneTimesProvider, connectPhoneTimeStampProvider, showConnectPhoneNumberProvider);

        // Scoped providers keep a single instance for the lifetime of this component
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

        // Needs activityProvider, which is assigned just before. The same holds for the snackbar,
        // sign-in listener, toolbar and follow-listener providers below.
        this.signUpListenerProvider =
                dagger.internal.DoubleCheck.provider(OnRegisterListenerFactory.create(builder.appModule, activityProvider));

        // Six injectors take Picasso from here. Because there is no DoubleCheck, the component
        // never holds the instance itself and asks picasso() on every injection.
        this.picassoProvider =
                new Factory<com.squareup.picasso.Picasso>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.squareup.picasso.Picasso get() {
                        return Preconditions.checkNotNull(
                                component.picasso(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // signUpListenerProvider is also passed to SignUpSocialFragment, so both fragments are
        // injected from the same provider object.
        this.signUpFragmentInjector =
                SignUpFragment_MembersInjector.create(signUpListenerProvider, picassoProvider);

        // Not wrapped like the listener and toolbar providers, so every get() is answered by the
        // ProvideSnackbarFactory instance directly.
        this.snackbarProvider = ProvideSnackbarFactory.create(builder.appModule, activityProvider);

        // Six injectors read this provider, from SignInFragment through AdBannerFragment. It must
        // be assigned before the sign-in injector just below.
        this.userServiceProvider =
                new Factory<UserService>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public UserService get() {
                        return Preconditions.checkNotNull(
                                component.userService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Because of the DoubleCheck wrapper, the listener is created at the first get(), which is
        // the first SignInFragment injection. Later injections get that same object back even if
        // the activity's state has changed by then.
        this.signInListenerProvider =
                dagger.internal.DoubleCheck.provider(AuthorizationListenerFactory.create(builder.appModule, activityProvider));

        // Argument order follows SignInFragment_MembersInjector.create(). snackbarProvider and
        // appServiceProvider are the same objects handed to the profile and list injectors.
        this.signInFragmentInjector =
                SignInFragment_MembersInjector.create(
                        snackbarProvider, userServiceProvider, appServiceProvider, signInListenerProvider);

        // Takes the account-service provider rather than userServiceProvider. It shares the scoped
        // listener with SignUpFragment, so both sign-up fragments get one listener object.
        this.signUpSocialFragmentInjector =
                SignUpSocialFragment_MembersInjector.create(signUpListenerProvider, dataServiceProvider);

        // Must stay below the snackbar assignment. Since snackbarProvider is unscoped, each
        // injection of this fragment calls the module factory again instead of reusing a cached
        // Snackbar.
        this.forgotPasswordFragmentInjector =
                ForgotPasswordFragment_MembersInjector.create(
                        dataServiceProvider, schedulerProvider, snackbarProvider);

        // Four injectors take this provider: PublicNearbyFragment, TopUsersListFragment,
        // GalleryFragment and UserProfileFragment.
        this.crashReportConfigProvider =
                new Factory<CrashReportConfig>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public CrashReportConfig get() {
                        return Preconditions.checkNotNull(
                                component.crashReportConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Only PublicNearbyFragment and AdBannerFragment receive the location source.
        this.locationSourceProvider =
                new Factory<LocationSource>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public LocationSource get() {
                        return Preconditions.checkNotNull(
                                component.locationSource(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // PublicNearbyFragment and TopUsersListFragment are its only consumers, and through
        // DoubleCheck they share one Toolbar for each component.
        this.toolbarProvider =
                dagger.internal.DoubleCheck.provider(AuthToolbarFactory.create(builder.appModule, activityProvider));

        // Goes to the same four injectors as crashReportConfigProvider. Like the other anonymous
        // factories, it asks refWatcher() afresh on each read.
        this.refWatcherProvider =
                new Factory<RefWatcher>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public RefWatcher get() {
                        return Preconditions.checkNotNull(
                                component.refWatcher(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Nine arguments. The toolbar and refWatcher providers assigned just above must already
        // exist, or create() would receive null for them.
        this.publicNearbyFragmentInjector =
                PublicNearbyFragment_MembersInjector.create(
                        dataServiceProvider,
                        appServiceProvider,
                        crashReportConfigProvider,
                        schedulerProvider,
                        locationSourceProvider,
                        toolbarProvider,
                        snackbarProvider,
                        picassoProvider,
                        refWatcherProvider);

        // Only the account is injected here, so a null account reaches this dialog unchanged.
        this.signupDialogFragmentInjector = SignupDialogFragment_MembersInjector.create(accountProvider);

        // topUsersProvider and topProfilesListProvider share the type List<MaskedProfile> but come
        // from different accessors. Swapping them in an injector call would compile and inject the
        // other list.
        this.topUsersProvider =
                new Factory<List<MaskedProfile>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public List<MaskedProfile> get() {
                        return Preconditions.checkNotNull(
                                component.topUsers(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // topUsersProvider is used only by this injector.
        this.topUsersFragmentInjector =
                TopUsersFragment_MembersInjector.create(
                        schedulerProvider,
                        picassoProvider,
                        userServiceProvider,
                        dataServiceProvider,
                        eventBusProvider,
                        appServiceProvider,
                        topUsersProvider,
                        accountProvider);

        this.topProfilesListProvider =
                new Factory<List<MaskedProfile>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public List<MaskedProfile> get() {
                        return Preconditions.checkNotNull(
                                component.topProfilesList(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The only List<String> provider here, so mixing it up with either MaskedProfile list
        // would fail to compile rather than inject the wrong list.
        this.topUsersListIdsProvider =
                new Factory<List<String>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public List<String> get() {
                        return Preconditions.checkNotNull(
                                component.topUsersListIds(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Thirteen positional arguments. topProfilesListProvider and topUsersListIdsProvider are
        // used only here.
        this.topUsersListFragmentInjector =
                TopUsersListFragment_MembersInjector.create(
                        eventBusProvider,
                        dataServiceProvider,
                        userServiceProvider,
                        appServiceProvider,
                        crashReportConfigProvider,
                        schedulerProvider,
                        toolbarProvider,
                        snackbarProvider,
                        accountProvider,
                        picassoProvider,
                        topProfilesListProvider,
                        topUsersListIdsProvider,
                        refWatcherProvider);

        // All eight arguments have different types, so putting them in the wrong order fails to
        // compile instead of injecting a wrong value.
        this.galleryFragmentInjector =
                GalleryFragment_MembersInjector.create(
                        dataServiceProvider,
                        appServiceProvider,
                        crashReportConfigProvider,
                        accountProvider,
                        picassoProvider,
                        refWatcherProvider,
                        snackbarProvider,
                        schedulerProvider);

        // All five arguments have distinct types, which makes their order checked at compile time
        // as well.
        this.advancedProfileFragmentInjector =
                AdvancedProfileFragment_MembersInjector.create(
                        snackbarProvider, dataServiceProvider, accountProvider, appServiceProvider, userServiceProvider);

        // Built from activityProvider like the other listener providers. It must stay above the
        // UserProfileFragment injector that takes it.
        this.onUserFollowListenerProvider =
                dagger.internal.DoubleCheck.provider(
                        AuthUserFollowListenerFactory.create(builder.appModule, activityProvider));

        // Eleven arguments, including the scoped follow listener assigned just before. Every
        // UserProfileFragment injected through one component gets the same listener object.
        this.userProfileFragmentInjector =
                UserProfileFragment_MembersInjector.create(
                        userServiceProvider,
                        dataServiceProvider,
                        schedulerProvider,
                        snackbarProvider,
                        onUserFollowListenerProvider,
                        refWatcherProvider,
                        crashReportConfigProvider,
                        eventBusProvider,
                        appServiceProvider,
                        picassoProvider,
                        accountProvider);

        // All four arguments have distinct types. The ad banner reads the location source, user
        // service, app service and account.
        this.adBannerFragmentInjector =
                AdBannerFragment_MembersInjector.create(
                        userServiceProvider, appServiceProvider, locationSourceProvider, accountProvider);

        // The value AuthActivity receives as its last argument is whatever getFirstLaunch()
        // returns. The field name does not change which accessor is used.
        this.adsEnabledProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppDependencies component = builder.appDependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.firstLaunch(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The five providers must be in the order of AuthActivity_MembersInjector.create(). This
        // injector comes last because it needs adsEnabledProvider.
        this.authActivityInjector =
                AuthActivity_MembersInjector.create(
                        eventBusProvider,
                        accountProvider,
                        dataServiceProvider,
                        appServiceProvider,
                        adsEnabledProvider);
    }

    /**
     * Fills the members of an activity that already exists and creates no instance. The
     * AppDependencies accessors behind its providers run at this call.
     */
    @Override
    public void inject(final AuthActivity authActivity) {
        // Takes the activity's five values from eventBus(), account(), accountService(),
        // appServiceApi() and firstLaunch() at this moment, not when the component was built.
        authActivityInjector.injectMembers(authActivity);
    }

    /**
     * The number suffix is part of the name declared by the overridden interface. inject2, inject3
     * and the rest are separate methods, not overloads, so a caller must use the name that matches
     * the fragment class.
     */
    @Override
    public void inject2(final GalleryFragment galleryFragment) {
        // Calling this twice on one fragment reads the unscoped providers again. The second call
        // can therefore set different objects if the AppDependencies accessors now return new
        // ones.
        galleryFragmentInjector.injectMembers(galleryFragment);
    }

    @Override
    public void inject3(final InAppNotificationsFragment inAppNotificationsFragment) {
        // Fetches ten values. If any checked accessor returns null, a NullPointerException
        // propagates out of this call.
        inAppNotificationsFragmentInjector.injectMembers(inAppNotificationsFragment);
    }

    @Override
    public void inject4(final RateAppDialogFragment rateAppDialogFragment) {
        // The three rate-us preference objects it sets come from the same accessors
        // InAppNotificationsFragment reads. Two of them are shared with that fragment's injector.
        rateAppDialogFragmentInjector.injectMembers(rateAppDialogFragment);
    }

    @Override
    public void inject5(final FeedbackDialogFragment feedbackDialogFragment) {
        // Sets only the account-service and account values. A null account reaches the dialog
        // without an exception.
        feedbackDialogFragmentInjector.injectMembers(feedbackDialogFragment);
    }

    @Override
    public void inject6(final ConnectPhoneDialogFragment connectPhoneDialogFragment) {
        // Sets three preferences, one of which is the same showConnectPhoneNumber provider given
        // to InAppNotificationsFragment.
        connectPhoneDialogFragmentInjector.injectMembers(connectPhoneDialogFragment);
    }

    @Override
    public void inject7(final UserProfileFragment userProfileFragment) {
        // The follow listener set here is the DoubleCheck instance built from the component's one
        // Activity, so each UserProfileFragment sees the same listener.
        userProfileFragmentInjector.injectMembers(userProfileFragment);
    }

    @Override
    public void inject10(final AdBannerFragment adBannerFragment) {
        // The shortest route to the location source besides PublicNearbyFragment. The call fails
        // if locationSource() returns null.
        adBannerFragmentInjector.injectMembers(adBannerFragment);
    }

    @Override
    public void inject17(final TopUsersListFragment topUsersListFragment) {
        // Sets thirteen members. A null from topProfilesList() or topUsersListIds() throws here,
        // as any other checked accessor would.
        topUsersListFragmentInjector.injectMembers(topUsersListFragment);
    }

    @Override
    public void inject18(final TopUsersFragment topUsersFragment) {
        // Unlike TopUsersListFragment, this fragment gets its list through topUsers().
        topUsersFragmentInjector.injectMembers(topUsersFragment);
    }

    @Override
    public void inject(final SignUpFragment signUpFragment) {
        // Overload chosen at compile time from the argument's declared type. A SignUpFragment held
        // in a variable of a supertype would not select this method.
        signUpFragmentInjector.injectMembers(signUpFragment);
    }

    @Override
    public void inject(final SignInFragment signInFragment) {
        // The sign-in listener is created lazily the first time any SignInFragment is injected, if
        // it was not already created.
        signInFragmentInjector.injectMembers(signInFragment);
    }

    @Override
    public void inject(final SignUpSocialFragment signUpSocialFragment) {
        // Receives the same scoped sign-up listener instance that inject(SignUpFragment) supplies.
        signUpSocialFragmentInjector.injectMembers(signUpSocialFragment);
    }

    @Override
    public void inject(final ForgotPasswordFragment forgotPasswordFragment) {
        // The snackbar it gets comes from a fresh module-factory call, because snackbarProvider is
        // unscoped.
        forgotPasswordFragmentInjector.injectMembers(forgotPasswordFragment);
    }

    /**
     * Named apart from the inject overloads because AuthComponent declares it this way. Callers
     * must use this name for AdvancedProfileFragment.
     */
    @Override
    public void injectAdvancedProfileFragment(final AdvancedProfileFragment advancedProfileFragment) {
        advancedProfileFragmentInjector.injectMembers(advancedProfileFragment);
    }

    @Override
    public void inject(final PublicNearbyFragment publicNearbyFragment) {
        // Of all targets, this one reads the most distinct providers after UserProfileFragment and
        // TopUsersListFragment, and it fails if any of its nine checked accessors returns null.
        publicNearbyFragmentInjector.injectMembers(publicNearbyFragment);
    }

    @Override
    public void inject(final SignupDialogFragment signupDialogFragment) {
        // Sets a single value, the account.
        signupDialogFragmentInjector.injectMembers(signupDialogFragment);
    }

    /**
     * Collects the two required modules. Each setter rejects null at once, and build() rejects a
     * module that was never set.
     */
    public static final class Builder {
        /**
         * Read by the six module factories in initialize(), so all activity-scoped values come
         * from this one module object.
         */
        private AuthComponent.AuthActivityModule appModule;
        /**
         * Read by all twenty-three anonymous factories when initialize() runs.
         */
        private AppDependencies appDependencies;

        private Builder() {
        }

        /**
         * A null module throws NullPointerException here rather than surfacing later in build().
         */
        public Builder appModule(final AuthComponent.AuthActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returns this so that the calls chain, for example
            // builder().appModule(m).appDependencies(d).build().
            return this;
        }

        public Builder appDependencies(final AppDependencies appDependencies) {
            // A second call replaces the earlier value. Only the value held when build() runs is
            // used.
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Returned as AuthComponent. Every call creates a separate DaggerAuthComponent with its own
         * providers, so objects meant to be shared must come from one build.
         */
        public AuthComponent build() {
            // Only reached if the setter was never called, since the setter itself never stores
            // null.
            if (appModule == null) {
                // Thrown before any provider is created, so a builder missing a module never
                // produces a component.
                throw new IllegalStateException(
                        AppModule.class.getCanonicalName() + " must be set");
            }

            // Checked after appModule. When both modules are missing, only the appModule error is
            // reported.
            if (appDependencies == null) {
                throw new IllegalStateException(
                        AppDependencies.class.getCanonicalName() + " must be set");
            }

            // The builder stays usable. A second build() with the same modules gives another
            // component wired to the same module objects but with its own DoubleCheck instances.
            return new DaggerAuthComponent(this);
        }
    }
}
