/*
 * Builds a Dagger component that serves app-wide objects for a settings activity by forwarding
 * each request to an AppModule method. Builder collects the module and an activity builder, and
 * build() passes the Builder to the private constructor. initialize() then turns each module
 * method into an uncached Factory. It wires those factories, in order, into the notification
 * daemon injector, the daemon provider and the MmApplication members injector. Accessors and
 * inject() only read fields that initialize() has filled. The login, profile and settings holders
 * are the only values kept per component, and they come from the activity builder rather than the
 * module.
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
import com.lansadex.android.MmApplication;
import com.lansadex.android.MmApplicationMembersInjector;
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
import com.lansadex.android.model.MaskedProfile;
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
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AtomicHolder;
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
 * Component that serves every dependency by calling the matching AppModule method on each request.
 * None of these factories caches a result. The exceptions are the login, profile and settings
 * holders, which come from the activity builder.
 */
public final class DaggerSettingsActivityComponentBuilder
    implements SettingsActivityComponent.ActivityComponentBuilder
{
    /**
     * All provider fields are assigned only in initialize(). Each field is named after the
     * AppModule method it calls, which is not always the name of its type.
     */
    private Provider<PhotoService> mediaService;
    /**
     * Holds a PurchaseService. It is the seventh argument to the application injector and is also
     * returned by messageService().
     */
    private Provider<PurchaseService> messageService;
    /**
     * Holds a ProductService. It is the eighth argument to the application injector and is also
     * returned by profileService().
     */
    private Provider<ProductService> profileService;
    /**
     * Holds a ReleasableSource. It is passed to the application injector and is exposed by
     * syncService().
     */
    private Provider<ReleasableSource> syncService;
    private Provider<ContactApi> contactService;
    /**
     * Read in three places: statsService(), the notification daemon injector and the application
     * injector. Each get() reaches AppModule.statsService() again, so the three share one object
     * only if the module hands back the same one.
     */
    private Provider<SessionProvider> statsService;
    private Provider<NotificationFeed> notificationService;
    /**
     * Shared by the daemon injector, the application injector and notificationStream(). None of
     * them gets a stored stream from this provider, so whether they all see one stream depends on
     * the module returning the same object.
     */
    private Provider<ConnectableObservable<Notification>> notificationStream;
    /**
     * Holds a FacebookPhotoService. Only settingsService() reads it, and it is not passed to
     * either injector.
     */
    private Provider<FacebookPhotoService> settingsService;
    /**
     * Holds a PhotoSource. Only instagramService() reads it.
     */
    private Provider<PhotoSource> instagramService;
    /**
     * This is one of three Interceptor providers. Because they share a type, the compiler cannot
     * tell them apart, and each is identified only by its field and the module method its factory
     * calls.
     */
    private Provider<Interceptor> i18nInterceptor;
    private Provider<Interceptor> authInterceptor;
    private Provider<CacheDao> localDao;
    private Provider<AppMetaDao> remoteDao;
    private Provider<PhotoDao> photoDao;
    private Provider<SettingsDao> preferencesDao;
    private Provider<ApiAdapter> apiAdapter;
    private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
    private Provider<InstagramRestAdapter> instagramRestAdapter;
    private Provider<Interceptor> locationInterceptor;
    /**
     * apiClient and websocketClient share the OkHttpClient type. Each calls its own module method,
     * so swapping the two fields would hand out the other client without any compile error.
     */
    private Provider<OkHttpClient> apiClient;
    private Provider<OkHttpClient> websocketClient;
    private Provider<ApiDao> apiDao;
    private Provider<SQLiteOpenHelper> databaseHelper;
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;
    private Provider<Boolean> showBecomeVipCell;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorial;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;
    /**
     * A boxed Integer that rateUsTimeIntervalHours() returns unchanged. Its factory rejects null.
     */
    private Provider<Integer> rateUsTimeIntervalHours;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumber;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCount;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponse;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestamp;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimes;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStamp;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdown;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdown;
    private Provider<Integer> nearbyMinOpenCount;
    private Provider<Integer> newsMinOpenCount;
    /**
     * The five ad id providers here, and the two native ad id providers further down, skip the
     * null check. Each of their String accessors can therefore return null.
     */
    private Provider<String> newsAdId;
    private Provider<String> nearbyAdId;
    private Provider<String> chatAdId;
    private Provider<String> chatsAdId;
    private Provider<String> publicChatAdId;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;
    private Provider<com.lansadex.android.service.BillingApi.BillingSource> billingSource;
    private Provider<com.lansadex.android.model.User.Gender> hideNewsNearbyGender;
    private Provider<String> nearbyNativeAdId;
    /**
     * Boxed Long in the provider, unboxed to long by nearbyNativeAdPeriod().
     * newsFeedNativeAdPeriod follows the same pattern.
     */
    private Provider<Long> nearbyNativeAdPeriod;
    private Provider<String> newsFeedNativeAdId;
    private Provider<Long> newsFeedNativeAdPeriod;
    private Provider<ConnectivityManager> connectivityManager;
    /**
     * Filled from AppModule.getAccountManagerInstance() rather than a method named after the
     * field. It is the 21st argument to the application injector.
     */
    private Provider<AccountManager> accountManager;
    private Provider<Scheduler> scheduler;
    /**
     * Unchecked, so it may yield null. The application injector receives this same provider as its
     * 29th argument.
     */
    private Provider<Account> account;
    /**
     * Reached only through provideAccountObservable(). Unlike userObservable, it is not passed to
     * the application injector.
     */
    private Provider<Observable<Account>> accountObservable;
    private Provider<Observable<User>> userObservable;
    /**
     * Built from three providers and used only to create the notificationDaemon factory. No
     * accessor returns it.
     */
    private MembersInjector<NotificationDaemon> notificationDaemonInjector;
    /**
     * Given to the application injector as its 32nd argument. No accessor here returns it, so
     * MmApplication can reach it only through inject().
     */
    private Provider<NotificationDaemon> notificationDaemon;
    /**
     * Used only by inject(MmApplication).
     */
    private MembersInjector<MmApplication> applicationInjector;
    /**
     * Wrapped by DoubleCheck, so the first get() result is stored, and later getLoginState() calls
     * on this component return that same holder.
     */
    private Provider<AtomicHolder<Observable<Boolean>>> loginState;
    private Provider<AtomicHolder<Observable<MaskedProfile>>> profileState;
    /**
     * Has the same type as profileState but is filled by SettingsStateFactory instead of
     * ProfileStateFactory. Each has its own cache.
     */
    private Provider<AtomicHolder<Observable<MaskedProfile>>> settingsState;
    /**
     * The sixth argument to the application injector, and also returned by analyticsTracker().
     */
    private Provider<com.d.a.a_2> analyticsTracker;
    private Provider<AccountStore> networkStatus;
    private Provider<AppConfig> dataCache;
    /**
     * Only application() reads this provider. It is not among the providers passed to the
     * application injector.
     */
    private Provider<Application> application;
    private Provider<com.squareup.picasso.Picasso> picassoClient;
    private Provider<EventBus> eventBus;
    private Provider<com.google.gson.Gson> gson;
    private Provider<com.twitter.sdk.android.a_2> twitterSession;
    /**
     * Checked non-null, and read only by installId().
     */
    private Provider<String> installId;
    private Provider<Boolean> isDebugBuild;
    private Provider<RefWatcher> refWatcher;
    /**
     * Read by loginStateSubject(), the daemon injector and the application injector. Each get()
     * asks the module again, so whether all three see one subject depends on AppModule.
     */
    private Provider<BehaviorSubject<Boolean>> loginStateSubject;
    private Provider<CrashReportConfig> crashReportConfig;
    /**
     * One of ten providers whose factory has no null check. It is passed on to the application
     * injector as its 25th argument.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;
    /**
     * Holds a RateUs.RateUsCallback. Only componentBuilder() reads it.
     */
    private Provider<RateUs.RateUsCallback> componentBuilder;
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;
    private Provider<AppEventsLogger> appEventsLogger;
    /**
     * Only contentResolver() reads it, and neither injector receives it.
     */
    private Provider<ContentResolver> contentResolver;
    /**
     * Holds a UserService. It is the ninth argument to the application injector.
     */
    private Provider<UserService> feedService;
    private Provider<AppServiceApi> appServiceApi;
    /**
     * Holds an ApiService. It is the 14th argument to the application injector.
     */
    private Provider<ApiService> accountService;
    /**
     * Holds a SettingsService. Only userService() reads it, and it is not passed to any injector.
     */
    private Provider<SettingsService> userService;
    private Provider<MessageApi> messageApi;
    /**
     * Holds a LocationSource. It is the fifth argument to the application injector.
     */
    private Provider<LocationSource> locationService;
    
    /**
     * Only reachable through Builder.build(), which checks the module before getting here.
     */
    private DaggerSettingsActivityComponentBuilder(final Builder builder) {
        // This only runs when Java assertions are enabled. It does not replace the appModule check
        // in Builder.build().
        assert builder != null;
        // Every provider is created here, so accessors and inject() work as soon as the
        // constructor returns.
        this.initialize(builder);
    }
    
    /**
     * Returns a new Builder each time. Calling build() on it before appModule(...) throws
     * IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Builds one anonymous Factory per module method, then the injectors that combine them. The
     * factories must be created before the injector lines at the end, which read these fields.
     */
    private void initialize(final Builder builder) {
        // Every factory below follows the same pattern: capture the module once, then delegate on
        // each get(). Most add a non-null check; the ones without it are noted where they occur.
        this.analyticsTracker = new Factory<com.d.a.a_2>() {
            // The module reference is copied when initialize() runs. Calling
            // Builder.appModule(...) later does not affect a component that is already built.
            private final AppModule appModule = builder.appModule;

            // Factory is a Provider, so this get() is what both the accessors and the injectors
            // end up calling.
            @Override
            public com.d.a.a_2 get() {
                // Every get() calls the module method again; this factory stores nothing. Whether
                // callers share one instance depends entirely on what AppModule returns. If the
                // module returns null, checkNotNull throws NullPointerException with this message,
                // so null never reaches a caller.
                return Preconditions.checkNotNull(this.appModule.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same capture-and-forward pattern. The application injector receives this provider as its
        // second argument.
        this.networkStatus = new Factory<AccountStore>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AccountStore get() {
                return Preconditions.checkNotNull(this.appModule.networkStatus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Delivers an AppConfig. It is the first argument to the application injector and is also
        // read by dataCache().
        this.dataCache = new Factory<AppConfig>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AppConfig get() {
                return Preconditions.checkNotNull(this.appModule.dataCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Only application() reads this factory. Each call returns whatever Application the module
        // supplies.
        this.application = new Factory<Application>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appModule.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // picassoClient goes both to the application injector and to the picassoClient() accessor.
        this.picassoClient = new Factory<com.squareup.picasso.Picasso>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.squareup.picasso.Picasso get() {
                return Preconditions.checkNotNull(this.appModule.picassoClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The module is asked for a bus on every get(). A single shared bus therefore relies on
        // AppModule returning the same instance each time.
        this.eventBus = new Factory<EventBus>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(this.appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // gson is the third argument handed to the application injector.
        this.gson = new Factory<com.google.gson.Gson>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.google.gson.Gson get() {
                return Preconditions.checkNotNull(this.appModule.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Passed to the application injector as its 19th argument, and returned by
        // twitterSession().
        this.twitterSession = new Factory<com.twitter.sdk.android.a_2>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return Preconditions.checkNotNull(this.appModule.twitterSession(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A String provider that does reject null, unlike the ad id providers further down.
        this.installId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                return Preconditions.checkNotNull(this.appModule.installId(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Module returns a Boolean. The null check below is what makes the primitive return of
        // isDebugBuild() possible.
        this.isDebugBuild = new Factory<Boolean>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Boolean get() {
                return Preconditions.checkNotNull(this.appModule.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // refWatcher goes to the application injector. Accessor callers get the module's value,
        // checked non-null.
        this.refWatcher = new Factory<RefWatcher>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public RefWatcher get() {
                return Preconditions.checkNotNull(this.appModule.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must be assigned before the daemon injector line, which reads this field. Consumers
        // share one subject only if the module keeps one.
        this.loginStateSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public BehaviorSubject<Boolean> get() {
                return Preconditions.checkNotNull(this.appModule.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // crashReportConfig is passed to the application injector as its 28th argument.
        this.crashReportConfig = new Factory<CrashReportConfig>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public CrashReportConfig get() {
                return Preconditions.checkNotNull(this.appModule.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                // Unlike most factories here, this one has no null check. A null from
                // appModule.tagManager() reaches tagManager() callers and the application injector
                // unchanged.
                return this.appModule.tagManager();
            }
        };
        // Read only by appPreferences(). No injector receives it.
        this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return Preconditions.checkNotNull(this.appModule.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Delivers a RateUs.RateUsCallback from AppModule.componentBuilder(). Only the
        // componentBuilder() accessor reads it.
        this.componentBuilder = new Factory<RateUs.RateUsCallback>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public RateUs.RateUsCallback get() {
                return Preconditions.checkNotNull(this.appModule.componentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Unlike tagManager above, this one rejects null. The application injector receives it as
        // its 30th argument.
        this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return Preconditions.checkNotNull(this.appModule.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // appEventsLogger is the 31st argument to the application injector.
        this.appEventsLogger = new Factory<AppEventsLogger>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AppEventsLogger get() {
                return Preconditions.checkNotNull(this.appModule.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contentResolver = new Factory<ContentResolver>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ContentResolver get() {
                return Preconditions.checkNotNull(this.appModule.contentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This provider reaches both feedService() and the application injector.
        // AppModule.feedService() is called anew for each.
        this.feedService = new Factory<UserService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public UserService get() {
                return Preconditions.checkNotNull(this.appModule.feedService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appServiceApi = new Factory<AppServiceApi>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AppServiceApi get() {
                return Preconditions.checkNotNull(this.appModule.appServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // accountService delivers an ApiService and is handed to the application injector.
        this.accountService = new Factory<ApiService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ApiService get() {
                return Preconditions.checkNotNull(this.appModule.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Delivers a SettingsService and is reached only through userService().
        this.userService = new Factory<SettingsService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public SettingsService get() {
                return Preconditions.checkNotNull(this.appModule.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // messageApi is the fourth provider passed to the application injector.
        this.messageApi = new Factory<MessageApi>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public MessageApi get() {
                return Preconditions.checkNotNull(this.appModule.messageApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // locationService is read by both its accessor and the application injector.
        this.locationService = new Factory<LocationSource>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public LocationSource get() {
                return Preconditions.checkNotNull(this.appModule.locationService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // mediaService delivers a PhotoService. It is the 12th argument to the application
        // injector.
        this.mediaService = new Factory<PhotoService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public PhotoService get() {
                return Preconditions.checkNotNull(this.appModule.mediaService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.messageService = new Factory<PurchaseService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public PurchaseService get() {
                return Preconditions.checkNotNull(this.appModule.messageService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.profileService = new Factory<ProductService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ProductService get() {
                return Preconditions.checkNotNull(this.appModule.profileService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // syncService is passed to the application injector as its 13th argument.
        this.syncService = new Factory<ReleasableSource>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ReleasableSource get() {
                return Preconditions.checkNotNull(this.appModule.syncService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // contactService is passed to the application injector as its 15th argument.
        this.contactService = new Factory<ContactApi>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ContactApi get() {
                return Preconditions.checkNotNull(this.appModule.contactService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must be assigned before the daemon injector line, which reads statsService as its third
        // argument.
        this.statsService = new Factory<SessionProvider>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public SessionProvider get() {
                return Preconditions.checkNotNull(this.appModule.statsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // notificationService delivers a NotificationFeed and is the tenth argument to the
        // application injector.
        this.notificationService = new Factory<NotificationFeed>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public NotificationFeed get() {
                return Preconditions.checkNotNull(this.appModule.notificationService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Returns whatever ConnectableObservable the module supplies on each call. This same
        // provider is given to both the daemon injector and the application injector.
        this.notificationStream = new Factory<ConnectableObservable<Notification>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ConnectableObservable<Notification> get() {
                return Preconditions.checkNotNull(this.appModule.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsService = new Factory<FacebookPhotoService>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public FacebookPhotoService get() {
                return Preconditions.checkNotNull(this.appModule.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramService = new Factory<PhotoSource>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public PhotoSource get() {
                return Preconditions.checkNotNull(this.appModule.instagramService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The i18n, auth and location interceptor factories all return Interceptor. A wrong module
        // method in one of them would compile without complaint.
        this.i18nInterceptor = new Factory<Interceptor>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(this.appModule.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authInterceptor = new Factory<Interceptor>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(this.appModule.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // localDao delivers a CacheDao and is the 18th argument to the application injector.
        this.localDao = new Factory<CacheDao>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public CacheDao get() {
                return Preconditions.checkNotNull(this.appModule.localDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // remoteDao delivers an AppMetaDao. Only remoteDao() reads it.
        this.remoteDao = new Factory<AppMetaDao>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AppMetaDao get() {
                return Preconditions.checkNotNull(this.appModule.remoteDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoDao = new Factory<PhotoDao>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public PhotoDao get() {
                return Preconditions.checkNotNull(this.appModule.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.preferencesDao = new Factory<SettingsDao>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public SettingsDao get() {
                return Preconditions.checkNotNull(this.appModule.preferencesDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiAdapter = new Factory<ApiAdapter>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ApiAdapter get() {
                return Preconditions.checkNotNull(this.appModule.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AnalyticsRestAdapter get() {
                return Preconditions.checkNotNull(this.appModule.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public InstagramRestAdapter get() {
                return Preconditions.checkNotNull(this.appModule.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationInterceptor = new Factory<Interceptor>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(this.appModule.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // apiClient and websocketClient below call different module methods but return the same
        // type.
        this.apiClient = new Factory<OkHttpClient>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(this.appModule.apiClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.websocketClient = new Factory<OkHttpClient>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(this.appModule.websocketClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // apiDao is one of the providers passed to the application injector, as its 17th argument.
        this.apiDao = new Factory<ApiDao>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ApiDao get() {
                return Preconditions.checkNotNull(this.appModule.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Only databaseHelper() reads this provider. The application injector does not receive it.
        this.databaseHelper = new Factory<SQLiteOpenHelper>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public SQLiteOpenHelper get() {
                return Preconditions.checkNotNull(this.appModule.databaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return Preconditions.checkNotNull(this.appModule.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The null check is required here, because getShowBecomeVipCell() unboxes this value to a
        // primitive boolean.
        this.showBecomeVipCell = new Factory<Boolean>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Boolean get() {
                return Preconditions.checkNotNull(this.appModule.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Preference providers from here through nearbyOpenCountdown return a Preference
        // object on each call. Reading or writing the stored value goes through that object, not
        // through this class.
        this.showTutorial = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(this.appModule.showTutorial(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showRateUsPopup = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(this.appModule.showRateUsPopup(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Checked non-null, although rateUsTimeIntervalHours() keeps the boxed Integer return
        // type.
        this.rateUsTimeIntervalHours = new Factory<Integer>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(this.appModule.rateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showConnectPhoneNumber = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(this.appModule.showConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(this.appModule.rateUsCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsLastResponse = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(this.appModule.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(this.appModule.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimes = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(this.appModule.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimeStamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(this.appModule.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(this.appModule.newsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.nearbyOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(this.appModule.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Integer values from the module, rejected if null. getNearbyMinOpenCount() and
        // getNewsMinOpenCount() return them boxed.
        this.nearbyMinOpenCount = new Factory<Integer>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(this.appModule.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsMinOpenCount = new Factory<Integer>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(this.appModule.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. newsAdId() may return null if the module does, so callers must
                // handle a missing value.
                return this.appModule.newsAdId();
            }
        };
        this.nearbyAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. nearbyAdId() passes a null from the module straight through.
                return this.appModule.nearbyAdId();
            }
        };
        this.chatAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. chatAdId() passes a null from the module straight through.
                return this.appModule.chatAdId();
            }
        };
        this.chatsAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. chatsAdId() passes a null from the module straight through.
                return this.appModule.chatsAdId();
            }
        };
        this.publicChatAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. publicChatAdId() passes a null from the module straight through.
                return this.appModule.publicChatAdId();
            }
        };
        // firstLaunch is a Preference provider. Only firstLaunch() reads it.
        this.firstLaunch = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(this.appModule.firstLaunch(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.billingSource = new Factory<com.lansadex.android.service.BillingApi.BillingSource>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public com.lansadex.android.service.BillingApi.BillingSource get() {
                return Preconditions.checkNotNull(this.appModule.billingSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Null is rejected, so callers of hideNewsNearbyGender() always receive a User.Gender
        // value.
        this.hideNewsNearbyGender = new Factory<User.Gender>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public User.Gender get() {
                return Preconditions.checkNotNull(this.appModule.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.nearbyNativeAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. nearbyNativeAdId() passes a null from the module straight
                // through.
                return this.appModule.nearbyNativeAdId();
            }
        };
        // The null check is required here, because nearbyNativeAdPeriod() unboxes this value to a
        // primitive long.
        this.nearbyNativeAdPeriod = new Factory<Long>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Long get() {
                return Preconditions.checkNotNull(this.appModule.nearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsFeedNativeAdId = new Factory<String>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public String get() {
                // No null check. newsFeedNativeAdId() passes a null from the module straight
                // through.
                return this.appModule.newsFeedNativeAdId();
            }
        };
        // The null check is required here, because newsFeedNativeAdPeriod() unboxes this value to
        // a primitive long.
        this.newsFeedNativeAdPeriod = new Factory<Long>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Long get() {
                return Preconditions.checkNotNull(this.appModule.newsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public ConnectivityManager get() {
                // No null check. connectivityManager() may return null, and the same null is not
                // guarded anywhere else in this class.
                return this.appModule.connectivityManager();
            }
        };
        // The field is named accountManager, but the module method called is
        // getAccountManagerInstance().
        this.accountManager = new Factory<AccountManager>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNull(this.appModule.getAccountManagerInstance(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // scheduler is passed to the application injector as its 27th argument.
        this.scheduler = new Factory<Scheduler>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(this.appModule.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.account = new Factory<Account>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Account get() {
                // No null check. provideAccount() may return null, and this provider is also
                // handed to the application injector, which then receives the same value.
                return this.appModule.provideAccount();
            }
        };
        // provideAccountObservable() is null-checked, unlike provideAccount() just above.
        this.accountObservable = new Factory<Observable<Account>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Observable<Account> get() {
                return Preconditions.checkNotNull(this.appModule.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must be assigned before the application injector line, which takes userObservable as its
        // last, 34th, argument.
        this.userObservable = new Factory<Observable<User>>() {
            private final AppModule appModule = builder.appModule;

            @Override
            public Observable<User> get() {
                return Preconditions.checkNotNull(this.appModule.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters here. NotificationDaemonInjector.create receives the current values of
        // notificationStream, loginStateSubject and statsService, so those fields must already be
        // assigned above. Moving this line earlier would hand it null providers.
        this.notificationDaemonInjector = NotificationDaemonInjector.create(this.notificationStream, this.loginStateSubject, this.statsService);
        // This provider wraps the injector built on the previous line, so it must come after it.
        // It must also stay before applicationInjector, which takes notificationDaemon as an
        // argument.
        this.notificationDaemon = NotificationDaemonFactory.create(this.notificationDaemonInjector);
        // Arguments are matched by position to MmApplicationMembersInjector.create, not by name.
        // Every provider passed here must be assigned by this point. Reordering them, or moving
        // this call above the factories it reads, changes what MmApplication receives.
        this.applicationInjector = MmApplicationMembersInjector.create(this.dataCache, this.networkStatus, this.gson, this.messageApi, this.locationService, this.analyticsTracker, this.messageService, this.profileService, this.feedService, this.notificationService, this.appServiceApi, this.mediaService, this.syncService, this.accountService, this.contactService, this.eventBus, this.apiDao, this.localDao, this.twitterSession, this.picassoClient, this.accountManager, this.refWatcher, this.loginStateSubject, this.notificationStream, this.tagManager, this.isDebugBuild, this.scheduler, this.crashReportConfig, this.account, this.tagManagerContainer, this.appEventsLogger, this.notificationDaemon, this.statsService, this.userObservable);
        // These three holders are built from builder.activityBuilder, not from appModule. Unlike
        // every other field, they are passed through DoubleCheck.provider before being stored.
        this.loginState = dagger.internal.DoubleCheck.provider(LoginStateFactory.create(builder.activityBuilder));
        // Built the same way as loginState, from the same activity builder, but with its own
        // DoubleCheck cache.
        this.profileState = dagger.internal.DoubleCheck.provider(ProfileStateFactory.create(builder.activityBuilder));
        // Because the two caches are independent, getProfileState() and getSettingsState() need
        // not return the same holder even though their types match.
        this.settingsState = dagger.internal.DoubleCheck.provider(SettingsStateFactory.create(builder.activityBuilder));
    }
    
    /**
     * Each accessor below calls get() on its factory. A new call reaches the module again rather
     * than returning a stored value, except for the three state holders.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        // Any exception AppModule throws propagates out of this call unchanged, since no accessor
        // here catches anything.
        return this.analyticsTracker.get();
    }
    
    @Override
    public AccountStore networkStatus() {
        return this.networkStatus.get();
    }
    
    @Override
    public AppConfig dataCache() {
        return this.dataCache.get();
    }
    
    @Override
    public Application application() {
        return this.application.get();
    }
    
    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return this.picassoClient.get();
    }
    
    @Override
    public EventBus eventBus() {
        return this.eventBus.get();
    }
    
    @Override
    public com.google.gson.Gson gson() {
        return this.gson.get();
    }
    
    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return this.twitterSession.get();
    }
    
    @Override
    public String installId() {
        // Never null, because the factory rejects it. Compare the ad id accessors below, which can
        // return null.
        return this.installId.get();
    }
    
    @Override
    public boolean isDebugBuild() {
        // Unboxing cannot throw here, because the factory for isDebugBuild rejects null first.
        // Removing that check would turn a null from the module into a NullPointerException on
        // this line.
        return this.isDebugBuild.get();
    }
    
    @Override
    public RefWatcher refWatcher() {
        return this.refWatcher.get();
    }
    
    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // Each call asks AppModule.loginStateSubject() again. The daemon injector holds this same
        // provider, not a stored subject.
        return this.loginStateSubject.get();
    }
    
    @Override
    public CrashReportConfig crashReportConfig() {
        return this.crashReportConfig.get();
    }
    
    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        // Can be null; see the unchecked tagManager factory.
        return this.tagManager.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        // Each call returns what AppModule.appPreferences() gives, checked non-null.
        return this.appPreferences.get();
    }
    
    @Override
    public RateUs.RateUsCallback componentBuilder() {
        // Returns a RateUs.RateUsCallback even though the method is named componentBuilder.
        return this.componentBuilder.get();
    }
    
    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        return this.tagManagerContainer.get();
    }
    
    @Override
    public AppEventsLogger appEventsLogger() {
        return this.appEventsLogger.get();
    }
    
    @Override
    public ContentResolver contentResolver() {
        return this.contentResolver.get();
    }
    
    @Override
    public UserService feedService() {
        // Returns a UserService from AppModule.feedService(). The same provider is injected into
        // MmApplication.
        return this.feedService.get();
    }
    
    @Override
    public AppServiceApi appServiceApi() {
        return this.appServiceApi.get();
    }
    
    @Override
    public ApiService accountService() {
        return this.accountService.get();
    }
    
    @Override
    public SettingsService userService() {
        // Returns a SettingsService from AppModule.userService().
        return this.userService.get();
    }
    
    @Override
    public MessageApi messageApi() {
        return this.messageApi.get();
    }
    
    @Override
    public LocationSource locationService() {
        return this.locationService.get();
    }
    
    @Override
    public PhotoService mediaService() {
        return this.mediaService.get();
    }
    
    @Override
    public PurchaseService messageService() {
        return this.messageService.get();
    }
    
    @Override
    public ProductService profileService() {
        return this.profileService.get();
    }
    
    @Override
    public ReleasableSource syncService() {
        return this.syncService.get();
    }
    
    @Override
    public ContactApi contactService() {
        return this.contactService.get();
    }
    
    @Override
    public SessionProvider statsService() {
        // This is the provider the daemon injector was built with, so this accessor and the daemon
        // both draw from the same module method.
        return this.statsService.get();
    }
    
    @Override
    public NotificationFeed notificationService() {
        return this.notificationService.get();
    }
    
    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Nothing in this class calls connect() on the returned ConnectableObservable. It starts
        // emitting only once some caller connects it.
        return this.notificationStream.get();
    }
    
    @Override
    public FacebookPhotoService settingsService() {
        return this.settingsService.get();
    }
    
    @Override
    public PhotoSource instagramService() {
        return this.instagramService.get();
    }
    
    @Override
    public Interceptor i18nInterceptor() {
        return this.i18nInterceptor.get();
    }
    
    @Override
    public Interceptor authInterceptor() {
        return this.authInterceptor.get();
    }
    
    @Override
    public CacheDao localDao() {
        return this.localDao.get();
    }
    
    @Override
    public AppMetaDao remoteDao() {
        return this.remoteDao.get();
    }
    
    @Override
    public PhotoDao photoDao() {
        return this.photoDao.get();
    }
    
    @Override
    public SettingsDao preferencesDao() {
        return this.preferencesDao.get();
    }
    
    @Override
    public ApiAdapter apiAdapter() {
        return this.apiAdapter.get();
    }
    
    @Override
    public AnalyticsRestAdapter analyticsRestAdapter() {
        return this.analyticsRestAdapter.get();
    }
    
    @Override
    public InstagramRestAdapter instagramRestAdapter() {
        return this.instagramRestAdapter.get();
    }
    
    @Override
    public Interceptor locationInterceptor() {
        return this.locationInterceptor.get();
    }
    
    @Override
    public OkHttpClient apiClient() {
        // Calls AppModule.apiClient(). websocketClient() below returns the same type from a
        // different module method.
        return this.apiClient.get();
    }
    
    @Override
    public OkHttpClient websocketClient() {
        return this.websocketClient.get();
    }
    
    @Override
    public ApiDao apiDao() {
        return this.apiDao.get();
    }
    
    @Override
    public SQLiteOpenHelper databaseHelper() {
        return this.databaseHelper.get();
    }
    
    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        // Non-null, checked in the briteDatabase factory.
        return this.briteDatabase.get();
    }
    
    @Override
    public boolean getShowBecomeVipCell() {
        // Unboxed to a primitive. This relies on the non-null check in the showBecomeVipCell
        // factory.
        return this.showBecomeVipCell.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
        // Returns the Preference object itself. The stored flag is read or written through it.
        return this.showTutorial.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showRateUsPopup() {
        return this.showRateUsPopup.get();
    }
    
    @Override
    public Integer rateUsTimeIntervalHours() {
        // Returned boxed, so the non-null guarantee comes only from the factory check, not from
        // the return type.
        return this.rateUsTimeIntervalHours.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showConnectPhoneNumber() {
        return this.showConnectPhoneNumber.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
        // Returns the Preference that holds the count, not the count itself.
        return this.rateUsCount.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
        return this.rateUsLastResponse.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
        return this.rateUsTimestamp.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
        return this.connectPhoneTimes.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
        return this.connectPhoneTimeStamp.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> newsOpenCountdown() {
        return this.newsOpenCountdown.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
        return this.nearbyOpenCountdown.get();
    }
    
    @Override
    public Integer getNearbyMinOpenCount() {
        // Boxed, but the factory guarantees a non-null Integer.
        return this.nearbyMinOpenCount.get();
    }
    
    @Override
    public Integer getNewsMinOpenCount() {
        return this.newsMinOpenCount.get();
    }
    
    @Override
    public String newsAdId() {
        // Can be null; see the unchecked newsAdId factory.
        return this.newsAdId.get();
    }
    
    @Override
    public String nearbyAdId() {
        // May return null, because the nearbyAdId factory does not check.
        return this.nearbyAdId.get();
    }
    
    @Override
    public String chatAdId() {
        // May return null. There is no check in the chatAdId factory.
        return this.chatAdId.get();
    }
    
    @Override
    public String chatsAdId() {
        // May return null. There is no check in the chatsAdId factory.
        return this.chatsAdId.get();
    }
    
    @Override
    public String publicChatAdId() {
        // May return null. There is no check in the publicChatAdId factory.
        return this.publicChatAdId.get();
    }
    
    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
        return this.firstLaunch.get();
    }
    
    @Override
    public com.lansadex.android.service.BillingApi.BillingSource billingSource() {
        return this.billingSource.get();
    }
    
    @Override
    public User.Gender hideNewsNearbyGender() {
        // Never null, because its factory rejects null.
        return this.hideNewsNearbyGender.get();
    }
    
    @Override
    public String nearbyNativeAdId() {
        // Can be null, while the paired nearbyNativeAdPeriod() cannot.
        return this.nearbyNativeAdId.get();
    }
    
    @Override
    public long nearbyNativeAdPeriod() {
        // Unboxed from Long to long. This relies on the non-null check in the nearbyNativeAdPeriod
        // factory.
        return this.nearbyNativeAdPeriod.get();
    }
    
    @Override
    public String newsFeedNativeAdId() {
        // Can be null, while the paired newsFeedNativeAdPeriod() cannot.
        return this.newsFeedNativeAdId.get();
    }
    
    @Override
    public long newsFeedNativeAdPeriod() {
        // Unboxed from Long to long. This relies on the non-null check in the
        // newsFeedNativeAdPeriod factory.
        return this.newsFeedNativeAdPeriod.get();
    }
    
    @Override
    public ConnectivityManager connectivityManager() {
        // Can be null; see the unchecked connectivityManager factory.
        return this.connectivityManager.get();
    }
    
    @Override
    public AccountManager getAccountManagerInstance() {
        // Non-null, and comes from AppModule.getAccountManagerInstance().
        return this.accountManager.get();
    }
    
    @Override
    public Scheduler scheduler() {
        return this.scheduler.get();
    }
    
    @Override
    public Account provideAccount() {
        // Can be null; see the unchecked account factory.
        return this.account.get();
    }
    
    @Override
    public Observable<Account> provideAccountObservable() {
        // Non-null, even though provideAccount() on the same module may return null.
        return this.accountObservable.get();
    }
    
    @Override
    public Observable<User> provideUserObservable() {
        // The same provider that the application injector receives as its last argument.
        return this.userObservable.get();
    }
    
    @Override
    public void inject(final MmApplication app) {
        // Fills the members of the given application through the injector wired at the end of
        // initialize(), including the notification daemon provider.
        this.applicationInjector.injectMembers(app);
    }
    
    @Override
    public AtomicHolder<Observable<Boolean>> getLoginState() {
        // Comes from the holder built from the activity builder, not from AppModule.
        return this.loginState.get();
    }
    
    @Override
    public AtomicHolder<Observable<MaskedProfile>> getProfileState() {
        // The first call runs ProfileStateFactory and stores the result. Later calls on this
        // component return that same holder.
        return this.profileState.get();
    }
    
    @Override
    public AtomicHolder<Observable<MaskedProfile>> getSettingsState() {
        // The first call runs SettingsStateFactory and stores the result. Later calls on this
        // component return that same holder.
        return this.settingsState.get();
    }
    
    /**
     * Collects the module and the activity builder before the component is created. Only appModule
     * is required.
     */
    public static final class Builder
    {
        /**
         * Optional. When left unset, build() supplies a new instance.
         */
        private SettingsActivityComponent.ActivityComponentBuilder.Builder activityBuilder;
        /**
         * Set only by appModule(...), which refuses null. initialize() captures it once per built
         * component.
         */
        private AppModule appModule;
        
        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }
        
        /**
         * Each call creates a separate component over the same module and activity builder.
         * Because the factories do not cache, two components return whatever the shared module
         * returns.
         */
        public SettingsActivityComponent.ActivityComponentBuilder build() {
            // A missing activity builder is filled in rather than rejected, so the three state
            // holders always have a source.
            if (this.activityBuilder == null) {
                // The default is stored back into the Builder, so a later build() on the same
                // Builder reuses this instance.
                this.activityBuilder = new SettingsActivityComponent.ActivityComponentBuilder.Builder();
            }
            // The only missing input that is fatal. This catches the case where appModule(...) was
            // never called, since that setter already refuses null.
            if (this.appModule == null) {
                // The message is the canonical name of AppModule followed by " must be set".
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Passes this builder itself; initialize() reads its fields once, during construction.
            return new DaggerSettingsActivityComponentBuilder(this);
        }
        
        /**
         * Can be called again before build() to replace the module; the last value wins.
         */
        public Builder appModule(final AppModule appModule) {
            // Rejects null immediately with a NullPointerException, instead of waiting for
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returns the same Builder so that calls chain, as in builder().appModule(m).build().
            return this;
        }
    }
}
