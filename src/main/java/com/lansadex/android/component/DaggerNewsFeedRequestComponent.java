/*
 * Builds one Dagger component that serves the objects of an AppModule together with news feed
 * request holders from a NewsFeedRequestModule. Builder.build() supplies the news feed module when
 * none is stored, rejects a missing AppModule, and calls the private constructor, which runs
 * initialize once to assign every provider field. Most fields are anonymous Factory objects that
 * make one AppModule call on each get(), while the five news feed holders are wrapped in
 * DoubleCheck and so are made at most once per component. The public accessors only call get() on
 * the matching field, and inject(MmApplication) runs an injector built from 34 of these providers.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.support.v4.util.Pair;

import com.facebook.appevents.AppEventsLogger;
import com.lansadex.android.AppConfig;
import com.lansadex.android.MmApplication;
import com.lansadex.android.MmApplicationMembersInjector;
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
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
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

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * One provider per binding. The application-level bindings come from AppModule, and the news feed
 * request holders come from NewsFeedRequestModule. An instance can only be made through builder().
 */
public final class DaggerNewsFeedRequestComponent implements NewsFeedActivityComponent.NewsFeedRequestComponent {
  /**
   * Field names do not track the bindings. This field calls analyticsTracker(), and several fields
   * below hold types that differ from their module method names. Each public accessor has exactly
   * the name of the module method its factory calls, so a binding is easiest to trace from
   * accessor to field to module method.
   */
  private Provider<com.d.a.a_2> configProvider;
  /**
   * Holds the AccountStore made by networkStatus(). It is the second argument to
   * MmApplicationMembersInjector.create, right after appConfigProvider, and that position has to
   * stay in step with the injector's parameter list.
   */
  private Provider<AccountStore> serviceProvider;
  /**
   * Holds the AppConfig made by dataCache(). It is the first argument of
   * MmApplicationMembersInjector.create, so reordering that call would hand this provider to a
   * different parameter.
   */
  private Provider<AppConfig> appConfigProvider;
  private Provider<Application> application;
  private Provider<com.squareup.picasso.Picasso> squareClient;
  /**
   * Holds an EventBus made by preferences(), while crashReportConfigProvider holds a
   * CrashReportConfig made by eventBus(). The types and the module method names cross over, so
   * check both bindings before renaming either of them.
   */
  private Provider<EventBus> eventBusProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  /**
   * Holds the value of twitterSession(). Its factory checks it for null, and it is the 19th
   * argument of the application injector.
   */
  private Provider<com.twitter.sdk.android.a_2> twitterProvider;
  private Provider<String> stringProvider;
  private Provider<Boolean> booleanProvider;
  private Provider<RefWatcher> refWatcher;
  /**
   * Holds the subject from loginStateSubject(). It is one of only three providers given to the
   * daemon injector and also goes to the application injector. Both injectors therefore read from
   * this one field, and they only see the same subject if the module hands back one shared
   * instance.
   */
  private Provider<BehaviorSubject<Boolean>> behaviorSubject;
  private Provider<CrashReportConfig> crashReportConfigProvider;
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerOne;
  /**
   * Holds the RxSharedPreferences from appPreferences(). The individual Preference fields further
   * down come from their own module getters, not from this provider, so changing this binding does
   * not change them.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;
  /**
   * Backed by componentBuilder() with a null check. It is read only through the componentBuilder()
   * accessor and is passed to neither injector.
   */
  private Provider<bi.a_2> componentBuilderProvider;
  private Provider<com.google.android.gms.tagmanager.c_2> tagManagerTwo;
  private Provider<AppEventsLogger> appEventsLogger;
  private Provider<ContentResolver> contentResolver;
  private Provider<AppMetaDao> appMetaDaoProvider;
  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;
  private Provider<InstagramRestAdapter> instagramRestAdapter;
  /**
   * The three Interceptor fields share one type, so only the field tells them apart.
   * interceptorOne calls i18nInterceptor(), interceptorTwo calls authInterceptor() and
   * interceptorThree calls locationInterceptor(), and none of the three goes to either injector.
   */
  private Provider<Interceptor> interceptorThree;
  /**
   * okHttpClientOne calls apiClient() and okHttpClientTwo calls websocketClient(). Both are
   * OkHttpClient, so exchanging the two fields would still compile and the accessors would hand
   * out the other client.
   */
  private Provider<OkHttpClient> okHttpClientOne;
  private Provider<OkHttpClient> okHttpClientTwo;
  /**
   * databaseHelper() backs this field and briteDatabase() backs squareBus. They are separate
   * module calls, so this component creates no link between the helper and the BriteDatabase.
   */
  private Provider<SQLiteOpenHelper> sqliteOpenHelper;
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBus;
  private Provider<ApiAdapter> apiAdapter;
  private Provider<ApiDao> apiDaoProvider;
  private Provider<CacheDao> cacheDaoProvider;
  private Provider<Interceptor> interceptorOne;
  private Provider<Interceptor> interceptorTwo;
  private Provider<PhotoDao> photoDaoProvider;
  private Provider<Boolean> booleanFlagOne;
  /**
   * Ten Preference fields run from here to nearbyOpenCountdownPreference, each from its own
   * AppModule getter: three Boolean, five Integer and two Long preferences. firstLaunchPreference
   * further down is one more Boolean preference built the same way.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorialPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupPreference;
  /**
   * A plain Integer from getRateUsTimeIntervalHours(), not a Preference, even though it sits among
   * the Preference fields. Callers receive the number itself and have no object through which to
   * write it back.
   */
  private Provider<Integer> integerOne;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponsePreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownPreference;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownPreference;
  /**
   * integerTwo is the nearby minimum from getNearbyMinOpenCount() and integerThree the news
   * minimum from getNewsMinOpenCount(). That is the reverse of the news-then-nearby order used by
   * the two countdown preferences just above.
   */
  private Provider<Integer> integerTwo;
  private Provider<Integer> integerThree;
  /**
   * All five ad id fields share the type String, so the compiler cannot catch two of them being
   * exchanged. The mapping rests only on which module getter each factory calls.
   */
  private Provider<String> stringOne;
  private Provider<String> stringTwo;
  private Provider<String> stringThree;
  private Provider<String> stringFour;
  private Provider<String> stringFive;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchPreference;
  private Provider<BillingSource> billingSourceProvider;
  private Provider<User.Gender> genderProvider;
  /**
   * stringSix and longOne form the nearby native ad pair, and stringSeven and longTwo form the
   * news feed pair. Each id and its period are separate bindings fetched by separate module calls,
   * so nothing here keeps a pair consistent.
   */
  private Provider<String> stringSix;
  private Provider<Long> longOne;
  private Provider<String> stringSeven;
  private Provider<Long> longTwo;
  /**
   * connectivityManager and accountManager both hold Android system services obtained from the
   * module. Only accountManager is passed to the application injector, as its 21st argument.
   */
  private Provider<ConnectivityManager> connectivityManager;
  private Provider<AccountManager> accountManager;
  /**
   * The Scheduler from scheduler() goes to the application injector as its 27th argument and is
   * also returned by the scheduler() accessor.
   */
  private Provider<Scheduler> scheduler;
  private Provider<Account> account;
  /**
   * accountObservable is served only through provideAccountObservable(). By contrast account and
   * userObservable are also passed to the application injector, at positions 29 and 34.
   */
  private Provider<Observable<Account>> accountObservable;
  private Provider<Observable<User>> userObservable;
  /**
   * Holds the UserService made by feedService(). settingsServiceProvider holds the SettingsService
   * made by userService(), so the type named UserService and the module method named userService()
   * belong to different bindings.
   */
  private Provider<UserService> userServiceProvider;
  private Provider<NotificationFeed> notificationFeedProvider;
  /**
   * Holds the ConnectableObservable from notificationStream(). It feeds both the daemon injector,
   * where it is the first argument, and the application injector.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservable;
  private Provider<AppServiceApi> appServiceApiProvider;
  private Provider<PhotoService> photoServiceProvider;
  /**
   * Holds the ApiService made by sessionService(), despite the field name. It is the 14th argument
   * of the application injector.
   */
  private Provider<ApiService> accountService2Provider;
  private Provider<ReleasableSource> releasableSourceProvider;
  private Provider<LocationSource> locationSourceProvider;
  /**
   * Holds the SessionProvider made by statsService(). It is the last argument to the daemon
   * injector and the second-to-last argument to the application injector.
   */
  private Provider<SessionProvider> sessionProvider;
  /**
   * No accessor exposes this injector. Its only reader in this class is the
   * NotificationDaemonFactory.create call that builds daemon.
   */
  private MembersInjector<NotificationDaemon> daemonMembers;
  /**
   * daemon has no public accessor here. It reaches the outside only as the 32nd argument of the
   * application injector.
   */
  private Provider<NotificationDaemon> daemon;
  private Provider<SettingsService> settingsServiceProvider;
  private Provider<MessageApi> messageApiProvider;
  /**
   * No accessor exposes this injector either. Only inject(MmApplication) reads it.
   */
  private MembersInjector<MmApplication> appMembers;
  private Provider<ProductService> productServiceProvider;
  /**
   * photoSourceProvider and facebookPhotoServiceProvider are passed to neither injector. They are
   * read only by instagramService() and settingsService().
   */
  private Provider<PhotoSource> photoSourceProvider;
  /**
   * Holds the PurchaseService made by messageService(), while productServiceProvider holds the
   * ProductService made by profileService(). Both names cross over with their module methods.
   */
  private Provider<PurchaseService> purchaseServiceProvider;
  private Provider<FacebookPhotoService> facebookPhotoServiceProvider;
  private Provider<ContactApi> contactApiProvider;
  /**
   * Holds the SettingsDao made by preferencesDao(). It is read only by the preferencesDao()
   * accessor.
   */
  private Provider<SettingsDao> settingsDaoProvider;
  /**
   * The five news feed fields are the only ones wrapped in DoubleCheck. Within one component, each
   * get() after the first returns the same object instead of calling its provider class again.
   */
  private Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> feedPageHolder;
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> pairMapHolder;
  private Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> singleMapHolder;
  private Provider<AtomicHolder<? extends List<Feed>>> feedListHolder;
  private Provider<List<String>> stringListHolder;

