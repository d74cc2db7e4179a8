/*
 * Hands out the objects that AppModule provides through the ResetPasswordSubcomponent interface,
 * and fills the fields of an MmApplication. A caller gets a Builder from builder(), must pass a
 * non-null module to module(...), and then calls build(), which runs the constructor and then
 * initialize. initialize wraps each module method in its own Provider field. It then builds the
 * NotificationDaemon members injector and daemon provider from three of those fields. Last, it
 * builds the MmApplication injector from thirty-four providers, the daemon provider among them.
 * The one AppModule instance held by the builder is the only state all the providers have in
 * common.
 */
package com.lansadex.android.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;

import com.facebook.appevents.AppEventsLogger;
import com.lansadex.android.AppConfig;
import com.lansadex.android.MmApplication;
import com.lansadex.android.MmApplicationInjector;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.CrashReportConfig;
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
import com.lansadex.android.bus.EventBus;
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
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Component that re-exposes the bindings of {@link AppModule} and injects {@link MmApplication}.
 */
public final class DaggerResetPasswordSubcomponent implements ResetPasswordComponent.ResetPasswordSubcomponent {

    /**
     * Each binding sits in a Provider field that initialize assigns once and nothing reassigns. A
     * field's name is not a reliable guide to its contents, so go by the generic type and the
     * module method its factory calls. This one calls provideRouter and backs router().
     */
    private Provider<com.d.a.a_2> bus;
    /**
     * Holds the AccountStore from provideAccountStore. It backs accountStore() and is the second
     * argument to MmApplicationInjector.create, right after appConfig.
     */
    private Provider<AccountStore> appComponentA;
    /**
     * Holds the AppConfig from provideAppConfig. It backs appConfig() and is the first argument to
     * the application injector.
     */
    private Provider<AppConfig> appConfig;
    /**
     * Holds the Application from provideApplication. Only application() reads it. Neither injector
     * receives this provider, so MmApplication is not injected with it.
     */
    private Provider<Application> application;
    /**
     * Holds the Picasso from providePicasso. It backs picasso() and is the twentieth argument to
     * the application injector, between twitterCore and accountManager.
     */
    private Provider<com.squareup.picasso.Picasso> picasso;
    /**
     * This field holds the EventBus from provideEventBus. It backs eventBus() and is passed to the
     * application injector.
     */
    private Provider<EventBus> preferences;
    /**
     * Holds the Gson from provideGson. It backs gson() and is the third argument to the
     * application injector.
     */
    private Provider<com.google.gson.Gson> gson;
    /**
     * Filled by provideTwitterCore. It backs twitterCore() and is the nineteenth argument to the
     * application injector, directly after userDao.
     */
    private Provider<com.twitter.sdk.android.a_2> twitterCore;
    /**
     * Holds the String from provideApiKey. Only apiKey() reads it, and it is not passed to either
     * injector.
     */
    private Provider<String> apiKey;
    /**
     * Holds the Boolean from provideDebugEnabled. It backs isDebugEnabled() and is the
     * twenty-sixth argument to the application injector. debugFlag is a separate Boolean provider
     * with its own module method, and nothing here links the two values.
     */
    private Provider<Boolean> debugEnabled;
    /**
     * Holds the RefWatcher from provideRefWatcher. It backs refWatcher() and is the twenty-second
     * argument to the application injector.
     */
    private Provider<RefWatcher> refWatcher;
    /**
     * This provider appears in three places: loginStatusSubject(), the second argument of the
     * daemon injector and the twenty-third argument of the application injector.
     */
    private Provider<BehaviorSubject<Boolean>> loginStatusSubject;
    /**
     * Despite its name, this holds the CrashReportConfig from provideCrashReportConfig. It backs
     * crashReportConfig() and is the twenty-eighth argument to the application injector.
     */
    private Provider<CrashReportConfig> tracker;
    /**
     * Filled by provideTagManager. It backs tagManager() and is the twenty-fifth argument to the
     * application injector, so the application receives this provider even though its value may be
     * null.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
    /**
     * Holds the RxSharedPreferences from provideFeatureFlags. Only featureFlags() reads it. The
     * Preference providers further down do not draw on it here; each one calls its own module
     * method.
     */
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> featureFlags;
    /**
     * This field holds the Analytics.AnalyticsConfig from provideAnalyticsConfig and backs
     * analyticsConfig().
     */
    private Provider<Analytics.AnalyticsConfig> crashReporter;
    /**
     * Filled by provideContainerHolder. It backs containerHolder() and is the thirtieth argument
     * to the application injector.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> containerHolder;
    /**
     * Holds the AppEventsLogger from provideAppEventsLogger. It backs appEventsLogger() and is the
     * thirty-first argument to the application injector.
     */
    private Provider<AppEventsLogger> appEventsLogger;
    /**
     * Holds the ContentResolver from provideContentResolver. Only contentResolver() reads it, and
     * neither injector receives it.
     */
    private Provider<ContentResolver> contentResolver;
    /**
     * The service fields from here to photoService are paired with types and accessors that differ
     * from their names. For example, cacheService holds ApiService and backs
     * accountService(), and settingsService holds LocationSource and backs locationSource(). Check
     * the factory before renaming or rewiring any of them.
     */
    private Provider<UserService> sessionService;
    /**
     * authService holds the AppServiceApi from provideAppServiceApi. It backs appServiceApi() and
     * is the eleventh argument to the application injector.
     */
    private Provider<AppServiceApi> authService;
    /**
     * Besides backing accountService(), this is the fourteenth argument to the application
     * injector. At that position the application receives an ApiService.
     */
    private Provider<ApiService> cacheService;
    /**
     * syncService holds the SettingsService from provideSettingsService and backs
     * settingsService(). Neither injector receives it.
     */
    private Provider<SettingsService> syncService;
    /**
     * mediaUploadService holds the MessageApi from provideMessageApi. It backs messageApi() and is
     * the fourth argument to the application injector.
     */
    private Provider<MessageApi> mediaUploadService;
    /**
     * This is the fifth argument to the application injector, so at that position the application
     * receives a LocationSource, not a SettingsService.
     */
    private Provider<LocationSource> settingsService;
    /**
     * feedService holds the PhotoService from providePhotoService. It backs photoService() and is
     * the twelfth argument to the application injector.
     */
    private Provider<PhotoService> feedService;
    /**
     * profileService holds the PurchaseService from providePurchaseService. It backs
     * purchaseService() and is the seventh argument to the application injector.
     */
    private Provider<PurchaseService> profileService;
    /**
     * searchService holds the ProductService from provideProductService. It backs productService()
     * and is the eighth argument to the application injector.
     */
    private Provider<ProductService> searchService;
    /**
     * mediaService holds the ReleasableSource from provideReleasableSource. It backs
     * releasableSource() and is the thirteenth argument to the application injector.
     */
    private Provider<ReleasableSource> mediaService;
    /**
     * commentService holds the ContactApi from provideContactApi. It backs contactApi() and is the
     * fifteenth argument to the application injector.
     */
    private Provider<ContactApi> commentService;
    /**
     * likeService holds the SessionProvider from provideSessionProvider. It backs
     * sessionProvider(). It is the third argument to the daemon injector and the thirty-third
     * argument to the application injector, so changing it affects both.
     */
    private Provider<SessionProvider> likeService;
    /**
     * followService holds the NotificationFeed from provideNotificationFeed. It backs
     * notificationFeed() and is the tenth argument to the application injector. It is a separate
     * binding from notificationStream, which calls provideNotificationStream.
     */
    private Provider<NotificationFeed> followService;
    /**
     * No factory here caches. Callers share one ConnectableObservable, and so one connection, only
     * if provideNotificationStream returns the same object on every call. Both the daemon injector
     * and the application injector read this provider.
     */
    private Provider<ConnectableObservable<Notification>> notificationStream;
    /**
     * friendService holds the FacebookPhotoService from provideFacebookPhotoService. Only
     * facebookPhotoService() reads it.
     */
    private Provider<FacebookPhotoService> friendService;
    /**
     * Despite the name, this holds the PhotoSource from providePhotoSource and backs
     * photoSource(). The PhotoService type is in feedService. Neither injector receives this
     * field.
     */
    private Provider<PhotoSource> photoService;
    /**
     * Three Interceptor providers share this type: auth, logging and header. Only the field and
     * the module method tell them apart, so assigning one factory to the wrong field still
     * compiles and hands out the wrong interceptor.
     */
    private Provider<Interceptor> authInterceptor;
    /**
     * Holds the result of provideLoggingInterceptor and backs loggingInterceptor(). None of the
     * three interceptor providers is passed to an injector or to the OkHttpClient factories in
     * this class.
     */
    private Provider<Interceptor> loggingInterceptor;
    /**
     * userDao holds CacheDao and backs cacheDao(), mediaDao holds AppMetaDao, and cacheDao holds
     * PhotoDao and backs photoDao(). The application injector takes userDao, which is the
     * CacheDao.
     */
    private Provider<CacheDao> userDao;
    /**
     * Only appMetaDao() reads this provider, and neither injector receives it.
     */
    private Provider<AppMetaDao> mediaDao;
    /**
     * Only photoDao() reads this field. Unlike userDao, it is not passed to the application
     * injector.
     */
    private Provider<PhotoDao> cacheDao;
    /**
     * Holds the SettingsDao from provideSettingsDao. Only settingsDao() reads it.
     */
    private Provider<SettingsDao> settingsDao;
    /**
     * Holds the ApiAdapter from provideApiAdapter. Only apiAdapter() reads it, and it is a
     * separate binding from the ApiDao in accountDao.
     */
    private Provider<ApiAdapter> apiAdapter;
    /**
     * Holds the AnalyticsRestAdapter from provideAnalyticsRestAdapter. Only analyticsRestAdapter()
     * reads it.
     */
    private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
    /**
     * Holds the InstagramRestAdapter from provideInstagramAdapter. Only instagramAdapter() reads
     * it.
     */
    private Provider<InstagramRestAdapter> instagramAdapter;
    /**
     * The third Interceptor provider is declared apart from the other two, among the DAO and
     * adapter fields. It calls provideHeaderInterceptor and backs headerInterceptor().
     */
    private Provider<Interceptor> headerInterceptor;
    /**
     * Two OkHttpClient providers share this type. okHttpClient calls provideOkHttpClient and
     * imageHttpClient calls provideImageHttpClient, and the compiler would accept them swapped.
     */
    private Provider<OkHttpClient> okHttpClient;
    /**
     * Only imageHttpClient() reads this provider. Neither OkHttpClient provider is passed to an
     * injector.
     */
    private Provider<OkHttpClient> imageHttpClient;
    /**
     * This field holds the ApiDao. It backs apiDao() and is passed to the application injector.
     */
    private Provider<ApiDao> accountDao;
    /**
     * Holds the SQLiteOpenHelper from provideDatabaseHelper. Only databaseHelper() reads it. The
     * BriteDatabase in the next field comes from its own module method, not from this provider.
     */
    private Provider<SQLiteOpenHelper> databaseHelper;
    /**
     * Despite its name, this holds the BriteDatabase from provideImageLoader and backs
     * imageLoader().
     */
    private Provider<com.squareup.sqlbrite.BriteDatabase> imageLoader;
    /**
     * Holds the Boolean from provideDebugFlag and backs isDebugFlag(). It is not passed to either
     * injector, unlike debugEnabled.
     */
    private Provider<Boolean> debugFlag;
    /**
     * The Preference providers differ only in their type argument and field. Which module method each one
     * calls is fixed in initialize, not by the order of declaration here.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> experimentFlagA;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> experimentFlagB;
    /**
     * This is a plain boxed Integer from provideSessionCount, not a Preference, even though it is
     * declared among the Preference fields.
     */
    private Provider<Integer> sessionCount;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> experimentFlagC;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerFlagA;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerFlagB;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longFlagA;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerFlagC;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longFlagB;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerFlagD;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerFlagE;
    /**
     * retryCount and maxCacheSize are plain Integer bindings from provideRetryCount and
     * provideMaxCacheSize. Both factories check for null, and each is read only by its accessor of
     * the same name.
     */
    private Provider<Integer> retryCount;
    private Provider<Integer> maxCacheSize;
    /**
     * stringValueA to stringValueE are five String providers. Each calls its own module method,
     * provideStringValueA to provideStringValueE, and each is read only by its accessor of the
     * same name.
     */
    private Provider<String> stringValueA;
    private Provider<String> stringValueB;
    private Provider<String> stringValueC;
    private Provider<String> stringValueD;
    private Provider<String> stringValueE;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> experimentFlagD;
    /**
     * This field holds the BillingSource from provideSessionStore and backs sessionStore().
     */
    private Provider<BillingSource> sessionStore;
    /**
     * Holds the User.Gender from provideGenderValue. The factory checks it for null. Only
     * genderValue() reads it.
     */
    private Provider<User.Gender> genderValue;
    /**
     * Holds the String from provideTokenValue. Only tokenValue() reads it, and neither injector
     * receives it.
     */
    private Provider<String> tokenValue;
    /**
     * timestampA and timestampB are Long providers from provideTimestampA and provideTimestampB.
     * Their accessors return a primitive long.
     */
    private Provider<Long> timestampA;
    /**
     * Holds the String from provideDeviceId. Only deviceId() reads it.
     */
    private Provider<String> deviceId;
    private Provider<Long> timestampB;
    /**
     * Holds the ConnectivityManager from provideConnectivityManager. Only connectivityManager()
     * reads it.
     */
    private Provider<ConnectivityManager> connectivityManager;
    /**
     * Holds the AccountManager from provideAccountManager. It backs accountManager() and is the
     * twenty-first argument to the application injector.
     */
    private Provider<AccountManager> accountManager;
    /**
     * Holds the Scheduler from provideScheduler. It backs scheduler() and is the twenty-seventh
     * argument to the application injector.
     */
    private Provider<Scheduler> scheduler;
    /**
     * Holds the Account from provideAccount. It backs account() and is the twenty-ninth argument
     * to the application injector.
     */
    private Provider<Account> account;
    /**
     * Holds the Observable of Account from provideAccountStream. Only accountStream() reads it. It
     * is a different module method from the one behind account.
     */
    private Provider<Observable<Account>> accountStream;
    /**
     * Holds the Observable of User from provideUserStream. It backs userStream() and is the last
     * argument to the application injector.
     */
    private Provider<Observable<User>> userStream;
    /**
     * The three injector fields are built at the end of initialize from providers above, so they
     * depend on every earlier assignment being in place.
     */
    private MembersInjector<NotificationDaemon> daemonInjector;
    /**
     * Built from daemonInjector. It is the thirty-second argument to the application injector, and
     * no accessor exposes it, so the application is the only consumer of NotificationDaemon
     * instances here.
     */
    private Provider<NotificationDaemon> daemonProvider;
    /**
     * Only inject(MmApplication) reads this field.
     */
    private MembersInjector<MmApplication> appInjector;

