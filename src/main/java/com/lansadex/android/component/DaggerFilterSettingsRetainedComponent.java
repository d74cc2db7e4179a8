/*
 * Builds a FilterSettingsRetainedComponent in which every accessor reaches a parent
 * ApplicationComponent through a Provider field that initialize writes once. Control runs
 * builder(), then appComponent(parent), then build(), which throws if no parent was given. The
 * private constructor then runs initialize, which wires one forwarding factory per binding. After
 * that come three injector and provider objects, and each of them takes earlier providers as
 * arguments, so their place at the end of initialize matters. Accessors and inject(MmApplication)
 * only read these fields and never write them. Each value therefore comes from the parent at the
 * moment it is requested.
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
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingService;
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
 * Component that exposes every binding of an ApplicationComponent by delegation: each accessor calls the
 * matching ApplicationComponent method on every request and creates or stores no instance itself, so
 * scoping and identity come from the parent. It adds a NotificationDaemon provider and an injector
 * for MmApplication.
 */
public final class DaggerFilterSettingsRetainedComponent implements FilterSettingsComponent.FilterSettingsRetainedComponent {
  /**
   * Each provider field below is set once in initialize. Each forwards to the like-named
   * ApplicationComponent method and keeps no value between calls.
   */
  private Provider<com.d.a.a_2> routerProvider;

  /**
   * Second argument to AppModule.create, so the same provider feeds both accountStore() and the
   * injection of MmApplication.
   */
  private Provider<AccountStore> accountStoreProvider;

  /**
   * First argument to AppModule.create. Its position there has to match that factory's parameter
   * list, because arguments are passed by position.
   */
  private Provider<AppConfig> appConfigProvider;

  /**
   * Read only by application(). No injector built in initialize receives it, so changing it
   * affects only callers of that accessor.
   */
  private Provider<Application> applicationProvider;

  /**
   * Passed to AppModule.create and read by picasso(). Each get() asks the parent again.
   */
  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  /**
   * Passed to AppModule.create as the sixteenth argument and read by eventBus().
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Passed to AppModule.create and read by gson().
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Passed to AppModule.create among the MmApplication dependencies and read by twitterSession().
   */
  private Provider<com.twitter.sdk.android.a_2> twitterSessionProvider;

  /**
   * This String binding is checked for null, unlike the seven stringValue providers. A null from
   * the parent's installId() therefore throws inside get() and never reaches the caller.
   */
  private Provider<String> installIdProvider;

  /**
   * Holds a boxed Boolean. isDebugBuild() unboxes it to a primitive, and that only works because
   * this provider never yields null.
   */
  private Provider<Boolean> isDebugBuildProvider;

  private Provider<RefWatcher> refWatcherProvider;

  /**
   * One of only two providers handed to both injectors. A change to how it is wired affects both
   * NotificationDaemon and MmApplication.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;

  private Provider<CrashReportConfig> crashReportConfigProvider;

  /**
   * May yield null, because its factory skips the null check. The null then reaches both
   * tagManager() callers and MmApplication injection through AppModule.create.
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  /**
   * Read only by appPreferences(). No injector takes it.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;

  /**
   * Read only by rateUsCallback(). No injector takes it.
   */
  private Provider<RateUsComponent.RateUsCallback> rateUsCallbackProvider;

  private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainerProvider;

  private Provider<AppEventsLogger> appEventsLoggerProvider;

  private Provider<ContentResolver> contentResolverProvider;

  /**
   * Passed to AppModule.create and read by userService().
   */
  private Provider<UserService> userServiceProvider;

  private Provider<AppServiceApi> appServiceApiProvider;

  /**
   * Typed ApiService. The only accessor that reads it is accountService().
   */
  private Provider<ApiService> accountServiceProvider;

  /**
   * Read only by settingsService(). The MmApplication injector does not receive it.
   */
  private Provider<SettingsService> settingsServiceProvider;

  private Provider<MessageApi> messageApiProvider;

  private Provider<LocationSource> locationSourceProvider;

  private Provider<PhotoService> photoServiceProvider;

  private Provider<PurchaseService> purchaseServiceProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<ReleasableSource> releasableSourceProvider;

  private Provider<ContactApi> contactApiProvider;

  /**
   * Handed to both the NotificationDaemon injector and AppModule.create, so it must be assigned
   * before either is created.
   */
  private Provider<SessionProvider> sessionProviderProvider;