  /**
   * Only Builder.build() calls this, and always passes itself. The assert therefore never fails on
   * that path, and it is only evaluated when assertions are enabled.
   */
  private DaggerNewsFeedRequestComponent(Builder builder) {
    assert builder != null;
    // Every provider field is filled in here before the constructor returns. As a result, no
    // accessor on a component obtained from build() can read a field that is still null.
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    // Each call starts with neither module stored, so a caller has to supply the AppModule through
    // appModule() before calling build().
    return new Builder();
  }

  /**
   * Assigns every provider field exactly once. The plain Factory fields may be assigned in any
   * order, because none of them reads another field. The injector and daemon lines near the end
   * depend on fields set before them.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory in this method has the same shape. get() forwards to a public
    // provide(), which makes exactly one AppModule call and either checks the result for null or
    // returns it unchanged. No factory reads another field of this component.
    this.configProvider = new Factory<com.d.a.a_2>() {
      // Captured when initialize runs, so each factory keeps the module the builder held at that
      // moment. get() calls the module method on every call and stores nothing. Whether callers
      // see one shared instance or a new one each time is therefore up to AppModule.
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.d.a.a_2 get() {
        return provide();
      }

      public com.d.a.a_2 provide() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message. That happens when get() is called, not when the component is built.
        return Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceProvider = new Factory<AccountStore>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AccountStore get() {
        return provide();
      }

      public AccountStore provide() {
        return Preconditions.checkNotNull(module.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appConfigProvider = new Factory<AppConfig>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AppConfig get() {
        return provide();
      }

      public AppConfig provide() {
        return Preconditions.checkNotNull(module.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.application = new Factory<Application>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Application get() {
        return provide();
      }

      public Application provide() {
        // The Application comes straight from application(). This binding is passed to neither
        // injector and is read only by the application() accessor.
        return Preconditions.checkNotNull(module.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.squareClient = new Factory<com.squareup.picasso.Picasso>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.squareup.picasso.Picasso get() {
        return provide();
      }

      public com.squareup.picasso.Picasso provide() {
        // picassoClient() backs squareClient, which is the 20th argument of the application
        // injector.
        return Preconditions.checkNotNull(module.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public EventBus get() {
        return provide();
      }

      public EventBus provide() {
        return Preconditions.checkNotNull(module.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<com.google.gson.Gson>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.google.gson.Gson get() {
        return provide();
      }

      public com.google.gson.Gson provide() {
        // gson() backs the third argument of the application injector, so the same provider serves
        // both the gson() accessor and MmApplication's injection.
        return Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterProvider = new Factory<com.twitter.sdk.android.a_2>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return provide();
      }

      public com.twitter.sdk.android.a_2 provide() {
        return Preconditions.checkNotNull(module.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringProvider = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // installId() is checked, unlike the String ad ids further down, so installId() on the
        // component either returns a non-null String or throws.
        return Preconditions.checkNotNull(module.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanProvider = new Factory<Boolean>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        return Preconditions.checkNotNull(module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcher = new Factory<RefWatcher>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public RefWatcher get() {
        return provide();
      }

      public RefWatcher provide() {
        return Preconditions.checkNotNull(module.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.behaviorSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public BehaviorSubject<Boolean> get() {
        return provide();
      }

      public BehaviorSubject<Boolean> provide() {
        return Preconditions.checkNotNull(module.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.crashReportConfigProvider = new Factory<CrashReportConfig>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public CrashReportConfig get() {
        return provide();
      }

      public CrashReportConfig provide() {
        return Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerOne = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        return provide();
      }

      public com.google.android.gms.tagmanager.a_2 provide() {
        // Unlike most factories here, this one returns the module's value without a null check.
        // tagManager() may hand null to its callers, and this same provider goes to
        // MmApplicationMembersInjector.
        return module.tagManager();
      }
    };
    this.appPreferencesProvider = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
        return Preconditions.checkNotNull(module.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.componentBuilderProvider = new Factory<bi.a_2>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public bi.a_2 get() {
        return provide();
      }

      public bi.a_2 provide() {
        // componentBuilder() is checked here, so the componentBuilder() accessor never returns
        // null.
        return Preconditions.checkNotNull(module.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerTwo = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return provide();
      }

      public com.google.android.gms.tagmanager.c_2 provide() {
        // The container binding is checked for null, so tagManagerContainer() on the component
        // never returns null, whereas tagManager() may. Both go to the application injector, at
        // positions 30 and 25.
        return Preconditions.checkNotNull(module.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appEventsLogger = new Factory<AppEventsLogger>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AppEventsLogger get() {
        return provide();
      }

      public AppEventsLogger provide() {
        return Preconditions.checkNotNull(module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolver = new Factory<ContentResolver>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ContentResolver get() {
        return provide();
      }

      public ContentResolver provide() {
        // contentResolver() is read only by its own accessor and is not passed to either injector.
        return Preconditions.checkNotNull(module.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appMetaDaoProvider = new Factory<AppMetaDao>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AppMetaDao get() {
        return provide();
      }

      public AppMetaDao provide() {
        // remoteDao() supplies AppMetaDao, while localDao() supplies CacheDao. The field names
        // follow the types and the accessors follow the module methods.
        return Preconditions.checkNotNull(module.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AnalyticsRestAdapter get() {
        return provide();
      }

      public AnalyticsRestAdapter provide() {
        return Preconditions.checkNotNull(module.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public InstagramRestAdapter get() {
        return provide();
      }

      public InstagramRestAdapter provide() {
        return Preconditions.checkNotNull(module.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorThree = new Factory<Interceptor>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(module.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.okHttpClientOne = new Factory<OkHttpClient>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(module.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.okHttpClientTwo = new Factory<OkHttpClient>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(module.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sqliteOpenHelper = new Factory<SQLiteOpenHelper>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public SQLiteOpenHelper get() {
        return provide();
      }

      public SQLiteOpenHelper provide() {
        return Preconditions.checkNotNull(module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.squareBus = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return provide();
      }

      public com.squareup.sqlbrite.BriteDatabase provide() {
        return Preconditions.checkNotNull(module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ApiAdapter get() {
        return provide();
      }

      public ApiAdapter provide() {
        // No factory here reads another field, so this ApiAdapter is not built from this
        // component's OkHttpClient or Interceptor providers. Any link between them lies inside
        // AppModule.
        return Preconditions.checkNotNull(module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiDaoProvider = new Factory<ApiDao>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ApiDao get() {
        return provide();
      }

      public ApiDao provide() {
        // apiDao() is the 17th argument and localDao() the 18th argument to the application
        // injector, so those two entries must keep their order there.
        return Preconditions.checkNotNull(module.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheDaoProvider = new Factory<CacheDao>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public CacheDao get() {
        return provide();
      }

      public CacheDao provide() {
        return Preconditions.checkNotNull(module.localDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorOne = new Factory<Interceptor>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(module.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorTwo = new Factory<Interceptor>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoDaoProvider = new Factory<PhotoDao>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public PhotoDao get() {
        return provide();
      }

      public PhotoDao provide() {
        // photoDao() is read only through the photoDao() accessor and is not passed to either
        // injector.
        return Preconditions.checkNotNull(module.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDaoProvider = new Factory<SettingsDao>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public SettingsDao get() {
        return provide();
      }

      public SettingsDao provide() {
        return Preconditions.checkNotNull(module.preferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanFlagOne = new Factory<Boolean>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        return Preconditions.checkNotNull(module.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showTutorialPreference = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        // The preference objects for the tutorial, rate-us, connect-phone, countdown and
        // first-launch flags are all checked, so each of their getters returns non-null.
        return Preconditions.checkNotNull(module.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showRateUsPopupPreference = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(module.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerOne = new Factory<Integer>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(module.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.showConnectPhoneNumberPreference = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(module.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsCountPreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        // Like the other preference factories, this one returns the Preference object itself.
        // Reading or changing the stored number happens through that object, not through this
        // component.
        return Preconditions.checkNotNull(module.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsLastResponsePreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(module.getRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsTimestampPreference = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(module.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimesPreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(module.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneTimeStampPreference = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(module.getConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.newsOpenCountdownPreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(module.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.nearbyOpenCountdownPreference = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(module.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerTwo = new Factory<Integer>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(module.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerThree = new Factory<Integer>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(module.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringOne = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // The ad id factories stringOne to stringFive return the module value unchecked. Callers
        // of getNewsAdId, getNearbyAdId, getChatAdId, getChatsAdId and getPublicChatAdId must cope
        // with null.
        return module.getNewsAdId();
      }
    };
    this.stringTwo = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.getNearbyAdId();
      }
    };
    this.stringThree = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.getChatAdId();
      }
    };
    this.stringFour = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.getChatsAdId();
      }
    };
    this.stringFive = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.getPublicChatAdId();
      }
    };
    this.firstLaunchPreference = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(module.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.billingSourceProvider = new Factory<BillingSource>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public BillingSource get() {
        return provide();
      }

      public BillingSource provide() {
        // getDefaultPaymentMethod never returns null. A null from the module fails here with
        // checkNotNull's message.
        return Preconditions.checkNotNull(module.getDefaultPaymentMethod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.genderProvider = new Factory<User.Gender>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public User.Gender get() {
        return provide();
      }

      public User.Gender provide() {
        // The gender value is checked, so getHideNewsNearbyGender always returns a non-null
        // User.Gender.
        return Preconditions.checkNotNull(module.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringSix = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // The native ad id is not checked and may be null, while its period from longOne is always
        // non-null. Callers can get a period with no id.
        return module.getNearbyNativeAdId();
      }
    };
    this.longOne = new Factory<Long>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(module.getNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringSeven = new Factory<String>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        // Unchecked like the other ad ids, so getNewsFeedNativeAdId may return null even though
        // longTwo never does.
        return module.getNewsFeedNativeAdId();
      }
    };
    this.longTwo = new Factory<Long>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(module.getNewsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ConnectivityManager get() {
        return provide();
      }

      public ConnectivityManager provide() {
        // Returned without a null check, so connectivityInstance() may return null.
        return module.connectivityInstance();
      }
    };
    this.accountManager = new Factory<AccountManager>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AccountManager get() {
        return provide();
      }

      public AccountManager provide() {
        // accountManagerInstance is checked, unlike connectivityInstance, so it never returns
        // null.
        return Preconditions.checkNotNull(module.accountManagerInstance(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.scheduler = new Factory<Scheduler>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Scheduler get() {
        return provide();
      }

      public Scheduler provide() {
        return Preconditions.checkNotNull(module.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.account = new Factory<Account>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Account get() {
        return provide();
      }

      public Account provide() {
        // Returned without a null check. provideAccount() may return null, and the same provider
        // is passed to MmApplicationMembersInjector as is.
        return module.provideAccount();
      }
    };
    this.accountObservable = new Factory<Observable<Account>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Observable<Account> get() {
        return provide();
      }

      public Observable<Account> provide() {
        // The account stream is checked even though provideAccount is not. Callers may subscribe
        // without a null test, but a single Account taken from provideAccount may still be null.
        return Preconditions.checkNotNull(module.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservable = new Factory<Observable<User>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public Observable<User> get() {
        return provide();
      }

      public Observable<User> provide() {
        // provideUserObservable() is checked, and the same provider is the last argument of the
        // application injector.
        return Preconditions.checkNotNull(module.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userServiceProvider = new Factory<UserService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public UserService get() {
        return provide();
      }

      public UserService provide() {
        return Preconditions.checkNotNull(module.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // notificationObservable is assigned before notificationFeedProvider, unlike the field order.
    // Neither factory reads the other, so these two lines may be swapped. Only the injector call
    // further down needs notificationObservable set.
    this.notificationObservable = new Factory<ConnectableObservable<Notification>>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ConnectableObservable<Notification> get() {
        return provide();
      }

      public ConnectableObservable<Notification> provide() {
        return Preconditions.checkNotNull(module.notificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationFeedProvider = new Factory<NotificationFeed>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public NotificationFeed get() {
        return provide();
      }

      public NotificationFeed provide() {
        // notificationService() supplies the NotificationFeed. It goes to the application injector
        // but not to the daemon injector, which takes the stream from notificationObservable
        // instead.
        return Preconditions.checkNotNull(module.notificationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appServiceApiProvider = new Factory<AppServiceApi>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public AppServiceApi get() {
        return provide();
      }

      public AppServiceApi provide() {
        // appMetaService() supplies the AppServiceApi, which is the 11th argument to the
        // application injector.
        return Preconditions.checkNotNull(module.appMetaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoServiceProvider = new Factory<PhotoService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public PhotoService get() {
        return provide();
      }

      public PhotoService provide() {
        // mediaService() supplies the PhotoService. facebookPhotoServiceProvider and
        // photoSourceProvider are different bindings, backed by settingsService() and
        // instagramService().
        return Preconditions.checkNotNull(module.mediaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountService2Provider = new Factory<ApiService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ApiService get() {
        return provide();
      }

      public ApiService provide() {
        return Preconditions.checkNotNull(module.sessionService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.releasableSourceProvider = new Factory<ReleasableSource>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ReleasableSource get() {
        return provide();
      }

      public ReleasableSource provide() {
        // syncService() supplies the ReleasableSource, which is the 13th argument to the
        // application injector.
        return Preconditions.checkNotNull(module.syncService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationSourceProvider = new Factory<LocationSource>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public LocationSource get() {
        return provide();
      }

      public LocationSource provide() {
        // locationService() supplies the LocationSource, which is the fifth argument to the
        // application injector.
        return Preconditions.checkNotNull(module.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new Factory<SessionProvider>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public SessionProvider get() {
        return provide();
      }

      public SessionProvider provide() {
        return Preconditions.checkNotNull(module.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.purchaseServiceProvider = new Factory<PurchaseService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public PurchaseService get() {
        return provide();
      }

      public PurchaseService provide() {
        return Preconditions.checkNotNull(module.messageService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.productServiceProvider = new Factory<ProductService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ProductService get() {
        return provide();
      }

      public ProductService provide() {
        return Preconditions.checkNotNull(module.profileService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contactApiProvider = new Factory<ContactApi>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public ContactApi get() {
        return provide();
      }

      public ContactApi provide() {
        // contactService() supplies the ContactApi, which is the 15th argument to the application
        // injector.
        return Preconditions.checkNotNull(module.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookPhotoServiceProvider = new Factory<FacebookPhotoService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public FacebookPhotoService get() {
        return provide();
      }

      public FacebookPhotoService provide() {
        // settingsService() supplies a FacebookPhotoService, not a SettingsService. The
        // SettingsService binding comes from userService() further down.
        return Preconditions.checkNotNull(module.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoSourceProvider = new Factory<PhotoSource>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public PhotoSource get() {
        return provide();
      }

      public PhotoSource provide() {
        // instagramService() supplies the PhotoSource, which is a separate binding from the
        // PhotoService that mediaService() returns.
        return Preconditions.checkNotNull(module.instagramService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector is built from notificationObservable, behaviorSubject and sessionProvider, so
    // those three fields must be assigned above this point. A field read before its assignment is
    // still null and would be handed over as a null provider.
    this.daemonMembers =
        NotificationDaemonInjector.create(
        notificationObservable,
        behaviorSubject,
        sessionProvider);
    // daemon is created from daemonMembers, so this line has to stay after the line that assigns
    // the injector.
    this.daemon = NotificationDaemonFactory.create(daemonMembers);
    // settingsServiceProvider is passed to neither injector. It is only read by userService(), so
    // it may sit anywhere in this method.
    this.settingsServiceProvider = new Factory<SettingsService>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public SettingsService get() {
        return provide();
      }

      public SettingsService provide() {
        // userService() supplies the SettingsService. The UserService type is bound to
        // feedService() instead.
        return Preconditions.checkNotNull(module.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // messageApiProvider must stay above the MmApplicationMembersInjector.create call, which
    // receives it.
    this.messageApiProvider = new Factory<MessageApi>() {
      private final AppModule module = builder.appModuleHolder;

      @Override
      public MessageApi get() {
        return provide();
      }

      public MessageApi provide() {
        // webSocketService() supplies the MessageApi, the fourth argument to the application
        // injector.
        return Preconditions.checkNotNull(module.webSocketService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The arguments are positional and must follow the parameter order of
    // MmApplicationMembersInjector.create. Every provider listed, including daemon and
    // messageApiProvider, is assigned earlier in this method. Moving any of those assignments
    // below this call would pass null in its place.
    this.appMembers =
        MmApplicationMembersInjector.create(
        appConfigProvider,
        serviceProvider,
        gsonProvider,
        messageApiProvider,
        locationSourceProvider,
        configProvider,
        purchaseServiceProvider,
        productServiceProvider,
        userServiceProvider,
        notificationFeedProvider,
        appServiceApiProvider,
        photoServiceProvider,
        releasableSourceProvider,
        accountService2Provider,
        contactApiProvider,
        eventBusProvider,
        apiDaoProvider,
        cacheDaoProvider,
        twitterProvider,
        squareClient,
        accountManager,
        refWatcher,
        behaviorSubject,
        notificationObservable,
        tagManagerOne,
        booleanProvider,
        scheduler,
        crashReportConfigProvider,
        account,
        tagManagerTwo,
        appEventsLogger,
        daemon,
        sessionProvider,
        userObservable);
    // These five holders come from builder.modelBuilder, not from the AppModule. Each is passed
    // through DoubleCheck.provider instead of being an inline Factory like the bindings above. By the time
    // initialize runs, build() has made sure modelBuilder is not null.
    this.feedPageHolder =
        dagger.internal.DoubleCheck.provider(
            NewsFeedRequestProvider.create(builder.modelBuilder));
    // The follow requests holder wraps a map keyed by a Pair of String and Integer. Because of
    // DoubleCheck, every caller of getFollowRequests() on one component shares the same holder.
    this.pairMapHolder =
        dagger.internal.DoubleCheck.provider(
            FollowRequestsProvider.create(
                builder.modelBuilder));
    // The like requests holder wraps a map keyed by Integer and is cached per component by
    // DoubleCheck in the same way.
    this.singleMapHolder =
        dagger.internal.DoubleCheck.provider(
            LikeRequestsProvider.create(
                builder.modelBuilder));
    // NewsFeedProvider is cached like the others, so getNewsFeed() hands every caller on this
    // component the same holder.
    this.feedListHolder =
        dagger.internal.DoubleCheck.provider(NewsFeedProvider.create(builder.modelBuilder));
    // NewsFeedListIdsProvider yields a plain List of String rather than an AtomicHolder.
    // DoubleCheck still caches it, so callers share that one list.
    this.stringListHolder =
        dagger.internal.DoubleCheck.provider(NewsFeedListIdsProvider.create(builder.modelBuilder));
  }

  /**
   * Each accessor calls get() on its provider. For the AppModule bindings this re-runs the module
   * method on every call, because the factories above keep no result.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return configProvider.get();
  }

  @Override
  public AccountStore networkStatus() {
    // Returns the AccountStore made by networkStatus(). It never returns null, because
    // serviceProvider's factory checks it.
    return serviceProvider.get();
  }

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
    return squareClient.get();
  }

  @Override
  public EventBus preferences() {
    // Returns the EventBus binding. Callers who want the CrashReportConfig need eventBus()
    // instead.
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

  @Override
  public boolean isDebugBuild() {
    // The Boolean from booleanProvider is unboxed here. Its factory rejects null, so the unboxing
    // itself cannot throw. A module that returns null fails inside checkNotNull with its message
    // instead.
    return booleanProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return behaviorSubject.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    // Returns the CrashReportConfig binding, not an EventBus, despite the accessor's name.
    return crashReportConfigProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerOne.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public bi.a_2 componentBuilder() {
    return componentBuilderProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagManagerTwo.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsLogger.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  @Override
  public UserService feedService() {
    // Returns the UserService. The SettingsService binding is served by userService().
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

  @Override
  public SettingsService userService() {
    // Returns the SettingsService, not a UserService, despite the accessor's name.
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

  @Override
  public PurchaseService messageService() {
    // Returns the PurchaseService made by messageService().
    return purchaseServiceProvider.get();
  }

  @Override
  public ProductService profileService() {
    // Returns the ProductService made by profileService().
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

  @Override
  public SessionProvider statsService() {
    return sessionProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return notificationFeedProvider.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationObservable.get();
  }

  @Override
  public FacebookPhotoService settingsService() {
    // Returns the FacebookPhotoService made by settingsService().
    return facebookPhotoServiceProvider.get();
  }

  @Override
  public PhotoSource instagramService() {
    // Returns the PhotoSource, a different binding from the PhotoService that mediaService()
    // returns.
    return photoSourceProvider.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    return interceptorOne.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return interceptorTwo.get();
  }

  @Override
  public CacheDao localDao() {
    // Returns the CacheDao made by localDao().
    return cacheDaoProvider.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    // Returns the AppMetaDao made by remoteDao().
    return appMetaDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDaoProvider.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    // Returns the SettingsDao made by preferencesDao().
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
    return interceptorThree.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // apiClient() and websocketClient() are distinct OkHttpClient bindings. This accessor reads
    // okHttpClientOne, and websocketClient() reads okHttpClientTwo.
    return okHttpClientOne.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return okHttpClientTwo.get();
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

  @Override
  public boolean getShowBecomeVipCell() {
    // Unboxed like isDebugBuild. This is only free of failure because booleanFlagOne's factory
    // rejects null.
    return booleanFlagOne.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    // Returns a Preference object, not the flag's value, so callers read or write the flag through
    // it.
    return showTutorialPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return showRateUsPopupPreference.get();
  }

  @Override
  public Integer getRateUsTimeIntervalHours() {
    // The boxed Integer is returned as is. Its factory already rejects null, so callers may unbox
    // it without a check.
    return integerOne.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return showConnectPhoneNumberPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return rateUsCountPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return rateUsLastResponsePreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return rateUsTimestampPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return connectPhoneTimesPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return connectPhoneTimeStampPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return newsOpenCountdownPreference.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return nearbyOpenCountdownPreference.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    // Non-null for the same reason as getRateUsTimeIntervalHours, since integerTwo's factory
    // checks the module value.
    return integerTwo.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    // Returns the news minimum, backed by integerThree. integerTwo holds the nearby minimum.
    return integerThree.get();
  }

  @Override
  public String getNewsAdId() {
    return stringOne.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringTwo.get();
  }

  @Override
  public String getChatAdId() {
    return stringThree.get();
  }

  @Override
  public String getChatsAdId() {
    return stringFour.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringFive.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return firstLaunchPreference.get();
  }

  @Override
  public BillingSource getDefaultPaymentMethod() {
    return billingSourceProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    return stringSix.get();
  }

  @Override
  public long getNearbyNativeAdPeriod() {
    // The Long from longOne is unboxed to long. A null from getNearbyNativeAdPeriod surfaces as
    // checkNotNull's NullPointerException, not as an unboxing failure here.
    return longOne.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringSeven.get();
  }

  @Override
  public long getNewsFeedNativeAdPeriod() {
    // Same unboxing as getNearbyNativeAdPeriod, guarded by the null check in longTwo's factory.
    return longTwo.get();
  }

  @Override
  public ConnectivityManager connectivityInstance() {
    return connectivityManager.get();
  }

  @Override
  public AccountManager accountManagerInstance() {
    return accountManager.get();
  }

  @Override
  public Scheduler scheduler() {
    return scheduler.get();
  }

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
    // Returns a checked, non-null stream. It is the same binding that the application injector
    // receives as its last argument.
    return userObservable.get();
  }

  /**
   * appMembers is created once in initialize, so every inject call uses the same injector and the
   * same provider objects.
   */
  @Override
  public void inject(MmApplication application) {
    // Injects MmApplication's members through appMembers. The providers used are exactly those
    // listed when appMembers was created in initialize, so any binding added to MmApplication must
    // be added to that list in the same position.
    appMembers.injectMembers(application);
  }

