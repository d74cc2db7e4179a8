/*
 * Turns one ApplicationComponent module into an object that answers the dependency accessors below
 * and can also inject an MmApplication. Builder.module(...) stores the module, build() refuses to
 * go on without it, and the constructor runs initialize once. initialize fills every provider
 * field, then wires a NotificationDaemon injector, wraps it in a daemon provider, and hands that
 * provider with many of the wrappers to the application injector. After construction the fields
 * are only read: accessors and inject(MmApplication) pull values through them on demand, so the
 * module reference is the only state a component shares with its callers.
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
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi;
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
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Exposes every LauncherDependencies binding by forwarding to one ApplicationComponent module. Each
 * binding is wrapped in its own Factory, and no wrapper keeps a result. Every accessor call and
 * every injection therefore reaches the module again, and whether callers share one instance is
 * decided only by the module's own methods. Most wrappers reject a null from the module; the few
 * that do not are marked where they are built.
 */
public final class DaggerLauncherDependencies implements LauncherActivityComponent.LauncherDependencies
{
    /**
     * Every field in this block is written only by initialize, in an order unlike the declaration
     * order, and is only read afterwards. photoService is both returned by photoService() and
     * handed to the application injector.
     */
    private Provider<PhotoService> photoService;
    /**
     * purchaseService and productService both go to the application injector, next to each other
     * in its argument list.
     */
    private Provider<PurchaseService> purchaseService;
    private Provider<ProductService> productService;
    /**
     * Returned by releasableSource() and also given to the application injector, between
     * photoService and accountService.
     */
    private Provider<ReleasableSource> releasableSource;
    private Provider<ContactApi> contactApi;
    /**
     * The one binding given to both injectors: the NotificationDaemon injector and the application
     * injector each receive this same Provider object.
     */
    private Provider<SessionProvider> sessionProvider;
    private Provider<NotificationFeed> notificationFeed;
    /**
     * The same provider reaches the daemon injector, the application injector and
     * notificationStream(), so all three share whatever sharing rule the module's
     * notificationStream() applies.
     */
    private Provider<ConnectableObservable<Notification>> notifications;
    /**
     * facebookPhotoService and photoSource go to neither injector; callers reach them only through
     * their accessors.
     */
    private Provider<FacebookPhotoService> facebookPhotoService;
    private Provider<PhotoSource> photoSource;
    /**
     * This field, authInterceptor and headerInterceptor share the Interceptor type, and none of
     * the three is passed to an injector.
     */
    private Provider<Interceptor> loggingInterceptor;
    private Provider<Interceptor> authInterceptor;
    /**
     * cacheDao goes to the application injector; appMetaDao, photoDao and settingsDao, declared
     * just below, do not.
     */
    private Provider<CacheDao> cacheDao;
    private Provider<AppMetaDao> appMetaDao;
    private Provider<PhotoDao> photoDao;
    private Provider<SettingsDao> settingsDao;
    /**
     * apiAdapter, analyticsRestAdapter and instagramRestAdapter reach callers only through their
     * accessors.
     */
    private Provider<ApiAdapter> apiAdapter;
    private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
    private Provider<InstagramRestAdapter> instagramRestAdapter;
    private Provider<Interceptor> headerInterceptor;
    /**
     * Neither OkHttpClient field is given to an injector; each is read only by its own accessor.
     */
    private Provider<OkHttpClient> httpClient;
    private Provider<OkHttpClient> mediaHttpClient;
    /**
     * Besides cacheDao, apiDao is the only DAO field passed to the application injector.
     */
    private Provider<ApiDao> apiDao;
    /**
     * databaseHelper and briteDatabase are read only by their accessors, and each wrapper calls
     * its own module method.
     */
    private Provider<SQLiteOpenHelper> databaseHelper;
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;
    /**
     * Held boxed so the wrapper can reject null; featureFlag() unboxes it to a primitive.
     */
    private Provider<Boolean> featureFlag;
    /**
     * The Preference, Integer, String, Long and gender fields from here through
     * timestampPreference go to no injector, so inject(MmApplication) never touches them.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference2;
    private Provider<Integer> integerValue;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference3;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference2;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference3;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference2;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference4;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference5;
    private Provider<Integer> integerValue2;
    private Provider<Integer> integerValue3;
    /**
     * stringValue through stringValue6 and genderPreference are backed by wrappers with no null
     * check.
     */
    private Provider<String> stringValue;
    private Provider<String> stringValue2;
    private Provider<String> stringValue3;
    private Provider<String> stringValue4;
    private Provider<String> stringValue5;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference4;
    private Provider<BillingApi.BillingSource> billingSource;
    /**
     * gender is null-checked, while the String-typed genderPreference declared next is not.
     */
    private Provider<User.Gender> gender;
    private Provider<String> genderPreference;
    /**
     * Read only by getNearbyNativeAdPeriod(); no injector receives it.
     */
    private Provider<Long> userIdPreference;
    private Provider<String> stringValue6;
    /**
     * Read only by getNewsFeedNativeAdPeriod(); no injector receives it.
     */
    private Provider<Long> timestampPreference;
    /**
     * Accessor-only, and its wrapper passes null through.
     */
    private Provider<ConnectivityManager> connectivityManager;
    /**
     * accountManager, unlike connectivityManager, is an argument of the application injector.
     */
    private Provider<AccountManager> accountManager;
    /**
     * Given to the application injector between debugFlag and crashReportConfig.
     */
    private Provider<Scheduler> scheduler;
    /**
     * Given to the application injector with no null check in its wrapper.
     */
    private Provider<Account> account;
    /**
     * Accessor-only; userObservable, declared next, is the final argument of the application
     * injector instead.
     */
    private Provider<Observable<Account>> accountObservable;
    private Provider<Observable<User>> userObservable;
    /**
     * Built from notifications, connectionStateSubject and sessionProvider; no accessor returns
     * it, and initialize uses it only to create daemonFactory.
     */
    private MembersInjector<NotificationDaemon> daemonInjector;
    /**
     * No accessor returns this provider; the application injector is its only consumer in this
     * class.
     */
    private Provider<NotificationDaemon> daemonFactory;
    /**
     * Used only by inject(MmApplication).
     */
    private MembersInjector<MmApplication> appInjector;
    private Provider<com.d.a.a_2> analyticsTracker;
    /**
     * Its type is AccountStore, while the accessor that reads it is called networkStatus().
     */
    private Provider<AccountStore> accountStore;
    private Provider<AppConfig> appConfig;
    /**
     * Accessor-only; neither injector receives the Application binding.
     */
    private Provider<Application> application;
    private Provider<com.squareup.picasso.Picasso> picasso;
    private Provider<EventBus> eventBus;
    private Provider<com.google.gson.Gson> gson;
    private Provider<com.twitter.sdk.android.a_2> twitterSession;
    /**
     * Accessor-only; installId() is its one reader.
     */
    private Provider<String> apiKey;
    /**
     * The application injector receives this boxed provider, while isDebugBuild() unboxes the
     * value.
     */
    private Provider<Boolean> debugFlag;
    /**
     * Given to the application injector right after accountManager.
     */
    private Provider<RefWatcher> refWatcher;
    private Provider<BehaviorSubject<Boolean>> connectionStateSubject;
    /**
     * Given to the application injector right after scheduler.
     */
    private Provider<CrashReportConfig> crashReportConfig;
    /**
     * Its wrapper has no null check, yet it is still an argument of the application injector.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
    /**
     * appPreferences and analyticsConfig are accessor-only.
     */
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;
    private Provider<AnalyticsModule.AnalyticsConfig> analyticsConfig;
    /**
     * Null-checked, unlike tagManager, though both go to the application injector.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;
    /**
     * Read by appEventsLogger(); the field name is the only place the word facebookLogger appears.
     */
    private Provider<AppEventsLogger> facebookLogger;
    /**
     * Accessor-only.
     */
    private Provider<ContentResolver> contentResolver;
    /**
     * Given to the application injector, ninth in its argument list.
     */
    private Provider<UserService> userService;
    private Provider<AppServiceApi> appServiceApi;
    /**
     * Holds an ApiService even though the field and accessor are named accountService.
     */
    private Provider<ApiService> accountService;
    /**
     * Accessor-only; settingsService is not among the application injector's arguments.
     */
    private Provider<SettingsService> settingsService;
    /**
     * messageApi and locationSource are the fourth and fifth arguments of the application
     * injector.
     */
    private Provider<MessageApi> messageApi;
    private Provider<LocationSource> locationSource;

