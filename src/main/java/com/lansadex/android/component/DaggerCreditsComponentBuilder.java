/*
 * Assembles a container that hands out the app's shared objects and injects MmApplication, with
 * every object drawn from a single AppModule. A caller gets a Builder from builder(), sets the
 * module, and calls build(), which rejects a missing module and then runs the private constructor.
 * The constructor runs initialize() once. initialize() fills one Provider field per binding and
 * then, from some of those fields, creates the NotificationDaemon injector, the NotificationDaemon
 * provider and the MmApplication injector, in that order. After that, each public accessor calls
 * get() on its field, and inject(MmApplication) forwards to the MmApplication injector. No method
 * writes the fields after initialize().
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
import com.lansadex.android.MmApplicationInjector;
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
 * Component whose bindings all come from the single AppModule set on its Builder. Each accessor
 * forwards to a factory that asks the module again, with no caching or scoping at this level. Most
 * bindings reject null on request. The factories that pass null through are noted where they are
 * built.
 */
public final class DaggerCreditsComponentBuilder implements CreditsComponent.CreditsComponentBuilder {
  /**
   * Filled by provideRouter; its type is named only by letters and is not described here. Besides
   * backing router(), this same Provider is one of the 34 arguments passed to
   * MmApplicationInjector.create, so the accessor and the injector reach the module through one
   * factory object.
   */
  private Provider<com.d.a.a_2> router;

  /**
   * Backs accountStore() and is the second argument to MmApplicationInjector.create, right after
   * appConfig.
   */
  private Provider<AccountStore> accountStore;

  /**
   * Backs appConfig() and leads the argument list of MmApplicationInjector.create; its factory
   * rejects null from provideAppConfig.
   */
  private Provider<AppConfig> appConfig;

  /**
   * Read only by application(). No injector built in initialize receives it, and inject() works on
   * the MmApplication object it is given, not on this binding.
   */
  private Provider<Application> application;

  /**
   * Passed to MmApplicationInjector.create next to twitterCore. The factory behind it rejects
   * null, so every get() on this Provider yields a non-null instance or throws.
   */
  private Provider<com.squareup.picasso.Picasso> picasso;

  /**
   * Read by eventBus() and passed to MmApplicationInjector.create. Code that reaches the bus
   * through both paths shares one bus only if provideEventBus returns the same object on each
   * call, because this factory asks again every time.
   */
  private Provider<EventBus> eventBus;

  private Provider<com.google.gson.Gson> gson;

  private Provider<com.twitter.sdk.android.a_2> twitterCore;

  /**
   * Rejects null, so installId() returns a String or throws. Whether two calls return equal ids
   * depends only on provideInstallId, since each call asks the module again. Nothing else in this
   * class reads it.
   */
  private Provider<String> installId;

  /**
   * Holds a boxed Boolean. Example: if provideDebugBuild returns Boolean.TRUE, get() returns that
   * object and isDebugBuild() yields true. MmApplicationInjector receives this Provider itself,
   * which yields the boxed Boolean rather than the primitive the accessor returns.
   */
  private Provider<Boolean> isDebugBuild;

  /**
   * Rejects null, so provideRefWatcher must give a non-null RefWatcher in every build, or
   * refWatcher() throws on each call.
   */
  private Provider<RefWatcher> refWatcher;

  private Provider<BehaviorSubject<Boolean>> loginStateSubject;

  private Provider<CrashReportConfig> crashReportConfig;

  /**
   * One of ten factories in initialize that pass the module's result through without a null check;
   * the other 72 wrap their module call in checkNotNull. The ten are tagManager, the five ad id
   * strings, defaultPaymentMethod, nearbyNativeAdId, connectivityManager and account.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  /**
   * Read only by appPreferences(); no injector receives it. Each Preference binding further down
   * has its own module method, so none of them is derived from this field in this class.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;

  /**
   * Read only by analyticsConfig(); its factory rejects null from provideAnalyticsConfig, and no
   * injector receives it.
   */
  private Provider<Analytics.AnalyticsConfig> analyticsConfig;