  /**
   * The news feed accessors go through the providers wrapped with DoubleCheck.provider at the end of
   * initialize. They do not touch the AppModule.
   */
  @Override
  public AtomicHolder<Observable<Page<Feed, IndexPageable>>> getNewsFeedRequest() {
    // Repeated calls on one component return the same holder, because feedPageHolder is wrapped in
    // DoubleCheck. A second component has its own DoubleCheck and so makes its own call to
    // NewsFeedRequestProvider.
    return feedPageHolder.get();
  }

  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getFollowRequests() {
    // Cached per component like getNewsFeedRequest(), so all callers share one follow requests
    // holder.
    return pairMapHolder.get();
  }

  @Override
  public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> getLikeRequests() {
    // Cached per component like getNewsFeedRequest(), so all callers share one like requests
    // holder.
    return singleMapHolder.get();
  }

  /**
   * Because of the wildcard, callers can read the holder's value as a List<Feed>. Java rejects
   * passing a List<Feed> into any method of it that takes the type parameter.
   */
  @Override
  public AtomicHolder<? extends List<Feed>> getNewsFeed() {
    return feedListHolder.get();
  }

  /**
   * Cached by DoubleCheck like the holders, so every call on one component returns the same List
   * object. No copy is made here.
   */
  @Override
  public List<String> getNewsFeedListIds() {
    // Returns the list itself, not an AtomicHolder like the other news feed accessors.
    return stringListHolder.get();
  }

