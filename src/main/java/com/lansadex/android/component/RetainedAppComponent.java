/*
 * Forwards every ApplicationComponent accessor, and inject(MmApplication), to one wrapped
 * application component, so a subclass only has to add accessors for its own retained bindings.
 * Each override is a single delegation with no caching, conversion or checking. Whatever instance,
 * scope or null the wrapped component gives a binding, callers of this class get the same, and
 * SettingsRetained relies on this by declaring only its three request holders.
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
import com.lansadex.android.bus.EventBus;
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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * The application graph as a retained component sees it: every ApplicationComponent binding is handed
 * on to the application's component, and a retained component adds only the bindings of its own
 * retained module, which live as long as the activity across configuration changes.
 */
abstract class RetainedAppComponent implements ApplicationComponent {
  /**
   * Set once in the constructor and never checked for null, so a null component only fails, with
   * NullPointerException, when an accessor or inject is first called.
   */
  private final ApplicationComponent appComponent;

  /**
   * Package-private on an abstract class, so only subclasses in this package, such as
   * SettingsRetained, create one and supply the application component.
   */
  RetainedAppComponent(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Like every method below, this asks the wrapped component again on each call and keeps nothing,
   * so instance identity and lifetime are exactly what the application component decides.
   */
  @Override
  public com.d.a.a_2 router() {
    return appComponent.router();
  }

  @Override
  public AccountStore accountStore() {
    return appComponent.accountStore();
  }

  @Override
  public AppConfig appConfig() {
    return appComponent.appConfig();
  }

  @Override
  public Application application() {
    return appComponent.application();
  }

  @Override
  public com.squareup.picasso.Picasso picasso() {
    return appComponent.picasso();
  }

  @Override
  public EventBus eventBus() {
    return appComponent.eventBus();
  }

  @Override
  public com.google.gson.Gson gson() {
    return appComponent.gson();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterCore() {
    return appComponent.twitterCore();
  }

  @Override
  public String installId() {
    return appComponent.installId();
  }

  @Override
  public boolean isDebugBuild() {
    return appComponent.isDebugBuild();
  }

  @Override
  public RefWatcher refWatcher() {
    return appComponent.refWatcher();
  }

  /**
   * Returns whatever subject the wrapped component returns; if that is the application-wide
   * instance, an onNext pushed through it here reaches every subscriber of the login state.
   */
  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return appComponent.loginStateSubject();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return appComponent.crashReportConfig();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return appComponent.tagManager();
  }

  /**
   * The Preference accessors further down are forwarded one by one, not built from this
   * RxSharedPreferences, so each is whatever Preference the wrapped component creates for that
   * binding.
   */
  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences preferences() {
    return appComponent.preferences();
  }

  @Override
  public AppModule.RateUsCallback rateUsCallback() {
    return appComponent.rateUsCallback();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return appComponent.tagManagerContainer();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appComponent.appEventsLogger();
  }

  @Override
  public ContentResolver contentResolver() {
    return appComponent.contentResolver();
  }

  @Override
  public UserService userService() {
    return appComponent.userService();
  }

  @Override
  public AppServiceApi appServiceApi() {
    return appComponent.appServiceApi();
  }

  @Override
  public ApiService accountService() {
    return appComponent.accountService();
  }

  @Override
  public SettingsService settingsService() {
    return appComponent.settingsService();
  }

  @Override
  public MessageApi messageApi() {
    return appComponent.messageApi();
  }

  @Override
  public LocationSource locationSource() {
    return appComponent.locationSource();
  }

  @Override
  public PhotoService photoService() {
    return appComponent.photoService();
  }

  @Override
  public PurchaseService purchaseService() {
    return appComponent.purchaseService();
  }

  @Override
  public ProductService productService() {
    return appComponent.productService();
  }

  @Override
  public ReleasableSource releasableSource() {
    return appComponent.releasableSource();
  }

  @Override
  public ContactApi contactApi() {
    return appComponent.contactApi();
  }

  @Override
  public SessionProvider sessionProvider() {
    return appComponent.sessionProvider();
  }

  @Override
  public NotificationFeed notificationFeed() {
    return appComponent.notificationFeed();
  }

  /**
   * A ConnectableObservable emits nothing to subscribers until connect() is called on it; this
   * delegation does not connect it, so that step is left to whoever owns the stream.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return appComponent.notificationStream();
  }

  @Override
  public FacebookPhotoService facebookPhotoService() {
    return appComponent.facebookPhotoService();
  }

  @Override
  public PhotoSource photoSource() {
    return appComponent.photoSource();
  }

  /**
   * connectivityInterceptor, loggingInterceptor and appInterceptor share the Interceptor type, so
   * only the method name keeps them apart; delegating one to another's accessor would still
   * compile but would hand out the wrong interceptor.
   */
  @Override
  public Interceptor connectivityInterceptor() {
    return appComponent.connectivityInterceptor();
  }

  @Override
  public Interceptor loggingInterceptor() {
    return appComponent.loggingInterceptor();
  }

  @Override
  public CacheDao cacheDao() {
    return appComponent.cacheDao();
  }

  @Override
  public AppMetaDao appMetaDao() {
    return appComponent.appMetaDao();
  }

  @Override
  public PhotoDao photoDao() {
    return appComponent.photoDao();
  }

  @Override
  public SettingsDao settingsDao() {
    return appComponent.settingsDao();
  }

  @Override
  public ApiAdapter apiAdapter() {
    return appComponent.apiAdapter();
  }

  @Override
  public AnalyticsRestAdapter analyticsRestAdapter() {
    return appComponent.analyticsRestAdapter();
  }

  @Override
  public InstagramRestAdapter instagramRestAdapter() {
    return appComponent.instagramRestAdapter();
  }

  @Override
  public Interceptor appInterceptor() {
    return appComponent.appInterceptor();
  }

  /**
   * httpClient and baseHttpClient have the same return type, so swapping these two delegations
   * would compile unnoticed and give callers the other client.
   */
  @Override
  public OkHttpClient httpClient() {
    return appComponent.httpClient();
  }

  @Override
  public OkHttpClient baseHttpClient() {
    return appComponent.baseHttpClient();
  }

  @Override
  public ApiDao apiDao() {
    return appComponent.apiDao();
  }

  @Override
  public SQLiteOpenHelper sqliteOpenHelper() {
    return appComponent.sqliteOpenHelper();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return appComponent.briteDatabase();
  }

  @Override
  public boolean showBecomeVipCell() {
    return appComponent.showBecomeVipCell();
  }

  /**
   * altBooleanResult, booleanResultApp, booleanResult and firstLaunch are all Preference<Boolean>;
   * as with the interceptors, each must forward to the accessor of the same name.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> altBooleanResult() {
    return appComponent.altBooleanResult();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanResultApp() {
    return appComponent.booleanResultApp();
  }

  /**
   * The boxed Integer is returned as is, so a null from the wrapped component reaches the caller;
   * the primitive long and boolean accessors cannot return null.
   */
  @Override
  public Integer altIntegerFromTagManager() {
    return appComponent.altIntegerFromTagManager();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanResult() {
    return appComponent.booleanResult();
  }

  /**
   * The Preference<Integer> accessors, and the Preference<Long> pair rateUsTimestamp and
   * connectPhoneTimeStamp, share types too, so their names alone tie each call to the right
   * binding.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
    return appComponent.rateUsCount();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
    return appComponent.rateUsLastResponse();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> rateUsTimestamp() {
    return appComponent.rateUsTimestamp();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> connectPhoneTimes() {
    return appComponent.connectPhoneTimes();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> connectPhoneTimeStamp() {
    return appComponent.connectPhoneTimeStamp();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerResult() {
    return appComponent.integerResult();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> nearbyOpenCountdown() {
    return appComponent.nearbyOpenCountdown();
  }

  @Override
  public Integer nearbyMinOpenCount() {
    return appComponent.nearbyMinOpenCount();
  }

  @Override
  public Integer integerFromTagManager() {
    return appComponent.integerFromTagManager();
  }

  /**
   * The String accessors from installId to stringFromTagManagerApp are told apart only by name;
   * each forwards to the one of the same name.
   */
  @Override
  public String stringFromTagManager() {
    return appComponent.stringFromTagManager();
  }

  @Override
  public String nearbyAdId() {
    return appComponent.nearbyAdId();
  }

  @Override
  public String chatAdId() {
    return appComponent.chatAdId();
  }

  @Override
  public String chatListAdId() {
    return appComponent.chatListAdId();
  }

  @Override
  public String altStringFromTagManager() {
    return appComponent.altStringFromTagManager();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> firstLaunch() {
    return appComponent.firstLaunch();
  }

  @Override
  public BillingSource billingSource() {
    return appComponent.billingSource();
  }

  @Override
  public User.Gender hideNewsNearbyGender() {
    return appComponent.hideNewsNearbyGender();
  }

  @Override
  public String nearbyNativeAdId() {
    return appComponent.nearbyNativeAdId();
  }

  @Override
  public long nearbyNativeAdPeriod() {
    return appComponent.nearbyNativeAdPeriod();
  }

  @Override
  public String stringFromTagManagerApp() {
    return appComponent.stringFromTagManagerApp();
  }

  @Override
  public long longFromTagManager() {
    return appComponent.longFromTagManager();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return appComponent.connectivityManager();
  }

  @Override
  public AccountManager accountManager() {
    return appComponent.accountManager();
  }

  /**
   * The one Scheduler binding is forwarded untouched, so the thread it schedules work on is set by
   * the wrapped component.
   */
  @Override
  public Scheduler scheduler() {
    return appComponent.scheduler();
  }

  /**
   * account() returns the value the wrapped component gives at call time, while
   * accountObservable() and userObservable() hand over streams; nothing here subscribes to them or
   * caches either.
   */
  @Override
  public Account account() {
    return appComponent.account();
  }

  @Override
  public Observable<Account> accountObservable() {
    return appComponent.accountObservable();
  }

  @Override
  public Observable<User> userObservable() {
    return appComponent.userObservable();
  }

  /**
   * Runs injection through the wrapped component, so the application's members receive only its
   * bindings, never the extra holders a subclass adds.
   */
  @Override
  public void inject(MmApplication application) {
    appComponent.inject(application);
  }
}
