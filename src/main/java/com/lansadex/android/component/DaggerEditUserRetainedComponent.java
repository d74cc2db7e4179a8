/*
 * Turns a single AppModule into the retained component's provision methods and into the injector
 * that fills an MmApplication. Builder.setModule stores the module, build() refuses to go on
 * without one, and the private constructor hands the Builder to initialize(), which wraps each
 * module method in its own Factory and keeps it in a field. The provision methods and
 * inject(MmApplication) only read those fields, so they rely on initialize() having run to the
 * end. Inside initialize() three steps need a fixed order: the notification daemon injector takes
 * three providers assigned earlier, the daemon provider takes that injector, and the MmApplication
 * injector takes the daemon plus most other providers. Most factories turn a null from the module
 * into a NullPointerException, while the ad id strings, the account, the connectivity manager and
 * the tag manager let null through.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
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

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Dagger component for EditUserComponent.EditUserRetainedComponent. Every provision comes straight
 * from the one AppModule given to the Builder. Nothing here is scoped or cached, so each accessor
 * call runs the matching module method again and returns whatever that call returns. Create
 * instances with builder().setModule(...).build().
 */
public final class DaggerEditUserRetainedComponent implements EditUserComponent.EditUserRetainedComponent {
  /**
   * Built last in initialize() and read only by inject(MmApplication). It holds provider
   * references, not values, so every injection asks those providers again and gets whatever the
   * module returns at that moment.
   */
  private MembersInjector<MmApplication> membersInjector;
  /**
   * Backs application(). It is not among the providers handed to the MmApplication injector, so
   * callers of application() are its only readers.
   */
  private Provider<Application> application;
  /**
   * Despite its name, this holds the Picasso provider behind picassoClient(), and the same
   * provider is the twentieth argument of the MmApplication injector.
   */
  private Provider<com.squareup.picasso.Picasso> eventBus;
  private Provider<EventBus> sessionStore;
  /**
   * Read by notificationStream() and also handed to both the notification daemon injector and the
   * MmApplication injector, so all three draw from one factory.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservable;
  /**
   * Backs loginStateSubject() and, like notificationObservable, feeds both the daemon injector and
   * the MmApplication injector.
   */
  private Provider<BehaviorSubject<Boolean>> foregroundRelay;
  /**
   * Supplies the CrashReportConfig returned by eventBus(), and is passed to the MmApplication
   * injector as well.
   */
  private Provider<CrashReportConfig> remoteSettings;
  /**
   * Backs provideAccount(). Its factory skips the null check, so both that accessor and the
   * MmApplication injector can receive null from it.
   */
  private Provider<Account> account;
  /**
   * Read only by provideAccountObservable(); the MmApplication injector takes userObservable but
   * not this provider.
   */
  private Provider<Observable<Account>> accountsObservable;
  private Provider<Observable<User>> userObservable;
  /**
   * Members injector for NotificationDaemon, created from notificationObservable, foregroundRelay
   * and searchService. Its only reader in this class is the daemon provider.
   */
  private MembersInjector<NotificationDaemon> daemonBuilder;
  /**
   * Provider of NotificationDaemon instances that are filled through daemonBuilder. It has no
   * accessor of its own and is reached only through the MmApplication injector.
   */
  private Provider<NotificationDaemon> daemon;
  /**
   * Backs analyticsTracker() and is also the sixth argument of the MmApplication injector.
   */
  private Provider<com.d.a.a_2> cacheStore;
  /**
   * Backs networkStatus(), which returns an AccountStore, and is the second argument of the
   * MmApplication injector.
   */
  private Provider<AccountStore> preferences;
  /**
   * Backs dataCache() and is the first argument of the MmApplication injector.
   */
  private Provider<AppConfig> appConfig;
  /**
   * boolSignalA to boolSignalD back getShowTutorial(), getShowRateUsPopup(),
   * getShowConnectPhoneNumber() and getFirstLaunch() in that order. No injector here takes any of
   * them.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSignalA;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSignalB;
  private Provider<Integer> retryCount;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSignalC;
  /**
   * intSignalA to intSignalE back getRateUsCount(), getRateUsLastResponse(),
   * getConnectPhoneTimes(), getNewsOpenCountdown() and getNearbyOpenCountdown() in that order.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSignalA;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSignalB;
  /**
   * longSignalA backs getRateUsTimestamp() and longSignalB backs getConnectPhoneTimeStamp(). Both
   * hand out Preference objects, not the stored numbers themselves.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSignalA;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSignalC;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSignalB;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSignalD;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSignalE;
  /**
   * integerA backs getNearbyMinOpenCount() and integerB backs getNewsMinOpenCount(). Both share
   * the Integer type, so only the field decides which module method answers.
   */
  private Provider<Integer> integerA;
  private Provider<Integer> integerB;
  /**
   * stringA to stringE back getNewsAdId(), getNearbyAdId(), getChatAdId(), getChatsAdId() and
   * getPublicChatAdId() in that order, and each of these accessors can return null.
   */
  private Provider<String> stringA;
  private Provider<String> stringB;
  private Provider<String> stringC;
  private Provider<String> stringD;
  private Provider<String> stringE;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSignalD;
  /**
   * Backs getDefaultPaymentMethod(), which returns a BillingSource.
   */
  private Provider<BillingSource> loginService;
  /**
   * Backs getHideNewsNearbyGender(); a null gender from the module is rejected when get() runs.
   */
  private Provider<User.Gender> gender;
  /**
   * stringF and stringG back getNearbyNativeAdId() and getNewsFeedNativeAdId(), while longA and
   * longB back the matching getNearbyNativeAdPeriod() and getNewsFeedNativeAdPeriod().
   */
  private Provider<String> stringF;
  private Provider<Long> longA;
  private Provider<String> stringG;
  private Provider<Long> longB;
  /**
   * Backs getConnectivity(). Unlike accountManager and contentResolver, its factory has no null
   * check.
   */
  private Provider<ConnectivityManager> connectivity;
  /**
   * Backs getAccountManager() and is also handed to the MmApplication injector.
   */
  private Provider<AccountManager> accountManager;
  /**
   * Backs scheduler() and is the twenty-seventh argument of the MmApplication injector.
   */
  private Provider<Scheduler> scheduler;
  private Provider<com.google.gson.Gson> gson;
  private Provider<com.twitter.sdk.android.a_2> twitterKit;
  /**
   * Read only through installId(); no injector in this class takes it.
   */
  private Provider<String> serverUrl;
  /**
   * Backs isDebugBuild() and also reaches the MmApplication injector as a Boolean provider.
   */
  private Provider<Boolean> debugMode;
  private Provider<RefWatcher> refWatcher;
  /**
   * Passed, together with tagContainer, to the MmApplication injector; this one may hand it null.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;
  /**
   * Backs componentBuilder(), whose declared type is AnalyticsComponent.AnalyticsConfig.
   */
  private Provider<AnalyticsComponent.AnalyticsConfig> hostPolicy;
  /**
   * Backs appPreferences(), supplying the RxSharedPreferences instance.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> lookup;
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainer;
  private Provider<AppEventsLogger> appEvents;
  /**
   * Read only through contentResolver().
   */
  private Provider<ContentResolver> contentResolver;
  /**
   * The service fields do not match their accessors by name: sessionService backs feedService(),
   * userService backs appMetaService(), feedService backs sessionService() and syncService backs
   * userService().
   */
  private Provider<UserService> sessionService;
  private Provider<AppServiceApi> userService;
  private Provider<ApiService> feedService;
  private Provider<SettingsService> syncService;
  /**
   * pushService backs webSocketService(), mediaService backs locationService(), authService backs
   * mediaService(), friendService backs messageService() and notifyService backs profileService().
   */
  private Provider<MessageApi> pushService;
  private Provider<LocationSource> mediaService;
  private Provider<PhotoService> authService;
  private Provider<PurchaseService> friendService;
  private Provider<ProductService> notifyService;
  /**
   * photoService backs syncService(), relationService backs contactService(), searchService backs
   * statsService() and mediaUploadService backs notificationService().
   */
  private Provider<ReleasableSource> photoService;
  private Provider<ContactApi> relationService;
  /**
   * Besides statsService(), this provider feeds both the notification daemon injector and the
   * MmApplication injector.
   */
  private Provider<SessionProvider> searchService;
  private Provider<NotificationFeed> mediaUploadService;
  /**
   * storyService backs settingsService() and likeService backs instagramService(); neither is
   * passed to an injector.
   */
  private Provider<FacebookPhotoService> storyService;
  private Provider<PhotoSource> likeService;
  /**
   * interceptorA, interceptorB and interceptorC back i18nInterceptor(), authInterceptor() and
   * locationInterceptor(). All three share the Interceptor type, so only the field tells them
   * apart.
   */
  private Provider<Interceptor> interceptorA;
  private Provider<Interceptor> interceptorB;
  /**
   * likesDao backs localDao(), mediaDao backs remoteDao(), userDao backs photoDao() and cacheDao
   * backs preferencesDao(); of these only likesDao reaches the MmApplication injector.
   */
  private Provider<CacheDao> likesDao;
  private Provider<AppMetaDao> mediaDao;
  private Provider<PhotoDao> userDao;
  private Provider<SettingsDao> cacheDao;
  /**
   * The three adapter providers are reached only through apiAdapter(), analyticsRestAdapter() and
   * instagramRestAdapter().
   */
  private Provider<ApiAdapter> apiAdapter;
  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
  private Provider<InstagramRestAdapter> instagramAdapter;
  private Provider<Interceptor> interceptorC;
  /**
   * httpClient backs apiClient() and secondaryHttpClient backs websocketClient(). Both are
   * OkHttpClient providers, so swapping the fields would still compile.
   */
  private Provider<OkHttpClient> httpClient;
  private Provider<OkHttpClient> secondaryHttpClient;
  /**
   * Backs apiDao() and is also handed to the MmApplication injector.
   */
  private Provider<ApiDao> dbDao;
  /**
   * Read only through databaseHelper().
   */
  private Provider<SQLiteOpenHelper> sqliteHelper;
  private Provider<com.squareup.sqlbrite.BriteDatabase> imageLoader;
  private Provider<Boolean> debugFlag;

