/*
 * Assembles an object graph from one ApplicationComponent module and exposes it through the
 * AppGraph.AppComponentContract accessors and inject(MmApplication). Callers write
 * builder().module(m).build(). build() rejects a missing module. The constructor then runs
 * initialize(), which wraps each module method in its own Factory and chains some of those
 * factories into a NotificationDaemon injector, a NotificationDaemon provider and, last, the
 * MmApplication members injector. Every accessor and every injection goes back through these
 * factories to the module, and nothing is cached in this class, so the module alone decides
 * whether repeated requests share an instance. The module object is the only state the factories
 * share, and a built component never replaces it.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;

import com.facebook.appevents.AppEventsLogger;
import com.lansadex.android.AppConfig;
import com.lansadex.android.AppModule;
import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.NotificationFeed;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.ReleasableSource;
import com.lansadex.android.service.SessionProvider;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Component that exposes the bindings of an {@link ApplicationComponent} and injects {@link MmApplication}.
 */
public final class DaggerAppComponentContract implements AppGraph.AppComponentContract {

    /**
     * Every provider field is assigned exactly once, in initialize(), which runs only from the
     * constructor. Until then each field is null, so nothing may read them earlier.
     */
    private Provider<com.d.a.a_2> cacheProvider;

    /**
     * Besides backing networkStatus(), this provider is the second argument to AppModule.create,
     * so the MmApplication injector draws its AccountStore from the same module call.
     */
    private Provider<AccountStore> analyticsProvider;

    /**
     * Holds the binding from dataCache(). It is the first argument to AppModule.create, so it must
     * stay first if that call is reordered.
     */
    private Provider<AppConfig> appStateProvider;

    /**
     * Read only by application(). It is passed to neither NotificationDaemonInjector.create nor
     * AppModule.create.
     */
    private Provider<Application> applicationProvider;

    /**
     * Holds the Picasso binding. It is the twentieth argument to AppModule.create, between
     * twitterProvider and accountManagerProvider, and the positional call only compiles correctly
     * if it keeps that slot.
     */
    private Provider<com.squareup.picasso.Picasso> bus;

    /**
     * Typed EventBus and filled from module.preferences(). It is the sixteenth argument to
     * AppModule.create, right after contactApiProvider.
     */
    private Provider<EventBus> eventBusProvider;

    /**
     * Passed to AppModule.create as its third argument, and also exposed by gson().
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Filled from module.twitterSession() and passed to AppModule.create as the nineteenth
     * argument.
     */
    private Provider<com.twitter.sdk.android.a_2> twitterProvider;

    /**
     * Feeds only installId(). No injector receives it.
     */
    private Provider<String> installIdProvider;

    /**
     * Stays boxed as a Boolean for AppModule.create, where it is the twenty-sixth argument. Only
     * the isDebugBuild() accessor unboxes it.
     */
    private Provider<Boolean> isDebugBuildProvider;

    /**
     * The twenty-second argument to AppModule.create, between accountManagerProvider and
     * loginStateSubject.
     */
    private Provider<RefWatcher> refWatcherProvider;

    /**
     * One of three providers shared by the daemon and the application. It is the second argument
     * to NotificationDaemonInjector.create and the twenty-third to AppModule.create. Because each
     * get() calls the module again, the daemon and MmApplication see the same subject only if
     * module.loginStateSubject() keeps returning one instance.
     */
    private Provider<BehaviorSubject<Boolean>> loginStateSubject;

    /**
     * Typed CrashReportConfig but filled from module.eventBus(). It is the twenty-eighth argument
     * to AppModule.create.
     */
    private Provider<CrashReportConfig> crashReportConfigProvider;

    /**
     * The twenty-fifth argument to AppModule.create. Its factory skips the null check, so this is
     * one of the two providers in that call that can hand the injector null.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

    /**
     * Feeds only appPreferences(). Neither injector receives it.
     */
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;

    /**
     * Typed Analytics.AnalyticsConfig and filled from module.componentBuilder(). It is read only
     * by the componentBuilder() accessor.
     */
    private Provider<Analytics.AnalyticsConfig> componentBuilderProvider;

    /**
     * The thirtieth argument to AppModule.create, right after accountProvider.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainerProvider;

    /**
     * The thirty-first argument to AppModule.create, placed just before
     * notificationDaemonProvider.
     */
    private Provider<AppEventsLogger> appEventsLoggerProvider;

    /**
     * Read only by contentResolver(). It takes no part in either injector.
     */
    private Provider<ContentResolver> contentResolverProvider;

    /**
     * The ninth argument to AppModule.create.
     */
    private Provider<UserService> userServiceProvider;

    /**
     * The eleventh argument to AppModule.create.
     */
    private Provider<AppServiceApi> appServiceApiProvider;

    /**
     * Typed ApiService and filled from module.accountService(). It is the fourteenth argument to
     * AppModule.create.
     */
    private Provider<ApiService> accountServiceProvider;

    /**
     * Feeds only settingsService(). Neither injector receives it.
     */
    private Provider<SettingsService> settingsServiceProvider;

    /**
     * The fourth argument to AppModule.create.
     */
    private Provider<MessageApi> messageApiProvider;

    /**
     * The fifth argument to AppModule.create.
     */
    private Provider<LocationSource> locationSourceProvider;

