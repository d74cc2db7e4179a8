package com.lansadex.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.location.Location;

import com.appsflyer.i;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.PlainEvent;
import com.lansadex.android.component.AccountComponent;
import com.lansadex.android.component.ApplicationComponent;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.component.ConfigModule;
import com.lansadex.android.component.DaggerApplicationComponent;
import com.lansadex.android.component.DataModule;
import com.lansadex.android.component.ServiceModule;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AnalyticsTracker;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.ConversionTracker;
import com.lansadex.android.service.FirebaseEventHandler;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.NotificationFeedbackHandler;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.PurchaseAnalyticsHandler;
import com.lansadex.android.service.PurchaseEventTracker;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.ReleasableSource;
import com.lansadex.android.service.SessionProvider;
import com.lansadex.android.service.SessionTagHandler;
import com.lansadex.android.service.NotificationFeed;
import com.lansadex.android.service.TagManagerEventHandler;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Application object: builds the dependency component, injects its own fields, and in non-debug
 * builds wires analytics, session and location streams.
 */
public class MmApplication extends android.support.f.b_2 {

  private ApplicationComponent appComponent;

  @Inject
  protected Scheduler backgroundScheduler;

  @Inject
  protected PurchaseService sessionManager;

  @Inject
  protected PhotoService profileService;

  @Inject
  protected UserService feedService;

  @Inject
  protected AppServiceApi messageService;

  @Inject
  protected ApiService adService;

  @Inject
  protected ContactApi uploadService;

  @Inject
  protected EventBus imageCache;

  @Inject
  protected ApiDao database;

  @Inject
  protected CacheDao daoSession;

  @Inject
  protected ReleasableSource connectivityMonitor;

  @Inject
  protected Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  @Inject
  protected com.google.android.gms.tagmanager.DataLayer eventTracker;

  @Inject
  protected Picasso picasso;

  @Inject
  protected com.twitter.sdk.android.a_2 twitterCore;

  @Inject
  protected Provider<Account> accountProvider;

  @Inject
  protected AccountManager accountManager;

  @Inject
  protected com.google.gson.Gson gson;

  @Inject
  protected SessionProvider syncService;

  @Inject
  protected RefWatcher refWatcher;

  @Inject
  protected LocationSource locationService;

  @Inject
  protected boolean debugBuild;

  @Inject
  protected NotificationDaemon lifecycleCallbacks;

  @Inject
  protected AppEventsLogger facebookLogger;

  @Inject
  protected CrashReportConfig settingsManager;

  @Inject
  protected BehaviorSubject<Boolean> connectionSubject;

  @Inject
  protected AccountStore preferences;

  @Inject
  protected ProductService cacheManager;

  @Inject
  protected MessageApi networkService;

  @Inject
  protected ConnectableObservable<Notification> notificationStream;

  @Inject
  protected AppConfig dependencies;

  @Inject
  protected Observable<User> currentUser;

  @Inject
  protected com.d.a.a_2 router;

  @Inject
  protected NotificationFeed startupService;

  /**
   * Starts as true. Being a Boolean, it can also be set to null through setFirstLaunch.
   */
  private Boolean firstLaunch = true;

  public com.google.gson.Gson getGson() {
    return gson;
  }

  /**
   * Built once, on first call, and then reused. There is no locking, so concurrent first calls
   * could each build a component.
   */
  public ApplicationComponent getAppComponent() {
    if (appComponent == null) {
      appComponent = DaggerApplicationComponent.builder()
              .dataModule(new DataModule())
              .appModule(new AppModule(this))
              .serviceModule(new ServiceModule())
              .configModule(new ConfigModule())
              .accountModule(new AccountComponent.AccountModule())
              .build();
    }
    return appComponent;
  }

