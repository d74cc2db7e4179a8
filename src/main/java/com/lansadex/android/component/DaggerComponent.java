/*
 * Builds the app-wide dependency graph behind AppGraph.AppComponent. Each binding is served by a
 * Provider whose get() calls the matching AppModule method held by the builder. Most results pass
 * through checkNotNull, so a module returning null fails with a NullPointerException at the call
 * site. Builder requires an AppModule and creates the photos module itself, then the constructor
 * runs initialize once to assign every provider field before any accessor is reachable. The
 * notification daemon, the application members injector and the two photo bindings are built from
 * other providers, so their inputs must be assigned first; only the two photo bindings cache their
 * first value.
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
import com.lansadex.android.AppModule_MembersInjector;
import com.lansadex.android.MmApplication;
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
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Every AppComponent accessor delegates to one provider field, and field, accessor and module
 * method names often differ, so read each factory's provide() body to see which AppModule method
 * answers a call. After construction no field is reassigned, which keeps the graph fixed for the
 * life of the instance.
 */
public final class DaggerComponent implements AppGraph.AppComponent {
  /**
   * Backs analyticsTracker() by calling AppModule.analyticsTracker(); like every Factory here it
   * is unscoped, so each get() asks the module again.
   */
  private Provider<com.d.a.a_2> httpCacheProvider;

  /**
   * Backs networkStatus() through AppModule.networkStatus(), which supplies an AccountStore.
   */
  private Provider<AccountStore> preferencesProvider;

  /**
   * Backs dataCache() through AppModule.dataCache(), which supplies the AppConfig.
   */
  private Provider<AppConfig> appStateProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  /**
   * Backs preferences() through AppModule.preferences(), whose result is an EventBus.
   */
  private Provider<EventBus> databaseHelperProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<com.twitter.sdk.android.a_2> twitterProvider;

  /**
   * Backs installId() through AppModule.installId(); it is null-checked, unlike the ad-id strings
   * further down.
   */
  private Provider<String> serverUrlProvider;

  /**
   * Boxed because Provider needs an object type; isDebugBuild() unboxes it, which is only safe
   * because provide() rejects null first.
   */
  private Provider<Boolean> debugBuildProvider;

  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Shared by three consumers: the loginStateSubject() accessor, the notification daemon injector
   * and the application members injector.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateProvider;

  /**
   * Backs eventBus() through AppModule.eventBus(), which supplies a CrashReportConfig.
   */
  private Provider<CrashReportConfig> eventBusProvider;

  /**
   * The only tag-manager binding allowed to be null, because its provide() skips checkNotNull.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  /**
   * Backs appPreferences() through AppModule.appPreferences(), the RxSharedPreferences instance.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> tagManagerInstanceProvider;

  /**
   * Backs componentBuilder() through AppModule.componentBuilder(), which supplies an
   * AnalyticsConfig.
   */
  private Provider<Analytics.AnalyticsConfig> analyticsTrackerProvider;

  private Provider<com.google.android.gms.tagmanager.c_2> containerHolderProvider;

  private Provider<AppEventsLogger> appEventsLoggerProvider;

  private Provider<ContentResolver> contentResolverProvider;

  /**
   * Backs feedService() through AppModule.feedService(), typed as UserService.
   */
  private Provider<UserService> serviceArProvider;

  /**
   * Backs appMetaService() through AppModule.appMetaService().
   */
  private Provider<AppServiceApi> serviceFProvider;

  /**
   * Backs sessionService() through AppModule.sessionService(), typed as ApiService.
   */
  private Provider<ApiService> serviceDProvider;

  /**
   * Backs userService() through AppModule.userService(), typed as SettingsService.
   */
  private Provider<SettingsService> serviceAnProvider;

  /**
   * Backs webSocketService() through AppModule.webSocketService(), typed as MessageApi.
   */
  private Provider<MessageApi> serviceKProvider;

  private Provider<LocationSource> serviceAdProvider;

  private Provider<PhotoService> serviceAiProvider;

  /**
   * Backs messageService() through AppModule.messageService(), typed as PurchaseService.
   */
  private Provider<PurchaseService> serviceWProvider;

