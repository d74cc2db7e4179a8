/*
 * Builds the application-wide Dagger component from a single AppModule. The Builder requires a
 * module, the constructor runs initialize(), and initialize() wraps each module method in an
 * anonymous Factory before creating the notification daemon injector, the daemon provider and the
 * MmApplication injector from those factories. Each accessor method only calls get() on its
 * factory, and inject(MmApplication) hands the application to the last injector. No factory caches
 * its result, so every accessor call and every injection asks the module again, and whether
 * callers share an object depends only on the module. Most factories reject null with a
 * NullPointerException, but a few bindings pass module results through unchecked.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;

import com.lansadex.android.MmApplication;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;

/**
 * Component that exposes the bindings of {@link AppModule} and injects {@link MmApplication}.
 */
public final class DaggerComponentGraph implements AppGraph.ComponentGraph {
    /**
     * Every field is assigned exactly once, in initialize(), and read only by its accessor or by
     * the injectors. Several field names differ from the binding they hold. The module method
     * called inside each factory decides the value: bus backs analyticsTracker(), and apiBaseUrl
     * backs installId().
     */
    private Provider<com.d.a.a_2> bus;
    /**
     * Holds the AccountStore binding, whose value comes from module.networkStatus(). Besides its
     * accessor, it is the second argument to the application injector.
     */
    private Provider<com.lansadex.android.util.AccountStore> networkStatus;
    /**
     * Despite its name, this is the AppConfig provider. Any AppConfig the application receives is
     * requested through this field, the first argument in the application injector's list.
     */
    private Provider<com.lansadex.android.AppConfig> appExecutors;
    /**
     * Read only by application(). Neither injector in this class receives the Application from
     * this provider.
     */
    private Provider<Application> application;
    /**
     * The Picasso provider, filled by module.picassoClient(). It is the twentieth argument to the
     * application injector.
     */
    private Provider<com.squareup.picasso.Picasso> squareBus;
    /**
     * Typed as the app's EventBus and fed by module.preferences(). It is the sixteenth argument to
     * the application injector, so the application's EventBus comes from that module method.
     */
    private Provider<com.lansadex.android.bus.EventBus> appConfig;
    private Provider<com.google.gson.Gson> gson;
    private Provider<com.twitter.sdk.android.a_2> twitterCore;
    private Provider<String> apiBaseUrl;
    /**
     * Held as a boxed Boolean so the factory can reject null before isDebugBuild() unboxes it. It
     * is also the twenty-sixth argument to the application injector.
     */
    private Provider<Boolean> debugEnabled;
    private Provider<com.squareup.leakcanary.RefWatcher> refWatcher;
    /**
     * One of three providers shared by the daemon injector and the application injector. The other
     * two are notificationStream and sessionProvider.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> loginStateSubject;
    private Provider<com.lansadex.android.util.CrashReportConfig> networkStateProvider;
    /**
     * Not null-checked, yet it is the twenty-fifth argument to the application injector. A null
     * tag manager from the module therefore reaches the application as well as the callers of
     * tagManager().
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;
    private Provider<Analytics.AnalyticsConfig> analyticsConfig;
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;
    private Provider<com.facebook.appevents.AppEventsLogger> appEventsLogger;
    private Provider<ContentResolver> contentResolver;
    private Provider<com.lansadex.android.service.UserService> userService;
    private Provider<com.lansadex.android.service.AppServiceApi> appServiceApi;
    private Provider<com.lansadex.android.service.ApiService> accountService;
    private Provider<com.lansadex.android.service.SettingsService> settingsService;
    private Provider<com.lansadex.android.service.MessageApi> messageApi;
    private Provider<com.lansadex.android.service.LocationSource> locationSource;
    private Provider<com.lansadex.android.service.PhotoService> photoService;
    private Provider<com.lansadex.android.service.PurchaseService> purchaseService;
    private Provider<com.lansadex.android.service.ProductService> productService;
    private Provider<com.lansadex.android.service.ReleasableSource> releasableSource;
    private Provider<com.lansadex.android.service.ContactApi> contactApi;
    private Provider<com.lansadex.android.service.SessionProvider> sessionProvider;
    private Provider<com.lansadex.android.service.NotificationFeed> notificationFeed;
    /**
     * Shared by both injectors: it is the first argument to the daemon injector and the
     * twenty-fourth to the application injector.
     */
    private Provider<rx.observables.ConnectableObservable<Notification>> notificationStream;
    private Provider<com.lansadex.android.service.FacebookPhotoService> facebookPhotoService;
    private Provider<com.lansadex.android.service.PhotoSource> photoSource;
    /**
     * This field, the next one and locationInterceptor all share the Interceptor type, so only the
     * field name tells them apart. None of them is passed to an injector in this class.
     */
    private Provider<Interceptor> i18nInterceptor;
    private Provider<Interceptor> authInterceptor;
    private Provider<com.lansadex.android.dao.CacheDao> cacheDao;
    private Provider<com.lansadex.android.dao.AppMetaDao> appMetaDao;
    private Provider<com.lansadex.android.dao.PhotoDao> photoDao;
    private Provider<com.lansadex.android.dao.SettingsDao> settingsDao;
    private Provider<ApiAdapter> apiAdapter;
    private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
    private Provider<InstagramRestAdapter> instagramRestAdapter;
    private Provider<Interceptor> locationInterceptor;
    /**
     * apiClient and websocketClient are both OkHttpClient providers backed by different module
     * methods. Reading or passing the wrong field still compiles.
     */
    private Provider<OkHttpClient> apiClient;
    private Provider<OkHttpClient> websocketClient;
    private Provider<com.lansadex.android.dao.ApiDao> apiDao;
    private Provider<SQLiteOpenHelper> databaseHelper;
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;
    /**
     * Held boxed so that its factory can null-check the value before getShowBecomeVipCell()
     * unboxes it.
     */
    private Provider<Boolean> showBecomeVipCell;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorial;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;
    private Provider<Integer> rateUsTimeIntervalHours;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumber;
    /**
     * rateUsCount and rateUsLastResponse share the Preference<Integer> type, as do
     * connectPhoneTimes and the two countdowns below. In this class, each is read only by its own
     * accessor, so a mix-up would show only at a call site.
     */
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
     * The String providers for ad identifiers from here to publicChatAdId have no null check.
     * Their accessors can therefore return null.
     */
    private Provider<String> newsAdId;
    private Provider<String> nearbyAdId;
    private Provider<String> chatAdId;
    private Provider<String> chatsAdId;
    private Provider<String> publicChatAdId;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;
    private Provider<com.lansadex.android.service.BillingApi.BillingSource> billingSource;
    private Provider<com.lansadex.android.model.User.Gender> gender;
    private Provider<String> nearbyNativeAdId;
    /**
     * A boxed Long whose accessor unboxes it to long. The factory rejects null before that
     * unboxing can throw.
     */
    private Provider<Long> nearbyNativeAdPeriod;
    private Provider<String> newsFeedNativeAdId;
    private Provider<Long> newsFeedNativeAdPeriod;
    private Provider<ConnectivityManager> connectivityManager;
    private Provider<AccountManager> accountManager;
    private Provider<Scheduler> scheduler;
    /**
     * Not null-checked, yet it is the twenty-ninth argument to the application injector. The
     * application may therefore receive a null Account when the module returns one.
     */
    private Provider<Account> account;
    /**
     * Read only by provideAccountObservable(). Unlike userObservable, it is not passed to the
     * application injector.
     */
    private Provider<Observable<Account>> accountObservable;
    private Provider<Observable<User>> userObservable;
    /**
     * Built from notificationStream, loginStateSubject and sessionProvider. Its only use in this
     * class is to create notificationDaemonProvider.
     */
    private MembersInjector<com.lansadex.android.daemon.NotificationDaemon> notificationDaemonInjector;
    /**
     * The thirty-second argument to the application injector. Through this provider, the
     * application receives a NotificationDaemon that the daemon injector has filled.
     */
    private Provider<com.lansadex.android.daemon.NotificationDaemon> notificationDaemonProvider;
    /**
     * Assigned last in initialize() and used only by inject(MmApplication). Calling inject before
     * the constructor finishes is impossible, because the constructor is private and build()
     * returns only a fully initialized component.
     */
    private MembersInjector<MmApplication> mmApplicationInjector;