  private Provider<NotificationFeed> notificationFeedProvider;

  /**
   * Used in three places: the NotificationDaemon injector, AppModule.create and
   * notificationStream(). Each use gets whatever the parent returns on that call.
   */
  private Provider<ConnectableObservable<Notification>> notificationStreamProvider;

  private Provider<FacebookPhotoService> facebookPhotoServiceProvider;

  private Provider<PhotoSource> photoSourceProvider;

  /**
   * Three providers share the Interceptor type: auth, i18n and location. Only the field name tells
   * them apart, so assigning one to the wrong field would still compile. None of them goes to an
   * injector.
   */
  private Provider<Interceptor> authInterceptorProvider;

  private Provider<Interceptor> i18nInterceptorProvider;

  /**
   * cacheDao is one of only two DAO providers passed to AppModule.create. The other is apiDao. The
   * remaining DAO providers are read only by their accessors.
   */
  private Provider<CacheDao> cacheDaoProvider;

  private Provider<AppMetaDao> appMetaDaoProvider;

  private Provider<PhotoDao> photoDaoProvider;

  private Provider<SettingsDao> settingsDaoProvider;

  private Provider<ApiAdapter> apiAdapterProvider;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  private Provider<Interceptor> locationInterceptorProvider;

  /**
   * Two providers share the OkHttpClient type, so apiClientProvider and websocketClientProvider
   * can only be told apart by name. Neither is passed to an injector.
   */
  private Provider<OkHttpClient> apiClientProvider;

  private Provider<OkHttpClient> websocketClientProvider;

  private Provider<ApiDao> apiDaoProvider;

  private Provider<SQLiteOpenHelper> databaseHelperProvider;

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

  /**
   * Boxed Boolean that isFeatureEnabled() unboxes. Its factory rejects null so that the unboxing
   * cannot fail.
   */
  private Provider<Boolean> isFeatureEnabledProvider;

  /**
   * The boolean, integer and long Preference providers below are read only by their accessors.
   * Several share a type, so a swap between them would go unnoticed by the type checker.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference1Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference2Provider;

  /**
   * Typed Integer, and the matching accessor also returns Integer. No unboxing happens here, even
   * though the factory still rejects null.
   */
  private Provider<Integer> integerValue1Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference3Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference1Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference2Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference1Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference3Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference2Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference4Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference5Provider;

  private Provider<Integer> integerValue2Provider;

  private Provider<Integer> integerValue3Provider;

  /**
   * stringValue1 through stringValue7 may all yield null, because their factories skip the null
   * check. Callers of these accessors must be ready for null.
   */
  private Provider<String> stringValue1Provider;

  private Provider<String> stringValue2Provider;

  private Provider<String> stringValue3Provider;

  private Provider<String> stringValue4Provider;

  private Provider<String> stringValue5Provider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference4Provider;

  /**
   * Read only by billingSource(). The parent's value must be non-null or get() throws.
   */
  private Provider<BillingService.BillingSource> billingSourceProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<String> stringValue6Provider;

  /**
   * Boxed Long that longValue1() unboxes to a primitive long. The factory's null check keeps that
   * unboxing from throwing.
   */
  private Provider<Long> longValue1Provider;

  private Provider<String> stringValue7Provider;

  private Provider<Long> longValue2Provider;

  /**
   * May yield null, because its factory passes the parent's value through without a check.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * Passed to AppModule.create, so MmApplication receives the parent's Scheduler at injection
   * time.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * May yield null, and it is still passed to AppModule.create. MmApplication injection can
   * therefore receive a null account.
   */
  private Provider<Account> accountProvider;

  /**
   * Read only by accountObservable(). Unlike userObservableProvider, it is not passed to
   * AppModule.create.
   */
  private Provider<Observable<Account>> accountObservableProvider;

  private Provider<Observable<User>> userObservableProvider;

  /**
   * Built from the notification stream, login-state and session providers. It is the only input
   * given to NotificationDaemonFactory.create.
   */
  private MembersInjector<NotificationDaemon> notificationDaemonMembersInjector;

  /**
   * Wraps notificationDaemonMembersInjector. It is passed to AppModule.create so that
   * MmApplication can receive a NotificationDaemon.
   */
  private Provider<NotificationDaemon> notificationDaemonProvider;

