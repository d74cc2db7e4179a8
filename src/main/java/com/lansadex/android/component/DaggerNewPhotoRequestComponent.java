/*
 * Serves the objects of the new-photo request scope, taking all but one of them from an AppModule
 * and the thumbnail holder from a NewPhotoRequestModule. Builder.build creates the request module
 * if it is absent, rejects a missing AppModule and constructs the component. The component's
 * initialize first wraps one AppModule method in each anonymous Factory. It then builds the
 * NotificationDaemon members injector, a daemon factory on top of it, and the MmApplication
 * injector from 34 providers. Most Factories pass the module's value through
 * Preconditions.checkNotNull; tagManager, connectivityManager, account and the ad ids pass it
 * through bare.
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
import com.lansadex.android.MmApplication_MembersInjector;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemon_Factory;
import com.lansadex.android.daemon.NotificationDaemon_MembersInjector;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi.BillingSource;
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

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Component for the new-photo request scope. Almost every accessor is served from the AppModule
 * given to the Builder. Only thumbnailObservable comes from the NewPhotoRequestModule. The class
 * keeps no copies of the values it serves. Each accessor goes through its provider on every call,
 * so whether two calls return the same instance is decided by the module behind it.
 */
public final class DaggerNewPhotoRequestComponent implements NewPhotoActivityComponent.NewPhotoRequestComponent {
    /**
     * Every provider field is assigned exactly once, inside initialize, and never reassigned. They
     * are not final because the assignments sit in a method rather than in the constructor body.
     * Nothing may read them before initialize returns, because until then they are null.
     */
    private Provider<android.app.Application> provideApplicationProvider;

    /**
     * Backed by eventBus(). The MmApplication injector takes it as its sixteenth argument.
     */
    private Provider<EventBus> provideEventBusProvider;

    /**
     * Twenty-fifth in the MmApplication injector's argument list.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> provideTagManagerProvider;

    /**
     * Backed by gson(). It is third in the MmApplication injector's arguments.
     */
    private Provider<com.google.gson.Gson> provideGsonProvider;

    /**
     * Nineteenth argument of the MmApplication injector.
     */
    private Provider<com.twitter.sdk.android.a_2> provideTwitterSessionProvider;

    private Provider<String> provideInstallIdProvider;

    /**
     * Twenty-sixth MmApplication argument. The isDebugBuild() accessor reads the same provider and
     * unboxes it.
     */
    private Provider<Boolean> provideIsDebugBuildProvider;

    /**
     * Twenty-second argument to the MmApplication injector.
     */
    private Provider<com.squareup.leakcanary.RefWatcher> provideRefWatcherProvider;

    /**
     * One of three providers shared by both injectors: second in the daemon's list and
     * twenty-third in the application's.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> provideLoginStateSubjectProvider;

    /**
     * Fourth MmApplication argument.
     */
    private Provider<MessageApi> messageApiProvider;

    /**
     * Fifth MmApplication argument.
     */
    private Provider<LocationSource> locationSourceProvider;

    /**
     * Twelfth MmApplication argument. photoService() reads the same provider.
     */
    private Provider<PhotoService> providePhotoServiceProvider;

    /**
     * Seventh MmApplication argument.
     */
    private Provider<PurchaseService> providePurchaseServiceProvider;

    /**
     * Eighth MmApplication argument.
     */
    private Provider<ProductService> provideProductServiceProvider;

    /**
     * Thirteenth MmApplication argument.
     */
    private Provider<ReleasableSource> provideReleasableSourceProvider;

    /**
     * Fifteenth MmApplication argument.
     */
    private Provider<ContactApi> contactApiProvider;

    /**
     * Third and last argument to the daemon injector, and the thirty-third argument to the
     * application injector.
     */
    private Provider<SessionProvider> provideSessionProvider;

    /**
     * Tenth MmApplication argument. It is separate from provideNotificationStreamProvider and
     * calls a different module method.
     */
    private Provider<NotificationFeed> notificationFeedProvider;

    /**
     * First argument to the daemon injector and twenty-fourth to the application injector.
     */
    private Provider<rx.observables.ConnectableObservable<com.lansadex.android.model.Notification>> provideNotificationStreamProvider;

    /**
     * Not passed to either injector. facebookPhotoService() is its only reader.
     */
    private Provider<FacebookPhotoService> provideFacebookPhotoServiceProvider;

    /**
     * Not passed to either injector. photoSource() is its only reader.
     */
    private Provider<PhotoSource> providePhotoSourceProvider;

    /**
     * One of three Interceptor providers. None of them is handed to an injector, and each is
     * reached only through its own accessor.
     */
    private Provider<Interceptor> provideI18nInterceptorProvider;

    /**
     * Checked for null by its Factory, so authInterceptor() never returns null.
     */
    private Provider<Interceptor> provideAuthInterceptorProvider;

