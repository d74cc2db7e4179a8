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
import com.lansadex.android.analytics.AnalyticsHelper;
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
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.ActivityService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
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
 * Dagger component that exposes the bindings of its parent {@link ApplicationComponent}
 * and injects the {@link com.lansadex.android.MmApplication} instance.
 */
public final class DaggerReportAndBlockSubcomponent implements ReportAndBlockComponent.ReportAndBlockSubcomponent {
  private Provider<com.d.a.a_2> bus;

  /**
   * Backs networkStatus(). Filled from the parent's networkStatus(); the field name does not
   * follow the method name.
   */
  private Provider<AccountStore> eventBus;

  /**
   * Backs provideBaseContextHelper(), filled from the parent method of the same name.
   */
  private Provider<AppConfig> appContextHelper;

  private Provider<Application> application;

  /**
   * Backs picassoClient(), filled from the parent's picassoClient().
   */
  private Provider<com.squareup.picasso.Picasso> ottoBus;

  /**
   * Backs analyticsTracker(), filled from the parent's analyticsTracker().
   */
  private Provider<AnalyticsHelper> analyticsHelper;

  private Provider<com.google.gson.Gson> gson;

  /**
   * Backs twitterSession(), filled from the parent's twitterSession().
   */
  private Provider<com.twitter.sdk.android.a_2> twitterCore;

  private Provider<String> appVersion;

  private Provider<Boolean> debugFlag;

  private Provider<RefWatcher> refWatcher;

  private Provider<BehaviorSubject<Boolean>> loginStatusSubject;

  /**
   * Backs eventBus(), filled from the parent's eventBus(). It is passed to MmApplication as the
   * CrashReportConfig value.
   */
  private Provider<CrashReportConfig> preferences;

  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  /**
   * Backs appPreferences(), filled from the parent's appPreferences().
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> analyticsTracker;

  /**
   * Backs componentBuilder(), filled from the parent's componentBuilder().
   */
  private Provider<AnalyticsComponent.AnalyticsConfig> crashReporter;

  private Provider<com.google.android.gms.tagmanager.c_2> tagContainer;

  private Provider<AppEventsLogger> facebookLogger;

  private Provider<ContentResolver> contentResolver;

  /**
   * Backs userService(), filled from the parent's userService().
   */
  private Provider<UserService> sessionService;

  /**
   * Backs appServiceApi(), filled from the parent's appServiceApi().
   */
  private Provider<AppServiceApi> userService;

  private Provider<ApiService> feedService;

  private Provider<SettingsService> commentService;

  private Provider<MessageApi> accountService;

  /**
   * Backs locationService(), filled from the parent's locationService().
   */
  private Provider<LocationSource> mediaService;

  private Provider<PhotoService> searchService;

  private Provider<PurchaseService> pushService;

  private Provider<ProductService> deviceService;

  private Provider<ReleasableSource> notificationService;

  private Provider<ContactApi> mediaSource;

  private Provider<SessionProvider> contactService;

  private Provider<ActivityService> activityService;

  private Provider<ConnectableObservable<Notification>> notificationObservable;

  private Provider<PhotoSource> uploadService;

  private Provider<FacebookPhotoService> statsService;

  private Provider<Interceptor> loggingInterceptor;

  private Provider<Interceptor> authInterceptor;

  private Provider<CacheDao> userDao;

  /**
   * Backs remoteDao(), filled from the parent's remoteDao().
   */
  private Provider<AppMetaDao> mediaDao;

  /**
   * Backs photoDao(), filled from the parent's photoDao().
   */
  private Provider<PhotoDao> feedDao;

  private Provider<SettingsDao> settingsDao;

  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramAdapter;

  /**
   * Backs locationInterceptor(), filled from the parent's locationInterceptor().
   */
  private Provider<Interceptor> headerInterceptor;

  private Provider<OkHttpClient> httpClient;

  /**
   * Backs websocketClient(), filled from the parent's websocketClient(). It is a separate
   * OkHttpClient provider from httpClient.
   */
  private Provider<OkHttpClient> imageHttpClient;

