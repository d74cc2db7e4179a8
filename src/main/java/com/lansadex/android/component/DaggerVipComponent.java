/*
 * Supplies dependencies to seven UI types, an activity plus fragments and dialog fragments,
 * through one members injector per type. A Builder collects a VipModule and a
 * VipRetainedComponent, build() checks that both are present, and the private constructor runs
 * initialize(), which assigns every provider field and then the injectors that take them. Most
 * providers are anonymous factories that call one VipRetainedComponent method on every get(). The
 * activity provider comes from the module and keeps its first value, and the snackbar provider is
 * built on top of it. Provider objects are shared state: one provider can feed several injectors,
 * and account alone feeds five.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.component.AppModule.RateUsCallback;
import com.lansadex.android.component.VipComponent.VipModule;
import com.lansadex.android.component.VipComponent.VipRetainedComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.VipActivity;
import com.lansadex.android.ui.VipActivity_MembersInjector;
import com.lansadex.android.ui.VipFragment;
import com.lansadex.android.ui.VipFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Implements VipComponent by building one members injector per injectable type. Every binding is
 * read from the VipRetainedComponent dependency except the activity and snackbar, which come from
 * the VipModule.
 */
public final class DaggerVipComponent implements VipComponent {
    /**
     * Holds hideNewsNearbyGender() from the dependency, null-checked, and only the VipActivity
     * injector takes it.
     */
    private Provider<User.Gender> genderProvider;
    /**
     * Holds nearbyAdId() with no null check, and feeds only the VipActivity injector.
     */
    private Provider<String> vipSecondaryString;

    /**
     * Holds stringFromTagManager() with no null check, and feeds only the VipActivity injector.
     */
    private Provider<String> vipPrimaryString;

    /**
     * Assigned last in initialize because it takes eighteen providers from across the method.
     */
    private MembersInjector<VipActivity> vipActivityInjector;

    /**
     * Holds integerFromTagManager(), null-checked, and is used only by the VipActivity injector.
     */
    private Provider<Integer> vipSecondaryIntValue;
    /**
     * Holds nearbyMinOpenCount(), null-checked, and is used only by the VipActivity injector.
     */
    private Provider<Integer> vipPrimaryIntValue;
    /**
     * The type is CrashReportConfig, filled from crashReportConfig(), and it feeds the purchase
     * product and VipActivity injectors.
     */
    private Provider<CrashReportConfig> imageLoader;
    /**
     * Holds altIntegerFromTagManager() and is passed only to the in-app notifications injector, as
     * its last argument.
     */
    private Provider<Integer> notificationsIntValue;

    /**
     * Takes ten providers, including both rate-us prompt preferences and both boolean flag
     * preferences.
     */
    private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
    /**
     * Takes five providers: session service, account and the three rate-us preferences.
     */
    private MembersInjector<RateAppDialogFragment> rateAppInjector;
    /**
     * Holds connectivityInterceptor() from the dependency, and only the VipActivity injector takes
     * it.
     */
    private Provider<Interceptor> i18nInterceptor;
    /**
     * Holds the com.d.a.a_2 value returned by router(), not an EventBus, and only the in-app
     * notifications injector takes it.
     */
    private Provider<com.d.a.a_2> eventBus;
    /**
     * Holds rateUsTimestamp(), and is shared by the rate-app and in-app notifications injectors.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> promptLongPreference;
    /**
     * Holds purchaseService() from the dependency, used only by the purchase product injector.
     */
    private Provider<PurchaseService> paymentService;

    /**
     * Takes the three phone preferences: count, timestamp and flag.
     */
    private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
    /**
     * The EventBus from eventBus(), passed to the in-app notifications, purchase product and
     * VipActivity injectors.
     */
    private Provider<EventBus> analyticsClient;
    /**
     * Holds accountService(), and feeds the feedback, rate-app and VipActivity injectors.
     */
    private Provider<ApiService> sessionService;
    /**
     * Holds rateUsCount(), and feeds only the rate-app injector.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateAppIntPreference;
    /**
     * Takes only userStore and scheduler, so it does not depend on the module at all.
     */
    private MembersInjector<VipFragment> vipInjector;
    /**
     * Comes from the module rather than the dependency, and reaches only the purchase product
     * injector.
     */
    private Provider<Snackbar> snackbar;
    /**
     * Holds appServiceApi(), and feeds four injectors: in-app notifications, VIP fragment,
     * purchase product and VipActivity.
     */
    private Provider<AppServiceApi> userStore;
    /**
     * Takes only the session service and account providers.
     */
    private MembersInjector<FeedbackDialogFragment> feedbackInjector;
    /**
     * The only provider that keeps a value between gets, and only the snackbar factory reads it.
     */
    private Provider<Activity> activity;

