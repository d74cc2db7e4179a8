/*
 * Exposes the application-wide objects of AppComponents.ApplicationComponent by forwarding each
 * accessor to the method of the same name on a module object that the Builder captured, which is
 * itself typed ApplicationComponent. Control runs newBuilder(), then appModule(...), then build(),
 * the constructor and initialize(). initialize() wraps each module method in an anonymous Factory
 * and stores it in a field, and each accessor later calls that field's get(). At the end of
 * initialize(), some of those providers are fed into a NotificationDaemon injector, a
 * NotificationDaemon provider and an MmApplication injector, and inject(MmApplication) uses the
 * last of these. The provider fields are the only state, and they are assigned only during
 * construction.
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
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Serves AppComponents.ApplicationComponent by passing every request on to the one ApplicationComponent
 * held by the Builder, through one Provider per binding. Nothing is cached here. Each call goes
 * back to the module, so ApplicationComponent alone decides whether two calls return the same instance.
 * Instances can only be made through newBuilder().appModule(...).build().
 */
public final class DaggerAppComponents_ApplicationComponent implements AppComponents.ApplicationComponent {
    /**
     * Field names do not always match the accessor that reads them, so go by the accessor. For
     * example, eventBus carries the AccountStore for networkStatus(), settings carries the
     * EventBus for preferences(), and networkState carries the CrashReportConfig for eventBus().
     * The fields are not final because initialize() sets them instead of the constructor, and each
     * is set exactly once.
     */
    private Provider<com.d.a.a_2> busProvider;
    /**
     * Typed AccountStore. The MmApplication injector receives this very Provider object, so it
     * goes through the same factory that networkStatus() uses.
     */
    private Provider<AccountStore> eventBus;
    private Provider<AppConfig> appState;
    /**
     * application() is the only reader. This provider is not handed to
     * NotificationDaemonInjector.create or AppModule.create.
     */
    private Provider<Application> application;
    private Provider<com.squareup.picasso.Picasso> ottoBus;
    private Provider<EventBus> settings;
    /**
     * Backs the gson() accessor and is the third argument to AppModule.create. The field, the
     * accessor and the factory helper all share one name, which Java allows because fields and
     * methods live in separate namespaces.
     */
    private Provider<com.google.gson.Gson> gson;
    /**
     * Read by twitterSession() and passed to AppModule.create as the nineteenth argument.
     */
    private Provider<com.twitter.sdk.android.a_2> twitterCore;
    private Provider<String> apiKey;
    /**
     * Passed to AppModule.create as the twenty-sixth argument, so the MmApplication injector works
     * with the boxed Boolean rather than the primitive.
     */
    private Provider<Boolean> debugFlag;
    /**
     * Read by refWatcher() and passed to AppModule.create as the twenty-second argument.
     */
    private Provider<RefWatcher> refWatcher;
    /**
     * Second argument to NotificationDaemonInjector.create and twenty-third to AppModule.create,
     * so both injectors hold this same Provider instance.
     */
    private Provider<BehaviorSubject<Boolean>> foregroundSubject;
    /**
     * Passed to AppModule.create as the twenty-eighth argument.
     */
    private Provider<CrashReportConfig> networkState;
    /**
     * Read by tagManager() and passed to AppModule.create as the twenty-fifth argument.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> imageLoader;
    /**
     * Read only by componentBuilder(). Neither injector receives it.
     */
    private Provider<AnalyticsComponents.AnalyticsConfig> tracker;
    /**
     * Backs tagManagerContainer() and is the thirtieth argument to AppModule.create.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> containerHolder;
    /**
     * Backs appEventsLogger() and is the thirty-first argument to AppModule.create.
     */
    private Provider<AppEventsLogger> appEventsLogger;
    /**
     * Read only by contentResolver(). It is not given to either injector.
     */
    private Provider<ContentResolver> contentResolver;
    /**
     * Ninth argument to AppModule.create.
     */
    private Provider<UserService> authService;
    /**
     * Backs appMetaService() and is the eleventh argument to AppModule.create.
     */
    private Provider<AppServiceApi> accountService;
    /**
     * Backs sessionService() and is the fourteenth argument to AppModule.create.
     */
    private Provider<ApiService> dataService;
    /**
     * Backs userService() only. Unlike most service providers here, it is not handed to either
     * injector.
     */
    private Provider<SettingsService> syncService;
    /**
     * Fourth argument to AppModule.create.
     */
    private Provider<MessageApi> feedService;
    /**
     * Fifth argument to AppModule.create.
     */
    private Provider<LocationSource> mediaService;
    /**
     * Backs the mediaService() accessor and is the twelfth argument to AppModule.create.
     */
    private Provider<PhotoService> photoService;
    /**
     * Backs messageService() and is the seventh argument to AppModule.create.
     */
    private Provider<PurchaseService> purchaseService;
    /**
     * Backs profileService() and is the eighth argument to AppModule.create.
     */
    private Provider<ProductService> productService;
    /**
     * Thirteenth argument to AppModule.create.
     */
    private Provider<ReleasableSource> releasableSource;
    /**
     * Backs contactService() and is the fifteenth argument to AppModule.create.
     */
    private Provider<ContactApi> contactApi;
    /**
     * Third argument to NotificationDaemonInjector.create and thirty-third to AppModule.create.
     */
    private Provider<SessionProvider> sessionProvider;
    /**
     * Backs notificationService() and is the tenth argument to AppModule.create.
     */
    private Provider<NotificationFeed> notificationFeed;
    /**
     * The same provider is handed to both the NotificationDaemon injector and the MmApplication
     * injector, as well as backing notificationStream().
     */
    private Provider<ConnectableObservable<Notification>> notificationObservable;
    /**
     * Backs settingsService() only. It is not passed to either injector.
     */
    private Provider<FacebookPhotoService> facebookPhotoService;
    /**
     * Backs instagramService() only. It is not passed to either injector.
     */
    private Provider<PhotoSource> photoSource;
    /**
     * None of the three Interceptor providers reaches either injector. Each is read only through
     * its own accessor.
     */
    private Provider<Interceptor> okInterceptor;
    private Provider<Interceptor> loggingInterceptor;
    /**
     * Backs localDao() and is the eighteenth argument to AppModule.create.
     */
    private Provider<CacheDao> cacheDao;
    /**
     * This provider and each one declared below it, through okHttpClientSecond, reaches callers
     * only through its accessor. None of them is passed to either injector.
     */
    private Provider<AppMetaDao> appMetaDao;
    private Provider<PhotoDao> photoDao;
    private Provider<SettingsDao> settingsDao;
    private Provider<ApiAdapter> apiAdapter;
    private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
    private Provider<InstagramRestAdapter> instagramRestAdapter;
    private Provider<Interceptor> authInterceptor;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<OkHttpClient> okHttpClientSecond;
    /**
     * Backs apiDao() and is the seventeenth argument to AppModule.create.
     */
    private Provider<ApiDao> apiDao;
    /**
     * sqliteHelper and squareBus are read only by databaseHelper() and briteDatabase(). This
     * component does not link the two in any way.
     */
    private Provider<SQLiteOpenHelper> sqliteHelper;
    private Provider<com.squareup.sqlbrite.BriteDatabase> squareBus;
    /**
     * Each provider from here through newsFeedNativeAdPeriod is read only by its own getter, and
     * none of them is handed to an injector. Changing one affects only that getter.
     */
    private Provider<Boolean> showBecomeVipCell;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorial;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;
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
    private Provider<String> newsAdId;
    private Provider<String> nearbyAdId;
    private Provider<String> chatAdId;
    private Provider<String> chatsAdId;
    private Provider<String> publicChatAdId;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;
    private Provider<BillingSource> defaultPaymentMethod;
    private Provider<User.Gender> genderProvider;
    private Provider<String> nearbyNativeAdId;
    private Provider<Long> nearbyNativeAdPeriod;
    private Provider<String> newsFeedNativeAdId;
    private Provider<Long> newsFeedNativeAdPeriod;
    /**
     * Read only by getConnectivityManager(). It is not passed to either injector.
     */
    private Provider<ConnectivityManager> connectivityManager;
    /**
     * Backs getAccountManager() and is the twenty-first argument to AppModule.create.
     */
    private Provider<AccountManager> accountManager;
    /**
     * Backs scheduler() and is the twenty-seventh argument to AppModule.create.
     */
    private Provider<Scheduler> scheduler;
    /**
     * Backs provideAccount() and is the twenty-ninth argument to AppModule.create.
     */
    private Provider<Account> currentAccount;
    /**
     * Read only by provideAccountObservable(). It is not passed to either injector.
     */
    private Provider<Observable<Account>> accountObservable;
    /**
     * Backs provideUserObservable() and is the thirty-fourth, and last, argument to
     * AppModule.create.
     */
    private Provider<Observable<User>> userObservable;
    /**
     * The last three fields are never returned by an accessor. They are used only inside
     * initialize() and inject(), and they must be set after the providers they are built from.
     */
    private MembersInjector<NotificationDaemon> daemonMembers;
    /**
     * Its only use is as the thirty-second argument to AppModule.create, so the MmApplication
     * injector is the only consumer of NotificationDaemon instances in this class.
     */
    private Provider<NotificationDaemon> daemon;
    /**
     * Read by inject(MmApplication) and by nothing else in this class.
     */
    private MembersInjector<MmApplication> appMembersInjector;