    /**
     * The twelfth argument to AppModule.create.
     */
    private Provider<PhotoService> photoServiceProvider;

    /**
     * The seventh argument to AppModule.create, directly followed by productServiceProvider as the
     * eighth.
     */
    private Provider<PurchaseService> purchaseServiceProvider;

    /**
     * The eighth argument to AppModule.create.
     */
    private Provider<ProductService> productServiceProvider;

    /**
     * The thirteenth argument to AppModule.create.
     */
    private Provider<ReleasableSource> releasableSourceProvider;

    /**
     * The fifteenth argument to AppModule.create.
     */
    private Provider<ContactApi> contactApiProvider;

    /**
     * Filled from module.sessionEvents(). It is the third argument to
     * NotificationDaemonInjector.create and the thirty-third to AppModule.create, so the daemon
     * and the application both draw on it.
     */
    private Provider<SessionProvider> sessionEventsProvider;

    /**
     * The tenth argument to AppModule.create.
     */
    private Provider<NotificationFeed> notificationFeedProvider;

    /**
     * The first argument to NotificationDaemonInjector.create and the twenty-fourth to
     * AppModule.create. As with loginStateSubject, both consumers see one stream only if the
     * module returns the same instance.
     */
    private Provider<ConnectableObservable<Notification>> notificationStreamProvider;

    /**
     * Feeds only facebookPhotoService(). Neither injector receives it.
     */
    private Provider<FacebookPhotoService> facebookPhotoServiceProvider;

    /**
     * Feeds only photoSource().
     */
    private Provider<PhotoSource> photoSourceProvider;

    /**
     * None of the three Interceptor providers is passed to either injector. Each is reachable only
     * through its own accessor.
     */
    private Provider<Interceptor> i18nInterceptorProvider;

    private Provider<Interceptor> authInterceptorProvider;

    /**
     * The eighteenth argument to AppModule.create, after apiDaoProvider.
     */
    private Provider<CacheDao> cacheDaoProvider;

    /**
     * This field and the two DAO fields after it feed only their accessors.
     */
    private Provider<AppMetaDao> appMetaDaoProvider;

    private Provider<PhotoDao> photoDaoProvider;

    private Provider<SettingsDao> settingsDaoProvider;

    /**
     * Read only by apiAdapter(). The two rest-adapter fields below are likewise used only by their
     * accessors.
     */
    private Provider<ApiAdapter> apiAdapterProvider;

    private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

    private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

    private Provider<Interceptor> locationInterceptorProvider;

    /**
     * Neither OkHttpClient provider is passed to an injector. Callers reach them only through
     * apiClient() and websocketClient().
     */
    private Provider<OkHttpClient> apiClientProvider;

    private Provider<OkHttpClient> websocketClientProvider;

    /**
     * The seventeenth argument to AppModule.create.
     */
    private Provider<ApiDao> apiDaoProvider;

    /**
     * The component never builds the BriteDatabase from this helper. The two database bindings
     * come from separate module methods, so any link between them lives in the module.
     */
    private Provider<SQLiteOpenHelper> databaseHelperProvider;

    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

    /**
     * Feeds only isFeatureEnabled(). Neither injector receives it.
     */
    private Provider<Boolean> featureEnabledProvider;

    /**
     * This field and every Preference provider after it, through fourthFlagProvider, feed only
     * their accessors. None of them is passed to either injector.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstFlagProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> secondFlagProvider;

    /**
     * Read only by defaultCount(), which returns it still boxed.
     */
    private Provider<Integer> defaultCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> thirdFlagProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> firstCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> secondCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> firstTimestampProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> thirdCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> secondTimestampProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fourthCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fifthCountProvider;

    private Provider<Integer> firstIntegerProvider;

    private Provider<Integer> secondIntegerProvider;

    /**
     * This and the other String providers feed only their accessors, and none is null-checked.
     */
    private Provider<String> firstStringProvider;

    private Provider<String> secondStringProvider;

    private Provider<String> thirdStringProvider;

    private Provider<String> fourthStringProvider;

    private Provider<String> fifthStringProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> fourthFlagProvider;

    /**
     * BillingSource is the nested type imported from BillingApi. The provider feeds only
     * billingSource().
     */
    private Provider<BillingSource> billingSourceProvider;

    /**
     * Feeds only gender(). It is null-checked, so that accessor never returns null.
     */
    private Provider<User.Gender> genderProvider;

    private Provider<String> sixthStringProvider;

    /**
     * Read only by firstLong(), which unboxes it.
     */
    private Provider<Long> firstLongProvider;

    private Provider<String> seventhStringProvider;

    private Provider<Long> secondLongProvider;

    /**
     * Feeds only connectivityManager(). Unlike accountManagerProvider, it is not passed to
     * AppModule.create.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * The twenty-first argument to AppModule.create, right after the Picasso provider held in bus.
     */
    private Provider<AccountManager> accountManagerProvider;

    /**
     * The twenty-seventh argument to AppModule.create.
     */
    private Provider<Scheduler> schedulerProvider;

    /**
     * The twenty-ninth argument to AppModule.create. Because its factory is unchecked, the
     * injector can receive null through it.
     */
    private Provider<Account> accountProvider;