    /**
     * Eighteenth MmApplication argument.
     */
    private Provider<CacheDao> provideCacheDaoProvider;

    /**
     * Read only by appMetaDao().
     */
    private Provider<AppMetaDao> provideAppMetaDaoProvider;

    /**
     * Read only by photoDao().
     */
    private Provider<PhotoDao> providePhotoDaoProvider;

    /**
     * Read only by settingsDao().
     */
    private Provider<SettingsDao> provideSettingsDaoProvider;

    /**
     * Read only by apiAdapter().
     */
    private Provider<com.lansadex.android.net.ApiAdapter> provideApiAdapterProvider;

    /**
     * Read only by analyticsRestAdapter().
     */
    private Provider<AnalyticsRestAdapter> provideAnalyticsRestAdapterProvider;

    /**
     * Read only by instagramRestAdapter().
     */
    private Provider<InstagramRestAdapter> provideInstagramRestAdapterProvider;

    /**
     * The third Interceptor provider, reached only through locationInterceptor().
     */
    private Provider<Interceptor> provideLocationInterceptorProvider;

    /**
     * Shares the OkHttpClient type with provideWebsocketClientProvider. Each is bound to its own
     * module method and accessor.
     */
    private Provider<okhttp3.OkHttpClient> provideApiClientProvider;

    private Provider<okhttp3.OkHttpClient> provideWebsocketClientProvider;

    /**
     * Seventeenth MmApplication argument.
     */
    private Provider<ApiDao> provideApiDaoProvider;

    /**
     * Twentieth MmApplication argument.
     */
    private Provider<com.squareup.picasso.Picasso> providePicassoClientProvider;

    /**
     * Read only by databaseHelper().
     */
    private Provider<SQLiteOpenHelper> provideDatabaseHelperProvider;

    /**
     * Read only by briteDatabase().
     */
    private Provider<com.squareup.sqlbrite.BriteDatabase> provideBriteDatabaseProvider;

    /**
     * Twenty-eighth MmApplication argument.
     */
    private Provider<CrashReportConfig> provideCrashReportConfigProvider;

    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> provideAppPreferencesProvider;

    private Provider<AnalyticsComponent.AnalyticsConfig> provideAnalyticsConfigProvider;

    /**
     * Thirtieth MmApplication argument.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> provideTagManagerContainerProvider;

    /**
     * Thirty-first MmApplication argument.
     */
    private Provider<AppEventsLogger> provideAppEventsLoggerProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    /**
     * Ninth MmApplication argument.
     */
    private Provider<UserService> userServiceProvider;

    /**
     * Eleventh MmApplication argument.
     */
    private Provider<AppServiceApi> appServiceApiProvider;

    /**
     * Holds an ApiService from accountService(). It is fourteenth in the MmApplication list.
     */
    private Provider<ApiService> accountServiceProvider;

    /**
     * Holds an AccountStore from networkStatus(). It is second in the MmApplication list.
     */
    private Provider<AccountStore> provideNetworkStatusProvider;

    /**
     * Reached only through connectivityManager(). No injector takes it.
     */
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    /**
     * Twenty-first MmApplication argument.
     */
    private Provider<AccountManager> provideAccountManagerProvider;

    /**
     * Twenty-seventh MmApplication argument.
     */
    private Provider<Scheduler> provideSchedulerProvider;

    /**
     * Twenty-ninth MmApplication argument.
     */
    private Provider<Account> provideAccountProvider;

    /**
     * Not passed to any injector. accountObservable() is its only reader.
     */
    private Provider<Observable<Account>> provideAccountObservableProvider;

    /**
     * Thirty-fourth and last argument of the MmApplication injector.
     */
    private Provider<Observable<com.lansadex.android.model.User>> provideUserObservableProvider;

    /**
     * Thirty-second MmApplication argument. It is built from daemonMembersInjector rather than
     * from a module method.
     */
    private Provider<NotificationDaemon> daemonProvider;

    /**
     * This injector is built in initialize from three providers assigned earlier. daemonProvider
     * is built from it, so it must be assigned first.
     */
    private dagger.MembersInjector<NotificationDaemon> daemonMembersInjector;

    /**
     * Sixth argument of the MmApplication injector.
     */
    private Provider<com.d.a.a_2> provideAnalyticsTrackerProvider;

    private Provider<SettingsService> settingsServiceProvider;

    /**
     * Holds an AppConfig from dataCache(). It is the first MmApplication argument.
     */
    private Provider<AppConfig> provideDataCacheProvider;

    /**
     * Reached only through isFeatureEnabled(), which unboxes its value.
     */
    private Provider<Boolean> provideIsFeatureEnabledProvider;

    /**
     * Reached only through showBecomeVipCell(). No injector takes it.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> provideShowBecomeVipCellProvider;

    /**
     * Reached only through showTutorial().
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> provideShowTutorialProvider;

    /**
     * A boxed Integer, null-checked by its Factory before rateUsTimeIntervalHours() returns it.
     */
    private Provider<Integer> provideRateUsTimeIntervalHoursProvider;

