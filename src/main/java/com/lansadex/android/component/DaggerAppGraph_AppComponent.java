/*
 * Implements AppGraph.AppComponent by wrapping each AppModule provide method in its own Factory
 * and returning that Factory's get() from the matching accessor. A Builder holds the module, and
 * build() checks that it was set before running the constructor, which calls initialize() once to
 * assign every provider field. initialize() must assign all the plain Factory fields before it
 * creates the NotificationDaemon injector, the daemon provider and the MmApplication injector,
 * because those three take already-assigned fields as arguments. No value is cached, so each
 * accessor call reaches the module again, and the module alone decides whether instances are
 * shared.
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
import com.lansadex.android.model.User.Gender;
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
 * Serves every AppGraph.AppComponent value by delegating to one AppModule. Field names often do
 * not match the value they carry, so read the Factory assigned to a field to see which module
 * method backs it. For example, settingsProvider calls provideNetworkStatus() and sessionProvider
 * calls provideDataCache().
 */
public final class DaggerAppGraph_AppComponent implements AppGraph.AppComponent {
  /**
   * Backed by provideMediaService(); serves mediaService().
   */
  private Provider<PhotoService> aiServiceProvider;

  /**
   * Backed by provideMessageService(); serves messageService().
   */
  private Provider<PurchaseService> wServiceProvider;

  /**
   * Backed by provideProfileService(); serves profileService().
   */
  private Provider<ProductService> akServiceProvider;

  /**
   * Backed by provideSyncService(); serves syncService().
   */
  private Provider<ReleasableSource> yServiceProvider;

  /**
   * Backed by provideContactService(); serves contactService().
   */
  private Provider<ContactApi> mServiceProvider;

  /**
   * Backed by provideStatsService(). It is used by statsService() and by both members injectors.
   */
  private Provider<SessionProvider> b2ServiceProvider;

  /**
   * Backed by provideNotificationService(); serves notificationService(). It wraps a different
   * module method than notificationObservableProvider.
   */
  private Provider<NotificationFeed> agServiceProvider;

  /**
   * Backed by provideNotificationStream(); serves notificationStream(). The same Provider object
   * is handed to both injectors, but each get() asks the module again.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservableProvider;

  /**
   * Backed by provideSettingsService(); serves settingsService().
   */
  private Provider<FacebookPhotoService> qServiceProvider;

  /**
   * Backed by provideInstagramService(); serves instagramService().
   */
  private Provider<PhotoSource> abServiceProvider;

  /**
   * Backed by provideI18nInterceptor().
   */
  private Provider<Interceptor> firstInterceptorProvider;

  /**
   * Backed by provideAuthInterceptor().
   */
  private Provider<Interceptor> secondInterceptorProvider;

  /**
   * Backed by provideLocalDao().
   */
  private Provider<CacheDao> daoVProvider;

  /**
   * Backed by provideRemoteDao().
   */
  private Provider<AppMetaDao> daoB2Provider;

  /**
   * Backed by providePhotoDao().
   */
  private Provider<PhotoDao> daoKProvider;

  /**
   * Backed by providePreferencesDao().
   */
  private Provider<SettingsDao> daoQProvider;

  /**
   * Backed by provideApiAdapter(); read only by apiAdapter().
   */
  private Provider<ApiAdapter> apiAdapterProvider;

  /**
   * Backed by provideAnalyticsRestAdapter(); read only by analyticsRestAdapter().
   */
  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

  /**
   * Backed by provideInstagramRestAdapter(); read only by instagramRestAdapter().
   */
  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  /**
   * Backed by provideLocationInterceptor().
   */
  private Provider<Interceptor> thirdInterceptorProvider;

  /**
   * Backed by provideApiClient(); serves apiClient().
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Backed by provideWebsocketClient(); serves websocketClient().
   */
  private Provider<OkHttpClient> okHttpClientBProvider;

  /**
   * Backed by provideApiDao().
   */
  private Provider<ApiDao> daoA2Provider;

  /**
   * Backed by provideDatabaseHelper(); serves databaseHelper(). Nothing in this class passes the
   * helper to dataBridgeProvider, which calls its own module method.
   */
  private Provider<SQLiteOpenHelper> databaseHelperProvider;

  /**
   * Backed by provideBriteDatabase(); serves briteDatabase().
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> dataBridgeProvider;

  /**
   * Backed by provideShowBecomeVipCell(); serves getShowBecomeVipCell().
   */
  private Provider<Boolean> boolFlagProvider;

  /**
   * Backed by provideAccountManager(); serves getAccountManager(). Its factory rejects null.
   */
  private Provider<AccountManager> accountManagerProvider;

  /**
   * Backed by provideScheduler(); serves scheduler().
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Backed by provideAccount(); serves the accessor of the same name. Its factory has no null
   * check, so every consumer can see null.
   */
  private Provider<Account> accountProvider;

  /**
   * Backed by provideAccountObservable(); read only by the accessor of the same name.
   */
  private Provider<Observable<Account>> accountObservableProvider;

  /**
   * Backed by provideUserObservable(); serves the accessor of the same name.
   */
  private Provider<Observable<User>> userObservableProvider;

  /**
   * Built from three providers in initialize(). In this class it is read only by
   * NotificationDaemonFactory.create, which turns it into daemonProvider.
   */
  private MembersInjector<NotificationDaemon> daemonInjector;