  /**
   * Private, so each instance comes from Builder.build(), which has already checked that a module
   * is set.
   */
  private DaggerEditUserRetainedComponent(Builder builder) {
    // Only checked when the JVM runs with assertions enabled. build() always passes its own
    // Builder, so on that path it is never null.
    assert builder != null;
    // Every provider field is null until this returns. No instance leaves the constructor before
    // that, so callers only meet a fully wired component.
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    // Each call yields a separate Builder with its own module field, so two builders share no
    // state.
    return new Builder();
  }

  /**
   * Wires every provider field from builder.module. Fields that later wiring reads, the daemon
   * injector and the application injector at the end, must be assigned before that wiring runs.
   * The unchecked suppression covers the generic Factory and injector types created here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Plain factories like this one read no other field of the component, so their order among
    // themselves is free; only the three injector steps at the end depend on what was assigned
    // before them.
    this.cacheStore =
        new Factory<com.d.a.a_2>() {
          // Copied once when this factory is created, not read through builder on each get(). This
          // fixes the module for the life of the component, even if setModule is called again on
          // the same Builder afterwards. Every factory below follows the same pattern.
          private final AppModule module = builder.module;

          @Override
          public com.d.a.a_2 get() {
            // checkNotNull turns a null from the module into a NullPointerException with this
            // message. It fails when get() is called, not when the component is built. The same
            // holds for every checked factory in this method.
            return Preconditions.checkNotNull(
                module.analyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };


    // Calls module.networkStatus(); the module call, not the field name, says what the provider
    // returns.
    this.preferences =
        new Factory<AccountStore>() {
          private final AppModule module = builder.module;

          @Override
          public AccountStore get() {
            return Preconditions.checkNotNull(
                module.networkStatus(), "Cannot return null from a non-@Nullable component method");
          }
        };


    // Calls module.dataCache(), whose AppConfig is also injected into MmApplication.
    this.appConfig =
        new Factory<AppConfig>() {
          private final AppModule module = builder.module;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                module.dataCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.application(); this provider goes to no injector.
    this.application =
        new Factory<Application>() {
          private final AppModule module = builder.module;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                module.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs picassoClient(). Field names in this class do not follow the module methods they wrap,
    // so trace each field by the module call inside its factory.
    this.eventBus =
        new Factory<com.squareup.picasso.Picasso>() {
          private final AppModule module = builder.module;

          @Override
          public com.squareup.picasso.Picasso get() {
            return Preconditions.checkNotNull(
                module.picassoClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs preferences(), which returns an EventBus.
    this.sessionStore =
        new Factory<EventBus>() {
          private final AppModule module = builder.module;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                module.preferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gson provider; the MmApplication injector receives it as its third argument.
    this.gson =
        new Factory<com.google.gson.Gson>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                module.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.twitterSession() and passes the result through after the null check.
    this.twitterKit =
        new Factory<com.twitter.sdk.android.a_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.twitter.sdk.android.a_2 get() {
            return Preconditions.checkNotNull(
                module.twitterSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs installId().
    this.serverUrl =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return Preconditions.checkNotNull(
                module.installId(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be non-null because isDebugBuild() unboxes this Boolean to a primitive boolean.
    this.debugMode =
        new Factory<Boolean>() {
          private final AppModule module = builder.module;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // RefWatcher provider, exposed by refWatcher() and passed to the MmApplication injector.
    this.refWatcher =
        new Factory<RefWatcher>() {
          private final AppModule module = builder.module;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                module.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same provider feeds the daemon injector and the application injector. Both see one
    // subject only if module.loginStateSubject() hands back the same instance on each call,
    // because this component keeps no copy.
    this.foregroundRelay =
        new Factory<BehaviorSubject<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(
                module.loginStateSubject(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs eventBus(), which returns a CrashReportConfig.
    this.remoteSettings =
        new Factory<CrashReportConfig>() {
          private final AppModule module = builder.module;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                module.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagManager =
        new Factory<com.google.android.gms.tagmanager.a_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.android.gms.tagmanager.a_2 get() {
            // Unlike most factories here, this one has no null check. A null from
            // module.tagManager() reaches tagManager() and the application injector unchanged.
            return module.tagManager();
          }
        };

    // Calls module.appPreferences(); the field name lookup does not follow that method.
    this.lookup =
        new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.RxSharedPreferences get() {
            return Preconditions.checkNotNull(
                module.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.componentBuilder() for componentBuilder().
    this.hostPolicy =
        new Factory<AnalyticsComponent.AnalyticsConfig>() {
          private final AppModule module = builder.module;

          @Override
          public AnalyticsComponent.AnalyticsConfig get() {
            return Preconditions.checkNotNull(
                module.componentBuilder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.tagManagerContainer(). Unlike the tagManager factory above it, this one rejects
    // null.
    this.tagContainer =
        new Factory<com.google.android.gms.tagmanager.c_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.android.gms.tagmanager.c_2 get() {
            return Preconditions.checkNotNull(
                module.tagManagerContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.appEventsLogger() and feeds both appEventsLogger() and the MmApplication
    // injector.
    this.appEvents =
        new Factory<AppEventsLogger>() {
          private final AppModule module = builder.module;

          @Override
          public AppEventsLogger get() {
            return Preconditions.checkNotNull(
                module.appEventsLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls module.contentResolver() and rejects a null result.
    this.contentResolver =
        new Factory<ContentResolver>() {
          private final AppModule module = builder.module;

          @Override
          public ContentResolver get() {
            return Preconditions.checkNotNull(
                module.contentResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.feedService() feeds the field named sessionService, which is the ninth argument of
    // the MmApplication injector.
    this.sessionService =
        new Factory<UserService>() {
          private final AppModule module = builder.module;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                module.feedService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.appMetaService() feeds the field named userService, the eleventh argument of the
    // MmApplication injector.
    this.userService =
        new Factory<AppServiceApi>() {
          private final AppModule module = builder.module;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                module.appMetaService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.sessionService() feeds the field named feedService, the fourteenth argument of the
    // MmApplication injector.
    this.feedService =
        new Factory<ApiService>() {
          private final AppModule module = builder.module;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                module.sessionService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.userService() feeds syncService; no injector takes this provider.
    this.syncService =
        new Factory<SettingsService>() {
          private final AppModule module = builder.module;

          @Override
          public SettingsService get() {
            return Preconditions.checkNotNull(
                module.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.webSocketService() feeds pushService, the fourth argument of the MmApplication
    // injector.
    this.pushService =
        new Factory<MessageApi>() {
          private final AppModule module = builder.module;

          @Override
          public MessageApi get() {
            return Preconditions.checkNotNull(
                module.webSocketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.locationService() feeds the field named mediaService.
    this.mediaService =
        new Factory<LocationSource>() {
          private final AppModule module = builder.module;

          @Override
          public LocationSource get() {
            return Preconditions.checkNotNull(
                module.locationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.mediaService() feeds the field named authService, so the two names cross over.
    this.authService =
        new Factory<PhotoService>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoService get() {
            return Preconditions.checkNotNull(
                module.mediaService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.messageService() feeds friendService.
    this.friendService =
        new Factory<PurchaseService>() {
          private final AppModule module = builder.module;

          @Override
          public PurchaseService get() {
            return Preconditions.checkNotNull(
                module.messageService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.profileService() feeds notifyService.
    this.notifyService =
        new Factory<ProductService>() {
          private final AppModule module = builder.module;

          @Override
          public ProductService get() {
            return Preconditions.checkNotNull(
                module.profileService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.syncService() feeds photoService, while the field named syncService is the one above
    // that calls module.userService().
    this.photoService =
        new Factory<ReleasableSource>() {
          private final AppModule module = builder.module;

          @Override
          public ReleasableSource get() {
            return Preconditions.checkNotNull(
                module.syncService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.contactService() feeds relationService.
    this.relationService =
        new Factory<ContactApi>() {
          private final AppModule module = builder.module;

          @Override
          public ContactApi get() {
            return Preconditions.checkNotNull(
                module.contactService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.statsService() feeds searchService. It has to be assigned here, before daemonBuilder
    // is created further down, because the daemon injector takes this provider.
    this.searchService =
        new Factory<SessionProvider>() {
          private final AppModule module = builder.module;

          @Override
          public SessionProvider get() {
            return Preconditions.checkNotNull(
                module.statsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.notificationService() feeds mediaUploadService; it is a different module method from
    // notificationStream() just below.
    this.mediaUploadService =
        new Factory<NotificationFeed>() {
          private final AppModule module = builder.module;

          @Override
          public NotificationFeed get() {
            return Preconditions.checkNotNull(
                module.notificationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() asks the module again. Connecting one ConnectableObservable does not connect
    // another, so callers share a connection only if the module returns the same instance every
    // time.
    this.notificationObservable =
        new Factory<ConnectableObservable<Notification>>() {
          private final AppModule module = builder.module;

          @Override
          public ConnectableObservable<Notification> get() {
            return Preconditions.checkNotNull(
                module.notificationStream(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.settingsService() feeds storyService, typed FacebookPhotoService.
    this.storyService =
        new Factory<FacebookPhotoService>() {
          private final AppModule module = builder.module;

          @Override
          public FacebookPhotoService get() {
            return Preconditions.checkNotNull(
                module.settingsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.instagramService() feeds likeService.
    this.likeService =
        new Factory<PhotoSource>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoSource get() {
            return Preconditions.checkNotNull(
                module.instagramService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // First of three Interceptor factories; each calls a different module method, so they stay
    // distinct only by field.
    this.interceptorA =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptorB =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.localDao() feeds likesDao.
    this.likesDao =
        new Factory<CacheDao>() {
          private final AppModule module = builder.module;

          @Override
          public CacheDao get() {
            return Preconditions.checkNotNull(
                module.localDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.remoteDao() feeds mediaDao.
    this.mediaDao =
        new Factory<AppMetaDao>() {
          private final AppModule module = builder.module;

          @Override
          public AppMetaDao get() {
            return Preconditions.checkNotNull(
                module.remoteDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.photoDao() feeds the field named userDao.
    this.userDao =
        new Factory<PhotoDao>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoDao get() {
            return Preconditions.checkNotNull(
                module.photoDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.preferencesDao() feeds the field named cacheDao.
    this.cacheDao =
        new Factory<SettingsDao>() {
          private final AppModule module = builder.module;

          @Override
          public SettingsDao get() {
            return Preconditions.checkNotNull(
                module.preferencesDao(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiAdapter =
        new Factory<ApiAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public ApiAdapter get() {
            return Preconditions.checkNotNull(
                module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsRestAdapter =
        new Factory<AnalyticsRestAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public AnalyticsRestAdapter get() {
            return Preconditions.checkNotNull(
                module.analyticsRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.instagramAdapter =
        new Factory<InstagramRestAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public InstagramRestAdapter get() {
            return Preconditions.checkNotNull(
                module.instagramRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptorC =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.locationInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.apiClient() feeds httpClient; websocketClient() below feeds a separate OkHttpClient
    // provider.
    this.httpClient =
        new Factory<OkHttpClient>() {
          private final AppModule module = builder.module;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                module.apiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.secondaryHttpClient =
        new Factory<OkHttpClient>() {
          private final AppModule module = builder.module;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                module.websocketClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.apiDao() feeds dbDao.
    this.dbDao =
        new Factory<ApiDao>() {
          private final AppModule module = builder.module;

          @Override
          public ApiDao get() {
            return Preconditions.checkNotNull(
                module.apiDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.databaseHelper() feeds sqliteHelper.
    this.sqliteHelper =
        new Factory<SQLiteOpenHelper>() {
          private final AppModule module = builder.module;

          @Override
          public SQLiteOpenHelper get() {
            return Preconditions.checkNotNull(
                module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs briteDatabase().
    this.imageLoader =
        new Factory<com.squareup.sqlbrite.BriteDatabase>() {
          private final AppModule module = builder.module;

          @Override
          public com.squareup.sqlbrite.BriteDatabase get() {
            return Preconditions.checkNotNull(
                module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs getShowBecomeVipCell(), which returns a primitive boolean. The null check makes a null
    // from the module fail with the message above instead of a bare unboxing NullPointerException.
    this.debugFlag =
        new Factory<Boolean>() {
          private final AppModule module = builder.module;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(module.getShowBecomeVipCell(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.getShowTutorial() feeds boolSignalA. The factory hands back the Preference object
    // itself, so reading or writing the stored flag is left to callers.
    this.boolSignalA =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(module.getShowTutorial(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.getShowRateUsPopup() feeds boolSignalB.
    this.boolSignalB =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(module.getShowRateUsPopup(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backs getRateUsTimeIntervalHours(). The value is whatever the module returns; nothing is
    // counted here.
    this.retryCount =
        new Factory<Integer>() {
          private final AppModule module = builder.module;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(module.getRateUsTimeIntervalHours(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.boolSignalC =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(module.getShowConnectPhoneNumber(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.getRateUsCount() feeds intSignalA.
    this.intSignalA =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(module.getRateUsCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intSignalB =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(module.getRateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // module.getRateUsTimestamp() feeds longSignalA.
    this.longSignalA =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(module.getRateUsTimestamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intSignalC =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(module.getConnectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longSignalB =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(module.getConnectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intSignalD =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(module.getNewsOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intSignalE =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(module.getNearbyOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // getNearbyMinOpenCount() returns an Integer, not an int, so without this check a null would
    // reach callers instead of failing here.
    this.integerA = new Factory<Integer>() {
      private final AppModule module = builder.module;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(module.getNearbyMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same Integer rule as integerA, for getNewsMinOpenCount().
    this.integerB = new Factory<Integer>() {
      private final AppModule module = builder.module;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(module.getNewsMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Ad unit ids are returned without a null check. getNewsAdId() and the other ad id accessors
    // below return null whenever the module does.
    this.stringA = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getNewsAdId();
        // Returned exactly as the module gave it.
        return adUnitId;
      }
    };

    // Same unchecked pass-through as stringA, for getNearbyAdId().
    this.stringB = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getNearbyAdId();
        return adUnitId;
      }
    };

    // Unchecked, for getChatAdId().
    this.stringC = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getChatAdId();
        return adUnitId;
      }
    };

    // Unchecked, for getChatsAdId(), a different module method from getChatAdId() above.
    this.stringD = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getChatsAdId();
        return adUnitId;
      }
    };

    // Unchecked, for getPublicChatAdId().
    this.stringE = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getPublicChatAdId();
        return adUnitId;
      }
    };

    // module.getFirstLaunch() feeds boolSignalD, which, unlike the ad id strings around it, is
    // checked for null.
    this.boolSignalD = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(module.getFirstLaunch(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // module.getDefaultPaymentMethod() feeds the field named loginService.
    this.loginService = new Factory<BillingSource>() {
      private final AppModule module = builder.module;

      @Override
      public BillingSource get() {
        return Preconditions.checkNotNull(module.getDefaultPaymentMethod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // module.getHideNewsNearbyGender() feeds gender.
    this.gender = new Factory<User.Gender>() {
      private final AppModule module = builder.module;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(module.getHideNewsNearbyGender(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Ad id for getNearbyNativeAdId(), passed through without a null check like stringA to
    // stringE.
    this.stringF = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getNearbyNativeAdId();
        return adUnitId;
      }
    };

    this.longA = new Factory<Long>() {
      private final AppModule module = builder.module;

      @Override
      public Long get() {
        // getNearbyNativeAdPeriod() returns a primitive long, so the check keeps unboxing from
        // failing on null.
        return Preconditions.checkNotNull(module.getNearbyNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Ad id for getNewsFeedNativeAdId(), also unchecked.
    this.stringG = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        final String adUnitId = module.getNewsFeedNativeAdId();
        return adUnitId;
      }
    };

    this.longB = new Factory<Long>() {
      private final AppModule module = builder.module;

      @Override
      public Long get() {
        // Same rule as above: getNewsFeedNativeAdPeriod() unboxes this to a primitive long.
        return Preconditions.checkNotNull(module.getNewsFeedNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectivity = new Factory<ConnectivityManager>() {
      private final AppModule module = builder.module;

      @Override
      public ConnectivityManager get() {
        // No null check, so getConnectivity() returns null when the module does.
        final ConnectivityManager connectivityService = module.getConnectivity();
        return connectivityService;
      }
    };

    // Unlike connectivity just above, this factory rejects a null AccountManager.
    this.accountManager = new Factory<AccountManager>() {
      private final AppModule module = builder.module;

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(module.getAccountManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // module.scheduler() feeds the scheduler field, which both scheduler() and the MmApplication
    // injector read.
    this.scheduler = new Factory<Scheduler>() {
      private final AppModule module = builder.module;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(module.scheduler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.account = new Factory<Account>() {
      private final AppModule module = builder.module;

      @Override
      public Account get() {
        // No null check, so a null from the module reaches provideAccount() and the application
        // injector as null.
        final Account accountService = module.provideAccount();
        return accountService;
      }
    };

    // Checked for null, unlike the account factory just above it.
    this.accountsObservable = new Factory<Observable<Account>>() {
      private final AppModule module = builder.module;

      @Override
      public Observable<Account> get() {
        return Preconditions.checkNotNull(module.provideAccountObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Passed to the application injector. provideUserObservable() also reads it, with a fresh
    // module call each time.
    this.userObservable = new Factory<Observable<User>>() {
      private final AppModule module = builder.module;

      @Override
      public Observable<User> get() {
        return Preconditions.checkNotNull(module.provideUserObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must run after notificationObservable, foregroundRelay and searchService are assigned.
    // create receives the Provider references themselves, so one still unassigned at this point
    // would be passed in as null.
    this.daemonBuilder =
        NotificationDaemonInjector.create(
            notificationObservable, foregroundRelay, searchService);

    // Depends on daemonBuilder, so it has to follow the line above.
    this.daemon = NotificationDaemonFactory.create(daemonBuilder);

    // Built last because it takes providers from across this method, including daemon. Each
    // provider is passed by reference here and only asked for a value when inject() runs. The
    // arguments are positional and must line up with the parameter order of
    // MmApplication_MembersInjector.create. Two providers of the same type placed in each other's
    // slots would still compile.
    this.membersInjector =
        MmApplication_MembersInjector.create(
            appConfig,
            preferences,
            gson,
            pushService,
            mediaService,
            cacheStore,
            friendService,
            notifyService,
            sessionService,
            mediaUploadService,
            userService,
            authService,
            photoService,
            feedService,
            relationService,
            sessionStore,
            dbDao,
            likesDao,
            twitterKit,
            eventBus,
            accountManager,
            refWatcher,
            foregroundRelay,
            notificationObservable,
            tagManager,
            debugMode,
            scheduler,
            remoteSettings,
            account,
            tagContainer,
            appEvents,
            daemon,
            searchService,
            userObservable);


  }

  /**
   * Each accessor below only calls get() on its provider. It therefore makes a fresh module call
   * every time and follows that factory's null rule.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    // Reads cacheStore, so analyticsTracker() and the MmApplication injector draw from the same
    // factory.
    return cacheStore.get();
  }

  @Override
  public AccountStore networkStatus() {
    return preferences.get();
  }

  @Override
  public AppConfig dataCache() {
    return appConfig.get();
  }

  @Override
  public Application application() {
    // The only route to the Application provider in this class.
    return application.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    // Reads the field named eventBus, which holds the Picasso factory.
    return eventBus.get();
  }

  @Override
  public EventBus preferences() {
    // Reads sessionStore, whose factory calls module.preferences().
    return sessionStore.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gson.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterKit.get();
  }

  @Override
  public String installId() {
    // Reads serverUrl, whose factory calls module.installId().
    return serverUrl.get();
  }

  @Override
  public boolean isDebugBuild() {
    // Unboxes the provider's Boolean. The factory rejects null first, so this line does not throw
    // on null.
    return debugMode.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return foregroundRelay.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    // Reads remoteSettings. eventBus() here returns a CrashReportConfig, while the field named
    // eventBus is the Picasso provider.
    return remoteSettings.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    // May return null, since the tagManager factory does no check.
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return lookup.get();
  }

  @Override
  public AnalyticsComponent.AnalyticsConfig componentBuilder() {
    return hostPolicy.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainer.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEvents.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  @Override
  public UserService feedService() {
    // Returns the UserService held by the sessionService field.
    return sessionService.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return userService.get();
  }

  @Override
  public ApiService sessionService() {
    // Returns the ApiService held by the feedService field.
    return feedService.get();
  }

  @Override
  public SettingsService userService() {
    // Returns the SettingsService held by the syncService field.
    return syncService.get();
  }

  @Override
  public MessageApi webSocketService() {
    return pushService.get();
  }

  @Override
  public LocationSource locationService() {
    return mediaService.get();
  }

  @Override
  public PhotoService mediaService() {
    // Reads authService, while the field named mediaService backs locationService().
    return authService.get();
  }

  @Override
  public PurchaseService messageService() {
    return friendService.get();
  }

  @Override
  public ProductService profileService() {
    return notifyService.get();
  }

  @Override
  public ReleasableSource syncService() {
    // Returns the ReleasableSource held by the photoService field.
    return photoService.get();
  }

  @Override
  public ContactApi contactService() {
    return relationService.get();
  }

  @Override
  public SessionProvider statsService() {
    // Returns a SessionProvider from the same factory the notification daemon injector uses,
    // though each get() is a separate module call.
    return searchService.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return mediaUploadService.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    // This method only returns the stream and does not call connect() on it.
    return notificationObservable.get();
  }

  @Override
  public FacebookPhotoService settingsService() {
    return storyService.get();
  }

  @Override
  public PhotoSource instagramService() {
    return likeService.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    return interceptorA.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return interceptorB.get();
  }

  @Override
  public CacheDao localDao() {
    // Reads likesDao for localDao().
    return likesDao.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return mediaDao.get();
  }

  @Override
  public PhotoDao photoDao() {
    return userDao.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return cacheDao.get();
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
    return instagramAdapter.get();
  }

  @Override
  public Interceptor locationInterceptor() {
    return interceptorC.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // Reads httpClient; websocketClient() reads a different provider of the same type.
    return httpClient.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return secondaryHttpClient.get();
  }

  @Override
  public ApiDao apiDao() {
    return dbDao.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return sqliteHelper.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return imageLoader.get();
  }

  @Override
  public boolean getShowBecomeVipCell() {
    // Unboxing is safe from null here only because the debugFlag factory checks for null.
    return debugFlag.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return boolSignalA.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return boolSignalB.get();
  }

  @Override
  public Integer getRateUsTimeIntervalHours() {
    // Returns an Integer that is not null, because the retryCount factory checks it.
    return retryCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return boolSignalC.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return intSignalA.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return intSignalB.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return longSignalA.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return intSignalC.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return longSignalB.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return intSignalD.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return intSignalE.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    return integerA.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return integerB.get();
  }

  @Override
  public String getNewsAdId() {
    // Can return null, as the stringA factory does no check.
    return stringA.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringB.get();
  }

  @Override
  public String getChatAdId() {
    return stringC.get();
  }

  @Override
  public String getChatsAdId() {
    return stringD.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringE.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return boolSignalD.get();
  }

  @Override
  public BillingSource getDefaultPaymentMethod() {
    return loginService.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return gender.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    return stringF.get();
  }

  @Override
  public long getNearbyNativeAdPeriod() {
    // Relies on the longA factory's null check for the unboxing to a primitive long.
    return longA.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringG.get();
  }

  @Override
  public long getNewsFeedNativeAdPeriod() {
    // Relies on the longB factory's null check for the unboxing to a primitive long.
    return longB.get();
  }

  @Override
  public ConnectivityManager getConnectivity() {
    // Can return null whenever the module does.
    return connectivity.get();
  }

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
    // Can return null; the MmApplication injector draws from this same provider.
    return account.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountsObservable.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    // Each call makes a new module call, so repeated calls yield the same Observable only if the
    // module returns the same one.
    return userObservable.get();
  }

  @Override
  public void inject(MmApplication application) {
    // Delegates to the injector built at the end of initialize(). A null from any checked module
    // method it reaches surfaces here as a NullPointerException.
    membersInjector.injectMembers(application);
  }

  /**
   * Holds the single required input. Call setModule before build().
   */
  public static final class Builder {
    /**
     * Null until setModule is called. build() checks it, and each factory copies the reference
     * during initialize().
     */
    private AppModule module;

    private Builder() {}

    /**
     * Declared to return the interface type, so callers see only the EditUserRetainedComponent
     * methods.
     */
    public EditUserRetainedComponent build() {
      // A missing module fails here with IllegalStateException, instead of later inside a factory.
      if (module == null) {
        // The message uses the canonical class name, so a missing module reads as
        // com.lansadex.android.component.AppModule must be set.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The new component captures the module set at this moment. Changing the Builder later does
      // not affect components already built.
      return new DaggerEditUserRetainedComponent(this);
    }

    public Builder setModule(AppModule module) {
      // Rejects null immediately. Calling it again replaces the module only for components built
      // afterwards.
      this.module = Preconditions.checkNotNull(module);
      // Returning this lets builder().setModule(module).build() be written as one chain.
      return this;
    }
  }
}
