/*
 * Builds a child component that hands out the parent ApplicationComponent's objects, builds
 * NotificationDaemon instances for MmApplication, injects MmApplication, and serves three lists of
 * its own. A caller gets a Builder from newBuilder(), must pass the parent through setAppModule(),
 * then calls build(); the constructor runs initialize(), which assigns every provider field once.
 * Most providers are thin wrappers that call one parent accessor on every get(), so the component
 * keeps no instances itself except the three lists, which DoubleCheck caches after their first
 * request. The daemon providers feed the MmApplication members injector, so their place in
 * initialize() matters. Each public accessor just asks its provider.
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
import com.lansadex.android.model.MaskedProfile;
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
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Every accessor here delegates to the ApplicationComponent given to the Builder, except topUsers(),
 * topProfilesList() and topUsersListIds(), which come from the AuthSubcomponentModule. All
 * providers are created once in initialize() and never reassigned.
 */
public final class DaggerAuthSubcomponent implements Components.AuthSubcomponent {
  /**
   * Pair these fields with accessors by the parent method each one calls, not by field name. For
   * example, preferencesProvider serves networkStatus() and baseUrlProvider serves installId().
   */
  private Provider<com.d.a.a_2> analyticsClientProvider;
  /**
   * Serves dataCache(). It is also the first of the 34 providers handed to AppModule.create, so
   * MmApplication receives its AppConfig through the same parent call.
   */
  private Provider<AppConfig> appConfigProvider;
  /**
   * Passed second to AppModule.create. Each get() calls the parent's networkStatus() again rather
   * than reusing an earlier result.
   */
  private Provider<AccountStore> preferencesProvider;
  /**
   * Holds a Picasso and serves picassoClient(). It is the 20th argument of AppModule.create.
   */
  private Provider<com.squareup.picasso.Picasso> eventBusProvider;
  /**
   * Holds an EventBus and serves preferences(). It is the 16th argument of AppModule.create.
   */
  private Provider<com.lansadex.android.bus.EventBus> dataStoreProvider;
  /**
   * Serves gson() and is the third argument of AppModule.create, so MmApplication and callers of
   * gson() get whatever Gson the parent returns.
   */
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<String> baseUrlProvider;
  /**
   * Serves twitterSession() and is the 19th argument of AppModule.create.
   */
  private Provider<com.twitter.sdk.android.a_2> twitterCoreProvider;
  /**
   * Read only by application(). Neither NotificationDaemonInjector nor AppModule.create receives
   * it.
   */
  private Provider<Application> applicationProvider;
  /**
   * Serves isDebugBuild() and is the 26th argument of AppModule.create. It carries a boxed
   * Boolean, which the accessor unboxes.
   */
  private Provider<Boolean> debugModeFlagProvider;
  /**
   * Serves refWatcher() and is the 22nd argument of AppModule.create.
   */
  private Provider<RefWatcher> refWatcherProvider;
  /**
   * One of the three providers read by NotificationDaemonInjector, where it is the second
   * argument. It is also the 23rd argument of AppModule.create, so daemons and MmApplication draw
   * from the same parent loginStateSubject().
   */
  private Provider<BehaviorSubject<Boolean>> networkStateSubjectProvider;
  /**
   * Holds a CrashReportConfig from the parent's eventBus(). It is the 28th argument of
   * AppModule.create.
   */
  private Provider<CrashReportConfig> sessionManagerProvider;
  /**
   * The 25th argument of AppModule.create. Of the parent-backed providers passed there, only this
   * one and currentAccountProvider skip checkNotNull, so MmApplication may receive null through
   * either of them.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
  /**
   * Holds the parent's RxSharedPreferences for appPreferences(). No injector reads it.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> imageLoaderProvider;
  /**
   * Holds an Analytics.AnalyticsConfig from the parent's componentBuilder(). No injector reads it.
   */
  private Provider<Analytics.AnalyticsConfig> socketClientProvider;
  /**
   * Serves tagManagerContainer() and is the 30th argument of AppModule.create. Unlike
   * tagManagerProvider, it rejects null.
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainerProvider;
  /**
   * Serves appEventsLogger() and is the 31st argument of AppModule.create.
   */
  private Provider<AppEventsLogger> eventsLoggerProvider;
  /**
   * Read only by contentResolver(). Neither injector receives it.
   */
  private Provider<ContentResolver> contentResolverProvider;
  /**
   * Holds a UserService taken from the parent's feedService(). It is the ninth argument of
   * AppModule.create.
   */
  private Provider<UserService> authServiceProvider;
  /**
   * Holds an AppServiceApi taken from appMetaService(). It is the 11th argument of
   * AppModule.create.
   */
  private Provider<AppServiceApi> feedServiceProvider;
  /**
   * Holds an ApiService taken from sessionService(). It is the 14th argument of AppModule.create.
   */
  private Provider<ApiService> mediaServiceProvider;
  /**
   * Holds a SettingsService taken from the parent's userService(). No injector reads it, so only
   * userService() does.
   */
  private Provider<SettingsService> syncServiceProvider;
  /**
   * Holds a MessageApi taken from webSocketService(). It is the fourth argument of
   * AppModule.create.
   */
  private Provider<MessageApi> downloadServiceProvider;
  /**
   * Holds a LocationSource taken from locationService(). It is the fifth argument of
   * AppModule.create.
   */
  private Provider<LocationSource> pushServiceProvider;
  /**
   * Holds a PhotoService taken from the parent's mediaService(). It is the 12th argument of
   * AppModule.create.
   */
  private Provider<PhotoService> locationServiceProvider;
  /**
   * Holds a PurchaseService taken from messageService(). It is the seventh argument of
   * AppModule.create.
   */
  private Provider<PurchaseService> followServiceProvider;
  /**
   * Holds a ProductService taken from profileService(). It is the eighth argument of
   * AppModule.create.
   */
  private Provider<ProductService> uploadServiceProvider;
  /**
   * Holds a ReleasableSource taken from syncService(). It is the 13th argument of
   * AppModule.create.
   */
  private Provider<ReleasableSource> likeServiceProvider;
  /**
   * Holds a ContactApi taken from contactService(). It is the 15th argument of AppModule.create.
   */
  private Provider<ContactApi> commentServiceProvider;
  /**
   * Holds a SessionProvider taken from statsService(). It is the third argument of
   * NotificationDaemonInjector and the 33rd of AppModule.create, so it must be assigned before
   * either call.
   */
  private Provider<SessionProvider> searchServiceProvider;
  /**
   * Holds a NotificationFeed taken from notificationService(). It is the tenth argument of
   * AppModule.create.
   */
  private Provider<NotificationFeed> profileServiceProvider;
  /**
   * Shared by the NotificationDaemon injector and the MmApplication injector, so both read the
   * same parent notificationStream().
   */
  private Provider<ConnectableObservable<Notification>> notificationsObservableProvider;
  /**
   * Holds a FacebookPhotoService taken from the parent's settingsService(). No injector reads it.
   */
  private Provider<FacebookPhotoService> messageServiceProvider;
  /**
   * Holds a PhotoSource taken from instagramService(). No injector reads it.
   */
  private Provider<PhotoSource> friendServiceProvider;
  /**
   * One of three Provider<Interceptor> fields. It calls the parent's i18nInterceptor(). Because
   * all three share a type, swapping them compiles silently, so keep each tied to its parent
   * method.
   */
  private Provider<Interceptor> authInterceptorProvider;
  /**
   * Calls the parent's authInterceptor() and serves the accessor of that name. No injector reads
   * it.
   */
  private Provider<Interceptor> loggingInterceptorProvider;
  /**
   * Holds a CacheDao taken from localDao(). It is the 18th argument of AppModule.create.
   */
  private Provider<CacheDao> userDaoProvider;
  /**
   * Holds an AppMetaDao taken from remoteDao(). Only that accessor reads it.
   */
  private Provider<AppMetaDao> photoDaoProvider;
  /**
   * Holds a PhotoDao taken from the parent's photoDao(). Only that accessor reads it.
   */
  private Provider<PhotoDao> messageDaoProvider;
  /**
   * Serves preferencesDao(). Neither injector receives it.
   */
  private Provider<SettingsDao> settingsDaoProvider;
  /**
   * Serves apiAdapter(). Neither injector receives it.
   */
  private Provider<ApiAdapter> apiAdapterProvider;
  /**
   * Serves analyticsRestAdapter(). Neither injector receives it.
   */
  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
  /**
   * Serves instagramRestAdapter(). Neither injector receives it.
   */
  private Provider<InstagramRestAdapter> instagramAdapterProvider;
  /**
   * The third Interceptor provider. It calls the parent's locationInterceptor() and is read only
   * by that accessor.
   */
  private Provider<Interceptor> headerInterceptorProvider;
  /**
   * One of two Provider<OkHttpClient> fields. This one calls apiClient(), while the next calls
   * websocketClient(); a swap would still compile.
   */
  private Provider<OkHttpClient> httpClientProvider;
  /**
   * Serves websocketClient(). Neither injector receives it.
   */
  private Provider<OkHttpClient> mediaHttpClientProvider;
  /**
   * Holds an ApiDao taken from apiDao(). It is the 17th argument of AppModule.create.
   */
  private Provider<ApiDao> cacheDaoProvider;
  /**
   * Serves databaseHelper(). Neither injector receives it.
   */
  private Provider<SQLiteOpenHelper> databaseHelperProvider;
  /**
   * Holds the parent's BriteDatabase for briteDatabase(). Neither injector receives it.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> bitmapCacheProvider;
  /**
   * Boxed Boolean from getShowBecomeVipCell(). This and every provider through
   * lastLoginTimeProvider is read only by its own accessor.
   */
  private Provider<Boolean> firstLaunchFlagProvider;
  /**
   * Hands out the parent's Preference<Boolean> object from getShowTutorial(). Reads and writes of
   * the stored value happen on that object, not here.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> loggedInFlagProvider;
  /**
   * Preference<Boolean> from getShowRateUsPopup(), passed through unchanged.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> premiumFlagProvider;
  /**
   * Boxed Integer from getRateUsTimeIntervalHours(). Its factory rejects null but accepts any
   * number, zero included.
   */
  private Provider<Integer> maxRetriesProvider;
  /**
   * Preference<Boolean> from getShowConnectPhoneNumber().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> pushEnabledFlagProvider;
  /**
   * Preference<Integer> from getRateUsCount().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSizeSettingProvider;
  /**
   * Preference<Integer> from getRateUsLastResponse().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> lastVersionCodeProvider;
  /**
   * Preference<Long> from getRateUsTimestamp().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastSyncTimeProvider;
  /**
   * Preference<Integer> from getConnectPhoneTimes().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> retryCountProvider;
  /**
   * Preference<Long> from getConnectPhoneTimeStamp().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastUpdateTimeProvider;
  /**
   * Preference<Integer> from getNewsOpenCountdown().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> feedPositionProvider;
  /**
   * Preference<Integer> from getNearbyOpenCountdown().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> timeoutSecondsProvider;
  /**
   * Boxed Integer from getNearbyMinOpenCount(). It is returned boxed, so no unboxing occurs in its
   * accessor.
   */
  private Provider<Integer> defaultPageSizeProvider;
  /**
   * Boxed Integer from getNewsMinOpenCount(). It is returned boxed as well.
   */
  private Provider<Integer> cacheSizeProvider;
  /**
   * String from getNewsAdId(). It is one of the five consecutive String providers that pass null
   * through.
   */
  private Provider<String> deviceIdProvider;
  /**
   * String from getNearbyAdId(). It may be null.
   */
  private Provider<String> userAgentProvider;
  /**
   * String from getChatAdId(). It may be null.
   */
  private Provider<String> apiKeyProvider;
  /**
   * String from getChatsAdId(). It may be null.
   */
  private Provider<String> apiSecretProvider;
  /**
   * String from getPublicChatAdId(). It is the last of the five String providers that skip
   * checkNotNull.
   */
  private Provider<String> appVersionProvider;
  /**
   * Preference<Boolean> from getFirstLaunch().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> rememberMeFlagProvider;
  /**
   * BillingSource from getDefaultPaymentMethod(). Its factory rejects null.
   */
  private Provider<com.lansadex.android.service.BillingApi.BillingSource> authProviderProvider;
  /**
   * User.Gender from getHideNewsNearbyGender(). Its factory rejects null.
   */
  private Provider<User.Gender> userGenderProvider;
  /**
   * String from getNearbyNativeAdId(). It may be null.
   */
  private Provider<String> sessionTokenProvider;
  /**
   * Boxed Long from getNearbyNativeAdPeriod(). It is checked for null before the accessor unboxes
   * it.
   */
  private Provider<Long> sessionExpiryProvider;
  /**
   * String from getNewsFeedNativeAdId(). It may be null.
   */
  private Provider<String> currentUsernameProvider;
  /**
   * Boxed Long from getNewsFeedNativeAdPeriod(). It is checked for null before unboxing.
   */
  private Provider<Long> lastLoginTimeProvider;
  /**
   * Serves getConnectivityManager(). No injector reads it.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;
  /**
   * Serves getAccountManager() and is the 21st argument of AppModule.create.
   */
  private Provider<AccountManager> accountManagerProvider;
  /**
   * Serves scheduler() and is the 27th argument of AppModule.create.
   */
  private Provider<Scheduler> ioSchedulerProvider;
  /**
   * Serves provideAccount() and is the 29th argument of AppModule.create. Its value may be null.
   */
  private Provider<Account> currentAccountProvider;
  /**
   * Serves provideAccountObservable(). No injector reads it.
   */
  private Provider<Observable<Account>> accountObservableProvider;
  /**
   * Serves provideUserObservable() and is the last, 34th, argument of AppModule.create.
   */
  private Provider<Observable<User>> userObservableProvider;
  /**
   * Must be built before daemonProvider, which takes it as its only argument.
   */
  private dagger.MembersInjector<NotificationDaemon> daemonMembersInjector;
  /**
   * The 32nd argument of AppModule.create. It is built around daemonMembersInjector, so it must be
   * assigned after that injector and before applicationMembersInjector.
   */
  private Provider<NotificationDaemon> daemonProvider;
  /**
   * Holds all 34 providers in AppModule.create's parameter order. inject(MmApplication) is its
   * only user.
   */
  private dagger.MembersInjector<MmApplication> applicationMembersInjector;
  /**
   * The three list providers below are built from builder.authSubcomponentModule, not from the
   * parent component.
   */
  private Provider<List<MaskedProfile>> maskedProfilesProvider;
  /**
   * Same type as maskedProfilesProvider. Wiring SearchResultsFactory into the other field would
   * compile yet swap topUsers() and topProfilesList().
   */
  private Provider<List<MaskedProfile>> cachedMaskedProfilesProvider;
  /**
   * Serves topUsersListIds() and is cached by DoubleCheck like the two lists above.
   */
  private Provider<List<String>> tagListProvider;