  /**
   * No accessor returns it; in this class it is used only as an argument to the application
   * injector.
   */
  private Provider<NotificationDaemon> daemonProvider;

  /**
   * Used only by inject(MmApplication). It is assigned last in initialize(), so all thirty-four of
   * its provider arguments are already set.
   */
  private MembersInjector<MmApplication> applicationInjector;

  /**
   * Backed by provideShowTutorial(); read only by getShowTutorial().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProviderA;

  /**
   * Backed by provideShowRateUsPopup(); read only by getShowRateUsPopup().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProviderB;

  /**
   * Backed by provideRateUsTimeIntervalHours().
   */
  private Provider<Integer> integerValueProvider;

  /**
   * Backed by provideShowConnectPhoneNumber(); read only by getShowConnectPhoneNumber().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProviderC;

  /**
   * Backed by provideRateUsCount(); read only by getRateUsCount().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerAProvider;

  /**
   * Backed by provideRateUsLastResponse(); read only by getRateUsLastResponse().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerBProvider;

  /**
   * Backed by provideRateUsTimestamp(); read only by getRateUsTimestamp().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longAProvider;

  /**
   * Backed by provideConnectPhoneTimes(); read only by getConnectPhoneTimes().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCProvider;

  /**
   * Backed by provideConnectPhoneTimeStamp(); read only by getConnectPhoneTimeStamp().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longBProvider;

  /**
   * Backed by provideNewsOpenCountdown(); read only by getNewsOpenCountdown().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerDProvider;

  /**
   * Backed by provideNearbyOpenCountdown(); read only by getNearbyOpenCountdown().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerEProvider;

  /**
   * Backed by provideNearbyMinOpenCount().
   */
  private Provider<Integer> integerFProvider;

  /**
   * Backed by provideNewsMinOpenCount().
   */
  private Provider<Integer> integerGProvider;

  /**
   * Backed by provideNewsAdId(); serves getNewsAdId(). Its factory does not check for null.
   */
  private Provider<String> stringAProvider;

  /**
   * Backed by provideNearbyAdId(); serves getNearbyAdId(), which can return null.
   */
  private Provider<String> stringBProvider;

  /**
   * Backed by provideChatAdId(); serves getChatAdId(), which can return null.
   */
  private Provider<String> stringCProvider;

  /**
   * Backed by provideChatsAdId(); serves getChatsAdId(), which can return null.
   */
  private Provider<String> stringDProvider;

  /**
   * Backed by providePublicChatAdId(); serves getPublicChatAdId(), which can return null.
   */
  private Provider<String> stringEProvider;

  /**
   * Backed by provideFirstLaunch(); read only by getFirstLaunch().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProviderD;

  /**
   * Backed by provideDefaultPaymentMethod(); serves getDefaultPaymentMethod().
   */
  private Provider<BillingSource> serviceJBProvider;

  /**
   * Backed by provideHideNewsNearbyGender(); read only by getHideNewsNearbyGender().
   */
  private Provider<Gender> genderProvider;

  /**
   * Backed by provideNearbyNativeAdId(); unchecked, so getNearbyNativeAdId() can return null.
   */
  private Provider<String> stringFProvider;

  /**
   * Backed by provideNearbyNativeAdPeriod(); getNearbyNativeAdPeriod() unboxes it to a long.
   */
  private Provider<Long> longCProvider;

  /**
   * Backed by provideNewsFeedNativeAdId(); unchecked, so getNewsFeedNativeAdId() can return null.
   */
  private Provider<String> stringGProvider;

  /**
   * Backed by provideNewsFeedNativeAdPeriod(); getNewsFeedNativeAdPeriod() unboxes it to a long.
   */
  private Provider<Long> longDProvider;

  /**
   * Backed by provideConnectivityManager(); serves getConnectivityManager(). It is one of the
   * factories with no null check.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Backed by provideAnalyticsTracker(); serves analyticsTracker().
   */
  private Provider<com.d.a.a_2> busProvider;

  /**
   * Backed by provideNetworkStatus(); serves networkStatus().
   */
  private Provider<AccountStore> settingsProvider;

  /**
   * Backed by provideDataCache(); serves dataCache().
   */
  private Provider<AppConfig> sessionProvider;

  /**
   * Backed by provideApplication(); serves application().
   */
  private Provider<Application> applicationProvider;

  /**
   * Backed by providePicassoClient(); serves picassoClient().
   */
  private Provider<com.squareup.picasso.Picasso> squareBusProvider;

  /**
   * Backed by providePreferences(); serves preferences().
   */
  private Provider<EventBus> preferencesProvider;

  /**
   * Backed by provideGson(); serves gson().
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Backed by provideTwitterSession(); serves twitterSession().
   */
  private Provider<com.twitter.sdk.android.a_2> twitterProvider;

  /**
   * Backed by provideInstallId(); serves installId().
   */
  private Provider<String> apiKeyProvider;

  /**
   * Backed by provideIsDebugBuild(); serves isDebugBuild().
   */
  private Provider<Boolean> debugFlagProvider;

