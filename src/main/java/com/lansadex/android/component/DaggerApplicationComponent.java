/*
 * Builds the application-wide object graph and serves every object in it. Callers fill a Builder
 * with module instances; AppModule is required and the rest default. build() then passes the
 * builder to the private constructor, which calls initialize once to turn each module and each
 * earlier provider field into a new provider field. Most providers are wrapped in
 * DoubleCheck.provider, so the first get() builds the object and later calls, from any thread,
 * return that same object. The config-value providers and a few others keep their factory as it
 * is, so this component adds no caching to them. The getters each call get() on one field, and
 * inject(MmApplication) hands the application to an injector that receives 34 of these providers.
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
import com.lansadex.android.util.AppContextWrapper;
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
 * One object satisfies ApplicationComponent and the builder or subcomponent interfaces of several
 * features. Every getter reads the same provider fields, so a caller that holds this object under
 * any of these interface types receives the same cached instances from the DoubleCheck-wrapped
 * providers. The fields are assigned only inside initialize and never again, so after construction
 * they are read-only shared state.
 */
public final class DaggerApplicationComponent implements ApplicationComponent, LauncherActivityComponent.LauncherDependencies,
    ResetPasswordComponent.ResetPasswordSubcomponent,
    PickLocationActivityComponent.PickLocationRetainedComponent, PurchaseProductComponent.PurchaseProductSubcomponent,
    EditUserComponent.EditUserRetainedComponent, FilterSettingsComponent.FilterSettingsRetainedComponent, ReportAndBlockComponent.ReportAndBlockSubcomponent, VipComponent.VipRetainedComponent,
    CreditsComponent.CreditsComponentBuilder, ChatPurchaseActivityComponent.Builder, AboutActivityComponent.Builder, CheckoutCreditCardActivityComponent.Builder, UserGalleryComponent.UserGalleryRetainedComponent {
  /**
   * Reads the Application held by appModule and caches it. Nearly every factory in initialize
   * receives this provider as an argument.
   */
  private Provider<Application> applicationProvider;
  /**
   * The getter for the type behind this field is router(). MmApplication receives the same cached
   * provider.
   */
  private Provider<com.d.a.a_2> routerProvider;
  private Provider<AccountStore> accountStoreProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<com.squareup.picasso.Picasso> picassoProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<com.twitter.sdk.android.a_2> twitterCoreProvider;
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> preferencesProvider;
  /**
   * The install id string is derived from preferencesProvider and cached. It is computed at most
   * once per component, and the connectivity interceptor reads that one value.
   */
  private Provider<String> installIdProvider;
  /**
   * Stored as a boxed Boolean provider. isDebugBuild unboxes it, while the MmApplication injector
   * receives the provider itself.
   */
  private Provider<Boolean> debugBuildProvider;
  private Provider<RefWatcher> refWatcherProvider;
  /**
   * This provider is cached, so loginStateSubject(), the NotificationDaemon injector and the
   * MmApplication injector all end up with the same BehaviorSubject. A value pushed into it by one
   * of them is therefore seen by subscribers in the others.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;
  private Provider<CrashReportConfig> crashReportConfigProvider;
  private Provider<com.google.android.gms.tagmanager.TagManager> tagManagerConfigProvider;
  /**
   * This field and the next five hold preference-backed values exactly as their config factories
   * return them. This component adds no caching, and their getters and both rate-us injectors call
   * into these factories directly.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanResultAppProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanResultProvider;
  /**
   * This injector fills an existing RateUsTagExecutor with the six preference providers assigned
   * just before it. rateUsTagExecutorProvider wraps it.
   */
  private dagger.MembersInjector<AppModule.RateUsTagExecutor> rateUsTagExecutorMembersInjector;
  private Provider<AppModule.RateUsTagExecutor> rateUsTagExecutorProvider;
  private Provider<com.google.android.gms.tagmanager.Container.FunctionCallTagCallback> tagCallbackProvider;
  private dagger.MembersInjector<AppModule.RateUsMacroResolver> rateUsMacroResolverMembersInjector;
  private Provider<AppModule.RateUsMacroResolver> rateUsMacroResolverProvider;
  private Provider<com.google.android.gms.tagmanager.Container.FunctionCallMacroCallback> macroCallbackProvider;
  private dagger.MembersInjector<AppModule.RateUsCallback> rateUsCallbackMembersInjector;
  private Provider<AppModule.RateUsCallback> rateUsCallbackProvider;
  private Provider<com.google.android.gms.tagmanager.ContainerHolder.ContainerAvailableListener> eventListenerProvider;
  /**
   * This provider is not wrapped by DoubleCheck. Whether repeated get() calls share one object is
   * therefore decided by ProvideTagManagerFactory, not by this component.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
  /**
   * Holds the container-holder provider built from tagManagerConfigProvider. It is returned by
   * tagManagerContainer() and passed to the MmApplication injector.
   */
  private Provider<com.google.android.gms.tagmanager.DataLayer> tagManagerContainerProvider;
  private Provider<AppEventsLogger> appEventsLoggerProvider;
  private Provider<ContentResolver> contentResolverProvider;
  private Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;
  private Provider<CacheDao> cacheDaoProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<Interceptor> connectivityInterceptorProvider;
  private Provider<Interceptor> loggingInterceptorProvider;
  /**
   * This client is the one that carries the connectivity and logging interceptors. Keep it
   * distinct from baseHttpClientProvider further down, which has the same OkHttpClient type.
   */
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<ApiAdapter> apiAdapterProvider;
  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<ApiDao> apiDaoProvider;
  private Provider<SettingsDao> settingsDaoProvider;
  private Provider<PhotoDao> photoDaoProvider;
  private Provider<AppMetaDao> appMetaDaoProvider;
  private Provider<UserService> userServiceProvider;
  private Provider<AppContextWrapper> appContextWrapperProvider;
  private Provider<AppServiceApi> appServiceApiProvider;
  /**
   * The name says account service, but the provider yields an ApiService built by
   * ApiServiceFactory. purchaseServiceProvider depends on it.
   */
  private Provider<ApiService> accountServiceProvider;
  private Provider<SettingsService> settingsServiceProvider;
  /**
   * This second OkHttpClient provider is built from dataModule with no interceptor providers.
   * messageApi and notificationFeed receive it.
   */
  private Provider<OkHttpClient> baseHttpClientProvider;
  private Provider<MessageApi> messageApiProvider;
  private Provider<LocationSource> locationSourceProvider;
  private Provider<PhotoService> photoServiceProvider;
  private Provider<PurchaseService> purchaseServiceProvider;
  private Provider<ProductService> productServiceProvider;
  private Provider<ReleasableSource> releasableSourceProvider;
  private Provider<ContactApi> contactApiProvider;
  /**
   * This is a provider of a SessionProvider. The notification daemon injector and the
   * MmApplication injector both receive it.
   */
  private Provider<SessionProvider> sessionProviderProvider;
  private Provider<NotificationFeed> notificationFeedProvider;
  /**
   * This field is uncached. Each get() asks AccountFactory, which reads accountStoreProvider, so
   * the result can differ from call to call if the account store changes.
   */
  private Provider<Account> accountProvider;
  private Provider<Observable<Account>> accountObservableProvider;
  /**
   * This field is cached, so notificationStream(), the daemon injector and the MmApplication
   * injector share one ConnectableObservable. Under RxJava's contract, a ConnectableObservable
   * emits to its subscribers only after connect() is called on it.
   */
  private Provider<ConnectableObservable<Notification>> notificationStreamProvider;
  private Provider<FacebookPhotoService> facebookPhotoServiceProvider;
  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;
  private Provider<PhotoSource> photoSourceProvider;
  private Provider<Interceptor> appInterceptorProvider;
  private Provider<Boolean> showBecomeVipCellProvider;
  /**
   * This field and the following config values up to longFromTagManagerProvider are not cached.
   * Each read goes back to preferences or to the tag manager.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> altBooleanResultProvider;
  private Provider<Integer> altIntegerFromTagManagerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerResultProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownProvider;
  private Provider<Integer> nearbyMinOpenCountProvider;
  private Provider<Integer> integerFromTagManagerProvider;
  private Provider<String> stringFromTagManagerProvider;
  private Provider<String> nearbyAdIdProvider;
  private Provider<String> chatAdIdProvider;
  private Provider<String> chatListAdIdProvider;
  private Provider<String> altStringFromTagManagerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchProvider;
  private Provider<BillingSource> billingSourceProvider;
  private Provider<User.Gender> hideNewsNearbyGenderProvider;
  private Provider<String> nearbyNativeAdIdProvider;
  private Provider<Long> nearbyNativeAdPeriodProvider;
  private Provider<String> stringFromTagManagerAppProvider;
  private Provider<Long> longFromTagManagerProvider;
  /**
   * The Scheduler comes from schedulerModule. The Builder always default-constructs
   * schedulerModule because it has no setter for it.
   */
  private Provider<Scheduler> schedulerProvider;
  private Provider<Observable<User>> userObservableProvider;
  /**
   * This injector fills a NotificationDaemon with the stream, the login-state subject and the
   * session provider. notificationDaemonProvider wraps it, and MmApplication receives that
   * provider.
   */
  private dagger.MembersInjector<NotificationDaemon> notificationDaemonMembersInjector;
  private Provider<NotificationDaemon> notificationDaemonProvider;
  /**
   * Built last in initialize because it takes providers from every part of the graph. It is used
   * only by inject(MmApplication).
   */
  private dagger.MembersInjector<MmApplication> mmApplicationMembersInjector;

  /**
   * The constructor is private, so instances only come from Builder.build(), after every module
   * field has been filled. The assert runs only when assertions are enabled. On a normal run, a
   * null builder would instead fail on the first builder field read inside initialize.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    // initialize runs once, during construction, so every provider field is assigned before the
    // constructor returns. No field is filled lazily later.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder. Builders share no modules unless the caller passes the same
   * instance to both.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each field is read as an argument while building the providers that depend
   * on it, so it must already be assigned above that point. A field read before its own assignment
   * is still null, and that null is what the factory receives. Moving a line above its
   * dependencies therefore compiles but leaves a hole in the graph.
   */
  private void initialize(final Builder builder) {  
    // This comes first because nearly every later factory takes applicationProvider.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ProvideApplicationFactory.create(builder.appModule));
    // From here, DoubleCheck.provider means the first get() runs the factory and stores the
    // result. router(), the MmApplication injector and any other reader then get that one
    // instance.
    this.routerProvider = dagger.internal.DoubleCheck.provider(ProvideRouterFactory.create(builder.appModule, applicationProvider));
    this.accountStoreProvider = dagger.internal.DoubleCheck.provider(ProvideAccountStoreFactory.create(builder.appModule, applicationProvider));
    this.appConfigProvider = dagger.internal.DoubleCheck.provider(ProvideAppConfigFactory.create(builder.appModule, applicationProvider));
    this.picassoProvider = dagger.internal.DoubleCheck.provider(ProvidePicassoFactory.create(builder.appModule, applicationProvider));
    // The event bus has no dependencies, but apiDao, userService, messageApi, sessionProvider and
    // notificationStream are all wired to this one cached instance. Events posted through one of
    // them can therefore reach listeners registered through another.
    this.eventBusProvider = dagger.internal.DoubleCheck.provider(ProvideEventBusFactory.create(builder.appModule));
    // A single cached Gson is shared by the API, analytics and Instagram adapters, apiDao,
    // messageApi, purchaseService, notificationFeed and MmApplication.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(ProvideGsonFactory.create(builder.appModule));
    this.twitterCoreProvider = dagger.internal.DoubleCheck.provider(ProvideTwitterFactory.create(builder.appModule, applicationProvider));
    // The field is filled from ProvidePreferencesFactory. The install id and every
    // preference-based config value below read it.
    this.preferencesProvider = dagger.internal.DoubleCheck.provider(ProvidePreferencesFactory.create(builder.appModule, applicationProvider));
    // This line needs preferencesProvider, so it must stay below the preferences line.
    this.installIdProvider = dagger.internal.DoubleCheck.provider(ProvideInstallIdFactory.create(builder.appModule, preferencesProvider));
    this.debugBuildProvider = dagger.internal.DoubleCheck.provider(ProvideDebugFlagFactory.create(builder.appModule));
    this.refWatcherProvider = dagger.internal.DoubleCheck.provider(ProvideRefWatcherFactory.create(builder.appModule, applicationProvider));
    // The login-state subject takes only appModule. It is cached, so everything wired to it shares
    // one BehaviorSubject.
    this.loginStateSubjectProvider = dagger.internal.DoubleCheck.provider(ProvideBehaviorSubjectFactory.create(builder.appModule));
    this.crashReportConfigProvider = dagger.internal.DoubleCheck.provider(ProvideCrashReportConfigFactory.create(builder.appModule, applicationProvider));
    // Both tagManagerProvider and tagManagerContainerProvider receive this cached config provider.
    // They therefore read the same config object.
    this.tagManagerConfigProvider = dagger.internal.DoubleCheck.provider(ProvideTagManagerConfigFactory.create(builder.appModule, applicationProvider));
    // From here on, the configModule providers are used exactly as their factories return them,
    // without DoubleCheck.provider. Each one reads preferencesProvider, tagManagerProvider or
    // applicationProvider, so it depends on the lines above.
    this.rateUsCountProvider = RateUsCountFactory.create(builder.configModule, preferencesProvider);
    this.rateUsTimestampProvider = RateUsTimestampFactory.create(builder.configModule, preferencesProvider);
    this.connectPhoneTimesProvider = ConnectPhoneTimesFactory.create(builder.configModule, preferencesProvider);
    this.connectPhoneTimeStampProvider = ConnectPhoneTimeStampFactory.create(builder.configModule, preferencesProvider);
    // Unlike the other five preference values around it, this factory also takes
    // applicationProvider.
    this.booleanResultAppProvider = ShowRateUsPopupFactory.create(builder.configModule, applicationProvider, preferencesProvider);
    this.booleanResultProvider = ShowConnectPhoneNumberFactory.create(builder.configModule, preferencesProvider);
    // The same four preference values (rate-us count and timestamp, connect-phone times and
    // timestamp) feed both this injector and the macro resolver injector further down. This
    // injector also gets the two boolean results.
    this.rateUsTagExecutorMembersInjector = RateUsTagExecutorMembersInjector.create(rateUsCountProvider, rateUsTimestampProvider, connectPhoneTimesProvider, connectPhoneTimeStampProvider, booleanResultAppProvider, booleanResultProvider);
    // This provider is not cached itself. Caching happens one level up, in tagCallbackProvider.
    this.rateUsTagExecutorProvider = RateUsTagExecutorFactory.create(rateUsTagExecutorMembersInjector);
    this.tagCallbackProvider = dagger.internal.DoubleCheck.provider(ProvideTagExecutorFactory.create(builder.appModule, rateUsTagExecutorProvider));
    // The macro resolver gets only the four rate-us and connect-phone values. It does not get the
    // two boolean results that the tag executor also receives.
    this.rateUsMacroResolverMembersInjector = RateUsMacroResolverMembersInjector.create(rateUsCountProvider, rateUsTimestampProvider, connectPhoneTimesProvider, connectPhoneTimeStampProvider);
    this.rateUsMacroResolverProvider = RateUsMacroResolverFactory.create(rateUsMacroResolverMembersInjector);
    this.macroCallbackProvider = dagger.internal.DoubleCheck.provider(ProvideMacroResolverFactory.create(builder.appModule, rateUsMacroResolverProvider));
    // The rate-us callback holds both the tag callback and the macro callback, so both of those
    // must be assigned before it.
    this.rateUsCallbackMembersInjector = RateUsCallbackMembersInjector.create(tagCallbackProvider, macroCallbackProvider);
    this.rateUsCallbackProvider = RateUsCallbackFactory.create(rateUsCallbackMembersInjector);
    // The event listener is cached. It is built from rateUsCallbackProvider, which itself is not
    // cached.
    this.eventListenerProvider = dagger.internal.DoubleCheck.provider(ProvideEventListenerFactory.create(builder.appModule, rateUsCallbackProvider));
    // This provider is the factory itself; unlike most of its neighbours it is not passed through
    // DoubleCheck.provider. Every get() here, and in each config value below that reads it, therefore goes
    // straight to ProvideTagManagerFactory. It needs tagCallbackProvider, macroCallbackProvider
    // and eventListenerProvider, which in turn need the rate-us and connect-phone preference
    // values, so all of those lines must stay above.
    this.tagManagerProvider = ProvideTagManagerFactory.create(builder.appModule, tagManagerConfigProvider, applicationProvider, eventListenerProvider, crashReportConfigProvider, tagCallbackProvider, macroCallbackProvider);
    // The container holder depends only on tagManagerConfigProvider, not on tagManagerProvider. It
    // could therefore be built even if the rate-us chain above changed.
    this.tagManagerContainerProvider = dagger.internal.DoubleCheck.provider(ProvideContainerHolderFactory.create(builder.appModule, tagManagerConfigProvider));
    this.appEventsLoggerProvider = dagger.internal.DoubleCheck.provider(ProvideAppEventsLoggerFactory.create(builder.appModule, applicationProvider));
    this.contentResolverProvider = dagger.internal.DoubleCheck.provider(ProvideContentResolverFactory.create(builder.appModule, applicationProvider));
    // The SQLite helper is cached, so briteDatabaseProvider wraps exactly one helper.
    this.sqliteOpenHelperProvider = dagger.internal.DoubleCheck.provider(ProvideSqliteHelperFactory.create(builder.dataModule, applicationProvider));
    // This one cached BriteDatabase is passed to cacheDao, settingsDao, photoDao and appMetaDao.
    // All four DAOs therefore work on the same database object.
    this.briteDatabaseProvider = dagger.internal.DoubleCheck.provider(ProvideDatabaseFactory.create(builder.dataModule, sqliteOpenHelperProvider));
    // cacheDao is filled from ProvideCacheDaoFactory, whereas appMetaDao further down comes from
    // ProvideAppMetaDaoFactory.
    this.cacheDaoProvider = dagger.internal.DoubleCheck.provider(ProvideCacheDaoFactory.create(builder.dataModule, briteDatabaseProvider));
    // connectivityManager is filled from builder.cacheModule, which holds the SystemServiceModule
    // that build() creates. There is no setter for that module.
    this.connectivityManagerProvider = dagger.internal.DoubleCheck.provider(ConnectivityManagerFactory.create(builder.cacheModule, applicationProvider));
    // The connectivity interceptor reads the install id, which comes from preferences, and
    // cacheDao, which comes from the SQLite helper, the database and the DAO chain. All of those
    // must be assigned before this line.
    this.connectivityInterceptorProvider = dagger.internal.DoubleCheck.provider(ProvideConnectivityInterceptorFactory.create(builder.dataModule, applicationProvider, installIdProvider, connectivityManagerProvider, cacheDaoProvider, accountStoreProvider));
    // The logging interceptor takes nothing but dataModule. It must still be assigned before
    // httpClientProvider, which reads this field.
    this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(builder.dataModule));
    // This client carries the connectivity and logging interceptors. apiAdapter,
    // analyticsRestAdapter and instagramRestAdapter are built on it. messageApi and
    // notificationFeed use baseHttpClient instead, which ProvideBaseHttpClientFactory builds from
    // dataModule alone, so this component gives them neither interceptor.
    this.httpClientProvider = dagger.internal.DoubleCheck.provider(ProvideHttpClientFactory.create(builder.dataModule, connectivityInterceptorProvider, loggingInterceptorProvider));
    // The API adapter uses the interceptor-carrying httpClient, not baseHttpClient. Requests made
    // through it pass both interceptors.
    this.apiAdapterProvider = dagger.internal.DoubleCheck.provider(ProvideApiAdapterFactory.create(builder.dataModule, gsonProvider, httpClientProvider));
    this.analyticsRestAdapterProvider = dagger.internal.DoubleCheck.provider(AnalyticsRestAdapterFactory.create(builder.dataModule, gsonProvider, httpClientProvider));
    // accountManager also comes from cacheModule. Both apiDao and accountObservable below read it,
    // so this line must stay above both.
    this.accountManagerProvider = dagger.internal.DoubleCheck.provider(AccountManagerFactory.create(builder.cacheModule, applicationProvider));
    // apiDao needs the API adapter, the analytics adapter, accountManager, eventBus, gson and
    // application. It is in turn read by most services below, so it sits before them.
    this.apiDaoProvider = dagger.internal.DoubleCheck.provider(ProvideApiDaoFactory.create(builder.dataModule, apiAdapterProvider, analyticsRestAdapterProvider, accountManagerProvider, eventBusProvider, gsonProvider, applicationProvider));
    this.settingsDaoProvider = dagger.internal.DoubleCheck.provider(ProvideSettingsDaoFactory.create(builder.dataModule, briteDatabaseProvider));
    // photoDao is filled from ProvideMediaStoreDaoFactory. It reads both the shared database and
    // the content resolver.
    this.photoDaoProvider = dagger.internal.DoubleCheck.provider(ProvideMediaStoreDaoFactory.create(builder.dataModule, briteDatabaseProvider, contentResolverProvider));
    this.appMetaDaoProvider = dagger.internal.DoubleCheck.provider(ProvideAppMetaDaoFactory.create(builder.dataModule, briteDatabaseProvider));
    // userService draws on all four DAOs plus apiDao, eventBus and accountStore. It must come
    // after all of them, and before notificationStream and userObservable, which read it.
    this.userServiceProvider = dagger.internal.DoubleCheck.provider(UserServiceFactory.create(builder.serviceModule, cacheDaoProvider, eventBusProvider, apiDaoProvider, accountStoreProvider, settingsDaoProvider, photoDaoProvider, appMetaDaoProvider));
    this.appContextWrapperProvider = dagger.internal.DoubleCheck.provider(ProvideAppContextWrapperFactory.create(builder.appModule, applicationProvider));
    // appServiceApi takes appContextWrapper, assigned just above, as well as the DAOs and apiDao.
    this.appServiceApiProvider = dagger.internal.DoubleCheck.provider(AppServiceApiFactory.create(builder.serviceModule, applicationProvider, apiDaoProvider, accountStoreProvider, cacheDaoProvider, appContextWrapperProvider, appMetaDaoProvider));
    // accountService is filled from ApiServiceFactory and needs apiDao and photoDao.
    this.accountServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.serviceModule, apiDaoProvider, photoDaoProvider));
    this.settingsServiceProvider = dagger.internal.DoubleCheck.provider(SettingsServiceFactory.create(builder.serviceModule, accountStoreProvider, settingsDaoProvider));
    // The base client is built from dataModule alone. No field assigned earlier affects it.
    this.baseHttpClientProvider = dagger.internal.DoubleCheck.provider(ProvideBaseHttpClientFactory.create(builder.dataModule));
    // messageApi uses baseHttpClient, so its requests skip the interceptors that httpClient
    // carries.
    this.messageApiProvider = dagger.internal.DoubleCheck.provider(MessageApiFactory.create(builder.serviceModule, apiDaoProvider, eventBusProvider, gsonProvider, baseHttpClientProvider));
    this.locationSourceProvider = dagger.internal.DoubleCheck.provider(LocationSourceFactory.create(builder.serviceModule, applicationProvider));
    this.photoServiceProvider = dagger.internal.DoubleCheck.provider(PhotoServiceFactory.create(builder.serviceModule, applicationProvider, accountStoreProvider, photoDaoProvider));
    // purchaseService reads accountServiceProvider, so ApiServiceFactory's line must stay above
    // it.
    this.purchaseServiceProvider = dagger.internal.DoubleCheck.provider(PurchaseServiceFactory.create(builder.serviceModule, applicationProvider, accountServiceProvider, gsonProvider, apiDaoProvider));
    this.productServiceProvider = dagger.internal.DoubleCheck.provider(ProductServiceFactory.create(builder.serviceModule, apiDaoProvider));
    this.releasableSourceProvider = dagger.internal.DoubleCheck.provider(ReleasableSourceFactory.create(builder.serviceModule, applicationProvider));
    this.contactApiProvider = dagger.internal.DoubleCheck.provider(ContactApiFactory.create(builder.serviceModule, applicationProvider, apiDaoProvider));
    // sessionProvider combines the event bus, the account store and the cache DAO.
    this.sessionProviderProvider = dagger.internal.DoubleCheck.provider(SessionProviderFactory.create(builder.serviceModule, eventBusProvider, accountStoreProvider, cacheDaoProvider));
    // notificationFeed also uses baseHttpClient, not the intercepted client.
    this.notificationFeedProvider = dagger.internal.DoubleCheck.provider(NotificationFeedFactory.create(builder.serviceModule, gsonProvider, baseHttpClientProvider));
    // This provider is not passed through DoubleCheck.provider either. accountObservable, notificationStream
    // and the MmApplication injector all receive this same provider.
    this.accountProvider = AccountFactory.create(builder.accountModule, accountStoreProvider);
    // The cached account observable wraps the uncached accountProvider. The observable is built
    // once, while its account source is reached through that provider.
    this.accountObservableProvider = dagger.internal.DoubleCheck.provider(AccountObservableFactory.create(builder.accountModule, accountManagerProvider, accountProvider, accountStoreProvider));
    // The notification stream needs the account, user service, app service, notification feed and
    // account observable providers, so all of those must be assigned first.
    this.notificationStreamProvider = dagger.internal.DoubleCheck.provider(NotificationStreamFactory.create(builder.serviceModule, accountProvider, userServiceProvider, appServiceApiProvider, notificationFeedProvider, accountObservableProvider, eventBusProvider, applicationProvider));
    // The Facebook photo service receives only serviceModule.
    this.facebookPhotoServiceProvider = dagger.internal.DoubleCheck.provider(FacebookPhotoServiceFactory.create(builder.serviceModule));
    // The Instagram adapter uses the intercepted httpClient and gson. photoSource, on the next
    // line, is built on top of it.
    this.instagramRestAdapterProvider = dagger.internal.DoubleCheck.provider(ProvideInstagramRestAdapterFactory.create(builder.dataModule, gsonProvider, httpClientProvider));
    this.photoSourceProvider = dagger.internal.DoubleCheck.provider(PhotoSourceFactory.create(builder.serviceModule, instagramRestAdapterProvider));
    // The app interceptor is built from dataModule and applicationProvider. appInterceptor() is
    // what returns it.
    this.appInterceptorProvider = dagger.internal.DoubleCheck.provider(ProvideAppInterceptorFactory.create(builder.dataModule, applicationProvider));
    // All tag-manager-backed values from here down share the single tagManagerProvider, so they
    // all depend on the chain built for it.
    this.showBecomeVipCellProvider = ShowBecomeVipCellFactory.create(builder.configModule, tagManagerProvider);
    // Although it sits among tag-manager values, this factory reads preferencesProvider, not
    // tagManagerProvider.
    this.altBooleanResultProvider = ShowTutorialFactory.create(builder.configModule, preferencesProvider);
    this.altIntegerFromTagManagerProvider = RateUsTimeIntervalHoursFactory.create(builder.configModule, tagManagerProvider);
    this.rateUsLastResponseProvider = RateUsLastResponseFactory.create(builder.configModule, preferencesProvider);
    // The news countdown is the one config value here that reads both preferences and the tag
    // manager.
    this.integerResultProvider = NewsOpenCountdownFactory.create(builder.configModule, preferencesProvider, tagManagerProvider);
    this.nearbyOpenCountdownProvider = NearbyOpenCountdownFactory.create(builder.configModule, preferencesProvider);
    this.nearbyMinOpenCountProvider = NearbyMinOpenCountFactory.create(builder.configModule, tagManagerProvider);
    this.integerFromTagManagerProvider = NewsMinOpenCountFactory.create(builder.configModule, tagManagerProvider);
    this.stringFromTagManagerProvider = NewsAdIdFactory.create(builder.configModule, tagManagerProvider);
    this.nearbyAdIdProvider = NearbyAdIdFactory.create(builder.configModule, tagManagerProvider);
    this.chatAdIdProvider = ChatAdIdFactory.create(builder.configModule, tagManagerProvider);
    this.chatListAdIdProvider = ChatListAdIdFactory.create(builder.configModule, tagManagerProvider);
    this.altStringFromTagManagerProvider = PublicChatAdIdFactory.create(builder.configModule, tagManagerProvider);
    this.firstLaunchProvider = FirstLaunchFactory.create(builder.configModule, preferencesProvider);
    // The billing source is filled from DefaultPaymentMethodFactory and reads the tag manager.
    this.billingSourceProvider = DefaultPaymentMethodFactory.create(builder.configModule, tagManagerProvider);
    this.hideNewsNearbyGenderProvider = HideNewsNearbyGenderFactory.create(builder.configModule, tagManagerProvider);
    // This factory and NewsFeedNativeAdIdFactory further down also take applicationProvider,
    // alongside the tag manager.
    this.nearbyNativeAdIdProvider = NearbyNativeAdIdFactory.create(builder.configModule, tagManagerProvider, applicationProvider);
    this.nearbyNativeAdPeriodProvider = NearbyNativeAdPeriodFactory.create(builder.configModule, tagManagerProvider);
    this.stringFromTagManagerAppProvider = NewsFeedNativeAdIdFactory.create(builder.configModule, tagManagerProvider, applicationProvider);
    this.longFromTagManagerProvider = NewsFeedNativeAdPeriodFactory.create(builder.configModule, tagManagerProvider);
    // The scheduler is cached, so scheduler() and the MmApplication injector get the same
    // Scheduler.
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(SchedulerModuleSchedulerFactory.create(builder.schedulerModule));
    // userObservable needs userService and accountObservable, so both lines must stay above it. It
    // is cached, so one observable is shared.
    this.userObservableProvider = dagger.internal.DoubleCheck.provider(UserObservableFactory.create(builder.accountModule, userServiceProvider, accountObservableProvider));
    // The daemon's injector and provider must exist before the MmApplication injector, which
    // receives notificationDaemonProvider. The stream and login-state subject passed here are the
    // same providers MmApplication gets.
    this.notificationDaemonMembersInjector = NotificationDaemonInjector.create(notificationStreamProvider, loginStateSubjectProvider, sessionProviderProvider);
    // This provider is not wrapped by DoubleCheck. Each get() goes to NotificationDaemonFactory,
    // which uses the injector above.
    this.notificationDaemonProvider = NotificationDaemonFactory.create(notificationDaemonMembersInjector);
    // The arguments are positional and must follow the parameter order of
    // MmApplicationMembersInjector.create exactly. Swapping two providers whose types match still
    // compiles and injects the wrong object. notificationDaemonProvider and userObservableProvider
    // are passed here, so both must be assigned above this line.
    this.mmApplicationMembersInjector = MmApplicationMembersInjector.create(appConfigProvider, accountStoreProvider, gsonProvider, messageApiProvider, locationSourceProvider, routerProvider, purchaseServiceProvider, productServiceProvider, userServiceProvider, notificationFeedProvider, appServiceApiProvider, photoServiceProvider, releasableSourceProvider, accountServiceProvider, contactApiProvider, eventBusProvider, apiDaoProvider, cacheDaoProvider, twitterCoreProvider, picassoProvider, accountManagerProvider, refWatcherProvider, loginStateSubjectProvider, notificationStreamProvider, tagManagerProvider, debugBuildProvider, schedulerProvider, crashReportConfigProvider, accountProvider, tagManagerContainerProvider, appEventsLoggerProvider, notificationDaemonProvider, sessionProviderProvider, userObservableProvider);
  }

  @Override
  public com.d.a.a_2 router() {
    return routerProvider.get();
  }

  @Override
  public AccountStore accountStore() {
    return accountStoreProvider.get();
  }

  @Override
  public AppConfig appConfig() {
    return appConfigProvider.get();
  }

  @Override
  public Application application() {
    // This returns the cached Application that appModule supplied. It is the same object nearly
    // every other factory was given.
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public com.google.gson.Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterCore() {
    return twitterCoreProvider.get();
  }

  /**
   * The cached install id is returned, so every call during this component's life gives the same
   * string.
   */
  @Override
  public String installId() {
    return installIdProvider.get();
  }

  /**
   * The Boolean from the provider is unboxed into the primitive return type, so a null value
   * throws a NullPointerException here.
   */
  @Override
  public boolean isDebugBuild() {
    return debugBuildProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loginStateSubjectProvider.get();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return crashReportConfigProvider.get();
  }

  /**
   * tagManagerProvider is uncached, so each call goes to ProvideTagManagerFactory.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences preferences() {
    return preferencesProvider.get();
  }

  /**
   * rateUsCallbackProvider is uncached. Any reuse between calls is up to RateUsCallbackFactory,
   * while the event listener keeps the callback it received when it was first built.
   */
  @Override
  public AppModule.RateUsCallback rateUsCallback() {
    return rateUsCallbackProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagManagerContainerProvider.get();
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
  public UserService userService() {
    return userServiceProvider.get();
  }

  @Override
  public AppServiceApi appServiceApi() {
    return appServiceApiProvider.get();
  }

  @Override
  public ApiService accountService() {
    return accountServiceProvider.get();
  }

  @Override
  public SettingsService settingsService() {
    return settingsServiceProvider.get();
  }

  @Override
  public MessageApi messageApi() {
    return messageApiProvider.get();
  }

  @Override
  public LocationSource locationSource() {
    return locationSourceProvider.get();
  }

  @Override
  public PhotoService photoService() {
    return photoServiceProvider.get();
  }

  @Override
  public PurchaseService purchaseService() {
    return purchaseServiceProvider.get();
  }

  @Override
  public ProductService productService() {
    return productServiceProvider.get();
  }

  @Override
  public ReleasableSource releasableSource() {
    return releasableSourceProvider.get();
  }

  @Override
  public ContactApi contactApi() {
    return contactApiProvider.get();
  }

  @Override
  public SessionProvider sessionProvider() {
    return sessionProviderProvider.get();
  }

  @Override
  public NotificationFeed notificationFeed() {
    return notificationFeedProvider.get();
  }

  /**
   * Every caller receives the one cached ConnectableObservable. It is shared with the daemon and
   * with MmApplication.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationStreamProvider.get();
  }

  @Override
  public FacebookPhotoService facebookPhotoService() {
    return facebookPhotoServiceProvider.get();
  }

  @Override
  public PhotoSource photoSource() {
    return photoSourceProvider.get();
  }

  @Override
  public Interceptor connectivityInterceptor() {
    return connectivityInterceptorProvider.get();
  }

  @Override
  public Interceptor loggingInterceptor() {
    return loggingInterceptorProvider.get();
  }

  @Override
  public CacheDao cacheDao() {
    return cacheDaoProvider.get();
  }

  @Override
  public AppMetaDao appMetaDao() {
    return appMetaDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDaoProvider.get();
  }

  @Override
  public SettingsDao settingsDao() {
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
    return instagramRestAdapterProvider.get();
  }

  @Override
  public Interceptor appInterceptor() {
    return appInterceptorProvider.get();
  }

  /**
   * This client carries the connectivity and logging interceptors.
   */
  @Override
  public OkHttpClient httpClient() {
    return httpClientProvider.get();
  }

  /**
   * This client was built without any of the interceptors, and it is the one messageApi and
   * notificationFeed use.
   */
  @Override
  public OkHttpClient baseHttpClient() {
    return baseHttpClientProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return apiDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper sqliteOpenHelper() {
    return sqliteOpenHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabaseProvider.get();
  }

  /**
   * The Boolean is unboxed into a primitive, so a null value from the tag-manager-backed provider
   * throws a NullPointerException.
   */
  @Override
  public boolean showBecomeVipCell() {
    return showBecomeVipCellProvider.get();
  }

  /**
   * The value comes from ShowTutorialFactory and preferences, not from the tag manager.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> altBooleanResult() {
    return altBooleanResultProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanResultApp() {
    return booleanResultAppProvider.get();
  }

  /**
   * This getter returns the boxed Integer, so a null from the provider reaches the caller
   * unchanged, unlike the primitive getters.
   */
  @Override
  public Integer altIntegerFromTagManager() {
    return altIntegerFromTagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanResult() {
    return booleanResultProvider.get();
  }

  /**
   * This preference provider is the same one both rate-us injectors receive. A write made through
   * this object is visible to them through preferences.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
    return rateUsCountProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
    return rateUsLastResponseProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
    return rateUsTimestampProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
    return connectPhoneTimesProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
    return connectPhoneTimeStampProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerResult() {
    return integerResultProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
    return nearbyOpenCountdownProvider.get();
  }

  /**
   * The boxed Integer is returned, so a null from the tag-manager-backed provider reaches the
   * caller.
   */
  @Override
  public Integer nearbyMinOpenCount() {
    return nearbyMinOpenCountProvider.get();
  }

  @Override
  public Integer integerFromTagManager() {
    return integerFromTagManagerProvider.get();
  }

  @Override
  public String stringFromTagManager() {
    return stringFromTagManagerProvider.get();
  }

  @Override
  public String nearbyAdId() {
    return nearbyAdIdProvider.get();
  }

  @Override
  public String chatAdId() {
    return chatAdIdProvider.get();
  }

  @Override
  public String chatListAdId() {
    return chatListAdIdProvider.get();
  }

  @Override
  public String altStringFromTagManager() {
    return altStringFromTagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
    return firstLaunchProvider.get();
  }

  /**
   * The billing source is read through the uncached tag-manager-backed provider on every call.
   */
  @Override
  public BillingSource billingSource() {
    return billingSourceProvider.get();
  }

  @Override
  public User.Gender hideNewsNearbyGender() {
    return hideNewsNearbyGenderProvider.get();
  }

  @Override
  public String nearbyNativeAdId() {
    return nearbyNativeAdIdProvider.get();
  }

  /**
   * The Long is unboxed into a primitive long, so a null value from the provider throws a
   * NullPointerException.
   */
  @Override
  public long nearbyNativeAdPeriod() {
    return nearbyNativeAdPeriodProvider.get();
  }

  @Override
  public String stringFromTagManagerApp() {
    return stringFromTagManagerAppProvider.get();
  }

  /**
   * The Long is unboxed into a primitive long, so a null value from the provider throws a
   * NullPointerException.
   */
  @Override
  public long longFromTagManager() {
    return longFromTagManagerProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return connectivityManagerProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public Scheduler scheduler() {
    return schedulerProvider.get();
  }

  /**
   * This provider is uncached, so each call asks AccountFactory through accountStoreProvider
   * again.
   */
  @Override
  public Account account() {
    return accountProvider.get();
  }

  /**
   * The cached observable is returned, so all callers subscribe to one Observable instance.
   */
  @Override
  public Observable<Account> accountObservable() {
    return accountObservableProvider.get();
  }

  /**
   * This is the cached observable built from userService and accountObservable.
   */
  @Override
  public Observable<User> userObservable() {
    return userObservableProvider.get();
  }

  /**
   * This fills the fields of an MmApplication that already exists; it never creates one. Each call
   * runs the injection again, and what it hands out depends on each provider.
   */
  @Override
  public void inject(MmApplication application) {
    mmApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Holds module instances between the setter calls and build(). The fields are private, so only
   * the setters and build() touch them.
   */
  public static final class Builder {
    private AppModule appModule;
    private ConfigModule configModule;
    private DataModule dataModule;
    /**
     * Typed as SystemServiceModule despite its name. No setter exists for it, so build() always
     * creates it.
     */
    private SystemServiceModule cacheModule;
    private ServiceModule serviceModule;
    private AccountComponent.AccountModule accountModule;
    /**
     * No setter exists for this field, so build() always creates it too.
     */
    private SchedulerModule schedulerModule;
  
    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {  
    }
  
    /**
     * The builder stores whatever Preconditions.checkNotNull returns for the argument and returns itself so calls can
     * be chained.
     */
    public Builder appModule(AppModule appModule) {  
      // Dagger's Preconditions.checkNotNull throws a NullPointerException for null. A null module
      // therefore fails here, at the setter, instead of inside initialize.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  
    /**
     * appModule is the only required module. Without it, build() throws an IllegalStateException
     * that names AppModule's canonical class name. This builder has no setter for cacheModule or
     * schedulerModule, so those two are always a fresh CacheModule2 and SchedulerModule.
     */
    public ApplicationComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Only modules that were never set are default-constructed, and they are written back into
      // this builder. A second build() on the same builder therefore hands the same module
      // instances to a second component.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new SystemServiceModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountComponent.AccountModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // The constructor reads this builder's fields during initialize, and the factories keep the
      // module objects they were handed. Replacing a module through a setter after build() does
      // not change the component already returned.
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Optional. A ConfigModule set here replaces the default one and feeds every rate-us, ad id
     * and other config value factory.
     */
    public Builder configModule(ConfigModule configModule) {  
      this.configModule = dagger.internal.Preconditions.checkNotNull(configModule);
      return this;
    }
  
    /**
     * Optional. The DataModule set here feeds the SQLite helper, the database, the DAOs, the
     * interceptors, both HTTP clients and the REST adapters.
     */
    public Builder dataModule(DataModule dataModule) {  
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }
  
    /**
     * Optional. The ServiceModule set here feeds every service, the notification feed and the
     * notification stream.
     */
    public Builder serviceModule(ServiceModule serviceModule) {  
      this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
      return this;
    }
  
    /**
     * Optional. The AccountModule set here feeds account, accountObservable and userObservable.
     */
    public Builder accountModule(AccountComponent.AccountModule accountModule) {  
      this.accountModule = dagger.internal.Preconditions.checkNotNull(accountModule);
      return this;
    }
  }
}