    /**
     * Reached only through Builder.build(), which has already checked that a module is set, so
     * initialize never sees a builder without one.
     */
    private DaggerLauncherDependencies(DaggerLauncherDependencies.Builder builder) {
        // Evaluated only when the VM runs with assertions enabled. The private constructor is
        // called only from build() with this, so the builder is never null here anyway.
        assert builder != null;
        // Every field is assigned inside this call, so once the constructor returns no accessor or
        // inject call can find an unassigned field.
        initialize(builder);
    }

    /**
     * A builder returned here needs module(...) before build(), or build() throws
     * IllegalStateException.
     */
    public static DaggerLauncherDependencies.Builder builder() {
        // Each call yields a fresh builder with no module set, independent of any earlier builder.
        return new DaggerLauncherDependencies.Builder();
    }

    /**
     * Creates every provider first and the two member injectors last. The provider fields are
     * plain references, read at the moment each create(...) call runs. All Factory assignments
     * must stay above the injector lines; an injector created earlier would be handed the null an
     * unassigned field holds.
     */
    private void initialize(final DaggerLauncherDependencies.Builder builder) {
        // Pattern used by every wrapper below. The module reference is copied once when the
        // wrapper is built, and get() calls the module method on each request with no caching.
        this.analyticsTracker = new Factory<com.d.a.a_2>() {
            // Copied from the builder when the component is built. Calling module(...) on the same
            // builder afterwards affects only components built later, not this one.
            private final ApplicationComponent module = builder.module;

            // get() only forwards to the named method below it, so the module call and its null
            // check sit in one place for this binding. Every wrapper in initialize has this
            // get-then-named-method shape.
            @Override
            public com.d.a.a_2 get() {
                return analyticsTracker();
            }

            // Public on an anonymous class, so code outside the wrapper cannot call it through the
            // Factory type; get() is its one caller.
            public com.d.a.a_2 analyticsTracker() {
                // A null from the module fails here with a NullPointerException carrying the
                // message below. The failure happens at the point of the request rather than
                // later, at first use.
                return Preconditions.checkNotNull(
                        module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backs networkStatus(). The field name and the module method name differ, so trace this
        // binding by the accessor name.
        this.accountStore = new Factory<AccountStore>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AccountStore get() {
                return networkStatus();
            }

            public AccountStore networkStatus() {
                // A null from module.networkStatus() stops here, before it can reach
                // networkStatus() callers or the application injector, which takes this wrapper as
                // its second argument.
                return Preconditions.checkNotNull(
                        module.networkStatus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backs dataCache(), which returns AppConfig.
        this.appConfig = new Factory<AppConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppConfig get() {
                return dataCache();
            }

            // The wrapper method, the module method and the accessor share the name dataCache
            // while the field is appConfig; the application injector takes this wrapper as its
            // first argument.
            public AppConfig dataCache() {
                return Preconditions.checkNotNull(
                        module.dataCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.application = new Factory<Application>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Application get() {
                return application();
            }

            // Only application() reads this wrapper, so an injected MmApplication never gets its
            // Application from here.
            public Application application() {
                return Preconditions.checkNotNull(
                        module.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.picasso = new Factory<com.squareup.picasso.Picasso>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.squareup.picasso.Picasso get() {
                return picassoClient();
            }

            // Feeds picassoClient() and the application injector, where it comes right after
            // twitterSession.
            public com.squareup.picasso.Picasso picassoClient() {
                return Preconditions.checkNotNull(
                        module.picassoClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBus = new Factory<EventBus>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public EventBus get() {
                return eventBus();
            }

            // Read by eventBus() and by the application injector, where it sits between contactApi
            // and apiDao.
            public EventBus eventBus() {
                return Preconditions.checkNotNull(
                        module.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gson = new Factory<com.google.gson.Gson>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.gson.Gson get() {
                return gson();
            }

            // The third argument of the application injector, after appConfig and accountStore.
            public com.google.gson.Gson gson() {
                return Preconditions.checkNotNull(
                        module.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.twitterSession = new Factory<com.twitter.sdk.android.a_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return twitterSession();
            }

            // Used by twitterSession() and by the application injector; a null fails here with the
            // component-method message.
            public com.twitter.sdk.android.a_2 twitterSession() {
                return Preconditions.checkNotNull(
                        module.twitterSession(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backs installId(); the value comes from module.installId().
        this.apiKey = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return installId();
            }

            // Unlike the stringValue wrappers further down, this String binding rejects null, so
            // installId() callers can rely on a non-null result.
            public String installId() {
                return Preconditions.checkNotNull(
                        module.installId(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The null check must stay because isDebugBuild() unboxes this Boolean to a primitive.
        // With the check, a null fails here with the message above rather than as a bare unboxing
        // exception.
        this.debugFlag = new Factory<Boolean>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Boolean get() {
                return isDebugBuild();
            }

            // For example, a module returning Boolean.FALSE makes isDebugBuild() return false,
            // while the application injector receives the boxed provider, not the unboxed value.
            public Boolean isDebugBuild() {
                return Preconditions.checkNotNull(
                        module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.refWatcher = new Factory<RefWatcher>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public RefWatcher get() {
                return refWatcher();
            }

            // Read by refWatcher() and by the application injector.
            public RefWatcher refWatcher() {
                return Preconditions.checkNotNull(
                        module.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backs loginStateSubject(). The same provider feeds both the daemon injector and the
        // application injector. They observe one shared subject only if module.loginStateSubject()
        // returns the same instance each time, since this wrapper holds none. A BehaviorSubject
        // replays its latest value to each new subscriber.
        this.connectionStateSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public BehaviorSubject<Boolean> get() {
                return loginStateSubject();
            }

            public BehaviorSubject<Boolean> loginStateSubject() {
                return Preconditions.checkNotNull(
                        module.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.crashReportConfig = new Factory<CrashReportConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public CrashReportConfig get() {
                return crashReportConfig();
            }

            // Read by crashReportConfig() and by the application injector.
            public CrashReportConfig crashReportConfig() {
                return Preconditions.checkNotNull(
                        module.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No null check in this wrapper. Whatever module.tagManager() returns, including null,
        // reaches tagManager() callers and the application injector unchanged.
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                return tagManager();
            }

            public com.google.android.gms.tagmanager.a_2 tagManager() {
                return module.tagManager();
            }
        };
        this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return appPreferences();
            }

            // Accessor-only. Each Preference binding further down calls its own module method;
            // nothing in this class derives them from the object returned here.
            public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
                return Preconditions.checkNotNull(
                        module.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsConfig = new Factory<AnalyticsModule.AnalyticsConfig>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AnalyticsModule.AnalyticsConfig get() {
                return analyticsConfig();
            }

            // Accessor-only; the returned type is nested in AnalyticsModule.
            public AnalyticsModule.AnalyticsConfig analyticsConfig() {
                return Preconditions.checkNotNull(
                        module.analyticsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return tagManagerContainer();
            }

            // Null-checked, unlike tagManager above, though both go to the application injector,
            // this one right after account.
            public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
                return Preconditions.checkNotNull(
                        module.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.facebookLogger = new Factory<AppEventsLogger>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppEventsLogger get() {
                return appEventsLogger();
            }

            // The field name facebookLogger differs from both the accessor and the module method,
            // which are named appEventsLogger.
            public AppEventsLogger appEventsLogger() {
                return Preconditions.checkNotNull(
                        module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contentResolver = new Factory<ContentResolver>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ContentResolver get() {
                return contentResolver();
            }

            // Accessor-only; no injector receives the ContentResolver.
            public ContentResolver contentResolver() {
                return Preconditions.checkNotNull(
                        module.contentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userService = new Factory<UserService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public UserService get() {
                return userService();
            }

            // Read by userService() and by the application injector.
            public UserService userService() {
                return Preconditions.checkNotNull(
                        module.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appServiceApi = new Factory<AppServiceApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppServiceApi get() {
                return appServiceApi();
            }

            // Read by appServiceApi() and by the application injector, right after
            // notificationFeed.
            public AppServiceApi appServiceApi() {
                return Preconditions.checkNotNull(
                        module.appServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.accountService = new Factory<ApiService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiService get() {
                return accountService();
            }

            // Returns ApiService under the name accountService; the application injector receives
            // it between releasableSource and contactApi.
            public ApiService accountService() {
                return Preconditions.checkNotNull(
                        module.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsService = new Factory<SettingsService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SettingsService get() {
                return settingsService();
            }

            // Accessor-only; settingsService is not passed to any injector.
            public SettingsService settingsService() {
                return Preconditions.checkNotNull(
                        module.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.messageApi = new Factory<MessageApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public MessageApi get() {
                return messageApi();
            }

            // Read by messageApi() and by the application injector, fourth in its argument list.
            public MessageApi messageApi() {
                return Preconditions.checkNotNull(
                        module.messageApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationSource = new Factory<LocationSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public LocationSource get() {
                return locationSource();
            }

            // Read by locationSource() and by the application injector, fifth in its argument
            // list.
            public LocationSource locationSource() {
                return Preconditions.checkNotNull(
                        module.locationSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoService = new Factory<PhotoService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoService get() {
                return photoService();
            }

            public PhotoService photoService() {
                return Preconditions.checkNotNull(
                        module.photoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.purchaseService = new Factory<PurchaseService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PurchaseService get() {
                return purchaseService();
            }

            // Read by purchaseService() and by the application injector, just before
            // productService.
            public PurchaseService purchaseService() {
                return Preconditions.checkNotNull(
                        module.purchaseService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.productService = new Factory<ProductService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ProductService get() {
                return productService();
            }

            public ProductService productService() {
                return Preconditions.checkNotNull(
                        module.productService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.releasableSource = new Factory<ReleasableSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ReleasableSource get() {
                return releasableSource();
            }

            // Read by releasableSource() and by the application injector.
            public ReleasableSource releasableSource() {
                return Preconditions.checkNotNull(
                        module.releasableSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contactApi = new Factory<ContactApi>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ContactApi get() {
                return contactApi();
            }

            // Read by contactApi() and by the application injector, just before eventBus.
            public ContactApi contactApi() {
                return Preconditions.checkNotNull(
                        module.contactApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.sessionProvider = new Factory<SessionProvider>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SessionProvider get() {
                return sessionProvider();
            }

            // Shared by both injectors: the daemon injector takes it as its last argument, the
            // application injector as its second-to-last.
            public SessionProvider sessionProvider() {
                return Preconditions.checkNotNull(
                        module.sessionProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationFeed = new Factory<NotificationFeed>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public NotificationFeed get() {
                return notificationFeed();
            }

            // Read by notificationFeed() and by the application injector, right after userService.
            public NotificationFeed notificationFeed() {
                return Preconditions.checkNotNull(
                        module.notificationFeed(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A ConnectableObservable emits nothing until connect() is called on it. This wrapper only
        // hands over what the module returns and never connects it.
        this.notifications = new Factory<ConnectableObservable<Notification>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ConnectableObservable<Notification> get() {
                return notificationStream();
            }

            public ConnectableObservable<Notification> notificationStream() {
                return Preconditions.checkNotNull(
                        module.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.facebookPhotoService = new Factory<FacebookPhotoService>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public FacebookPhotoService get() {
                return facebookPhotoService();
            }

            // Accessor-only; nothing in this class feeds it to an injector.
            public FacebookPhotoService facebookPhotoService() {
                return Preconditions.checkNotNull(
                        module.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoSource = new Factory<PhotoSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoSource get() {
                return photoSource();
            }

            // Accessor-only.
            public PhotoSource photoSource() {
                return Preconditions.checkNotNull(
                        module.photoSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This is one of three Interceptor bindings; authInterceptor and headerInterceptor share
        // the type. They are told apart only by accessor name, so choose the accessor, not the
        // type, when wiring a client.
        this.loggingInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return loggingInterceptor();
            }

            public Interceptor loggingInterceptor() {
                return Preconditions.checkNotNull(
                        module.loggingInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return authInterceptor();
            }

            // Accessor-only, like the other two Interceptor bindings; a swap with
            // loggingInterceptor or headerInterceptor would still compile.
            public Interceptor authInterceptor() {
                return Preconditions.checkNotNull(
                        module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cacheDao = new Factory<CacheDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public CacheDao get() {
                return cacheDao();
            }

            // Read by cacheDao() and by the application injector, right after apiDao.
            public CacheDao cacheDao() {
                return Preconditions.checkNotNull(
                        module.cacheDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appMetaDao = new Factory<AppMetaDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AppMetaDao get() {
                return appMetaDao();
            }

            // appMetaDao, photoDao and settingsDao are accessor-only; each calls its own module
            // method.
            public AppMetaDao appMetaDao() {
                return Preconditions.checkNotNull(
                        module.appMetaDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoDao = new Factory<PhotoDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public PhotoDao get() {
                return photoDao();
            }

            public PhotoDao photoDao() {
                return Preconditions.checkNotNull(
                        module.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsDao = new Factory<SettingsDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SettingsDao get() {
                return settingsDao();
            }

            public SettingsDao settingsDao() {
                return Preconditions.checkNotNull(
                        module.settingsDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiAdapter = new Factory<ApiAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiAdapter get() {
                return apiAdapter();
            }

            // Accessor-only; apiAdapter, analyticsRestAdapter and instagramRestAdapter each call a
            // separate module method.
            public ApiAdapter apiAdapter() {
                return Preconditions.checkNotNull(
                        module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AnalyticsRestAdapter get() {
                return analyticsRestAdapter();
            }

            public AnalyticsRestAdapter analyticsRestAdapter() {
                return Preconditions.checkNotNull(
                        module.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public InstagramRestAdapter get() {
                return instagramRestAdapter();
            }

            public InstagramRestAdapter instagramRestAdapter() {
                return Preconditions.checkNotNull(
                        module.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.headerInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Interceptor get() {
                return headerInterceptor();
            }

            // The third Interceptor binding, read only by headerInterceptor().
            public Interceptor headerInterceptor() {
                return Preconditions.checkNotNull(
                        module.headerInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This is one of two OkHttpClient bindings, the other being mediaHttpClient. Each one
        // calls its own module method, and the two are distinguished only by accessor name.
        this.httpClient = new Factory<OkHttpClient>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public OkHttpClient get() {
                return httpClient();
            }

            public OkHttpClient httpClient() {
                return Preconditions.checkNotNull(
                        module.httpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mediaHttpClient = new Factory<OkHttpClient>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public OkHttpClient get() {
                return mediaHttpClient();
            }

            public OkHttpClient mediaHttpClient() {
                return Preconditions.checkNotNull(
                        module.mediaHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiDao = new Factory<ApiDao>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ApiDao get() {
                return apiDao();
            }

            // Read by apiDao() and by the application injector, just before cacheDao.
            public ApiDao apiDao() {
                return Preconditions.checkNotNull(
                        module.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.databaseHelper = new Factory<SQLiteOpenHelper>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public SQLiteOpenHelper get() {
                return databaseHelper();
            }

            // Accessor-only, as is briteDatabase below; nothing here ties the two together.
            public SQLiteOpenHelper databaseHelper() {
                return Preconditions.checkNotNull(
                        module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return briteDatabase();
            }

            public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
                return Preconditions.checkNotNull(
                        module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.featureFlag = new Factory<Boolean>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Boolean get() {
                return featureFlag();
            }

            // Null-checked because featureFlag() unboxes; for example, Boolean.TRUE from the
            // module becomes true there.
            public Boolean featureFlag() {
                return Preconditions.checkNotNull(
                        module.featureFlag(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.booleanPreference = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return booleanPreference();
            }

            // The four Preference<Boolean> bindings share a type and are told apart only by their
            // numbered names, so the name chosen decides which module method runs.
            public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference() {
                return Preconditions.checkNotNull(
                        module.booleanPreference(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.booleanPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return booleanPreference2();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference2() {
                return Preconditions.checkNotNull(
                        module.booleanPreference2(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerValue = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return integerValue();
            }

            // integerValue() returns the boxed Integer, so this check is what keeps a null Integer
            // from reaching callers.
            public Integer integerValue() {
                return Preconditions.checkNotNull(
                        module.integerValue(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.booleanPreference3 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return booleanPreference3();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference3() {
                return Preconditions.checkNotNull(
                        module.booleanPreference3(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerPreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return integerPreference();
            }

            // The five Preference<Integer> bindings, like the Boolean ones, differ only by name
            // and each calls its own module method.
            public com.f2prateek.rx.preferences.Preference<Integer> integerPreference() {
                return Preconditions.checkNotNull(
                        module.integerPreference(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return integerPreference2();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> integerPreference2() {
                return Preconditions.checkNotNull(
                        module.integerPreference2(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.longPreference = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return longPreference();
            }

            // longPreference and longPreference2 share a type; the accessor name picks the module
            // method.
            public com.f2prateek.rx.preferences.Preference<Long> longPreference() {
                return Preconditions.checkNotNull(
                        module.longPreference(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerPreference3 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return integerPreference3();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> integerPreference3() {
                return Preconditions.checkNotNull(
                        module.integerPreference3(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.longPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return longPreference2();
            }

            public com.f2prateek.rx.preferences.Preference<Long> longPreference2() {
                return Preconditions.checkNotNull(
                        module.longPreference2(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerPreference4 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return integerPreference4();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> integerPreference4() {
                return Preconditions.checkNotNull(
                        module.integerPreference4(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerPreference5 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return integerPreference5();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> integerPreference5() {
                return Preconditions.checkNotNull(
                        module.integerPreference5(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerValue2 = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return integerValue2();
            }

            // Returned boxed by integerValue2(); the check here guarantees callers a non-null
            // Integer.
            public Integer integerValue2() {
                return Preconditions.checkNotNull(
                        module.integerValue2(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.integerValue3 = new Factory<Integer>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Integer get() {
                return integerValue3();
            }

            public Integer integerValue3() {
                return Preconditions.checkNotNull(
                        module.integerValue3(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This wrapper and the next four string wrappers pass the module's value through without a
        // null check. As a result, stringValue() through stringValue5() may return null.
        this.stringValue = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue();
            }

            public String stringValue() {
                return module.stringValue();
            }
        };
        this.stringValue2 = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue2();
            }

            public String stringValue2() {
                return module.stringValue2();
            }
        };
        this.stringValue3 = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue3();
            }

            public String stringValue3() {
                return module.stringValue3();
            }
        };
        this.stringValue4 = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue4();
            }

            public String stringValue4() {
                return module.stringValue4();
            }
        };
        this.stringValue5 = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue5();
            }

            public String stringValue5() {
                return module.stringValue5();
            }
        };
        this.booleanPreference4 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return booleanPreference4();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference4() {
                return Preconditions.checkNotNull(
                        module.booleanPreference4(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.billingSource = new Factory<BillingApi.BillingSource>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public BillingApi.BillingSource get() {
                return billingSource();
            }

            // Accessor-only; the returned type is nested in BillingApi.
            public BillingApi.BillingSource billingSource() {
                return Preconditions.checkNotNull(
                        module.billingSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gender = new Factory<User.Gender>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public User.Gender get() {
                return gender();
            }

            // Null-checked, whereas genderPreference right after it passes null through.
            public User.Gender gender() {
                return Preconditions.checkNotNull(
                        module.gender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No null check; genderPreference() may return null.
        this.genderPreference = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return genderPreference();
            }

            public String genderPreference() {
                return module.genderPreference();
            }
        };
        // Backs getNearbyNativeAdPeriod(), which unboxes to a primitive long, so the null check
        // below must stay.
        this.userIdPreference = new Factory<Long>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Long get() {
                return getNearbyNativeAdPeriod();
            }

            public Long getNearbyNativeAdPeriod() {
                return Preconditions.checkNotNull(
                        module.getNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No null check; stringValue6() may return null.
        this.stringValue6 = new Factory<String>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public String get() {
                return stringValue6();
            }

            public String stringValue6() {
                return module.stringValue6();
            }
        };
        // Backs getNewsFeedNativeAdPeriod(). The same unboxing rule applies as for the nearby
        // period above: keep the null check.
        this.timestampPreference = new Factory<Long>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Long get() {
                return getNewsFeedNativeAdPeriod();
            }

            public Long getNewsFeedNativeAdPeriod() {
                return Preconditions.checkNotNull(
                        module.getNewsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No null check; connectivityManagerInstance() may return null.
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public ConnectivityManager get() {
                return connectivityManagerInstance();
            }

            public ConnectivityManager connectivityManagerInstance() {
                return module.connectivityManagerInstance();
            }
        };
        this.accountManager = new Factory<AccountManager>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public AccountManager get() {
                return accountManagerInstance();
            }

            public AccountManager accountManagerInstance() {
                // Null-checked, unlike connectivityManagerInstance() just above; passed to the
                // application injector right after picasso.
                return Preconditions.checkNotNull(
                        module.accountManagerInstance(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.scheduler = new Factory<Scheduler>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Scheduler get() {
                return scheduler();
            }

            public Scheduler scheduler() {
                // Read by scheduler() and by the application injector.
                return Preconditions.checkNotNull(
                        module.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No null check, so provideAccount() may return null. The application injector also
        // receives this same unchecked provider.
        this.account = new Factory<Account>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Account get() {
                return provideAccount();
            }

            public Account provideAccount() {
                return module.provideAccount();
            }
        };
        this.accountObservable = new Factory<Observable<Account>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Observable<Account> get() {
                return provideAccountObservable();
            }

            public Observable<Account> provideAccountObservable() {
                // Accessor-only; the application injector takes userObservable but not this.
                return Preconditions.checkNotNull(
                        module.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userObservable = new Factory<Observable<User>>() {
            private final ApplicationComponent module = builder.module;

            @Override
            public Observable<User> get() {
                return provideUserObservable();
            }

            public Observable<User> provideUserObservable() {
                // Read by provideUserObservable() and by the application injector as its last
                // argument.
                return Preconditions.checkNotNull(
                        module.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Receives the notification stream, the subject and the session provider as providers, not
        // values. No module method is called on this line; calls happen only when something asks
        // those providers for a value.
        this.daemonInjector = NotificationDaemonInjector.create(
                notifications,
                connectionStateSubject,
                sessionProvider);
        // Built from daemonInjector, so it must come after the line above. The result is in turn
        // an argument to the application injector below.
        this.daemonFactory = NotificationDaemonFactory.create(daemonInjector);
        // Must be the last step, because it reads daemonFactory and thirty-three provider fields
        // assigned above. Two of them, tagManager and account, come from wrappers that pass null
        // through. Bindings absent from this list are reachable only through the accessors below,
        // never through inject(MmApplication).
        this.appInjector = com.lansadex.android.AppModule.create(
                appConfig,
                accountStore,
                gson,
                messageApi,
                locationSource,
                analyticsTracker,
                purchaseService,
                productService,
                userService,
                notificationFeed,
                appServiceApi,
                photoService,
                releasableSource,
                accountService,
                contactApi,
                eventBus,
                apiDao,
                cacheDao,
                twitterSession,
                picasso,
                accountManager,
                refWatcher,
                connectionStateSubject,
                notifications,
                tagManager,
                debugFlag,
                scheduler,
                crashReportConfig,
                account,
                tagManagerContainer,
                facebookLogger,
                daemonFactory,
                sessionProvider,
                userObservable);
    }

    /**
     * Every accessor below calls get() on its wrapper, so each call goes back to the module. Keep
     * the returned object if one instance is needed across several uses.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        // A null from the module never reaches this return, because the wrapper throws first.
        return analyticsTracker.get();
    }

    /**
     * Reads the accountStore field.
     */
    @Override
    public AccountStore networkStatus() {
        return accountStore.get();
    }

    /**
     * Reads the appConfig field.
     */
    @Override
    public AppConfig dataCache() {
        return appConfig.get();
    }

    /**
     * Each call returns whatever module.application() returns at that moment; this class keeps no
     * copy.
     */
    @Override
    public Application application() {
        return application.get();
    }

    /**
     * Reads the picasso field; the accessor name differs from the field name.
     */
    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return picasso.get();
    }

    /**
     * Hands back the same EventBus the application injector would get only if the module returns
     * one instance each time.
     */
    @Override
    public EventBus eventBus() {
        return eventBus.get();
    }

    /**
     * Reads the gson wrapper, which rejects null.
     */
    @Override
    public com.google.gson.Gson gson() {
        return gson.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return twitterSession.get();
    }

    /**
     * Reads the apiKey field.
     */
    @Override
    public String installId() {
        return apiKey.get();
    }

    /**
     * Unboxes the Boolean here; a null was already rejected in the wrapper.
     */
    @Override
    public boolean isDebugBuild() {
        return debugFlag.get();
    }

    @Override
    public RefWatcher refWatcher() {
        return refWatcher.get();
    }

    /**
     * Reads the connectionStateSubject field.
     */
    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        return connectionStateSubject.get();
    }

    @Override
    public CrashReportConfig crashReportConfig() {
        return crashReportConfig.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        // May return null, since its wrapper passes the module value through without a check.
        return tagManager.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        // Accessor-only binding; each call asks the module again.
        return appPreferences.get();
    }

    @Override
    public AnalyticsModule.AnalyticsConfig analyticsConfig() {
        return analyticsConfig.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        return tagManagerContainer.get();
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        // Reads the facebookLogger field.
        return facebookLogger.get();
    }

    @Override
    public ContentResolver contentResolver() {
        return contentResolver.get();
    }

    @Override
    public UserService userService() {
        return userService.get();
    }

    @Override
    public AppServiceApi appServiceApi() {
        // Reads the appServiceApi wrapper; a null from the module throws before this return.
        return appServiceApi.get();
    }

    @Override
    public ApiService accountService() {
        // Returns an ApiService despite the accessor name.
        return accountService.get();
    }

    @Override
    public SettingsService settingsService() {
        return settingsService.get();
    }

    @Override
    public MessageApi messageApi() {
        return messageApi.get();
    }

    @Override
    public LocationSource locationSource() {
        return locationSource.get();
    }

    @Override
    public PhotoService photoService() {
        return photoService.get();
    }

    @Override
    public PurchaseService purchaseService() {
        return purchaseService.get();
    }

    @Override
    public ProductService productService() {
        return productService.get();
    }

    @Override
    public ReleasableSource releasableSource() {
        return releasableSource.get();
    }

    @Override
    public ContactApi contactApi() {
        return contactApi.get();
    }

    @Override
    public SessionProvider sessionProvider() {
        // Same wrapper the daemon and application injectors receive.
        return sessionProvider.get();
    }

    @Override
    public NotificationFeed notificationFeed() {
        return notificationFeed.get();
    }

    /**
     * Reads the notifications field; the caller is the one that must connect the returned stream.
     */
    @Override
    public ConnectableObservable<Notification> notificationStream() {
        return notifications.get();
    }

    @Override
    public FacebookPhotoService facebookPhotoService() {
        return facebookPhotoService.get();
    }

    @Override
    public PhotoSource photoSource() {
        return photoSource.get();
    }

    @Override
    public Interceptor loggingInterceptor() {
        // One of three accessors typed Interceptor; pick by name, not by type.
        return loggingInterceptor.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return authInterceptor.get();
    }

    @Override
    public CacheDao cacheDao() {
        return cacheDao.get();
    }

    @Override
    public AppMetaDao appMetaDao() {
        return appMetaDao.get();
    }

    @Override
    public PhotoDao photoDao() {
        return photoDao.get();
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
    public InstagramRestAdapter instagramRestAdapter() {
        return instagramRestAdapter.get();
    }

    @Override
    public Interceptor headerInterceptor() {
        return headerInterceptor.get();
    }

    @Override
    public OkHttpClient httpClient() {
        // The general client, as opposed to mediaHttpClient(); each calls a different module
        // method.
        return httpClient.get();
    }

    @Override
    public OkHttpClient mediaHttpClient() {
        return mediaHttpClient.get();
    }

    @Override
    public ApiDao apiDao() {
        return apiDao.get();
    }

    @Override
    public SQLiteOpenHelper databaseHelper() {
        return databaseHelper.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        return briteDatabase.get();
    }

    /**
     * Unboxes as well; its wrapper also rejects null before this point.
     */
    @Override
    public boolean featureFlag() {
        return featureFlag.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference() {
        return booleanPreference.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference2() {
        return booleanPreference2.get();
    }

    @Override
    public Integer integerValue() {
        // Returns the boxed Integer; callers that unbox get a non-null value because the wrapper
        // checked it.
        return integerValue.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference3() {
        return booleanPreference3.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerPreference() {
        return integerPreference.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerPreference2() {
        return integerPreference2.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> longPreference() {
        return longPreference.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerPreference3() {
        return integerPreference3.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> longPreference2() {
        return longPreference2.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerPreference4() {
        return integerPreference4.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> integerPreference5() {
        return integerPreference5.get();
    }

    @Override
    public Integer integerValue2() {
        // Boxed like integerValue(); the wrapper already rejected null.
        return integerValue2.get();
    }

    @Override
    public Integer integerValue3() {
        return integerValue3.get();
    }

    @Override
    public String stringValue() {
        return stringValue.get();
    }

    @Override
    public String stringValue2() {
        return stringValue2.get();
    }

    @Override
    public String stringValue3() {
        return stringValue3.get();
    }

    @Override
    public String stringValue4() {
        return stringValue4.get();
    }

    @Override
    public String stringValue5() {
        return stringValue5.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference4() {
        return booleanPreference4.get();
    }

    @Override
    public BillingApi.BillingSource billingSource() {
        return billingSource.get();
    }

    @Override
    public User.Gender gender() {
        // Never null; the wrapper throws before returning a null Gender.
        return gender.get();
    }

    @Override
    public String genderPreference() {
        return genderPreference.get();
    }

    /**
     * Reads userIdPreference and unboxes it to long.
     */
    @Override
    public long getNearbyNativeAdPeriod() {
        // Example: a module returning 30000L makes this return 30000; a null never reaches the
        // unboxing, because the wrapper throws NullPointerException with the component-method
        // message first.
        return userIdPreference.get();
    }

    @Override
    public String stringValue6() {
        return stringValue6.get();
    }

    /**
     * Reads timestampPreference and unboxes it to long.
     */
    @Override
    public long getNewsFeedNativeAdPeriod() {
        // Example: a module returning 0L makes this return 0; a null fails inside the wrapper
        // instead of here.
        return timestampPreference.get();
    }

    /**
     * May return null, since its wrapper has no check.
     */
    @Override
    public ConnectivityManager connectivityManagerInstance() {
        return connectivityManager.get();
    }

    @Override
    public AccountManager accountManagerInstance() {
        // Non-null, because its wrapper checks the module value.
        return accountManager.get();
    }

    @Override
    public Scheduler scheduler() {
        // Non-null, because its wrapper checks the module value.
        return scheduler.get();
    }

    /**
     * May return null, since its wrapper has no check.
     */
    @Override
    public Account provideAccount() {
        return account.get();
    }

    @Override
    public Observable<Account> provideAccountObservable() {
        // Non-null Observable; this binding is not given to the application injector.
        return accountObservable.get();
    }

    @Override
    public Observable<User> provideUserObservable() {
        // Reads the same wrapper the application injector takes as its last argument.
        return userObservable.get();
    }

    /**
     * Delegates to appInjector. A binding the application needs must appear among the arguments
     * given to AppModule.create(...) in initialize; exposing it as an accessor here is not enough.
     */
    @Override
    public void inject(MmApplication application) {
        // Reuses the one appInjector built in initialize for every call.
        appInjector.injectMembers(application);
    }

    /**
     * Holds the single required module. A builder can be reused: each build() creates a new
     * component. Components from the same builder share whichever module was set when each one was
     * built.
     */
    public static final class Builder {
        /**
         * Null until module(...) is called, and never set back to null, since the setter rejects
         * null.
         */
        private ApplicationComponent module;

        /**
         * Private, so DaggerLauncherDependencies.builder() is the only way to get a builder.
         */
        private Builder() {
        }

        /**
         * Returns the interface type, so callers see only the LauncherDependencies methods and
         * inject(MmApplication) through that type.
         */
        public LauncherActivityComponent.LauncherDependencies build() {
            // The module is the only required input. This check fails before construction, so no
            // component ever exists without a module.
            if (module == null) {
                // The message is the canonical name of ApplicationComponent followed by " must be
                // set", and no component is created.
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself; initialize copies the module into each wrapper, so later
            // module(...) calls reach only components built afterwards.
            return new DaggerLauncherDependencies(this);
        }

        /**
         * Returns this, so calls can be chained. Calling it again replaces the module for later
         * build() calls only.
         */
        public DaggerLauncherDependencies.Builder module(ApplicationComponent module) {
            // A null argument throws NullPointerException here. build()'s own null test therefore
            // catches only the case where this method was never called.
            this.module = Preconditions.checkNotNull(module);
            // Returning this lets builder().module(m).build() be written in one expression.
            return this;
        }
    }
}