  /**
   * Backed by provideRefWatcher(); serves refWatcher().
   */
  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Backed by provideLoginStateSubject(). It is shared by the daemon injector, the application
   * injector and loginStateSubject().
   */
  private Provider<BehaviorSubject<Boolean>> connectionSubjectProvider;

  /**
   * Backed by provideEventBus(); serves eventBus().
   */
  private Provider<CrashReportConfig> eventBusProvider;

  /**
   * Backed by provideTagManager(); serves tagManager(), with no null check.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  /**
   * Backed by provideAppPreferences(); serves appPreferences().
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> optionalProvider;

  /**
   * Backed by provideComponentBuilder(); serves componentBuilder().
   */
  private Provider<AnalyticsGraph.AnalyticsConfig> analyticsProvider;

  /**
   * Backed by provideTagManagerContainer(); serves tagManagerContainer().
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainerProvider;

  /**
   * Backed by provideAppEventsLogger(); serves appEventsLogger().
   */
  private Provider<AppEventsLogger> appEventsProvider;

  /**
   * Backed by provideContentResolver(); serves contentResolver().
   */
  private Provider<ContentResolver> contentResolverProvider;

  /**
   * Backed by provideFeedService(); serves feedService().
   */
  private Provider<UserService> userServiceProvider;

  /**
   * Backed by provideAppMetaService(); serves appMetaService().
   */
  private Provider<AppServiceApi> appServiceApiProvider;

  /**
   * Backed by provideSessionService(); serves sessionService().
   */
  private Provider<ApiService> accountService2Provider;

  /**
   * Backed by provideUserService(); serves userService().
   */
  private Provider<SettingsService> settingsServiceProvider;

  /**
   * Backed by provideWebSocketService(); serves webSocketService().
   */
  private Provider<MessageApi> messageApiProvider;

  /**
   * Backed by provideLocationService(); serves locationService().
   */
  private Provider<LocationSource> locationSourceProvider;

