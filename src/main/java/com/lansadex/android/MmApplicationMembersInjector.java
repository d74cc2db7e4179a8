/*
 * Dagger members injector for MmApplication. It holds one javax.inject.Provider per injected field
 * and, in injectMembers, writes a value from each into the application instance. The providers
 * arrive positionally through create() or the constructor and are kept unchanged; nothing is
 * fetched until injectMembers runs. Thirty-two fields receive the provider's get() value, while
 * tagManagerProvider and accountProvider receive the Provider objects themselves, leaving the
 * fetch to MmApplication. The field names on MmApplication do not follow the provider types, so
 * this pairing is the only place that shows which object lands in which field.
 */
package com.lansadex.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.facebook.appevents.AppEventsLogger;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.NotificationFeed;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.ReleasableSource;
import com.lansadex.android.service.SessionProvider;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Fills the @Inject fields of MmApplication from the providers of DaggerApplicationComponent, in the
 * order its initialize() passes them.
 */
public final class MmApplicationMembersInjector implements dagger.MembersInjector<MmApplication> {
  /**
   * Every provider field is final and reused on each injectMembers call. Injecting again calls
   * each get() again, and whether that yields new objects depends on each provider's binding.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<com.d.a.a_2> routerProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<NotificationFeed> notificationFeedProvider;

  private final Provider<AppServiceApi> appServiceApiProvider;

  private final Provider<PhotoService> photoServiceProvider;

  private final Provider<ReleasableSource> releasableSourceProvider;

  private final Provider<ApiService> accountServiceProvider;

  private final Provider<ContactApi> contactApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ApiDao> apiDaoProvider;

  private final Provider<CacheDao> cacheDaoProvider;

  private final Provider<com.twitter.sdk.android.a_2> twitterCoreProvider;

  private final Provider<com.squareup.picasso.Picasso> picassoProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<RefWatcher> refWatcherProvider;

  private final Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;

  private final Provider<ConnectableObservable<Notification>> notificationStreamProvider;

  /**
   * Unlike its neighbours, injectMembers does not read this provider; it is handed as is to
   * MmApplication.tagManagerProvider.
   */
  private final Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  private final Provider<Boolean> debugBuildProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CrashReportConfig> crashReportConfigProvider;

  /**
   * Also handed on unread, to MmApplication.accountProvider, so the Account comes from each later
   * get() rather than from a value fixed at injection.
   */
  private final Provider<Account> accountProvider;

  private final Provider<com.google.android.gms.tagmanager.DataLayer> tagManagerContainerProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<NotificationDaemon> notificationDaemonProvider;

  private final Provider<SessionProvider> sessionProviderProvider;

  private final Provider<Observable<User>> userObservableProvider;