  /**
   * Backs profileService() through AppModule.profileService(), typed as ProductService.
   */
  private Provider<ProductService> serviceAkProvider;

  /**
   * Backs syncService() through AppModule.syncService(), typed as ReleasableSource.
   */
  private Provider<ReleasableSource> serviceYProvider;

  private Provider<ContactApi> serviceMProvider;

  /**
   * Backs statsService() through AppModule.statsService(); it is also one of the three inputs to
   * the notification daemon injector.
   */
  private Provider<SessionProvider> serviceBProvider;

  private Provider<NotificationFeed> serviceAgProvider;

  /**
   * Backs notificationStream(); also passed to both the daemon injector and the application
   * injector.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservableProvider;

  /**
   * Backs settingsService() through AppModule.settingsService(), typed as FacebookPhotoService.
   */
  private Provider<FacebookPhotoService> serviceQProvider;

  /**
   * Backs instagramService() through AppModule.instagramService(), typed as PhotoSource.
   */
  private Provider<PhotoSource> serviceAbProvider;

  /**
   * Three Interceptor bindings share one type and are told apart only by field: this one calls
   * i18nInterceptor(), the next authInterceptor(), and interceptorTProvider locationInterceptor().
   */
  private Provider<Interceptor> interceptorKProvider;

  private Provider<Interceptor> interceptorLProvider;

  /**
   * Backs localDao() through AppModule.localDao(), typed as CacheDao.
   */
  private Provider<CacheDao> daoVProvider;

  /**
   * Backs remoteDao() through AppModule.remoteDao(), typed as AppMetaDao.
   */
  private Provider<AppMetaDao> daoBProvider;

  private Provider<PhotoDao> daoKProvider;

  /**
   * Backs preferencesDao() through AppModule.preferencesDao(), typed as SettingsDao.
   */
  private Provider<SettingsDao> daoQProvider;

  private Provider<ApiAdapter> apiAdapterProvider;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  private Provider<Interceptor> interceptorTProvider;

  /**
   * Two OkHttpClient bindings share a type: this one calls apiClient(), the next
   * websocketClient(); swapping the fields would silently route each accessor to the other client.
   */
  private Provider<OkHttpClient> httpClientProvider;

  private Provider<OkHttpClient> httpClientTwoProvider;

  private Provider<ApiDao> daoAProvider;

  private Provider<SQLiteOpenHelper> sqliteHelperProvider;

  /**
   * Backs briteDatabase() through AppModule.briteDatabase().
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

  /**
   * Backs getShowBecomeVipCell(); it is boxed here and unboxed in that accessor after the null
   * check.
   */
  private Provider<Boolean> featureEnabledProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorialProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;

  /**
   * Backs getRateUsTimeIntervalHours(), a boxed Integer that is never null because provide()
   * checks it.
   */
  private Provider<Integer> integerOneProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownProvider;

  /**
   * Backs getNearbyMinOpenCount(), and integerSixProvider backs getNewsMinOpenCount(); note the
   * nearby binding comes first.
   */
  private Provider<Integer> integerFiveProvider;

  private Provider<Integer> integerSixProvider;

  /**
   * Five ad-id String bindings follow (news, nearby, chat, chats, public chat); none is
   * null-checked, so each may carry null to its accessor.
   */
  private Provider<String> stringOneProvider;

  private Provider<String> stringTwoProvider;

  private Provider<String> stringThreeProvider;

  private Provider<String> stringFourProvider;

  private Provider<String> stringFiveProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchProvider;

  /**
   * Backs getDefaultPaymentMethod() through the module method of that name, typed as
   * BillingSource.
   */
  private Provider<BillingSource> retryPolicyProvider;

  /**
   * Backs getHideNewsNearbyGender(), a User.Gender that is null-checked.
   */
  private Provider<User.Gender> genderProvider;

  /**
   * Despite the type, this is a String binding backing getNearbyNativeAdId(); it is not
   * null-checked.
   */
  private Provider<String> booleanFourProvider;

  /**
   * Backs getNearbyNativeAdPeriod(), and longTwoProvider backs getNewsFeedNativeAdPeriod(); both
   * are unboxed to long by their accessors.
   */
  private Provider<Long> longOneProvider;

  private Provider<String> stringSevenProvider;