    /**
     * Private, so build() is the only caller, and it first makes sure a module was set. The assert
     * only runs when assertions are enabled. Without it, a null builder fails as a
     * NullPointerException at the first builder.appModule read in initialize().
     */
    private DaggerAppComponents_ApplicationComponent(Builder builder) {
        assert builder != null;
        // All provider and injector fields are assigned inside this call, so every accessor and
        // inject() can be used as soon as the constructor returns.
        initialize(builder);
    }

    /**
     * Returns a fresh, empty Builder. appModule(...) must be called on it before build().
     */
    public static Builder newBuilder() {
        // Each call yields an independent Builder with no module set. Two Builders share nothing.
        return new Builder();
    }

    /**
     * Each factory below copies builder.appModule into its own final field when it is created.
     * This component therefore keeps the module it was built with, even if the same Builder later
     * gets another module and builds again. The factories do not depend on each other, so their
     * order is free. Only the last three statements in this method depend on order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Pattern shared by most factories: get() asks the module for the value and passes it
        // through Preconditions.checkNotNull. That throws a NullPointerException with the message
        // below if the module returns null. The failure shows up when the value is requested, not
        // when the component is built.
        this.busProvider = new Factory<com.d.a.a_2>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public com.d.a.a_2 get() {
                // get() forwards to the helper below. Nothing in this file calls the helper except
                // get(), so callers reach the module only through the Provider interface.
                return analyticsTracker();
            }

            public com.d.a.a_2 analyticsTracker() {
                // No result is kept, so a module that returns null makes every get() throw, not
                // just the first.
                return Preconditions.checkNotNull(
                        this.appModule.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the AccountStore that networkStatus() returns. It is also the second argument to
        // AppModule.create.
        this.eventBus = new Factory<AccountStore>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public AccountStore get() {
                return networkStatus();
            }

            public AccountStore networkStatus() {
                return Preconditions.checkNotNull(
                        this.appModule.networkStatus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the AppConfig that dataCache() returns. It is also the first argument to
        // AppModule.create.
        this.appState = new Factory<AppConfig>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public AppConfig get() {
                return dataCache();
            }

            public AppConfig dataCache() {
                return Preconditions.checkNotNull(
                        this.appModule.dataCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.application = new Factory<Application>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Application get() {
                // The unqualified application() call resolves to the helper declared in this
                // anonymous class, not to the outer component's accessor, because Java looks up
                // method names in the innermost enclosing class first.
                return application();
            }

            public Application application() {
                // A null Application from the module becomes a NullPointerException for whoever
                // calls application().
                return Preconditions.checkNotNull(
                        this.appModule.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the value picassoClient() returns, which is passed to AppModule.create as
        // ottoBus.
        this.ottoBus = new Factory<com.squareup.picasso.Picasso>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.squareup.picasso.Picasso get() {
                return picassoClient();
            }

            public com.squareup.picasso.Picasso picassoClient() {
                return Preconditions.checkNotNull(
                        this.appModule.picassoClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the EventBus that preferences() returns. It is passed to AppModule.create as
        // settings.
        this.settings = new Factory<EventBus>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public EventBus get() {
                return preferences();
            }

            public EventBus preferences() {
                return Preconditions.checkNotNull(
                        this.appModule.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gson = new Factory<com.google.gson.Gson>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.google.gson.Gson get() {
                // Like the other helpers, this gson() call binds to the anonymous class's own
                // method, so it cannot recurse into the outer gson() accessor and loop back
                // through this factory.
                return gson();
            }

            public com.google.gson.Gson gson() {
                return Preconditions.checkNotNull(
                        this.appModule.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.twitterCore = new Factory<com.twitter.sdk.android.a_2>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.twitter.sdk.android.a_2 get() {
                return twitterSession();
            }

            public com.twitter.sdk.android.a_2 twitterSession() {
                // twitterSession() on the module is called once per get(), and a null result is
                // refused before it is returned.
                return Preconditions.checkNotNull(
                        this.appModule.twitterSession(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the String that installId() returns. It has no other reader.
        this.apiKey = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return installId();
            }

            public String installId() {
                // installId() must not return null from the module. An empty String, however,
                // passes the check unchanged.
                return Preconditions.checkNotNull(
                        this.appModule.installId(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Boolean.valueOf never returns null, so the check below never fires. It only boxes the
        // module's primitive to fit Provider<Boolean>, and isDebugBuild() unboxes it again.
        this.debugFlag = new Factory<Boolean>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public Boolean get() {
                return isDebugBuild();
            }

            public Boolean isDebugBuild() {
                // Example: the module returns true, Boolean.valueOf(true) yields Boolean.TRUE, and
                // checkNotNull hands it straight back. For false the result is Boolean.FALSE in
                // the same way.
                return Preconditions.checkNotNull(Boolean.valueOf(
                        this.appModule.isDebugBuild()), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.refWatcher = new Factory<RefWatcher>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public RefWatcher get() {
                return refWatcher();
            }

            public RefWatcher refWatcher() {
                // A null from the module's refWatcher() fails here, and also when the
                // MmApplication injector asks its twenty-second provider.
                return Preconditions.checkNotNull(
                        this.appModule.refWatcher(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the subject that loginStateSubject() returns. It is shared with both member
        // injectors built at the end of this method.
        this.foregroundSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public BehaviorSubject<Boolean> get() {
                return loginStateSubject();
            }

            public BehaviorSubject<Boolean> loginStateSubject() {
                // The subject itself is checked, not any value it holds. A BehaviorSubject with no
                // value yet passes.
                return Preconditions.checkNotNull(
                        this.appModule.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the CrashReportConfig that eventBus() returns. It is passed to AppModule.create
        // as networkState.
        this.networkState = new Factory<CrashReportConfig>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public CrashReportConfig get() {
                return eventBus();
            }

            public CrashReportConfig eventBus() {
                return Preconditions.checkNotNull(
                        this.appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This factory has no null check, so a null from the module reaches callers of
        // tagManager() and the MmApplication injector as is.
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                return tagManager();
            }

            public com.google.android.gms.tagmanager.a_2 tagManager() {
                // Contrast with containerHolder below, which wraps its module call in
                // checkNotNull. Here the module's result is returned with no check.
                return this.appModule.tagManager();
            }
        };
        // Carries the value appPreferences() returns. It has no reader other than that accessor.
        this.imageLoader = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return appPreferences();
            }

            public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
                // The check covers only the RxSharedPreferences reference returned by the module.
                return Preconditions.checkNotNull(
                        this.appModule.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tracker = new Factory<AnalyticsComponents.AnalyticsConfig>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AnalyticsComponents.AnalyticsConfig get() {
                return componentBuilder();
            }

            public AnalyticsComponents.AnalyticsConfig componentBuilder() {
                // Returns whatever AnalyticsConfig the module's componentBuilder() produces, after
                // rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.componentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.containerHolder = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return tagManagerContainer();
            }

            public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
                // A null container from the module fails here, so tagManagerContainer() and the
                // thirtieth AppModule.create provider never return null.
                return Preconditions.checkNotNull(
                        this.appModule.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appEventsLogger = new Factory<AppEventsLogger>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AppEventsLogger get() {
                return appEventsLogger();
            }

            public AppEventsLogger appEventsLogger() {
                // Same check as its neighbours. The injector's thirty-first provider fails on null
                // in the same place.
                return Preconditions.checkNotNull(
                        this.appModule.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contentResolver = new Factory<ContentResolver>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ContentResolver get() {
                return contentResolver();
            }

            public ContentResolver contentResolver() {
                // Rejects a null ContentResolver. The injectors never see this provider.
                return Preconditions.checkNotNull(
                        this.appModule.contentResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the UserService that feedService() returns. It is passed to AppModule.create
        // under the name authService.
        this.authService = new Factory<UserService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public UserService get() {
                return feedService();
            }

            public UserService feedService() {
                // The helper is named feedService(), matching the module method, although the
                // field it is stored in is authService.
                return Preconditions.checkNotNull(
                        this.appModule.feedService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.accountService = new Factory<AppServiceApi>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AppServiceApi get() {
                return appMetaService();
            }

            public AppServiceApi appMetaService() {
                // The module's appMetaService() is asked again on each get().
                return Preconditions.checkNotNull(
                        this.appModule.appMetaService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dataService = new Factory<ApiService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ApiService get() {
                return sessionService();
            }

            public ApiService sessionService() {
                return Preconditions.checkNotNull(
                        this.appModule.sessionService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.syncService = new Factory<SettingsService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public SettingsService get() {
                return userService();
            }

            public SettingsService userService() {
                // The helper is named userService() after the module method, while the field
                // holding this factory is syncService.
                return Preconditions.checkNotNull(
                        this.appModule.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the MessageApi that webSocketService() returns. Do not confuse it with the
        // feedService() accessor, which reads authService.
        this.feedService = new Factory<MessageApi>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public MessageApi get() {
                return webSocketService();
            }

            public MessageApi webSocketService() {
                // Returns the MessageApi from the module's webSocketService(), after rejecting
                // null.
                return Preconditions.checkNotNull(
                        this.appModule.webSocketService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the LocationSource that locationService() returns. Do not confuse it with the
        // mediaService() accessor, which reads photoService.
        this.mediaService = new Factory<LocationSource>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public LocationSource get() {
                return locationService();
            }

            public LocationSource locationService() {
                // Returns the LocationSource from the module's locationService(). The accessor
                // named mediaService() never reaches this factory.
                return Preconditions.checkNotNull(
                        this.appModule.locationService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoService = new Factory<PhotoService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public PhotoService get() {
                return mediaService();
            }

            public PhotoService mediaService() {
                // Calls the module's mediaService(), which yields a PhotoService. This is the
                // factory held in the photoService field.
                return Preconditions.checkNotNull(
                        this.appModule.mediaService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.purchaseService = new Factory<PurchaseService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public PurchaseService get() {
                return messageService();
            }

            public PurchaseService messageService() {
                // Returns the PurchaseService from the module's messageService(), after rejecting
                // null.
                return Preconditions.checkNotNull(
                        this.appModule.messageService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.productService = new Factory<ProductService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ProductService get() {
                return profileService();
            }

            public ProductService profileService() {
                // Returns the ProductService from the module's profileService(), after rejecting
                // null.
                return Preconditions.checkNotNull(
                        this.appModule.profileService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the ReleasableSource that syncService() returns. Do not confuse it with the
        // syncService field, which backs userService().
        this.releasableSource = new Factory<ReleasableSource>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ReleasableSource get() {
                return syncService();
            }

            public ReleasableSource syncService() {
                // The module's syncService() yields a ReleasableSource. The SettingsService path
                // runs through userService() instead.
                return Preconditions.checkNotNull(
                        this.appModule.syncService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contactApi = new Factory<ContactApi>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ContactApi get() {
                return contactService();
            }

            public ContactApi contactService() {
                // Rejects a null ContactApi from the module.
                return Preconditions.checkNotNull(
                        this.appModule.contactService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the SessionProvider that statsService() returns. It is shared with both member
        // injectors.
        this.sessionProvider = new Factory<SessionProvider>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public SessionProvider get() {
                return statsService();
            }

            public SessionProvider statsService() {
                // A null SessionProvider fails here, which also affects the NotificationDaemon
                // injector and the MmApplication injector, since both hold this provider.
                return Preconditions.checkNotNull(
                        this.appModule.statsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationFeed = new Factory<NotificationFeed>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public NotificationFeed get() {
                return notificationService();
            }

            public NotificationFeed notificationService() {
                // Returns the module's NotificationFeed, rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.notificationService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.notificationObservable = new Factory<ConnectableObservable<Notification>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ConnectableObservable<Notification> get() {
                // Nothing in this class calls connect() on the returned ConnectableObservable, so
                // connecting it is left to the code that receives it.
                return notificationStream();
            }

            public ConnectableObservable<Notification> notificationStream() {
                // The module's notificationStream() is called on each get(). Whether the three
                // holders of this provider see one stream or several depends on what the module
                // returns.
                return Preconditions.checkNotNull(
                        this.appModule.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.facebookPhotoService = new Factory<FacebookPhotoService>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public FacebookPhotoService get() {
                return settingsService();
            }

            public FacebookPhotoService settingsService() {
                // The module method is settingsService(), but the result is typed
                // FacebookPhotoService.
                return Preconditions.checkNotNull(
                        this.appModule.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoSource = new Factory<PhotoSource>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public PhotoSource get() {
                return instagramService();
            }

            public PhotoSource instagramService() {
                // The module method is instagramService(), and the result is typed PhotoSource.
                return Preconditions.checkNotNull(
                        this.appModule.instagramService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the Interceptor that i18nInterceptor() returns. Three fields share the
        // Interceptor type, so swapping them compiles but changes which interceptor each accessor
        // hands out.
        this.okInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Interceptor get() {
                return i18nInterceptor();
            }

            public Interceptor i18nInterceptor() {
                // The result is rejected if null. It is typed Interceptor, the same type as the
                // other two interceptor factories.
                return Preconditions.checkNotNull(
                        this.appModule.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the Interceptor that authInterceptor() returns.
        this.loggingInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Interceptor get() {
                return authInterceptor();
            }

            public Interceptor authInterceptor() {
                // Calls the module's authInterceptor(). This factory is stored in
                // loggingInterceptor.
                return Preconditions.checkNotNull(
                        this.appModule.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cacheDao = new Factory<CacheDao>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public CacheDao get() {
                return localDao();
            }

            public CacheDao localDao() {
                // Returns the CacheDao from the module's localDao(). It is also the eighteenth
                // AppModule.create provider.
                return Preconditions.checkNotNull(
                        this.appModule.localDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appMetaDao = new Factory<AppMetaDao>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AppMetaDao get() {
                return remoteDao();
            }

            public AppMetaDao remoteDao() {
                // Returns the AppMetaDao from the module's remoteDao(), after rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.remoteDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.photoDao = new Factory<PhotoDao>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public PhotoDao get() {
                return photoDao();
            }

            public PhotoDao photoDao() {
                // Returns the module's PhotoDao, rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsDao = new Factory<SettingsDao>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public SettingsDao get() {
                return preferencesDao();
            }

            public SettingsDao preferencesDao() {
                // Returns the SettingsDao from the module's preferencesDao(), after rejecting
                // null.
                return Preconditions.checkNotNull(
                        this.appModule.preferencesDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiAdapter = new Factory<ApiAdapter>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ApiAdapter get() {
                return apiAdapter();
            }

            public ApiAdapter apiAdapter() {
                // Returns the module's ApiAdapter, rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AnalyticsRestAdapter get() {
                return analyticsRestAdapter();
            }

            public AnalyticsRestAdapter analyticsRestAdapter() {
                // Returns the module's AnalyticsRestAdapter, rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public InstagramRestAdapter get() {
                return instagramRestAdapter();
            }

            public InstagramRestAdapter instagramRestAdapter() {
                // Returns the module's InstagramRestAdapter, rejecting null.
                return Preconditions.checkNotNull(
                        this.appModule.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the Interceptor that locationInterceptor() returns, even though this field is
        // named authInterceptor.
        this.authInterceptor = new Factory<Interceptor>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Interceptor get() {
                return locationInterceptor();
            }

            public Interceptor locationInterceptor() {
                // Calls the module's locationInterceptor(). Swapping the method called here with
                // the one in loggingInterceptor would still compile, because both return
                // Interceptor.
                return Preconditions.checkNotNull(
                        this.appModule.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.okHttpClient = new Factory<OkHttpClient>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public OkHttpClient get() {
                return okHttpClient();
            }

            public OkHttpClient okHttpClient() {
                // Calls the module's okHttpClient(). websocketClient() never reaches this factory.
                return Preconditions.checkNotNull(
                        this.appModule.okHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A second, separate OkHttpClient binding that websocketClient() reads. It is kept apart
        // from okHttpClient so the two can be configured differently by the module.
        this.okHttpClientSecond = new Factory<OkHttpClient>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public OkHttpClient get() {
                return websocketClient();
            }

            public OkHttpClient websocketClient() {
                // Calls the module's websocketClient(). okHttpClient() and websocketClient()
                // return the same object only if the module's two methods do.
                return Preconditions.checkNotNull(
                        this.appModule.websocketClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiDao = new Factory<ApiDao>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ApiDao get() {
                return apiDao();
            }

            public ApiDao apiDao() {
                // Returns the module's ApiDao, rejecting null. It is also the seventeenth
                // AppModule.create provider.
                return Preconditions.checkNotNull(
                        this.appModule.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.sqliteHelper = new Factory<SQLiteOpenHelper>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public SQLiteOpenHelper get() {
                return databaseHelper();
            }

            public SQLiteOpenHelper databaseHelper() {
                // Returns the SQLiteOpenHelper from the module's databaseHelper(), after rejecting
                // null.
                return Preconditions.checkNotNull(
                        this.appModule.databaseHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the value briteDatabase() returns.
        this.squareBus = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return briteDatabase();
            }

            public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
                // Returns the BriteDatabase from the module, rejecting null. This factory is
                // stored in squareBus.
                return Preconditions.checkNotNull(
                        this.appModule.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Boolean.valueOf cannot yield null, so this check never fires, and the unboxing in
        // getShowBecomeVipCell() cannot throw.
        this.showBecomeVipCell = new Factory<Boolean>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Boolean get() {
                return showBecomeVipCell();
            }

            public Boolean showBecomeVipCell() {
                // Example: the module returns false, Boolean.valueOf gives Boolean.FALSE, and
                // getShowBecomeVipCell() unboxes that to false.
                return Preconditions.checkNotNull(Boolean.valueOf(
                        this.appModule.getShowBecomeVipCell()), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Preference factories hand out the Preference object itself, not the stored value. The
        // null check covers only that object, and reading or writing the stored Boolean happens on
        // the returned Preference, outside this component.
        this.showTutorial = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return showTutorial();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
                return Preconditions.checkNotNull(
                        this.appModule.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showRateUsPopup = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return showRateUsPopup();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> showRateUsPopup() {
                // Same rule as showTutorial. Only a null Preference object is rejected.
                return Preconditions.checkNotNull(
                        this.appModule.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The module already returns an Integer. A null from it is rejected here, so
        // getRateUsTimeIntervalHours() never returns null.
        this.rateUsTimeIntervalHours = new Factory<Integer>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Integer get() {
                return rateUsTimeIntervalHours();
            }

            public Integer rateUsTimeIntervalHours() {
                // Example: a module returning Integer 24 passes through unchanged. Returning null
                // throws inside get(), so getRateUsTimeIntervalHours() never completes with null.
                return Preconditions.checkNotNull(
                        this.appModule.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.showConnectPhoneNumber = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return showConnectPhoneNumber();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> showConnectPhoneNumber() {
                // Rejects only a null Preference object. The Boolean it stores is not read here.
                return Preconditions.checkNotNull(
                        this.appModule.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Integer and Long Preference factories from here through nearbyOpenCountdown all
        // return the Preference holder. A stored number that is null or out of range is not
        // examined by this component.
        this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return rateUsCount();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
                return Preconditions.checkNotNull(
                        this.appModule.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsLastResponse = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return rateUsLastResponse();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
                return Preconditions.checkNotNull(
                        this.appModule.getRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.rateUsTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return rateUsTimestamp();
            }

            public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
                // The Long Preference object is returned as is after the null check. Any timestamp
                // arithmetic is left to the caller.
                return Preconditions.checkNotNull(
                        this.appModule.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimes = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return connectPhoneTimes();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
                return Preconditions.checkNotNull(
                        this.appModule.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.connectPhoneTimeStamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return connectPhoneTimeStamp();
            }

            public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
                // Like rateUsTimestamp, only the Preference reference is checked here.
                return Preconditions.checkNotNull(
                        this.appModule.getConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return newsOpenCountdown();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> newsOpenCountdown() {
                // Returns the module's Preference. The countdown number inside it is neither read
                // nor changed here.
                return Preconditions.checkNotNull(
                        this.appModule.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.nearbyOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return nearbyOpenCountdown();
            }

            public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
                return Preconditions.checkNotNull(
                        this.appModule.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Like rateUsTimeIntervalHours, a null count from the module is rejected here rather than
        // handed out.
        this.nearbyMinOpenCount = new Factory<Integer>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Integer get() {
                return nearbyMinOpenCount();
            }

            public Integer nearbyMinOpenCount() {
                // Example: the module returns Integer 3, which is handed back as 3. A null instead
                // ends the call with NullPointerException.
                return Preconditions.checkNotNull(
                        this.appModule.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.newsMinOpenCount = new Factory<Integer>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Integer get() {
                return newsMinOpenCount();
            }

            public Integer newsMinOpenCount() {
                // A null from getNewsMinOpenCount() is rejected the same way as for
                // nearbyMinOpenCount.
                return Preconditions.checkNotNull(
                        this.appModule.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The five ad-id factories from here to publicChatAdId have no null check. Their getters
        // can return null, and callers must handle that.
        this.newsAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return newsAdId();
            }

            public String newsAdId() {
                // Whatever String the module returns, including null or an empty String, reaches
                // the caller unchanged, and the module is asked again on each call.
                return this.appModule.getNewsAdId();
            }
        };
        this.nearbyAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return nearbyAdId();
            }

            public String nearbyAdId() {
                // Same unchecked pass-through as newsAdId.
                return this.appModule.getNearbyAdId();
            }
        };
        this.chatAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return chatAdId();
            }

            public String chatAdId() {
                // Same unchecked pass-through as newsAdId.
                return this.appModule.getChatAdId();
            }
        };
        this.chatsAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return chatsAdId();
            }

            public String chatsAdId() {
                // Same unchecked pass-through. getChatsAdId() and getChatAdId() read separate
                // providers and separate module methods.
                return this.appModule.getChatsAdId();
            }
        };
        this.publicChatAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return publicChatAdId();
            }

            public String publicChatAdId() {
                // The last of the five unchecked ad-id factories.
                return this.appModule.getPublicChatAdId();
            }
        };
        this.firstLaunch = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return firstLaunch();
            }

            public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
                // Only the Preference reference is checked. The first-launch flag inside it is
                // neither read nor written here.
                return Preconditions.checkNotNull(
                        this.appModule.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.defaultPaymentMethod = new Factory<BillingSource>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public BillingSource get() {
                return defaultPaymentMethod();
            }

            public BillingSource defaultPaymentMethod() {
                // Rejects a null BillingSource, so getDefaultPaymentMethod() never returns null.
                return Preconditions.checkNotNull(
                        this.appModule.getDefaultPaymentMethod(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Carries the User.Gender that getHideNewsNearbyGender() returns, and it is null-checked.
        this.genderProvider = new Factory<User.Gender>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public User.Gender get() {
                return hideNewsNearbyGender();
            }

            public User.Gender hideNewsNearbyGender() {
                // The module method is getHideNewsNearbyGender(), while the field holding this
                // factory is genderProvider.
                return Preconditions.checkNotNull(
                        this.appModule.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This factory has no null check, so getNearbyNativeAdId() can return null.
        this.nearbyNativeAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return nearbyNativeAdId();
            }

            public String nearbyNativeAdId() {
                // Returned without a check, like the ad-id factories above.
                return this.appModule.getNearbyNativeAdId();
            }
        };
        // Boxes the module's primitive period. Long.valueOf never returns null, so the check is
        // inert and getNearbyNativeAdPeriod() unboxes it without risk.
        this.nearbyNativeAdPeriod = new Factory<Long>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public Long get() {
                return nearbyNativeAdPeriod();
            }

            public Long nearbyNativeAdPeriod() {
                // Example: the module returns 30000L, Long.valueOf boxes it, and
                // getNearbyNativeAdPeriod() unboxes it back to 30000.
                return Preconditions.checkNotNull(
                        Long.valueOf(this.appModule.getNearbyNativeAdPeriod()), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This factory has no null check, so getNewsFeedNativeAdId() can return null.
        this.newsFeedNativeAdId = new Factory<String>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public String get() {
                return newsFeedNativeAdId();
            }

            public String newsFeedNativeAdId() {
                // Returned without a check, so null and empty Strings both pass through.
                return this.appModule.getNewsFeedNativeAdId();
            }
        };
        // Same boxing as nearbyNativeAdPeriod. The check cannot fire.
        this.newsFeedNativeAdPeriod = new Factory<Long>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public Long get() {
                return newsFeedNativeAdPeriod();
            }

            public Long newsFeedNativeAdPeriod() {
                // The module's primitive is boxed with Long.valueOf, exactly as in
                // nearbyNativeAdPeriod.
                return Preconditions.checkNotNull(
                        Long.valueOf(this.appModule.getNewsFeedNativeAdPeriod()), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This factory has no null check, so getConnectivityManager() returns whatever the module
        // gives, including null.
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public ConnectivityManager get() {
                return connectivityManager();
            }

            public ConnectivityManager connectivityManager() {
                // Returned unchecked. Of the nearby system-service factories, only this one skips
                // the check.
                return this.appModule.getConnectivityManager();
            }
        };
        this.accountManager = new Factory<AccountManager>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public AccountManager get() {
                return accountManager();
            }

            public AccountManager accountManager() {
                // A null AccountManager from the module makes get() throw. Both
                // getAccountManager() and the MmApplication injector's twenty-first provider then
                // fail instead of receiving null.
                return Preconditions.checkNotNull(
                        this.appModule.getAccountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.scheduler = new Factory<Scheduler>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Scheduler get() {
                return scheduler();
            }

            public Scheduler scheduler() {
                // Rejects a null Scheduler. This provider is also the twenty-seventh
                // AppModule.create argument.
                return Preconditions.checkNotNull(
                        this.appModule.scheduler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This factory has no null check, so provideAccount() and the MmApplication injector can
        // receive null from the module.
        this.currentAccount = new Factory<Account>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Account get() {
                return provideAccount();
            }

            public Account provideAccount() {
                // Returned unchecked. Because this is the twenty-ninth AppModule.create argument,
                // the MmApplication injector's Account provider can yield null.
                return this.appModule.provideAccount();
            }
        };
        this.accountObservable = new Factory<Observable<Account>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Observable<Account> get() {
                return provideAccountObservable();
            }

            public Observable<Account> provideAccountObservable() {
                // Null-checked, unlike currentAccount just above. provideAccountObservable() never
                // returns null, while provideAccount() can.
                return Preconditions.checkNotNull(
                        this.appModule.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userObservable = new Factory<Observable<User>>() {
            private final ApplicationComponent appModule = builder.appModule;
            @Override
            public Observable<User> get() {
                return provideUserObservable();
            }

            public Observable<User> provideUserObservable() {
                // The last provider assigned before the injectors are built. It is also the final
                // AppModule.create argument.
                return Preconditions.checkNotNull(
                        this.appModule.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must come after notificationObservable, foregroundSubject and sessionProvider are
        // assigned. Java passes the fields' current values, so calling it earlier would hand the
        // injector null providers.
        this.daemonMembers = NotificationDaemonInjector.create(this.notificationObservable, this.foregroundSubject, this.sessionProvider);
        // Wraps daemonMembers, so it must follow the line above.
        this.daemon = NotificationDaemonFactory.create(this.daemonMembers);
        // Runs last because it receives 34 providers, daemon among them. Any of them assigned
        // below this line would reach the injector as null. The arguments are positional and must
        // follow AppModule.create's parameter order. Several are passed under field names that
        // differ from the accessor they back, such as authService for feedService() and eventBus
        // for networkStatus().
        this.appMembersInjector = AppModule.create(this.appState, this.eventBus, this.gson, this.feedService, this.mediaService, this.busProvider, this.purchaseService, this.productService, this.authService, this.notificationFeed, this.accountService, this.photoService, this.releasableSource, this.dataService, this.contactApi, this.settings, this.apiDao, this.cacheDao, this.twitterCore, this.ottoBus, this.accountManager, this.refWatcher, this.foregroundSubject, this.notificationObservable, this.tagManager, this.debugFlag, this.scheduler, this.networkState, this.currentAccount, this.containerHolder, this.appEventsLogger, this.daemon, this.sessionProvider, this.userObservable);
    }

    /**
     * Every accessor from here on calls its provider's get(). That repeats the module call, and
     * any null check, on each invocation.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        // The field is named busProvider, but it carries the module's analyticsTracker() result.
        return this.busProvider.get();
    }

    @Override
    public AccountStore networkStatus() {
        return this.eventBus.get();
    }

    @Override
    public AppConfig dataCache() {
        // Reads the appState field.
        return this.appState.get();
    }

    @Override
    public Application application() {
        // this.application names the field. The method and the field share the name without
        // conflict.
        return this.application.get();
    }

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        // Reads ottoBus, which carries the module's picassoClient().
        return this.ottoBus.get();
    }

    @Override
    public EventBus preferences() {
        // Reads the settings field, which carries an EventBus.
        return this.settings.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return this.gson.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        // Reads twitterCore, which carries the module's twitterSession().
        return this.twitterCore.get();
    }

    /**
     * Reads apiKey, which is the only field carrying installId().
     */
    @Override
    public String installId() {
        return this.apiKey.get();
    }