  /**
   * Reached only through Builder.build(), which always passes itself, so the builder is never null
   * here.
   */
  private DaggerAuthSubcomponent(Builder builder) {
    // Runs only when the JVM has assertions enabled; otherwise a null builder would fail inside
    // initialize() instead.
    assert builder != null;
    // Must run before the constructor returns. build() hands the object out only afterwards, so no
    // accessor can see an unassigned provider field.
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    // A new Builder has neither a parent nor a module. build() throws until setAppModule()
    // supplies the parent.
    return new Builder();
  }

  /**
   * Assignment order matters. Java reads a provider field's value when it is passed to a factory,
   * so every provider handed to NotificationDaemonInjector, NotificationDaemonFactory or AppModule
   * must already be assigned. Otherwise null is passed in its place.
   */
  private void initialize(final Builder builder) {
    // Each anonymous provider copies builder.appComponent into its own final field when it is
    // created. A later setAppModule() call on the same Builder therefore does not change this
    // component. get() has no cache of its own and calls the parent on every request, so any reuse
    // of instances depends on the parent.
    this.analyticsClientProvider = new dagger.internal.Factory<com.d.a.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.d.a.a_2 get() {
        // Unlike the plain pass-through providers, the parent's result goes through Preconditions.checkNotNull
        // together with the non-@Nullable message. Keep that message wherever the accessor is
        // declared non-nullable.
        return dagger.internal.Preconditions.checkNotNull(appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned before appConfigProvider although AppModule.create takes appConfig first. The order
    // among these pass-through factories is free, because none reads another field, only the
    // captured parent.
    this.preferencesProvider = new dagger.internal.Factory<AccountStore>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AccountStore get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appConfigProvider = new dagger.internal.Factory<AppConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppConfig get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new dagger.internal.Factory<Application>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new dagger.internal.Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.squareup.picasso.Picasso get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dataStoreProvider = new dagger.internal.Factory<com.lansadex.android.bus.EventBus>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.lansadex.android.bus.EventBus get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new dagger.internal.Factory<com.google.gson.Gson>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.google.gson.Gson get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterCoreProvider = new dagger.internal.Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseUrlProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.debugModeFlagProvider = new dagger.internal.Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Boolean get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcherProvider = new dagger.internal.Factory<RefWatcher>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public RefWatcher get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.networkStateSubjectProvider = new dagger.internal.Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public BehaviorSubject<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionManagerProvider = new dagger.internal.Factory<CrashReportConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public CrashReportConfig get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The parent component may return null here.
    this.tagManagerProvider = new dagger.internal.Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        // Without checkNotNull, a null from the parent reaches both tagManager() and the 25th
        // AppModule.create argument unchanged.
        return appComponent.tagManager();
      }
    };
    this.imageLoaderProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.socketClientProvider = new dagger.internal.Factory<Analytics.AnalyticsConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Analytics.AnalyticsConfig get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagContainerProvider = new dagger.internal.Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventsLoggerProvider = new dagger.internal.Factory<AppEventsLogger>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppEventsLogger get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolverProvider = new dagger.internal.Factory<ContentResolver>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ContentResolver get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authServiceProvider = new dagger.internal.Factory<UserService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public UserService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.feedServiceProvider = new dagger.internal.Factory<AppServiceApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppServiceApi get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.appMetaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mediaServiceProvider = new dagger.internal.Factory<ApiService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.sessionService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.syncServiceProvider = new dagger.internal.Factory<SettingsService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SettingsService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.downloadServiceProvider = new dagger.internal.Factory<MessageApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public MessageApi get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.webSocketService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pushServiceProvider = new dagger.internal.Factory<LocationSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public LocationSource get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationServiceProvider = new dagger.internal.Factory<PhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.mediaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.followServiceProvider = new dagger.internal.Factory<PurchaseService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PurchaseService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.messageService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uploadServiceProvider = new dagger.internal.Factory<ProductService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ProductService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.profileService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.likeServiceProvider = new dagger.internal.Factory<ReleasableSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ReleasableSource get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.syncService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.commentServiceProvider = new dagger.internal.Factory<ContactApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ContactApi get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.searchServiceProvider = new dagger.internal.Factory<SessionProvider>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SessionProvider get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.profileServiceProvider = new dagger.internal.Factory<NotificationFeed>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public NotificationFeed get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.notificationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned before daemonMembersInjector reads it. Moving this block below that call would hand
    // NotificationDaemonInjector a null provider.
    this.notificationsObservableProvider = new dagger.internal.Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ConnectableObservable<Notification> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.notificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.messageServiceProvider = new dagger.internal.Factory<FacebookPhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public FacebookPhotoService get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.friendServiceProvider = new dagger.internal.Factory<PhotoSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoSource get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.instagramService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggingInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userDaoProvider = new dagger.internal.Factory<CacheDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public CacheDao get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.localDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoDaoProvider = new dagger.internal.Factory<AppMetaDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppMetaDao get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.messageDaoProvider = new dagger.internal.Factory<PhotoDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoDao get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDaoProvider = new dagger.internal.Factory<SettingsDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SettingsDao get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.preferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapterProvider = new dagger.internal.Factory<ApiAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapterProvider = new dagger.internal.Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsRestAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramAdapterProvider = new dagger.internal.Factory<InstagramRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public InstagramRestAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.headerInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpClientProvider = new dagger.internal.Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mediaHttpClientProvider = new dagger.internal.Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheDaoProvider = new dagger.internal.Factory<ApiDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiDao get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelperProvider = new dagger.internal.Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SQLiteOpenHelper get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.bitmapCacheProvider = new dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // From here on the providers wrap boxed values and Preference objects. checkNotNull rejects
    // only a null reference, so Boolean.FALSE or an Integer of 0 passes through.
    this.firstLaunchFlagProvider = new dagger.internal.Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Boolean get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggedInFlagProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.premiumFlagProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.maxRetriesProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pushEnabledFlagProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pageSizeSettingProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastVersionCodeProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastSyncTimeProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retryCountProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastUpdateTimeProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.feedPositionProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.timeoutSecondsProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.defaultPageSizeProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheSizeProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This provider and those through appVersionProvider return the parent's String as is, without
    // the non-@Nullable message. Callers get whatever the parent returns, including null if it
    // returns one.
    this.deviceIdProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // Returns the parent's value as is. For example, a null ad id reaches getNewsAdId()
        // callers without any exception.
        return appComponent.getNewsAdId();
      }
    };
    this.userAgentProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getNearbyAdId();
      }
    };
    this.apiKeyProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getChatAdId();
      }
    };
    this.apiSecretProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getChatsAdId();
      }
    };
    this.appVersionProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getPublicChatAdId();
      }
    };
    this.rememberMeFlagProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authProviderProvider = new dagger.internal.Factory<com.lansadex.android.service.BillingApi.BillingSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.lansadex.android.service.BillingApi.BillingSource get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getDefaultPaymentMethod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userGenderProvider = new dagger.internal.Factory<User.Gender>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public User.Gender get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passes the parent value straight through, like the ad id providers above, with no
    // non-@Nullable message.
    this.sessionTokenProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getNearbyNativeAdId();
      }
    };
    this.sessionExpiryProvider = new dagger.internal.Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Long get() {
        // A null Long fails inside this get() with the non-@Nullable message, before
        // getNearbyNativeAdPeriod() tries to unbox it.
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passes the parent value straight through, with no non-@Nullable message.
    this.currentUsernameProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return appComponent.getNewsFeedNativeAdId();
      }
    };
    this.lastLoginTimeProvider = new dagger.internal.Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Long get() {
        // As with sessionExpiryProvider, checkNotNull turns a null Long into a
        // NullPointerException with a message, before the long accessor unboxes it.
        return dagger.internal.Preconditions.checkNotNull(appComponent.getNewsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returned as is from the parent, so getConnectivityManager() carries no non-@Nullable
    // message.
    this.connectivityManagerProvider = new dagger.internal.Factory<ConnectivityManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ConnectivityManager get() {
        return appComponent.getConnectivityManager();
      }
    };
    this.accountManagerProvider = new dagger.internal.Factory<AccountManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AccountManager get() {
        // Unlike connectivityManagerProvider just above, this checks for null, so
        // getAccountManager() never returns null.
        return dagger.internal.Preconditions.checkNotNull(appComponent.getAccountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.ioSchedulerProvider = new dagger.internal.Factory<Scheduler>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returned as is from the parent, so provideAccount() carries no non-@Nullable message.
    // Contrast this with provideAccountObservable() just below.
    this.currentAccountProvider = new dagger.internal.Factory<Account>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Account get() {
        return appComponent.provideAccount();
      }
    };
    this.accountObservableProvider = new dagger.internal.Factory<Observable<Account>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Observable<Account> get() {
        // Only a null reference is rejected. An Observable that emits nothing, or errors, is
        // returned unchanged.
        return dagger.internal.Preconditions.checkNotNull(appComponent.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservableProvider = new dagger.internal.Factory<Observable<User>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Observable<User> get() {
        // Last provider read by AppModule.create, so it must be assigned before that call below.
        return dagger.internal.Preconditions.checkNotNull(appComponent.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs notificationsObservableProvider, networkStateSubjectProvider and
    // searchServiceProvider, so it must stay after all three are assigned.
    this.daemonMembersInjector =
        NotificationDaemonInjector.create(
            notificationsObservableProvider, networkStateSubjectProvider, searchServiceProvider);
    // The factory holds the members injector, so NotificationDaemon instances get their fields
    // from the same three providers.
    this.daemonProvider = NotificationDaemonFactory.create(daemonMembersInjector);
    // Arguments are positional and must follow the parameter order of AppModule.create. Putting
    // two providers of the same type in each other's place would still compile but wire the wrong
    // values. daemonProvider must already exist, because MmApplication receives its
    // NotificationDaemon from it.
    this.applicationMembersInjector =
        com.lansadex.android.AppModule.create(
            appConfigProvider,
            preferencesProvider,
            gsonProvider,
            downloadServiceProvider,
            pushServiceProvider,
            analyticsClientProvider,
            followServiceProvider,
            uploadServiceProvider,
            authServiceProvider,
            profileServiceProvider,
            feedServiceProvider,
            locationServiceProvider,
            likeServiceProvider,
            mediaServiceProvider,
            commentServiceProvider,
            dataStoreProvider,
            cacheDaoProvider,
            userDaoProvider,
            twitterCoreProvider,
            eventBusProvider,
            accountManagerProvider,
            refWatcherProvider,
            networkStateSubjectProvider,
            notificationsObservableProvider,
            tagManagerProvider,
            debugModeFlagProvider,
            ioSchedulerProvider,
            sessionManagerProvider,
            currentAccountProvider,
            tagContainerProvider,
            eventsLoggerProvider,
            daemonProvider,
            searchServiceProvider,
            userObservableProvider);
    // Built only from authSubcomponentModule, so these three lists do not depend on any parent
    // provider and could be assigned in any order.
    this.maskedProfilesProvider =
        dagger.internal.DoubleCheck.provider(
            FollowersFactory.create(builder.authSubcomponentModule));
    // DoubleCheck.provider wraps the factory so that the first get() calls it and every later
    // get() on this component returns the cached List, including across threads.
    this.cachedMaskedProfilesProvider =
        dagger.internal.DoubleCheck.provider(
            SearchResultsFactory.create(builder.authSubcomponentModule));
    // Uses the same module instance as the two lists above. A Builder reused for a second build()
    // passes that module again, but each component gets its own DoubleCheck cache.
    this.tagListProvider =
        dagger.internal.DoubleCheck.provider(
            SearchTagsFactory.create(builder.authSubcomponentModule));
  }

  /**
   * Like every accessor below, this returns provider.get() and adds no caching of its own. Two
   * calls can therefore return different objects whenever the parent does.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return analyticsClientProvider.get();
  }

  @Override
  public AccountStore networkStatus() {
    // Reads preferencesProvider, which calls the parent's networkStatus().
    return preferencesProvider.get();
  }

  @Override
  public AppConfig dataCache() {
    return appConfigProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    // Reads eventBusProvider, whose type is Picasso, because that provider calls picassoClient().
    return eventBusProvider.get();
  }

  @Override
  public com.lansadex.android.bus.EventBus preferences() {
    // Reads dataStoreProvider, whose type is EventBus, because that provider calls preferences().
    return dataStoreProvider.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterCoreProvider.get();
  }

  @Override
  public String installId() {
    // Never returns null, since baseUrlProvider rejects null first.
    return baseUrlProvider.get();
  }

  /**
   * The Boolean from the provider is unboxed for this primitive return, so a null value would
   * throw NullPointerException here.
   */
  @Override
  public boolean isDebugBuild() {
    // Worked case: when the parent returns Boolean.FALSE, checkNotNull passes it and this returns
    // false. A null from the parent fails inside the provider, with the non-@Nullable message,
    // before any unboxing.
    return debugModeFlagProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    // Returns the subject the parent hands out. Daemons and MmApplication share one subject with
    // this caller only if the parent returns the same instance each time.
    return networkStateSubjectProvider.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    // Returns a CrashReportConfig, because sessionManagerProvider calls the parent's eventBus().
    return sessionManagerProvider.get();
  }

  /**
   * Can return null, because tagManagerProvider passes the parent value through unchanged.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return imageLoaderProvider.get();
  }

  @Override
  public Analytics.AnalyticsConfig componentBuilder() {
    // Returns an Analytics.AnalyticsConfig, because socketClientProvider calls the parent's
    // componentBuilder().
    return socketClientProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainerProvider.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return eventsLoggerProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolverProvider.get();
  }

  @Override
  public UserService feedService() {
    // Returns a UserService through authServiceProvider, which calls the parent's feedService().
    return authServiceProvider.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return feedServiceProvider.get();
  }

  @Override
  public ApiService sessionService() {
    return mediaServiceProvider.get();
  }

  @Override
  public SettingsService userService() {
    // Returns a SettingsService through syncServiceProvider, which calls the parent's
    // userService().
    return syncServiceProvider.get();
  }

  @Override
  public MessageApi webSocketService() {
    return downloadServiceProvider.get();
  }

  @Override
  public LocationSource locationService() {
    return pushServiceProvider.get();
  }

  @Override
  public PhotoService mediaService() {
    // Returns a PhotoService through locationServiceProvider, which calls the parent's
    // mediaService().
    return locationServiceProvider.get();
  }

  @Override
  public PurchaseService messageService() {
    return followServiceProvider.get();
  }

  @Override
  public ProductService profileService() {
    return uploadServiceProvider.get();
  }

  @Override
  public ReleasableSource syncService() {
    return likeServiceProvider.get();
  }

  @Override
  public ContactApi contactService() {
    return commentServiceProvider.get();
  }

  @Override
  public SessionProvider statsService() {
    // The same SessionProvider source also feeds NotificationDaemon and MmApplication injection.
    return searchServiceProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return profileServiceProvider.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    // Nothing in this component calls connect(). A ConnectableObservable emits to subscribers only
    // after some caller connects it.
    return notificationsObservableProvider.get();
  }

  @Override
  public FacebookPhotoService settingsService() {
    return messageServiceProvider.get();
  }

  @Override
  public PhotoSource instagramService() {
    return friendServiceProvider.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    // Reads authInterceptorProvider, which calls the parent's i18nInterceptor(). The two
    // interceptor accessors must keep this crossed pairing.
    return authInterceptorProvider.get();
  }

  @Override
  public Interceptor authInterceptor() {
    // Reads loggingInterceptorProvider, which calls the parent's authInterceptor().
    return loggingInterceptorProvider.get();
  }

  @Override
  public CacheDao localDao() {
    return userDaoProvider.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return photoDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return messageDaoProvider.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return settingsDaoProvider.get();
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
    return instagramAdapterProvider.get();
  }

  @Override
  public Interceptor locationInterceptor() {
    // Reads headerInterceptorProvider, which calls the parent's locationInterceptor().
    return headerInterceptorProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // Returns the client from the parent's apiClient(). websocketClient() reads a separate
    // provider of the same type.
    return httpClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return mediaHttpClientProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return cacheDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    // Reads bitmapCacheProvider, which calls the parent's briteDatabase().
    return bitmapCacheProvider.get();
  }

  /**
   * The Boolean is unboxed for this primitive return, so a null value would throw
   * NullPointerException.
   */
  @Override
  public boolean getShowBecomeVipCell() {
    // A null Boolean from the parent is rejected earlier by checkNotNull in
    // firstLaunchFlagProvider, so the exception carries the non-@Nullable message.
    return firstLaunchFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return loggedInFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return premiumFlagProvider.get();
  }

  /**
   * Returns the boxed Integer unchanged, unlike the primitive accessors, so no unboxing happens
   * here.
   */
  @Override
  public Integer getRateUsTimeIntervalHours() {
    return maxRetriesProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return pushEnabledFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return pageSizeSettingProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return lastVersionCodeProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return lastSyncTimeProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return retryCountProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return lastUpdateTimeProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return feedPositionProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return timeoutSecondsProvider.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    // Returns the boxed Integer unchanged, so a caller assigning it to an int does the unboxing
    // itself.
    return defaultPageSizeProvider.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return cacheSizeProvider.get();
  }

  @Override
  public String getNewsAdId() {
    // Can return null, like getNearbyAdId(), getChatAdId(), getChatsAdId() and
    // getPublicChatAdId(), because their providers skip checkNotNull.
    return deviceIdProvider.get();
  }

  @Override
  public String getNearbyAdId() {
    return userAgentProvider.get();
  }

  @Override
  public String getChatAdId() {
    return apiKeyProvider.get();
  }

  @Override
  public String getChatsAdId() {
    return apiSecretProvider.get();
  }

  @Override
  public String getPublicChatAdId() {
    return appVersionProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return rememberMeFlagProvider.get();
  }

  @Override
  public com.lansadex.android.service.BillingApi.BillingSource getDefaultPaymentMethod() {
    return authProviderProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return userGenderProvider.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    // Can return null, because sessionTokenProvider passes the parent's String through.
    return sessionTokenProvider.get();
  }

  /**
   * The Long from the provider is unboxed to long, so a null value would throw
   * NullPointerException.
   */
  @Override
  public long getNearbyNativeAdPeriod() {
    // Worked case: when the parent returns 3600L, checkNotNull passes the boxed value and this
    // returns the long 3600.
    return sessionExpiryProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    // Can return null, because currentUsernameProvider skips checkNotNull.
    return currentUsernameProvider.get();
  }

  /**
   * The Long is unboxed to long, so a null value would throw NullPointerException.
   */
  @Override
  public long getNewsFeedNativeAdPeriod() {
    return lastLoginTimeProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    // Can return null, because connectivityManagerProvider passes the parent's value through.
    return connectivityManagerProvider.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public Scheduler scheduler() {
    return ioSchedulerProvider.get();
  }

  @Override
  public Account provideAccount() {
    // Can return null, and the same value source feeds MmApplication as the 29th AppModule.create
    // argument.
    return currentAccountProvider.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservableProvider.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    // Returns the same parent source that MmApplication receives as its last injected provider.
    return userObservableProvider.get();
  }

  /**
   * Each call sets MmApplication's injected members anew from the providers, and each provider
   * asks the parent again. Calling it twice can therefore assign fresh instances if the parent
   * does not reuse them.
   */
  @Override
  public void inject(MmApplication application) {
    // The NotificationDaemon that MmApplication receives comes through daemonProvider, whose
    // members come from notificationsObservableProvider, networkStateSubjectProvider and
    // searchServiceProvider.
    applicationMembersInjector.injectMembers(application);
  }

  /**
   * Served from the AuthSubcomponentModule through FollowersFactory, not from the parent
   * component.
   */
  @Override
  public List<MaskedProfile> topUsers() {
    return maskedProfilesProvider.get();
  }

  @Override
  public List<MaskedProfile> topProfilesList() {
    // Cached per component. A second component built from the same Builder has its own cache,
    // though both factories read the same AuthSubcomponentModule instance.
    return cachedMaskedProfilesProvider.get();
  }

  @Override
  public List<String> topUsersListIds() {
    // Cached by DoubleCheck, so repeated calls on one component return the same List.
    return tagListProvider.get();
  }

  /**
   * Only setAppModule() must be called before build(). The AuthSubcomponentModule has no setter
   * and is always created by build().
   */
  public static final class Builder {
    /**
     * Left null until build(), which fills in a new default module if needed.
     */
    private Components.AuthSubcomponent.AuthSubcomponentModule authSubcomponentModule;
    /**
     * Set only by setAppModule(). build() rejects a null value with IllegalStateException, and
     * each provider copies the value when initialize() runs.
     */
    private ApplicationComponent appComponent;

    private Builder() {
    }

    /**
     * The value is stored through Preconditions.checkNotNull. Calling this again before build() replaces the previous
     * component.
     */
    public Builder setAppModule(ApplicationComponent module) {
      // checkNotNull throws NullPointerException on a null argument, so a null parent fails here
      // rather than in build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(module);
      // Returning the builder lets a caller chain setAppModule(parent).build().
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new component that captures the
     * appComponent set at that moment, while the default module created on the first call is kept
     * for later builds.
     */
    public Components.AuthSubcomponent build() {
      // No setter exists for this module, so this branch always runs on the first build().
      if (authSubcomponentModule == null) {
        authSubcomponentModule = new Components.AuthSubcomponent.AuthSubcomponentModule();
      }
      // The parent is required because almost every provider reads from it. The message names
      // ApplicationComponent by its canonical class name.
      if (appComponent == null) {
        // Example: newBuilder().build() without setAppModule() throws here, before any provider
        // exists. Because the module is assigned first, a failed build() still leaves that module
        // on the Builder for the next attempt.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() runs inside this constructor, so every provider is wired before the component
      // is returned.
      return new DaggerAuthSubcomponent(this);
    }
  }
}
