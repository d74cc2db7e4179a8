/*
 * Builds a dependency component from an AppModule and an EmailClientsModule: a caller gets a
 * builder from builder(), must call setAppModule() on it, then calls build() and uses only the
 * returned interface. build() defaults the email module, rejects a missing AppModule and runs the
 * constructor, whose initialize() fills one provider field per dependency. Most providers are
 * uncached factories that call the matching module method on every get() and reject null; a few
 * pass null through, and the email-client provider keeps its first result. After the plain
 * providers, initialize() chains three of them into a notification daemon injector, turns that
 * into a daemon provider, and hands thirty-four providers to the injector behind
 * inject(MmApplication). The accessors each forward to one provider field.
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
import com.lansadex.android.AppModule_Factory;
import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AnalyticsComponent.AnalyticsConfig;
import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies;
import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies.EmailClientsModule;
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
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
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
 * Wires every dependency exposed through FreeProductsAndInviteDependencies to a provider field
 * filled once in initialize(). Each accessor below only forwards to its provider. So the null
 * rules, the module-method mapping and any reuse of instances are all decided in initialize(), not
 * at the accessor.
 */
public final class DaggerFreeProductsAndInviteDependencies implements FreeProductsAndInviteDependencies {
  /**
   * Read by analyticsTracker() and handed to the application injector as its sixth argument, so
   * replacing this provider also changes what MmApplication receives.
   */
  private Provider<com.d.a.a_2> analyticsTracker;

  /**
   * Besides backing networkStatus(), this provider is the second argument to the application
   * injector, so MmApplication gets its AccountStore from module.networkStatus() too.
   */
  private Provider<AccountStore> accountStore;

  /**
   * First argument to the application injector as well as the source for dataCache().
   */
  private Provider<AppConfig> appConfig;

  /**
   * Read only by application(); neither the daemon injector nor the application injector receives
   * this provider.
   */
  private Provider<Application> application;

  /**
   * Backs picassoClient() and is the twentieth argument to the application injector.
   */
  private Provider<com.squareup.picasso.Picasso> picasso;

  /**
   * Sixteenth argument to the application injector besides backing eventBus().
   */
  private Provider<EventBus> eventBus;

  /**
   * Third argument to the application injector besides backing gson().
   */
  private Provider<com.google.gson.Gson> gson;

  /**
   * Nineteenth argument to the application injector besides backing twitterSession().
   */
  private Provider<com.twitter.sdk.android.a_2> twitterSession;

  /**
   * Only installId() reads this field; neither injector receives it.
   */
  private Provider<String> apiKey;

  /**
   * Holds a boxed Boolean: isDebugBuild() unboxes it, and the application injector takes the
   * provider itself as its twenty-sixth argument.
   */
  private Provider<Boolean> debugEnabled;

  /**
   * Twenty-second argument to the application injector besides backing refWatcher().
   */
  private Provider<RefWatcher> refWatcher;

  /**
   * One of three providers handed to both injectors: the daemon injector takes it second, the
   * application injector twenty-third, and loginStateSubject() reads it too.
   */
  private Provider<BehaviorSubject<Boolean>> connectivitySubject;

  /**
   * Twenty-eighth argument to the application injector besides backing crashReportConfig().
   */
  private Provider<CrashReportConfig> crashReportConfig;

  /**
   * Twenty-fifth argument to the application injector; because its factory skips the null check, a
   * null from the module can be injected into MmApplication through it.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  /**
   * Read only by appPreferences(); not passed to either injector.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;

  /**
   * Read only by analyticsConfig(); not passed to either injector.
   */
  private Provider<AnalyticsConfig> analyticsConfig;

  /**
   * Thirtieth argument to the application injector. Unlike tagManager, its factory rejects null.
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;

  /**
   * Thirty-first argument to the application injector besides backing appEventsLogger().
   */
  private Provider<AppEventsLogger> appEventsLogger;

  /**
   * Read only by contentResolver(); not passed to either injector.
   */
  private Provider<ContentResolver> contentResolver;

  /**
   * Ninth argument to the application injector besides backing userService().
   */
  private Provider<UserService> userService;

  /**
   * Backs appService() and is the eleventh argument to the application injector; its factory calls
   * module.appService().
   */
  private Provider<AppServiceApi> appServiceApi;

  /**
   * Typed ApiService, backs accountService() and is the fourteenth argument to the application
   * injector.
   */
  private Provider<ApiService> accountService;

  /**
   * Read only by settingsService(), so MmApplication cannot obtain a SettingsService through
   * inject().
   */
  private Provider<SettingsService> settingsService;

  /**
   * Fourth argument to the application injector besides backing messageApi().
   */
  private Provider<MessageApi> messageApi;

  /**
   * Typed LocationSource; fifth argument to the application injector besides backing
   * locationService().
   */
  private Provider<LocationSource> locationService;