    /**
     * Feeds only accountObservable(). Neither injector receives it.
     */
    private Provider<Observable<Account>> accountObservableProvider;

    /**
     * The thirty-fourth and last argument to AppModule.create.
     */
    private Provider<Observable<User>> userObservableProvider;

    /**
     * Built from three providers: notificationStreamProvider, loginStateSubject and
     * sessionEventsProvider. It is read only by the factory in notificationDaemonProvider.
     */
    private MembersInjector<NotificationDaemon> notificationDaemonInjector;

    /**
     * The thirty-second argument to AppModule.create. No accessor in this class returns a
     * NotificationDaemon, so this provider is reached only through the MmApplication injector.
     */
    private Provider<NotificationDaemon> notificationDaemonProvider;

    /**
     * Used only by inject(MmApplication). It holds the providers it was created with, so
     * reassigning a provider field after initialize() would not reach it.
     */
    private MembersInjector<MmApplication> mmApplicationInjector;

    /**
     * Only Builder.build() calls this, and it has already rejected a missing module. The assert
     * runs only when assertions are enabled, so it is not a null check to rely on.
     */
    private DaggerAppComponentContract(Builder builder) {
        assert builder != null;
        // Once this returns, every provider and injector field is non-null. The component keeps no
        // reference to the builder; only the factories keep the module they copied from it.
        initialize(builder);
    }