  /**
   * Private, so a component exists only through Builder.build(), which has already checked that a
   * module is set.
   */
  private DaggerAppGraph_AppComponent(Builder builder) {
    // Only reached from build(), which always passes its own Builder, so this never fails. It is
    // evaluated only when assertions are enabled.
    assert builder != null;
    // Wires everything in one pass. When this returns every field has been assigned, yet no module
    // method has run.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no module; build() fails until setModule is called.
   */
  public static Builder builder() {
    // Each call returns an independent Builder. Two builders can carry different modules and yield
    // components that share no providers.
    return new Builder();
  }

  /**
   * Only creates Factory objects; no module method runs here. Each provideX call happens on the
   * first get() and again on every later get(). A module that throws or returns null is therefore
   * discovered when that value is first requested, not when build() returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every Factory below copies builder.module into a final field when it is created. It keeps
    // the module that was set at build() time, even if setModule is later called again on the same
    // Builder. Nothing here caches results: every get() calls the module method again, so whether
    // callers share one instance is decided by AppModule alone.
    this.busProvider =
        new Factory<com.d.a.a_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.d.a.a_2 get() {
            // Preconditions.checkNotNull throws NullPointerException with this message when the
            // module returns null. Most factories below use the same guard, so a null surfaces at
            // the call site that asked for the value.
            return Preconditions.checkNotNull(
                module.provideAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The AccountStore it yields is also the second argument of the application injector.
    this.settingsProvider =
        new Factory<AccountStore>() {
          private final AppModule module = builder.module;

          @Override
          public AccountStore get() {
            return Preconditions.checkNotNull(
                module.provideNetworkStatus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed first to the application injector. A null AppConfig from the module throws from get()
    // rather than reaching dataCache() or the application.
    this.sessionProvider =
        new Factory<AppConfig>() {
          private final AppModule module = builder.module;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                module.provideDataCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only application() reads this factory; neither injector receives it.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppModule module = builder.module;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Also argument twenty of the application injector. A null from providePicassoClient() throws
    // here.
    this.squareBusProvider =
        new Factory<com.squareup.picasso.Picasso>() {
          private final AppModule module = builder.module;

          @Override
          public com.squareup.picasso.Picasso get() {
            return Preconditions.checkNotNull(
                module.providePicassoClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Yields an EventBus despite the preferences name; it is also argument sixteen of the
    // application injector.
    this.preferencesProvider =
        new Factory<EventBus>() {
          private final AppModule module = builder.module;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                module.providePreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed third to the application injector. Each gson() call invokes provideGson() again.
    this.gsonProvider =
        new Factory<com.google.gson.Gson>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                module.provideGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument nineteen of the application injector. A null session throws for both that consumer
    // and twitterSession().
    this.twitterProvider =
        new Factory<com.twitter.sdk.android.a_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.twitter.sdk.android.a_2 get() {
            return Preconditions.checkNotNull(
                module.provideTwitterSession(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by installId(). Only null is rejected; the string's content is not checked.
    this.apiKeyProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return Preconditions.checkNotNull(
                module.provideInstallId(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Feeds both isDebugBuild() and argument twenty-six of the application injector.
    this.debugFlagProvider =
        new Factory<Boolean>() {
          private final AppModule module = builder.module;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                module.provideIsDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument twenty-two of the application injector and the source of refWatcher().
    this.refWatcherProvider =
        new Factory<RefWatcher>() {
          private final AppModule module = builder.module;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                module.provideRefWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed second to NotificationDaemonInjector.create and twenty-third to
    // MmApplicationMembersInjector.create. Both take providers by position, so those slots must
    // stay where they are.
    this.connectionSubjectProvider =
        new Factory<BehaviorSubject<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(
                module.provideLoginStateSubject(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Yields a CrashReportConfig although the module method and the accessor are named eventBus;
    // it is argument twenty-eight of the application injector.
    this.eventBusProvider =
        new Factory<CrashReportConfig>() {
          private final AppModule module = builder.module;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                module.provideEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagManagerProvider =
        new Factory<com.google.android.gms.tagmanager.a_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.android.gms.tagmanager.a_2 get() {
            // Unlike most factories, this one has no null check. tagManager(), and anything
            // injected from tagManagerProvider, receive whatever the module returns, null
            // included.
            return module.provideTagManager();
          }
        };

    // Read only by appPreferences(). The Preference factories below call their own module methods
    // and do not go through this provider.
    this.optionalProvider =
        new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.RxSharedPreferences get() {
            return Preconditions.checkNotNull(
                module.provideAppPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by componentBuilder(); it is passed to no injector.
    this.analyticsProvider =
        new Factory<AnalyticsGraph.AnalyticsConfig>() {
          private final AppModule module = builder.module;

          @Override
          public AnalyticsGraph.AnalyticsConfig get() {
            return Preconditions.checkNotNull(
                module.provideComponentBuilder(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike tagManagerProvider, this one is null-checked; it is argument thirty of the
    // application injector.
    this.tagContainerProvider =
        new Factory<com.google.android.gms.tagmanager.c_2>() {
          private final AppModule module = builder.module;

          @Override
          public com.google.android.gms.tagmanager.c_2 get() {
            return Preconditions.checkNotNull(
                module.provideTagManagerContainer(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument thirty-one of the application injector and the source of appEventsLogger().
    this.appEventsProvider =
        new Factory<AppEventsLogger>() {
          private final AppModule module = builder.module;

          @Override
          public AppEventsLogger get() {
            return Preconditions.checkNotNull(
                module.provideAppEventsLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by contentResolver(); it is passed to no injector.
    this.contentResolverProvider =
        new Factory<ContentResolver>() {
          private final AppModule module = builder.module;

          @Override
          public ContentResolver get() {
            return Preconditions.checkNotNull(
                module.provideContentResolver(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps provideFeedService() but is typed UserService; it is argument nine of the application
    // injector.
    this.userServiceProvider =
        new Factory<UserService>() {
          private final AppModule module = builder.module;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                module.provideFeedService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument eleven of the application injector and the source of appMetaService().
    this.appServiceApiProvider =
        new Factory<AppServiceApi>() {
          private final AppModule module = builder.module;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                module.provideAppMetaService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Turns provideSessionService() into an ApiService; it is argument fourteen of the application
    // injector.
    this.accountService2Provider =
        new Factory<ApiService>() {
          private final AppModule module = builder.module;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                module.provideSessionService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps provideUserService() but holds a SettingsService. Only userService() reads it; no
    // injector receives it.
    this.settingsServiceProvider =
        new Factory<SettingsService>() {
          private final AppModule module = builder.module;

          @Override
          public SettingsService get() {
            return Preconditions.checkNotNull(
                module.provideUserService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps provideWebSocketService(); it is argument four of the application injector.
    this.messageApiProvider =
        new Factory<MessageApi>() {
          private final AppModule module = builder.module;

          @Override
          public MessageApi get() {
            return Preconditions.checkNotNull(
                module.provideWebSocketService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument five of the application injector and the source of locationService().
    this.locationSourceProvider =
        new Factory<LocationSource>() {
          private final AppModule module = builder.module;

          @Override
          public LocationSource get() {
            return Preconditions.checkNotNull(
                module.provideLocationService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument twelve of the application injector; a null PhotoService throws here.
    this.aiServiceProvider =
        new Factory<PhotoService>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoService get() {
            return Preconditions.checkNotNull(
                module.provideMediaService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Holds a PurchaseService from provideMessageService(); it is argument seven of the
    // application injector.
    this.wServiceProvider =
        new Factory<PurchaseService>() {
          private final AppModule module = builder.module;

          @Override
          public PurchaseService get() {
            return Preconditions.checkNotNull(
                module.provideMessageService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Holds a ProductService from provideProfileService(); it is argument eight of the application
    // injector.
    this.akServiceProvider =
        new Factory<ProductService>() {
          private final AppModule module = builder.module;

          @Override
          public ProductService get() {
            return Preconditions.checkNotNull(
                module.provideProfileService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument thirteen of the application injector.
    this.yServiceProvider =
        new Factory<ReleasableSource>() {
          private final AppModule module = builder.module;

          @Override
          public ReleasableSource get() {
            return Preconditions.checkNotNull(
                module.provideSyncService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument fifteen of the application injector and the source of contactService().
    this.mServiceProvider =
        new Factory<ContactApi>() {
          private final AppModule module = builder.module;

          @Override
          public ContactApi get() {
            return Preconditions.checkNotNull(
                module.provideContactService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned before the injector block because it is the third argument of the daemon injector
    // and the thirty-third of the application injector.
    this.b2ServiceProvider =
        new Factory<SessionProvider>() {
          private final AppModule module = builder.module;

          @Override
          public SessionProvider get() {
            return Preconditions.checkNotNull(
                module.provideStatsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument ten of the application injector and the source of notificationService().
    this.agServiceProvider =
        new Factory<NotificationFeed>() {
          private final AppModule module = builder.module;

          @Override
          public NotificationFeed get() {
            return Preconditions.checkNotNull(
                module.provideNotificationService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be set before the injector block: the daemon injector takes it first and the
    // application injector takes it twenty-fourth.
    this.notificationObservableProvider =
        new Factory<ConnectableObservable<Notification>>() {
          private final AppModule module = builder.module;

          @Override
          public ConnectableObservable<Notification> get() {
            return Preconditions.checkNotNull(
                module.provideNotificationStream(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not passed to either injector; settingsService() is its only reader.
    this.qServiceProvider =
        new Factory<FacebookPhotoService>() {
          private final AppModule module = builder.module;

          @Override
          public FacebookPhotoService get() {
            return Preconditions.checkNotNull(
                module.provideSettingsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not passed to either injector; instagramService() is its only reader.
    this.abServiceProvider =
        new Factory<PhotoSource>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoSource get() {
            return Preconditions.checkNotNull(
                module.provideInstagramService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // One of three Interceptor factories. None is passed to the OkHttpClient factories below,
    // which call their own module methods.
    this.firstInterceptorProvider =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.provideI18nInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by authInterceptor(); it shares the Interceptor type with two other factories, so
    // callers tell them apart only by accessor.
    this.secondInterceptorProvider =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.provideAuthInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument eighteen of the application injector and the source of localDao().
    this.daoVProvider =
        new Factory<CacheDao>() {
          private final AppModule module = builder.module;

          @Override
          public CacheDao get() {
            return Preconditions.checkNotNull(
                module.provideLocalDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only remoteDao() reads it; it is passed to no injector.
    this.daoB2Provider =
        new Factory<AppMetaDao>() {
          private final AppModule module = builder.module;

          @Override
          public AppMetaDao get() {
            return Preconditions.checkNotNull(
                module.provideRemoteDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only photoDao() reads it; it is passed to no injector.
    this.daoKProvider =
        new Factory<PhotoDao>() {
          private final AppModule module = builder.module;

          @Override
          public PhotoDao get() {
            return Preconditions.checkNotNull(
                module.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only preferencesDao() reads it; it is passed to no injector.
    this.daoQProvider =
        new Factory<SettingsDao>() {
          private final AppModule module = builder.module;

          @Override
          public SettingsDao get() {
            return Preconditions.checkNotNull(
                module.providePreferencesDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only apiAdapter() reads it. A null adapter throws here.
    this.apiAdapterProvider =
        new Factory<ApiAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public ApiAdapter get() {
            return Preconditions.checkNotNull(
                module.provideApiAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only analyticsRestAdapter() reads it. A null adapter throws here.
    this.analyticsRestAdapterProvider =
        new Factory<AnalyticsRestAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public AnalyticsRestAdapter get() {
            return Preconditions.checkNotNull(
                module.provideAnalyticsRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only instagramRestAdapter() reads it. A null adapter throws here.
    this.instagramRestAdapterProvider =
        new Factory<InstagramRestAdapter>() {
          private final AppModule module = builder.module;

          @Override
          public InstagramRestAdapter get() {
            return Preconditions.checkNotNull(
                module.provideInstagramRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by locationInterceptor(); it is the third Interceptor factory.
    this.thirdInterceptorProvider =
        new Factory<Interceptor>() {
          private final AppModule module = builder.module;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                module.provideLocationInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // One of two OkHttpClient factories of the same type; apiClient() reaches this one and
    // websocketClient() the other.
    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final AppModule module = builder.module;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                module.provideApiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Calls provideWebsocketClient(), not provideApiClient(), so the two clients are built
    // independently by the module.
    this.okHttpClientBProvider =
        new Factory<OkHttpClient>() {
          private final AppModule module = builder.module;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                module.provideWebsocketClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument seventeen of the application injector and the source of apiDao().
    this.daoA2Provider =
        new Factory<ApiDao>() {
          private final AppModule module = builder.module;

          @Override
          public ApiDao get() {
            return Preconditions.checkNotNull(
                module.provideApiDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only databaseHelper() reads it; it is passed to no injector.
    this.databaseHelperProvider =
        new Factory<SQLiteOpenHelper>() {
          private final AppModule module = builder.module;

          @Override
          public SQLiteOpenHelper get() {
            return Preconditions.checkNotNull(
                module.provideDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only briteDatabase() reads it. A null database throws here.
    this.dataBridgeProvider =
        new Factory<com.squareup.sqlbrite.BriteDatabase>() {
          private final AppModule module = builder.module;

          @Override
          public com.squareup.sqlbrite.BriteDatabase get() {
            return Preconditions.checkNotNull(
                module.provideBriteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed to no injector; getShowBecomeVipCell() is its only reader.
    this.boolFlagProvider =
        new Factory<Boolean>() {
          private final AppModule module = builder.module;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                module.provideShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // getShowTutorial() returns this Preference object itself, not the stored flag, so reads and
    // writes go through that object.
    this.boolProviderA =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                module.provideShowTutorial(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getShowRateUsPopup(). It returns a Preference, not its current value.
    this.boolProviderB =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                module.provideShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns a plain Integer rather than a Preference. A null from the module throws here.
    this.integerValueProvider =
        new Factory<Integer>() {
          private final AppModule module = builder.module;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                module.provideRateUsTimeIntervalHours(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getShowConnectPhoneNumber(). It returns a Preference, not its current value.
    this.boolProviderC =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                module.provideShowConnectPhoneNumber(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getRateUsCount().
    this.integerAProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                module.provideRateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getRateUsLastResponse().
    this.integerBProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                module.provideRateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getRateUsTimestamp(); the Preference holds a Long.
    this.longAProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                module.provideRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getConnectPhoneTimes().
    this.integerCProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                module.provideConnectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getConnectPhoneTimeStamp(); the Preference holds a Long.
    this.longBProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                module.provideConnectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getNewsOpenCountdown().
    this.integerDProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                module.provideNewsOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getNearbyOpenCountdown().
    this.integerEProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                module.provideNearbyOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // A plain Integer, checked for null, read only by getNearbyMinOpenCount().
    this.integerFProvider =
        new Factory<Integer>() {
          private final AppModule module = builder.module;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                module.provideNearbyMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // A plain Integer, checked for null, read only by getNewsMinOpenCount().
    this.integerGProvider =
        new Factory<Integer>() {
          private final AppModule module = builder.module;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                module.provideNewsMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getNewsAdId(); it is passed to no injector.
    this.stringAProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            // No null check here, nor in the four ad id factories that follow or in
            // stringFProvider and stringGProvider. A null from the module passes straight through
            // to getNewsAdId() and its siblings.
            return module.provideNewsAdId();
          }
        };

    // Read only by getNearbyAdId().
    this.stringBProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return module.provideNearbyAdId();
          }
        };

    // Read only by getChatAdId().
    this.stringCProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return module.provideChatAdId();
          }
        };

    // Read only by getChatsAdId().
    this.stringDProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return module.provideChatsAdId();
          }
        };

    // Read only by getPublicChatAdId().
    this.stringEProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            return module.providePublicChatAdId();
          }
        };

    // Read only by getFirstLaunch().
    this.boolProviderD =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.module;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                module.provideFirstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed to no injector; a null BillingSource from the module throws here.
    this.serviceJBProvider =
        new Factory<BillingSource>() {
          private final AppModule module = builder.module;

          @Override
          public BillingSource get() {
            return Preconditions.checkNotNull(
                module.provideDefaultPaymentMethod(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getHideNewsNearbyGender().
    this.genderProvider =
        new Factory<Gender>() {
          private final AppModule module = builder.module;

          @Override
          public Gender get() {
            // The null check also applies to this enum value; a missing gender throws rather than
            // reaching getHideNewsNearbyGender().
            return Preconditions.checkNotNull(
                module.provideHideNewsNearbyGender(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getNearbyNativeAdId().
    this.stringFProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            // No null check; getNearbyNativeAdId() returns the module's value as is.
            return module.provideNearbyNativeAdId();
          }
        };

    // Checked for null so that getNearbyNativeAdPeriod() can unbox the Long.
    this.longCProvider =
        new Factory<Long>() {
          private final AppModule module = builder.module;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                module.provideNearbyNativeAdPeriod(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read only by getNewsFeedNativeAdId().
    this.stringGProvider =
        new Factory<String>() {
          private final AppModule module = builder.module;

          @Override
          public String get() {
            // No null check; getNewsFeedNativeAdId() returns the module's value as is.
            return module.provideNewsFeedNativeAdId();
          }
        };

    // Checked for null so that getNewsFeedNativeAdPeriod() can unbox the Long.
    this.longDProvider =
        new Factory<Long>() {
          private final AppModule module = builder.module;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                module.provideNewsFeedNativeAdPeriod(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed to no injector; getConnectivityManager() is its only reader.
    this.connectivityManagerProvider =
        new Factory<ConnectivityManager>() {
          private final AppModule module = builder.module;

          @Override
          public ConnectivityManager get() {
            // No null check, so getConnectivityManager() returns null whenever the module does.
            return module.provideConnectivityManager();
          }
        };

    // Argument twenty-one of the application injector and the source of getAccountManager().
    this.accountManagerProvider =
        new Factory<AccountManager>() {
          private final AppModule module = builder.module;

          @Override
          public AccountManager get() {
            return Preconditions.checkNotNull(
                module.provideAccountManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument twenty-seven of the application injector and the source of scheduler().
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final AppModule module = builder.module;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                module.provideScheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument twenty-nine of the application injector and the source of provideAccount().
    this.accountProvider =
        new Factory<Account>() {
          private final AppModule module = builder.module;

          @Override
          public Account get() {
            // No null check. provideAccount() on this component, and the account value handed to
            // the application injector, pass through whatever the module returns, null included.
            return module.provideAccount();
          }
        };

    // Read only by provideAccountObservable(). Unlike the Account factory above, this one rejects
    // null.
    this.accountObservableProvider =
        new Factory<Observable<Account>>() {
          private final AppModule module = builder.module;

          @Override
          public Observable<Account> get() {
            return Preconditions.checkNotNull(
                module.provideAccountObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed last, thirty-fourth, to the application injector, and serves provideUserObservable().
    this.userObservableProvider =
        new Factory<Observable<User>>() {
          private final AppModule module = builder.module;

          @Override
          public Observable<User> get() {
            return Preconditions.checkNotNull(
                module.provideUserObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This block must stay after every Factory assignment above. create() receives the current
    // field values, so moving it earlier would pass null providers for the notification stream,
    // the login-state subject and the statsService source.
    this.daemonInjector =
        NotificationDaemonInjector.create(
            notificationObservableProvider, connectionSubjectProvider, b2ServiceProvider);
    // Needs daemonInjector to be set already. It must also be set before applicationInjector,
    // which takes daemonProvider as one of its arguments.
    this.daemonProvider = NotificationDaemonFactory.create(daemonInjector);
    // Runs last because it reads almost every provider field assigned above; any field still
    // unassigned at this point would be passed as null. Arguments are matched by position, not by
    // name, so this list must follow the parameter order of MmApplicationMembersInjector.create
    // exactly.
    this.applicationInjector =
        MmApplicationMembersInjector.create(
            sessionProvider,
            settingsProvider,
            gsonProvider,
            messageApiProvider,
            locationSourceProvider,
            busProvider,
            wServiceProvider,
            akServiceProvider,
            userServiceProvider,
            agServiceProvider,
            appServiceApiProvider,
            aiServiceProvider,
            yServiceProvider,
            accountService2Provider,
            mServiceProvider,
            preferencesProvider,
            daoA2Provider,
            daoVProvider,
            twitterProvider,
            squareBusProvider,
            accountManagerProvider,
            refWatcherProvider,
            connectionSubjectProvider,
            notificationObservableProvider,
            tagManagerProvider,
            debugFlagProvider,
            schedulerProvider,
            eventBusProvider,
            accountProvider,
            tagContainerProvider,
            appEventsProvider,
            daemonProvider,
            b2ServiceProvider,
            userObservableProvider);
  }

  /**
   * Same busProvider that the application injector gets as its sixth argument.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return busProvider.get();
  }

  /**
   * Returns an AccountStore, matching provideNetworkStatus() rather than the accessor's name.
   */
  @Override
  public AccountStore networkStatus() {
    return settingsProvider.get();
  }

  /**
   * Returns an AppConfig from provideDataCache().
   */
  @Override
  public AppConfig dataCache() {
    return sessionProvider.get();
  }

  /**
   * Every call reaches provideApplication() again.
   */
  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return squareBusProvider.get();
  }

