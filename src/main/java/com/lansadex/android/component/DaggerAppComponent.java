/*
 * Implements the AppComponent interface by routing every object it hands out to a method of a
 * single AppModule instance. A Builder must be given that module before build(). The private
 * constructor then runs initialize, which wraps each module method in an anonymous Factory stored
 * in its own field. Every public accessor just calls get() on the matching field; most factories
 * reject a null result with a NullPointerException, and none caches what it returns. initialize
 * also combines some of those factories into a members injector and provider for
 * NotificationDaemon, and into a members injector for MmApplication that inject(MmApplication)
 * applies.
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
import com.lansadex.android.component.Components.AppComponent;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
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
 * Has no state beyond the provider and injector fields below. No factory in initialize keeps its
 * result, so each accessor call reaches the module method again, and any sharing of a single
 * instance has to come from AppModule itself.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize, and read afterwards by the
   * accessors or handed to an injector. A field stays null until its assignment runs, which is why
   * the order of assignments in initialize matters for the injectors at its end.
   */
  private Provider<com.d.a.a_2> analyticsTracker;
  private Provider<AccountStore> accountStoreProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<Application> application;
  /**
   * Holds the Picasso provider behind picassoClient(); it is also one of the providers passed to
   * the MmApplication injector.
   */
  private Provider<com.squareup.picasso.Picasso> squareUiBus;
  private Provider<EventBus> eventBusProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<com.twitter.sdk.android.a_2> twitterProvider;
  /**
   * stringProvider through stringProvider8 all share the type String and differ only by field.
   * This first one serves installId(); the numbered ones serve the ad id accessors, and only this
   * one is null-checked.
   */
  private Provider<String> stringProvider;
  /**
   * Boolean provider behind isDebugBuild() and the MmApplication injector; boolProvider2 is a
   * separate Boolean used only by getShowBecomeVipCell().
   */
  private Provider<Boolean> boolProvider;
  private Provider<RefWatcher> refWatcher;
  /**
   * The one BehaviorSubject provider, passed to both the NotificationDaemon injector and the
   * MmApplication injector and exposed through loginStateSubject().
   */
  private Provider<BehaviorSubject<Boolean>> behaviorSubject;
  private Provider<CrashReportConfig> crashReportConfigProvider;
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;
  private Provider<bi.a_2> componentBuilderProvider;
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainerProvider;
  private Provider<AppEventsLogger> appEventsLogger;
  private Provider<ContentResolver> contentResolver;
  private Provider<UserService> userServiceProvider;
  private Provider<AppServiceApi> appServiceApiProvider;
  private Provider<ApiService> accountServiceProvider;
  private Provider<SettingsService> settingsServiceProvider;
  private Provider<MessageApi> messageApiProvider;
  private Provider<LocationSource> locationSourceProvider;
  private Provider<PhotoService> photoServiceProvider;
  private Provider<PurchaseService> purchaseServiceProvider;
  private Provider<ProductService> productServiceProvider;
  private Provider<ReleasableSource> releasableSourceProvider;
  private Provider<ContactApi> contactApiProvider;
  private Provider<SessionProvider> sessionProviderProvider;
  private Provider<NotificationFeed> notificationFeedProvider;
  /**
   * ConnectableObservable provider shared by the NotificationDaemon injector, the MmApplication
   * injector and notificationStream(). Nothing in this class calls connect() on what it returns.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservable;
  private Provider<FacebookPhotoService> facebookPhotoServiceProvider;
  private Provider<PhotoSource> photoSourceProvider;
  /**
   * firstInterceptor, secondInterceptor and thirdInterceptor share the type Interceptor and differ
   * only by field. They back i18nInterceptor(), authInterceptor() and locationInterceptor()
   * respectively, so swapping two assignments would compile but hand out the wrong interceptor.
   */
  private Provider<Interceptor> firstInterceptor;
  private Provider<Interceptor> secondInterceptor;
  private Provider<CacheDao> cacheDaoProvider;
  private Provider<AppMetaDao> appMetaDaoProvider;
  private Provider<PhotoDao> photoDaoProvider;
  private Provider<SettingsDao> settingsDaoProvider;
  private Provider<ApiAdapter> apiAdapter;
  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
  private Provider<InstagramRestAdapter> instagramRestAdapter;
  private Provider<Interceptor> thirdInterceptor;
  /**
   * okHttpClient backs apiClient() and secondOkHttpClient backs websocketClient(). Both have the
   * same type, so only the field tells them apart.
   */
  private Provider<OkHttpClient> okHttpClient;
  private Provider<OkHttpClient> secondOkHttpClient;
  private Provider<ApiDao> apiDaoProvider;
  private Provider<SQLiteOpenHelper> sqliteOpenHelper;
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBus;
  private Provider<Boolean> boolProvider2;
  /**
   * The Preference providers hand out rx-preferences Preference objects rather than plain values,
   * so callers read and write the stored setting through the object they receive.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolEventProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolEventProvider2;
  private Provider<Integer> integerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolEventProvider3;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intEventProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intEventProvider2;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longEventProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intEventProvider3;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longEventProvider2;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intEventProvider4;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intEventProvider5;
  private Provider<Integer> integerProvider2;
  private Provider<Integer> integerProvider3;
  private Provider<String> stringProvider2;
  private Provider<String> stringProvider3;
  private Provider<String> stringProvider4;
  private Provider<String> stringProvider5;
  private Provider<String> stringProvider6;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolEventProvider4;
  private Provider<BillingSource> billingSourceProvider;
  private Provider<User.Gender> genderProvider;
  private Provider<String> stringProvider7;
  private Provider<Long> longProvider;
  private Provider<String> stringProvider8;
  private Provider<Long> longProvider2;
  private Provider<ConnectivityManager> connectivityManager;
  private Provider<AccountManager> accountManager;
  private Provider<Scheduler> scheduler;
  private Provider<Account> account;
  private Provider<Observable<Account>> accountObservable;
  private Provider<Observable<User>> userObservable;
  /**
   * Built from three providers in initialize and used for nothing but creating daemonProvider.
   */
  private MembersInjector<NotificationDaemon> daemonMembersInjector;
  /**
   * Provider of NotificationDaemon built on daemonMembersInjector; the MmApplication injector
   * receives it as one of its inputs.
   */
  private Provider<NotificationDaemon> daemonProvider;
  /**
   * Applied by inject(MmApplication) to fill the application's fields from 34 of the providers
   * above.
   */
  private MembersInjector<MmApplication> applicationMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked that a module was set. The
   * assert runs only when assertions are enabled, so at run time that earlier check is what guards
   * against a missing module.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. Callers must pass a module to module(...) and then
   * call build(), otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory below copies builder.appModule into its own final field as it is
   * created. Giving the builder a different module after build() therefore does not change an
   * existing component. The plain factories may be assigned in any order relative to each other.
   * The three assignments at the end must follow all the fields they read, because Java passes a
   * field's current value, and an earlier read would hand the injector null.
   */
  private void initialize(final Builder builder) {
    // Backs analyticsTracker() and is passed to the MmApplication injector. Each get() calls
    // provideAnalyticsTracker again and passes the result through the null check.
    this.analyticsTracker = new Factory<com.d.a.a_2>() {
      // Copied once when the factory is built, so this factory always calls into the module that
      // was set on the builder when initialize ran.
      private final AppModule appModule = builder.appModule;

      @Override
      public com.d.a.a_2 get() {
        // checkNotNull returns the value unchanged or throws NullPointerException with this
        // message. The text is the same in every factory, so only the stack trace shows which
        // binding produced null.
        return Preconditions.checkNotNull(
            appModule.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs networkStatus() and feeds the MmApplication injector. The value comes from
    // provideNetworkStatus and is typed AccountStore.
    this.accountStoreProvider = new Factory<AccountStore>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AccountStore get() {
        return Preconditions.checkNotNull(
            appModule.provideNetworkStatus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs dataCache() by calling provideDataCache, and is the first argument handed to the
    // MmApplication injector.
    this.appConfigProvider = new Factory<AppConfig>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(
            appModule.provideDataCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs application(). It is not passed to either injector built in initialize.
    this.application = new Factory<Application>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appModule.provideApplication(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs picassoClient() by calling providePicassoClient, and is stored in squareUiBus for the
    // MmApplication injector.
    this.squareUiBus = new Factory<com.squareup.picasso.Picasso>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(
            appModule.providePicassoClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs preferences(): an EventBus obtained from providePreferences, also passed to the
    // MmApplication injector.
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appModule.providePreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs gson() and the MmApplication injector. A new provideGson call is made on every get().
    this.gsonProvider = new Factory<com.google.gson.Gson>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.gson.Gson get() {
        return Preconditions.checkNotNull(
            appModule.provideGson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs twitterSession() through provideTwitterSession and is passed to the MmApplication
    // injector.
    this.twitterProvider = new Factory<com.twitter.sdk.android.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return Preconditions.checkNotNull(
            appModule.provideTwitterSession(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs installId(). Unlike the later String providers, this one rejects a null id.
    this.stringProvider = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            appModule.provideInstallId(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The null check matters because isDebugBuild() unboxes this Boolean. A null would otherwise
    // surface as a message-less NullPointerException at the unboxing step instead of here.
    this.boolProvider = new Factory<Boolean>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            appModule.provideIsDebugBuild(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs refWatcher() and is passed to the MmApplication injector.
    this.refWatcher = new Factory<RefWatcher>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
            appModule.provideRefWatcher(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both injectors receive this provider. Since the factory does not cache, whether the daemon
    // and the application observe the same subject depends on provideLoginStateSubject returning
    // the same instance each time.
    this.behaviorSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public BehaviorSubject<Boolean> get() {
        return Preconditions.checkNotNull(
            appModule.provideLoginStateSubject(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs eventBus(): a CrashReportConfig obtained from provideEventBus, also given to the
    // MmApplication injector.
    this.crashReportConfigProvider = new Factory<CrashReportConfig>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            appModule.provideEventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check here: whatever provideTagManager returns, including null, goes straight to
    // tagManager() and to the MmApplication field injected from this provider.
    this.tagManagerProvider = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        return appModule.provideTagManager();
      }
    };

    // Backs appPreferences(). The RxSharedPreferences instance is not handed to either injector.
    this.appPreferencesProvider = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return Preconditions.checkNotNull(
            appModule.provideAppPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs componentBuilder() through provideComponentBuilder; neither injector uses it.
    this.componentBuilderProvider = new Factory<bi.a_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public bi.a_2 get() {
        return Preconditions.checkNotNull(
            appModule.provideComponentBuilder(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs tagManagerContainer() and is passed to the MmApplication injector. Unlike
    // tagManagerProvider, it rejects null.
    this.tagContainerProvider = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return Preconditions.checkNotNull(
            appModule.provideTagManagerContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs appEventsLogger() and is passed to the MmApplication injector.
    this.appEventsLogger = new Factory<AppEventsLogger>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppEventsLogger get() {
        return Preconditions.checkNotNull(
            appModule.provideAppEventsLogger(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs contentResolver(); neither injector uses it.
    this.contentResolver = new Factory<ContentResolver>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(
            appModule.provideContentResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs feedService(): a UserService obtained from provideFeedService, also passed to the
    // MmApplication injector.
    this.userServiceProvider = new Factory<UserService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            appModule.provideFeedService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs appMetaService() by calling provideAppMetaService, and feeds the MmApplication
    // injector.
    this.appServiceApiProvider = new Factory<AppServiceApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            appModule.provideAppMetaService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs sessionService(): an ApiService from provideSessionService, also passed to the
    // MmApplication injector.
    this.accountServiceProvider = new Factory<ApiService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(
            appModule.provideSessionService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs userService(): a SettingsService from provideUserService. Neither injector receives
    // it.
    this.settingsServiceProvider = new Factory<SettingsService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SettingsService get() {
        return Preconditions.checkNotNull(
            appModule.provideUserService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs webSocketService(): a MessageApi from provideWebSocketService, also given to the
    // MmApplication injector.
    this.messageApiProvider = new Factory<MessageApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public MessageApi get() {
        return Preconditions.checkNotNull(
            appModule.provideWebSocketService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs locationService() and is passed to the MmApplication injector.
    this.locationSourceProvider = new Factory<LocationSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(
            appModule.provideLocationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs mediaService(): a PhotoService from provideMediaService, also given to the
    // MmApplication injector.
    this.photoServiceProvider = new Factory<PhotoService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(
            appModule.provideMediaService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs messageService(): a PurchaseService from provideMessageService, also given to the
    // MmApplication injector.
    this.purchaseServiceProvider = new Factory<PurchaseService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(
            appModule.provideMessageService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs profileService(): a ProductService from provideProfileService, also given to the
    // MmApplication injector.
    this.productServiceProvider = new Factory<ProductService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(
            appModule.provideProfileService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs syncService(): a ReleasableSource from provideSyncService, also given to the
    // MmApplication injector.
    this.releasableSourceProvider = new Factory<ReleasableSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ReleasableSource get() {
        return Preconditions.checkNotNull(
            appModule.provideSyncService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs contactService() and is passed to the MmApplication injector.
    this.contactApiProvider = new Factory<ContactApi>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ContactApi get() {
        return Preconditions.checkNotNull(
            appModule.provideContactService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs statsService(): a SessionProvider from provideStatsService. It is one of the three
    // providers given to the NotificationDaemon injector and is also passed to the MmApplication
    // injector.
    this.sessionProviderProvider = new Factory<SessionProvider>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(
            appModule.provideStatsService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs notificationService() and is passed to the MmApplication injector.
    this.notificationFeedProvider = new Factory<NotificationFeed>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public NotificationFeed get() {
        return Preconditions.checkNotNull(
            appModule.provideNotificationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each get() calls provideNotificationStream again. Whether the daemon, the application and
    // notificationStream() share one connectable stream therefore rests on the module returning
    // the same instance.
    this.notificationObservable = new Factory<ConnectableObservable<Notification>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ConnectableObservable<Notification> get() {
        return Preconditions.checkNotNull(
            appModule.provideNotificationStream(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs settingsService(): a FacebookPhotoService from provideSettingsService. Neither
    // injector receives it.
    this.facebookPhotoServiceProvider = new Factory<FacebookPhotoService>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public FacebookPhotoService get() {
        return Preconditions.checkNotNull(
            appModule.provideSettingsService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs instagramService(): a PhotoSource from provideInstagramService. Neither injector
    // receives it.
    this.photoSourceProvider = new Factory<PhotoSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoSource get() {
        return Preconditions.checkNotNull(
            appModule.provideInstagramService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Interceptor behind i18nInterceptor(); the other two Interceptor factories follow the same
    // pattern with different module methods.
    this.firstInterceptor = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appModule.provideI18nInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Interceptor behind authInterceptor(), from provideAuthInterceptor.
    this.secondInterceptor = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appModule.provideAuthInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs localDao(): a CacheDao from provideLocalDao, also passed to the MmApplication
    // injector.
    this.cacheDaoProvider = new Factory<CacheDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public CacheDao get() {
        return Preconditions.checkNotNull(
            appModule.provideLocalDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs remoteDao(): an AppMetaDao from provideRemoteDao. Neither injector receives it.
    this.appMetaDaoProvider = new Factory<AppMetaDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AppMetaDao get() {
        return Preconditions.checkNotNull(
            appModule.provideRemoteDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs photoDao(); neither injector uses it.
    this.photoDaoProvider = new Factory<PhotoDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public PhotoDao get() {
        return Preconditions.checkNotNull(
            appModule.providePhotoDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs preferencesDao(): a SettingsDao from providePreferencesDao.
    this.settingsDaoProvider = new Factory<SettingsDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SettingsDao get() {
        return Preconditions.checkNotNull(
            appModule.providePreferencesDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs apiAdapter(); neither injector uses it.
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiAdapter get() {
        return Preconditions.checkNotNull(
            appModule.provideApiAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs analyticsRestAdapter(); neither injector uses it.
    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AnalyticsRestAdapter get() {
        return Preconditions.checkNotNull(
            appModule.provideAnalyticsRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs instagramRestAdapter(); neither injector uses it.
    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public InstagramRestAdapter get() {
        return Preconditions.checkNotNull(
            appModule.provideInstagramRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Interceptor behind locationInterceptor(), from provideLocationInterceptor.
    this.thirdInterceptor = new Factory<Interceptor>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appModule.provideLocationInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // OkHttpClient behind apiClient(). It is kept apart from the websocket client only by field
    // name.
    this.okHttpClient = new Factory<OkHttpClient>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appModule.provideApiClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // OkHttpClient behind websocketClient(), from provideWebsocketClient.
    this.secondOkHttpClient = new Factory<OkHttpClient>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appModule.provideWebsocketClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs apiDao() and is passed to the MmApplication injector.
    this.apiDaoProvider = new Factory<ApiDao>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ApiDao get() {
        return Preconditions.checkNotNull(
            appModule.provideApiDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs databaseHelper(); neither injector uses it.
    this.sqliteOpenHelper = new Factory<SQLiteOpenHelper>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(
            appModule.provideDatabaseHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs briteDatabase(), stored in the squareBus field.
    this.squareBus = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return Preconditions.checkNotNull(
            appModule.provideBriteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Non-null is required because getShowBecomeVipCell() returns a primitive boolean and unboxes
    // this value.
    this.boolProvider2 = new Factory<Boolean>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            appModule.provideShowBecomeVipCell(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This and the following Preference factories return the preference object itself; its stored
    // value is read later by whoever calls the accessor.
    this.boolEventProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appModule.provideShowTutorial(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getShowRateUsPopup() through provideShowRateUsPopup.
    this.boolEventProvider2 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appModule.provideShowRateUsPopup(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // getRateUsTimeIntervalHours() returns this as a boxed Integer, so no unboxing happens here;
    // the check still rejects null.
    this.integerProvider = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appModule.provideRateUsTimeIntervalHours(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getShowConnectPhoneNumber() through provideShowConnectPhoneNumber.
    this.boolEventProvider3 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appModule.provideShowConnectPhoneNumber(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getRateUsCount(), an Integer preference.
    this.intEventProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appModule.provideRateUsCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getRateUsLastResponse(), an Integer preference.
    this.intEventProvider2 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appModule.provideRateUsLastResponse(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getRateUsTimestamp(), a Long preference.
    this.longEventProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            appModule.provideRateUsTimestamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getConnectPhoneTimes(), an Integer preference.
    this.intEventProvider3 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appModule.provideConnectPhoneTimes(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getConnectPhoneTimeStamp(), a Long preference.
    this.longEventProvider2 = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            appModule.provideConnectPhoneTimeStamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getNewsOpenCountdown(), an Integer preference.
    this.intEventProvider4 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appModule.provideNewsOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getNearbyOpenCountdown(), an Integer preference.
    this.intEventProvider5 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appModule.provideNearbyOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Plain Integer behind getNearbyMinOpenCount(), returned boxed.
    this.integerProvider2 = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appModule.provideNearbyMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Plain Integer behind getNewsMinOpenCount(), returned boxed.
    this.integerProvider3 = new Factory<Integer>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appModule.provideNewsMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check from here through stringProvider6. Each ad id accessor returns what the module
    // gives, so callers must handle null.
    this.stringProvider2 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideNewsAdId();
      }
    };

    // Backs getNearbyAdId() and may yield null.
    this.stringProvider3 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideNearbyAdId();
      }
    };

    // Backs getChatAdId() and may yield null.
    this.stringProvider4 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideChatAdId();
      }
    };

    // Backs getChatsAdId() and may yield null.
    this.stringProvider5 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideChatsAdId();
      }
    };

    // Backs getPublicChatAdId() and may yield null.
    this.stringProvider6 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.providePublicChatAdId();
      }
    };

    // Backs getFirstLaunch(), a Boolean preference.
    this.boolEventProvider4 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appModule.provideFirstLaunch(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getDefaultPaymentMethod() with a BillingSource from provideDefaultPaymentMethod.
    this.billingSourceProvider = new Factory<BillingSource>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public BillingSource get() {
        return Preconditions.checkNotNull(
            appModule.provideDefaultPaymentMethod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getHideNewsNearbyGender() with a User.Gender value, which must not be null.
    this.genderProvider = new Factory<User.Gender>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            appModule.provideHideNewsNearbyGender(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unchecked, like the other ad id strings, so getNearbyNativeAdId() may return null.
    this.stringProvider7 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideNearbyNativeAdId();
      }
    };

    // Must not be null because getNearbyNativeAdPeriod() unboxes it to a primitive long.
    this.longProvider = new Factory<Long>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            appModule.provideNearbyNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unchecked, so getNewsFeedNativeAdId() may return null.
    this.stringProvider8 = new Factory<String>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public String get() {
        return appModule.provideNewsFeedNativeAdId();
      }
    };

    // Null-checked for the same unboxing reason as longProvider; getNewsFeedNativeAdPeriod()
    // returns a primitive long.
    this.longProvider2 = new Factory<Long>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            appModule.provideNewsFeedNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so connectivityManagerProvided() passes through whatever
    // provideConnectivityManager returns, null included.
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public ConnectivityManager get() {
        return appModule.provideConnectivityManager();
      }
    };

    // Backs accountManagerProvided() and is passed to the MmApplication injector; null is
    // rejected.
    this.accountManager = new Factory<AccountManager>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(
            appModule.provideAccountManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs scheduler() and is passed to the MmApplication injector.
    this.scheduler = new Factory<Scheduler>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appModule.provideScheduler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so both provideAccount() and the Account the MmApplication injector sets can
    // be null.
    this.account = new Factory<Account>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Account get() {
        return appModule.provideAccount();
      }
    };

    // Backs provideAccountObservable(); neither injector uses it.
    this.accountObservable = new Factory<Observable<Account>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Observable<Account> get() {
        return Preconditions.checkNotNull(
            appModule.provideAccountObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs provideUserObservable() and is the last argument of the MmApplication injector.
    this.userObservable = new Factory<Observable<User>>() {
      private final AppModule appModule = builder.appModule;

      @Override
      public Observable<User> get() {
        return Preconditions.checkNotNull(
            appModule.provideUserObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must run after notificationObservable, behaviorSubject and sessionProviderProvider are
    // assigned, since their current values are what the injector keeps.
    this.daemonMembersInjector =
        NotificationDaemonInjector.create(
            notificationObservable, behaviorSubject, sessionProviderProvider);

    // Depends on daemonMembersInjector already being set. Swapping this with the line above would
    // wrap a null injector.
    this.daemonProvider =
        NotificationDaemonFactory.create(daemonMembersInjector);

    // Runs last because it reads daemonProvider and 33 other fields. The arguments are positional,
    // so their order has to match the parameter order of MmApplicationInjector.create; moving one
    // would mis-wire fields without any error wherever two adjacent parameters accept the same
    // type.
    this.applicationMembersInjector =
        MmApplicationInjector.create(
            appConfigProvider,
            accountStoreProvider,
            gsonProvider,
            messageApiProvider,
            locationSourceProvider,
            analyticsTracker,
            purchaseServiceProvider,
            productServiceProvider,
            userServiceProvider,
            notificationFeedProvider,
            appServiceApiProvider,
            photoServiceProvider,
            releasableSourceProvider,
            accountServiceProvider,
            contactApiProvider,
            eventBusProvider,
            apiDaoProvider,
            cacheDaoProvider,
            twitterProvider,
            squareUiBus,
            accountManager,
            refWatcher,
            behaviorSubject,
            notificationObservable,
            tagManagerProvider,
            boolProvider,
            scheduler,
            crashReportConfigProvider,
            account,
            tagContainerProvider,
            appEventsLogger,
            daemonProvider,
            sessionProviderProvider,
            userObservable);
  }

  /**
   * Each accessor below delegates to get() on one field. Every call therefore re-invokes the
   * module method and its null check, if it has one; nothing is memoized.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return analyticsTracker.get();
  }

  /**
   * The interface names this networkStatus, and it returns the AccountStore from
   * accountStoreProvider.
   */
  @Override
  public AccountStore networkStatus() {
    return accountStoreProvider.get();
  }

  /**
   * Returns the AppConfig that provideDataCache produced, fetched anew on each call.
   */
  @Override
  public AppConfig dataCache() {
    return appConfigProvider.get();
  }

  @Override
  public Application application() {
    return application.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return squareUiBus.get();
  }

  @Override
  public EventBus preferences() {
    return eventBusProvider.get();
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
    return stringProvider.get();
  }

  /**
   * The Boolean from boolProvider is unboxed here. The factory's null check guarantees this never
   * throws for a null value.
   */
  @Override
  public boolean isDebugBuild() {
    return boolProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return behaviorSubject.get();
  }

  /**
   * Returns the CrashReportConfig from provideEventBus.
   */
  @Override
  public CrashReportConfig eventBus() {
    return crashReportConfigProvider.get();
  }

  /**
   * May return null, because tagManagerProvider does not check its result.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Returns whatever provideComponentBuilder gives, never null.
   */
  @Override
  public bi.a_2 componentBuilder() {
    return componentBuilderProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainerProvider.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsLogger.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  /**
   * Returns the UserService from provideFeedService.
   */
  @Override
  public UserService feedService() {
    return userServiceProvider.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return appServiceApiProvider.get();
  }

  /**
   * Returns the ApiService from provideSessionService.
   */
  @Override
  public ApiService sessionService() {
    return accountServiceProvider.get();
  }

  /**
   * Returns the SettingsService from provideUserService.
   */
  @Override
  public SettingsService userService() {
    return settingsServiceProvider.get();
  }

  @Override
  public MessageApi webSocketService() {
    return messageApiProvider.get();
  }

  @Override
  public LocationSource locationService() {
    return locationSourceProvider.get();
  }

  @Override
  public PhotoService mediaService() {
    return photoServiceProvider.get();
  }

  /**
   * Returns the PurchaseService from provideMessageService.
   */
  @Override
  public PurchaseService messageService() {
    return purchaseServiceProvider.get();
  }

  @Override
  public ProductService profileService() {
    return productServiceProvider.get();
  }

  @Override
  public ReleasableSource syncService() {
    return releasableSourceProvider.get();
  }

  @Override
  public ContactApi contactService() {
    return contactApiProvider.get();
  }

  /**
   * Returns the SessionProvider from provideStatsService, the same provider the two injectors use.
   */
  @Override
  public SessionProvider statsService() {
    return sessionProviderProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return notificationFeedProvider.get();
  }

  /**
   * Calls provideNotificationStream each time; this class never connects the stream.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationObservable.get();
  }

  /**
   * Returns the FacebookPhotoService from provideSettingsService.
   */
  @Override
  public FacebookPhotoService settingsService() {
    return facebookPhotoServiceProvider.get();
  }

  @Override
  public PhotoSource instagramService() {
    return photoSourceProvider.get();
  }

  /**
   * Returns firstInterceptor; authInterceptor() and locationInterceptor() below use the second and
   * third fields.
   */
  @Override
  public Interceptor i18nInterceptor() {
    return firstInterceptor.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return secondInterceptor.get();
  }

  @Override
  public CacheDao localDao() {
    return cacheDaoProvider.get();
  }

  /**
   * Returns the AppMetaDao from provideRemoteDao.
   */
  @Override
  public AppMetaDao remoteDao() {
    return appMetaDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDaoProvider.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return settingsDaoProvider.get();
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
    return thirdInterceptor.get();
  }

  /**
   * Returns okHttpClient; websocketClient() below reads secondOkHttpClient.
   */
  @Override
  public OkHttpClient apiClient() {
    return okHttpClient.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return secondOkHttpClient.get();
  }

  @Override
  public ApiDao apiDao() {
    return apiDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return sqliteOpenHelper.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return squareBus.get();
  }

  /**
   * Unboxes boolProvider2's Boolean into the primitive this interface declares.
   */
  @Override
  public boolean getShowBecomeVipCell() {
    return boolProvider2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return boolEventProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return boolEventProvider2.get();
  }

  /**
   * Returned boxed, so callers that unbox it themselves rely on the factory's null check.
   */
  @Override
  public Integer getRateUsTimeIntervalHours() {
    return integerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return boolEventProvider3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return intEventProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return intEventProvider2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return longEventProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return intEventProvider3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return longEventProvider2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return intEventProvider4.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return intEventProvider5.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    return integerProvider2.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return integerProvider3.get();
  }

  /**
   * Through getPublicChatAdId, these accessors may return null because their factories skip the
   * null check.
   */
  @Override
  public String getNewsAdId() {
    return stringProvider2.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringProvider3.get();
  }

  @Override
  public String getChatAdId() {
    return stringProvider4.get();
  }

  @Override
  public String getChatsAdId() {
    return stringProvider5.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringProvider6.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return boolEventProvider4.get();
  }

  /**
   * Returns a BillingSource, never null.
   */
  @Override
  public BillingSource getDefaultPaymentMethod() {
    return billingSourceProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  /**
   * May return null; see stringProvider7.
   */
  @Override
  public String getNearbyNativeAdId() {
    return stringProvider7.get();
  }

  /**
   * Unboxes longProvider's Long; the factory's null check keeps this from throwing on null.
   */
  @Override
  public long getNearbyNativeAdPeriod() {
    return longProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringProvider8.get();
  }

  /**
   * Unboxes longProvider2's Long in the same way.
   */
  @Override
  public long getNewsFeedNativeAdPeriod() {
    return longProvider2.get();
  }

  /**
   * May return null, as connectivityManager has no null check.
   */
  @Override
  public ConnectivityManager connectivityManagerProvided() {
    return connectivityManager.get();
  }

  @Override
  public AccountManager accountManagerProvided() {
    return accountManager.get();
  }

  @Override
  public Scheduler scheduler() {
    return scheduler.get();
  }

  /**
   * May return null, as the account factory has no null check.
   */
  @Override
  public Account provideAccount() {
    return account.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservable.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    return userObservable.get();
  }

  /**
   * Delegates to the members injector built in initialize. It fills the application's fields by
   * calling get() on the 34 providers, and through daemonProvider it gives the application access
   * to NotificationDaemon instances.
   */
  @Override
  public void inject(MmApplication application) {
    applicationMembersInjector.injectMembers(application);
  }

  /**
   * The only way to create a DaggerAppComponent. It holds one AppModule, which build() requires.
   */
  public static final class Builder {
    /**
     * Null until module(...) is called; build() checks this.
     */
    private AppModule appModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class when no module was set. Each call
     * creates a new component, and all of them share the same module reference.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module fails here rather than
     * at build(). A second call replaces the first module, and returning this allows chaining into
     * build().
     */
    public Builder module(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
