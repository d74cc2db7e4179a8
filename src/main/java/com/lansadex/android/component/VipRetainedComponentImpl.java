/*
 * Supplies application-wide objects by routing every request through one AppModule instance. A
 * caller gets a Builder from builder(), hands it the module through appModule, and calls build();
 * the private constructor then runs initialize, which wraps each module method in a Factory whose
 * get() calls that method afresh on every request. Each public accessor forwards to its provider,
 * so nothing is cached in this class and whether two calls return the same object depends only on
 * the module. initialize also chains several providers into members injectors for
 * NotificationDaemon and MmApplication, and inject(MmApplication) uses the second one to fill the
 * application's fields.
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
 * Construction is possible only through the nested Builder, because the constructor is private.
 * Every field below is assigned once, inside initialize, and this class never reassigns any of
 * them afterwards, so after build() returns every provider field is non-null.
 */
public final class VipRetainedComponentImpl implements AppComponents.VipRetainedComponent {
  /**
   * Each Provider field mirrors the accessor of the same name further down and is filled by one
   * anonymous Factory in initialize. The odd type here is used as it stands: this class only
   * passes it through and never calls anything on it.
   */
  private Provider<com.d.a.a_2> router;

  private Provider<AccountStore> accountStore;

  private Provider<AppConfig> appConfig;

  private Provider<Application> application;

  private Provider<com.squareup.picasso.Picasso> picasso;

  private Provider<EventBus> eventBus;

  private Provider<com.google.gson.Gson> gson;

  private Provider<com.twitter.sdk.android.a_2> twitterCore;

  /**
   * Unlike the stringValueA to stringValueG providers, this String provider is null-checked, so
   * installId() either returns a non-null value or throws.
   */
  private Provider<String> installId;

  /**
   * Held as a boxed Boolean even though the accessor returns a primitive boolean; the null check
   * in its factory is what keeps the accessor's unboxing from failing.
   */
  private Provider<Boolean> isDebugBuild;

  private Provider<RefWatcher> refWatcher;

  /**
   * Shared by three consumers: the accessor of the same name, the NotificationDaemon members
   * injector, and the MmApplication members injector. Because the factory calls the module each
   * time, whether those consumers see one subject or several depends on what AppModule returns.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateSubject;

  private Provider<CrashReportConfig> crashReportConfig;

  /**
   * One of the ten providers in initialize that return the module's result without a null check,
   * so tagManager() and the MmApplication injector can receive null from it.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> rxPreferences;

  private Provider<RateUsPrompt.RateUsCallback> rateUsCallback;

  private Provider<com.google.android.gms.tagmanager.c_2> containerHolder;

  private Provider<AppEventsLogger> appEventsLogger;

  private Provider<ContentResolver> contentResolver;

  private Provider<UserService> userService;

  private Provider<AppServiceApi> appServiceApi;

  private Provider<ApiService> accountService;

  private Provider<SettingsService> settingsService;

  private Provider<MessageApi> messageApi;

  private Provider<LocationSource> locationSource;

  private Provider<PhotoService> photoService;

  private Provider<PurchaseService> purchaseService;

  private Provider<ProductService> productService;

  private Provider<ReleasableSource> releasableSource;

  private Provider<ContactApi> contactApi;

  private Provider<SessionProvider> sessionProvider;

  private Provider<NotificationFeed> notificationFeed;

  /**
   * Passed to both members injectors as well as backing its accessor; the same provider object is
   * shared, not copied, so all three go through the same module method.
   */
  private Provider<ConnectableObservable<Notification>> notificationStream;

  private Provider<FacebookPhotoService> facebookPhotoService;

  private Provider<PhotoSource> photoSource;

  /**
   * Three fields share the Provider<Interceptor> type and differ only in which module method their
   * factory calls. Swapping two of them, here or in the accessors, would still compile and would
   * silently hand out the wrong interceptor.
   */
  private Provider<Interceptor> i18nInterceptor;

  private Provider<Interceptor> authInterceptor;

  private Provider<CacheDao> cacheDao;

  private Provider<AppMetaDao> appMetaDao;

  private Provider<PhotoDao> photoDao;

  private Provider<SettingsDao> settingsDao;

  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramRestAdapter;

  private Provider<Interceptor> locationInterceptor;