    /**
     * Each call returns a new builder with no module. Calling build() on it before module() throws
     * IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The leaf factories come first, then the daemon injector, then the daemon
     * provider, then the application injector. Each create() call receives the current value of
     * the fields it is passed, so moving a create() above the assignment of a field it uses would
     * hand it a null provider.
     */
    private void initialize(final Builder builder) {

        // Every factory in this method works the same way. get() calls provide(), and provide()
        // calls the module again on each request. This component caches nothing, so any
        // single-instance behaviour has to come from the module itself.
        this.cacheProvider = new Factory<com.d.a.a_2>() {
            // The module is read from the builder once, when this factory is built. A later call
            // to Builder.module() on the same builder does not change an existing component.
            private final ApplicationComponent module = builder.module;

            // Provider consumers such as the two injectors can only call get(). get() forwards to
            // provide(), so the null check in provide() covers every path into this factory.
            @Override
            public com.d.a.a_2 get() {
                // If module.analyticsTracker() throws, the exception passes through here and out
                // of the accessor or injector unchanged. No layer in this class catches or
                // retries.
                return provide();
            }
            // checkNotNull turns a null from the module into a NullPointerException with this
            // message when the binding is requested, not later where it is used. This factory
            // backs analyticsTracker(); the field name does not follow the module method, so go by
            // the module call.
            public com.d.a.a_2 provide() {
                return Preconditions.checkNotNull(
                        module.analyticsTracker(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This field holds the AccountStore from networkStatus() and is exposed through
        // networkStatus(), whatever the field is called.
        this.analyticsProvider = new Factory<AccountStore>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AccountStore get() {
                return provide();
            }
            public AccountStore provide() {
                return Preconditions.checkNotNull(
                        module.networkStatus(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This field holds the AppConfig from dataCache() and is exposed through dataCache().
        this.appStateProvider = new Factory<AppConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppConfig get() {
                return provide();
            }
            public AppConfig provide() {
                return Preconditions.checkNotNull(
                        module.dataCache(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Application is null-checked like most bindings, so application() throws
        // NullPointerException rather than returning null when the module has none.
        this.applicationProvider = new Factory<Application>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Application get() {
                return provide();
            }
            public Application provide() {
                return Preconditions.checkNotNull(
                        module.application(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This field holds the binding from picassoClient() and is exposed through
        // picassoClient(). It is also passed to AppModule.create under the name bus.
        this.bus = new Factory<com.squareup.picasso.Picasso>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.squareup.picasso.Picasso get() {
                return provide();
            }
            public com.squareup.picasso.Picasso provide() {
                return Preconditions.checkNotNull(
                        module.picassoClient(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This field holds the EventBus from preferences() and is exposed through preferences().
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public EventBus get() {
                return provide();
            }
            public EventBus provide() {
                return Preconditions.checkNotNull(
                        module.preferences(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Gson reaches MmApplication through the injector and callers through gson(). Each path
        // calls module.gson() separately.
        this.gsonProvider = new Factory<com.google.gson.Gson>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.gson.Gson get() {
                return provide();
            }
            public com.google.gson.Gson provide() {
                return Preconditions.checkNotNull(
                        module.gson(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.twitterProvider = new Factory<com.twitter.sdk.android.a_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return provide();
            }
            public com.twitter.sdk.android.a_2 provide() {
                return Preconditions.checkNotNull(
                        module.twitterSession(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // A null install id fails here with NullPointerException, so installId() never returns
        // null. That differs from the unchecked String bindings further down, which can.
        this.installIdProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return Preconditions.checkNotNull(
                        module.installId(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The null check guarantees a non-null Boolean, so the unboxing in isDebugBuild() cannot
        // throw for a null.
        this.isDebugBuildProvider = new Factory<Boolean>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Boolean get() {
                return provide();
            }
            public Boolean provide() {
                return Preconditions.checkNotNull(
                        module.isDebugBuild(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.refWatcherProvider = new Factory<RefWatcher>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public RefWatcher get() {
                return provide();
            }
            public RefWatcher provide() {
                return Preconditions.checkNotNull(
                        module.refWatcher(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The binding is typed as a BehaviorSubject rather than an Observable, so every consumer
        // holds an object it can both subscribe to and push values into.
        this.loginStateSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public BehaviorSubject<Boolean> get() {
                return provide();
            }
            public BehaviorSubject<Boolean> provide() {
                return Preconditions.checkNotNull(
                        module.loginStateSubject(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This field holds the CrashReportConfig from eventBus() and is exposed through
        // eventBus().
        this.crashReportConfigProvider = new Factory<CrashReportConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public CrashReportConfig get() {
                return provide();
            }
            public CrashReportConfig provide() {
                return Preconditions.checkNotNull(
                        module.eventBus(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.tagManagerProvider = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                return provide();
            }
            // This method has no null check, unlike most of the others. A null from the module is
            // passed straight through to tagManager() and to the MmApplication injector, so both
            // must accept null.
            public com.google.android.gms.tagmanager.a_2 provide() {
                return module.tagManager();

            }
        };


        // This component does not derive the Preference bindings below from this
        // RxSharedPreferences. Each Preference comes straight from its own module method.
        this.appPreferencesProvider = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
                return Preconditions.checkNotNull(
                        module.appPreferences(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The binding type is Analytics.AnalyticsConfig even though the module method is
        // componentBuilder(). The component only passes the value along and never builds anything
        // with it.
        this.componentBuilderProvider = new Factory<Analytics.AnalyticsConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Analytics.AnalyticsConfig get() {
                return provide();
            }
            public Analytics.AnalyticsConfig provide() {
                return Preconditions.checkNotNull(
                        module.componentBuilder(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.tagManagerContainerProvider = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return provide();
            }
            public com.google.android.gms.tagmanager.c_2 provide() {
                return Preconditions.checkNotNull(
                        module.tagManagerContainer(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.appEventsLoggerProvider = new Factory<AppEventsLogger>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppEventsLogger get() {
                return provide();
            }
            public AppEventsLogger provide() {
                return Preconditions.checkNotNull(
                        module.appEventsLogger(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.contentResolverProvider = new Factory<ContentResolver>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ContentResolver get() {
                return provide();
            }
            public ContentResolver provide() {
                return Preconditions.checkNotNull(
                        module.contentResolver(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // If module.userService() returns a new object on each call, then userService() and the
        // MmApplication injector end up with different UserService instances.
        this.userServiceProvider = new Factory<UserService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public UserService get() {
                return provide();
            }
            public UserService provide() {
                return Preconditions.checkNotNull(
                        module.userService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.appServiceApiProvider = new Factory<AppServiceApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppServiceApi get() {
                return provide();
            }
            public AppServiceApi provide() {
                return Preconditions.checkNotNull(
                        module.appServiceApi(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The field is named accountServiceProvider and calls module.accountService(), but the
        // type it yields is ApiService, which is also what accountService() returns.
        this.accountServiceProvider = new Factory<ApiService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiService get() {
                return provide();
            }
            public ApiService provide() {
                return Preconditions.checkNotNull(
                        module.accountService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.settingsServiceProvider = new Factory<SettingsService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SettingsService get() {
                return provide();
            }
            public SettingsService provide() {
                return Preconditions.checkNotNull(
                        module.settingsService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.messageApiProvider = new Factory<MessageApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public MessageApi get() {
                return provide();
            }
            public MessageApi provide() {
                return Preconditions.checkNotNull(
                        module.messageApi(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.locationSourceProvider = new Factory<LocationSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public LocationSource get() {
                return provide();
            }
            public LocationSource provide() {
                return Preconditions.checkNotNull(
                        module.locationSource(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.photoServiceProvider = new Factory<PhotoService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoService get() {
                return provide();
            }
            public PhotoService provide() {
                return Preconditions.checkNotNull(
                        module.photoService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.purchaseServiceProvider = new Factory<PurchaseService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PurchaseService get() {
                return provide();
            }
            public PurchaseService provide() {
                return Preconditions.checkNotNull(
                        module.purchaseService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.productServiceProvider = new Factory<ProductService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ProductService get() {
                return provide();
            }
            public ProductService provide() {
                return Preconditions.checkNotNull(
                        module.productService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.releasableSourceProvider = new Factory<ReleasableSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ReleasableSource get() {
                return provide();
            }
            public ReleasableSource provide() {
                return Preconditions.checkNotNull(
                        module.releasableSource(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.contactApiProvider = new Factory<ContactApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ContactApi get() {
                return provide();
            }
            public ContactApi provide() {
                return Preconditions.checkNotNull(
                        module.contactApi(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This factory is read from three places: sessionEvents(), the daemon injector and the
        // application injector. All three reach the module through this one object.
        this.sessionEventsProvider = new Factory<SessionProvider>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SessionProvider get() {
                return provide();
            }
            public SessionProvider provide() {
                return Preconditions.checkNotNull(
                        module.sessionEvents(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.notificationFeedProvider = new Factory<NotificationFeed>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public NotificationFeed get() {
                return provide();
            }
            public NotificationFeed provide() {
                return Preconditions.checkNotNull(
                        module.notificationFeed(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // A ConnectableObservable starts emitting only once connect() is called on it. Since each
        // get() asks the module again, code that connects one instance and subscribes to another
        // obtained separately sees nothing unless the module returns the same object.
        this.notificationStreamProvider = new Factory<ConnectableObservable<Notification>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ConnectableObservable<Notification> get() {
                return provide();
            }
            public ConnectableObservable<Notification> provide() {
                return Preconditions.checkNotNull(
                        module.notificationStream(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Checked for null but used by nothing in this class beyond facebookPhotoService().
        this.facebookPhotoServiceProvider = new Factory<FacebookPhotoService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public FacebookPhotoService get() {
                return provide();
            }
            public FacebookPhotoService provide() {
                return Preconditions.checkNotNull(
                        module.facebookPhotoService(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.photoSourceProvider = new Factory<PhotoSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoSource get() {
                return provide();
            }
            public PhotoSource provide() {
                return Preconditions.checkNotNull(
                        module.photoSource(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Three bindings share the Interceptor type, here and in the two further below. Only the
        // module method each one calls tells them apart, so swapping two of them still compiles.
        this.i18nInterceptorProvider = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }
            public Interceptor provide() {
                return Preconditions.checkNotNull(
                        module.i18nInterceptor(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The auth interceptor has the same Interceptor type as i18nInterceptorProvider and
        // locationInterceptorProvider. Only the module call on the return line below distinguishes
        // them.
        this.authInterceptorProvider = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }
            public Interceptor provide() {
                return Preconditions.checkNotNull(
                        module.authInterceptor(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // CacheDao is passed into MmApplication, while the DAOs that follow are not. Adding one of
        // them to the injector would mean changing AppModule.create's positional parameters.
        this.cacheDaoProvider = new Factory<CacheDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public CacheDao get() {
                return provide();
            }
            public CacheDao provide() {
                return Preconditions.checkNotNull(
                        module.cacheDao(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.appMetaDaoProvider = new Factory<AppMetaDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppMetaDao get() {
                return provide();
            }
            public AppMetaDao provide() {
                return Preconditions.checkNotNull(
                        module.appMetaDao(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.photoDaoProvider = new Factory<PhotoDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoDao get() {
                return provide();
            }
            public PhotoDao provide() {
                return Preconditions.checkNotNull(
                        module.photoDao(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.settingsDaoProvider = new Factory<SettingsDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SettingsDao get() {
                return provide();
            }
            public SettingsDao provide() {
                return Preconditions.checkNotNull(
                        module.settingsDao(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.apiAdapterProvider = new Factory<ApiAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiAdapter get() {
                return provide();
            }
            public ApiAdapter provide() {
                return Preconditions.checkNotNull(
                        module.apiAdapter(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.analyticsRestAdapterProvider = new Factory<AnalyticsRestAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AnalyticsRestAdapter get() {
                return provide();
            }
            public AnalyticsRestAdapter provide() {
                return Preconditions.checkNotNull(
                        module.analyticsRestAdapter(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.instagramRestAdapterProvider = new Factory<InstagramRestAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public InstagramRestAdapter get() {
                return provide();
            }
            public InstagramRestAdapter provide() {
                return Preconditions.checkNotNull(
                        module.instagramRestAdapter(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.locationInterceptorProvider = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }
            public Interceptor provide() {
                return Preconditions.checkNotNull(
                        module.locationInterceptor(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Both OkHttpClient bindings have the same type and differ only in the module method they
        // call. The API client and the websocket client must not be swapped.
        this.apiClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public OkHttpClient get() {
                return provide();
            }
            public OkHttpClient provide() {
                return Preconditions.checkNotNull(
                        module.apiClient(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.websocketClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public OkHttpClient get() {
                return provide();
            }
            public OkHttpClient provide() {
                return Preconditions.checkNotNull(
                        module.websocketClient(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.apiDaoProvider = new Factory<ApiDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiDao get() {
                return provide();
            }
            public ApiDao provide() {
                return Preconditions.checkNotNull(
                        module.apiDao(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The SQLiteOpenHelper is exposed separately from the BriteDatabase below. Calling
        // databaseHelper() does not involve briteDatabaseProvider at all.
        this.databaseHelperProvider = new Factory<SQLiteOpenHelper>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SQLiteOpenHelper get() {
                return provide();
            }
            public SQLiteOpenHelper provide() {
                return Preconditions.checkNotNull(
                        module.databaseHelper(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Each briteDatabase() call runs module.briteDatabase(). Whether two callers share one
        // database wrapper is up to the module.
        this.briteDatabaseProvider = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return provide();
            }
            public com.squareup.sqlbrite.BriteDatabase provide() {
                return Preconditions.checkNotNull(
                        module.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.featureEnabledProvider = new Factory<Boolean>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Boolean get() {
                return provide();
            }
            // The null check guarantees a non-null Boolean, so the unboxing in isFeatureEnabled()
            // cannot throw for a null.
            public Boolean provide() {
                return Preconditions.checkNotNull(
                        module.isFeatureEnabled(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This returns the Preference wrapper itself, not its value, so callers read and write
        // through it. The null check applies only to the wrapper, never to the Boolean it stores.
        this.firstFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return Preconditions.checkNotNull(
                        module.firstFlag(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.secondFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return Preconditions.checkNotNull(
                        module.secondFlag(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The Integer bindings defaultCount, firstInteger and secondInteger are null-checked but
        // stay boxed when exposed.
        this.defaultCountProvider = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }
            public Integer provide() {
                return Preconditions.checkNotNull(
                        module.defaultCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.thirdFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return Preconditions.checkNotNull(
                        module.thirdFlag(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // As with the flags, only the Preference<Integer> wrapper is null-checked. The stored
        // integer is never read in this class.
        this.firstCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return Preconditions.checkNotNull(
                        module.firstCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.secondCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return Preconditions.checkNotNull(
                        module.secondCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // A Preference<Long>. Its value stays boxed inside the wrapper, and unlike firstLong()
        // nothing here unboxes it.
        this.firstTimestampProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return Preconditions.checkNotNull(
                        module.firstTimestamp(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.thirdCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return Preconditions.checkNotNull(
                        module.thirdCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.secondTimestampProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return Preconditions.checkNotNull(
                        module.secondTimestamp(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.fourthCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return Preconditions.checkNotNull(
                        module.fourthCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.fifthCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return Preconditions.checkNotNull(
                        module.fifthCount(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.firstIntegerProvider = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }
            public Integer provide() {
                return Preconditions.checkNotNull(
                        module.firstInteger(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.secondIntegerProvider = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }
            public Integer provide() {
                return Preconditions.checkNotNull(
                        module.secondInteger(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.firstStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                // firstString() through fifthString(), sixthString() and seventhString() have no
                // null check. Each may return null, and callers must handle that.
                return module.firstString();

            }
        };


        this.secondStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.secondString();

            }
        };


        this.thirdStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.thirdString();

            }
        };


        this.fourthStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.fourthString();

            }
        };


        this.fifthStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.fifthString();

            }
        };


        this.fourthFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }
            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return Preconditions.checkNotNull(
                        module.fourthFlag(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Checked for null, so billingSource() throws NullPointerException rather than returning
        // null.
        this.billingSourceProvider = new Factory<BillingSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public BillingSource get() {
                return provide();
            }
            public BillingSource provide() {
                return Preconditions.checkNotNull(
                        module.billingSource(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Null-checked, so gender() always yields a User.Gender. Which value comes back is decided
        // by the module.
        this.genderProvider = new Factory<User.Gender>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public User.Gender get() {
                return provide();
            }
            public User.Gender provide() {
                return Preconditions.checkNotNull(
                        module.gender(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.sixthStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.sixthString();

            }
        };


        this.firstLongProvider = new Factory<Long>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Long get() {
                return provide();
            }
            public Long provide() {
                // The null check guarantees a non-null Long for the unboxing in firstLong().
                // secondLong() follows the same rule.
                return Preconditions.checkNotNull(
                        module.firstLong(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.seventhStringProvider = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return provide();
            }
            public String provide() {
                return module.seventhString();

            }
        };


        this.secondLongProvider = new Factory<Long>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Long get() {
                return provide();
            }
            public Long provide() {
                return Preconditions.checkNotNull(
                        module.secondLong(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.connectivityManagerProvider = new Factory<ConnectivityManager>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ConnectivityManager get() {
                return provide();
            }
            public ConnectivityManager provide() {
                // This method has no null check, so connectivityManager() may return null.
                return module.connectivityManager();

            }
        };


        // Checked for null, unlike accountProvider below. MmApplication can therefore receive a
        // non-null AccountManager together with a null Account.
        this.accountManagerProvider = new Factory<AccountManager>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AccountManager get() {
                return provide();
            }
            public AccountManager provide() {
                return Preconditions.checkNotNull(
                        module.accountManager(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // The Scheduler is passed to AppModule.create. Each request asks module.scheduler() again.
        this.schedulerProvider = new Factory<Scheduler>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Scheduler get() {
                return provide();
            }
            public Scheduler provide() {
                return Preconditions.checkNotNull(
                        module.scheduler(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        this.accountProvider = new Factory<Account>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Account get() {
                return provide();
            }
            public Account provide() {
                // This method has no null check. account() may return null, and since
                // accountProvider is passed to AppModule.create, the account injected into
                // MmApplication may be null too.
                return module.account();

            }
        };


        // Unlike account(), this binding is null-checked. A caller always gets an Observable
        // object, though what it emits is up to the module.
        this.accountObservableProvider = new Factory<Observable<Account>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Observable<Account> get() {
                return provide();
            }
            public Observable<Account> provide() {
                return Preconditions.checkNotNull(
                        module.accountObservable(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // Null-checked and passed as the final argument to AppModule.create.
        this.userObservableProvider = new Factory<Observable<User>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Observable<User> get() {
                return provide();
            }
            public Observable<User> provide() {
                return Preconditions.checkNotNull(
                        module.userObservable(),
                        "Cannot return null from a non-@Nullable component method");

            }
        };


        // This must come after notificationStreamProvider, loginStateSubject and
        // sessionEventsProvider are assigned. Otherwise the injector holds null providers and
        // fails when it injects a daemon.
        this.notificationDaemonInjector = NotificationDaemonInjector.create(
                notificationStreamProvider,
                loginStateSubject, sessionEventsProvider);

        // This depends on notificationDaemonInjector, so it must follow that assignment.
        this.notificationDaemonProvider =
                NotificationDaemonFactory.create(notificationDaemonInjector);

        // This must stay last, because it takes notificationDaemonProvider and 33 other providers.
        // The arguments are positional and must match AppModule.create's parameter order.
        // tagManagerProvider and accountProvider are among them and can yield null.
        this.mmApplicationInjector = AppModule.create(
                appStateProvider, analyticsProvider, gsonProvider, messageApiProvider,
                locationSourceProvider,
                cacheProvider, purchaseServiceProvider, productServiceProvider,
                userServiceProvider, notificationFeedProvider,
                appServiceApiProvider, photoServiceProvider, releasableSourceProvider,
                accountServiceProvider,
                contactApiProvider, eventBusProvider, apiDaoProvider, cacheDaoProvider,
                twitterProvider,
                bus, accountManagerProvider, refWatcherProvider, loginStateSubject,
                notificationStreamProvider,
                tagManagerProvider, isDebugBuildProvider, schedulerProvider,
                crashReportConfigProvider,
                accountProvider, tagManagerContainerProvider, appEventsLoggerProvider,
                notificationDaemonProvider, sessionEventsProvider, userObservableProvider);
    }

    /**
     * Each exposed method calls its factory, and so the module, on every call. Two calls can
     * return different objects unless the module returns the same one.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        // Every accessor below follows the same pattern: one get() on one field, with no null
        // handling of its own. Whether it can return null depends only on whether that field's
        // factory checks.
        return cacheProvider.get();
    }

    @Override
    public AccountStore networkStatus() {
        return analyticsProvider.get();
    }

    @Override
    public AppConfig dataCache() {
        return appStateProvider.get();
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return bus.get();
    }

    @Override
    public EventBus preferences() {
        // Returns the EventBus binding that MmApplication also gets through the sixteenth
        // AppModule.create argument. The two are the same object only if module.preferences()
        // returns one instance.
        return eventBusProvider.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return twitterProvider.get();
    }

    @Override
    public String installId() {
        return installIdProvider.get();
    }

    /**
     * The unboxing is safe because the provider's null check already rejects null.
     */
    @Override
    public boolean isDebugBuild() {
        return isDebugBuildProvider.get().booleanValue();
    }

    @Override
    public RefWatcher refWatcher() {
        return refWatcherProvider.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // If the module builds a new subject on each call, calling this twice gives two unrelated
        // subjects, and a value pushed into one never reaches observers of the other.
        return loginStateSubject.get();
    }

    @Override
    public CrashReportConfig eventBus() {
        return crashReportConfigProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return tagManagerProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public Analytics.AnalyticsConfig componentBuilder() {
        return componentBuilderProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        return tagManagerContainerProvider.get();
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        return appEventsLoggerProvider.get();
    }

    @Override
    public ContentResolver contentResolver() {
        return contentResolverProvider.get();
    }

    @Override
    public UserService userService() {
        return userServiceProvider.get();
    }

    @Override
    public AppServiceApi appServiceApi() {
        return appServiceApiProvider.get();
    }

    @Override
    public ApiService accountService() {
        return accountServiceProvider.get();
    }

    @Override
    public SettingsService settingsService() {
        return settingsServiceProvider.get();
    }

    @Override
    public MessageApi messageApi() {
        return messageApiProvider.get();
    }

    @Override
    public LocationSource locationSource() {
        return locationSourceProvider.get();
    }

    @Override
    public PhotoService photoService() {
        return photoServiceProvider.get();
    }

    @Override
    public PurchaseService purchaseService() {
        return purchaseServiceProvider.get();
    }

    @Override
    public ProductService productService() {
        return productServiceProvider.get();
    }

    @Override
    public ReleasableSource releasableSource() {
        return releasableSourceProvider.get();
    }

    @Override
    public ContactApi contactApi() {
        return contactApiProvider.get();
    }

    @Override
    public SessionProvider sessionEvents() {
        return sessionEventsProvider.get();
    }

    @Override
    public NotificationFeed notificationFeed() {
        return notificationFeedProvider.get();
    }

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Each call may return a different ConnectableObservable, so a caller that needs to
        // connect and subscribe to the same stream should fetch it once and keep the reference.
        return notificationStreamProvider.get();
    }

    @Override
    public FacebookPhotoService facebookPhotoService() {
        return facebookPhotoServiceProvider.get();
    }

    @Override
    public PhotoSource photoSource() {
        return photoSourceProvider.get();
    }

    @Override
    public Interceptor i18nInterceptor() {
        // The three Interceptor accessors differ only in which field they read. Swapping two of
        // these fields would compile and silently return the wrong interceptor.
        return i18nInterceptorProvider.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return authInterceptorProvider.get();
    }

    @Override
    public CacheDao cacheDao() {
        return cacheDaoProvider.get();
    }

    @Override
    public AppMetaDao appMetaDao() {
        return appMetaDaoProvider.get();
    }

    @Override
    public PhotoDao photoDao() {
        return photoDaoProvider.get();
    }

    @Override
    public SettingsDao settingsDao() {
        return settingsDaoProvider.get();
    }

    @Override
    public ApiAdapter apiAdapter() {
        return apiAdapterProvider.get();
    }

    @Override
    public AnalyticsRestAdapter analyticsRestAdapter() {
        return analyticsRestAdapterProvider.get();
    }

    @Override
    public InstagramRestAdapter instagramRestAdapter() {
        return instagramRestAdapterProvider.get();
    }

    @Override
    public Interceptor locationInterceptor() {
        return locationInterceptorProvider.get();
    }

    @Override
    public OkHttpClient apiClient() {
        // Returns the binding from module.apiClient(). websocketClient() below reads a different
        // factory, even though both return OkHttpClient.
        return apiClientProvider.get();
    }

    @Override
    public OkHttpClient websocketClient() {
        return websocketClientProvider.get();
    }

    @Override
    public ApiDao apiDao() {
        return apiDaoProvider.get();
    }

    @Override
    public SQLiteOpenHelper databaseHelper() {
        return databaseHelperProvider.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        return briteDatabaseProvider.get();
    }

    /**
     * The unboxing is safe because featureEnabledProvider null-checks its value.
     */
    @Override
    public boolean isFeatureEnabled() {
        return featureEnabledProvider.get().booleanValue();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> firstFlag() {
        return firstFlagProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> secondFlag() {
        return secondFlagProvider.get();
    }

    @Override
    public Integer defaultCount() {
        // The result is a non-null boxed Integer, so callers should compare values with equals
        // rather than ==. Two results both holding 1000 can be different objects, while values
        // from -128 to 127 come from Integer's cache.
        return defaultCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> thirdFlag() {
        return thirdFlagProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> firstCount() {
        return firstCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> secondCount() {
        return secondCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> firstTimestamp() {
        return firstTimestampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> thirdCount() {
        return thirdCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> secondTimestamp() {
        return secondTimestampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> fourthCount() {
        return fourthCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> fifthCount() {
        return fifthCountProvider.get();
    }

    @Override
    public Integer firstInteger() {
        // The same boxed-comparison rule as defaultCount() applies here and to secondInteger().
        return firstIntegerProvider.get();
    }

    @Override
    public Integer secondInteger() {
        return secondIntegerProvider.get();
    }

    @Override
    public String firstString() {
        return firstStringProvider.get();
    }

    @Override
    public String secondString() {
        return secondStringProvider.get();
    }

    @Override
    public String thirdString() {
        return thirdStringProvider.get();
    }

    @Override
    public String fourthString() {
        return fourthStringProvider.get();
    }

    @Override
    public String fifthString() {
        return fifthStringProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> fourthFlag() {
        return fourthFlagProvider.get();
    }

    @Override
    public BillingSource billingSource() {
        return billingSourceProvider.get();
    }

    @Override
    public User.Gender gender() {
        return genderProvider.get();
    }

    @Override
    public String sixthString() {
        return sixthStringProvider.get();
    }

    /**
     * The unboxing is safe because firstLongProvider null-checks its value.
     */
    @Override
    public long firstLong() {
        return firstLongProvider.get().longValue();
    }

    @Override
    public String seventhString() {
        return seventhStringProvider.get();
    }

    /**
     * The unboxing is safe because secondLongProvider null-checks its value.
     */
    @Override
    public long secondLong() {
        return secondLongProvider.get().longValue();
    }

    @Override
    public ConnectivityManager connectivityManager() {
        return connectivityManagerProvider.get();
    }

    @Override
    public AccountManager accountManager() {
        return accountManagerProvider.get();
    }

    @Override
    public Scheduler scheduler() {
        return schedulerProvider.get();
    }

    @Override
    public Account account() {
        return accountProvider.get();
    }

    @Override
    public Observable<Account> accountObservable() {
        return accountObservableProvider.get();
    }

    @Override
    public Observable<User> userObservable() {
        return userObservableProvider.get();
    }

    /**
     * This fills MmApplication's members from the providers passed to AppModule.create. Each value
     * is fetched from the module at the moment of injection, so calling inject again can assign
     * different instances.
     */
    @Override
    public void inject(MmApplication application) {
        // This relies on every provider having been assigned, which holds because initialize()
        // finishes inside the constructor before build() returns the component. A null from any
        // null-checked binding the injector requests makes this call throw NullPointerException.
        mmApplicationInjector.injectMembers(application);
    }

    /**
     * A builder can be built more than once. Each build() makes a new component with its own
     * factories, and all of them share the same module object.
     */
    public static final class Builder {
        /**
         * Stays null until module() is called. build() checks it, and the factories copy it while
         * initialize() runs.
         */
        private ApplicationComponent module;

        /**
         * The constructor is private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Declared to return the interface, so callers depend on AppGraph.AppComponentContract
         * rather than this class and its fields.
         */
        public AppGraph.AppComponentContract build() {
            // A missing module fails here with IllegalStateException, before any factory is
            // created, rather than later as a null module inside a factory.
            if (module == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself rather than the module. All factories read builder.module
            // during this one constructor call, so they all capture the same module.
            return new DaggerAppComponentContract(this);
        }

        public Builder module(ApplicationComponent module) {
            // Passing null fails at once with NullPointerException. A second call replaces the
            // module for components built afterwards.
            this.module = Preconditions.checkNotNull(module);
            // Returning the builder lets builder().module(m).build() be written as one chain.
            return this;
        }
    }
}