  /**
   * Checked for null, unlike tagManager two fields above, although both are passed to
   * MmApplicationInjector.create.
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainer;

  private Provider<AppEventsLogger> appEventsLogger;

  private Provider<ContentResolver> contentResolver;

  /**
   * Of the service and API fields from here to contactApi, every one reaches
   * MmApplicationInjector.create except settingsService, which only settingsService() reads.
   */
  private Provider<UserService> userService;

  private Provider<AppServiceApi> appServiceApi;

  /**
   * The name follows the accessor accountService(), while the type is ApiService.
   * provideAccountService supplies the value, and MmApplicationInjector receives this Provider as
   * its fourteenth argument.
   */
  private Provider<ApiService> accountService;

  private Provider<SettingsService> settingsService;

  private Provider<MessageApi> messageApi;

  private Provider<LocationSource> locationSource;

  /**
   * photoService, photoSource and photoDao come from three separate module calls; only
   * photoService is passed to MmApplicationInjector.create.
   */
  private Provider<PhotoService> photoService;

  private Provider<PurchaseService> purchaseService;

  private Provider<ProductService> productService;

  private Provider<ReleasableSource> releasableSource;

  private Provider<ContactApi> contactApi;

  /**
   * Read in three places: sessionProvider(), NotificationDaemonInjector.create and
   * MmApplicationInjector.create. All three go through this one factory, so each of them asks
   * provideSessionProvider on every get().
   */
  private Provider<SessionProvider> sessionProvider;

  /**
   * Comes from provideNotificationFeed, a separate module call from provideNotificationStream.
   * Nothing in this class derives the stream from the feed or links the two.
   */
  private Provider<NotificationFeed> notificationFeed;

  private Provider<ConnectableObservable<Notification>> notificationStream;

  /**
   * Neither this field nor photoSource below is passed to an injector; each is read only by its
   * own accessor.
   */
  private Provider<FacebookPhotoService> facebookPhotoService;

  private Provider<PhotoSource> photoSource;

  private Provider<Interceptor> i18nInterceptor;

  private Provider<Interceptor> authInterceptor;

  /**
   * Typed CacheDao and filled by provideLocalDao. Among the DAO fields, only this one and apiDao
   * reach MmApplicationInjector; remoteDao, photoDao and preferencesDao are read only by their
   * accessors.
   */
  private Provider<CacheDao> localDao;

  /**
   * Typed AppMetaDao and filled by provideRemoteDao. As with localDao, the field name and the type
   * differ, and only remoteDao() reads it.
   */
  private Provider<AppMetaDao> remoteDao;

  private Provider<PhotoDao> photoDao;

  /**
   * Typed SettingsDao and filled by providePreferencesDao. In this class it has no link to the
   * settingsService binding, which comes from its own module method.
   */
  private Provider<SettingsDao> preferencesDao;

  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramRestAdapter;

  private Provider<Interceptor> locationInterceptor;

  private Provider<OkHttpClient> apiClient;

  private Provider<OkHttpClient> websocketClient;

  private Provider<ApiDao> apiDao;

  /**
   * Read only by databaseHelper(). briteDatabase comes from its own module call, so nothing in
   * this class ties the helper to the BriteDatabase it returns.
   */
  private Provider<SQLiteOpenHelper> databaseHelper;

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;

  /**
   * Boxed like isDebugBuild, but read only by testMode() and never passed to an injector.
   */
  private Provider<Boolean> testMode;

  /**
   * This and the other Preference fields below return Preference objects. The null check in each
   * factory covers only the Preference object; the value it stores is read later through that
   * object and is not checked here. None of these fields reaches an injector.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showBecomeVipCell;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorial;

  /**
   * A plain Integer, not a Preference, so callers get the number provideRateUsLastResponse returns
   * at the time of the call rather than an object they can write back through.
   */
  private Provider<Integer> rateUsLastResponse;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsTimeIntervalHours;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestamp;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimes;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStamp;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdown;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdown;

  /**
   * Plain Integer values read only by nearbyMinOpenCount() and newsMinOpenCount(); nothing in this
   * class compares them with the countdown Preferences above.
   */
  private Provider<Integer> nearbyMinOpenCount;

  private Provider<Integer> newsMinOpenCount;

  private Provider<String> newsAdId;

  private Provider<String> nearbyAdId;