    /**
     * Cannot throw on unboxing, because the factory always wraps the module's value with
     * Boolean.valueOf.
     */
    @Override
    public boolean isDebugBuild() {
        return this.debugFlag.get().booleanValue();
    }

    @Override
    public RefWatcher refWatcher() {
        // Chain: the refWatcher field, then the factory helper, then the module's refWatcher(). A
        // null from the module surfaces here as NullPointerException.
        return this.refWatcher.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // Reads foregroundSubject. Two injectors hold this same provider.
        return this.foregroundSubject.get();
    }

    /**
     * Reads networkState, not the eventBus field.
     */
    @Override
    public CrashReportConfig eventBus() {
        return this.networkState.get();
    }

    /**
     * Can return null, because this factory has no null check.
     */
    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return this.tagManager.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        // Reads imageLoader, which carries RxSharedPreferences.
        return this.imageLoader.get();
    }

    @Override
    public AnalyticsComponents.AnalyticsConfig componentBuilder() {
        // Reads the tracker field, which carries AnalyticsConfig.
        return this.tracker.get();
    }

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        // Reads containerHolder. It never returns null, unlike tagManager().
        return this.containerHolder.get();
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        // Never returns null, because its factory rejects null.
        return this.appEventsLogger.get();
    }

    @Override
    public ContentResolver contentResolver() {
        // Never returns null, because its factory rejects null.
        return this.contentResolver.get();
    }

    /**
     * Reads the authService field.
     */
    @Override
    public UserService feedService() {
        return this.authService.get();
    }

    @Override
    public AppServiceApi appMetaService() {
        // Reads accountService, which carries AppServiceApi.
        return this.accountService.get();
    }

    @Override
    public ApiService sessionService() {
        // Reads dataService, which carries ApiService.
        return this.dataService.get();
    }

    /**
     * Reads the syncService field, which carries SettingsService.
     */
    @Override
    public SettingsService userService() {
        return this.syncService.get();
    }

    /**
     * Reads the feedService field, which carries MessageApi.
     */
    @Override
    public MessageApi webSocketService() {
        return this.feedService.get();
    }

    /**
     * Reads the mediaService field, which carries LocationSource.
     */
    @Override
    public LocationSource locationService() {
        return this.mediaService.get();
    }

    /**
     * Reads the photoService field.
     */
    @Override
    public PhotoService mediaService() {
        return this.photoService.get();
    }

    @Override
    public PurchaseService messageService() {
        // Reads purchaseService, which carries the module's messageService().
        return this.purchaseService.get();
    }

    @Override
    public ProductService profileService() {
        // Reads productService, which carries the module's profileService().
        return this.productService.get();
    }

    /**
     * Reads releasableSource.
     */
    @Override
    public ReleasableSource syncService() {
        return this.releasableSource.get();
    }

    @Override
    public ContactApi contactService() {
        // Reads contactApi. It never returns null.
        return this.contactApi.get();
    }

    @Override
    public SessionProvider statsService() {
        // Reads sessionProvider. It goes through the same provider both injectors hold.
        return this.sessionProvider.get();
    }

    @Override
    public NotificationFeed notificationService() {
        // Reads notificationFeed. It never returns null.
        return this.notificationFeed.get();
    }

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Goes through the same provider that the NotificationDaemon injector and the
        // MmApplication injector received.
        return this.notificationObservable.get();
    }

    @Override
    public FacebookPhotoService settingsService() {
        // Reads facebookPhotoService, which carries the module's settingsService().
        return this.facebookPhotoService.get();
    }

    @Override
    public PhotoSource instagramService() {
        // Reads photoSource, which carries the module's instagramService().
        return this.photoSource.get();
    }

    @Override
    public Interceptor i18nInterceptor() {
        // Reads okInterceptor, which carries the module's i18nInterceptor().
        return this.okInterceptor.get();
    }

    /**
     * Reads loggingInterceptor.
     */
    @Override
    public Interceptor authInterceptor() {
        return this.loggingInterceptor.get();
    }

    @Override
    public CacheDao localDao() {
        // Reads cacheDao, which carries the module's localDao().
        return this.cacheDao.get();
    }

    @Override
    public AppMetaDao remoteDao() {
        // Reads appMetaDao, which carries the module's remoteDao().
        return this.appMetaDao.get();
    }

    @Override
    public PhotoDao photoDao() {
        return this.photoDao.get();
    }

    @Override
    public SettingsDao preferencesDao() {
        // Reads settingsDao, which carries the module's preferencesDao().
        return this.settingsDao.get();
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

    /**
     * Reads the authInterceptor field.
     */
    @Override
    public Interceptor locationInterceptor() {
        return this.authInterceptor.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        // Reads okHttpClient, never okHttpClientSecond.
        return this.okHttpClient.get();
    }

    @Override
    public OkHttpClient websocketClient() {
        // Reads okHttpClientSecond, never okHttpClient.
        return this.okHttpClientSecond.get();
    }

    @Override
    public ApiDao apiDao() {
        return this.apiDao.get();
    }

    @Override
    public SQLiteOpenHelper databaseHelper() {
        // Reads sqliteHelper, which carries the module's databaseHelper().
        return this.sqliteHelper.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        // Reads squareBus, which carries the module's briteDatabase().
        return this.squareBus.get();
    }

    /**
     * Unboxing is safe, because the factory wraps with Boolean.valueOf.
     */
    @Override
    public boolean getShowBecomeVipCell() {
        return this.showBecomeVipCell.get().booleanValue();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
        // Returns the Preference object. A stored value of null inside it is possible, as far as
        // this class is concerned.
        return this.showTutorial.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
        return this.showRateUsPopup.get();
    }

    /**
     * Never null, because the factory rejects a null Integer.
     */
    @Override
    public Integer getRateUsTimeIntervalHours() {
        return this.rateUsTimeIntervalHours.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
        return this.showConnectPhoneNumber.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
        // Returns the Preference holder. The count inside it is not checked for range or null
        // here.
        return this.rateUsCount.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
        return this.rateUsLastResponse.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
        return this.rateUsTimestamp.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
        return this.connectPhoneTimes.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
        return this.connectPhoneTimeStamp.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
        return this.newsOpenCountdown.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
        return this.nearbyOpenCountdown.get();
    }

    @Override
    public Integer getNearbyMinOpenCount() {
        // Never null, because the factory throws first.
        return this.nearbyMinOpenCount.get();
    }

    @Override
    public Integer getNewsMinOpenCount() {
        // Never null, because the factory throws first.
        return this.newsMinOpenCount.get();
    }

    /**
     * This getter and the next four can return null, because their factories skip the null check.
     */
    @Override
    public String getNewsAdId() {
        // Callers should expect null or an empty String.
        return this.newsAdId.get();
    }

    @Override
    public String getNearbyAdId() {
        return this.nearbyAdId.get();
    }

    @Override
    public String getChatAdId() {
        return this.chatAdId.get();
    }

    @Override
    public String getChatsAdId() {
        return this.chatsAdId.get();
    }

    @Override
    public String getPublicChatAdId() {
        return this.publicChatAdId.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
        // Returns the Preference holder, never null.
        return this.firstLaunch.get();
    }

    @Override
    public BillingSource getDefaultPaymentMethod() {
        // Never null, because its factory rejects a null BillingSource.
        return this.defaultPaymentMethod.get();
    }

    @Override
    public User.Gender getHideNewsNearbyGender() {
        // Reads genderProvider. Never null, unlike the ad-id getters around it.
        return this.genderProvider.get();
    }

    @Override
    public String getNearbyNativeAdId() {
        return this.nearbyNativeAdId.get();
    }

    /**
     * Unboxing is safe, because the factory always boxes with Long.valueOf.
     */
    @Override
    public long getNearbyNativeAdPeriod() {
        return this.nearbyNativeAdPeriod.get().longValue();
    }

    @Override
    public String getNewsFeedNativeAdId() {
        // Can return null, because its factory has no check.
        return this.newsFeedNativeAdId.get();
    }

    @Override
    public long getNewsFeedNativeAdPeriod() {
        // Unboxing is safe for the same reason as getNearbyNativeAdPeriod().
        return this.newsFeedNativeAdPeriod.get().longValue();
    }

    /**
     * Can return null, because the factory passes the module's value through unchecked.
     */
    @Override
    public ConnectivityManager getConnectivityManager() {
        return this.connectivityManager.get();
    }

    @Override
    public AccountManager getAccountManager() {
        // Never null. The check in its factory throws first.
        return this.accountManager.get();
    }

    @Override
    public Scheduler scheduler() {
        // Never null. This is the same provider the MmApplication injector uses for its Scheduler.
        return this.scheduler.get();
    }

    /**
     * Can return null, because the factory passes the module's value through unchecked.
     */
    @Override
    public Account provideAccount() {
        return this.currentAccount.get();
    }

    @Override
    public Observable<Account> provideAccountObservable() {
        // Never null, unlike provideAccount().
        return this.accountObservable.get();
    }

    @Override
    public Observable<User> provideUserObservable() {
        // The same provider is the last argument to AppModule.create.
        return this.userObservable.get();
    }

    /**
     * Fills the application's members through the injector made at the end of initialize(). Its
     * values come from the 34 providers handed to AppModule.create, and so in the end from the
     * module.
     */
    @Override
    public void inject(MmApplication application) {
        this.appMembersInjector.injectMembers(application);
    }

    /**
     * Holds the single required module. One Builder may build more than once. Each component then
     * gets its own providers but shares the same module instance.
     */
    public static final class Builder {
        /**
         * Stays null until appModule(...) is called. It is the only state the Builder holds.
         */
        private ApplicationComponent appModule;

        /**
         * Private, so code outside this class obtains a Builder through newBuilder().
         */
        private Builder() {
        }

        /**
         * Throws IllegalStateException naming ApplicationComponent if appModule(...) was never called. A
         * missing module is caught here and not at first use.
         */
        public AppComponents.ApplicationComponent build() {
            // appModule(...) already refuses null, so this check fires only when appModule(...)
            // was never called on this Builder.
            if (this.appModule == null) {
                // The message is the canonical name of ApplicationComponent followed by " must be
                // set".
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the Builder itself. The constructor reads only appModule from it.
            return new DaggerAppComponents_ApplicationComponent(this);
        }

        /**
         * A null module is rejected right away with a NullPointerException rather than at build().
         * A later call replaces the module, but components that were already built keep the one
         * they captured.
         */
        public Builder appModule(ApplicationComponent appModule) {
            // Replaces any module set earlier on this Builder.
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returning the Builder lets appModule(...) and build() be chained on one line.
            return this;
        }
    }
}