    private DaggerComponentGraph(Builder builder) {
        // The assert runs only when assertions are enabled. build() is the only caller and always
        // passes itself, so the builder is never null here in practice.
        assert builder != null;
        // Creating the factory objects in initialize() does not call the module. Each module
        // method first runs when its factory's get() is invoked, for example during
        // inject(MmApplication) or an accessor call.
        initialize(builder);
    }

    /**
     * This is the only way to obtain a component. The constructor is private, and build() requires
     * an AppModule to be set first.
     */
    public static Builder newBuilder() {
        // Each call returns a new Builder with no module set, so build() on it throws until
        // appModule(...) has been called.
        return new Builder();
    }

    /**
     * Factories are assigned first and injectors last, because the injector create calls read
     * provider fields by value. The fields are not final, but nothing outside this method writes
     * them.
     */
    private void initialize(final Builder builder) {
        // The factories read only the captured module and never each other's fields, so they can
        // be reordered among themselves freely. Only the three injector statements at the end of
        // this method depend on order.
        this.bus = new Factory<com.d.a.a_2>() {
            // The module is read from the builder once, when this factory object is created. A
            // module set on the builder after build() therefore never reaches this component.
            // Every factory below captures its module the same way.
            private final AppModule module = builder.appModule;

            @Override
            public com.d.a.a_2 get() {
                // Each Factory calls the module on every get() and keeps no result. Callers share
                // one instance only if the AppModule method itself returns the same object each
                // time. A null from the module fails here with a NullPointerException carrying
                // this message, not later at the point of use.
                return Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Wraps module.networkStatus(). networkStatus() reads it, and it is passed second to the
        // application injector.
        this.networkStatus = new Factory<com.lansadex.android.util.AccountStore>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.util.AccountStore get() {
                return Preconditions.checkNotNull(module.networkStatus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This field wraps module.dataCache() and is read by dataCache(). It is also passed first
        // to the application injector.
        this.appExecutors = new Factory<com.lansadex.android.AppConfig>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.AppConfig get() {
                return Preconditions.checkNotNull(module.dataCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by application(). Changing this binding affects accessor callers but neither
        // injector built here.
        this.application = new Factory<Application>() {
            private final AppModule module = builder.appModule;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(module.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This field wraps module.picassoClient(). picassoClient() reads it.
        this.squareBus = new Factory<com.squareup.picasso.Picasso>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.squareup.picasso.Picasso get() {
                return Preconditions.checkNotNull(module.picassoClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This field wraps module.preferences(). preferences() reads it.
        this.appConfig = new Factory<com.lansadex.android.bus.EventBus>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.bus.EventBus get() {
                return Preconditions.checkNotNull(module.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Exposed by gson() and passed third to the application injector. Both uses call
        // module.gson() separately.
        this.gson = new Factory<com.google.gson.Gson>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.google.gson.Gson get() {
                return Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The field name differs from the module method twitterSession(), which decides the value.
        // It is the nineteenth argument to the application injector.
        this.twitterCore = new Factory<com.twitter.sdk.android.a_2>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return Preconditions.checkNotNull(module.twitterSession(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This field wraps module.installId(). The accessor installId() is its only reader.
        this.apiBaseUrl = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return Preconditions.checkNotNull(module.installId(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Feeds isDebugBuild(), which unboxes the value, and is the twenty-sixth argument to the
        // application injector.
        this.debugEnabled = new Factory<Boolean>() {
            private final AppModule module = builder.appModule;

            @Override
            public Boolean get() {
                // The check matters more here because isDebugBuild() unboxes to a primitive
                // boolean. A null from the module fails with this message instead of an
                // unexplained unboxing NullPointerException in the accessor.
                return Preconditions.checkNotNull(module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The twenty-second argument to the application injector, and also read by refWatcher().
        this.refWatcher = new Factory<com.squareup.leakcanary.RefWatcher>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.squareup.leakcanary.RefWatcher get() {
                return Preconditions.checkNotNull(module.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The second argument to the daemon injector and the twenty-third to the application
        // injector.
        this.loginStateSubject = new Factory<rx.subjects.BehaviorSubject<Boolean>>() {
            private final AppModule module = builder.appModule;

            @Override
            public rx.subjects.BehaviorSubject<Boolean> get() {
                // This provider is handed to both the daemon injector and the application
                // injector. Both see one subject only if module.loginStateSubject() returns the
                // same instance on every call, because nothing here caches it.
                return Preconditions.checkNotNull(module.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This field wraps module.eventBus(). eventBus() reads it.
        this.networkStateProvider = new Factory<com.lansadex.android.util.CrashReportConfig>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.util.CrashReportConfig get() {
                return Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The twenty-fifth argument to the application injector. Because this binding skips the
        // null check, the application sees the module's result as is.
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                // Unlike most bindings, this one passes the module result through without a null
                // check. tagManager() below may therefore return null, and callers must handle it.
                return module.tagManager();
            }
        };
        // Read only by appPreferences(). No injector in this class receives the
        // RxSharedPreferences, although several Preference bindings below come from separate
        // module methods.
        this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return Preconditions.checkNotNull(module.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by analyticsConfig(). Neither injector receives it.
        this.analyticsConfig = new Factory<Analytics.AnalyticsConfig>() {
            private final AppModule module = builder.appModule;

            @Override
            public Analytics.AnalyticsConfig get() {
                return Preconditions.checkNotNull(module.analyticsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The thirtieth argument to the application injector. Unlike tagManager, this binding
        // rejects null.
        this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return Preconditions.checkNotNull(module.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The thirty-first argument to the application injector, and also exposed by
        // appEventsLogger().
        this.appEventsLogger = new Factory<com.facebook.appevents.AppEventsLogger>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.facebook.appevents.AppEventsLogger get() {
                return Preconditions.checkNotNull(module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by contentResolver().
        this.contentResolver = new Factory<ContentResolver>() {
            private final AppModule module = builder.appModule;

            @Override
            public ContentResolver get() {
                return Preconditions.checkNotNull(module.contentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The ninth argument to the application injector.
        this.userService = new Factory<com.lansadex.android.service.UserService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.UserService get() {
                return Preconditions.checkNotNull(module.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The eleventh argument to the application injector.
        this.appServiceApi = new Factory<com.lansadex.android.service.AppServiceApi>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.AppServiceApi get() {
                return Preconditions.checkNotNull(module.appServiceApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The field holds an ApiService but is filled by module.accountService(). It is the
        // fourteenth argument to the application injector.
        this.accountService = new Factory<com.lansadex.android.service.ApiService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.ApiService get() {
                return Preconditions.checkNotNull(module.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by settingsService(). Neither injector receives it.
        this.settingsService = new Factory<com.lansadex.android.service.SettingsService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.SettingsService get() {
                return Preconditions.checkNotNull(module.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The fourth argument to the application injector.
        this.messageApi = new Factory<com.lansadex.android.service.MessageApi>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.MessageApi get() {
                return Preconditions.checkNotNull(module.messageApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The fifth argument to the application injector.
        this.locationSource = new Factory<com.lansadex.android.service.LocationSource>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.LocationSource get() {
                return Preconditions.checkNotNull(module.locationSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The twelfth argument to the application injector.
        this.photoService = new Factory<com.lansadex.android.service.PhotoService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.PhotoService get() {
                return Preconditions.checkNotNull(module.photoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The seventh argument to the application injector.
        this.purchaseService = new Factory<com.lansadex.android.service.PurchaseService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.PurchaseService get() {
                return Preconditions.checkNotNull(module.purchaseService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The eighth argument to the application injector.
        this.productService = new Factory<com.lansadex.android.service.ProductService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.ProductService get() {
                return Preconditions.checkNotNull(module.productService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The thirteenth argument to the application injector.
        this.releasableSource = new Factory<com.lansadex.android.service.ReleasableSource>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.ReleasableSource get() {
                return Preconditions.checkNotNull(module.releasableSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The fifteenth argument to the application injector.
        this.contactApi = new Factory<com.lansadex.android.service.ContactApi>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.ContactApi get() {
                return Preconditions.checkNotNull(module.contactApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The third argument to the daemon injector and the thirty-third to the application
        // injector.
        this.sessionProvider = new Factory<com.lansadex.android.service.SessionProvider>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.SessionProvider get() {
                // sessionProvider is shared by the daemon injector and the application injector in
                // the same way. A single instance is shared only when the module returns one.
                return Preconditions.checkNotNull(module.sessionProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The tenth argument to the application injector.
        this.notificationFeed = new Factory<com.lansadex.android.service.NotificationFeed>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.NotificationFeed get() {
                return Preconditions.checkNotNull(module.notificationFeed(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The first argument to the daemon injector and the twenty-fourth to the application
        // injector. The daemon reaches the application both directly and through
        // notificationDaemonProvider, so this binding is requested more than once per injection.
        this.notificationStream = new Factory<rx.observables.ConnectableObservable<Notification>>() {
            private final AppModule module = builder.appModule;

            @Override
            public rx.observables.ConnectableObservable<Notification> get() {
                // notificationStream is also passed to both the daemon injector and the
                // application injector. Whether they observe the same ConnectableObservable
                // depends entirely on module.notificationStream(), since each get() calls it
                // again.
                return Preconditions.checkNotNull(module.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The FacebookPhotoService binding here and the PhotoSource binding after it are read only
        // by their accessors.
        this.facebookPhotoService = new Factory<com.lansadex.android.service.FacebookPhotoService>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.FacebookPhotoService get() {
                return Preconditions.checkNotNull(module.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoSource = new Factory<com.lansadex.android.service.PhotoSource>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.PhotoSource get() {
                return Preconditions.checkNotNull(module.photoSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The i18n and auth interceptors, like locationInterceptor further down, are exposed only
        // through accessors. This class does not pass them to either OkHttpClient binding or to an
        // injector.
        this.i18nInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The eighteenth argument to the application injector. The appMetaDao, photoDao and
        // settingsDao bindings after it are read only by their accessors.
        this.cacheDao = new Factory<com.lansadex.android.dao.CacheDao>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.CacheDao get() {
                return Preconditions.checkNotNull(module.cacheDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appMetaDao = new Factory<com.lansadex.android.dao.AppMetaDao>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.AppMetaDao get() {
                return Preconditions.checkNotNull(module.appMetaDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoDao = new Factory<com.lansadex.android.dao.PhotoDao>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.PhotoDao get() {
                return Preconditions.checkNotNull(module.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsDao = new Factory<com.lansadex.android.dao.SettingsDao>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.SettingsDao get() {
                return Preconditions.checkNotNull(module.settingsDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The ApiAdapter, AnalyticsRestAdapter and InstagramRestAdapter bindings from here are
        // read only by their accessors.
        this.apiAdapter = new Factory<ApiAdapter>() {
            private final AppModule module = builder.appModule;

            @Override
            public ApiAdapter get() {
                return Preconditions.checkNotNull(module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsRestAdapter = new Factory<com.lansadex.android.dao.AnalyticsRestAdapter>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.AnalyticsRestAdapter get() {
                return Preconditions.checkNotNull(module.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramRestAdapter = new Factory<com.lansadex.android.dao.InstagramRestAdapter>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.InstagramRestAdapter get() {
                return Preconditions.checkNotNull(module.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appModule;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // apiClient and websocketClient come from separate module methods. Within this class,
        // neither client is assembled from the interceptor bindings above, so any such wiring is
        // the module's.
        this.apiClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.appModule;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(module.apiClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.websocketClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.appModule;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(module.websocketClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The seventeenth argument to the application injector, and also read by apiDao().
        this.apiDao = new Factory<com.lansadex.android.dao.ApiDao>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.dao.ApiDao get() {
                return Preconditions.checkNotNull(module.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // databaseHelper and briteDatabase come from separate module calls, so any link between
        // the two objects is up to the module. Both are read only by their accessors.
        this.databaseHelper = new Factory<SQLiteOpenHelper>() {
            private final AppModule module = builder.appModule;

            @Override
            public SQLiteOpenHelper get() {
                return Preconditions.checkNotNull(module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return Preconditions.checkNotNull(module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by getShowBecomeVipCell(). The module returns a boxed value, which is why the
        // null check below matters.
        this.showBecomeVipCell = new Factory<Boolean>() {
            private final AppModule module = builder.appModule;

            @Override
            public Boolean get() {
                // getShowBecomeVipCell() unboxes to boolean, so this null check is what keeps a
                // missing value from failing inside the accessor.
                return Preconditions.checkNotNull(module.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Preference bindings from here to nearbyOpenCountdown are all null-checked and read
        // only by their accessors.
        this.showTutorial = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.showTutorial(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showRateUsPopup = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.showRateUsPopup(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsTimeIntervalHours = new Factory<Integer>() {
            private final AppModule module = builder.appModule;

            @Override
            public Integer get() {
                // Null is rejected here even though rateUsTimeIntervalHours() returns the boxed
                // Integer. Callers can rely on a value being present.
                return Preconditions.checkNotNull(module.rateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showConnectPhoneNumber = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.showConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.rateUsCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsLastResponse = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(module.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimes = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimeStamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(module.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.newsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.nearbyOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Boxed Integer bindings whose accessors return Integer. A caller that unboxes the result
        // gets a value the factory has already checked for null.
        this.nearbyMinOpenCount = new Factory<Integer>() {
            private final AppModule module = builder.appModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(module.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsMinOpenCount = new Factory<Integer>() {
            private final AppModule module = builder.appModule;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(module.newsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                // The ad identifier bindings from here to publicChatAdId, and nearbyNativeAdId and
                // newsFeedNativeAdId further down, skip the null check. A null from the module
                // reaches the caller unchanged.
                return module.getNewsAdId();
            }
        };
        this.nearbyAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.nearbyAdId();
            }
        };
        this.chatAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.chatAdId();
            }
        };
        this.chatsAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.chatsAdId();
            }
        };
        this.publicChatAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.publicChatAdId();
            }
        };
        // firstLaunch, billingSource and gender are null-checked and read only by their accessors.
        this.firstLaunch = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.firstLaunch(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.billingSource = new Factory<com.lansadex.android.service.BillingApi.BillingSource>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.service.BillingApi.BillingSource get() {
                return Preconditions.checkNotNull(module.billingSource(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gender = new Factory<com.lansadex.android.model.User.Gender>() {
            private final AppModule module = builder.appModule;

            @Override
            public com.lansadex.android.model.User.Gender get() {
                return Preconditions.checkNotNull(module.gender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.nearbyNativeAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.nearbyNativeAdId();
            }
        };
        this.nearbyNativeAdPeriod = new Factory<Long>() {
            private final AppModule module = builder.appModule;

            @Override
            public Long get() {
                // nearbyNativeAdPeriod() unboxes to long, so a null must be caught here. The
                // matching ad identifier is not checked, so the period can be present while the
                // identifier is null.
                return Preconditions.checkNotNull(module.nearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsFeedNativeAdId = new Factory<String>() {
            private final AppModule module = builder.appModule;

            @Override
            public String get() {
                return module.newsFeedNativeAdId();
            }
        };
        this.newsFeedNativeAdPeriod = new Factory<Long>() {
            private final AppModule module = builder.appModule;

            @Override
            public Long get() {
                // Same rule as the nearby period: newsFeedNativeAdPeriod() unboxes to long, while
                // newsFeedNativeAdId is passed through unchecked.
                return Preconditions.checkNotNull(module.newsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final AppModule module = builder.appModule;

            @Override
            public ConnectivityManager get() {
                // Not null-checked, so getConnectivityManager() can return null if the module
                // does. By contrast, getAccountManager() below rejects null.
                return module.getConnectivityManager();
            }
        };
        // The twenty-first argument to the application injector. Unlike the connectivity manager
        // above, this binding rejects null.
        this.accountManager = new Factory<AccountManager>() {
            private final AppModule module = builder.appModule;

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNull(module.getAccountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The twenty-seventh argument to the application injector, and also read by scheduler().
        this.scheduler = new Factory<Scheduler>() {
            private final AppModule module = builder.appModule;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(module.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The twenty-ninth argument to the application injector, which receives whatever
        // provideAccount() returns, null included.
        this.account = new Factory<Account>() {
            private final AppModule module = builder.appModule;

            @Override
            public Account get() {
                // Not null-checked, so provideAccount() can return null. The Observable<Account>
                // binding below is checked, so that stream itself is never null, whatever it
                // emits.
                return module.provideAccount();
            }
        };
        // Read only by provideAccountObservable(). This stream comes from its own module method
        // and is not built from the account factory above.
        this.accountObservable = new Factory<Observable<Account>>() {
            private final AppModule module = builder.appModule;

            @Override
            public Observable<Account> get() {
                return Preconditions.checkNotNull(module.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The thirty-fourth and last argument to the application injector, and also read by
        // provideUserObservable().
        this.userObservable = new Factory<Observable<User>>() {
            private final AppModule module = builder.appModule;

            @Override
            public Observable<User> get() {
                return Preconditions.checkNotNull(module.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This statement and the two after it must stay below every factory assignment.
        // notificationStream, loginStateSubject and sessionProvider are read here as plain field
        // values, so moving the line up would pass null references to the injector instead of
        // providers.
        this.notificationDaemonInjector = com.lansadex.android.daemon.NotificationDaemonInjector.create(notificationStream, loginStateSubject, sessionProvider);
        // The daemon provider is built over the members injector created just before it. It has to
        // sit between that line and the application injector, which takes this provider as an
        // argument.
        this.notificationDaemonProvider = com.lansadex.android.daemon.NotificationDaemonFactory.create(notificationDaemonInjector);
        // The arguments are matched by position, so their order must follow the parameter list of
        // AppModule_MmApplicationInjectorFactory.create. Every provider named here, including
        // notificationDaemonProvider from the line above, has to be assigned before this point.
        // That is why this is the last statement in initialize().
        this.mmApplicationInjector = com.lansadex.android.AppModule_MmApplicationInjectorFactory.create(appExecutors, networkStatus, gson, messageApi, locationSource, bus, purchaseService, productService, userService, notificationFeed, appServiceApi, photoService, releasableSource, accountService, contactApi, appConfig, apiDao, cacheDao, twitterCore, squareBus, accountManager, refWatcher, loginStateSubject, notificationStream, tagManager, debugEnabled, scheduler, networkStateProvider, account, tagManagerContainer, appEventsLogger, notificationDaemonProvider, sessionProvider, userObservable);
    }

    @Override
    public com.d.a.a_2 analyticsTracker() {
        // Reads the bus field, which wraps module.analyticsTracker().
        return bus.get();
    }

    @Override
    public com.lansadex.android.util.AccountStore networkStatus() {
        return networkStatus.get();
    }

    @Override
    public com.lansadex.android.AppConfig dataCache() {
        // Reads the appExecutors field, which wraps module.dataCache().
        return appExecutors.get();
    }

    @Override
    public Application application() {
        return application.get();
    }

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        // Reads the squareBus field, which wraps module.picassoClient().
        return squareBus.get();
    }

    @Override
    public com.lansadex.android.bus.EventBus preferences() {
        // Reads the appConfig field, which wraps module.preferences().
        return appConfig.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return gson.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        // Reads the twitterCore field, which wraps module.twitterSession().
        return twitterCore.get();
    }

    @Override
    public String installId() {
        // Reads the apiBaseUrl field, which wraps module.installId().
        return apiBaseUrl.get();
    }

    @Override
    public boolean isDebugBuild() {
        // Unboxing is safe here because the factory has already rejected null.
        return debugEnabled.get();
    }

    @Override
    public com.squareup.leakcanary.RefWatcher refWatcher() {
        return refWatcher.get();
    }

    /**
     * A caller of this accessor and the injected application receive the same subject only when
     * module.loginStateSubject() returns one instance on every call.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> loginStateSubject() {
        return loginStateSubject.get();
    }

    @Override
    public com.lansadex.android.util.CrashReportConfig eventBus() {
        // Reads the networkStateProvider field, which wraps module.eventBus().
        return networkStateProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        // May return null, since its factory does not check the module result.
        return tagManager.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return appPreferences.get();
    }

    @Override
    public Analytics.AnalyticsConfig analyticsConfig() {
        return analyticsConfig.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        return tagManagerContainer.get();
    }

    @Override
    public com.facebook.appevents.AppEventsLogger appEventsLogger() {
        return appEventsLogger.get();
    }

    @Override
    public ContentResolver contentResolver() {
        return contentResolver.get();
    }

    /**
     * Each call asks the module again. The instance the application received as its ninth injected
     * value is the same only if the module returns one object.
     */
    @Override
    public com.lansadex.android.service.UserService userService() {
        return userService.get();
    }

    @Override
    public com.lansadex.android.service.AppServiceApi appServiceApi() {
        return appServiceApi.get();
    }

    @Override
    public com.lansadex.android.service.ApiService accountService() {
        return accountService.get();
    }

    @Override
    public com.lansadex.android.service.SettingsService settingsService() {
        return settingsService.get();
    }

    @Override
    public com.lansadex.android.service.MessageApi messageApi() {
        return messageApi.get();
    }

    @Override
    public com.lansadex.android.service.LocationSource locationSource() {
        return locationSource.get();
    }

    @Override
    public com.lansadex.android.service.PhotoService photoService() {
        return photoService.get();
    }

    @Override
    public com.lansadex.android.service.PurchaseService purchaseService() {
        return purchaseService.get();
    }

    @Override
    public com.lansadex.android.service.ProductService productService() {
        return productService.get();
    }

    @Override
    public com.lansadex.android.service.ReleasableSource releasableSource() {
        return releasableSource.get();
    }

    @Override
    public com.lansadex.android.service.ContactApi contactApi() {
        return contactApi.get();
    }

    /**
     * Callers, the daemon and the application share one SessionProvider only when the module
     * returns the same instance each time.
     */
    @Override
    public com.lansadex.android.service.SessionProvider sessionProvider() {
        return sessionProvider.get();
    }

    @Override
    public com.lansadex.android.service.NotificationFeed notificationFeed() {
        return notificationFeed.get();
    }

    /**
     * Each call asks the module again, so connecting the returned ConnectableObservable affects
     * the daemon's and the application's streams only if the module returns the same instance.
     */
    @Override
    public rx.observables.ConnectableObservable<Notification> notificationStream() {
        return notificationStream.get();
    }

    @Override
    public com.lansadex.android.service.FacebookPhotoService facebookPhotoService() {
        return facebookPhotoService.get();
    }

    @Override
    public com.lansadex.android.service.PhotoSource photoSource() {
        return photoSource.get();
    }

    @Override
    public Interceptor i18nInterceptor() {
        return i18nInterceptor.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return authInterceptor.get();
    }

    @Override
    public com.lansadex.android.dao.CacheDao cacheDao() {
        return cacheDao.get();
    }

    @Override
    public com.lansadex.android.dao.AppMetaDao appMetaDao() {
        return appMetaDao.get();
    }

    @Override
    public com.lansadex.android.dao.PhotoDao photoDao() {
        return photoDao.get();
    }

    @Override
    public com.lansadex.android.dao.SettingsDao settingsDao() {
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
    public Interceptor locationInterceptor() {
        return locationInterceptor.get();
    }

    /**
     * Both client accessors return OkHttpClient. Calling apiClient() where websocketClient() was
     * meant still compiles but yields the other client.
     */
    @Override
    public OkHttpClient apiClient() {
        return apiClient.get();
    }

    @Override
    public OkHttpClient websocketClient() {
        return websocketClient.get();
    }

    @Override
    public com.lansadex.android.dao.ApiDao apiDao() {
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

    @Override
    public boolean getShowBecomeVipCell() {
        // Unboxing to boolean is safe because the factory rejects null.
        return showBecomeVipCell.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
        return showTutorial.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showRateUsPopup() {
        return showRateUsPopup.get();
    }

    /**
     * Returns the boxed Integer without unboxing it. The value is never null, because the factory
     * checks it.
     */
    @Override
    public Integer rateUsTimeIntervalHours() {
        return rateUsTimeIntervalHours.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> showConnectPhoneNumber() {
        return showConnectPhoneNumber.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
        return rateUsCount.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
        return rateUsLastResponse.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
        return rateUsTimestamp.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
        return connectPhoneTimes.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
        return connectPhoneTimeStamp.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> newsOpenCountdown() {
        return newsOpenCountdown.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
        return nearbyOpenCountdown.get();
    }

    /**
     * Never null, for the same reason, so a caller's unboxing cannot throw.
     */
    @Override
    public Integer nearbyMinOpenCount() {
        return nearbyMinOpenCount.get();
    }

    @Override
    public Integer newsMinOpenCount() {
        return newsMinOpenCount.get();
    }

    @Override
    public String getNewsAdId() {
        // This accessor, through publicChatAdId(), may return null. Each is a plain pass-through
        // of an unchecked module value.
        return newsAdId.get();
    }

    @Override
    public String nearbyAdId() {
        return nearbyAdId.get();
    }

    @Override
    public String chatAdId() {
        return chatAdId.get();
    }

    @Override
    public String chatsAdId() {
        return chatsAdId.get();
    }

    @Override
    public String publicChatAdId() {
        return publicChatAdId.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
        return firstLaunch.get();
    }

    @Override
    public com.lansadex.android.service.BillingApi.BillingSource billingSource() {
        return billingSource.get();
    }

    /**
     * Never null; the factory rejects a null Gender.
     */
    @Override
    public com.lansadex.android.model.User.Gender gender() {
        return gender.get();
    }

    @Override
    public String nearbyNativeAdId() {
        // May return null, while nearbyNativeAdPeriod() never does.
        return nearbyNativeAdId.get();
    }

    @Override
    public long nearbyNativeAdPeriod() {
        // Unboxing to long is safe because the factory rejects null.
        return nearbyNativeAdPeriod.get();
    }

    @Override
    public String newsFeedNativeAdId() {
        // May return null, while newsFeedNativeAdPeriod() never does.
        return newsFeedNativeAdId.get();
    }

    @Override
    public long newsFeedNativeAdPeriod() {
        // Unboxing to long is safe because the factory rejects null.
        return newsFeedNativeAdPeriod.get();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        // May return null, as the factory passes the module result through unchecked.
        return connectivityManager.get();
    }

    /**
     * Never null, unlike getConnectivityManager() just above.
     */
    @Override
    public AccountManager getAccountManager() {
        return accountManager.get();
    }

    @Override
    public Scheduler scheduler() {
        return scheduler.get();
    }

    @Override
    public Account provideAccount() {
        // May return null, as the factory passes the module result through unchecked.
        return account.get();
    }

    /**
     * The stream itself is never null, even when provideAccount() returns null.
     */
    @Override
    public Observable<Account> provideAccountObservable() {
        return accountObservable.get();
    }

    /**
     * Also never null. The same factory is the last argument to the application injector.
     */
    @Override
    public Observable<User> provideUserObservable() {
        return userObservable.get();
    }

    @Override
    public void inject(MmApplication mmApplication) {
        // Delegates to the injector built last in initialize(). Every value it supplies comes from
        // the same unscoped providers exposed by the accessors above.
        mmApplicationInjector.injectMembers(mmApplication);
    }

    /**
     * Collects the one required input, the AppModule, before a component can be built.
     */
    public static final class Builder {
        /**
         * Stays null until appModule(...) succeeds, and build() checks for that.
         */
        private AppModule appModule;

        /**
         * Private, so newBuilder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Fails fast when appModule(...) was never called. Without this check, the factories would
         * capture a null module and fail only on their first get().
         */
        public AppGraph.ComponentGraph build() {
            // For example, newBuilder().build() with no module set throws here, before any factory
            // exists.
            if (appModule == null) {
                // The message is the canonical name of AppModule followed by " must be set".
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Each call builds a separate component with its own factories. Components built from
            // the same builder still share the AppModule instance set at that moment.
            return new DaggerComponentGraph(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected immediately, so build() sees null only when this setter
            // was never called. Calling it again replaces the earlier module for later builds
            // only.
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returning the builder lets calls chain, as in
            // newBuilder().appModule(module).build().
            return this;
        }
    }
}