  private Provider<Long> longTwoProvider;

  /**
   * Not null-checked, so getConnectivityManager() can return null if the module does.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Not null-checked, so provideAccount() and the injected application field can be null when the
   * module has no account.
   */
  private Provider<Account> accountProvider;

  private Provider<Observable<Account>> accountObservableProvider;

  private Provider<Observable<User>> userObservableProvider;

  /**
   * Fills a NotificationDaemon's members from the notification stream, login state and serviceB
   * providers.
   */
  private MembersInjector<NotificationDaemon> daemonProvider;

  /**
   * Supplies NotificationDaemon instances built on top of daemonProvider; it feeds only the
   * application members injector.
   */
  private Provider<NotificationDaemon> daemonInstanceProvider;

  /**
   * Applies the application-level providers to an MmApplication when inject(MmApplication) is
   * called.
   */
  private MembersInjector<MmApplication> mmApplicationInjector;

  /**
   * Wrapped in DoubleCheck, so the holder is created once per component and then shared by every
   * caller.
   */
  private Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> photoPagesProvider;

  /**
   * Also wrapped in DoubleCheck, so every caller of provideSocialPhotos() gets the same list
   * instance and sees changes made by others.
   */
  private Provider<List<SocialPhoto>> photoListProvider;

  /**
   * The constructor is private so instances come only from Builder.build(), which has already
   * rejected a missing AppModule. The assert runs only with JVM assertions enabled; otherwise a
   * null builder would fail on its first field read inside initialize.
   */
  private DaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for constructing the graph; the caller must set appModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field exactly once, in dependency order. The composite bindings at the bottom
   * read fields set above them, so moving a factory below its consumer would pass a null Provider
   * into the daemon or application injector. Each anonymous Factory copies builder.appModule into
   * its own final field when created, so the providers do not keep the builder reachable.
   */
  private void initialize(final Builder builder) {
    // Shape shared by every plain binding below: get() forwards to provide(), and provide() calls
    // the module method. checkNotNull turns a null result into a NullPointerException carrying the
    // quoted message. Nothing is cached, so two get() calls mean two module calls.
    this.httpCacheProvider = new Factory<com.d.a.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.d.a.a_2 get() {
      return provide();
      }

      public com.d.a.a_2 provide() {
        // The null check happens on every call, not once, so a module that returns null only later
        // still fails at that later call.
        return checkNotNull(appModule.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.preferencesProvider = new Factory<AccountStore>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AccountStore get() {
      return provide();
      }

      public AccountStore provide() {
        return checkNotNull(appModule.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appStateProvider = new Factory<AppConfig>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppConfig get() {
      return provide();
      }

      public AppConfig provide() {
        return checkNotNull(appModule.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new Factory<Application>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Application get() {
      return provide();
      }

      public Application provide() {
        return checkNotNull(appModule.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.picassoProvider = new Factory<com.squareup.picasso.Picasso>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.squareup.picasso.Picasso get() {
      return provide();
      }

      public com.squareup.picasso.Picasso provide() {
        return checkNotNull(appModule.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelperProvider = new Factory<EventBus>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public EventBus get() {
      return provide();
      }

      public EventBus provide() {
        return checkNotNull(appModule.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<com.google.gson.Gson>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.gson.Gson get() {
      return provide();
      }

      public com.google.gson.Gson provide() {
        return checkNotNull(appModule.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterProvider = new Factory<com.twitter.sdk.android.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.twitter.sdk.android.a_2 get() {
      return provide();
      }

      public com.twitter.sdk.android.a_2 provide() {
        return checkNotNull(appModule.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serverUrlProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        return checkNotNull(appModule.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Null-checking this Boolean matters because isDebugBuild() returns a primitive and would
    // otherwise throw on unboxing without the explanatory message.
    this.debugBuildProvider = new Factory<Boolean>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Boolean get() {
      return provide();
      }

      public Boolean provide() {
        return checkNotNull(appModule.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcherProvider = new Factory<RefWatcher>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public RefWatcher get() {
      return provide();
      }

      public RefWatcher provide() {
        return checkNotNull(appModule.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The BehaviorSubject is taken from the module on each get(); whether callers share one
    // subject therefore depends entirely on AppModule.loginStateSubject().
    this.loginStateProvider = new Factory<BehaviorSubject<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public BehaviorSubject<Boolean> get() {
      return provide();
      }

      public BehaviorSubject<Boolean> provide() {
        return checkNotNull(appModule.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<CrashReportConfig>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public CrashReportConfig get() {
      return provide();
      }

      public CrashReportConfig provide() {
        return checkNotNull(appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerProvider = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
      return provide();
      }

      public com.google.android.gms.tagmanager.a_2 provide() {
        // Returned unchecked, so a null from the module reaches tagManager() callers and the
        // application injector instead of failing here.
        return appModule.tagManager();
      }
    };
    this.tagManagerInstanceProvider = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
        return checkNotNull(appModule.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsTrackerProvider = new Factory<Analytics.AnalyticsConfig>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Analytics.AnalyticsConfig get() {
      return provide();
      }

      public Analytics.AnalyticsConfig provide() {
        return checkNotNull(appModule.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.containerHolderProvider = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
      return provide();
      }

      public com.google.android.gms.tagmanager.c_2 provide() {
        return checkNotNull(appModule.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appEventsLoggerProvider = new Factory<AppEventsLogger>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppEventsLogger get() {
      return provide();
      }

      public AppEventsLogger provide() {
        return checkNotNull(appModule.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolverProvider = new Factory<ContentResolver>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ContentResolver get() {
      return provide();
      }

      public ContentResolver provide() {
        return checkNotNull(appModule.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceArProvider = new Factory<UserService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public UserService get() {
      return provide();
      }

      public UserService provide() {
        return checkNotNull(appModule.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceFProvider = new Factory<AppServiceApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppServiceApi get() {
      return provide();
      }

      public AppServiceApi provide() {
        return checkNotNull(appModule.appMetaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceDProvider = new Factory<ApiService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiService get() {
      return provide();
      }

      public ApiService provide() {
        return checkNotNull(appModule.sessionService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAnProvider = new Factory<SettingsService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SettingsService get() {
      return provide();
      }

      public SettingsService provide() {
        return checkNotNull(appModule.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceKProvider = new Factory<MessageApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public MessageApi get() {
      return provide();
      }

      public MessageApi provide() {
        return checkNotNull(appModule.webSocketService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAdProvider = new Factory<LocationSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public LocationSource get() {
      return provide();
      }

      public LocationSource provide() {
        return checkNotNull(appModule.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAiProvider = new Factory<PhotoService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoService get() {
      return provide();
      }

      public PhotoService provide() {
        return checkNotNull(appModule.mediaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceWProvider = new Factory<PurchaseService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PurchaseService get() {
      return provide();
      }

      public PurchaseService provide() {
        return checkNotNull(appModule.messageService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAkProvider = new Factory<ProductService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ProductService get() {
      return provide();
      }

      public ProductService provide() {
        return checkNotNull(appModule.profileService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceYProvider = new Factory<ReleasableSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ReleasableSource get() {
      return provide();
      }

      public ReleasableSource provide() {
        return checkNotNull(appModule.syncService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceMProvider = new Factory<ContactApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ContactApi get() {
      return provide();
      }

      public ContactApi provide() {
        return checkNotNull(appModule.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceBProvider = new Factory<SessionProvider>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SessionProvider get() {
      return provide();
      }

      public SessionProvider provide() {
        return checkNotNull(appModule.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAgProvider = new Factory<NotificationFeed>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public NotificationFeed get() {
      return provide();
      }

      public NotificationFeed provide() {
        return checkNotNull(appModule.notificationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A ConnectableObservable emits nothing to subscribers until connect() is called on it.
    // Because this provider re-asks the module each time, whether all consumers see one shared
    // connection depends on the module returning the same instance.
    this.notificationObservableProvider = new Factory<ConnectableObservable<Notification>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ConnectableObservable<Notification> get() {
      return provide();
      }

      public ConnectableObservable<Notification> provide() {
        return checkNotNull(appModule.notificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceQProvider = new Factory<FacebookPhotoService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public FacebookPhotoService get() {
      return provide();
      }

      public FacebookPhotoService provide() {
        return checkNotNull(appModule.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceAbProvider = new Factory<PhotoSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoSource get() {
      return provide();
      }

      public PhotoSource provide() {
        return checkNotNull(appModule.instagramService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorKProvider = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
      return provide();
      }

      public Interceptor provide() {
        return checkNotNull(appModule.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorLProvider = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
      return provide();
      }

      public Interceptor provide() {
        return checkNotNull(appModule.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.daoVProvider = new Factory<CacheDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public CacheDao get() {
      return provide();
      }

      public CacheDao provide() {
        return checkNotNull(appModule.localDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.daoBProvider = new Factory<AppMetaDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppMetaDao get() {
      return provide();
      }

      public AppMetaDao provide() {
        return checkNotNull(appModule.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.daoKProvider = new Factory<PhotoDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoDao get() {
      return provide();
      }

      public PhotoDao provide() {
        return checkNotNull(appModule.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.daoQProvider = new Factory<SettingsDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SettingsDao get() {
      return provide();
      }

      public SettingsDao provide() {
        return checkNotNull(appModule.preferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapterProvider = new Factory<ApiAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiAdapter get() {
      return provide();
      }

      public ApiAdapter provide() {
        return checkNotNull(appModule.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapterProvider = new Factory<AnalyticsRestAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AnalyticsRestAdapter get() {
      return provide();
      }

      public AnalyticsRestAdapter provide() {
        return checkNotNull(appModule.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapterProvider = new Factory<InstagramRestAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public InstagramRestAdapter get() {
      return provide();
      }

      public InstagramRestAdapter provide() {
        return checkNotNull(appModule.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorTProvider = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
      return provide();
      }

      public Interceptor provide() {
        return checkNotNull(appModule.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpClientProvider = new Factory<OkHttpClient>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public OkHttpClient get() {
      return provide();
      }

      public OkHttpClient provide() {
        return checkNotNull(appModule.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpClientTwoProvider = new Factory<OkHttpClient>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public OkHttpClient get() {
      return provide();
      }

      public OkHttpClient provide() {
        return checkNotNull(appModule.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.daoAProvider = new Factory<ApiDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiDao get() {
      return provide();
      }

      public ApiDao provide() {
        return checkNotNull(appModule.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sqliteHelperProvider = new Factory<SQLiteOpenHelper>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SQLiteOpenHelper get() {
      return provide();
      }

      public SQLiteOpenHelper provide() {
        return checkNotNull(appModule.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.squareBusProvider = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
      return provide();
      }

      public com.squareup.sqlbrite.BriteDatabase provide() {
        return checkNotNull(appModule.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Boolean binding for getShowBecomeVipCell(); the null check guards the accessor's unboxing to
    // boolean.
    this.featureEnabledProvider = new Factory<Boolean>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Boolean get() {
      return provide();
      }

      public Boolean provide() {
        return checkNotNull(appModule.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showTutorialProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return checkNotNull(appModule.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showRateUsPopupProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return checkNotNull(appModule.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Integer binding for getRateUsTimeIntervalHours(); checked for null even though that accessor
    // keeps the boxed type.
    this.integerOneProvider = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
      return provide();
      }

      public Integer provide() {
        return checkNotNull(appModule.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showConnectPhoneNumberProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return checkNotNull(appModule.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return checkNotNull(appModule.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsLastResponseProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return checkNotNull(appModule.getRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsTimestampProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return checkNotNull(appModule.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimesProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return checkNotNull(appModule.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimeStampProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return checkNotNull(appModule.getConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsOpenCountdownProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return checkNotNull(appModule.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyOpenCountdownProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return checkNotNull(appModule.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerFiveProvider = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
      return provide();
      }

      public Integer provide() {
        return checkNotNull(appModule.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerSixProvider = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
      return provide();
      }

      public Integer provide() {
        return checkNotNull(appModule.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // First of the unchecked ad-id strings: provide() returns the module value as is, so a null id
    // passes straight to getNewsAdId() callers.
    this.stringOneProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        // No checkNotNull here, unlike the Integer and Preference bindings above, so callers must
        // handle null.
        return appModule.getNewsAdId();
      }
    };
    this.stringTwoProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        // Unchecked like the previous binding; a null nearby ad id reaches getNearbyAdId().
        return appModule.getNearbyAdId();
      }
    };
    this.stringThreeProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        // Unchecked; getChatAdId() may return null.
        return appModule.getChatAdId();
      }
    };
    this.stringFourProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        // Unchecked; getChatsAdId() may return null.
        return appModule.getChatsAdId();
      }
    };
    this.stringFiveProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        // Unchecked; getPublicChatAdId() may return null.
        return appModule.getPublicChatAdId();
      }
    };
    this.firstLaunchProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
      return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return checkNotNull(appModule.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retryPolicyProvider = new Factory<BillingSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public BillingSource get() {
      return provide();
      }

      public BillingSource provide() {
        return checkNotNull(appModule.getDefaultPaymentMethod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.genderProvider = new Factory<User.Gender>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public User.Gender get() {
      return provide();
      }

      public User.Gender provide() {
        return checkNotNull(appModule.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // String binding despite the field name; unchecked, so getNearbyNativeAdId() may return null.
    this.booleanFourProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        return appModule.getNearbyNativeAdId();
      }
    };
    // Checked because getNearbyNativeAdPeriod() unboxes to a primitive long; a null would
    // otherwise surface as a bare unboxing NullPointerException.
    this.longOneProvider = new Factory<Long>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Long get() {
      return provide();
      }

      public Long provide() {
        return checkNotNull(appModule.getNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringSevenProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
      return provide();
      }

      public String provide() {
        return appModule.getNewsFeedNativeAdId();
      }
    };
    // Same guard for getNewsFeedNativeAdPeriod(), which also unboxes to long.
    this.longTwoProvider = new Factory<Long>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Long get() {
      return provide();
      }

      public Long provide() {
        return checkNotNull(appModule.getNewsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passed through without a null check, so getConnectivityManager() can yield null.
    this.connectivityManagerProvider = new Factory<ConnectivityManager>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ConnectivityManager get() {
      return provide();
      }

      public ConnectivityManager provide() {
        return appModule.getConnectivityManager();
      }
    };
    // Unlike the connectivity manager, the AccountManager is null-checked.
    this.accountManagerProvider = new Factory<AccountManager>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AccountManager get() {
      return provide();
      }

      public AccountManager provide() {
        return checkNotNull(appModule.getAccountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Provides the Scheduler handed to both scheduler() callers and the application injector.
    this.schedulerProvider = new Factory<Scheduler>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Scheduler get() {
      return provide();
      }

      public Scheduler provide() {
        return checkNotNull(appModule.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unchecked: a missing account comes back as null rather than an exception, while the account
    // Observable below is still required to be non-null.
    this.accountProvider = new Factory<Account>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Account get() {
      return provide();
      }

      public Account provide() {
        return appModule.provideAccount();
      }
    };
    this.accountObservableProvider = new Factory<Observable<Account>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Observable<Account> get() {
      return provide();
      }

      public Observable<Account> provide() {
        return checkNotNull(appModule.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservableProvider = new Factory<Observable<User>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Observable<User> get() {
      return provide();
      }

      public Observable<User> provide() {
        return checkNotNull(appModule.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The three providers passed here must already be assigned above; only providers are handed
    // over and no get() runs in this statement, so no module method is called during construction.
    this.daemonProvider =
        NotificationDaemonInjector.create(
            notificationObservableProvider, loginStateProvider, serviceBProvider);
    // Built from daemonProvider, so it must follow the previous statement; the application
    // injector below receives this provider, which makes the daemon part of MmApplication
    // injection.
    this.daemonInstanceProvider = NotificationDaemonFactory.create(daemonProvider);
    // The argument order must match the parameter order of AppModule_MembersInjector.create
    // exactly. Several arguments share a type (for example the Boolean, String and service
    // providers), so a swap would compile and inject the wrong binding. Only providers are passed
    // and no get() runs in this statement.
    this.mmApplicationInjector =
        AppModule_MembersInjector.create(
            appStateProvider, preferencesProvider, gsonProvider, serviceKProvider, serviceAdProvider, httpCacheProvider, serviceWProvider, serviceAkProvider, serviceArProvider, serviceAgProvider, serviceFProvider, serviceAiProvider, serviceYProvider, serviceDProvider, serviceMProvider, databaseHelperProvider, daoAProvider, daoVProvider, twitterProvider, picassoProvider, accountManagerProvider, refWatcherProvider, loginStateProvider, notificationObservableProvider, tagManagerProvider, debugBuildProvider, schedulerProvider, eventBusProvider, accountProvider, containerHolderProvider, appEventsLoggerProvider, daemonInstanceProvider, serviceBProvider, userObservableProvider);
    // DoubleCheck memoizes the first get() result with double-checked locking. For example, two
    // threads calling provideSocialPhotosRequest() concurrently both receive the one holder
    // created by the first.
    this.photoPagesProvider =
        DoubleCheck.provider(SocialPhotosRequestFactory.create(builder.instagramPhotosModule));
    // Uses the same instagramPhotosModule as the line above, so both cached photo bindings come
    // from one module instance per component.
    this.photoListProvider =
        DoubleCheck.provider(SocialPhotosFactory.create(builder.instagramPhotosModule));
  }

  @Override
  public com.d.a.a_2 analyticsTracker() {
    // Like every accessor below, this is a single get() on the matching provider, so it costs one
    // module call plus any null check.
    return httpCacheProvider.get();
  }

  @Override
  public AccountStore networkStatus() {
    return preferencesProvider.get();
  }

  @Override
  public AppConfig dataCache() {
    return appStateProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return picassoProvider.get();
  }

  @Override
  public EventBus preferences() {
    return databaseHelperProvider.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterProvider.get();
  }

  @Override
  public String installId() {
    // Returns AppModule.installId() via serverUrlProvider; the value is guaranteed non-null.
    return serverUrlProvider.get();
  }

  @Override
  public boolean isDebugBuild() {
    // Auto-unboxing from Boolean cannot throw here, because debugBuildProvider rejected null
    // before returning.
    return debugBuildProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loginStateProvider.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    // May return null, because its provider skips the null check.
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return tagManagerInstanceProvider.get();
  }

  @Override
  public Analytics.AnalyticsConfig componentBuilder() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return containerHolderProvider.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsLoggerProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolverProvider.get();
  }

  @Override
  public UserService feedService() {
    return serviceArProvider.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return serviceFProvider.get();
  }

  @Override
  public ApiService sessionService() {
    return serviceDProvider.get();
  }

  @Override
  public SettingsService userService() {
    return serviceAnProvider.get();
  }

  @Override
  public MessageApi webSocketService() {
    return serviceKProvider.get();
  }

  @Override
  public LocationSource locationService() {
    return serviceAdProvider.get();
  }

  @Override
  public PhotoService mediaService() {
    return serviceAiProvider.get();
  }

  @Override
  public PurchaseService messageService() {
    return serviceWProvider.get();
  }

  @Override
  public ProductService profileService() {
    return serviceAkProvider.get();
  }

  @Override
  public ReleasableSource syncService() {
    return serviceYProvider.get();
  }

  @Override
  public ContactApi contactService() {
    return serviceMProvider.get();
  }

  @Override
  public SessionProvider statsService() {
    return serviceBProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return serviceAgProvider.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    // Each call goes back to the module, so call connect() on the same instance you subscribe to
    // unless the module is known to return a shared one.
    return notificationObservableProvider.get();
  }

  @Override
  public FacebookPhotoService settingsService() {
    return serviceQProvider.get();
  }

  @Override
  public PhotoSource instagramService() {
    return serviceAbProvider.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    return interceptorKProvider.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return interceptorLProvider.get();
  }

  @Override
  public CacheDao localDao() {
    return daoVProvider.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return daoBProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return daoKProvider.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return daoQProvider.get();
  }

  @Override
  public ApiAdapter apiAdapter() {
    return apiAdapterProvider.get();
  }

  @Override
  public AnalyticsRestAdapter analyticsRestAdapter() {
    return analyticsRestAdapterProvider.get();
  }

  @Override
  public InstagramRestAdapter instagramRestAdapter() {
    return instagramRestAdapterProvider.get();
  }

  @Override
  public Interceptor locationInterceptor() {
    return interceptorTProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // Returns the client from apiClient(); websocketClient() below returns the other OkHttpClient
    // binding.
    return httpClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return httpClientTwoProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return daoAProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return sqliteHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return squareBusProvider.get();
  }

  @Override
  public boolean getShowBecomeVipCell() {
    // Unboxes a Boolean that provide() has already checked for null.
    return featureEnabledProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return showTutorialProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return showRateUsPopupProvider.get();
  }

  @Override
  public Integer getRateUsTimeIntervalHours() {
    // Stays boxed, but is never null because its provider checks it.
    return integerOneProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return showConnectPhoneNumberProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return rateUsCountProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return rateUsLastResponseProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return rateUsTimestampProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return connectPhoneTimesProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return connectPhoneTimeStampProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return newsOpenCountdownProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return nearbyOpenCountdownProvider.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    return integerFiveProvider.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return integerSixProvider.get();
  }

  @Override
  public String getNewsAdId() {
    // May be null, like the other ad-id accessors, since none of their providers check the module
    // result.
    return stringOneProvider.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringTwoProvider.get();
  }

  @Override
  public String getChatAdId() {
    return stringThreeProvider.get();
  }

  @Override
  public String getChatsAdId() {
    return stringFourProvider.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringFiveProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return firstLaunchProvider.get();
  }

  @Override
  public BillingSource getDefaultPaymentMethod() {
    return retryPolicyProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    // Returns the String from getNearbyNativeAdId() in the module; it may be null.
    return booleanFourProvider.get();
  }

  @Override
  public long getNearbyNativeAdPeriod() {
    // Unboxes the checked Long from longOneProvider into the primitive the interface declares.
    return longOneProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringSevenProvider.get();
  }

  @Override
  public long getNewsFeedNativeAdPeriod() {
    // Unboxes the checked Long from longTwoProvider.
    return longTwoProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    // May return null, since its provider passes the module value unchecked.
    return connectivityManagerProvider.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public Scheduler scheduler() {
    return schedulerProvider.get();
  }

  @Override
  public Account provideAccount() {
    // May return null when the module has no account; provideAccountObservable() below never
    // returns null.
    return accountProvider.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservableProvider.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    return userObservableProvider.get();
  }

  @Override
  public void inject(MmApplication application) {
    // Fills the application's fields from the injector's providers; every checked binding must
    // produce a non-null value at this point, or this call throws.
    mmApplicationInjector.injectMembers(application);
  }

  @Override
  public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> provideSocialPhotosRequest() {
    // Cached by DoubleCheck, so repeated calls return the same AtomicHolder for the life of this
    // component.
    return photoPagesProvider.get();
  }

  @Override
  public List<SocialPhoto> provideSocialPhotos() {
    // Returns the single cached list; callers share it.
    return photoListProvider.get();
  }

  /**
   * Gathers the modules for one component. appModule must be set before build(), and
   * instagramPhotosModule is filled in by build() itself.
   */
  public static final class Builder {
    /**
     * Only build() assigns this field within the builder, so each component gets a freshly
     * constructed default InstagramPhotosModule.
     */
    private InstagramPhotosFragmentComponent.InstagramPhotosDependencies.InstagramPhotosModule instagramPhotosModule;

    /**
     * Required: build() refuses to proceed while this is null.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers depend only on AppComponent. Calling build() twice on
     * one builder gives two components that share the same AppModule and photos-module instances,
     * but each has its own DoubleCheck caches.
     */
    public AppGraph.AppComponent build() {
      // Defaulting happens before the appModule check, so a failed build() still leaves the
      // default photos module assigned on this builder.
      if (instagramPhotosModule == null) {
        this.instagramPhotosModule = new InstagramPhotosFragmentComponent.InstagramPhotosDependencies.InstagramPhotosModule();
      }
      // Fails at build time with IllegalStateException and the module's canonical name, rather
      // than later when a provider first dereferences the module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerComponent(this);
    }

    /**
     * Fluent setter that returns this builder so calls can be chained; calling it again replaces
     * the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      // Rejects null immediately with a NullPointerException, so the IllegalStateException in
      // build() is reached only when this setter was never called.
      this.appModule = checkNotNull(appModule);
      return this;
    }
  }
}