    /**
     * Holds productService(), and feeds only the purchase product injector.
     */
    private Provider<ProductService> profileService;
    /**
     * Holds nearbyOpenCountdown(), and is paired by position with vipSecondaryIntPreference in the
     * VipActivity injector.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> vipPrimaryIntPreference;

    /**
     * Holds rateUsCallback(), and only the VipActivity injector takes it.
     */
    private Provider<AppModule.RateUsCallback> configSource;
    /**
     * Holds firstLaunch(), and only the VipActivity injector takes it.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> featureEnabled;
    /**
     * The BillingSource from billingSource(), passed as the last argument of the purchase product
     * injector.
     */
    private Provider<BillingSource> purchaseService;
    /**
     * Holds connectPhoneTimes(), and only the connect-phone injector takes it.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> phoneIntPreference;
    /**
     * Holds integerResult(), and is the second of the two integer preferences given to the
     * VipActivity injector.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> vipSecondaryIntPreference;
    /**
     * Holds booleanResultApp(), and only the in-app notifications injector takes it.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notificationsFlagPreference;
    /**
     * Holds booleanResult(), and is shared by the in-app notifications and connect-phone
     * injectors.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> phoneFlagPreference;
    /**
     * Holds userService(), and feeds the purchase product and VipActivity injectors.
     */
    private Provider<UserService> configService;
    /**
     * Holds account() with no null check, and feeds five of the seven injectors.
     */
    private Provider<Account> account;

    /**
     * Holds scheduler() from the dependency, and feeds four injectors: in-app notifications, VIP
     * fragment, purchase product and VipActivity.
     */
    private Provider<Scheduler> scheduler;

    /**
     * Holds isDebugBuild() as a boxed Boolean, and only the VipActivity injector takes it.
     */
    private Provider<Boolean> enabledFlag;

    /**
     * Holds rateUsLastResponse(), and is shared by the rate-app and in-app notifications
     * injectors.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> promptIntPreference;
    /**
     * Holds connectPhoneTimeStamp(), and only the connect-phone injector takes it.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> phoneLongPreference;
    /**
     * Takes ten providers, one of them the module-based snackbar.
     */
    private MembersInjector<PurchaseProductFragment> purchaseProductInjector;

    /**
     * The builder is non-null here because only Builder.build() calls this, and only after
     * checking that both the module and the dependency are set.
     */
    private DaggerVipComponent(Builder builder) {
        // This check runs only when Java assertions are enabled at runtime. The guarantee the code
        // relies on comes from build().
        assert builder != null;
        // Every field is assigned inside this call, so no inject method can see a null injector
        // once the constructor returns.
        initialize(builder);
    }