  private Provider<String> chatAdId;

  private Provider<String> chatsAdId;

  private Provider<String> publicChatAdId;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;

  /**
   * Its factory rejects null, unlike the defaultPaymentMethod String two fields below, which may
   * be null.
   */
  private Provider<BillingApi.BillingSource> billingSource;

  /**
   * Rejects null, so gender() never returns null; which value it holds is up to provideGender.
   */
  private Provider<User.Gender> gender;

  private Provider<String> defaultPaymentMethod;

  /**
   * Boxed Long from provideInstallTimestamp, unboxed by installTimestamp(). The unit and origin of
   * the number are set by the module, not here.
   */
  private Provider<Long> installTimestamp;

  private Provider<String> nearbyNativeAdId;

  private Provider<Long> nearbyNativeAdPeriod;

  private Provider<ConnectivityManager> connectivityManager;

  private Provider<AccountManager> accountManager;

  private Provider<Scheduler> scheduler;

  /**
   * Platform Account that may be null. accountObservable, the next field, comes from a separate
   * module call and its factory rejects null. MmApplicationInjector receives this nullable
   * Provider, not accountObservable.
   */
  private Provider<Account> account;

  private Provider<Observable<Account>> accountObservable;

  /**
   * Last factory field assigned in initialize and the last argument to
   * MmApplicationInjector.create.
   */
  private Provider<Observable<User>> userObservable;

  /**
   * Private, so a component exists only through Builder.build(), which has already rejected a
   * missing module before it calls here.
   */
  private DaggerCreditsComponentBuilder(Builder builder) {
    // Only Builder.build() calls this, passing itself, so builder is never null here. The assert
    // is checked only when assertions are enabled.
    assert builder != null;
    // All wiring happens in this single call, so the component is fully wired by the time build()
    // returns it, and no field is assigned later.
    initialize(builder);
  }