    /**
     * The only caller is Builder.build, which has already refused a builder without a module. The
     * assert runs only when assertions are enabled.
     */
    private DaggerResetPasswordSubcomponent(Builder builder) {
        assert builder != null;
        // initialize assigns every field that the accessors and inject read, and the constructor
        // does nothing else. The component is therefore fully wired as soon as build() returns.
        initialize(builder);
    }

    public static Builder builder() {
        // A new Builder starts without a module, so build() throws until module(...) has been
        // called on it. Each call returns a separate builder.
        return new Builder();
    }

    /**
     * This creates one unscoped factory per binding, and nothing is invoked on the module until a
     * get() call. Every get() calls the module method again, so whether callers share an instance
     * is decided entirely by AppModule. Each factory copies builder.module into its own final
     * field when it is created. A later call to module(...) on the same builder does not affect a
     * component that is already built.
     */
    private void initialize(final Builder builder) {
        this.bus = new Factory<com.d.a.a_2>() {
            private final AppModule module = builder.module;

            @Override
            public com.d.a.a_2 get() {
                // provide() is public, but outside code reaches it only through get(). The field
                // is typed as Provider, and the anonymous class has no name to cast to. Every
                // factory below uses the same pattern, with get() delegating to provide().
                return provide();
            }

            public com.d.a.a_2 provide() {
                // A null from the module becomes a NullPointerException with this message. It is
                // thrown when get() is first called, not when the component is built.
                return checkNotNull(
                        module.provideRouter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appComponentA = new Factory<AccountStore>() {
            private final AppModule module = builder.module;

            @Override
            public AccountStore get() {
                // For example, accountStore() calls appComponentA.get(). That calls provide(),
                // which calls module.provideAccountStore() and passes the result through
                // checkNotNull before it is returned.
                return provide();
            }

            public AccountStore provide() {
                return checkNotNull(
                        module.provideAccountStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appConfig = new Factory<AppConfig>() {
            private final AppModule module = builder.module;

            @Override
            public AppConfig get() {
                return provide();
            }

            public AppConfig provide() {
                return checkNotNull(
                        module.provideAppConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Builder takes no Application of its own. Each call hands out whatever
        // provideApplication returns at that moment.
        this.application = new Factory<Application>() {
            private final AppModule module = builder.module;

            @Override
            public Application get() {
                return provide();
            }

            public Application provide() {
                return checkNotNull(
                        module.provideApplication(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.picasso = new Factory<com.squareup.picasso.Picasso>() {
            private final AppModule module = builder.module;

            @Override
            public com.squareup.picasso.Picasso get() {
                return provide();
            }

            public com.squareup.picasso.Picasso provide() {
                return checkNotNull(
                        module.providePicasso(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.preferences = new Factory<EventBus>() {
            private final AppModule module = builder.module;

            @Override
            public EventBus get() {
                return provide();
            }

            public EventBus provide() {
                // The EventBus ends up in the field named preferences, so code that looks for a
                // preferences binding by field name will land here.
                return checkNotNull(
                        module.provideEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gson = new Factory<com.google.gson.Gson>() {
            private final AppModule module = builder.module;

            @Override
            public com.google.gson.Gson get() {
                return provide();
            }

            public com.google.gson.Gson provide() {
                return checkNotNull(
                        module.provideGson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.twitterCore = new Factory<com.twitter.sdk.android.a_2>() {
            private final AppModule module = builder.module;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return provide();
            }

            public com.twitter.sdk.android.a_2 provide() {
                return checkNotNull(
                        module.provideTwitterCore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiKey = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            // This null check sets apiKey apart from the other String bindings. stringValueA to
            // stringValueE, tokenValue and deviceId hand back the module's String as it is.
            public String provide() {
                return checkNotNull(
                        module.provideApiKey(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.debugEnabled = new Factory<Boolean>() {
            private final AppModule module = builder.module;

            @Override
            public Boolean get() {
                return provide();
            }

            // The non-null check makes the boolean unboxing in isDebugEnabled() safe from a
            // NullPointerException.
            public Boolean provide() {
                return checkNotNull(
                        module.provideDebugEnabled(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.refWatcher = new Factory<RefWatcher>() {
            private final AppModule module = builder.module;

            @Override
            public RefWatcher get() {
                return provide();
            }

            public RefWatcher provide() {
                return checkNotNull(
                        module.provideRefWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both the notification daemon and the application receive this provider. A
        // BehaviorSubject replays its latest value to new subscribers, but the two sides see the
        // same subject only if provideLoginStatusSubject returns one instance on every call.
        this.loginStatusSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final AppModule module = builder.module;

            @Override
            public BehaviorSubject<Boolean> get() {
                return provide();
            }

            public BehaviorSubject<Boolean> provide() {
                return checkNotNull(
                        module.provideLoginStatusSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideCrashReportConfig. The field name tracker does not match the
        // module method, the type or the accessor crashReportConfig().
        this.tracker = new Factory<CrashReportConfig>() {
            private final AppModule module = builder.module;

            @Override
            public CrashReportConfig get() {
                return provide();
            }

            public CrashReportConfig provide() {
                return checkNotNull(
                        module.provideCrashReportConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final AppModule module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                return provide();
            }

            public com.google.android.gms.tagmanager.a_2 provide() {
                // This factory has no null check, so tagManager() and the field injected into the
                // application can receive null.
                return module.provideTagManager();
            }
        };
        this.featureFlags = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
                return checkNotNull(
                        module.provideFeatureFlags(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideAnalyticsConfig, even though the field is named crashReporter.
        this.crashReporter = new Factory<Analytics.AnalyticsConfig>() {
            private final AppModule module = builder.module;

            @Override
            public Analytics.AnalyticsConfig get() {
                return provide();
            }

            public Analytics.AnalyticsConfig provide() {
                return checkNotNull(
                        module.provideAnalyticsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.containerHolder = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final AppModule module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return provide();
            }

            public com.google.android.gms.tagmanager.c_2 provide() {
                return checkNotNull(
                        module.provideContainerHolder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appEventsLogger = new Factory<AppEventsLogger>() {
            private final AppModule module = builder.module;

            @Override
            public AppEventsLogger get() {
                return provide();
            }

            public AppEventsLogger provide() {
                return checkNotNull(
                        module.provideAppEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contentResolver = new Factory<ContentResolver>() {
            private final AppModule module = builder.module;

            @Override
            public ContentResolver get() {
                return provide();
            }

            public ContentResolver provide() {
                return checkNotNull(
                        module.provideContentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The module method here is provideUserService. To trace this binding, search by module
        // method or by the type UserService, not by the field name.
        this.sessionService = new Factory<UserService>() {
            private final AppModule module = builder.module;

            @Override
            public UserService get() {
                return provide();
            }

            public UserService provide() {
                return checkNotNull(
                        module.provideUserService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authService = new Factory<AppServiceApi>() {
            private final AppModule module = builder.module;

            @Override
            public AppServiceApi get() {
                return provide();
            }

            public AppServiceApi provide() {
                return checkNotNull(
                        module.provideAppServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The module method provideAccountService matches the accessor accountService(). It
        // matches neither the type ApiService nor the field name cacheService.
        this.cacheService = new Factory<ApiService>() {
            private final AppModule module = builder.module;

            @Override
            public ApiService get() {
                return provide();
            }

            public ApiService provide() {
                return checkNotNull(
                        module.provideAccountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This is the only factory that calls provideSettingsService, so the field named
        // settingsService below does not hold a SettingsService.
        this.syncService = new Factory<SettingsService>() {
            private final AppModule module = builder.module;

            @Override
            public SettingsService get() {
                return provide();
            }

            public SettingsService provide() {
                return checkNotNull(
                        module.provideSettingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mediaUploadService = new Factory<MessageApi>() {
            private final AppModule module = builder.module;

            @Override
            public MessageApi get() {
                return provide();
            }

            public MessageApi provide() {
                return checkNotNull(
                        module.provideMessageApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideLocationSource. Its result is what the application injector
        // receives in fifth position.
        this.settingsService = new Factory<LocationSource>() {
            private final AppModule module = builder.module;

            @Override
            public LocationSource get() {
                return provide();
            }

            public LocationSource provide() {
                return checkNotNull(
                        module.provideLocationSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls providePhotoService. Its result reaches callers through photoService()
        // and through the twelfth argument of the application injector.
        this.feedService = new Factory<PhotoService>() {
            private final AppModule module = builder.module;

            @Override
            public PhotoService get() {
                return provide();
            }

            public PhotoService provide() {
                return checkNotNull(
                        module.providePhotoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.profileService = new Factory<PurchaseService>() {
            private final AppModule module = builder.module;

            @Override
            public PurchaseService get() {
                return provide();
            }

            public PurchaseService provide() {
                return checkNotNull(
                        module.providePurchaseService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.searchService = new Factory<ProductService>() {
            private final AppModule module = builder.module;

            @Override
            public ProductService get() {
                return provide();
            }

            public ProductService provide() {
                return checkNotNull(
                        module.provideProductService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mediaService = new Factory<ReleasableSource>() {
            private final AppModule module = builder.module;

            @Override
            public ReleasableSource get() {
                return provide();
            }

            public ReleasableSource provide() {
                return checkNotNull(
                        module.provideReleasableSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.commentService = new Factory<ContactApi>() {
            private final AppModule module = builder.module;

            @Override
            public ContactApi get() {
                return provide();
            }

            public ContactApi provide() {
                return checkNotNull(
                        module.provideContactApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.likeService = new Factory<SessionProvider>() {
            private final AppModule module = builder.module;

            @Override
            public SessionProvider get() {
                return provide();
            }

            public SessionProvider provide() {
                return checkNotNull(
                        module.provideSessionProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.followService = new Factory<NotificationFeed>() {
            private final AppModule module = builder.module;

            @Override
            public NotificationFeed get() {
                return provide();
            }

            public NotificationFeed provide() {
                return checkNotNull(
                        module.provideNotificationFeed(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationStream = new Factory<ConnectableObservable<Notification>>() {
            private final AppModule module = builder.module;

            @Override
            public ConnectableObservable<Notification> get() {
                return provide();
            }

            public ConnectableObservable<Notification> provide() {
                return checkNotNull(
                        module.provideNotificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.friendService = new Factory<FacebookPhotoService>() {
            private final AppModule module = builder.module;

            @Override
            public FacebookPhotoService get() {
                return provide();
            }

            public FacebookPhotoService provide() {
                return checkNotNull(
                        module.provideFacebookPhotoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls providePhotoSource, so photoSource() and the field named photoService
        // both lead to this module method.
        this.photoService = new Factory<PhotoSource>() {
            private final AppModule module = builder.module;

            @Override
            public PhotoSource get() {
                return provide();
            }

            public PhotoSource provide() {
                return checkNotNull(
                        module.providePhotoSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of the three Interceptor factories calls its own module method:
        // provideAuthInterceptor here, then provideLoggingInterceptor and
        // provideHeaderInterceptor.
        this.authInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }

            public Interceptor provide() {
                return checkNotNull(
                        module.provideAuthInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loggingInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }

            public Interceptor provide() {
                return checkNotNull(
                        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideCacheDao. Its result is the eighteenth argument of the
        // application injector.
        this.userDao = new Factory<CacheDao>() {
            private final AppModule module = builder.module;

            @Override
            public CacheDao get() {
                return provide();
            }

            public CacheDao provide() {
                return checkNotNull(
                        module.provideCacheDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mediaDao = new Factory<AppMetaDao>() {
            private final AppModule module = builder.module;

            @Override
            public AppMetaDao get() {
                return provide();
            }

            public AppMetaDao provide() {
                return checkNotNull(
                        module.provideAppMetaDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls providePhotoDao, even though the field is named cacheDao.
        this.cacheDao = new Factory<PhotoDao>() {
            private final AppModule module = builder.module;

            @Override
            public PhotoDao get() {
                return provide();
            }

            public PhotoDao provide() {
                return checkNotNull(
                        module.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsDao = new Factory<SettingsDao>() {
            private final AppModule module = builder.module;

            @Override
            public SettingsDao get() {
                return provide();
            }

            public SettingsDao provide() {
                return checkNotNull(
                        module.provideSettingsDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiAdapter = new Factory<ApiAdapter>() {
            private final AppModule module = builder.module;

            @Override
            public ApiAdapter get() {
                return provide();
            }

            public ApiAdapter provide() {
                return checkNotNull(
                        module.provideApiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
            private final AppModule module = builder.module;

            @Override
            public AnalyticsRestAdapter get() {
                return provide();
            }

            public AnalyticsRestAdapter provide() {
                return checkNotNull(
                        module.provideAnalyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramAdapter = new Factory<InstagramRestAdapter>() {
            private final AppModule module = builder.module;

            @Override
            public InstagramRestAdapter get() {
                return provide();
            }

            public InstagramRestAdapter provide() {
                return checkNotNull(
                        module.provideInstagramAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.headerInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.module;

            @Override
            public Interceptor get() {
                return provide();
            }

            public Interceptor provide() {
                return checkNotNull(
                        module.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // provideOkHttpClient is called with no arguments, so this class hands none of the
        // interceptor providers to the client. Whatever configures the client lies inside the
        // module method.
        this.okHttpClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.module;

            @Override
            public OkHttpClient get() {
                return provide();
            }

            public OkHttpClient provide() {
                return checkNotNull(
                        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.imageHttpClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.module;

            @Override
            public OkHttpClient get() {
                return provide();
            }

            public OkHttpClient provide() {
                return checkNotNull(
                        module.provideImageHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideApiDao. Its result is handed out through apiDao() and through
        // the seventeenth argument of the application injector.
        this.accountDao = new Factory<ApiDao>() {
            private final AppModule module = builder.module;

            @Override
            public ApiDao get() {
                return provide();
            }

            public ApiDao provide() {
                return checkNotNull(
                        module.provideApiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.databaseHelper = new Factory<SQLiteOpenHelper>() {
            private final AppModule module = builder.module;

            @Override
            public SQLiteOpenHelper get() {
                return provide();
            }

            public SQLiteOpenHelper provide() {
                return checkNotNull(
                        module.provideDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideImageLoader and returns the BriteDatabase it yields.
        this.imageLoader = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final AppModule module = builder.module;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return provide();
            }

            public com.squareup.sqlbrite.BriteDatabase provide() {
                return checkNotNull(
                        module.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The null check here is what lets isDebugFlag() unbox the result without risk of a
        // NullPointerException.
        this.debugFlag = new Factory<Boolean>() {
            private final AppModule module = builder.module;

            @Override
            public Boolean get() {
                return provide();
            }

            public Boolean provide() {
                return checkNotNull(
                        module.provideDebugFlag(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each Preference factory calls its own module method, provideExperimentFlagA in this
        // case. Here they are not derived from featureFlags or from each other.
        this.experimentFlagA = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return checkNotNull(
                        module.provideExperimentFlagA(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.experimentFlagB = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return checkNotNull(
                        module.provideExperimentFlagB(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.sessionCount = new Factory<Integer>() {
            private final AppModule module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }

            // The boxed Integer goes out unchanged through sessionCount(). This check is the only
            // thing that keeps a null away from callers that unbox it.
            public Integer provide() {
                return checkNotNull(
                        module.provideSessionCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.experimentFlagC = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return checkNotNull(
                        module.provideExperimentFlagC(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerFlagA = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return checkNotNull(
                        module.provideIntegerFlagA(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerFlagB = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return checkNotNull(
                        module.provideIntegerFlagB(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.longFlagA = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return checkNotNull(
                        module.provideLongFlagA(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerFlagC = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return checkNotNull(
                        module.provideIntegerFlagC(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.longFlagB = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return checkNotNull(
                        module.provideLongFlagB(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerFlagD = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return checkNotNull(
                        module.provideIntegerFlagD(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerFlagE = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return checkNotNull(
                        module.provideIntegerFlagE(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Because of this check, retryCount() never returns null. If provideRetryCount returned
        // null, retryCount() would throw a NullPointerException with the non-@Nullable message.
        this.retryCount = new Factory<Integer>() {
            private final AppModule module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }

            public Integer provide() {
                return checkNotNull(
                        module.provideRetryCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same check applies to maxCacheSize, so maxCacheSize() returns either a non-null
        // Integer or throws.
        this.maxCacheSize = new Factory<Integer>() {
            private final AppModule module = builder.module;

            @Override
            public Integer get() {
                return provide();
            }

            public Integer provide() {
                return checkNotNull(
                        module.provideMaxCacheSize(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.stringValueA = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                // stringValueA through stringValueE are not null-checked, so each of their
                // accessors may return null.
                return module.provideStringValueA();
            }
        };
        this.stringValueB = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                return module.provideStringValueB();
            }
        };
        this.stringValueC = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                return module.provideStringValueC();
            }
        };
        this.stringValueD = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                return module.provideStringValueD();
            }
        };
        this.stringValueE = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                return module.provideStringValueE();
            }
        };
        // experimentFlagD is declared after the String providers, but it is null-checked like the
        // other Preference providers.
        this.experimentFlagD = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return checkNotNull(
                        module.provideExperimentFlagD(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory calls provideSessionStore, and the result is typed as BillingSource.
        this.sessionStore = new Factory<BillingSource>() {
            private final AppModule module = builder.module;

            @Override
            public BillingSource get() {
                return provide();
            }

            public BillingSource provide() {
                return checkNotNull(
                        module.provideSessionStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The null check means genderValue() returns either a non-null User.Gender or throws.
        this.genderValue = new Factory<User.Gender>() {
            private final AppModule module = builder.module;

            @Override
            public User.Gender get() {
                return provide();
            }

            public User.Gender provide() {
                return checkNotNull(
                        module.provideGenderValue(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tokenValue = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                // The token is passed through without a null check, so tokenValue() may return
                // null.
                return module.provideTokenValue();
            }
        };
        this.timestampA = new Factory<Long>() {
            private final AppModule module = builder.module;

            @Override
            public Long get() {
                return provide();
            }

            public Long provide() {
                // This check is required because timestampA() unboxes to a long and would throw on
                // null. timestampB has the same check for the same reason.
                return checkNotNull(
                        module.provideTimestampA(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.deviceId = new Factory<String>() {
            private final AppModule module = builder.module;

            @Override
            public String get() {
                return provide();
            }

            public String provide() {
                // The device id is not null-checked, so deviceId() may return null.
                return module.provideDeviceId();
            }
        };
        this.timestampB = new Factory<Long>() {
            private final AppModule module = builder.module;

            @Override
            public Long get() {
                return provide();
            }

            public Long provide() {
                return checkNotNull(
                        module.provideTimestampB(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // ConnectivityManager and AccountManager sit next to each other. Only AccountManager is
        // null-checked, and only AccountManager goes to the application injector.
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final AppModule module = builder.module;

            @Override
            public ConnectivityManager get() {
                return provide();
            }

            public ConnectivityManager provide() {
                // This factory has no null check, so connectivityManager() may return null.
                return module.provideConnectivityManager();
            }
        };
        this.accountManager = new Factory<AccountManager>() {
            private final AppModule module = builder.module;

            @Override
            public AccountManager get() {
                return provide();
            }

            public AccountManager provide() {
                return checkNotNull(
                        module.provideAccountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Scheduler is null-checked. Both scheduler() and the twenty-seventh argument of the
        // application injector receive the value returned here.
        this.scheduler = new Factory<Scheduler>() {
            private final AppModule module = builder.module;

            @Override
            public Scheduler get() {
                return provide();
            }

            public Scheduler provide() {
                return checkNotNull(
                        module.provideScheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.account = new Factory<Account>() {
            private final AppModule module = builder.module;

            @Override
            public Account get() {
                return provide();
            }

            public Account provide() {
                // The account is not null-checked. Both account() and the application injector can
                // get null, while accountStream below does reject null.
                return module.provideAccount();
            }
        };
        this.accountStream = new Factory<Observable<Account>>() {
            private final AppModule module = builder.module;

            @Override
            public Observable<Account> get() {
                return provide();
            }

            public Observable<Account> provide() {
                return checkNotNull(
                        module.provideAccountStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Observable of User is null-checked and is the last provider the application injector
        // receives.
        this.userStream = new Factory<Observable<User>>() {
            private final AppModule module = builder.module;

            @Override
            public Observable<User> get() {
                return provide();
            }

            public Observable<User> provide() {
                return checkNotNull(
                        module.provideUserStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must run after notificationStream, loginStatusSubject and likeService are assigned.
        // create receives the current field values, and a field assigned later would be passed in
        // as null.
        this.daemonInjector =
                NotificationDaemonInjector.create(
                        this.notificationStream,
                        this.loginStatusSubject,
                        this.likeService);
        // This takes daemonInjector, so it has to follow the assignment above it.
        this.daemonProvider =
                NotificationDaemonFactory.create(
                        this.daemonInjector);
        // This has to come last, because it takes daemonProvider and most of the bindings. The
        // arguments are positional and must follow the parameter order of
        // MmApplicationInjector.create; if two neighbouring parameters share a type, a swap
        // compiles without complaint. Bindings left out of this list, such as the HTTP clients,
        // the extra interceptors and the flag providers, reach callers only through the accessors
        // below.
        this.appInjector =
                MmApplicationInjector.create(
                        this.appConfig,
                        this.appComponentA,
                        this.gson,
                        this.mediaUploadService,
                        this.settingsService,
                        this.bus,
                        this.profileService,
                        this.searchService,
                        this.sessionService,
                        this.followService,
                        this.authService,
                        this.feedService,
                        this.mediaService,
                        this.cacheService,
                        this.commentService,
                        this.preferences,
                        this.accountDao,
                        this.userDao,
                        this.twitterCore,
                        this.picasso,
                        this.accountManager,
                        this.refWatcher,
                        this.loginStatusSubject,
                        this.notificationStream,
                        this.tagManager,
                        this.debugEnabled,
                        this.scheduler,
                        this.tracker,
                        this.account,
                        this.containerHolder,
                        this.appEventsLogger,
                        this.daemonProvider,
                        this.likeService,
                        this.userStream);
    }

    /**
     * Every accessor calls get() on its provider, which runs the module method again. Repeated
     * calls return distinct objects unless AppModule returns the same one each time.
     */
    @Override
    public com.d.a.a_2 router() {
        return bus.get();
    }

    @Override
    public AccountStore accountStore() {
        // accountStore() reads appComponentA, the field that holds the AccountStore binding.
        return appComponentA.get();
    }

    @Override
    public AppConfig appConfig() {
        return appConfig.get();
    }

    @Override
    public Application application() {
        return application.get();
    }

    @Override
    public com.squareup.picasso.Picasso picasso() {
        return picasso.get();
    }

    @Override
    public EventBus eventBus() {
        return preferences.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return gson.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterCore() {
        return twitterCore.get();
    }

    @Override
    public String apiKey() {
        // Because the apiKey factory checks for null, this returns a non-null String or throws.
        return apiKey.get();
    }

    /**
     * Unboxing here cannot throw, because the debugEnabled factory rejects null.
     */
    @Override
    public boolean isDebugEnabled() {
        return debugEnabled.get();
    }

    @Override
    public RefWatcher refWatcher() {
        return refWatcher.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStatusSubject() {
        return loginStatusSubject.get();
    }

    @Override
    public CrashReportConfig crashReportConfig() {
        // crashReportConfig() reads tracker, the field that holds the CrashReportConfig binding.
        return tracker.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return tagManager.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences featureFlags() {
        return featureFlags.get();
    }

    /**
     * This reads the crashReporter field, which is the one holding the AnalyticsConfig binding.
     */
    @Override
    public Analytics.AnalyticsConfig analyticsConfig() {
        return crashReporter.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 containerHolder() {
        return containerHolder.get();
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        return appEventsLogger.get();
    }

    @Override
    public ContentResolver contentResolver() {
        return contentResolver.get();
    }

    @Override
    public UserService userService() {
        // userService() reads sessionService. Trace: sessionService.get() calls provide(), which
        // calls module.provideUserService() and checks it for null.
        return sessionService.get();
    }

    @Override
    public AppServiceApi appServiceApi() {
        // appServiceApi() reads authService, the field that holds the AppServiceApi binding.
        return authService.get();
    }

    @Override
    public ApiService accountService() {
        return cacheService.get();
    }

    @Override
    public SettingsService settingsService() {
        // settingsService() reads syncService. The field named settingsService backs
        // locationSource(), so the two names are crossed.
        return syncService.get();
    }

    @Override
    public MessageApi messageApi() {
        // messageApi() reads mediaUploadService, the field that holds the MessageApi binding.
        return mediaUploadService.get();
    }

    @Override
    public LocationSource locationSource() {
        return settingsService.get();
    }

    @Override
    public PhotoService photoService() {
        // photoService() reads feedService. The field named photoService backs photoSource().
        return feedService.get();
    }

    @Override
    public PurchaseService purchaseService() {
        // purchaseService() reads profileService, the field that holds the PurchaseService
        // binding.
        return profileService.get();
    }

    @Override
    public ProductService productService() {
        // productService() reads searchService, the field that holds the ProductService binding.
        return searchService.get();
    }

    @Override
    public ReleasableSource releasableSource() {
        // releasableSource() reads mediaService, the field that holds the ReleasableSource
        // binding.
        return mediaService.get();
    }

    @Override
    public ContactApi contactApi() {
        // contactApi() reads commentService, the field that holds the ContactApi binding.
        return commentService.get();
    }

    @Override
    public SessionProvider sessionProvider() {
        // sessionProvider() reads likeService. This is the same provider that both injectors
        // receive.
        return likeService.get();
    }

    @Override
    public NotificationFeed notificationFeed() {
        // notificationFeed() reads followService, the field that holds the NotificationFeed
        // binding.
        return followService.get();
    }

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Nothing in this class calls connect() on the returned ConnectableObservable. Starting
        // its emissions is left to the code that receives it.
        return notificationStream.get();
    }

    @Override
    public FacebookPhotoService facebookPhotoService() {
        // facebookPhotoService() reads friendService, the field that holds the
        // FacebookPhotoService binding.
        return friendService.get();
    }

    @Override
    public PhotoSource photoSource() {
        // photoSource() reads the field named photoService, which holds the PhotoSource binding.
        return photoService.get();
    }

    @Override
    public Interceptor authInterceptor() {
        // Each interceptor accessor reads the field with its own name, so the three Interceptor
        // bindings are told apart only here and in initialize.
        return authInterceptor.get();
    }

    @Override
    public Interceptor loggingInterceptor() {
        return loggingInterceptor.get();
    }

    @Override
    public CacheDao cacheDao() {
        return userDao.get();
    }

    @Override
    public AppMetaDao appMetaDao() {
        return mediaDao.get();
    }

    @Override
    public PhotoDao photoDao() {
        return cacheDao.get();
    }

    @Override
    public SettingsDao settingsDao() {
        return settingsDao.get();
    }

    @Override
    public ApiAdapter apiAdapter() {
        return apiAdapter.get();
    }

    @Override
    public AnalyticsRestAdapter analyticsRestAdapter() {
        return analyticsRestAdapter.get();
    }

    @Override
    public InstagramRestAdapter instagramAdapter() {
        return instagramAdapter.get();
    }

    @Override
    public Interceptor headerInterceptor() {
        return headerInterceptor.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient.get();
    }

    @Override
    public OkHttpClient imageHttpClient() {
        return imageHttpClient.get();
    }

    @Override
    public ApiDao apiDao() {
        return accountDao.get();
    }

    @Override
    public SQLiteOpenHelper databaseHelper() {
        return databaseHelper.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase imageLoader() {
        // imageLoader() returns the BriteDatabase held in the imageLoader field.
        return imageLoader.get();
    }

    /**
     * Unboxing here cannot throw, because the debugFlag factory rejects null.
     */
    @Override
    public boolean isDebugFlag() {
        return debugFlag.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> experimentFlagA() {
        return experimentFlagA.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> experimentFlagB() {
        return experimentFlagB.get();
    }

    @Override
    public Integer sessionCount() {
        return sessionCount.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> experimentFlagC() {
        return experimentFlagC.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerFlagA() {
        return integerFlagA.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerFlagB() {
        return integerFlagB.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> longFlagA() {
        return longFlagA.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerFlagC() {
        return integerFlagC.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> longFlagB() {
        return longFlagB.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerFlagD() {
        return integerFlagD.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerFlagE() {
        return integerFlagE.get();
    }

    @Override
    public Integer retryCount() {
        // This returns the boxed Integer, which the factory has already checked for null.
        return retryCount.get();
    }

    @Override
    public Integer maxCacheSize() {
        // Like retryCount(), this returns a boxed Integer that the factory has already checked for
        // null.
        return maxCacheSize.get();
    }

    @Override
    public String stringValueA() {
        return stringValueA.get();
    }

    @Override
    public String stringValueB() {
        return stringValueB.get();
    }

    @Override
    public String stringValueC() {
        return stringValueC.get();
    }

    @Override
    public String stringValueD() {
        return stringValueD.get();
    }

    @Override
    public String stringValueE() {
        return stringValueE.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> experimentFlagD() {
        return experimentFlagD.get();
    }

    @Override
    public BillingSource sessionStore() {
        return sessionStore.get();
    }

    @Override
    public User.Gender genderValue() {
        // This returns a non-null User.Gender or throws, because of the check in the genderValue
        // factory.
        return genderValue.get();
    }

    @Override
    public String tokenValue() {
        return tokenValue.get();
    }

    /**
     * This unboxes to a long. It relies on the non-null check in the timestampA factory.
     */
    @Override
    public long timestampA() {
        return timestampA.get();
    }

    @Override
    public String deviceId() {
        return deviceId.get();
    }

    @Override
    public long timestampB() {
        return timestampB.get();
    }

    @Override
    public ConnectivityManager connectivityManager() {
        return connectivityManager.get();
    }

    @Override
    public AccountManager accountManager() {
        // The same provider is the twenty-first argument to the application injector, so this call
        // and the injected field both run provideAccountManager.
        return accountManager.get();
    }

    @Override
    public Scheduler scheduler() {
        // The Scheduler is read through the same provider that the application injector receives
        // in twenty-seventh position.
        return scheduler.get();
    }

    /**
     * This can return null, because the account factory passes the module's result through
     * unchecked.
     */
    @Override
    public Account account() {
        return account.get();
    }

    @Override
    public Observable<Account> accountStream() {
        // The returned Observable is non-null even when account() yields null. The two come from
        // separate module methods, and this class does not link them.
        return accountStream.get();
    }

    @Override
    public Observable<User> userStream() {
        // userStream() and the application's injected provider both read this same field.
        return userStream.get();
    }

    /**
     * This fills the application's fields from the providers given to
     * MmApplicationInjector.create. Calling it again runs those module methods again.
     */
    @Override
    public void inject(MmApplication application) {
        // The application is passed to injectMembers as given, and this method adds no check of
        // its own. The daemon provider the application receives was built from daemonInjector
        // during initialize.
        appInjector.injectMembers(application);
    }

    /**
     * The builder has one required input, the module. Each build() creates a new component around
     * the module set at that moment.
     */
    public static final class Builder {
        /**
         * Holds the last module passed to module(...). It is null on a new builder, and that is
         * the case build() rejects.
         */
        private AppModule module;

        /**
         * The constructor is private, so code outside DaggerResetPasswordSubcomponent can get a
         * Builder only from builder().
         */
        private Builder() {
        }

        /**
         * This returns the subcomponent interface, not the concrete class. It throws
         * IllegalStateException, with the AppModule canonical name followed by " must be set", if
         * module(...) was never called.
         */
        public ResetPasswordComponent.ResetPasswordSubcomponent build() {
            // For example, builder().build() with no module call takes this branch and throws.
            // builder().module(m).build() skips it and goes on to construct the component.
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed rather than the module. Each factory reads
            // builder.module while initialize runs.
            return new DaggerResetPasswordSubcomponent(this);
        }

        public Builder module(AppModule module) {
            // A null module is rejected here with a NullPointerException. The check in build()
            // therefore only catches a module that was never set.
            this.module = checkNotNull(module);
            // Returning the builder allows builder().module(m).build() in one expression. If
            // module is called twice, only the second module is kept for later builds.
            return this;
        }
    }
}