  private Provider<ApiDao> cacheDao;

  private Provider<SQLiteOpenHelper> databaseHelper;

  /**
   * Backs briteDatabase(), filled from the parent's briteDatabase().
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> picasso;

  /**
   * Backs getShowBecomeVipCell(), filled from the parent method of the same name.
   */
  private Provider<Boolean> loggedInProvider;

  /**
   * Backs getShowTutorial(), filled from the parent's getShowTutorial().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> loggedInFlag;

  /**
   * Backs getShowConnectPhoneNumber(), filled from the parent method of the same name.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> pushEnabledFlag;

  private Provider<Integer> sessionTimeout;

  /**
   * Backs getFirstLaunch(), filled from the parent's getFirstLaunch().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> premiumFlag;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> launchCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastRateUsTime;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> vipCellCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastVipCellTime;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsFeedAdCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyAdCount;

  private Provider<Integer> newsFeedAdOffset;

  private Provider<Integer> nearbyAdOffset;

  private Provider<String> newsFeedAdUnitId;

  private Provider<String> nearbyAdUnitId;

  private Provider<String> profileAdUnitId;

  private Provider<String> chatAdUnitId;

  private Provider<String> interstitialAdUnitId;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;

  /**
   * Backs billingSource(), filled from the parent's billingSource().
   */
  private Provider<BillingApi.BillingSource> sessionManager;

  /**
   * Backs getHideNewsNearbyGender(), filled from the parent method of the same name.
   */
  private Provider<User.Gender> gender;

  private Provider<String> userName;

  /**
   * Backs getNearbyNativeAdPeriod(), filled from the parent method of the same name.
   */
  private Provider<Long> lastSync;

  private Provider<String> token;

  /**
   * Backs getNewsFeedNativeAdPeriod(), filled from the parent method of the same name.
   */
  private Provider<Long> lastUpdate;

  private Provider<ConnectivityManager> connectivityManager;

  private Provider<AccountManager> accountManager;

  private Provider<Scheduler> scheduler;

  private Provider<Account> account;

  private Provider<Observable<Account>> accountObservable;

  private Provider<Observable<User>> userObservable;

  /**
   * Built from three of the providers above, so it is assigned after them in initialize().
   */
  private MembersInjector<NotificationDaemon> notificationDaemonInjector;

  /**
   * Depends on notificationDaemonInjector and is only used as an argument to appInjector.
   */
  private Provider<NotificationDaemon> daemonInstance;

  /**
   * Assigned last in initialize(), because it takes providers from almost every field above.
   */
  private MembersInjector<MmApplication> appInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * rejected a missing parent. The assert runs only when assertions are enabled.
   */
  private DaggerReportAndBlockSubcomponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder must be given a parent through appComponent(...) before build() succeeds.
   */
  public static Builder builder() {  
    return new Builder();
  }