    /**
     * Reached only through showConnectPhoneNumber().
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> provideShowConnectPhoneNumberProvider;

    /**
     * This provider and the two rate-us providers after it are read only through their accessors.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> provideRateUsCountProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> provideRateUsLastResponseProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> provideRateUsTimestampProvider;

    /**
     * Preference<Integer> here and Preference<Long> in the next field, so these two providers
     * cannot be swapped silently.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> provideConnectPhoneTimesProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Long>> provideConnectPhoneTimeStampProvider;

    /**
     * Shares Preference<Integer> with provideNearbyOpenCountdownProvider. Each is bound to its own
     * module method.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> provideNewsOpenCountdownProvider;

    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> provideNearbyOpenCountdownProvider;

    /**
     * Boxed Integer, as is provideNewsMinOpenCountProvider below. Both are null-checked by their
     * Factories.
     */
    private Provider<Integer> provideNearbyMinOpenCountProvider;

    private Provider<Integer> provideNewsMinOpenCountProvider;

    private Provider<String> provideNewsAdIdProvider;

    private Provider<String> provideNearbyAdIdProvider;

    private Provider<String> provideChatAdIdProvider;

    private Provider<String> provideChatsAdIdProvider;

    private Provider<String> providePublicChatAdIdProvider;

    /**
     * Reached only through firstLaunch().
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> provideFirstLaunchProvider;

    /**
     * Reached only through billingSource().
     */
    private Provider<BillingSource> provideBillingSourceProvider;

    /**
     * Reached only through hideNewsNearbyGender(), which never returns null because its Factory
     * checks the value.
     */
    private Provider<User.Gender> provideHideNewsNearbyGenderProvider;

    private Provider<String> provideNearbyNativeAdIdProvider;

    /**
     * Boxed Long. The accessor unboxes it to long.
     */
    private Provider<Long> provideNearbyNativeAdPeriodProvider;

    private Provider<String> provideNewsFeedNativeAdIdProvider;

    private Provider<Long> provideNewsFeedNativeAdPeriodProvider;

    /**
     * This injector receives a fixed, ordered list of providers in initialize.
     * inject(MmApplication) is its only caller in this class.
     */
    private dagger.MembersInjector<MmApplication> appMembersInjector;

    /**
     * This is the only field backed by the new-photo module rather than AppModule.
     */
    private Provider<AtomicHolder<Observable<Photo.Thumbnail>>> thumbnailObservableProvider;

    /**
     * The constructor is private, so instances come only from Builder.build. build() has already
     * ensured appModule is set before this runs.
     */
    private DaggerNewPhotoRequestComponent(DaggerNewPhotoRequestComponent.Builder builder) {
        // The assert is checked only when assertions are enabled in the runtime, so it cannot be
        // relied on as a guard.
        assert builder != null;
        // initialize must finish before any accessor is used. Every provider field is null until
        // it returns.
        initialize(builder);
    }

    /**
     * Usage is: set appModule, then call build(). Skipping appModule makes build() throw
     * IllegalStateException. Each call returns a new Builder with no module set.
     */
    public static DaggerNewPhotoRequestComponent.Builder builder() {
        return new DaggerNewPhotoRequestComponent.Builder();
    }