  /**
   * Returns an EventBus although the accessor is named preferences.
   */
  @Override
  public EventBus preferences() {
    return preferencesProvider.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Throws NullPointerException if provideTwitterSession() returns null.
   */
  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterProvider.get();
  }

  /**
   * Never null, because apiKeyProvider checks it.
   */
  @Override
  public String installId() {
    return apiKeyProvider.get();
  }

  /**
   * The result comes from provideIsDebugBuild() on each call, not from a value stored at build
   * time.
   */
  @Override
  public boolean isDebugBuild() {
    // Unboxes the Boolean. This cannot throw NullPointerException from unboxing, because the
    // factory already rejects null.
    return debugFlagProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return connectionSubjectProvider.get();
  }

  /**
   * Returns a CrashReportConfig although the accessor is named eventBus.
   */
  @Override
  public CrashReportConfig eventBus() {
    return eventBusProvider.get();
  }

  /**
   * May return null, because tagManagerProvider has no check.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return optionalProvider.get();
  }

  /**
   * Returns an AnalyticsConfig from provideComponentBuilder().
   */
  @Override
  public AnalyticsGraph.AnalyticsConfig componentBuilder() {
    return analyticsProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainerProvider.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolverProvider.get();
  }

  /**
   * Returns a UserService from userServiceProvider, which calls provideFeedService().
   */
  @Override
  public UserService feedService() {
    return userServiceProvider.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return appServiceApiProvider.get();
  }