  /**
   * Typed PhotoService; twelfth argument to the application injector besides backing
   * mediaService().
   */
  private Provider<PhotoService> aiService;

  /**
   * Seventh argument to the application injector besides backing purchaseService().
   */
  private Provider<PurchaseService> purchaseService;

  /**
   * Eighth argument to the application injector besides backing productService().
   */
  private Provider<ProductService> productService;

  /**
   * Thirteenth argument to the application injector besides backing releasableSource().
   */
  private Provider<ReleasableSource> releasableSource;

  /**
   * Sits at position fifteen in the application injector's argument list.
   */
  private Provider<ContactApi> contactApi;

  /**
   * Shared by both injectors: third argument to the daemon injector and thirty-third to the
   * application injector, and read by sessionProvider().
   */
  private Provider<SessionProvider> sessionProvider;

  /**
   * Tenth argument to the application injector besides backing notificationFeed().
   */
  private Provider<NotificationFeed> notificationFeed;

  /**
   * Shared by both injectors: first argument to the daemon injector and twenty-fourth to the
   * application injector.
   */
  private Provider<ConnectableObservable<Notification>> notificationsObservable;

  /**
   * Read only by facebookPhotoService(); not passed to either injector.
   */
  private Provider<FacebookPhotoService> facebookPhotoService;

  private Provider<PhotoSource> photoSource;

  /**
   * One of three Interceptor providers, along with loggingInterceptor and cacheInterceptor. They
   * share a type, so only the field and module-method names tell them apart and swapping two would
   * still compile.
   */
  private Provider<Interceptor> interceptor;

  /**
   * Same Interceptor type as interceptor; read only by loggingInterceptor().
   */
  private Provider<Interceptor> loggingInterceptor;

  /**
   * Eighteenth argument to the application injector besides backing cacheDao().
   */
  private Provider<CacheDao> cacheDao;

  /**
   * Read only by appMetaDao(); not passed to either injector.
   */
  private Provider<AppMetaDao> appMetaDao;

  private Provider<PhotoDao> photoDao;

  private Provider<SettingsDao> settingsDao;

  /**
   * Read only by apiAdapter(); not passed to either injector.
   */
  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramRestAdapter;

  /**
   * Third Interceptor provider; read only by cacheInterceptor().
   */
  private Provider<Interceptor> cacheInterceptor;

  /**
   * Shares the OkHttpClient type with okHttpClientNoCache, so the two differ only in which module
   * method their factories call: okHttpClient() here, okHttpClientNoCache() there.
   */
  private Provider<OkHttpClient> okHttpClient;

  private Provider<OkHttpClient> okHttpClientNoCache;

  /**
   * Seventeenth argument to the application injector besides backing apiDao().
   */
  private Provider<ApiDao> apiDao;

  /**
   * Read only by databaseHelper(); each call asks module.databaseHelper() again rather than
   * reusing an earlier helper from this class.
   */
  private Provider<SQLiteOpenHelper> databaseHelper;

  /**
   * Read only by briteDatabase(); like databaseHelper, nothing here holds on to a returned
   * instance.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;

  /**
   * Boxed Boolean that isFeatureEnabled() unboxes; not passed to either injector.
   */
  private Provider<Boolean> featureEnabled;

  /**
   * This and the other Preference providers below are read only by their own accessors; the
   * Boolean, Integer or Long type argument of each has to match its accessor's return type, which
   * the compiler checks.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> tutorialShownPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> rateUsPopupPref;

  /**
   * Boxed Integer returned as is by rateUsIntervalHours(); not passed to either injector.
   */
  private Provider<Integer> rateUsIntervalHours;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> connectPhonePref;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponsePref;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimestampPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownPref;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownPref;

  /**
   * Boxed Integer that its accessor returns without unboxing, so the null check in its factory is
   * what lets callers unbox it.
   */
  private Provider<Integer> nearbyMinOpenCount;

  private Provider<Integer> newsMinOpenCount;

  /**
   * Read only by newsAdId(); along with the other ad-id fields it is not passed to either
   * injector.
   */
  private Provider<String> newsAdId;

  private Provider<String> nearbyAdId;

  private Provider<String> chatAdId;

  private Provider<String> chatsAdId;

  private Provider<String> publicChatAdId;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchPref;

  /**
   * Read only by billingSource(); the type is nested in BillingApi.
   */
  private Provider<BillingSource> billingSource;

  /**
   * The field is named gender, but the accessor and module method are both genderProvider(), so
   * search by that name when tracing it.
   */
  private Provider<User.Gender> gender;

  private Provider<String> nearbyNativeAdId;

  /**
   * Boxed Long unboxed by nearbyNativeAdPeriod(); pairs with nearbyNativeAdId, which is unchecked.
   */
  private Provider<Long> nearbyNativeAdPeriod;

