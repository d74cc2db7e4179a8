/*
 * Gives one activity scope access to the bindings of a single ApplicationComponent, and fills in
 * the fields of an MmApplication. A caller gets a Builder, passes the ApplicationComponent to
 * module() and calls build(). build() checks that dependency, and the constructor runs
 * initialize(), which wraps each ApplicationComponent method in its own Provider. Each public
 * accessor then calls one of those providers, and that provider calls back into
 * ApplicationComponent on every call. Most bindings are null-checked; the ad ids, tag manager,
 * connectivity manager and account are not. initialize() ends by chaining a notification daemon
 * injector and factory into the members injector that inject() uses.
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
import com.lansadex.android.AppModule;
import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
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
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.NetworkStatus;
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
 * Component that re-exposes the bindings of {@link ApplicationComponent} and injects the application.
 */
public final class DaggerPickLocationRetainedComponent implements PickLocationActivityComponent.PickLocationRetainedComponent {

  /**
   * Every Provider field is assigned exactly once, in initialize(), and never reassigned
   * afterwards. Field names do not always match the type they hold, so go by the type and by the
   * accessor that reads the field.
   */
  private Provider<com.d.a.a_2> sdkClient;

  /**
   * This holds the NetworkStatus binding, which networkStatus() returns.
   */
  private Provider<NetworkStatus> eventBus;

  /**
   * Holds the AppConfig binding that dataCache() returns. It is also the first argument to
   * AppModule.create, so dataCache() and the injected application go through one Provider.
   */
  private Provider<AppConfig> appPreferences;

  /**
   * Only application() reads this. It is not among the arguments to AppModule.create.
   */
  private Provider<Application> application;

  /**
   * This holds the com.squareup.picasso.Picasso binding, which picassoClient() returns.
   */
  private Provider<com.squareup.picasso.Picasso> squareBus;

  /**
   * This holds the EventBus binding, which preferences() returns.
   */
  private Provider<EventBus> settingsStore;

  /**
   * gson() reads this, and it is passed to AppModule.create as the third argument.
   */
  private Provider<com.google.gson.Gson> gson;

  /**
   * Backs twitterSession(). It is also passed to AppModule.create right after cacheDao.
   */
  private Provider<com.twitter.sdk.android.a_2> twitterCore;

  /**
   * A null-checked String that only installId() reads. AppModule.create does not receive it.
   */
  private Provider<String> installId;

  /**
   * Backs isDebugBuild(), which unboxes the value to a primitive boolean.
   */
  private Provider<Boolean> debugFlag;

  /**
   * refWatcher() reads this, and the application injector receives it as well.
   */
  private Provider<RefWatcher> refWatcher;

  /**
   * The same Provider object goes into both NotificationDaemonInjector.create and
   * AppModule.create, and loginStateSubject() reads it too. A change to this binding therefore
   * reaches all three.
   */
  private Provider<BehaviorSubject<Boolean>> loginSubject;

  /**
   * This holds the CrashReportConfig binding, which eventBus() returns.
   */
  private Provider<CrashReportConfig> sessionStore;

  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  /**
   * This holds the RxSharedPreferences binding, which appPreferences() returns.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> analyticsTracker;

  /**
   * This holds the AnalyticsModule.AnalyticsConfig binding, which componentBuilder() returns.
   */
  private Provider<AnalyticsModule.AnalyticsConfig> imageLoader;

  /**
   * tagManagerContainer() reads this. Unlike the tagManager provider, its get() rejects null.
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainer;

  /**
   * appEventsLogger() reads this. It is passed to AppModule.create just after tagContainer.
   */
  private Provider<AppEventsLogger> facebookLogger;

  /**
   * Only contentResolver() reads this. The application injector does not take it.
   */
  private Provider<ContentResolver> contentResolver;

  /**
   * Shared by userService() and the application injector, which both go through this one Provider.
   */
  private Provider<UserService> userService;

  /**
   * Backs appService(). The application injector receives it as well.
   */
  private Provider<AppServiceApi> appService;

  /**
   * accountService() returns this ApiService binding, and AppModule.create receives the same
   * Provider.
   */
  private Provider<ApiService> accountService;

  /**
   * Only settingsService() reads this. It is not an argument to AppModule.create.
   */
  private Provider<SettingsService> settingsService;