  @Override
  public ApiService sessionService() {
    return accountService2Provider.get();
  }

  /**
   * Returns a SettingsService even though the method is named userService. It comes from
   * settingsServiceProvider, which calls provideUserService().
   */
  @Override
  public SettingsService userService() {
    return settingsServiceProvider.get();
  }

  /**
   * Returns a MessageApi from provideWebSocketService().
   */
  @Override
  public MessageApi webSocketService() {
    return messageApiProvider.get();
  }

  /**
   * Throws NullPointerException if provideLocationService() returns null.
   */
  @Override
  public LocationSource locationService() {
    return locationSourceProvider.get();
  }

  @Override
  public PhotoService mediaService() {
    return aiServiceProvider.get();
  }

  /**
   * Returns a PurchaseService from wServiceProvider, which calls provideMessageService().
   */
  @Override
  public PurchaseService messageService() {
    return wServiceProvider.get();
  }

  @Override
  public ProductService profileService() {
    return akServiceProvider.get();
  }

  /**
   * Returns a ReleasableSource from provideSyncService().
   */
  @Override
  public ReleasableSource syncService() {
    return yServiceProvider.get();
  }

  @Override
  public ContactApi contactService() {
    return mServiceProvider.get();
  }

  /**
   * Shares b2ServiceProvider with both injectors.
   */
  @Override
  public SessionProvider statsService() {
    return b2ServiceProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return agServiceProvider.get();
  }