  private Provider<String> newsNativeAdId;

  private Provider<Long> newsNativeAdPeriod;

  /**
   * Read only by connectivityManager(); its factory passes null through.
   */
  private Provider<ConnectivityManager> connectivityManager;

  /**
   * Twenty-first argument to the application injector besides backing accountManager().
   */
  private Provider<AccountManager> accountManager;

  /**
   * Twenty-seventh argument to the application injector besides backing scheduler().
   */
  private Provider<Scheduler> scheduler;

  /**
   * Twenty-ninth argument to the application injector; its factory is unchecked, so a null Account
   * can be injected into MmApplication.
   */
  private Provider<Account> account;

  /**
   * Read only by provideAccountObservable(); not passed to either injector.
   */
  private Provider<Observable<Account>> accountObservable;

  /**
   * Last, thirty-fourth, argument to the application injector besides backing
   * provideUserObservable().
   */
  private Provider<Observable<User>> userObservable;

  /**
   * A MembersInjector rather than a Provider; its only use in this class is as the input to
   * NotificationDaemonFactory.create, which yields daemon.
   */
  private MembersInjector<NotificationDaemon> notificationDaemonInjector;

  /**
   * Thirty-second argument to the application injector; no accessor in this class returns a
   * NotificationDaemon directly.
   */
  private Provider<NotificationDaemon> daemon;

  /**
   * Used only by inject(MmApplication).
   */
  private MembersInjector<MmApplication> appInjector;

  /**
   * Holds the DoubleCheck wrapper, so the first get() result is kept and returned again by later
   * provideEmailClients() calls on this component.
   */
  private Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>
      emailServiceClientProvider;