    /**
     * Each call returns a separate, empty builder, so two components built from different builders
     * share no provider objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each injector's create call reads the provider fields as they stand at
     * that moment, so every provider it takes must be assigned above it. Moving an injector higher
     * would hand it a null provider, and that would fail only when a member is injected.
     */
    private void initialize(final Builder builder) {

        // Each anonymous factory keeps the dependency it saw when this component was built and
        // asks it again on every get(). Nothing here caches the result. checkNotNull turns a null
        // from the dependency into a NullPointerException carrying the message.
        this.sessionService =
                new Factory<ApiService>() {
                    // builder.dependencies is read once, when the factory is created. Setting a
                    // different dependency on the same builder later does not change this factory
                    // or this component.
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public ApiService get() {
                        return Preconditions.checkNotNull(
                                component.accountService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Unlike most bindings here, the account is passed through without a null check. A null
        // account therefore reaches the injected member as null.
        this.account =
                new Factory<Account>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Account get() {
                        // A missing account is not caught here. The injected member simply
                        // receives null.
                        return component.account();
                    }
                };

        // Both providers it takes, sessionService and account, are assigned just above.
        this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(this.sessionService, this.account);

        this.rateAppIntPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.promptLongPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.promptIntPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The prompt long and int preferences are shared with the in-app notifications injector
        // below. Both injectors read the same dependency methods.
        this.rateAppInjector =
                RateAppDialogFragment_MembersInjector.create(
                        this.sessionService,
                        this.account,
                        this.rateAppIntPreference,
                        this.promptLongPreference,
                        this.promptIntPreference);

        this.analyticsClient =
                new Factory<EventBus>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                component.eventBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.eventBus =
                new Factory<com.d.a.a_2>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.d.a.a_2 get() {
                        // The value comes from router() even though the field is named eventBus.
                        // analyticsClient is the field that carries the EventBus.
                        return Preconditions.checkNotNull(
                                component.router(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userStore =
                new Factory<AppServiceApi>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public AppServiceApi get() {
                        return Preconditions.checkNotNull(
                                component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.scheduler =
                new Factory<Scheduler>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Scheduler get() {
                        return Preconditions.checkNotNull(
                                component.scheduler(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.notificationsFlagPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.phoneFlagPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResult(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.notificationsIntValue =
                new Factory<Integer>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Integer get() {
                        // The check runs on the boxed Integer, so a null from the dependency fails
                        // here with the message rather than later when someone unboxes it.
                        return Preconditions.checkNotNull(
                                component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Arguments are matched by position. Several have the same type, such as the two boolean
        // preferences, so swapping them still compiles but injects the wrong value.
        this.inAppNotificationsInjector =
                InAppNotificationsFragment_MembersInjector.create(
                        this.account,
                        this.analyticsClient,
                        this.eventBus,
                        this.userStore,
                        this.scheduler,
                        this.notificationsFlagPreference,
                        this.promptLongPreference,
                        this.promptIntPreference,
                        this.phoneFlagPreference,
                        this.notificationsIntValue);

        this.phoneIntPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.phoneLongPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The phone flag preference is also given to the notifications injector above.
        this.connectPhoneInjector =
                ConnectPhoneDialogFragment_MembersInjector.create(
                        this.phoneIntPreference, this.phoneLongPreference, this.phoneFlagPreference);

        // DoubleCheck keeps the first activity it yields, so every snackbar from this component
        // uses that same activity. This must be assigned before the snackbar provider, which reads
        // it.
        this.activity = DoubleCheck.provider(ActivityProvider.create(builder.appModule));

        // This line could sit anywhere after userStore and scheduler, because it reads neither the
        // activity nor the snackbar.
        this.vipInjector = VipFragment_MembersInjector.create(this.userStore, this.scheduler);

        // This is not wrapped in DoubleCheck, so the component itself keeps no snackbar between
        // gets.
        this.snackbar = ProvideSnackbarFactory.create(builder.appModule, this.activity);

        this.configService =
                new Factory<UserService>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public UserService get() {
                        return Preconditions.checkNotNull(
                                component.userService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.paymentService =
                new Factory<PurchaseService>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public PurchaseService get() {
                        return Preconditions.checkNotNull(
                                component.purchaseService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.profileService =
                new Factory<ProductService>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public ProductService get() {
                        return Preconditions.checkNotNull(
                                component.productService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.imageLoader =
                new Factory<CrashReportConfig>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public CrashReportConfig get() {
                        return Preconditions.checkNotNull(
                                component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.purchaseService =
                new Factory<BillingSource>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public BillingSource get() {
                        return Preconditions.checkNotNull(
                                component.billingSource(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Ten providers are matched by position. userStore and scheduler also feed the VIP
        // fragment injector, and account and analyticsClient also feed the notifications injector.
        this.purchaseProductInjector =
                PurchaseProductFragment_MembersInjector.create(
                        this.userStore,
                        this.scheduler,
                        this.account,
                        this.analyticsClient,
                        this.snackbar,
                        this.configService,
                        this.paymentService,
                        this.profileService,
                        this.imageLoader,
                        this.purchaseService);

        this.featureEnabled =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.i18nInterceptor =
                new Factory<Interceptor>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Interceptor get() {
                        return Preconditions.checkNotNull(
                                component.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.enabledFlag =
                new Factory<Boolean>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Boolean get() {
                        // The check runs on the boxed Boolean, so a null fails here instead of
                        // when the activity unboxes the flag.
                        return Preconditions.checkNotNull(
                                component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.vipPrimaryIntPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.vipSecondaryIntPreference =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.integerResult(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configSource =
                new Factory<AppModule.RateUsCallback>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public AppModule.RateUsCallback get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.vipPrimaryIntValue =
                new Factory<Integer>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.vipSecondaryIntValue =
                new Factory<Integer>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Both VIP strings skip the null check, so either one may reach the activity as null.
        this.vipPrimaryString =
                new Factory<String>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public String get() {
                        // This factory and the nearbyAdId factory below are the only two string
                        // providers, and neither one rejects null.
                        return component.stringFromTagManager();
                    }
                };

        this.genderProvider =
                new Factory<User.Gender>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public User.Gender get() {
                        return Preconditions.checkNotNull(
                                component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.vipSecondaryString =
                new Factory<String>() {
                    private final VipRetainedComponent component = builder.dependencies;

                    @Override
                    public String get() {
                        // No null check here either, so a null from nearbyAdId() reaches the
                        // activity as null.
                        return component.nearbyAdId();
                    }
                };

        // Eighteen providers are matched by position. The primary and secondary pairs share a type
        // (integer preference, integer value, string), so a swapped pair compiles and silently
        // injects the other value. This must stay last because it takes providers assigned
        // throughout the method.
        this.vipActivityInjector =
                VipActivity_MembersInjector.create(
                        this.analyticsClient,
                        this.account,
                        this.sessionService,
                        this.userStore,
                        this.featureEnabled,
                        this.configService,
                        this.imageLoader,
                        this.scheduler,
                        this.i18nInterceptor,
                        this.enabledFlag,
                        this.vipPrimaryIntPreference,
                        this.vipSecondaryIntPreference,
                        this.configSource,
                        this.vipPrimaryIntValue,
                        this.vipSecondaryIntValue,
                        this.vipPrimaryString,
                        this.genderProvider,
                        this.vipSecondaryString);
    }

    /**
     * Each inject call reuses the one injector built in initialize. The injector asks its
     * providers for values at injection time, so the values come from the dependency as it is
     * then.
     */
    @Override
    public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
        // Fills the feedback dialog with the session service and the account.
        feedbackInjector.injectMembers(feedbackDialogFragment);
    }

    @Override
    public void inject4(RateAppDialogFragment rateAppDialogFragment) {
        // Fills the rate-app dialog with the session service, the account and the three rate-us
        // preferences: count, timestamp and last response.
        rateAppInjector.injectMembers(rateAppDialogFragment);
    }

    @Override
    public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
        // Fills the in-app notifications fragment from ten providers. Two of them are the rate-us
        // timestamp and last-response preferences that the rate-app dialog also gets.
        inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
    }

    @Override
    public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
        // Fills the connect-phone dialog with the phone count, timestamp and flag preferences.
        connectPhoneInjector.injectMembers(connectPhoneDialogFragment);
    }

    @Override
    public void inject(VipFragment vipFragment) {
        // Fills the VIP fragment with only the app service API and the scheduler.
        vipInjector.injectMembers(vipFragment);
    }

    @Override
    public void inject8(PurchaseProductFragment purchaseProductFragment) {
        // This is the only injector that takes the snackbar. A snackbar get therefore triggers the
        // first activity get, and that activity is then kept for this component.
        purchaseProductInjector.injectMembers(purchaseProductFragment);
    }

    @Override
    public void inject(VipActivity vipActivity) {
        // Fills the activity from eighteen providers. This call fails if any null-checked
        // dependency method returns null, except the account and the two strings, which may arrive
        // as null.
        vipActivityInjector.injectMembers(vipActivity);
    }

    /**
     * Both the module and the dependency are required. The setters reject null at once, and
     * build() reports whichever one is still missing.
     */
    public static final class Builder {
        /**
         * Named appModule but typed VipModule. The activity and snackbar providers are built from
         * it.
         */
        private VipModule appModule;
        /**
         * Every anonymous factory in initialize copies this reference when the component is built.
         */
        private VipRetainedComponent dependencies;

        private Builder() {
        }

        /**
         * Each call creates a new component. Its factories capture whatever dependency the builder
         * holds at that moment.
         */
        public VipComponent build() {
            // This is checked first, so when both are missing the error names only VipModule.
            if (appModule == null) {
                // getCanonicalName gives the nested name, so the message reads
                // com.lansadex.android.component.VipComponent.VipModule must be set.
                throw new IllegalStateException(VipModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(
                        VipRetainedComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is handed over whole. initialize reads both of its fields, and later
            // changes to the builder do not affect this component.
            return new DaggerVipComponent(this);
        }

        /**
         * Calling it again replaces the earlier module. This affects only components built after
         * that call.
         */
        public Builder appModule(VipModule appModule) {
            // A null argument throws NullPointerException here, at the call, and not later in
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Calling it again replaces the earlier dependency. Components that are already built keep
         * the one they captured.
         */
        public Builder dependencies(VipRetainedComponent dependencies) {
            // A null argument throws NullPointerException at once, so build() can only find this
            // field null if the setter was never called.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