  /**
   * messageApi and locationSource are passed to AppModule.create next to each other, in that
   * order, and each also backs its own accessor.
   */
  private Provider<MessageApi> messageApi;

  private Provider<LocationSource> locationSource;

  private Provider<PhotoService> photoService;

  /**
   * purchaseService and productService go to AppModule.create in that order, right after
   * sdkClient.
   */
  private Provider<PurchaseService> purchaseService;

  private Provider<ProductService> productService;

  /**
   * Backs releasableSource(), and is passed to the application injector between photoService and
   * accountService.
   */
  private Provider<ReleasableSource> releasableSource;

  /**
   * Backs contactApi(). It is also the AppModule.create argument just before settingsStore.
   */
  private Provider<ContactApi> contactApi;

  /**
   * Used in three places: the daemon injector, the application injector and sessionProvider(). All
   * of them share this one Provider.
   */
  private Provider<SessionProvider> sessionProvider;

  /**
   * Backs notificationFeed(). It is also passed to AppModule.create right after userService.
   */
  private Provider<NotificationFeed> notificationFeed;

  /**
   * Each get() asks ApplicationComponent again. Whether the daemon and the application end up with
   * one ConnectableObservable or with separate ones therefore depends on ApplicationComponent, not
   * on this class.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservable;

  /**
   * Only facebookPhotoService() reads this. The application injector does not receive it.
   */
  private Provider<FacebookPhotoService> facebookPhotoService;

  /**
   * Only photoSource() reads this. It is not passed to AppModule.create.
   */
  private Provider<PhotoSource> photoSource;

  /**
   * None of the three Interceptor providers (this one, headerInterceptor and authInterceptor) is
   * passed to AppModule.create. Each one is read only through its accessor of the same name.
   */
  private Provider<Interceptor> loggingInterceptor;

  private Provider<Interceptor> headerInterceptor;

  /**
   * Apart from apiDao, this is the only DAO provider the application injector receives.
   * appMetaDao, photoDao and settingsDao are read only by their accessors.
   */
  private Provider<CacheDao> cacheDao;

  private Provider<AppMetaDao> appMetaDao;

  private Provider<PhotoDao> photoDao;

  private Provider<SettingsDao> settingsDao;

  /**
   * apiAdapter and the two rest adapter providers below are read only by their accessors. None of
   * them is passed to AppModule.create.
   */
  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramRestAdapter;

  private Provider<Interceptor> authInterceptor;

  /**
   * okHttpClient and okHttpClientSecondary have the same type. They differ only in which
   * ApplicationComponent method their get() calls, and neither is given to the application
   * injector.
   */
  private Provider<OkHttpClient> okHttpClient;

  private Provider<OkHttpClient> okHttpClientSecondary;

  private Provider<ApiDao> apiDao;

  /**
   * databaseHelper and cacheClient are read only by their accessors. Both are null-checked in
   * their factories.
   */
  private Provider<SQLiteOpenHelper> databaseHelper;

  private Provider<com.squareup.sqlbrite.BriteDatabase> cacheClient;

  /**
   * Backs featureFlag(), which unboxes the value to a primitive boolean.
   */
  private Provider<Boolean> featureFlag;

  /**
   * Every Preference provider from here to nearbyOpenCountdown, plus firstLaunch, is null-checked,
   * and none is passed to AppModule.create. Each get() hands back whatever Preference object
   * ApplicationComponent returns.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorial;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;

  /**
   * A boxed Integer that is null-checked in its factory. rateUsTimeIntervalHours() returns it
   * still boxed.
   */
  private Provider<Integer> rateUsTimeIntervalHours;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumber;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCount;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponse;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestamp;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimes;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStamp;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdown;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdown;

  /**
   * nearbyMinOpenCount and newsMinOpenCount are boxed Integers, each checked for null in its
   * factory.
   */
  private Provider<Integer> nearbyMinOpenCount;

  private Provider<Integer> newsMinOpenCount;

  /**
   * The five ad id Strings from here to publicChatAdId have no null check in their factories.
   */
  private Provider<String> newsAdId;

  private Provider<String> nearbyAdId;

  private Provider<String> chatAdId;

  private Provider<String> chatsAdId;

  private Provider<String> publicChatAdId;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;