  /**
   * The last field assigned in initialize. inject(MmApplication) uses it, and it is the only field
   * that method reads.
   */
  private MembersInjector<MmApplication> mmApplicationMembersInjector;

  /**
   * Private, so the only way in is Builder.build. build passes its own Builder, which has already
   * been checked to hold a parent.
   */
  private DaggerFilterSettingsRetainedComponent(Builder builder) {
    // This check runs only when assertions are enabled. The parent itself is validated earlier, by
    // Builder.build.
    assert builder != null;
    // All the work happens here. No field is read until initialize returns, so the constructor
    // leaves no half-wired state visible to callers.
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no parent set. appComponent must be called on it before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses unchecked-conversion warnings across the whole wiring method, which covers every
   * anonymous factory below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every factory in this method is an anonymous Factory, which the Provider fields accept. No
    // factory caches a value, so each get() calls the parent method again.
    this.routerProvider = new Factory<com.d.a.a_2>() {
      // The parent is copied into a final field when initialize runs, so each factory keeps the
      // ApplicationComponent present at build time. This holds even if the builder is later pointed at
      // another parent. The same pattern repeats in every factory below.
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.d.a.a_2 get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // parent returns null. The failure surfaces when get() is called, not when the component
        // is built.
        return Preconditions.checkNotNull(
            appComponent.router(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same forwarding pattern, backed by the parent's accountStore().
    this.accountStoreProvider = new Factory<AccountStore>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AccountStore get() {
        return Preconditions.checkNotNull(
            appComponent.accountStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appConfigProvider = new Factory<AppConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(
            appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new Factory<Application>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.picassoProvider = new Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<com.google.gson.Gson>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.google.gson.Gson get() {
        return Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterSessionProvider = new Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return Preconditions.checkNotNull(
            appComponent.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // installId is the only String factory that keeps the null check. An empty string passes the
    // check, while null throws here.
    this.installIdProvider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(
            appComponent.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The null check in this factory is what lets isDebugBuild() unbox the result without a
    // NullPointerException.
    this.isDebugBuildProvider = new Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            appComponent.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcherProvider = new Factory<RefWatcher>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
            appComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The parent's loginStateSubject() is called once per get(). Whether callers share one subject
    // depends on what the parent returns.
    this.loginStateSubjectProvider = new Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public BehaviorSubject<Boolean> get() {
        return Preconditions.checkNotNull(
            appComponent.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.crashReportConfigProvider = new Factory<CrashReportConfig>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            appComponent.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerProvider = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      // Unlike its neighbours, this factory has no null check. A null tag manager flows straight
      // into AppModule.create's injector and into tagManager().
      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        // nullable binding, passed through unchecked
        return appComponent.tagManager();
      }
    };
    this.appPreferencesProvider = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateUsCallbackProvider = new Factory<RateUsComponent.RateUsCallback>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public RateUsComponent.RateUsCallback get() {
        return Preconditions.checkNotNull(
            appComponent.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerContainerProvider = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return Preconditions.checkNotNull(
            appComponent.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appEventsLoggerProvider = new Factory<AppEventsLogger>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppEventsLogger get() {
        return Preconditions.checkNotNull(
            appComponent.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolverProvider = new Factory<ContentResolver>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(
            appComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userServiceProvider = new Factory<UserService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            appComponent.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appServiceApiProvider = new Factory<AppServiceApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            appComponent.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The field is named accountService, but the binding is the ApiService type from the parent's
    // accountService().
    this.accountServiceProvider = new Factory<ApiService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(
            appComponent.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsServiceProvider = new Factory<SettingsService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SettingsService get() {
        return Preconditions.checkNotNull(
            appComponent.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.messageApiProvider = new Factory<MessageApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public MessageApi get() {
        return Preconditions.checkNotNull(
            appComponent.messageApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationSourceProvider = new Factory<LocationSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(
            appComponent.locationSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoServiceProvider = new Factory<PhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(
            appComponent.photoService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.purchaseServiceProvider = new Factory<PurchaseService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(
            appComponent.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.productServiceProvider = new Factory<ProductService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(
            appComponent.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.releasableSourceProvider = new Factory<ReleasableSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ReleasableSource get() {
        return Preconditions.checkNotNull(
            appComponent.releasableSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contactApiProvider = new Factory<ContactApi>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ContactApi get() {
        return Preconditions.checkNotNull(
            appComponent.contactApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Forwards the parent's sessionProvider(). Both injectors built at the end of initialize
    // depend on this factory.
    this.sessionProviderProvider = new Factory<SessionProvider>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(
            appComponent.sessionProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationFeedProvider = new Factory<NotificationFeed>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public NotificationFeed get() {
        return Preconditions.checkNotNull(
            appComponent.notificationFeed(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Forwards the parent's notificationStream() on every call. Connecting the
    // ConnectableObservable is left to whoever receives it.
    this.notificationStreamProvider = new Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ConnectableObservable<Notification> get() {
        return Preconditions.checkNotNull(
            appComponent.notificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.facebookPhotoServiceProvider = new Factory<FacebookPhotoService>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public FacebookPhotoService get() {
        return Preconditions.checkNotNull(
            appComponent.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoSourceProvider = new Factory<PhotoSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoSource get() {
        return Preconditions.checkNotNull(
            appComponent.photoSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The first of three Interceptor factories. Each one calls a different parent method, and that
    // method is the only thing that separates them.
    this.authInterceptorProvider = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appComponent.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.i18nInterceptorProvider = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appComponent.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheDaoProvider = new Factory<CacheDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public CacheDao get() {
        return Preconditions.checkNotNull(
            appComponent.cacheDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appMetaDaoProvider = new Factory<AppMetaDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AppMetaDao get() {
        return Preconditions.checkNotNull(
            appComponent.appMetaDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.photoDaoProvider = new Factory<PhotoDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public PhotoDao get() {
        return Preconditions.checkNotNull(
            appComponent.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDaoProvider = new Factory<SettingsDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SettingsDao get() {
        return Preconditions.checkNotNull(
            appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapterProvider = new Factory<ApiAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiAdapter get() {
        return Preconditions.checkNotNull(
            appComponent.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapterProvider = new Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsRestAdapter get() {
        return Preconditions.checkNotNull(
            appComponent.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapterProvider = new Factory<InstagramRestAdapter>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public InstagramRestAdapter get() {
        return Preconditions.checkNotNull(
            appComponent.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationInterceptorProvider = new Factory<Interceptor>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            appComponent.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The first of two OkHttpClient factories. It forwards apiClient(), while the next one
    // forwards websocketClient().
    this.apiClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.websocketClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appComponent.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiDaoProvider = new Factory<ApiDao>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ApiDao get() {
        return Preconditions.checkNotNull(
            appComponent.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelperProvider = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(
            appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.briteDatabaseProvider = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return Preconditions.checkNotNull(
            appComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Checked for null so that isFeatureEnabled() can unbox the value. For example, a parent
    // returning Boolean.TRUE yields true, while null throws here.
    this.isFeatureEnabledProvider = new Factory<Boolean>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            appComponent.isFeatureEnabled(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanPreference1Provider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appComponent.booleanPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanPreference2Provider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appComponent.booleanPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Keeps the null check even though integerValue1() returns a boxed Integer. The accessor never
    // sees null, even though its type would allow it.
    this.integerValue1Provider = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appComponent.integerValue1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanPreference3Provider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appComponent.booleanPreference3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference1Provider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appComponent.integerPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference2Provider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appComponent.integerPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longPreference1Provider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            appComponent.longPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference3Provider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appComponent.integerPreference3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longPreference2Provider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            appComponent.longPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference4Provider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appComponent.integerPreference4(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference5Provider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            appComponent.integerPreference5(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerValue2Provider = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appComponent.integerValue2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerValue3Provider = new Factory<Integer>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            appComponent.integerValue3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // No null check here. stringValue1() may return null, and that null is passed on as is.
    this.stringValue1Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue1();
      }
    };
    this.stringValue2Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue2();
      }
    };
    this.stringValue3Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue3();
      }
    };
    this.stringValue4Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue4();
      }
    };
    this.stringValue5Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue5();
      }
    };
    this.booleanPreference4Provider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            appComponent.booleanPreference4(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Forwards billingSource() and throws if the parent returns null.
    this.billingSourceProvider = new Factory<BillingService.BillingSource>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public BillingService.BillingSource get() {
        return Preconditions.checkNotNull(
            appComponent.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.genderProvider = new Factory<User.Gender>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            appComponent.gender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // stringValue6 is nullable like stringValue1 to stringValue5. Its neighbour longValue1 below
    // is checked.
    this.stringValue6Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue6();
      }
    };
    // Null is rejected here because longValue1() returns a primitive long. Unboxing a null Long
    // there would throw.
    this.longValue1Provider = new Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            appComponent.longValue1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringValue7Provider = new Factory<String>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        // nullable binding, passed through unchecked
        return appComponent.stringValue7();
      }
    };
    // Checked for the same reason as longValue1: longValue2() unboxes the result.
    this.longValue2Provider = new Factory<Long>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            appComponent.longValue2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A null ConnectivityManager from the parent passes through to connectivityManager() without
    // an exception.
    this.connectivityManagerProvider = new Factory<ConnectivityManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ConnectivityManager get() {
        // nullable binding, passed through unchecked
        return appComponent.connectivityManager();
      }
    };
    this.accountManagerProvider = new Factory<AccountManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(
            appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<Scheduler>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The account is nullable, and this provider is also an argument to AppModule.create.
    // MmApplication must therefore tolerate null when injected.
    this.accountProvider = new Factory<Account>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Account get() {
        // nullable binding, passed through unchecked
        return appComponent.account();
      }
    };
    this.accountObservableProvider = new Factory<Observable<Account>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Observable<Account> get() {
        return Preconditions.checkNotNull(
            appComponent.accountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userObservableProvider = new Factory<Observable<User>>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Observable<User> get() {
        return Preconditions.checkNotNull(
            appComponent.userObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must follow the three provider assignments it reads. Moved above them, it would capture null
    // fields, because Java passes the field values as they are at call time.
    this.notificationDaemonMembersInjector =
        NotificationDaemonInjector.create(
            notificationStreamProvider, loginStateSubjectProvider, sessionProviderProvider);
    // Depends on notificationDaemonMembersInjector from the line above. Reordering these two lines
    // would pass null into the factory.
    this.notificationDaemonProvider = NotificationDaemonFactory.create(notificationDaemonMembersInjector);
    // Arguments are matched by position to AppModule.create's parameters. This call comes last
    // because it needs notificationDaemonProvider, and it also takes 33 of the providers assigned
    // above.
    this.mmApplicationMembersInjector =
        com.lansadex.android.AppModule.create(
            appConfigProvider,
            accountStoreProvider,
            gsonProvider,
            messageApiProvider,
            locationSourceProvider,
            routerProvider,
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
            twitterSessionProvider,
            picassoProvider,
            accountManagerProvider,
            refWatcherProvider,
            loginStateSubjectProvider,
            notificationStreamProvider,
            tagManagerProvider,
            isDebugBuildProvider,
            schedulerProvider,
            crashReportConfigProvider,
            accountProvider,
            tagManagerContainerProvider,
            appEventsLoggerProvider,
            notificationDaemonProvider,
            sessionProviderProvider,
            userObservableProvider);
  }

  /**
   * Each accessor below is a one-line read of its provider. The value comes from the parent at
   * call time, including any null check done in the factory.
   */
  @Override
  public com.d.a.a_2 router() {
    // Returns whatever the parent's router() gives and adds nothing.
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
    // The only consumer of applicationProvider in this component.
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
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterSessionProvider.get();
  }

  @Override
  public String installId() {
    return installIdProvider.get();
  }

  @Override
  public boolean isDebugBuild() {
    // Unboxes the provider's Boolean to a primitive boolean. This cannot hit a null, because the
    // factory throws before that could happen.
    return isDebugBuildProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    // Calls the same provider that the two injectors hold. A caller here and an injected object
    // each get the parent's answer at their own call time.
    return loginStateSubjectProvider.get();
  }

  @Override
  public CrashReportConfig crashReportConfig() {
    return crashReportConfigProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    // May return null, because its factory skips the null check.
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public RateUsComponent.RateUsCallback rateUsCallback() {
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
    // The return type is ApiService, matching the field type rather than the method name.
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
    // Reads the provider that is also given to the NotificationDaemon injector and to
    // AppModule.create.
    return sessionProviderProvider.get();
  }

  @Override
  public NotificationFeed notificationFeed() {
    return notificationFeedProvider.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    // Each call asks the parent anew. Identity across calls is set by ApplicationComponent, not by
    // this class.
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
  public Interceptor authInterceptor() {
    // Returns the auth interceptor. i18nInterceptor() and locationInterceptor() return the same
    // type from different parent methods.
    return authInterceptorProvider.get();
  }

  @Override
  public Interceptor i18nInterceptor() {
    return i18nInterceptorProvider.get();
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
  public Interceptor locationInterceptor() {
    return locationInterceptorProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // apiClient() and websocketClient() both return OkHttpClient, each from its own provider.
    return apiClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return websocketClientProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return apiDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabaseProvider.get();
  }

  @Override
  public boolean isFeatureEnabled() {
    // Unboxes to boolean. It never receives null, because the factory checks first.
    return isFeatureEnabledProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference1() {
    return booleanPreference1Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference2() {
    return booleanPreference2Provider.get();
  }

  @Override
  public Integer integerValue1() {
    // Returns the boxed Integer as is. It is non-null because the factory checks it.
    return integerValue1Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference3() {
    return booleanPreference3Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference1() {
    return integerPreference1Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference2() {
    return integerPreference2Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> longPreference1() {
    return longPreference1Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference3() {
    return integerPreference3Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> longPreference2() {
    return longPreference2Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference4() {
    return integerPreference4Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference5() {
    return integerPreference5Provider.get();
  }

  @Override
  public Integer integerValue2() {
    return integerValue2Provider.get();
  }

  @Override
  public Integer integerValue3() {
    return integerValue3Provider.get();
  }

  @Override
  public String stringValue1() {
    // Can return null. The factory behind it has no null check.
    return stringValue1Provider.get();
  }

  @Override
  public String stringValue2() {
    return stringValue2Provider.get();
  }

  @Override
  public String stringValue3() {
    return stringValue3Provider.get();
  }

  @Override
  public String stringValue4() {
    return stringValue4Provider.get();
  }

  @Override
  public String stringValue5() {
    // Can return null, like stringValue1 to stringValue4.
    return stringValue5Provider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference4() {
    return booleanPreference4Provider.get();
  }

  @Override
  public BillingService.BillingSource billingSource() {
    return billingSourceProvider.get();
  }

  @Override
  public User.Gender gender() {
    return genderProvider.get();
  }

  @Override
  public String stringValue6() {
    // Can return null. stringValue7() behaves the same way.
    return stringValue6Provider.get();
  }

  @Override
  public long longValue1() {
    // Unboxes a Long that the factory has already checked, so the result is a plain long.
    return longValue1Provider.get();
  }

  @Override
  public String stringValue7() {
    return stringValue7Provider.get();
  }

  @Override
  public long longValue2() {
    // Same unboxing as longValue1(), backed by the parent's longValue2().
    return longValue2Provider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    // May return null. No check happens on this path.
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

  @Override
  public Account account() {
    // May return null. The same provider also feeds MmApplication injection.
    return accountProvider.get();
  }

  @Override
  public Observable<Account> accountObservable() {
    return accountObservableProvider.get();
  }

  @Override
  public Observable<User> userObservable() {
    // Its provider is also the last argument to AppModule.create.
    return userObservableProvider.get();
  }

  @Override
  public void inject(MmApplication application) {
    // Hands the application to the injector built last in initialize. The values it receives come
    // from the parent at the moment inject is called.
    mmApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Collects the single required dependency, the parent ApplicationComponent, before construction.
   * One Builder can call build more than once, and each call makes a separate component over the
   * same parent.
   */
  public static final class Builder {
    /**
     * Null until appComponent(...) is called. build reads it to decide whether to construct or to
     * throw.
     */
    private ApplicationComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Returns the interface type. Callers cannot reach anything beyond
     * FilterSettingsRetainedComponent.
     */
    public FilterSettingsComponent.FilterSettingsRetainedComponent build() {
      // Guards against a missing parent. Without this check, every factory would capture null and
      // fail later on its first get().
      if (appComponent == null) {
        // The message names the required type through getCanonicalName.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder so that initialize can read appComponent. Later changes to the Builder
      // do not reach a component that has already been built.
      return new DaggerFilterSettingsRetainedComponent(this);
    }

    /**
     * Can be called again before build, and the last non-null value wins.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      // A null argument throws a NullPointerException here. A bad value is therefore rejected at
      // the call site rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns this Builder so that calls can be chained, for example
      // builder().appComponent(parent).build().
      return this;
    }
  }
}