  /**
   * Holds the two modules until build(). An AppModule must be set first, while
   * NewsFeedRequestModule is always filled in by build() itself.
   */
  public static final class Builder {
    /**
     * No method sets this field except build(), which fills it with a new NewsFeedRequestModule
     * while it is null.
     */
    private NewsFeedActivityComponent.NewsFeedRequestComponent.NewsFeedRequestModule modelBuilder;
    /**
     * Set only by appModule(). build() throws while this field is still null.
     */
    private AppModule appModuleHolder;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers do not see the DaggerNewsFeedRequestComponent class
     * through it.
     */
    public NewsFeedActivityComponent.NewsFeedRequestComponent build() {
      // No method of Builder sets modelBuilder, so this branch always runs on the first build(). A
      // second build() on the same Builder reuses the module stored here, and both components then
      // share one NewsFeedRequestModule.
      if (modelBuilder == null) {
        this.modelBuilder = new NewsFeedActivityComponent.NewsFeedRequestComponent.NewsFeedRequestModule();
      }
      // The AppModule is mandatory, because every factory in initialize reads it. Failing here
      // with IllegalStateException reports the missing module at build time, instead of a
      // NullPointerException on the first get().
      if (appModuleHolder == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own provider fields and its own DoubleCheck
      // caches.
      return new DaggerNewsFeedRequestComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, so build() only sees a null
      // appModuleHolder when this setter was never called. Calling it again changes the module for
      // later build() calls only. Components already built keep the module their factories
      // captured.
      this.appModuleHolder = Preconditions.checkNotNull(appModule);
      // Returns the same Builder, so appModule(...).build() can be chained.
      return this;
    }
  }
}