  /**
   * Null-checked, and read only by billingSource().
   */
  private Provider<BillingApi.BillingSource> billingSource;

  /**
   * Null-checked, so hideNewsNearbyGender() never returns a null User.Gender.
   */
  private Provider<User.Gender> hideNewsNearbyGender;

  /**
   * Has no null check, like the other ad ids. Its companion nearbyNativeAdPeriod is checked.
   */
  private Provider<String> nearbyNativeAdId;

  /**
   * Backs nearbyNativeAdPeriod(), which unboxes the value to a primitive long.
   */
  private Provider<Long> nearbyNativeAdPeriod;

  /**
   * An unchecked String. Its companion newsFeedNativeAdPeriod is null-checked.
   */
  private Provider<String> newsFeedNativeAdId;

  /**
   * Backs newsFeedNativeAdPeriod(), which unboxes the value to a primitive long.
   */
  private Provider<Long> newsFeedNativeAdPeriod;

  /**
   * Only connectivityManager() reads this. The application injector does not receive it.
   */
  private Provider<ConnectivityManager> connectivityManager;

  /**
   * Checked for null. It is passed to AppModule.create right after squareBus.
   */
  private Provider<AccountManager> accountManager;

  /**
   * Checked for null. It is passed to the application injector between debugFlag and sessionStore.
   */
  private Provider<Scheduler> scheduler;

  /**
   * Unlike accountObservable, this Provider is an argument to AppModule.create.
   */
  private Provider<Account> account;

  /**
   * Only provideAccountObservable() reads this. The application injector gets account and
   * userObservable, but not this one.
   */
  private Provider<Observable<Account>> accountObservable;

  /**
   * The last argument to AppModule.create, and also what provideUserObservable() returns.
   */
  private Provider<Observable<User>> userObservable;

  /**
   * Both the daemon injector and the daemon provider are derived in initialize() from other fields
   * of this class. They are not taken from ApplicationComponent.
   */
  private MembersInjector<NotificationDaemon> daemonMembersInjector;

  /**
   * Built from daemonMembersInjector and passed to AppModule.create, so the injected application
   * gets its NotificationDaemon through this Provider. NotificationDaemonFactory decides how often
   * it creates a daemon.
   */
  private Provider<NotificationDaemon> daemonService;

  /**
   * This is the only place the MmApplication members are wired. inject() delegates to it.
   */
  private MembersInjector<MmApplication> appMembersInjector;

  /**
   * The assert is only evaluated when assertions are enabled. Builder.build() is the check that
   * always runs, and it already guarantees that component is set.
   */
  private DaggerPickLocationRetainedComponent(Builder builder) {
    // With assertions off this line does nothing. A null builder would then fail inside
    // initialize() instead, the first time a Factory reads builder.component.
    assert builder != null;
    // Every provider field is assigned before the constructor returns. Once build() hands out the
    // component, no accessor can find a null field.
    initialize(builder);
  }

  /**
   * Start from here, call module() with a non-null ApplicationComponent, then call build().
   */
  public static Builder builder() {
    // Each call returns a new Builder with no component set yet. Builders are never shared between
    // calls.
    return new Builder();
  }