  /**
   * apiClient and websocketClient share the OkHttpClient type; as with the interceptors, only the
   * module method behind each factory tells them apart.
   */
  private Provider<OkHttpClient> apiClient;

  private Provider<OkHttpClient> websocketClient;

  private Provider<ApiDao> apiDao;

  private Provider<SQLiteOpenHelper> databaseHelper;

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;

  /**
   * Boxed like isDebugBuild; the factory's null check guards the primitive unboxing done in
   * enabledFlag().
   */
  private Provider<Boolean> enabledFlag;

  /**
   * The Preference providers that follow come in groups of identical type (Boolean, Integer,
   * Long). The compiler cannot catch a mix-up between fields of one group, so each field must stay
   * paired with the factory that calls the module method of the same name.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> secondBooleanPreference;

  private Provider<Integer> intValue;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> thirdBooleanPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> secondIntPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> thirdIntPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> secondLongPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fourthIntPreference;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fifthIntPreference;

  /**
   * These two Integer providers are null-checked, but their accessors return Integer rather than
   * int, so no unboxing happens here.
   */
  private Provider<Integer> firstInteger;

  private Provider<Integer> secondInteger;

  /**
   * The seven String providers stringValueA to stringValueG have no null check in their factories,
   * so their accessors pass a null from the module straight to the caller.
   */
  private Provider<String> stringValueA;

  private Provider<String> stringValueB;

  private Provider<String> stringValueC;

  private Provider<String> stringValueD;

  private Provider<String> stringValueE;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference3;

  private Provider<BillingApi.BillingSource> billingSource;

  private Provider<User.Gender> gender;

  private Provider<String> stringValueF;

  /**
   * The module result is null-checked, then unboxed to a primitive long in timestampA();
   * timestampB follows the same path.
   */
  private Provider<Long> timestampA;

  private Provider<String> stringValueG;

  private Provider<Long> timestampB;

  /**
   * Not null-checked in its factory, so connectivityManager() may return null if the module does.
   */
  private Provider<ConnectivityManager> connectivityManager;

  private Provider<AccountManager> accountManager;

  private Provider<Scheduler> scheduler;

  /**
   * Not null-checked, yet it is one of the providers handed to the MmApplication members injector,
   * so a null from the module reaches that injector unchanged.
   */
  private Provider<Account> account;

  private Provider<Observable<Account>> accountObservable;

  private Provider<Observable<User>> userObservable;

  /**
   * Built from three providers in initialize and then given to NotificationDaemonFactory; it is
   * not exposed through any accessor.
   */
  private MembersInjector<NotificationDaemon> notificationDaemonInjector;

  /**
   * Passed only into the MmApplication members injector; no accessor returns a NotificationDaemon
   * directly.
   */
  private Provider<NotificationDaemon> notificationDaemon;

  /**
   * Used only by inject(MmApplication). It holds references to 34 of the provider fields, so it
   * must be created after all of them are assigned.
   */
  private MembersInjector<MmApplication> appInjector;