  @Override public void onCreate() {
    super.onCreate();
    FacebookSdk.sdkInitialize(getApplicationContext());
    AppEventsLogger.activateApp(this);
    i.c().a(getString(R.string.apps_flyer_key), null);
    i.c().a(BuildConfig.DEBUG);
    getAppComponent().inject(this);
    Picasso.setSingletonInstance(picasso);
    c.a.a.a.c_2.a(this, twitterCore);

    // Analytics, session tagging and location tracking run only when debugBuild is false.
    if (!debugBuild) {
      eventTracker.a("appTarget", BuildConfig.BUILD_TYPE);
      // Events are buffered without bound when handlers fall behind. Each handler runs in the
      // listed order for every event. retry() resubscribes after an error, so one failing handler
      // does not end the stream. Elements are discarded, so only the doOnNext side effects matter.
      imageCache.events()
              .onBackpressureBuffer()
              .doOnNext(new PurchaseEventTracker(eventTracker, facebookLogger))
              .doOnNext(new PurchaseAnalyticsHandler(new AnalyticsTracker(this)))
              .doOnNext(new NotificationFeedbackHandler(this.adService))
              .doOnNext(new TagManagerEventHandler(eventTracker, feedService))
              .doOnNext(new FirebaseEventHandler(FirebaseAnalytics.getInstance(this), feedService))
              .doOnNext(new ConversionTracker(this))
              .retry()
              .subscribeOn(backgroundScheduler)
              .observeOn(AndroidSchedulers.mainThread())
              .ignoreElements()
              .subscribe();
      syncService.getSessionEvents()
              .doOnNext(new SessionTagHandler(eventTracker))
              .subscribeOn(backgroundScheduler)
              .observeOn(AndroidSchedulers.mainThread())
              .ignoreElements()
              .subscribe();
      // Updates arrive on the main thread. Errors go to SimpleErrorHandler instead of crashing.
      locationService.getLocation()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::updateLocation, new SimpleErrorHandler("MmApplication"));
      // Called only for the side effect of creating the instance; the result is discarded.
      tagManagerProvider.get();
    }

    // Posted in every build type, after the release-only subscriptions above are attached.
    imageCache.post(new PlainEvent());
    registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /**
   * A null location is ignored, so lastLocation keeps the last non-null value.
   */
  private void updateLocation(Location location) {
      if (location != null) {
          this.lastLocation = location;
      }
  }

  public AppConfig getDependencies() {
    return dependencies;
  }

  public AccountStore getPreferences() {
    return preferences;
  }

  public PurchaseService getSessionManager() {
    return sessionManager;
  }

  public PhotoService getProfileService() {
    return profileService;
  }

  public UserService getFeedService() {
    return feedService;
  }

  public AppServiceApi getMessageService() {
    return messageService;
  }

  public EventBus getImageCache() {
    return imageCache;
  }

  public Boolean getFirstLaunch() {
    return firstLaunch;
  }

  public void setFirstLaunch(Boolean firstLaunch) {
    this.firstLaunch = firstLaunch;
  }

  public ApiDao getDatabase() {
    return database;
  }

  public CacheDao getDaoSession() {
    return daoSession;
  }

  /**
   * Unlike getAppComponent, this never builds the component and returns null before the first
   * getAppComponent call.
   */
  public ApplicationComponent getCachedAppComponent() {
    return appComponent;
  }

  /**
   * Public and unguarded. Defaults to false until setLocationEnabled is called.
   */
  public boolean locationEnabled;

  /**
   * Null until the first non-null location arrives.
   */
  public Location lastLocation;

  public boolean isLocationEnabled() {
      return locationEnabled;
  }

  public void setLocationEnabled(boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
  }

  public Location getLastLocation() {
      return lastLocation;
  }

  public boolean isInForeground() {
    return isInForeground;
  }

  public void setInForeground(boolean inForeground) {
    isInForeground = inForeground;
  }

  /**
   * Defaults to false until setInForeground is called.
   */
  private boolean isInForeground;

  public ApiService getAdService() {
    return adService;
  }

  /**
   * Set once the account's services have been started, so they start once per process.
   */
  private boolean serviceStarted;

  /**
   * Starts as true; cleared once a flash message has been shown as a popup.
   */
  private Boolean showFlashMessage = true;

  /**
   * Starts as true; cleared once a chat error has been shown as a popup.
   */
  private Boolean showPopup = true;

  public boolean isServiceStarted() {
    return serviceStarted;
  }

  public void setServiceStarted(boolean serviceStarted) {
    this.serviceStarted = serviceStarted;
  }

  public Boolean shouldShowFlashMessage() {
    return showFlashMessage;
  }

  public void setShouldShowFlashMessage(Boolean showFlashMessage) {
    this.showFlashMessage = showFlashMessage;
  }

  public Boolean shouldShowPopup() {
    return showPopup;
  }

  public void setShouldShowPopup(Boolean showPopup) {
    this.showPopup = showPopup;
  }
}