  /**
   * Builds one pass-through Provider per binding and then the two members injectors. The order
   * matters: the last three assignments read the provider fields, so any provider they take must
   * already be assigned above them. Otherwise the injector would capture a null field, and the
   * failure would only show up on first use.
   */
  private void initialize(final Builder builder) {
    // Each Factory copies builder.component into its own final field at this moment. A later
    // module() call on the same Builder therefore has no effect on a component that is already
    // built. Nothing is cached here: every get() calls through to ApplicationComponent again, so whether
    // a binding is shared or created anew is decided there.
    this.sdkClient = new Factory<com.d.a.a_2>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.d.a.a_2 get() {
        // Preconditions.checkNotNull runs on each get(), not at construction. A null from
        // ApplicationComponent therefore surfaces as a NullPointerException carrying this message at the
        // point of use. It does not show up when the component is built.
        return Preconditions.checkNotNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBus = new Factory<NetworkStatus>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public NetworkStatus get() {
        return Preconditions.checkNotNull(component.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appPreferences = new Factory<AppConfig>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AppConfig get() {
        // Example: if dataCache() on ApplicationComponent returns null, every call to dataCache()
        // on this component throws a NullPointerException carrying the message below, while
        // build() still succeeded earlier.
        return Preconditions.checkNotNull(component.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.application = new Factory<Application>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Application get() {
        // application() on ApplicationComponent is called again each time. This class keeps no
        // reference of its own to the returned Application.
        return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.squareBus = new Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(component.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsStore = new Factory<EventBus>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(component.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gson = new Factory<com.google.gson.Gson>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.google.gson.Gson get() {
        return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterCore = new Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return Preconditions.checkNotNull(component.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.installId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return Preconditions.checkNotNull(component.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.debugFlag = new Factory<Boolean>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcher = new Factory<RefWatcher>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(component.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public BehaviorSubject<Boolean> get() {
        // ApplicationComponent is asked for the subject on every call. The daemon, the application
        // and loginStateSubject() callers see the same BehaviorSubject only if loginStateSubject()
        // there returns the same instance each time.
        return Preconditions.checkNotNull(component.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionStore = new Factory<CrashReportConfig>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public CrashReportConfig get() {
        // This CrashReportConfig comes from the eventBus() method of ApplicationComponent. The
        // accessor of the same name in this class returns it.
        return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        // Unlike most bindings, this one is returned without a null check. tagManager() can
        // therefore hand a null through to callers and to the application injector.
        return component.tagManager();
      }
    };
    this.analyticsTracker = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imageLoader = new Factory<AnalyticsModule.AnalyticsConfig>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AnalyticsModule.AnalyticsConfig get() {
        // componentBuilder() on ApplicationComponent supplies this
        // AnalyticsModule.AnalyticsConfig, and the imageLoader field holds it.
        return Preconditions.checkNotNull(component.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        // Checked for null here, unlike the tagManager factory above, even though both provide tag
        // manager types.
        return Preconditions.checkNotNull(component.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookLogger = new Factory<AppEventsLogger>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AppEventsLogger get() {
        return Preconditions.checkNotNull(component.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolver = new Factory<ContentResolver>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(component.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userService = new Factory<UserService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(component.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appService = new Factory<AppServiceApi>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(component.appService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountService = new Factory<ApiService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(component.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsService = new Factory<SettingsService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public SettingsService get() {
        return Preconditions.checkNotNull(component.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.messageApi = new Factory<MessageApi>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public MessageApi get() {
        return Preconditions.checkNotNull(component.messageApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationSource = new Factory<LocationSource>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(component.locationSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoService = new Factory<PhotoService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(component.photoService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.purchaseService = new Factory<PurchaseService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(component.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.productService = new Factory<ProductService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(component.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.releasableSource = new Factory<ReleasableSource>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ReleasableSource get() {
        return Preconditions.checkNotNull(component.releasableSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contactApi = new Factory<ContactApi>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ContactApi get() {
        return Preconditions.checkNotNull(component.contactApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new Factory<SessionProvider>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(component.sessionProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationFeed = new Factory<NotificationFeed>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public NotificationFeed get() {
        return Preconditions.checkNotNull(component.notificationFeed(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationObservable = new Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ConnectableObservable<Notification> get() {
        return Preconditions.checkNotNull(component.notificationObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookPhotoService = new Factory<FacebookPhotoService>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public FacebookPhotoService get() {
        return Preconditions.checkNotNull(component.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoSource = new Factory<PhotoSource>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public PhotoSource get() {
        return Preconditions.checkNotNull(component.photoSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggingInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(component.loggingInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.headerInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(component.headerInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheDao = new Factory<CacheDao>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public CacheDao get() {
        return Preconditions.checkNotNull(component.cacheDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appMetaDao = new Factory<AppMetaDao>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AppMetaDao get() {
        return Preconditions.checkNotNull(component.appMetaDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoDao = new Factory<PhotoDao>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public PhotoDao get() {
        return Preconditions.checkNotNull(component.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDao = new Factory<SettingsDao>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public SettingsDao get() {
        return Preconditions.checkNotNull(component.settingsDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ApiAdapter get() {
        return Preconditions.checkNotNull(component.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AnalyticsRestAdapter get() {
        return Preconditions.checkNotNull(component.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public InstagramRestAdapter get() {
        return Preconditions.checkNotNull(component.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(component.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.okHttpClient = new Factory<OkHttpClient>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public OkHttpClient get() {
        // Calls okHttpClient() on ApplicationComponent. The next factory has the same type but
        // calls okHttpClientSecondary(), so it matters which field each one is assigned to.
        return Preconditions.checkNotNull(component.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.okHttpClientSecondary = new Factory<OkHttpClient>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(component.okHttpClientSecondary(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiDao = new Factory<ApiDao>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ApiDao get() {
        return Preconditions.checkNotNull(component.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelper = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(component.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheClient = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return Preconditions.checkNotNull(component.cacheClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.featureFlag = new Factory<Boolean>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Boolean get() {
        // Only featureFlag() reads this Boolean. The application injector receives debugFlag, but
        // not this one.
        return Preconditions.checkNotNull(component.featureFlag(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showTutorial = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(component.showTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showRateUsPopup = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(component.showRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsTimeIntervalHours = new Factory<Integer>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(component.rateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showConnectPhoneNumber = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(component.showConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsLastResponse = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimes = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimeStamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(component.newsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyOpenCountdown = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyMinOpenCount = new Factory<Integer>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsMinOpenCount = new Factory<Integer>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(component.newsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        // The ad id bindings (newsAdId, nearbyAdId, chatAdId, chatsAdId, publicChatAdId,
        // nearbyNativeAdId, newsFeedNativeAdId) skip the null check. Callers must be ready for
        // null.
        return component.newsAdId();
      }
    };
    this.nearbyAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.nearbyAdId();
      }
    };
    this.chatAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.chatAdId();
      }
    };
    this.chatsAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.chatsAdId();
      }
    };
    this.publicChatAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.publicChatAdId();
      }
    };
    this.firstLaunch = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.billingSource = new Factory<BillingApi.BillingSource>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public BillingApi.BillingSource get() {
        return Preconditions.checkNotNull(component.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hideNewsNearbyGender = new Factory<User.Gender>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyNativeAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.nearbyNativeAdId();
      }
    };
    this.nearbyNativeAdPeriod = new Factory<Long>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(component.nearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsFeedNativeAdId = new Factory<String>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public String get() {
        return component.newsFeedNativeAdId();
      }
    };
    this.newsFeedNativeAdPeriod = new Factory<Long>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(component.newsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public ConnectivityManager get() {
        // This one is also passed through unchecked, so connectivityManager() may return null.
        return component.connectivityManager();
      }
    };
    this.accountManager = new Factory<AccountManager>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public AccountManager get() {
        // Null-checked. Because AppModule.create takes this Provider, a null AccountManager fails
        // here with the message below when this get() runs.
        return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.scheduler = new Factory<Scheduler>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Scheduler get() {
        // Each call returns whatever Scheduler ApplicationComponent supplies. This class picks no
        // thread or scheduler of its own.
        return Preconditions.checkNotNull(component.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.account = new Factory<Account>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Account get() {
        // This is passed through without a null check. provideAccount() may return null, and that
        // null also reaches the application injector through the account argument.
        return component.provideAccount();
      }
    };
    this.accountObservable = new Factory<Observable<Account>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Observable<Account> get() {
        // Checked for null, unlike provideAccount(). Code that needs an Account without risking
        // null can subscribe here instead.
        return Preconditions.checkNotNull(component.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservable = new Factory<Observable<User>>() {
      private final ApplicationComponent component = builder.component;

      @Override
      public Observable<User> get() {
        // Checked for null, like accountObservable, so provideUserObservable() never returns null.
        // The User values the Observable emits are not checked here.
        return Preconditions.checkNotNull(component.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This needs notificationObservable, loginSubject and sessionProvider to be assigned already.
    // The same Provider instances are passed again to AppModule.create below, so the daemon and
    // the application see the same bindings.
    this.daemonMembersInjector =
        NotificationDaemonInjector.create(notificationObservable, loginSubject, sessionProvider);
    // daemonService is built from daemonMembersInjector, so it must come after the line above. It
    // also has to be ready before appMembersInjector, which takes it as an argument.
    this.daemonService = NotificationDaemonFactory.create(daemonMembersInjector);
    // The arguments are positional and must follow the parameter order of AppModule.create.
    // Several of them share a type (for example, the Provider<Interceptor> fields), and swapping
    // two of the same type would still compile while wiring the wrong binding. This must stay the
    // last step, because it reads daemonService and most of the fields above.
    this.appMembersInjector =
        AppModule.create(
            appPreferences, eventBus, gson, messageApi, locationSource, sdkClient, purchaseService, productService,
            userService, notificationFeed, appService, photoService, releasableSource, accountService, contactApi,
            settingsStore, apiDao, cacheDao, twitterCore, squareBus, accountManager, refWatcher, loginSubject,
            notificationObservable, tagManager, debugFlag, scheduler, sessionStore, account, tagContainer,
            facebookLogger, daemonService, sessionProvider, userObservable);
  }

  /**
   * The interface accessors below each delegate to one provider field. A null check, if there is
   * one, happens inside that provider's get(), so the accessors add no checks of their own.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return sdkClient.get();
  }

  @Override
  public NetworkStatus networkStatus() {
    return eventBus.get();
  }

  @Override
  public AppConfig dataCache() {
    return appPreferences.get();
  }

  @Override
  public Application application() {
    return application.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return squareBus.get();
  }

  @Override
  public EventBus preferences() {
    return settingsStore.get();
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
  public String installId() {
    // Never null, because the provider rejects null. Any non-null String is passed through as it
    // is.
    return installId.get();
  }

  /**
   * The unboxing here cannot throw because of a null Boolean. The provider's checkNotNull fails
   * first, with its own message.
   */
  @Override
  public boolean isDebugBuild() {
    return debugFlag.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    // Returns whatever subject ApplicationComponent hands out. Subscribers here and in the daemon
    // see the same one only if ApplicationComponent returns the same instance.
    return loginSubject.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    return sessionStore.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return analyticsTracker.get();
  }

  @Override
  public AnalyticsModule.AnalyticsConfig componentBuilder() {
    return imageLoader.get();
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
    // Goes through the provider each time. Nothing is cached in this class, so repeated calls can
    // yield different objects if ApplicationComponent creates new ones.
    return contentResolver.get();
  }

  @Override
  public UserService userService() {
    return userService.get();
  }

  @Override
  public AppServiceApi appService() {
    return appService.get();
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
    // Returns a SessionProvider from the same binding that both the daemon injector and the
    // application injector use.
    return sessionProvider.get();
  }

  @Override
  public NotificationFeed notificationFeed() {
    return notificationFeed.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationObservable() {
    // An RxJava ConnectableObservable emits nothing until connect() is called on it. This accessor
    // does not call connect().
    return notificationObservable.get();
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
  public Interceptor loggingInterceptor() {
    // Callers that need several interceptors call loggingInterceptor(), headerInterceptor() and
    // authInterceptor() separately. This component keeps no list and no order of interceptors.
    return loggingInterceptor.get();
  }

  @Override
  public Interceptor headerInterceptor() {
    return headerInterceptor.get();
  }

  @Override
  public CacheDao cacheDao() {
    return cacheDao.get();
  }

  @Override
  public AppMetaDao appMetaDao() {
    return appMetaDao.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDao.get();
  }

  @Override
  public SettingsDao settingsDao() {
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
    return instagramRestAdapter.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return authInterceptor.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    // Returns the client that okHttpClient() on ApplicationComponent gives.
    // okHttpClientSecondary() below goes to a different method.
    return okHttpClient.get();
  }

  @Override
  public OkHttpClient okHttpClientSecondary() {
    return okHttpClientSecondary.get();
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
  public com.squareup.sqlbrite.BriteDatabase cacheClient() {
    return cacheClient.get();
  }

  /**
   * As with isDebugBuild(), the provider's checkNotNull rejects a null before the unboxing to
   * boolean.
   */
  @Override
  public boolean featureFlag() {
    return featureFlag.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showTutorial() {
    // The caller reads and writes the stored value through the returned Preference. This component
    // only hands the object out.
    return showTutorial.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showRateUsPopup() {
    return showRateUsPopup.get();
  }

  /**
   * This returns a boxed Integer, but the provider's check guarantees it is never null. Callers
   * may unbox it directly.
   */
  @Override
  public Integer rateUsTimeIntervalHours() {
    return rateUsTimeIntervalHours.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> showConnectPhoneNumber() {
    return showConnectPhoneNumber.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsCount() {
    // The Preference object is never null, because its provider rejects null. Its stored value is
    // read through the Preference and is not checked here.
    return rateUsCount.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> rateUsLastResponse() {
    return rateUsLastResponse.get();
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
    // This Integer is null-checked by its provider, so unboxing it cannot throw.
    return nearbyMinOpenCount.get();
  }

  @Override
  public Integer newsMinOpenCount() {
    // This Integer is null-checked by its provider, so unboxing it cannot throw.
    return newsMinOpenCount.get();
  }

  @Override
  public String newsAdId() {
    return newsAdId.get();
  }

  @Override
  public String nearbyAdId() {
    // Like newsAdId(), this may return null, because its factory skips the null check.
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
    // Null-checked in its factory, so callers get a BillingApi.BillingSource or a
    // NullPointerException, never null.
    return billingSource.get();
  }

  @Override
  public User.Gender hideNewsNearbyGender() {
    // The provider rejects null, so callers can compare the returned User.Gender without checking
    // it for null first.
    return hideNewsNearbyGender.get();
  }

  @Override
  public String nearbyNativeAdId() {
    return nearbyNativeAdId.get();
  }

  /**
   * The Long is null-checked before being unboxed to long. A null from ApplicationComponent fails with
   * the provider's message rather than a bare unboxing error.
   */
  @Override
  public long nearbyNativeAdPeriod() {
    return nearbyNativeAdPeriod.get();
  }

  @Override
  public String newsFeedNativeAdId() {
    // This may return null, like the other ad id accessors. Its companion newsFeedNativeAdPeriod()
    // is always non-null.
    return newsFeedNativeAdId.get();
  }

  @Override
  public long newsFeedNativeAdPeriod() {
    // The Long is null-checked before being unboxed to long. A null from ApplicationComponent fails with
    // the provider's message rather than a bare unboxing error.
    return newsFeedNativeAdPeriod.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    // This may return null, because its provider has no null check.
    return connectivityManager.get();
  }

  @Override
  public AccountManager accountManager() {
    // Null-checked in its factory. The same Provider also feeds the application injector.
    return accountManager.get();
  }

  @Override
  public Scheduler scheduler() {
    // Returns the Scheduler from ApplicationComponent on each call. This component does not keep
    // one.
    return scheduler.get();
  }

  @Override
  public Account provideAccount() {
    // This may return null, because its provider has no null check.
    return account.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    // Cannot return null, unlike provideAccount(). Whether the Observable emits anything is
    // decided by ApplicationComponent.
    return accountObservable.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    // Backed by the Provider that AppModule.create also receives as its last argument.
    return userObservable.get();
  }

  /**
   * Fills the fields of the given MmApplication through appMembersInjector. It uses the same
   * ApplicationComponent that every other accessor here reads from.
   */
  @Override
  public void inject(MmApplication application) {
    // Each call runs the injector again. Injecting the same MmApplication twice asks the
    // providers, daemonService included, for every value a second time.
    appMembersInjector.injectMembers(application);
  }

  /**
   * Collects the one required dependency. Nothing is checked until build().
   */
  public static final class Builder {
    /**
     * Stays null until module() is called. build() rejects that state.
     */
    private ApplicationComponent component;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Throws IllegalStateException, naming ApplicationComponent, if module() was never called. Each call
     * returns a new DaggerPickLocationRetainedComponent, but all components built from one Builder share the same
     * ApplicationComponent. The return type is the interface, so callers cannot reach the concrete
     * class.
     */
    public PickLocationActivityComponent.PickLocationRetainedComponent build() {
      // Example: builder().build() with no module() call throws here, before any Provider is
      // created.
      if (component == null) {
        // getCanonicalName() gives the fully qualified class name, so the message is that name
        // followed by " must be set".
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself. initialize() reads builder.component only while it creates each
      // Factory, so the new component never looks at the Builder again.
      return new DaggerPickLocationRetainedComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build() only ever sees a usable
     * value or none at all. Calling this again replaces the stored value. That only affects
     * components built afterwards.
     */
    public Builder module(ApplicationComponent component) {
      // Checking here means the failure points at the caller that passed null, rather than at a
      // later get().
      this.component = Preconditions.checkNotNull(component);
      // Returning the Builder lets the calls be chained, as in
      // builder().module(component).build().
      return this;
    }
  }
}