  /**
   * The parameter order is the contract with the component. Since all thirty-four provider types
   * differ, two typed providers passed in each other's slots fail to compile rather than injecting
   * the wrong object.
   */
  public MmApplicationMembersInjector(Provider<AppConfig> appConfigProvider, Provider<AccountStore> accountStoreProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<MessageApi> messageApiProvider, Provider<LocationSource> locationSourceProvider, Provider<com.d.a.a_2> routerProvider, Provider<PurchaseService> purchaseServiceProvider, Provider<ProductService> productServiceProvider, Provider<UserService> userServiceProvider, Provider<NotificationFeed> notificationFeedProvider, Provider<AppServiceApi> appServiceApiProvider, Provider<PhotoService> photoServiceProvider, Provider<ReleasableSource> releasableSourceProvider, Provider<ApiService> accountServiceProvider, Provider<ContactApi> contactApiProvider, Provider<EventBus> eventBusProvider, Provider<ApiDao> apiDaoProvider, Provider<CacheDao> cacheDaoProvider, Provider<com.twitter.sdk.android.a_2> twitterCoreProvider, Provider<com.squareup.picasso.Picasso> picassoProvider, Provider<AccountManager> accountManagerProvider, Provider<RefWatcher> refWatcherProvider, Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider, Provider<ConnectableObservable<Notification>> notificationStreamProvider, Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider, Provider<Boolean> debugBuildProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReportConfig> crashReportConfigProvider, Provider<Account> accountProvider, Provider<com.google.android.gms.tagmanager.DataLayer> tagManagerContainerProvider, Provider<AppEventsLogger> appEventsLoggerProvider, Provider<NotificationDaemon> notificationDaemonProvider, Provider<SessionProvider> sessionProviderProvider, Provider<Observable<User>> userObservableProvider) {
    this.appConfigProvider = appConfigProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.gsonProvider = gsonProvider;
    this.messageApiProvider = messageApiProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.routerProvider = routerProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.notificationFeedProvider = notificationFeedProvider;
    this.appServiceApiProvider = appServiceApiProvider;
    this.photoServiceProvider = photoServiceProvider;
    this.releasableSourceProvider = releasableSourceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.contactApiProvider = contactApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.apiDaoProvider = apiDaoProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.twitterCoreProvider = twitterCoreProvider;
    this.picassoProvider = picassoProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.refWatcherProvider = refWatcherProvider;
    this.loginStateSubjectProvider = loginStateSubjectProvider;
    this.notificationStreamProvider = notificationStreamProvider;
    this.tagManagerProvider = tagManagerProvider;
    this.debugBuildProvider = debugBuildProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReportConfigProvider = crashReportConfigProvider;
    this.accountProvider = accountProvider;
    this.tagManagerContainerProvider = tagManagerContainerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.notificationDaemonProvider = notificationDaemonProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.userObservableProvider = userObservableProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it returns the
   * injector typed as dagger.MembersInjector.
   */
  public static dagger.MembersInjector<MmApplication> create(Provider<AppConfig> appConfigProvider, Provider<AccountStore> accountStoreProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<MessageApi> messageApiProvider, Provider<LocationSource> locationSourceProvider, Provider<com.d.a.a_2> routerProvider, Provider<PurchaseService> purchaseServiceProvider, Provider<ProductService> productServiceProvider, Provider<UserService> userServiceProvider, Provider<NotificationFeed> notificationFeedProvider, Provider<AppServiceApi> appServiceApiProvider, Provider<PhotoService> photoServiceProvider, Provider<ReleasableSource> releasableSourceProvider, Provider<ApiService> accountServiceProvider, Provider<ContactApi> contactApiProvider, Provider<EventBus> eventBusProvider, Provider<ApiDao> apiDaoProvider, Provider<CacheDao> cacheDaoProvider, Provider<com.twitter.sdk.android.a_2> twitterCoreProvider, Provider<com.squareup.picasso.Picasso> picassoProvider, Provider<AccountManager> accountManagerProvider, Provider<RefWatcher> refWatcherProvider, Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider, Provider<ConnectableObservable<Notification>> notificationStreamProvider, Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider, Provider<Boolean> debugBuildProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReportConfig> crashReportConfigProvider, Provider<Account> accountProvider, Provider<com.google.android.gms.tagmanager.DataLayer> tagManagerContainerProvider, Provider<AppEventsLogger> appEventsLoggerProvider, Provider<NotificationDaemon> notificationDaemonProvider, Provider<SessionProvider> sessionProviderProvider, Provider<Observable<User>> userObservableProvider) {
    return new MmApplicationMembersInjector(appConfigProvider, accountStoreProvider, gsonProvider, messageApiProvider, locationSourceProvider, routerProvider, purchaseServiceProvider, productServiceProvider, userServiceProvider, notificationFeedProvider, appServiceApiProvider, photoServiceProvider, releasableSourceProvider, accountServiceProvider, contactApiProvider, eventBusProvider, apiDaoProvider, cacheDaoProvider, twitterCoreProvider, picassoProvider, accountManagerProvider, refWatcherProvider, loginStateSubjectProvider, notificationStreamProvider, tagManagerProvider, debugBuildProvider, schedulerProvider, crashReportConfigProvider, accountProvider, tagManagerContainerProvider, appEventsLoggerProvider, notificationDaemonProvider, sessionProviderProvider, userObservableProvider);
  }

  /**
   * Writes the fields directly as instance.x, so MmApplication's injected fields must be visible
   * from this package. Fields are filled in listing order with one get() per field, so a provider
   * that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(MmApplication instance) {
    // A null instance is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AppConfig goes into the field named dependencies.
    instance.dependencies = appConfigProvider.get();
    instance.preferences = accountStoreProvider.get();
    instance.gson = gsonProvider.get();
    instance.networkService = messageApiProvider.get();
    instance.locationService = locationSourceProvider.get();
    instance.router = routerProvider.get();
    // From here several field names differ from the types. sessionManager takes the
    // PurchaseService, cacheManager the ProductService, feedService the UserService,
    // startupService the NotificationFeed and messageService the AppServiceApi.
    instance.sessionManager = purchaseServiceProvider.get();
    instance.cacheManager = productServiceProvider.get();
    instance.feedService = userServiceProvider.get();
    instance.startupService = notificationFeedProvider.get();
    instance.messageService = appServiceApiProvider.get();
    instance.profileService = photoServiceProvider.get();
    instance.connectivityMonitor = releasableSourceProvider.get();
    // adService gets the ApiService, uploadService the ContactApi, imageCache the EventBus,
    // database the ApiDao and daoSession the CacheDao.
    instance.adService = accountServiceProvider.get();
    instance.uploadService = contactApiProvider.get();
    instance.imageCache = eventBusProvider.get();
    instance.database = apiDaoProvider.get();
    instance.daoSession = cacheDaoProvider.get();
    instance.twitterCore = twitterCoreProvider.get();
    instance.picasso = picassoProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.refWatcher = refWatcherProvider.get();
    // The BehaviorSubject goes to connectionSubject and the ConnectableObservable to
    // notificationStream. Only references are stored: nothing here connects to or subscribes to
    // either stream.
    instance.connectionSubject = loginStateSubjectProvider.get();
    instance.notificationStream = notificationStreamProvider.get();
    // Stores the Provider, not a value: tagManagerProvider.get() is not called here, so no tag
    // manager object is fetched during injection.
    instance.tagManagerProvider = tagManagerProvider;
    instance.debugBuild = debugBuildProvider.get();
    instance.backgroundScheduler = schedulerProvider.get();
    // settingsManager receives the CrashReportConfig, and further down eventTracker gets the
    // DataLayer, lifecycleCallbacks the NotificationDaemon and syncService the SessionProvider.
    instance.settingsManager = crashReportConfigProvider.get();
    // The provider itself again, so each later accountProvider.get() in MmApplication goes back to
    // the binding.
    instance.accountProvider = accountProvider;
    instance.eventTracker = tagManagerContainerProvider.get();
    instance.facebookLogger = appEventsLoggerProvider.get();
    instance.lifecycleCallbacks = notificationDaemonProvider.get();
    instance.syncService = sessionProviderProvider.get();
    // The last field set: the Observable<User> goes to currentUser, and this code only stores it.
    instance.currentUser = userObservableProvider.get();
  }
}