    // Each provider below delegates to the parent component held by the builder.
    private void initialize(final DaggerNewPhotoRequestComponent.Builder builder) {
        // Each anonymous provider copies builder.appModule into its own final field when it is
        // created. Calling appModule(...) on the same Builder after build() therefore changes
        // nothing in an already built component. Outside callers reach only get(), through the
        // Provider field type, and get() just forwards to the typed provide().
        this.provideAnalyticsTrackerProvider = new dagger.internal.Factory() {
            // Copies builder.appModule at construction. build() has already refused a null module,
            // so this field is set.
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                // The Factory is raw, so get() returns Object. Accessors read it through the typed
                // Provider field, which casts the result back to the declared type.
                return provide();
            }

            public com.d.a.a_2 provide() {
                // The module's result is handed back together with the message naming the
                // non-@Nullable rule. The providers that skip this wrapper return the module's
                // value with nothing in between.
                return dagger.internal.Preconditions.checkNotNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Serves the AccountStore from networkStatus(), checked for null before it is handed on.
        this.provideNetworkStatusProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AccountStore provide() {
                return dagger.internal.Preconditions.checkNotNull(component.networkStatus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // dataCache() yields an AppConfig, which goes through the same null check.
        this.provideDataCacheProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AppConfig provide() {
                return dagger.internal.Preconditions.checkNotNull(component.dataCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // application() is not handed to any injector. Only the application() accessor reaches
        // this provider.
        this.provideApplicationProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Application provide() {
                return dagger.internal.Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // picassoClient() is checked here, so the MmApplication injector and picassoClient() never
        // see a null Picasso.
        this.providePicassoClientProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.squareup.picasso.Picasso provide() {
                return dagger.internal.Preconditions.checkNotNull(component.picassoClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideEventBusProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public EventBus provide() {
                return dagger.internal.Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideGsonProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.google.gson.Gson provide() {
                return dagger.internal.Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideTwitterSessionProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.twitter.sdk.android.a_2 provide() {
                return dagger.internal.Preconditions.checkNotNull(component.twitterSession(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // installId() is checked, so the installId() accessor never returns null.
        this.provideInstallIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return dagger.internal.Preconditions.checkNotNull(component.installId(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideIsDebugBuildProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            // This Boolean is unboxed by isDebugBuild.
            public Boolean provide() {
                return dagger.internal.Preconditions.checkNotNull(component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRefWatcherProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public RefWatcher provide() {
                return dagger.internal.Preconditions.checkNotNull(component.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideLoginStateSubjectProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public BehaviorSubject<Boolean> provide() {
                // The login state subject provider is shared by the daemon injector and the
                // MmApplication injector.
                return dagger.internal.Preconditions.checkNotNull(component.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideCrashReportConfigProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public CrashReportConfig provide() {
                return dagger.internal.Preconditions.checkNotNull(component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideTagManagerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.google.android.gms.tagmanager.a_2 provide() {
                // Unlike most providers here, this one returns the module's tagManager() result
                // bare. Whatever the module yields, null included, reaches callers of tagManager()
                // and the MmApplication injector unchanged.
                return component.tagManager();
            }
        };
        this.provideAppPreferencesProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
                return dagger.internal.Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAnalyticsConfigProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AnalyticsComponent.AnalyticsConfig provide() {
                return dagger.internal.Preconditions.checkNotNull(component.analyticsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Checked, unlike tagManager() above, so a null container fails here with
        // NullPointerException.
        this.provideTagManagerContainerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.google.android.gms.tagmanager.c_2 provide() {
                return dagger.internal.Preconditions.checkNotNull(component.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAppEventsLoggerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AppEventsLogger provide() {
                return dagger.internal.Preconditions.checkNotNull(component.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideContentResolverProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ContentResolver provide() {
                return dagger.internal.Preconditions.checkNotNull(component.contentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public UserService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appServiceApiProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AppServiceApi provide() {
                return dagger.internal.Preconditions.checkNotNull(component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.accountServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ApiService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public SettingsService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each service provider from here on wraps its module call the same way. A null service
        // fails at get() with NullPointerException.
        this.messageApiProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public MessageApi provide() {
                return dagger.internal.Preconditions.checkNotNull(component.messageApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationSourceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public LocationSource provide() {
                return dagger.internal.Preconditions.checkNotNull(component.locationSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public PhotoService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.photoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePurchaseServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public PurchaseService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.purchaseService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideProductServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ProductService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.productService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideReleasableSourceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ReleasableSource provide() {
                return dagger.internal.Preconditions.checkNotNull(component.releasableSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contactApiProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ContactApi provide() {
                return dagger.internal.Preconditions.checkNotNull(component.contactApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideSessionProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public SessionProvider provide() {
                // The session provider goes into the daemon injector and twice into the
                // MmApplication injector.
                return dagger.internal.Preconditions.checkNotNull(component.sessionProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationFeedProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public NotificationFeed provide() {
                return dagger.internal.Preconditions.checkNotNull(component.notificationFeed(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNotificationStreamProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ConnectableObservable<Notification> provide() {
                // The same notification stream provider feeds both the daemon injector and the
                // MmApplication injector. Both receive whatever the module returns on each get().
                return dagger.internal.Preconditions.checkNotNull(component.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideFacebookPhotoServiceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public FacebookPhotoService provide() {
                return dagger.internal.Preconditions.checkNotNull(component.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoSourceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public PhotoSource provide() {
                return dagger.internal.Preconditions.checkNotNull(component.photoSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // First of three Interceptor providers. They share a type, so the module method each one
        // calls is the only thing that tells them apart.
        this.provideI18nInterceptorProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Interceptor provide() {
                return dagger.internal.Preconditions.checkNotNull(component.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAuthInterceptorProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Interceptor provide() {
                return dagger.internal.Preconditions.checkNotNull(component.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideCacheDaoProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public CacheDao provide() {
                return dagger.internal.Preconditions.checkNotNull(component.cacheDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAppMetaDaoProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AppMetaDao provide() {
                return dagger.internal.Preconditions.checkNotNull(component.appMetaDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoDaoProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public PhotoDao provide() {
                return dagger.internal.Preconditions.checkNotNull(component.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideSettingsDaoProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public SettingsDao provide() {
                return dagger.internal.Preconditions.checkNotNull(component.settingsDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideApiAdapterProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ApiAdapter provide() {
                return dagger.internal.Preconditions.checkNotNull(component.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAnalyticsRestAdapterProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AnalyticsRestAdapter provide() {
                return dagger.internal.Preconditions.checkNotNull(component.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideInstagramRestAdapterProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public InstagramRestAdapter provide() {
                return dagger.internal.Preconditions.checkNotNull(component.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideLocationInterceptorProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Interceptor provide() {
                return dagger.internal.Preconditions.checkNotNull(component.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // apiClient() and websocketClient() below return the same type. The module call in each
        // Factory is what keeps the two clients apart.
        this.provideApiClientProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public OkHttpClient provide() {
                return dagger.internal.Preconditions.checkNotNull(component.apiClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideWebsocketClientProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public OkHttpClient provide() {
                return dagger.internal.Preconditions.checkNotNull(component.websocketClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideApiDaoProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ApiDao provide() {
                return dagger.internal.Preconditions.checkNotNull(component.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // databaseHelper() and briteDatabase() below are both checked, so neither accessor returns
        // null.
        this.provideDatabaseHelperProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public SQLiteOpenHelper provide() {
                return dagger.internal.Preconditions.checkNotNull(component.databaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideBriteDatabaseProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.squareup.sqlbrite.BriteDatabase provide() {
                return dagger.internal.Preconditions.checkNotNull(component.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideIsFeatureEnabledProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            // This Boolean is unboxed by isFeatureEnabled.
            public Boolean provide() {
                return dagger.internal.Preconditions.checkNotNull(component.isFeatureEnabled(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Preference providers from here on are null-checked, unlike the ad id Strings further
        // down.
        this.provideShowBecomeVipCellProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.showBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideShowTutorialProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.showTutorial(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRateUsTimeIntervalHoursProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Integer provide() {
                // Because the Integer is checked here, rateUsTimeIntervalHours() never returns
                // null.
                return dagger.internal.Preconditions.checkNotNull(component.rateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideShowConnectPhoneNumberProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.showConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRateUsCountProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRateUsLastResponseProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRateUsTimestampProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideConnectPhoneTimesProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideConnectPhoneTimeStampProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Long> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // newsOpenCountdown and nearbyOpenCountdown below share Preference<Integer>. Each Factory
        // must call its own module method.
        this.provideNewsOpenCountdownProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.newsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNearbyOpenCountdownProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                return dagger.internal.Preconditions.checkNotNull(component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNearbyMinOpenCountProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Integer provide() {
                // nearbyMinOpenCount() is checked here, so the boxed accessor never yields null.
                return dagger.internal.Preconditions.checkNotNull(component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNewsMinOpenCountProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Integer provide() {
                // newsMinOpenCount() is checked the same way, so its accessor never yields null
                // either.
                return dagger.internal.Preconditions.checkNotNull(component.newsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNewsAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                // The ad id providers return the module's String bare: news, nearby, chat, chats,
                // public chat and the two native ad ids. The two native ad period providers below
                // are wrapped. Code that reads these ids gets exactly what the module returned.
                return component.newsAdId();
            }
        };
        this.provideNearbyAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return component.nearbyAdId();
            }
        };
        this.provideChatAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return component.chatAdId();
            }
        };
        this.provideChatsAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return component.chatsAdId();
            }
        };
        this.providePublicChatAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return component.publicChatAdId();
            }
        };
        this.provideFirstLaunchProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                // A null firstLaunch preference fails here with NullPointerException.
                return dagger.internal.Preconditions.checkNotNull(component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideBillingSourceProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            // The billing source goes through the wrapper like the other services. Only the plain
            // values listed elsewhere skip it.
            public BillingSource provide() {
                return dagger.internal.Preconditions.checkNotNull(component.billingSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideHideNewsNearbyGenderProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public User.Gender provide() {
                // A null gender from the module throws NullPointerException here, so
                // hideNewsNearbyGender() never returns null.
                return dagger.internal.Preconditions.checkNotNull(component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNearbyNativeAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                // Returned bare like the other ad ids, so nearbyNativeAdId() may pass a null
                // straight through.
                return component.nearbyNativeAdId();
            }
        };
        this.provideNearbyNativeAdPeriodProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            // The ad period is wrapped here, but the nearbyNativeAdPeriod accessor still unboxes
            // whatever comes out.
            public Long provide() {
                return dagger.internal.Preconditions.checkNotNull(component.nearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideNewsFeedNativeAdIdProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public String provide() {
                return component.newsFeedNativeAdId();
            }
        };
        this.provideNewsFeedNativeAdPeriodProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            // This is wrapped like the nearby period. Its accessor also unboxes the result to
            // long.
            public Long provide() {
                return dagger.internal.Preconditions.checkNotNull(component.newsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideConnectivityManagerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public ConnectivityManager provide() {
                // connectivityManager() is returned from the module without the wrapper the other
                // system services get. accountManager, for example, goes through it.
                return component.connectivityManager();
            }
        };
        this.provideAccountManagerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public AccountManager provide() {
                // Checked, so a null AccountManager fails here, for the accountManager() accessor
                // and for the MmApplication injector alike.
                return dagger.internal.Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideSchedulerProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Scheduler provide() {
                // scheduler() is checked before it reaches the MmApplication injector or the
                // scheduler() accessor.
                return dagger.internal.Preconditions.checkNotNull(component.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAccountProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Account provide() {
                // account() is returned from the module bare, and this provider is also passed
                // into the MmApplication injector. Whatever the module returns for it, null
                // included, reaches the application fields unchanged.
                return component.account();
            }
        };
        this.provideAccountObservableProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Observable<Account> provide() {
                // The account observable is wrapped, while the single account above is not. Code
                // that needs a value it can rely on being present should use this stream.
                return dagger.internal.Preconditions.checkNotNull(component.accountObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideUserObservableProvider = new dagger.internal.Factory() {
            private final AppModule component = builder.appModule;

            @Override
            public Object get() {
                return provide();
            }

            public Observable<User> provide() {
                // The user stream is passed into the MmApplication injector as its last argument.
                return dagger.internal.Preconditions.checkNotNull(component.userObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters in this tail of initialize. Each create call reads the provider fields at
        // the moment it runs, so every provider it uses must already be assigned above. The daemon
        // injector takes the notification stream, the login state subject and the session
        // provider. Moving this line above any of those assignments would hand it a null field,
        // and the failure would only show when a daemon is injected.
        this.daemonMembersInjector = NotificationDaemon_MembersInjector.create(this.provideNotificationStreamProvider, this.provideLoginStateSubjectProvider, this.provideSessionProvider);
        // The daemon factory is built from the members injector on the previous line, so the two
        // lines cannot swap. Every NotificationDaemon it produces is injected with those same
        // three providers.
        this.daemonProvider = NotificationDaemon_Factory.create(this.daemonMembersInjector);
        // The arguments are positional and must follow the parameter order of
        // MmApplication_MembersInjector.create. The compiler rejects a swap between providers of
        // different types but not between two of the same type. daemonProvider must be assigned
        // before this line. The session provider is passed in two positions on purpose to fill two
        // parameters. Not every provider goes in. settingsService, contentResolver,
        // appPreferences, installId, analyticsConfig and the ad settings are reachable only
        // through the accessors below.
        this.appMembersInjector = MmApplication_MembersInjector.create(this.provideDataCacheProvider, this.provideNetworkStatusProvider, this.provideGsonProvider, this.messageApiProvider, this.locationSourceProvider, this.provideAnalyticsTrackerProvider, this.providePurchaseServiceProvider, this.provideProductServiceProvider, this.userServiceProvider, this.notificationFeedProvider, this.appServiceApiProvider, this.providePhotoServiceProvider, this.provideReleasableSourceProvider, this.accountServiceProvider, this.contactApiProvider, this.provideEventBusProvider, this.provideApiDaoProvider, this.provideCacheDaoProvider, this.provideTwitterSessionProvider, this.providePicassoClientProvider, this.provideAccountManagerProvider, this.provideRefWatcherProvider, this.provideLoginStateSubjectProvider, this.provideNotificationStreamProvider, this.provideTagManagerProvider,
                this.provideIsDebugBuildProvider, this.provideSchedulerProvider, this.provideCrashReportConfigProvider, this.provideAccountProvider, this.provideTagManagerContainerProvider, this.provideAppEventsLoggerProvider, this.daemonProvider, this.provideSessionProvider, this.provideUserObservableProvider);
        // This is the only line that reads builder.newPhotoRequestModule. build() fills that field
        // with a default module whenever it was left unset, so it is never null here. This is also
        // the only provider not backed by AppModule.
        this.thumbnailObservableProvider = dagger.internal.DoubleCheck.provider(NewPhotoRequestProvider_ProvideThumbnailObservableFactory.create(builder.newPhotoRequestModule));
    }

    /**
     * Every accessor from here on forwards to its provider's get() on each call and keeps no
     * result. Repeated calls see whatever the module returns at that moment.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        return provideAnalyticsTrackerProvider.get();
    }

    @Override
    public AccountStore networkStatus() {
        return provideNetworkStatusProvider.get();
    }

    @Override
    public AppConfig dataCache() {
        return provideDataCacheProvider.get();
    }

    @Override
    public Application application() {
        // Never returns null: the provider's check throws NullPointerException first.
        return provideApplicationProvider.get();
    }

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return providePicassoClientProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return provideEventBusProvider.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return provideGsonProvider.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return provideTwitterSessionProvider.get();
    }

    @Override
    public String installId() {
        // Never null, because the install id provider is checked.
        return provideInstallIdProvider.get();
    }

    /**
     * The Boolean from the provider is unboxed here. A null coming out of get() would throw
     * NullPointerException inside this accessor rather than at the caller.
     */
    @Override
    public boolean isDebugBuild() {
        return provideIsDebugBuildProvider.get();
    }

    @Override
    public RefWatcher refWatcher() {
        return provideRefWatcherProvider.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // Returns whatever loginStateSubject() yields at this moment. No subject is cached by this
        // class.
        return provideLoginStateSubjectProvider.get();
    }

    @Override
    public CrashReportConfig crashReportConfig() {
        return provideCrashReportConfigProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return provideTagManagerProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return provideAppPreferencesProvider.get();
    }

    @Override
    public AnalyticsComponent.AnalyticsConfig analyticsConfig() {
        return provideAnalyticsConfigProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        // Never returns null, unlike tagManager() just above.
        return provideTagManagerContainerProvider.get();
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        return provideAppEventsLoggerProvider.get();
    }

    @Override
    public ContentResolver contentResolver() {
        return provideContentResolverProvider.get();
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
        // settingsService() is checked, so this never returns null.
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
        return providePhotoServiceProvider.get();
    }

    @Override
    public PurchaseService purchaseService() {
        return providePurchaseServiceProvider.get();
    }

    @Override
    public ProductService productService() {
        return provideProductServiceProvider.get();
    }

    @Override
    public ReleasableSource releasableSource() {
        return provideReleasableSourceProvider.get();
    }

    @Override
    public ContactApi contactApi() {
        return contactApiProvider.get();
    }

    @Override
    public SessionProvider sessionProvider() {
        // Each call reaches sessionProvider() on the module again.
        return provideSessionProvider.get();
    }

    @Override
    public NotificationFeed notificationFeed() {
        return notificationFeedProvider.get();
    }

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Returns the module's current stream. Whether it is the same stream the injectors
        // received depends on the module.
        return provideNotificationStreamProvider.get();
    }

    @Override
    public FacebookPhotoService facebookPhotoService() {
        return provideFacebookPhotoServiceProvider.get();
    }

    @Override
    public PhotoSource photoSource() {
        return providePhotoSourceProvider.get();
    }

    @Override
    public Interceptor i18nInterceptor() {
        // Never null: its provider checks the value.
        return provideI18nInterceptorProvider.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return provideAuthInterceptorProvider.get();
    }

    @Override
    public CacheDao cacheDao() {
        return provideCacheDaoProvider.get();
    }

    @Override
    public AppMetaDao appMetaDao() {
        return provideAppMetaDaoProvider.get();
    }

    @Override
    public PhotoDao photoDao() {
        return providePhotoDaoProvider.get();
    }

    @Override
    public SettingsDao settingsDao() {
        return provideSettingsDaoProvider.get();
    }

    @Override
    public ApiAdapter apiAdapter() {
        return provideApiAdapterProvider.get();
    }

    @Override
    public AnalyticsRestAdapter analyticsRestAdapter() {
        return provideAnalyticsRestAdapterProvider.get();
    }

    @Override
    public InstagramRestAdapter instagramRestAdapter() {
        return provideInstagramRestAdapterProvider.get();
    }

    @Override
    public Interceptor locationInterceptor() {
        return provideLocationInterceptorProvider.get();
    }

    @Override
    public OkHttpClient apiClient() {
        // Each call goes back to apiClient() on the module. This class does not keep a client of
        // its own.
        return provideApiClientProvider.get();
    }

    @Override
    public OkHttpClient websocketClient() {
        return provideWebsocketClientProvider.get();
    }

    @Override
    public ApiDao apiDao() {
        return provideApiDaoProvider.get();
    }

    @Override
    public SQLiteOpenHelper databaseHelper() {
        return provideDatabaseHelperProvider.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        return provideBriteDatabaseProvider.get();
    }

    /**
     * This also unboxes, so a null from the provider fails here with NullPointerException.
     */
    @Override
    public boolean isFeatureEnabled() {
        return provideIsFeatureEnabledProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showBecomeVipCell() {
        return provideShowBecomeVipCellProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
        return provideShowTutorialProvider.get();
    }

    /**
     * This returns the boxed Integer, unlike isDebugBuild, so no unboxing happens in this class.
     * Callers that assign it to an int take on that step.
     */
    @Override
    public Integer rateUsTimeIntervalHours() {
        return provideRateUsTimeIntervalHoursProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showConnectPhoneNumber() {
        return provideShowConnectPhoneNumberProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
        return provideRateUsCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
        return provideRateUsLastResponseProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
        return provideRateUsTimestampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
        return provideConnectPhoneTimesProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
        return provideConnectPhoneTimeStampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> newsOpenCountdown() {
        return provideNewsOpenCountdownProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
        return provideNearbyOpenCountdownProvider.get();
    }

    /**
     * This stays boxed as well. Any unboxing happens in the caller.
     */
    @Override
    public Integer nearbyMinOpenCount() {
        return provideNearbyMinOpenCountProvider.get();
    }

    @Override
    public Integer newsMinOpenCount() {
        // Boxed like nearbyMinOpenCount, but never null because its Factory checks the value.
        return provideNewsMinOpenCountProvider.get();
    }

    @Override
    public String newsAdId() {
        return provideNewsAdIdProvider.get();
    }

    @Override
    public String nearbyAdId() {
        // Can return null, because its provider has no check.
        return provideNearbyAdIdProvider.get();
    }

    @Override
    public String chatAdId() {
        return provideChatAdIdProvider.get();
    }

    @Override
    public String chatsAdId() {
        return provideChatsAdIdProvider.get();
    }

    @Override
    public String publicChatAdId() {
        // Can return null, as can the other ad id accessors.
        return providePublicChatAdIdProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
        return provideFirstLaunchProvider.get();
    }

    @Override
    public BillingSource billingSource() {
        return provideBillingSourceProvider.get();
    }

    @Override
    public User.Gender hideNewsNearbyGender() {
        return provideHideNewsNearbyGenderProvider.get();
    }

    @Override
    public String nearbyNativeAdId() {
        return provideNearbyNativeAdIdProvider.get();
    }

    /**
     * The Long from the provider is unboxed to long. A null would throw NullPointerException in
     * this accessor.
     */
    @Override
    public long nearbyNativeAdPeriod() {
        return provideNearbyNativeAdPeriodProvider.get();
    }

    @Override
    public String newsFeedNativeAdId() {
        // Can return null: its provider has no check.
        return provideNewsFeedNativeAdIdProvider.get();
    }

    /**
     * This unboxes like nearbyNativeAdPeriod, so a null from the provider throws
     * NullPointerException here.
     */
    @Override
    public long newsFeedNativeAdPeriod() {
        return provideNewsFeedNativeAdPeriodProvider.get();
    }

    @Override
    public ConnectivityManager connectivityManager() {
        // Can return null: its provider has no check.
        return provideConnectivityManagerProvider.get();
    }

    @Override
    public AccountManager accountManager() {
        // Never returns null, unlike connectivityManager() above.
        return provideAccountManagerProvider.get();
    }

    @Override
    public Scheduler scheduler() {
        return provideSchedulerProvider.get();
    }

    @Override
    public Account account() {
        // Can return null, because its provider does not check the module's value.
        return provideAccountProvider.get();
    }

    @Override
    public Observable<Account> accountObservable() {
        return provideAccountObservableProvider.get();
    }

    @Override
    public Observable<User> userObservable() {
        return provideUserObservableProvider.get();
    }

    /**
     * This fills the MmApplication's fields from the providers passed to the injector in
     * initialize. Calling it again on the same application runs the injection again over the
     * existing fields.
     */
    @Override
    public void inject(MmApplication application) {
        appMembersInjector.injectMembers(application);
    }

    /**
     * This is the only accessor whose value comes from the new-photo module rather than AppModule.
     * build() creates that module when unset, so it is always present.
     */
    @Override
    public AtomicHolder<Observable<Photo.Thumbnail>> thumbnailObservable() {
        // This provider alone is wrapped in DoubleCheck, so the factory runs at most once per
        // component and every call returns the same holder.
        return thumbnailObservableProvider.get();
    }

    /**
     * Only appModule can be set from outside. newPhotoRequestModule has no setter and is always
     * the default instance created in build(). Building twice from the same Builder gives two
     * components that share the same module objects.
     */
    public static final class Builder {
        private NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule newPhotoRequestModule;

        /**
         * Null until appModule(...) is called. build() refuses to continue while it is null.
         */
        private AppModule appModule;

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }

        public NewPhotoActivityComponent.NewPhotoRequestComponent build() {
            // A missing new-photo module is not an error. A default one is created, and it stays
            // on the Builder for later builds.
            if (newPhotoRequestModule == null) {
                this.newPhotoRequestModule = new NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule();
            }
            // AppModule has no default. Building without it fails fast, with the module's
            // canonical class name in the message.
            if (appModule == null) {
                // The default request module is stored before this throw, so a failed build still
                // leaves the Builder holding that module.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The component reads the Builder's modules while it is being constructed. Changing
            // the Builder afterwards does not reach this component.
            return new DaggerNewPhotoRequestComponent(this);
        }

        /**
         * A later call replaces any module set earlier, and the last call before build() wins. It
         * returns this so the call can be chained with build().
         */
        public DaggerNewPhotoRequestComponent.Builder appModule(AppModule appModule) {
            // checkNotNull rejects null with NullPointerException at once, before build() is ever
            // reached.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