  /**
   * Returns whatever ConnectableObservable the module builds; nothing here connects it.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationObservableProvider.get();
  }

  /**
   * Returns a FacebookPhotoService from qServiceProvider, which calls provideSettingsService().
   */
  @Override
  public FacebookPhotoService settingsService() {
    return qServiceProvider.get();
  }

  @Override
  public PhotoSource instagramService() {
    return abServiceProvider.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    return firstInterceptorProvider.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return secondInterceptorProvider.get();
  }

  @Override
  public CacheDao localDao() {
    return daoVProvider.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return daoB2Provider.get();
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

  /**
   * Not the same factory as i18nInterceptor() or authInterceptor().
   */
  @Override
  public Interceptor locationInterceptor() {
    return thirdInterceptorProvider.get();
  }

  /**
   * Comes from provideApiClient(); websocketClient() uses a separate factory.
   */
  @Override
  public OkHttpClient apiClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return okHttpClientBProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return daoA2Provider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return dataBridgeProvider.get();
  }

  @Override
  public boolean getShowBecomeVipCell() {
    // Unboxes the Boolean from boolFlagProvider. The factory rejects null, so unboxing cannot fail
    // here.
    return boolFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return boolProviderA.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return boolProviderB.get();
  }

  @Override
  public Integer getRateUsTimeIntervalHours() {
    // Returned boxed, but never null because the factory checks it.
    return integerValueProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return boolProviderC.get();
  }