  /**
   * Private so that the only way in is AppComponentBuilder.build(), which has already defaulted
   * emailClientsModule and rejected a missing appModule before passing itself here.
   */
  private DaggerFreeProductsAndInviteDependencies(AppComponentBuilder builder) {
    // Java assertions run only when enabled, so this line normally checks nothing. The builder is
    // non-null anyway because build() always passes this.
    assert builder != null;
    // All provider fields are assigned inside this one call; before it returns every field is
    // still null, so no code may read them earlier in the constructor.
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty builder. setAppModule() must be called on it before build(),
   * or build() throws.
   */
  public static AppComponentBuilder builder() {
    // Builders share no fields with each other, so settings made on one never reach another.
    return new AppComponentBuilder();
  }

  /**
   * Every provider below is an anonymous Factory that copies builder.appModule into its own field
   * at the moment it is created. None of them caches its result, so every get() calls the module
   * method again. One instance is shared across calls only if the module method itself returns the
   * same object. Because each null check also runs on every get(), a module that returns null
   * fails at that call, not here at build time.
   */
  private void initialize(final AppComponentBuilder builder) {

    // None of these Factory assignments reads another provider field, only builder.appModule, so
    // their order among themselves does not matter; order counts only for the injector steps at
    // the end.
    this.analyticsTracker = new Factory<com.d.a.a_2>() {
      // Captured when the factory object is created; build() has already rejected a null
      // appModule, so this reference is non-null whenever get() runs.
      private final AppModule module = builder.appModule;

      @Override
      public com.d.a.a_2 get() {
        // checkNotNull returns its first argument unchanged when it is non-null, otherwise throws
        // NullPointerException with this message, so a null from the module fails inside
        // analyticsTracker() or during MmApplication injection.
        return Preconditions.checkNotNull(
            module.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This field backs networkStatus() and calls module.networkStatus(). The field name and the
    // module method name differ, so search by the method name when tracing this dependency.
    this.accountStore = new Factory<AccountStore>() {
      private final AppModule module = builder.appModule;

      @Override
      public AccountStore get() {
        return Preconditions.checkNotNull(
            module.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs dataCache(). The field is named after its type, not after the module method it calls.
    this.appConfig = new Factory<AppConfig>() {
      private final AppModule module = builder.appModule;

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(
            module.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Checked like most factories here: a null from module.application() throws from application()
    // at call time.
    this.application = new Factory<Application>() {
      private final AppModule module = builder.appModule;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            module.application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.picasso = new Factory<com.squareup.picasso.Picasso>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(
            module.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Calls module.eventBus() on each get(); if that method builds a new bus per call, each
    // accessor call and each inject() sees a different one.
    this.eventBus = new Factory<EventBus>() {
      private final AppModule module = builder.appModule;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            module.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gson = new Factory<com.google.gson.Gson>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.google.gson.Gson get() {
        return Preconditions.checkNotNull(
            module.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The type argument is used as it stands; this factory only forwards module.twitterSession()
    // after the null check.
    this.twitterSession = new Factory<com.twitter.sdk.android.a_2>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return Preconditions.checkNotNull(
            module.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs installId() and calls module.installId(), despite the field name.
    this.apiKey = new Factory<String>() {
      private final AppModule module = builder.appModule;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            module.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Whatever module.isDebugBuild() returns is checked as a Boolean here before isDebugBuild()
    // unboxes it.
    this.debugEnabled = new Factory<Boolean>() {
      private final AppModule module = builder.appModule;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.refWatcher = new Factory<RefWatcher>() {
      private final AppModule module = builder.appModule;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
            module.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs loginStateSubject(). The same provider is handed to the notification daemon injector
    // and the application injector under this field name.
    this.connectivitySubject = new Factory<BehaviorSubject<Boolean>>() {
      private final AppModule module = builder.appModule;

      @Override
      public BehaviorSubject<Boolean> get() {
        return Preconditions.checkNotNull(
            module.loginStateSubject(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.crashReportConfig = new Factory<CrashReportConfig>() {
      private final AppModule module = builder.appModule;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            module.crashReportConfig(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike most providers here, this one has no null check. Whatever module.tagManager()
    // returns, null included, reaches tagManager() and the application injector unchanged.
    this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        return module.tagManager();
      }
    };

    this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return Preconditions.checkNotNull(
            module.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Accessor-only provider; a null from module.analyticsConfig() therefore surfaces only when
    // analyticsConfig() is called.
    this.analyticsConfig = new Factory<AnalyticsConfig>() {
      private final AppModule module = builder.appModule;

      @Override
      public AnalyticsConfig get() {
        return Preconditions.checkNotNull(
            module.analyticsConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return Preconditions.checkNotNull(
            module.tagManagerContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appEventsLogger = new Factory<AppEventsLogger>() {
      private final AppModule module = builder.appModule;

      @Override
      public AppEventsLogger get() {
        return Preconditions.checkNotNull(
            module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contentResolver = new Factory<ContentResolver>() {
      private final AppModule module = builder.appModule;

      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(
            module.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userService = new Factory<UserService>() {
      private final AppModule module = builder.appModule;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            module.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appServiceApi = new Factory<AppServiceApi>() {
      private final AppModule module = builder.appModule;

      @Override
      public AppServiceApi get() {
        // Calls module.appService(), so the field (appServiceApi), the accessor (appService()) and
        // the type (AppServiceApi) carry three different names.
        return Preconditions.checkNotNull(
            module.appService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountService = new Factory<ApiService>() {
      private final AppModule module = builder.appModule;

      @Override
      public ApiService get() {
        // The module method and accessor are both accountService(), while the type is the broader
        // ApiService.
        return Preconditions.checkNotNull(
            module.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsService = new Factory<SettingsService>() {
      private final AppModule module = builder.appModule;

      @Override
      public SettingsService get() {
        return Preconditions.checkNotNull(
            module.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.messageApi = new Factory<MessageApi>() {
      private final AppModule module = builder.appModule;

      @Override
      public MessageApi get() {
        return Preconditions.checkNotNull(
            module.messageApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.locationService = new Factory<LocationSource>() {
      private final AppModule module = builder.appModule;

      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(
            module.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs mediaService() and calls module.mediaService(). The field name matches neither the
    // method nor the PhotoService type.
    this.aiService = new Factory<PhotoService>() {
      private final AppModule module = builder.appModule;

      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(
            module.mediaService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.purchaseService = new Factory<PurchaseService>() {
      private final AppModule module = builder.appModule;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(
            module.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.productService = new Factory<ProductService>() {
      private final AppModule module = builder.appModule;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(
            module.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.releasableSource = new Factory<ReleasableSource>() {
      private final AppModule module = builder.appModule;

      @Override
      public ReleasableSource get() {
        return Preconditions.checkNotNull(
            module.releasableSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs contactService(), and is passed to the application injector as the ContactApi
    // dependency.
    this.contactApi = new Factory<ContactApi>() {
      private final AppModule module = builder.appModule;

      @Override
      public ContactApi get() {
        return Preconditions.checkNotNull(
            module.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sessionProvider = new Factory<SessionProvider>() {
      private final AppModule module = builder.appModule;

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(
            module.sessionProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Checked provider; the application injector receives it as its tenth argument.
    this.notificationFeed = new Factory<NotificationFeed>() {
      private final AppModule module = builder.appModule;

      @Override
      public NotificationFeed get() {
        return Preconditions.checkNotNull(
            module.notificationFeed(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The same ConnectableObservable provider feeds notificationStream(), the daemon injector and
    // the application injector. Any instance sharing among those three depends on
    // module.notificationStream() returning the same object each time.
    this.notificationsObservable = new Factory<ConnectableObservable<Notification>>() {
      private final AppModule module = builder.appModule;

      @Override
      public ConnectableObservable<Notification> get() {
        return Preconditions.checkNotNull(
            module.notificationStream(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.facebookPhotoService = new Factory<FacebookPhotoService>() {
      private final AppModule module = builder.appModule;

      @Override
      public FacebookPhotoService get() {
        return Preconditions.checkNotNull(
            module.facebookPhotoService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.photoSource = new Factory<PhotoSource>() {
      private final AppModule module = builder.appModule;

      @Override
      public PhotoSource get() {
        return Preconditions.checkNotNull(
            module.photoSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.interceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.appModule;

      @Override
      public Interceptor get() {
        // Each of the three Interceptor factories calls exactly one module method: interceptor(),
        // loggingInterceptor() or cacheInterceptor().
        return Preconditions.checkNotNull(
            module.interceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loggingInterceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.appModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            module.loggingInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheDao = new Factory<CacheDao>() {
      private final AppModule module = builder.appModule;

      @Override
      public CacheDao get() {
        return Preconditions.checkNotNull(
            module.cacheDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appMetaDao = new Factory<AppMetaDao>() {
      private final AppModule module = builder.appModule;

      @Override
      public AppMetaDao get() {
        return Preconditions.checkNotNull(
            module.appMetaDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.photoDao = new Factory<PhotoDao>() {
      private final AppModule module = builder.appModule;

      @Override
      public PhotoDao get() {
        return Preconditions.checkNotNull(
            module.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsDao = new Factory<SettingsDao>() {
      private final AppModule module = builder.appModule;

      @Override
      public SettingsDao get() {
        return Preconditions.checkNotNull(
            module.settingsDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.apiAdapter = new Factory<ApiAdapter>() {
      private final AppModule module = builder.appModule;

      @Override
      public ApiAdapter get() {
        return Preconditions.checkNotNull(
            module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final AppModule module = builder.appModule;

      @Override
      public AnalyticsRestAdapter get() {
        return Preconditions.checkNotNull(
            module.analyticsRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final AppModule module = builder.appModule;

      @Override
      public InstagramRestAdapter get() {
        return Preconditions.checkNotNull(
            module.instagramRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheInterceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.appModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            module.cacheInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.okHttpClient = new Factory<OkHttpClient>() {
      private final AppModule module = builder.appModule;

      @Override
      public OkHttpClient get() {
        // Calls module.okHttpClient(); the sibling factory below calls
        // module.okHttpClientNoCache() and returns the same type.
        return Preconditions.checkNotNull(
            module.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.okHttpClientNoCache = new Factory<OkHttpClient>() {
      private final AppModule module = builder.appModule;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            module.okHttpClientNoCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.apiDao = new Factory<ApiDao>() {
      private final AppModule module = builder.appModule;

      @Override
      public ApiDao get() {
        return Preconditions.checkNotNull(
            module.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.databaseHelper = new Factory<SQLiteOpenHelper>() {
      private final AppModule module = builder.appModule;

      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(
            module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return Preconditions.checkNotNull(
            module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.featureEnabled = new Factory<Boolean>() {
      private final AppModule module = builder.appModule;

      @Override
      public Boolean get() {
        // Checked before isFeatureEnabled() unboxes it, so a null module value throws with this
        // message rather than a bare NullPointerException.
        return Preconditions.checkNotNull(
            module.isFeatureEnabled(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tutorialShownPref = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        // Each get() asks the module for the Preference again; nothing here keeps an earlier
        // Preference object.
        return Preconditions.checkNotNull(
            module.tutorialShownPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsPopupPref = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            module.rateUsPopupPref(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsIntervalHours = new Factory<Integer>() {
      private final AppModule module = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            module.rateUsIntervalHours(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhonePref = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            module.connectPhonePref(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsCountPref = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            module.rateUsCountPref(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsLastResponsePref = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            module.rateUsLastResponsePref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimestampPref = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            module.rateUsTimestampPref(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimesPref = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            module.connectPhoneTimesPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimestampPref = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            module.connectPhoneTimestampPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsOpenCountdownPref = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            module.newsOpenCountdownPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.nearbyOpenCountdownPref = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            module.nearbyOpenCountdownPref(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.nearbyMinOpenCount = new Factory<Integer>() {
      private final AppModule module = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            module.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsMinOpenCount = new Factory<Integer>() {
      private final AppModule module = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            module.newsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The five ad-id providers from here on have no null check, so a null id from the module is
    // returned as is by newsAdId(), nearbyAdId(), chatAdId(), chatsAdId() and publicChatAdId().
    this.newsAdId = new Factory<String>() {
      private final AppModule module = builder.appModule;

      @Override
      public String get() {
        return module.newsAdId();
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

    this.firstLaunchPref = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            module.firstLaunchPref(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.billingSource = new Factory<BillingSource>() {
      private final AppModule module = builder.appModule;

      @Override
      public BillingSource get() {
        // Checked, unlike the ad-id providers just above it.
        return Preconditions.checkNotNull(
            module.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gender = new Factory<User.Gender>() {
      private final AppModule module = builder.appModule;

      @Override
      public User.Gender get() {
        // Calls module.genderProvider(), the same name as the accessor, although the field is
        // named gender.
        return Preconditions.checkNotNull(
            module.genderProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so nearbyNativeAdId() may return null. Its period below is checked, because
    // it is unboxed to a long.
    this.nearbyNativeAdId = new Factory<String>() {
      private final AppModule module = builder.appModule;

      @Override
      public String get() {
        return module.nearbyNativeAdId();
      }
    };

    // The null check matters because nearbyNativeAdPeriod() unboxes this Long to a long. Without
    // the check, a null would surface there as a NullPointerException with no message.
    this.nearbyNativeAdPeriod = new Factory<Long>() {
      private final AppModule module = builder.appModule;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            module.nearbyNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so newsNativeAdId() may return null, unlike newsNativeAdPeriod() below.
    this.newsNativeAdId = new Factory<String>() {
      private final AppModule module = builder.appModule;

      @Override
      public String get() {
        return module.newsNativeAdId();
      }
    };

    // Checked for the same reason as nearbyNativeAdPeriod: newsNativeAdPeriod() unboxes the value
    // to a long.
    this.newsNativeAdPeriod = new Factory<Long>() {
      private final AppModule module = builder.appModule;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            module.newsNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so connectivityManager() passes on whatever the module returns, null
    // included.
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final AppModule module = builder.appModule;

      @Override
      public ConnectivityManager get() {
        return module.connectivityManager();
      }
    };

    this.accountManager = new Factory<AccountManager>() {
      private final AppModule module = builder.appModule;

      @Override
      public AccountManager get() {
        // Checked, unlike the account factory further down, which reads the same kind of platform
        // data unchecked.
        return Preconditions.checkNotNull(
            module.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.scheduler = new Factory<Scheduler>() {
      private final AppModule module = builder.appModule;

      @Override
      public Scheduler get() {
        // Checked provider whose result is also the application injector's twenty-seventh
        // argument.
        return Preconditions.checkNotNull(
            module.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so a null Account from module.provideAccount() reaches provideAccount() and
    // the application injector. provideAccountObservable() is the checked alternative.
    this.account = new Factory<Account>() {
      private final AppModule module = builder.appModule;

      @Override
      public Account get() {
        return module.provideAccount();
      }
    };

    this.accountObservable = new Factory<Observable<Account>>() {
      private final AppModule module = builder.appModule;

      @Override
      public Observable<Account> get() {
        // Checks only that the Observable itself is non-null; values it emits later pass through
        // unchecked.
        return Preconditions.checkNotNull(
            module.provideAccountObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userObservable = new Factory<Observable<User>>() {
      private final AppModule module = builder.appModule;

      @Override
      public Observable<User> get() {
        // Checked like accountObservable; the application injector receives this provider as its
        // last argument.
        return Preconditions.checkNotNull(
            module.provideUserObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must stay after notificationsObservable, connectivitySubject and sessionProvider are
    // assigned. Java passes the field values at call time, so moving this line up would hand null
    // in place of those providers. The injector receives Provider objects, not resolved values.
    this.notificationDaemonInjector =
        NotificationDaemonInjector.create(
            notificationsObservable, connectivitySubject, sessionProvider);

    // Depends on notificationDaemonInjector and must therefore follow it. The resulting daemon
    // provider is in turn passed to the application injector below.
    this.daemon = NotificationDaemonFactory.create(notificationDaemonInjector);

    // Must come last among the provider-based steps, because it reads thirty-four provider fields
    // that all have to be assigned already, daemon included. The arguments are positional and must
    // keep the order of createInjector's parameters. Providers not listed here, such as
    // settingsService, photoSource, databaseHelper or the preference providers, are not injected
    // into MmApplication.
    this.appInjector =
        AppModule_Factory.createInjector(
            appConfig,
            accountStore,
            gson,
            messageApi,
            locationService,
            analyticsTracker,
            purchaseService,
            productService,
            userService,
            notificationFeed,
            appServiceApi,
            aiService,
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
            connectivitySubject,
            notificationsObservable,
            tagManager,
            debugEnabled,
            scheduler,
            crashReportConfig,
            account,
            tagManagerContainer,
            appEventsLogger,
            daemon,
            sessionProvider,
            userObservable);

    // The only provider built from emailClientsModule rather than appModule, and the only one
    // wrapped by DoubleCheck.provider. It relies on build() having set a default module, so
    // builder.emailClientsModule is never null here.
    this.emailServiceClientProvider =
        dagger.internal.DoubleCheck.provider(EmailClientsFactory.create(builder.emailClientsModule));
  }

  /**
   * The accessors from here on add no checks of their own. Whether null can come out depends on
   * the provider chosen in initialize(). Several accessor names differ from the field they read,
   * as with networkStatus() reading accountStore.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return analyticsTracker.get();
  }

  /**
   * Reads accountStore, whose factory calls module.networkStatus(); a null there throws
   * NullPointerException from inside this call.
   */
  @Override
  public AccountStore networkStatus() {
    return accountStore.get();
  }

  /**
   * Uses the same provider that the application injector receives first, but through its own
   * get(), so this AppConfig and the injected one are the same object only if the module returns
   * one shared instance.
   */
  @Override
  public AppConfig dataCache() {
    return appConfig.get();
  }

  /**
   * Throws NullPointerException if module.application() returns null, because its factory checks.
   */
  @Override
  public Application application() {
    return application.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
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
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterSession.get();
  }

  /**
   * Reads apiKey, whose factory calls module.installId().
   */
  @Override
  public String installId() {
    return apiKey.get();
  }

  /**
   * The Boolean from the provider is unboxed here. The provider's null check is what keeps this
   * from throwing on a null module value.
   */
  @Override
  public boolean isDebugBuild() {
    return debugEnabled.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  /**
   * The daemon injector, the application injector and this accessor all draw on this provider, so
   * subscribers share one subject only if module.loginStateSubject() returns the same object each
   * time.
   */
  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return connectivitySubject.get();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return crashReportConfig.get();
  }

  /**
   * Can return null because its factory skips the check; tagManagerContainer() below cannot.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return appPreferences.get();
  }

  @Override
  public AnalyticsConfig analyticsConfig() {
    return analyticsConfig.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagManagerContainer.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsLogger.get();
  }

  /**
   * Accessor-only; nothing else in this class asks for the ContentResolver.
   */
  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  @Override
  public UserService userService() {
    return userService.get();
  }

  @Override
  public AppServiceApi appService() {
    return appServiceApi.get();
  }

  @Override
  public ApiService accountService() {
    return accountService.get();
  }

  /**
   * The only route to SettingsService in this class; inject() does not supply one.
   */
  @Override
  public SettingsService settingsService() {
    return settingsService.get();
  }

  @Override
  public MessageApi messageApi() {
    return messageApi.get();
  }

  @Override
  public LocationSource locationService() {
    return locationService.get();
  }

  /**
   * Reads aiService, whose factory calls module.mediaService().
   */
  @Override
  public PhotoService mediaService() {
    return aiService.get();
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

  /**
   * Reads contactApi, whose factory calls module.contactService().
   */
  @Override
  public ContactApi contactService() {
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
   * A ConnectableObservable in RxJava emits only after connect() is called; this accessor does not
   * call it, so that is left to whoever holds the stream.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationsObservable.get();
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
   * Returns the plain interceptor; loggingInterceptor() and cacheInterceptor() return the other
   * two of the same type.
   */
  @Override
  public Interceptor interceptor() {
    return interceptor.get();
  }

  @Override
  public Interceptor loggingInterceptor() {
    return loggingInterceptor.get();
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
  public Interceptor cacheInterceptor() {
    return cacheInterceptor.get();
  }

  /**
   * Returns module.okHttpClient(); okHttpClientNoCache() returns the other client of the same
   * type.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClient.get();
  }

  @Override
  public OkHttpClient okHttpClientNoCache() {
    return okHttpClientNoCache.get();
  }

  @Override
  public ApiDao apiDao() {
    return apiDao.get();
  }

  /**
   * Each call asks module.databaseHelper() again; this class keeps no helper of its own.
   */
  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelper.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabase.get();
  }

  /**
   * Unboxed like isDebugBuild(). The featureEnabled provider's null check keeps the unboxing from
   * failing.
   */
  @Override
  public boolean isFeatureEnabled() {
    return featureEnabled.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> tutorialShownPref() {
    return tutorialShownPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> rateUsPopupPref() {
    return rateUsPopupPref.get();
  }

  /**
   * Stays boxed but is never null, because its provider checks the module value.
   */
  @Override
  public Integer rateUsIntervalHours() {
    return rateUsIntervalHours.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> connectPhonePref() {
    return connectPhonePref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsCountPref() {
    return rateUsCountPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponsePref() {
    return rateUsLastResponsePref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestampPref() {
    return rateUsTimestampPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimesPref() {
    return connectPhoneTimesPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimestampPref() {
    return connectPhoneTimestampPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> newsOpenCountdownPref() {
    return newsOpenCountdownPref.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdownPref() {
    return nearbyOpenCountdownPref.get();
  }

  /**
   * Boxed Integer whose factory rejects null, so callers can unbox it without a null guard.
   */
  @Override
  public Integer nearbyMinOpenCount() {
    return nearbyMinOpenCount.get();
  }

  /**
   * Same rule as nearbyMinOpenCount(): boxed but never null.
   */
  @Override
  public Integer newsMinOpenCount() {
    return newsMinOpenCount.get();
  }

  /**
   * May return null: the backing provider has no null check. The same holds for the other ad-id
   * accessors below.
   */
  @Override
  public String newsAdId() {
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
  public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunchPref() {
    return firstLaunchPref.get();
  }

  @Override
  public BillingSource billingSource() {
    return billingSource.get();
  }

  /**
   * Reads the field named gender.
   */
  @Override
  public User.Gender genderProvider() {
    return gender.get();
  }

  @Override
  public String nearbyNativeAdId() {
    return nearbyNativeAdId.get();
  }

  /**
   * Unboxes a Long that its provider has already checked for null.
   */
  @Override
  public long nearbyNativeAdPeriod() {
    return nearbyNativeAdPeriod.get();
  }

  @Override
  public String newsNativeAdId() {
    return newsNativeAdId.get();
  }

  @Override
  public long newsNativeAdPeriod() {
    return newsNativeAdPeriod.get();
  }

  /**
   * Can return null, since its factory passes the module value through.
   */
  @Override
  public ConnectivityManager connectivityManager() {
    return connectivityManager.get();
  }

  /**
   * Non-null through its factory check; the same provider is the application injector's
   * twenty-first argument.
   */
  @Override
  public AccountManager accountManager() {
    return accountManager.get();
  }

  /**
   * Non-null through its factory check; the same provider is the application injector's
   * twenty-seventh argument.
   */
  @Override
  public Scheduler scheduler() {
    return scheduler.get();
  }

  /**
   * May return null, because the account provider passes the module value through unchecked.
   */
  @Override
  public Account provideAccount() {
    return account.get();
  }

  /**
   * The Observable is non-null, but its emitted Account values pass through unchecked.
   */
  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservable.get();
  }

  /**
   * The Observable is non-null; the same provider is the application injector's last argument.
   */
  @Override
  public Observable<User> provideUserObservable() {
    return userObservable.get();
  }

  /**
   * Every call runs the full member injection again. Since the factories do not cache, each
   * injected field gets whatever the module returns at that moment, not a value fixed at build
   * time.
   */
  @Override
  public void inject(MmApplication application) {
    // Delegates to the injector built last in initialize(); it works on the caller's instance and
    // creates nothing here.
    appInjector.injectMembers(application);
  }

  /**
   * Goes through the DoubleCheck-wrapped provider, unlike every other accessor in this class, which
   * reads a plain Factory.
   */
  @Override
  public AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> provideEmailClients() {
    // On the first call the wrapped EmailClientsFactory result is produced and kept; a component
    // from another build() has its own DoubleCheck and therefore its own kept holder.
    return emailServiceClientProvider.get();
  }

  /**
   * Collects the two modules before build(). appModule is required. emailClientsModule is optional
   * and has no setter here, so build() always uses a fresh default.
   */
  public static final class AppComponentBuilder {
    /**
     * Written by build() itself, so after a first build() any later build() on this builder reuses
     * the same EmailClientsModule instance.
     */
    private EmailClientsModule emailClientsModule;

    /**
     * Null until setAppModule(); each factory in initialize() keeps its own reference to the value
     * present during build().
     */
    private AppModule appModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private AppComponentBuilder() {}

    /**
     * Returns the dependencies interface, not DaggerFreeProductsAndInviteDependencies, so callers cannot reach the concrete
     * type. Calling build() twice yields two components with separate provider fields that share
     * the same appModule instance.
     */
    public FreeProductsAndInviteDependencies build() {
      // Defaulting happens before the appModule check. A build that then throws has still written
      // the default into this builder.
      if (emailClientsModule == null) {
        // The field is written, not a local, so two components built from this builder share one
        // EmailClientsModule, though each wraps it in its own DoubleCheck provider.
        this.emailClientsModule = new EmailClientsModule();
      }
      // Fails here, rather than at the first provider call, when setAppModule() was never called.
      // The message names the missing module class.
      if (appModule == null) {
        // Thrown as IllegalStateException, whereas a null later returned by a module method
        // surfaces as NullPointerException from checkNotNull.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The providers copy appModule while this constructor runs, so calling setAppModule() on
      // this builder afterwards does not affect the component returned here.
      return new DaggerFreeProductsAndInviteDependencies(this);
    }

    /**
     * Rejects null at set time, so build() sees null only when this was never called. A later call
     * replaces the module for any later build().
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      // checkNotNull without a message throws a bare NullPointerException on null before the
      // assignment, so any module set earlier stays in place.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns this builder so the call can chain into build().
      return this;
    }
  }
}