  /**
   * The returned Builder needs module() before build(). Otherwise build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    // Each call returns a new Builder with no module set, for example builder().module(m).build().
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The factories are assigned first and the injectors last,
   * because the injectors read the factory fields when they are created.
   */
  private void initialize(final Builder builder) {
    // Each factory keeps the module reference it saw while initialize ran and asks that module
    // again on every get(). Nothing in this class caches a result, so whether two requests share
    // an instance is decided in AppModule alone. No module method runs while the factories are
    // built, so a failing provide method shows up at the first request, not at build().
    this.router = new Factory<com.d.a.a_2>() {
      // Read once when this factory object is created inside initialize, so builder.module must
      // already be set; build() has made sure it is not null before the constructor runs.
      private final AppModule module = builder.module;

      @Override
      public com.d.a.a_2 get() {
        // get() is the only entry point callers have, since the field is typed as Provider and
        // provide() cannot be named from outside this anonymous class. Every factory in initialize
        // repeats this get-to-provide shape with its own module method.
        return provide();
      }

      public com.d.a.a_2 provide() {
        // A null from provideRouter throws NullPointerException with this message at the moment of
        // the request. The same rule holds for every factory wrapped in checkNotNull: its accessor
        // never returns null, and the error appears on first use rather than at build().
        return Preconditions.checkNotNull(
            module.provideRouter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountStore = new Factory<AccountStore>() {
      private final AppModule module = builder.module;

      @Override
      public AccountStore get() {
        return provide();
      }

      public AccountStore provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.provideAppConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.application = new Factory<Application>() {
      private final AppModule module = builder.module;

      @Override
      public Application get() {
        return provide();
      }

      public Application provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.providePicasso(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBus = new Factory<EventBus>() {
      private final AppModule module = builder.module;

      @Override
      public EventBus get() {
        return provide();
      }

      public EventBus provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.provideTwitterCore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.installId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return Preconditions.checkNotNull(
            module.provideInstallId(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.isDebugBuild = new Factory<Boolean>() {
      private final AppModule module = builder.module;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        // Rejecting null here is what lets isDebugBuild() unbox safely. A null from the module
        // fails with this named message instead of a bare unboxing error.
        return Preconditions.checkNotNull(
            module.provideDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.refWatcher = new Factory<RefWatcher>() {
      private final AppModule module = builder.module;

      @Override
      public RefWatcher get() {
        return provide();
      }

      public RefWatcher provide() {
        return Preconditions.checkNotNull(
            module.provideRefWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // loginStateSubject feeds loginStateSubject(), the daemon injector and MmApplicationInjector.
    // They see one shared subject only if provideLoginStateSubject returns the same instance on
    // each call, because this factory does not hold on to it.
    this.loginStateSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public BehaviorSubject<Boolean> get() {
        return provide();
      }

      public BehaviorSubject<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.provideLoginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.crashReportConfig = new Factory<CrashReportConfig>() {
      private final AppModule module = builder.module;

      @Override
      public CrashReportConfig get() {
        return provide();
      }

      public CrashReportConfig provide() {
        return Preconditions.checkNotNull(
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
        // Unlike most bindings here, a null from provideTagManager is passed through unchecked.
        // tagManager() and the tagManager value given to MmApplicationInjector can therefore be
        // null.
        return module.provideTagManager();
      }
    };

    this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
        return Preconditions.checkNotNull(
            module.provideAppPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsConfig = new Factory<Analytics.AnalyticsConfig>() {
      private final AppModule module = builder.module;

      @Override
      public Analytics.AnalyticsConfig get() {
        return provide();
      }

      public Analytics.AnalyticsConfig provide() {
        return Preconditions.checkNotNull(
            module.provideAnalyticsConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tagContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final AppModule module = builder.module;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return provide();
      }

      public com.google.android.gms.tagmanager.c_2 provide() {
        return Preconditions.checkNotNull(
            module.provideTagContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appEventsLogger = new Factory<AppEventsLogger>() {
      private final AppModule module = builder.module;

      @Override
      public AppEventsLogger get() {
        return provide();
      }

      public AppEventsLogger provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.provideContentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userService = new Factory<UserService>() {
      private final AppModule module = builder.module;

      @Override
      public UserService get() {
        return provide();
      }

      public UserService provide() {
        return Preconditions.checkNotNull(
            module.provideUserService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appServiceApi = new Factory<AppServiceApi>() {
      private final AppModule module = builder.module;

      @Override
      public AppServiceApi get() {
        return provide();
      }

      public AppServiceApi provide() {
        return Preconditions.checkNotNull(
            module.provideAppServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountService = new Factory<ApiService>() {
      private final AppModule module = builder.module;

      @Override
      public ApiService get() {
        return provide();
      }

      public ApiService provide() {
        return Preconditions.checkNotNull(
            module.provideAccountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsService = new Factory<SettingsService>() {
      private final AppModule module = builder.module;

      @Override
      public SettingsService get() {
        return provide();
      }

      public SettingsService provide() {
        return Preconditions.checkNotNull(
            module.provideSettingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.messageApi = new Factory<MessageApi>() {
      private final AppModule module = builder.module;

      @Override
      public MessageApi get() {
        return provide();
      }

      public MessageApi provide() {
        return Preconditions.checkNotNull(
            module.provideMessageApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.locationSource = new Factory<LocationSource>() {
      private final AppModule module = builder.module;

      @Override
      public LocationSource get() {
        return provide();
      }

      public LocationSource provide() {
        return Preconditions.checkNotNull(
            module.provideLocationSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.photoService = new Factory<PhotoService>() {
      private final AppModule module = builder.module;

      @Override
      public PhotoService get() {
        return provide();
      }

      public PhotoService provide() {
        return Preconditions.checkNotNull(
            module.providePhotoService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.purchaseService = new Factory<PurchaseService>() {
      private final AppModule module = builder.module;

      @Override
      public PurchaseService get() {
        return provide();
      }

      public PurchaseService provide() {
        return Preconditions.checkNotNull(
            module.providePurchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.productService = new Factory<ProductService>() {
      private final AppModule module = builder.module;

      @Override
      public ProductService get() {
        return provide();
      }

      public ProductService provide() {
        return Preconditions.checkNotNull(
            module.provideProductService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.releasableSource = new Factory<ReleasableSource>() {
      private final AppModule module = builder.module;

      @Override
      public ReleasableSource get() {
        return provide();
      }

      public ReleasableSource provide() {
        return Preconditions.checkNotNull(
            module.provideReleasableSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contactApi = new Factory<ContactApi>() {
      private final AppModule module = builder.module;

      @Override
      public ContactApi get() {
        return provide();
      }

      public ContactApi provide() {
        return Preconditions.checkNotNull(
            module.provideContactApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sessionProvider = new Factory<SessionProvider>() {
      private final AppModule module = builder.module;

      @Override
      public SessionProvider get() {
        return provide();
      }

      public SessionProvider provide() {
        return Preconditions.checkNotNull(
            module.provideSessionProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.notificationFeed = new Factory<NotificationFeed>() {
      private final AppModule module = builder.module;

      @Override
      public NotificationFeed get() {
        return provide();
      }

      public NotificationFeed provide() {
        return Preconditions.checkNotNull(
            module.provideNotificationFeed(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // notificationStream is handed to the daemon injector, MmApplicationInjector and
    // notificationStream(). As with loginStateSubject, they share one stream only if the module
    // returns the same ConnectableObservable each time.
    this.notificationStream = new Factory<ConnectableObservable<Notification>>() {
      private final AppModule module = builder.module;

      @Override
      public ConnectableObservable<Notification> get() {
        return provide();
      }

      public ConnectableObservable<Notification> provide() {
        return Preconditions.checkNotNull(
            module.provideNotificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.facebookPhotoService = new Factory<FacebookPhotoService>() {
      private final AppModule module = builder.module;

      @Override
      public FacebookPhotoService get() {
        return provide();
      }

      public FacebookPhotoService provide() {
        return Preconditions.checkNotNull(
            module.provideFacebookPhotoService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.photoSource = new Factory<PhotoSource>() {
      private final AppModule module = builder.module;

      @Override
      public PhotoSource get() {
        return provide();
      }

      public PhotoSource provide() {
        return Preconditions.checkNotNull(
            module.providePhotoSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // i18nInterceptor, authInterceptor and locationInterceptor are all Provider<Interceptor>. Only
    // the module method called inside each factory tells them apart. A copied block that keeps the
    // wrong call would compile and silently bind the wrong interceptor.
    this.i18nInterceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.module;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.provideI18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.authInterceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.module;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.provideAuthInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.localDao = new Factory<CacheDao>() {
      private final AppModule module = builder.module;

      @Override
      public CacheDao get() {
        return provide();
      }

      public CacheDao provide() {
        return Preconditions.checkNotNull(
            module.provideLocalDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.remoteDao = new Factory<AppMetaDao>() {
      private final AppModule module = builder.module;

      @Override
      public AppMetaDao get() {
        return provide();
      }

      public AppMetaDao provide() {
        return Preconditions.checkNotNull(
            module.provideRemoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.photoDao = new Factory<PhotoDao>() {
      private final AppModule module = builder.module;

      @Override
      public PhotoDao get() {
        return provide();
      }

      public PhotoDao provide() {
        return Preconditions.checkNotNull(
            module.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferencesDao = new Factory<SettingsDao>() {
      private final AppModule module = builder.module;

      @Override
      public SettingsDao get() {
        return provide();
      }

      public SettingsDao provide() {
        return Preconditions.checkNotNull(
            module.providePreferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // apiAdapter, analyticsRestAdapter and instagramRestAdapter each come from their own module
    // call; none is built here from apiClient, websocketClient or the interceptors.
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final AppModule module = builder.module;

      @Override
      public ApiAdapter get() {
        return provide();
      }

      public ApiAdapter provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.provideAnalyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final AppModule module = builder.module;

      @Override
      public InstagramRestAdapter get() {
        return provide();
      }

      public InstagramRestAdapter provide() {
        return Preconditions.checkNotNull(
            module.provideInstagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Factories may be assigned in any order among themselves, since none reads another factory
    // field; only the three assignments at the end of initialize depend on what was assigned
    // before them.
    this.locationInterceptor = new Factory<Interceptor>() {
      private final AppModule module = builder.module;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.provideLocationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // apiClient and websocketClient share the OkHttpClient type. Each get() reaches its own module
    // method, so they are separate clients only if the module builds them separately.
    this.apiClient = new Factory<OkHttpClient>() {
      private final AppModule module = builder.module;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(
            module.provideApiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.websocketClient = new Factory<OkHttpClient>() {
      private final AppModule module = builder.module;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(
            module.provideWebsocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.apiDao = new Factory<ApiDao>() {
      private final AppModule module = builder.module;

      @Override
      public ApiDao get() {
        return provide();
      }

      public ApiDao provide() {
        return Preconditions.checkNotNull(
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
        return Preconditions.checkNotNull(
            module.provideDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final AppModule module = builder.module;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return provide();
      }

      public com.squareup.sqlbrite.BriteDatabase provide() {
        return Preconditions.checkNotNull(
            module.provideBriteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.testMode = new Factory<Boolean>() {
      private final AppModule module = builder.module;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        return Preconditions.checkNotNull(
            module.provideTestMode(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showBecomeVipCell = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.provideShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showTutorial = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.provideShowTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Example: if provideRateUsLastResponse returns Integer.valueOf(2), rateUsLastResponse()
    // returns 2. If it returns null, the check below throws NullPointerException with its message
    // instead of handing null to the caller.
    this.rateUsLastResponse = new Factory<Integer>() {
      private final AppModule module = builder.module;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.provideRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showRateUsPopup = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.provideShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.provideRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimeIntervalHours = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.provideRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(
            module.provideRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimes = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.provideConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimeStamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(
            module.provideConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.provideNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.nearbyOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.provideNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.nearbyMinOpenCount = new Factory<Integer>() {
      private final AppModule module = builder.module;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.provideNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsMinOpenCount = new Factory<Integer>() {
      private final AppModule module = builder.module;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.provideNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // newsAdId and the other ad id bindings below, plus defaultPaymentMethod,
        // nearbyNativeAdId, connectivityManager and account, return whatever the module gives,
        // null included. Callers of those accessors must handle null.
        return module.provideNewsAdId();
      }
    };

    this.nearbyAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.provideNearbyAdId();
      }
    };

    this.chatAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.provideChatAdId();
      }
    };

    this.chatsAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.provideChatsAdId();
      }
    };

    this.publicChatAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.providePublicChatAdId();
      }
    };

    this.firstLaunch = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.module;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.provideFirstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.billingSource = new Factory<BillingApi.BillingSource>() {
      private final AppModule module = builder.module;

      @Override
      public BillingApi.BillingSource get() {
        return provide();
      }

      public BillingApi.BillingSource provide() {
        return Preconditions.checkNotNull(
            module.provideBillingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gender = new Factory<User.Gender>() {
      private final AppModule module = builder.module;

      @Override
      public User.Gender get() {
        return provide();
      }

      public User.Gender provide() {
        return Preconditions.checkNotNull(
            module.provideGender(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.defaultPaymentMethod = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // No null check. defaultPaymentMethod() can return null.
        return module.provideDefaultPaymentMethod();
      }
    };

    this.installTimestamp = new Factory<Long>() {
      private final AppModule module = builder.module;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(
            module.provideInstallTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unchecked like the ad id strings above, while nearbyNativeAdPeriod just below is checked, so
    // the id may be null even though the period is always present.
    this.nearbyNativeAdId = new Factory<String>() {
      private final AppModule module = builder.module;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.provideNearbyNativeAdId();
      }
    };

    this.nearbyNativeAdPeriod = new Factory<Long>() {
      private final AppModule module = builder.module;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(
            module.provideNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final AppModule module = builder.module;

      @Override
      public ConnectivityManager get() {
        return provide();
      }

      public ConnectivityManager provide() {
        // No null check, so connectivityManager() returns null whenever provideConnectivityManager
        // does.
        return module.provideConnectivityManager();
      }
    };

    // Checked for null, unlike connectivityManager just above, so accountManager() never returns
    // null while connectivityManager() can.
    this.accountManager = new Factory<AccountManager>() {
      private final AppModule module = builder.module;

      @Override
      public AccountManager get() {
        return provide();
      }

      public AccountManager provide() {
        return Preconditions.checkNotNull(
            module.provideAccountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Passed to MmApplicationInjector.create; the threads this Scheduler uses are decided by
    // provideScheduler, not by this class.
    this.scheduler = new Factory<Scheduler>() {
      private final AppModule module = builder.module;

      @Override
      public Scheduler get() {
        return provide();
      }

      public Scheduler provide() {
        return Preconditions.checkNotNull(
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
        // account has no null check, and the same factory is passed to MmApplicationInjector. A
        // null from provideAccount therefore reaches that injector unchanged.
        return module.provideAccount();
      }
    };

    this.accountObservable = new Factory<Observable<Account>>() {
      private final AppModule module = builder.module;

      @Override
      public Observable<Account> get() {
        return provide();
      }

      public Observable<Account> provide() {
        return Preconditions.checkNotNull(
            module.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userObservable = new Factory<Observable<User>>() {
      private final AppModule module = builder.module;

      @Override
      public Observable<User> get() {
        return provide();
      }

      public Observable<User> provide() {
        return Preconditions.checkNotNull(
            module.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // These three assignments must stay after every factory above and in this order. Each create
    // call receives the current value of the fields passed to it, and every field starts out null.
    // Moving one of these lines up would hand a null provider to the injector or the daemon
    // factory, and nothing would fail until something is injected.
    this.notificationDaemonInjector =
        NotificationDaemonInjector.create(notificationStream, loginStateSubject, sessionProvider);
    // The daemon provider is built from notificationDaemonInjector, so daemons it supplies draw
    // notificationStream, loginStateSubject and sessionProvider through the same factories this
    // component exposes.
    this.notificationDaemonProvider =
        NotificationDaemonFactory.create(notificationDaemonInjector);
    // Arguments are matched by position only. Two providers of the same type swapped here would
    // still compile and inject the wrong value. notificationDaemonProvider is among the arguments,
    // so it must already be assigned above.
    this.mmApplicationInjector =
        MmApplicationInjector.create(appConfig, accountStore, gson, messageApi, locationSource, router, purchaseService, productService, userService, notificationFeed, appServiceApi, photoService, releasableSource, accountService, contactApi, eventBus, apiDao, localDao, twitterCore, picasso, accountManager, refWatcher, loginStateSubject, notificationStream, tagManager, isDebugBuild, scheduler, crashReportConfig, account, tagContainer, appEventsLogger, notificationDaemonProvider, sessionProvider, userObservable);
  }

  /**
   * Like every accessor below, router() calls get() on its field each time. Two calls in a row run
   * provideRouter twice and may return two different objects if the module builds new ones.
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
   * Unboxes to boolean. The factory's null check guarantees a value, so this line cannot fail on
   * unboxing.
   */
  @Override
  public boolean isDebugBuild() {
    return isDebugBuild.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    // A BehaviorSubject hands its latest value to each new subscriber, so a late subscriber still
    // sees the current login state, provided it holds the same subject instance as whoever
    // publishes to it.
    return loginStateSubject.get();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return crashReportConfig.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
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
  public com.google.android.gms.tagmanager.c_2 tagContainer() {
    // Unlike tagManager(), this never returns null, because its factory checks the module's
    // result.
    return tagContainer.get();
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

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    // This class never calls connect() on the stream. A ConnectableObservable emits to its
    // subscribers only after something connects it, so subscribing to the returned stream does not
    // by itself start delivery.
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

  @Override
  public Interceptor i18nInterceptor() {
    // Returns the interceptor from provideI18nInterceptor; nothing in this class adds it to either
    // OkHttpClient binding.
    return i18nInterceptor.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return authInterceptor.get();
  }

  @Override
  public CacheDao localDao() {
    return localDao.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return remoteDao.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDao.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return preferencesDao.get();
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

  @Override
  public OkHttpClient apiClient() {
    // Each call asks provideApiClient again, so code that wants one client across several requests
    // should keep the returned reference rather than call this method each time.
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
   * Unboxes the same way as isDebugBuild(), and testMode's factory also rejects null.
   */
  @Override
  public boolean testMode() {
    return testMode.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showBecomeVipCell() {
    return showBecomeVipCell.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
    return showTutorial.get();
  }

  /**
   * Returns Integer rather than int, yet the factory still rejects null, so callers never receive
   * null here.
   */
  @Override
  public Integer rateUsLastResponse() {
    return rateUsLastResponse.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showRateUsPopup() {
    return showRateUsPopup.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
    // Returns the Preference object. Reading or changing the stored count goes through that
    // object, not through this component.
    return rateUsCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsTimeIntervalHours() {
    return rateUsTimeIntervalHours.get();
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

  @Override
  public Integer nearbyMinOpenCount() {
    // Declared Integer, but its factory rejects null, so comparing the result with an int unboxes
    // without a NullPointerException.
    return nearbyMinOpenCount.get();
  }

  @Override
  public Integer newsMinOpenCount() {
    return newsMinOpenCount.get();
  }

  @Override
  public String newsAdId() {
    // A null result means provideNewsAdId gave null; this method supplies no default in its place.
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
  public BillingApi.BillingSource billingSource() {
    return billingSource.get();
  }

  @Override
  public User.Gender gender() {
    return gender.get();
  }

  @Override
  public String defaultPaymentMethod() {
    return defaultPaymentMethod.get();
  }

  /**
   * Returns long from a Long. installTimestamp's factory rejects null, so unboxing cannot fail
   * here.
   */
  @Override
  public long installTimestamp() {
    return installTimestamp.get();
  }

  @Override
  public String nearbyNativeAdId() {
    return nearbyNativeAdId.get();
  }

  /**
   * nearbyNativeAdPeriod's factory rejects null, which keeps this unboxing to long safe.
   */
  @Override
  public long nearbyNativeAdPeriod() {
    return nearbyNativeAdPeriod.get();
  }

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

  @Override
  public Account account() {
    // May return null. accountObservable() comes from a separate module call and, unlike this
    // method, never returns null itself.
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
   * These three fields are assigned at the end of initialize(). The constructor is private and
   * always runs initialize(), so they are set before inject() can be called.
   */
  private MembersInjector<MmApplication> mmApplicationInjector;

  /**
   * MmApplicationInjector receives this Provider rather than a NotificationDaemon instance, and no
   * accessor of this class exposes it.
   */
  private Provider<NotificationDaemon> notificationDaemonProvider;

  /**
   * Read only as the argument to NotificationDaemonFactory.create; no method in this class calls
   * injectMembers on it directly.
   */
  private MembersInjector<NotificationDaemon> notificationDaemonInjector;

  /**
   * The parameter named application is separate from the application() binding; inject uses the
   * object passed in and never calls provideApplication.
   */
  @Override
  public void inject(MmApplication application) {
    // Which MmApplication members are set is decided by MmApplicationInjector, using the providers
    // wired in initialize. Calling inject again asks those providers again. Because nothing here
    // caches, new instances are injected if the module returns new ones.
    mmApplicationInjector.injectMembers(application);
  }

  /**
   * Holds the one setting a component needs. Its constructor is private, so builder() is the only
   * way to get one.
   */
  public static final class Builder {
    /**
     * Stays null until module() is called. build() checks it before handing this Builder to the
     * constructor.
     */
    private AppModule module;

    private Builder() {
    }

    /**
     * Declared to return the CreditsComponent.CreditsComponentBuilder interface, so callers reach
     * only the accessors and inject(), not this class's fields.
     */
    public CreditsComponent.CreditsComponentBuilder build() {
      // A missing module fails here with AppModule's canonical name in the message. This happens
      // before the constructor runs and before any factory copies the reference.
      if (module == null) {
        // getCanonicalName gives the fully qualified class name, so the message names the exact
        // module class that was missing.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates an independent component. The module reference is copied into every
      // factory during construction, so a later call to module() on this Builder affects only
      // later builds, not this component.
      return new DaggerCreditsComponentBuilder(this);
    }

    /**
     * Example: builder().module(a).module(b).build() wires every factory to b, because the field
     * holds whichever module was set last when build() runs.
     */
    public Builder module(AppModule module) {
      // Rejects null at once with NullPointerException. build() therefore reaches the
      // missing-module branch only when module() was never called. A second call replaces the
      // earlier module.
      this.module = Preconditions.checkNotNull(module);
      // Returning this Builder allows the chained form builder().module(m).build() in one
      // expression.
      return this;
    }
  }
}