  /**
   * Returns the Preference, not its current count.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return integerAProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return integerBProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return longAProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return integerCProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return longBProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return integerDProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return integerEProvider.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    // Returned boxed; never null because the factory checks it.
    return integerFProvider.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    // Returned boxed; never null because the factory checks it.
    return integerGProvider.get();
  }

  /**
   * May return null, because stringAProvider has no check.
   */
  @Override
  public String getNewsAdId() {
    return stringAProvider.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringBProvider.get();
  }

  @Override
  public String getChatAdId() {
    return stringCProvider.get();
  }

  @Override
  public String getChatsAdId() {
    return stringDProvider.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringEProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return boolProviderD.get();
  }

  /**
   * Returns a BillingSource from provideDefaultPaymentMethod().
   */
  @Override
  public BillingSource getDefaultPaymentMethod() {
    return serviceJBProvider.get();
  }

  @Override
  public Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  /**
   * May return null; see stringFProvider.
   */
  @Override
  public String getNearbyNativeAdId() {
    return stringFProvider.get();
  }

  @Override
  public long getNearbyNativeAdPeriod() {
    // Unboxes the Long to long. The factory's null check keeps this from throwing on unboxing.
    return longCProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    // May return null; see stringGProvider.
    return stringGProvider.get();
  }

  @Override
  public long getNewsFeedNativeAdPeriod() {
    // Unboxes the Long to long. It is safe from an unboxing failure for the same reason as
    // getNearbyNativeAdPeriod().
    return longDProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    // May return null, because connectivityManagerProvider has no check.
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

  /**
   * Named like a module method but is a component accessor; it reads accountProvider and may
   * return null.
   */
  @Override
  public Account provideAccount() {
    return accountProvider.get();
  }

  /**
   * Reads accountObservableProvider; a null from the module throws before reaching the caller.
   */
  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservableProvider.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    return userObservableProvider.get();
  }

  /**
   * The only method that uses applicationInjector, so the daemon injector and daemonProvider are
   * reached only through this call.
   */
  @Override
  public void inject(MmApplication application) {
    // Every value injected here comes from a fresh get() on the provider passed to
    // applicationInjector. A module that returns null for a checked value throws during injection.
    // An unchecked one, such as the tag manager or the account, is handed over as null.
    applicationInjector.injectMembers(application);
  }

  /**
   * Holds the single AppModule the component delegates to. setModule must be called before
   * build().
   */
  public static final class Builder {
    /**
     * Null until setModule succeeds. build() reads it to decide whether to fail, and each Factory
     * copies it when initialize() runs.
     */
    private AppModule module;

    /**
     * Private, so a Builder comes only from builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException when setModule was never called. Each call creates a new
     * component with its own Factory objects, which read the module set at that moment.
     */
    public AppGraph.AppComponent build() {
      // Example: builder().build() with no setModule call arrives here with module null and throws
      // before any Factory exists.
      if (module == null) {
        // getCanonicalName() puts the fully qualified AppModule name into the message.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The constructor copies module into each Factory, so setModule calls made after this affect
      // only later builds.
      return new DaggerAppGraph_AppComponent(this);
    }

    /**
     * Can be called more than once; build() uses the last module set.
     */
    public Builder setModule(AppModule module) {
      // A null module is rejected here with NullPointerException. As a result, build() only sees
      // null when setModule was never called.
      this.module = Preconditions.checkNotNull(module);
      // Returns the same Builder so calls chain, as in builder().setModule(m).build().
      return this;
    }
  }
}