  // Each provider reads its value from the parent component on every call.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each factory copies builder.appComponent into its own final field at the moment it is
    // created. Calls made on the Builder after build() therefore do not reach this component. No
    // factory here caches its result, so whether two get() calls return the same object is up to
    // the parent.
    this.bus = new Factory<com.d.a.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.d.a.a_2 get() {
        // checkNotNull throws NullPointerException with this message if the parent returns null.
        // That happens on each get(), not at build time, so a bad parent binding only fails when
        // first used.
        return Preconditions.checkNotNull(appComponent.bus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBus = new Factory<AccountStore>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AccountStore get() {
        return Preconditions.checkNotNull(appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appContextHelper = new Factory<AppConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(appComponent.provideBaseContextHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.application = new Factory<Application>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.ottoBus = new Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(appComponent.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsHelper = new Factory<AnalyticsHelper>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AnalyticsHelper get() {
        return Preconditions.checkNotNull(appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gson = new Factory<com.google.gson.Gson>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.google.gson.Gson get() {
        return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterCore = new Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.twitter.sdk.android.a_2 get() {
        return Preconditions.checkNotNull(appComponent.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appVersion = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        return Preconditions.checkNotNull(appComponent.appVersion(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.debugFlag = new Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Boolean get() {
        // The parent returns a primitive boolean. The boxed value is never null, so this check
        // always passes, and isDebugBuild() unboxes it again.
        return Preconditions.checkNotNull(Boolean.valueOf(appComponent.isDebugBuild()), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcher = new Factory<RefWatcher>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(appComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginStatusSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public BehaviorSubject<Boolean> get() {
        return Preconditions.checkNotNull(appComponent.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.preferences = new Factory<CrashReportConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        // Unlike most factories here, this one has no null check. A null from the parent's
        // tagManager() passes through to tagManager() and into MmApplication.
        return appComponent.tagManager();
      }
    };
    this.analyticsTracker = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.crashReporter = new Factory<AnalyticsComponent.AnalyticsConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AnalyticsComponent.AnalyticsConfig get() {
        return Preconditions.checkNotNull(appComponent.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return Preconditions.checkNotNull(appComponent.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookLogger = new Factory<AppEventsLogger>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AppEventsLogger get() {
        return Preconditions.checkNotNull(appComponent.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolver = new Factory<ContentResolver>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(appComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionService = new Factory<UserService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public UserService get() {
        return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userService = new Factory<AppServiceApi>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(appComponent.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.feedService = new Factory<ApiService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(appComponent.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.commentService = new Factory<SettingsService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public SettingsService get() {
        return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountService = new Factory<MessageApi>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public MessageApi get() {
        return Preconditions.checkNotNull(appComponent.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mediaService = new Factory<LocationSource>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.searchService = new Factory<PhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(appComponent.searchService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pushService = new Factory<PurchaseService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(appComponent.pushService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.deviceService = new Factory<ProductService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(appComponent.deviceService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationService = new Factory<ReleasableSource>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ReleasableSource get() {
        return Preconditions.checkNotNull(appComponent.notificationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mediaSource = new Factory<ContactApi>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ContactApi get() {
        return Preconditions.checkNotNull(appComponent.mediaSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contactService = new Factory<SessionProvider>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(appComponent.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.activityService = new Factory<ActivityService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ActivityService get() {
        return Preconditions.checkNotNull(appComponent.activityService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationObservable = new Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ConnectableObservable<Notification> get() {
        return Preconditions.checkNotNull(appComponent.notificationObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uploadService = new Factory<PhotoSource>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public PhotoSource get() {
        return Preconditions.checkNotNull(appComponent.uploadService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.statsService = new Factory<FacebookPhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public FacebookPhotoService get() {
        return Preconditions.checkNotNull(appComponent.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggingInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(appComponent.loggingInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(appComponent.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userDao = new Factory<CacheDao>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public CacheDao get() {
        return Preconditions.checkNotNull(appComponent.userDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mediaDao = new Factory<AppMetaDao>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AppMetaDao get() {
        return Preconditions.checkNotNull(appComponent.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.feedDao = new Factory<PhotoDao>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public PhotoDao get() {
        return Preconditions.checkNotNull(appComponent.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDao = new Factory<SettingsDao>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public SettingsDao get() {
        return Preconditions.checkNotNull(appComponent.preferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ApiAdapter get() {
        return Preconditions.checkNotNull(appComponent.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AnalyticsRestAdapter get() {
        return Preconditions.checkNotNull(appComponent.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramAdapter = new Factory<InstagramRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public InstagramRestAdapter get() {
        return Preconditions.checkNotNull(appComponent.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.headerInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(appComponent.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpClient = new Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imageHttpClient = new Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(appComponent.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheDao = new Factory<ApiDao>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ApiDao get() {
        return Preconditions.checkNotNull(appComponent.cacheDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelper = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.picasso = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return Preconditions.checkNotNull(appComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggedInProvider = new Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Boolean get() {
        // The parent returns a primitive boolean, so the boxed value is never null and this check
        // always passes. getShowBecomeVipCell() unboxes it.
        return Preconditions.checkNotNull(Boolean.valueOf(appComponent.getShowBecomeVipCell()), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggedInFlag = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(appComponent.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pushEnabledFlag = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(appComponent.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionTimeout = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Integer get() {
        // The parent already returns a boxed Integer here, so unlike the boxed primitives above, a
        // null from the parent does throw.
        return Preconditions.checkNotNull(appComponent.getSessionTimeout(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.premiumFlag = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(appComponent.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.launchCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(appComponent.getLaunchCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(appComponent.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastRateUsTime = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(appComponent.getLastRateUsTime(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.vipCellCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(appComponent.getVipCellCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastVipCellTime = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(appComponent.getLastVipCellTime(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsFeedAdCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(appComponent.getNewsFeedAdCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyAdCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(appComponent.getNearbyAdCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsFeedAdOffset = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Integer get() {
        // The parent returns a boxed Integer, so a null from it throws here.
        return Preconditions.checkNotNull(appComponent.getNewsFeedAdOffset(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyAdOffset = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Integer get() {
        // The parent returns a boxed Integer, so a null from it throws here.
        return Preconditions.checkNotNull(appComponent.getNearbyAdOffset(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsFeedAdUnitId = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so a null ad unit id from the parent reaches callers unchanged.
        return appComponent.getNewsFeedAdUnitId();
      }
    };
    this.nearbyAdUnitId = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so a null from the parent reaches callers unchanged.
        return appComponent.getNearbyAdUnitId();
      }
    };
    this.profileAdUnitId = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so a null from the parent reaches callers unchanged.
        return appComponent.getProfileAdUnitId();
      }
    };
    this.chatAdUnitId = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so a null from the parent reaches callers unchanged.
        return appComponent.getChatAdUnitId();
      }
    };
    this.interstitialAdUnitId = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so a null from the parent reaches callers unchanged.
        return appComponent.getInterstitialAdUnitId();
      }
    };
    this.showRateUsPopupProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(appComponent.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionManager = new Factory<BillingApi.BillingSource>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public BillingApi.BillingSource get() {
        return Preconditions.checkNotNull(appComponent.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gender = new Factory<User.Gender>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(appComponent.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userName = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so getUserName() may return null.
        return appComponent.getUserName();
      }
    };
    this.lastSync = new Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Long get() {
        // The parent returns a primitive long, so Long.valueOf never yields null here.
        // getNearbyNativeAdPeriod() unboxes it.
        return Preconditions.checkNotNull(Long.valueOf(appComponent.getNearbyNativeAdPeriod()), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.token = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public String get() {
        // There is no null check, so getToken() may return null.
        return appComponent.getToken();
      }
    };
    this.lastUpdate = new Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Long get() {
        // The parent returns a primitive long, so this check always passes.
        // getNewsFeedNativeAdPeriod() unboxes it.
        return Preconditions.checkNotNull(Long.valueOf(appComponent.getNewsFeedNativeAdPeriod()), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public ConnectivityManager get() {
        // There is no null check, so getConnectivity() may return null.
        return appComponent.getConnectivity();
      }
    };
    this.accountManager = new Factory<AccountManager>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.scheduler = new Factory<Scheduler>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.account = new Factory<Account>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Account get() {
        // There is no null check, so provideAccount() may return null, and so can the account
        // MmApplication receives.
        return appComponent.provideAccount();
      }
    };
    this.accountObservable = new Factory<Observable<Account>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Observable<Account> get() {
        return Preconditions.checkNotNull(appComponent.accountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservable = new Factory<Observable<User>>() {
      private final ApplicationComponent appComponent = builder.appComponent; 
      
      @Override
      public Observable<User> get() {
        return Preconditions.checkNotNull(appComponent.userObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This needs notificationObservable, loginStatusSubject and contactService to be assigned
    // first. Moving it above their factories would pass null providers into the daemon injector.
    this.notificationDaemonInjector = NotificationDaemonInjector.create(notificationObservable, loginStatusSubject, contactService);
    // This depends on notificationDaemonInjector from the line above, so it must come after it.
    // daemonInstance is the NotificationDaemon provider that appInjector hands to MmApplication.
    this.daemonInstance = NotificationDaemonFactory.create(notificationDaemonInjector);
    // This must stay the last assignment in initialize(), because every provider passed here has
    // to be assigned above it or the injector receives null. The arguments are positional and
    // follow the parameter order of MmApplication_MembersInjector.create. Swapping two providers
    // of the same type still compiles but injects the wrong values, so go by the field each
    // argument holds rather than by its name. For example, preferences carries the parent's
    // eventBus() and ottoBus carries picassoClient().
    this.appInjector = MmApplication_MembersInjector.create(appContextHelper, eventBus, gson, accountService, mediaService, bus, pushService, deviceService, sessionService, activityService, userService, searchService, notificationService, feedService, mediaSource, analyticsHelper, cacheDao, userDao, twitterCore, ottoBus, accountManager, refWatcher, loginStatusSubject, notificationObservable, tagManager, debugFlag, scheduler, preferences, account, tagContainer, facebookLogger, daemonInstance, contactService, userObservable);
  }

  @Override
  public com.d.a.a_2 bus() {
    return bus.get();
  }

  @Override
  public AccountStore networkStatus() {
    return eventBus.get();
  }

  @Override
  public AppConfig provideBaseContextHelper() {
    return appContextHelper.get();
  }

  @Override
  public Application application() {
    return application.get();
  }

  /**
   * Reads ottoBus, which holds the parent's picassoClient().
   */
  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return ottoBus.get();
  }

  @Override
  public AnalyticsHelper analyticsTracker() {
    return analyticsHelper.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gson.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterCore.get();
  }

  @Override
  public String appVersion() {
    return appVersion.get();
  }

  /**
   * This cannot throw on unboxing because debugFlag never yields null.
   */
  @Override
  public boolean isDebugBuild() {
    return debugFlag.get().booleanValue();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loginStatusSubject.get();
  }

  /**
   * Reads preferences, which holds the parent's eventBus().
   */
  @Override
  public CrashReportConfig eventBus() {
    return preferences.get();
  }

  /**
   * May return null; see the tagManager factory.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return analyticsTracker.get();
  }

  @Override
  public AnalyticsComponent.AnalyticsConfig componentBuilder() {
    return crashReporter.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainer.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return facebookLogger.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  @Override
  public UserService userService() {
    return sessionService.get();
  }

  @Override
  public AppServiceApi appServiceApi() {
    return userService.get();
  }

  @Override
  public ApiService feedService() {
    return feedService.get();
  }

  @Override
  public SettingsService commentService() {
    return commentService.get();
  }

  @Override
  public MessageApi accountService() {
    return accountService.get();
  }

  @Override
  public LocationSource locationService() {
    return mediaService.get();
  }

  @Override
  public PhotoService searchService() {
    return searchService.get();
  }

  @Override
  public PurchaseService pushService() {
    return pushService.get();
  }

  @Override
  public ProductService deviceService() {
    return deviceService.get();
  }

  @Override
  public ReleasableSource notificationService() {
    return notificationService.get();
  }

  @Override
  public ContactApi mediaSource() {
    return mediaSource.get();
  }

  @Override
  public SessionProvider contactService() {
    return contactService.get();
  }

  @Override
  public ActivityService activityService() {
    return activityService.get();
  }

  /**
   * The same provider feeds both the NotificationDaemon injector and MmApplication. They share one
   * stream only if the parent returns the same instance on each call.
   */
  @Override
  public ConnectableObservable<Notification> notificationObservable() {
    return notificationObservable.get();
  }

  @Override
  public PhotoSource uploadService() {
    return uploadService.get();
  }

  @Override
  public FacebookPhotoService statsService() {
    return statsService.get();
  }

  @Override
  public Interceptor loggingInterceptor() {
    return loggingInterceptor.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return authInterceptor.get();
  }

  @Override
  public CacheDao userDao() {
    return userDao.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return mediaDao.get();
  }

  @Override
  public PhotoDao photoDao() {
    return feedDao.get();
  }

  @Override
  public SettingsDao preferencesDao() {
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
    return instagramAdapter.get();
  }

  @Override
  public Interceptor locationInterceptor() {
    return headerInterceptor.get();
  }

  @Override
  public OkHttpClient apiClient() {
    return httpClient.get();
  }

  /**
   * Reads imageHttpClient, which holds the parent's websocketClient().
   */
  @Override
  public OkHttpClient websocketClient() {
    return imageHttpClient.get();
  }

  @Override
  public ApiDao cacheDao() {
    return cacheDao.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelper.get();
  }

  /**
   * Reads picasso, which holds the parent's briteDatabase().
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return picasso.get();
  }

  /**
   * This cannot throw on unboxing because loggedInProvider boxes a primitive.
   */
  @Override
  public boolean getShowBecomeVipCell() {
    return loggedInProvider.get().booleanValue();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return loggedInFlag.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return pushEnabledFlag.get();
  }

  /**
   * Returns the boxed Integer as the parent gave it. It is never null, because the factory checks
   * it.
   */
  @Override
  public Integer getSessionTimeout() {
    return sessionTimeout.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return premiumFlag.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getLaunchCount() {
    return launchCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return rateUsCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getLastRateUsTime() {
    return lastRateUsTime.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getVipCellCount() {
    return vipCellCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getLastVipCellTime() {
    return lastVipCellTime.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsFeedAdCount() {
    return newsFeedAdCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyAdCount() {
    return nearbyAdCount.get();
  }

  /**
   * Never null, because the factory checks the parent's boxed value.
   */
  @Override
  public Integer getNewsFeedAdOffset() {
    return newsFeedAdOffset.get();
  }

  /**
   * Never null, because the factory checks the parent's boxed value.
   */
  @Override
  public Integer getNearbyAdOffset() {
    return nearbyAdOffset.get();
  }

  /**
   * May return null, because the factory passes the parent's value through unchecked.
   */
  @Override
  public String getNewsFeedAdUnitId() {
    return newsFeedAdUnitId.get();
  }

  @Override
  public String getNearbyAdUnitId() {
    return nearbyAdUnitId.get();
  }

  @Override
  public String getProfileAdUnitId() {
    return profileAdUnitId.get();
  }

  @Override
  public String getChatAdUnitId() {
    return chatAdUnitId.get();
  }

  @Override
  public String getInterstitialAdUnitId() {
    return interstitialAdUnitId.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return showRateUsPopupProvider.get();
  }

  @Override
  public BillingApi.BillingSource billingSource() {
    return sessionManager.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return gender.get();
  }

  @Override
  public String getUserName() {
    return userName.get();
  }

  /**
   * This cannot throw on unboxing because lastSync boxes a primitive.
   */
  @Override
  public long getNearbyNativeAdPeriod() {
    return lastSync.get().longValue();
  }

  @Override
  public String getToken() {
    return token.get();
  }

  /**
   * This cannot throw on unboxing because lastUpdate boxes a primitive.
   */
  @Override
  public long getNewsFeedNativeAdPeriod() {
    return lastUpdate.get().longValue();
  }

  /**
   * May return null, because the factory passes the parent's value through unchecked.
   */
  @Override
  public ConnectivityManager getConnectivity() {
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
   * May return null, because the factory passes the parent's value through unchecked.
   */
  @Override
  public Account provideAccount() {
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
   * Fills MmApplication's members from the providers in appInjector. Every value is read from the
   * parent at this call, so calling inject again reads them all again.
   */
  @Override
  public void inject(MmApplication application) {
    appInjector.injectMembers(application);
  }

  /**
   * Collects the single required parent component. It has no defaults, so appComponent(...) is
   * mandatory.
   */
  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming ApplicationComponent when no parent was set. Each call creates
     * a new component over the same parent, with new factories.
     */
    public ReportAndBlockComponent.ReportAndBlockSubcomponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportAndBlockSubcomponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException. A second call replaces the
     * earlier parent, and components already built keep the parent they copied.
     */
    public Builder appComponent(ApplicationComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