  /**
   * Reached only from Builder.build(), which has already rejected an unset module, so
   * builder.appModule is non-null by the time initialize runs.
   */
  private VipRetainedComponentImpl(Builder builder) {
    // This check runs only when the JVM has assertions enabled; without them a null builder would
    // fail at the first builder.appModule read in initialize.
    assert builder != null;
    // All wiring happens here, once per component instance, before any accessor can be called.
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no module set, so build() on it throws until appModule
   * is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Each provider delegates to the parent module; most of them reject a null result.
  private void initialize(final Builder builder) {

    // Pattern used by every provider in initialize: an anonymous Factory copies builder.appModule
    // into its own final field when the factory is created. A later call such as
    // builder.appModule(m2) on the same Builder therefore does not affect a component already
    // built with m1; that component keeps calling m1.
    this.router =
        new Factory<com.d.a.a_2>() {
          // Read once when the factory object is created, not on each get(), which is what ties
          // this component to the module set at build time.
          private final AppModule appModule = builder.appModule;

          @Override
          public com.d.a.a_2 get() {
            // Preconditions.checkNotNull throws NullPointerException carrying the given message
            // when the module returns null, so the failure shows up at the point of retrieval
            // rather than wherever the value is used later. The module method is called on every
            // get(), with no result stored.
            return Preconditions.checkNotNull(
                appModule.router(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like every null-checked factory in this method, a null from the module makes accountStore()
    // throw instead of returning null.
    this.accountStore =
        new Factory<AccountStore>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AccountStore get() {
            return Preconditions.checkNotNull(
                appModule.accountStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfig =
        new Factory<AppConfig>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appModule.appConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.application =
        new Factory<Application>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appModule.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.picasso =
        new Factory<com.squareup.picasso.Picasso>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.squareup.picasso.Picasso get() {
            return Preconditions.checkNotNull(
                appModule.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBus =
        new Factory<EventBus>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gson =
        new Factory<com.google.gson.Gson>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                appModule.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.twitterCore =
        new Factory<com.twitter.sdk.android.a_2>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.twitter.sdk.android.a_2 get() {
            return Preconditions.checkNotNull(
                appModule.twitterCore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.installId =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return Preconditions.checkNotNull(
                appModule.installId(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Example of why the check matters here: if appModule.isDebugBuild() returned null, get()
    // throws NullPointerException with the message, instead of isDebugBuild() failing with a bare
    // NullPointerException while unboxing the Boolean.
    this.isDebugBuild =
        new Factory<Boolean>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                appModule.isDebugBuild(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.refWatcher =
        new Factory<RefWatcher>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                appModule.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The object returned by this factory is what both members injectors receive for the login
    // state, each time they ask for it.
    this.loginStateSubject =
        new Factory<BehaviorSubject<Boolean>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(
                appModule.loginStateSubject(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.crashReportConfig =
        new Factory<CrashReportConfig>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                appModule.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns the module's value as is; there is no Preconditions call, so a null is passed on to
    // tagManager() and to the MmApplication injector.
    this.tagManager =
        new Factory<com.google.android.gms.tagmanager.a_2>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.google.android.gms.tagmanager.a_2 get() {
            // Null from the module goes through unchanged here.
            return appModule.tagManager();
          }
        };

    this.rxPreferences =
        new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.RxSharedPreferences get() {
            return Preconditions.checkNotNull(
                appModule.rxPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rateUsCallback =
        new Factory<RateUsPrompt.RateUsCallback>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public RateUsPrompt.RateUsCallback get() {
            return Preconditions.checkNotNull(
                appModule.rateUsCallback(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.containerHolder =
        new Factory<com.google.android.gms.tagmanager.c_2>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.google.android.gms.tagmanager.c_2 get() {
            return Preconditions.checkNotNull(
                appModule.containerHolder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appEventsLogger =
        new Factory<AppEventsLogger>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AppEventsLogger get() {
            return Preconditions.checkNotNull(
                appModule.appEventsLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contentResolver =
        new Factory<ContentResolver>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ContentResolver get() {
            return Preconditions.checkNotNull(
                appModule.contentResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userService =
        new Factory<UserService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                appModule.userService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appServiceApi =
        new Factory<AppServiceApi>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                appModule.appServiceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountService =
        new Factory<ApiService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appModule.accountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsService =
        new Factory<SettingsService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public SettingsService get() {
            return Preconditions.checkNotNull(
                appModule.settingsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageApi =
        new Factory<MessageApi>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public MessageApi get() {
            return Preconditions.checkNotNull(
                appModule.messageApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationSource =
        new Factory<LocationSource>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public LocationSource get() {
            return Preconditions.checkNotNull(
                appModule.locationSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoService =
        new Factory<PhotoService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public PhotoService get() {
            return Preconditions.checkNotNull(
                appModule.photoService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.purchaseService =
        new Factory<PurchaseService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public PurchaseService get() {
            return Preconditions.checkNotNull(
                appModule.purchaseService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.productService =
        new Factory<ProductService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ProductService get() {
            return Preconditions.checkNotNull(
                appModule.productService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.releasableSource =
        new Factory<ReleasableSource>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ReleasableSource get() {
            return Preconditions.checkNotNull(
                appModule.releasableSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contactApi =
        new Factory<ContactApi>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ContactApi get() {
            return Preconditions.checkNotNull(
                appModule.contactApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionProvider =
        new Factory<SessionProvider>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public SessionProvider get() {
            return Preconditions.checkNotNull(
                appModule.sessionProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationFeed =
        new Factory<NotificationFeed>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public NotificationFeed get() {
            return Preconditions.checkNotNull(
                appModule.notificationFeed(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is wired into the NotificationDaemon injector and the MmApplication injector
    // below, besides backing notificationStream().
    this.notificationStream =
        new Factory<ConnectableObservable<Notification>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ConnectableObservable<Notification> get() {
            return Preconditions.checkNotNull(
                appModule.notificationStream(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.facebookPhotoService =
        new Factory<FacebookPhotoService>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public FacebookPhotoService get() {
            return Preconditions.checkNotNull(
                appModule.facebookPhotoService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoSource =
        new Factory<PhotoSource>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public PhotoSource get() {
            return Preconditions.checkNotNull(
                appModule.photoSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // First of three Interceptor factories; the module method called is the only difference
    // between them.
    this.i18nInterceptor =
        new Factory<Interceptor>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                appModule.i18nInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.authInterceptor =
        new Factory<Interceptor>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                appModule.authInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheDao =
        new Factory<CacheDao>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public CacheDao get() {
            return Preconditions.checkNotNull(
                appModule.cacheDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appMetaDao =
        new Factory<AppMetaDao>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AppMetaDao get() {
            return Preconditions.checkNotNull(
                appModule.appMetaDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoDao =
        new Factory<PhotoDao>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public PhotoDao get() {
            return Preconditions.checkNotNull(
                appModule.photoDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsDao =
        new Factory<SettingsDao>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public SettingsDao get() {
            return Preconditions.checkNotNull(
                appModule.settingsDao(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiAdapter =
        new Factory<ApiAdapter>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ApiAdapter get() {
            return Preconditions.checkNotNull(
                appModule.apiAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsRestAdapter =
        new Factory<AnalyticsRestAdapter>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AnalyticsRestAdapter get() {
            return Preconditions.checkNotNull(
                appModule.analyticsRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.instagramRestAdapter =
        new Factory<InstagramRestAdapter>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public InstagramRestAdapter get() {
            return Preconditions.checkNotNull(
                appModule.instagramRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationInterceptor =
        new Factory<Interceptor>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                appModule.locationInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // apiClient and websocketClient factories have the same shape; they differ only in the module
    // method they call.
    this.apiClient =
        new Factory<OkHttpClient>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                appModule.apiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.websocketClient =
        new Factory<OkHttpClient>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                appModule.websocketClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiDao =
        new Factory<ApiDao>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ApiDao get() {
            return Preconditions.checkNotNull(
                appModule.apiDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.databaseHelper =
        new Factory<SQLiteOpenHelper>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public SQLiteOpenHelper get() {
            return Preconditions.checkNotNull(
                appModule.databaseHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.briteDatabase =
        new Factory<com.squareup.sqlbrite.BriteDatabase>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.squareup.sqlbrite.BriteDatabase get() {
            return Preconditions.checkNotNull(
                appModule.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The null check here is what keeps enabledFlag() from failing while unboxing to boolean.
    this.enabledFlag =
        new Factory<Boolean>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                appModule.enabledFlag(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appModule.booleanPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.secondBooleanPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appModule.secondBooleanPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Null-checked even though the accessor returns the boxed Integer, so intValue() never yields
    // null.
    this.intValue =
        new Factory<Integer>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appModule.intValue(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.thirdBooleanPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appModule.thirdBooleanPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appModule.intPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.secondIntPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appModule.secondIntPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                appModule.longPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.thirdIntPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appModule.thirdIntPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.secondLongPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                appModule.secondLongPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fourthIntPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appModule.fourthIntPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fifthIntPreference =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appModule.fifthIntPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.firstInteger =
        new Factory<Integer>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appModule.firstInteger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.secondInteger =
        new Factory<Integer>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appModule.secondInteger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No null check: stringValueA() returns whatever the module returns, including null. The same
    // holds for stringValueB to stringValueG.
    this.stringValueA =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueA();
          }
        };

    this.stringValueB =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueB();
          }
        };

    this.stringValueC =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueC();
          }
        };

    this.stringValueD =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueD();
          }
        };

    this.stringValueE =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueE();
          }
        };

    // Despite the different naming style, this factory follows the same null-checked pattern as
    // the other Boolean Preference factories.
    this.booleanPreference3 =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appModule.booleanPreference3(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.billingSource =
        new Factory<BillingApi.BillingSource>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public BillingApi.BillingSource get() {
            return Preconditions.checkNotNull(
                appModule.billingSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gender =
        new Factory<User.Gender>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                appModule.gender(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stringValueF =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueF();
          }
        };

    // Null-checked here because timestampA() unboxes the Long to a primitive long.
    this.timestampA =
        new Factory<Long>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                appModule.timestampA(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stringValueG =
        new Factory<String>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public String get() {
            return appModule.stringValueG();
          }
        };

    // Same reasoning as timestampA: the check prevents a NullPointerException during unboxing in
    // timestampB().
    this.timestampB =
        new Factory<Long>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                appModule.timestampB(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passes null through; connectivityManager() does not guard against it.
    this.connectivityManager =
        new Factory<ConnectivityManager>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public ConnectivityManager get() {
            return appModule.connectivityManager();
          }
        };

    this.accountManager =
        new Factory<AccountManager>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public AccountManager get() {
            return Preconditions.checkNotNull(
                appModule.accountManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Scheduler from this factory goes both to scheduler() and into the MmApplication
    // injector.
    this.scheduler =
        new Factory<Scheduler>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appModule.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passes a null Account through unchanged, both to account() and to the MmApplication
    // injector.
    this.account =
        new Factory<Account>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Account get() {
            return appModule.account();
          }
        };

    this.accountObservable =
        new Factory<Observable<Account>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Observable<Account> get() {
            return Preconditions.checkNotNull(
                appModule.accountObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userObservable =
        new Factory<Observable<User>>() {
          private final AppModule appModule = builder.appModule;

          @Override
          public Observable<User> get() {
            return Preconditions.checkNotNull(
                appModule.userObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: notificationStream, loginStateSubject and sessionProvider must already be
    // assigned above, because the provider objects themselves are captured here; a still-null
    // field would be stored as null inside the injector.
    this.notificationDaemonInjector =
        NotificationDaemonInjector.create(
            notificationStream, loginStateSubject, sessionProvider);

    // Depends on the injector created just above, so these two statements cannot be swapped.
    this.notificationDaemon = NotificationDaemonFactory.create(notificationDaemonInjector);

    // Must come last in initialize: it captures notificationDaemon and 33 other provider fields,
    // all of which need to be assigned first. The arguments are positional, so their order has to
    // match the parameter order of MmApplicationMembersInjector.create; two providers of the same
    // type in swapped places would still compile.
    this.appInjector =
        MmApplicationMembersInjector.create(
            appConfig,
            accountStore,
            gson,
            messageApi,
            locationSource,
            router,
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
            twitterCore,
            picasso,
            accountManager,
            refWatcher,
            loginStateSubject,
            notificationStream,
            tagManager,
            isDebugBuild,
            scheduler,
            crashReportConfig,
            account,
            containerHolder,
            appEventsLogger,
            notificationDaemon,
            sessionProvider,
            userObservable);
  }

  /**
   * Every accessor below forwards to its provider, and each call reaches the module method again
   * through the factory; two calls return the same object only if AppModule does.
   */
  @Override
  public com.d.a.a_2 router() {
    return router.get();
  }

  @Override
  public AccountStore accountStore() {
    return accountStore.get();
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
    return eventBus.get();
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
  public String installId() {
    return installId.get();
  }

  /**
   * Unboxes the Boolean from the provider; the null check in its factory means this line never
   * unboxes a null.
   */
  @Override
  public boolean isDebugBuild() {
    return isDebugBuild.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  /**
   * Returns what the factory returns for this call, so a caller and the injectors see one shared
   * subject only if the module returns one.
   */
  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loginStateSubject.get();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return crashReportConfig.get();
  }

  /**
   * May return null, because its factory does not check the module's result.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences rxPreferences() {
    return rxPreferences.get();
  }

  @Override
  public RateUsPrompt.RateUsCallback rateUsCallback() {
    return rateUsCallback.get();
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
    return userService.get();
  }

  @Override
  public AppServiceApi appServiceApi() {
    return appServiceApi.get();
  }

  @Override
  public ApiService accountService() {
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
    return sessionProvider.get();
  }

  @Override
  public NotificationFeed notificationFeed() {
    return notificationFeed.get();
  }

  /**
   * The ConnectableObservable comes from the module on each call, so whether two callers share one
   * connection depends on whether the module returns the same instance.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationStream.get();
  }

  @Override
  public FacebookPhotoService facebookPhotoService() {
    return facebookPhotoService.get();
  }

  @Override
  public PhotoSource photoSource() {
    return photoSource.get();
  }

  /**
   * i18nInterceptor, authInterceptor and locationInterceptor return the same type; only the
   * backing field decides which module method is used.
   */
  @Override
  public Interceptor i18nInterceptor() {
    return i18nInterceptor.get();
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
  public Interceptor locationInterceptor() {
    return locationInterceptor.get();
  }

  /**
   * apiClient() and websocketClient() both return an OkHttpClient from separate module methods.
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
   * Unboxes to boolean; safe from null only because its factory checks the module result first.
   */
  @Override
  public boolean enabledFlag() {
    return enabledFlag.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference() {
    return booleanPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> secondBooleanPreference() {
    return secondBooleanPreference.get();
  }

  /**
   * Returns a boxed Integer that its factory has already checked for null.
   */
  @Override
  public Integer intValue() {
    return intValue.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> thirdBooleanPreference() {
    return thirdBooleanPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> intPreference() {
    return intPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> secondIntPreference() {
    return secondIntPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> longPreference() {
    return longPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> thirdIntPreference() {
    return thirdIntPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> secondLongPreference() {
    return secondLongPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> fourthIntPreference() {
    return fourthIntPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> fifthIntPreference() {
    return fifthIntPreference.get();
  }

  @Override
  public Integer firstInteger() {
    return firstInteger.get();
  }

  @Override
  public Integer secondInteger() {
    return secondInteger.get();
  }

  /**
   * Can return null, as can stringValueB to stringValueG, since their factories skip the null
   * check.
   */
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
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference3() {
    return booleanPreference3.get();
  }

  @Override
  public BillingApi.BillingSource billingSource() {
    return billingSource.get();
  }

  @Override
  public User.Gender gender() {
    return gender.get();
  }

  @Override
  public String stringValueF() {
    return stringValueF.get();
  }

  /**
   * Unboxes the null-checked Long to a primitive long, as timestampB() does further down.
   */
  @Override
  public long timestampA() {
    return timestampA.get();
  }

  @Override
  public String stringValueG() {
    return stringValueG.get();
  }

  @Override
  public long timestampB() {
    return timestampB.get();
  }

  /**
   * Can return null, because its factory returns the module result unchecked.
   */
  @Override
  public ConnectivityManager connectivityManager() {
    return connectivityManager.get();
  }

  @Override
  public AccountManager accountManager() {
    return accountManager.get();
  }

  @Override
  public Scheduler scheduler() {
    return scheduler.get();
  }

  /**
   * Can return null for the same reason as connectivityManager().
   */
  @Override
  public Account account() {
    return account.get();
  }

  @Override
  public Observable<Account> accountObservable() {
    return accountObservable.get();
  }

  @Override
  public Observable<User> userObservable() {
    return userObservable.get();
  }

  /**
   * Fills the fields of the given application from the providers captured in appInjector. Each
   * injected value is fetched from the module at this moment, so calling inject twice asks the
   * module again for every value.
   */
  @Override
  public void inject(MmApplication application) {
    // Delegates to the members injector built at the end of initialize.
    appInjector.injectMembers(application);
  }

  /**
   * Collects the single required module before a component can be created. A Builder can be
   * reused: calling build() twice gives two components that share the same AppModule instance, so
   * any state the module keeps is shared between them.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() treats null as "not set".
     */
    private AppModule appModule;

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private Builder() {}

    /**
     * Returns the interface type, so callers never depend on this implementation class directly.
     */
    public AppComponents.VipRetainedComponent build() {
      // Guards the one precondition the component constructor relies on; without it the factories
      // would capture a null module and fail later on first use.
      if (appModule == null) {
        // Example: builder().build() with no module throws IllegalStateException whose message is
        // the canonical name of AppModule followed by " must be set".
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component and runs initialize again, building a fresh set of
      // factories over the current module.
      return new VipRetainedComponentImpl(this);
    }

    /**
     * Can be called more than once; the last module set before build() is the one the new
     * component captures.
     */
    public Builder appModule(AppModule appModule) {
      // Rejects null right away with a NullPointerException, so a null module never reaches
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns the same Builder so the call can be chained directly into build().
      return this;
    }
  }
}
