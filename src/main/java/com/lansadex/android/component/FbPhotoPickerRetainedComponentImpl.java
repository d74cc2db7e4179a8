/*
 * Wires the photo-picker component: initialize turns each binding into a javax.inject Provider,
 * and every public method answers by calling get() on its own field. Most providers forward to the
 * ApplicationComponent captured from the Builder and refuse a null answer with checkNotNull;
 * tagManager, the ad ids, connectivity and the account pass through unchecked. The
 * notification-stream, login-subject and session providers feed a NotificationDaemon injector,
 * whose provider joins 33 others in AppModule.create to build the MmApplication injector that
 * inject runs. The four album and photo bindings are built from the two Facebook modules and
 * memoized per component by DoubleCheck. Callers go builder(), then appModule(...), then build();
 * the constructor runs initialize once, so no accessor can be reached before it finishes.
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
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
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
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Component for the photo-picker scope. Most methods forward to the ApplicationComponent given as
 * appModule, each through its own provider field. The four album and photo bindings come from
 * fpModule and fsModule. inject fills an MmApplication.
 */
final class FbPhotoPickerRetainedComponentImpl implements FbPhotoPickerComponent.FbPhotoPickerRetainedComponent {
  /**
   * The constructor is private and is reached only from Builder.build(), which passes itself, so
   * builder is never null here. The assert runs only when assertions are enabled.
   */
  private FbPhotoPickerRetainedComponentImpl(Builder builder) {
    assert builder != null;
    // Every provider field is null until this call returns, so no accessor may run before it; the
    // constructor makes that impossible from outside.
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; appModule must be set on it before build().
   */
  public static Builder builder() {
    // Because the Builder constructor is private, this is the only way outside this class to start
    // a component. Two calls give two independent Builders that share no modules, so components
    // built from them never share the album or photo holders.
    return new Builder();
  }

  /**
   * Field assignments here are order-sensitive. A provider passed to a factory must already be
   * assigned, or the factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Pattern for every appModule-backed provider below. The final field copies builder.appModule
    // when the provider is created, so a later appModule(...) call on the same Builder does not
    // reach this component. get() stores nothing and calls the module on every call, so repeated
    // calls return whatever the module returns each time.
    this.trackerProvider =
        new dagger.internal.Factory<com.d.a.a_2>() {
          private final ApplicationComponent component = builder.appModule;

          // Called whenever analyticsTracker() runs and whenever the injector made by
          // AppModule.create asks this provider, which is its sixth argument, so the module is
          // consulted once per request.
          @Override
          public com.d.a.a_2 get() {
            // checkNotNull returns the value unchanged when it is present and otherwise throws
            // NullPointerException with the message below. A null from the module therefore
            // surfaces at the read that asked for it; the same holds for every wrapped provider in
            // this method.
            return dagger.internal.Preconditions.checkNotNull(
                component.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs networkStatus() and supplies an AccountStore; AppModule.create takes it as its second
    // argument.
    this.analyticsProvider =
        new dagger.internal.Factory<AccountStore>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AccountStore get() {
            // Because AppModule.create receives this as its second argument, member injection of
            // MmApplication also throws NullPointerException if networkStatus() yields null while
            // inject is running.
            return dagger.internal.Preconditions.checkNotNull(
                component.networkStatus(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs dataCache() and supplies AppConfig; it is the first argument to AppModule.create.
    this.appStateProvider =
        new dagger.internal.Factory<AppConfig>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AppConfig get() {
            // dataCache() on this component and the MmApplication injector both reach the module
            // through this one provider, so they see whatever dataCache() returns at the moment of
            // each request.
            return dagger.internal.Preconditions.checkNotNull(
                component.dataCache(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Only application() reads this provider. initialize hands it to no factory, so the
    // MmApplication injector draws nothing from it.
    this.applicationProvider =
        new dagger.internal.Factory<Application>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Application get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.application(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs picassoClient(); AppModule.create takes it in the position after twitterProvider.
    this.busProvider =
        new dagger.internal.Factory<com.squareup.picasso.Picasso>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.squareup.picasso.Picasso get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.picassoClient(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs preferences() and supplies an EventBus, not a settings object.
    this.settingsProvider =
        new dagger.internal.Factory<EventBus>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public EventBus get() {
            // Sixteenth argument to AppModule.create, placed between contactServiceProvider and
            // apiDaoProvider in that list.
            return dagger.internal.Preconditions.checkNotNull(
                component.preferences(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Third argument to AppModule.create. Whether the injector and gson() callers share one Gson
    // depends only on what the module returns on each call.
    this.gsonProvider =
        new dagger.internal.Factory<com.google.gson.Gson>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.gson(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs twitterSession() and is the nineteenth argument to AppModule.create, immediately
    // before busProvider.
    this.twitterProvider =
        new dagger.internal.Factory<com.twitter.sdk.android.a_2>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.twitter.sdk.android.a_2 get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.twitterSession(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs installId() only. Unlike the ad-id String providers further down, this one is wrapped
    // in checkNotNull, so installId() never returns null; a null from the module throws instead.
    this.stringProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.installId(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Twenty-sixth argument to AppModule.create. Because checkNotNull guards this get(), the
    // Boolean handed to isDebugBuild() is never null, which is what keeps that method's unboxing
    // from throwing.
    this.booleanProvider =
        new dagger.internal.Factory<Boolean>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Boolean get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Passed to AppModule.create as its twenty-second argument, between accountManagerProvider and
    // subjectProvider.
    this.refWatcherProvider =
        new dagger.internal.Factory<RefWatcher>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public RefWatcher get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // The login-state subject goes to both NotificationDaemonInjector.create and AppModule.create.
    // Each get() asks the module again, so whether both receive the same subject depends on what
    // loginStateSubject() returns.
    this.subjectProvider =
        new dagger.internal.Factory<BehaviorSubject<Boolean>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public BehaviorSubject<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs eventBus() and supplies a CrashReportConfig.
    this.eventBusProvider =
        new dagger.internal.Factory<CrashReportConfig>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public CrashReportConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Unlike most providers here, the result is not wrapped, so whatever tagManager() returns,
    // null included, reaches AppModule.create's consumer and tagManager() callers unchanged.
    this.tagManagerProvider =
        new dagger.internal.Factory<com.google.android.gms.tagmanager.a_2>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.google.android.gms.tagmanager.a_2 get() {
            return component.tagManager();
          }
         };
    // Backs appPreferences() only and goes to no factory in initialize, so MmApplication injection
    // does not draw on it.
    this.loggerProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.RxSharedPreferences get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs componentBuilder() and supplies an AnalyticsComponent.AnalyticsConfig.
    this.prefsProvider =
        new dagger.internal.Factory<AnalyticsComponent.AnalyticsConfig>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AnalyticsComponent.AnalyticsConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.componentBuilder(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Thirtieth argument to AppModule.create. Its result is checked for null, unlike
    // tagManagerProvider's, although both ask the same module and feed the same injector.
    this.tagContainerProvider =
        new dagger.internal.Factory<com.google.android.gms.tagmanager.c_2>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.google.android.gms.tagmanager.c_2 get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Thirty-first argument to AppModule.create, directly before daemonProvider.
    this.appEventsProvider =
        new dagger.internal.Factory<AppEventsLogger>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AppEventsLogger get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs contentResolver() only; no factory in initialize takes it.
    this.resolverProvider =
        new dagger.internal.Factory<ContentResolver>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ContentResolver get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.contentResolver(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs getResolverService() and supplies a UserService.
    this.resolverServiceProvider =
        new dagger.internal.Factory<UserService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public UserService get() {
            // This provider is the ninth argument to AppModule.create.
            return dagger.internal.Preconditions.checkNotNull(
                component.getResolverService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Eleventh argument to AppModule.create, between notificationServiceProvider and
    // mediaServiceProvider.
    this.appServiceProvider =
        new dagger.internal.Factory<AppServiceApi>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AppServiceApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.appService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies an ApiService for accountService() and is the fourteenth argument to
    // AppModule.create.
    this.accountServiceProvider =
        new dagger.internal.Factory<ApiService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ApiService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.accountService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs settingsApi() with a SettingsService and goes to no factory. It is distinct from
    // settingsProvider, which carries an EventBus, and from settingsServiceProvider, which carries
    // a FacebookPhotoService, so the three are not interchangeable.
    this.settingsApiProvider =
        new dagger.internal.Factory<SettingsService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public SettingsService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.settingsApi(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Fourth argument to AppModule.create. messageServiceProvider, the seventh, carries a
    // PurchaseService, so the two differ in type despite their similar names.
    this.messageApiProvider =
        new dagger.internal.Factory<MessageApi>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public MessageApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.messageApi(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs locationService() and is the fifth argument to AppModule.create.
    this.locationSourceProvider =
        new dagger.internal.Factory<LocationSource>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public LocationSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.locationService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs mediaService() with a PhotoService and is the twelfth argument to AppModule.create.
    // The photo-picker bindings at the end of initialize do not use it; they are built from
    // fsModule alone.
    this.mediaServiceProvider =
        new dagger.internal.Factory<PhotoService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public PhotoService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.mediaService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs messageService() and supplies a PurchaseService.
    this.messageServiceProvider =
        new dagger.internal.Factory<PurchaseService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public PurchaseService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.messageService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs profileService() and supplies a ProductService.
    this.profileServiceProvider =
        new dagger.internal.Factory<ProductService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ProductService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.profileService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies a ReleasableSource for syncService() and is the thirteenth argument to
    // AppModule.create.
    this.syncServiceProvider =
        new dagger.internal.Factory<ReleasableSource>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ReleasableSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.syncService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Fifteenth argument to AppModule.create, directly after accountServiceProvider.
    this.contactServiceProvider =
        new dagger.internal.Factory<ContactApi>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ContactApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.contactService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs statsService() and supplies a SessionProvider. It goes both to the daemon injector and
    // to AppModule.create.
    this.statsServiceProvider =
        new dagger.internal.Factory<SessionProvider>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public SessionProvider get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.statsService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies a NotificationFeed, a separate binding from notificationStreamProvider. This one is
    // the tenth argument to AppModule.create and does not reach the daemon injector.
    this.notificationServiceProvider =
        new dagger.internal.Factory<NotificationFeed>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public NotificationFeed get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.notificationService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Goes first to NotificationDaemonInjector.create and twenty-fourth to AppModule.create.
    // Nothing in this component calls connect() on the ConnectableObservable, so when it starts
    // emitting is left to whoever receives it.
    this.notificationStreamProvider =
        new dagger.internal.Factory<ConnectableObservable<Notification>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ConnectableObservable<Notification> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.notificationStream(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs settingsService() and supplies a FacebookPhotoService.
    this.settingsServiceProvider =
        new dagger.internal.Factory<FacebookPhotoService>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public FacebookPhotoService get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.settingsService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies a PhotoSource for instagramService(). Like settingsServiceProvider, it is read only
    // by its accessor and passed to no factory.
    this.instagramServiceProvider =
        new dagger.internal.Factory<PhotoSource>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public PhotoSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.instagramService(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // First of three Interceptor providers, with authInterceptorProvider and
    // locationInterceptorProvider. Because they share one type, they can be assigned to each
    // other's fields without a compile error, so each must stay paired with the module method
    // named in its get().
    this.i18nInterceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Interceptor get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // None of the three Interceptor providers is handed to a factory in initialize; each is read
    // only by its accessor.
    this.authInterceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Interceptor get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.authInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies a CacheDao for localDao() and is the eighteenth argument to AppModule.create.
    this.localDaoProvider =
        new dagger.internal.Factory<CacheDao>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public CacheDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.localDao(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs remoteDao() with an AppMetaDao; only that accessor reads it.
    this.remoteDaoProvider =
        new dagger.internal.Factory<AppMetaDao>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AppMetaDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.remoteDao(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.photoDaoProvider =
        new dagger.internal.Factory<PhotoDao>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public PhotoDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.photoDao(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Supplies a SettingsDao, read only by preferencesDao().
    this.preferencesDaoProvider =
        new dagger.internal.Factory<SettingsDao>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public SettingsDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.preferencesDao(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.apiAdapterProvider =
        new dagger.internal.Factory<ApiAdapter>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ApiAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.apiAdapter(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.analyticsRestAdapterProvider =
        new dagger.internal.Factory<AnalyticsRestAdapter>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AnalyticsRestAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.instagramRestAdapterProvider =
        new dagger.internal.Factory<InstagramRestAdapter>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public InstagramRestAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.instagramRestAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    this.locationInterceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Interceptor get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // apiClientProvider and websocketClientProvider both hold OkHttpClient, so exchanging their
    // get() targets would compile and quietly swap the clients behind apiClient() and
    // websocketClient().
    this.apiClientProvider =
        new dagger.internal.Factory<OkHttpClient>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public OkHttpClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.apiClient(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.websocketClientProvider =
        new dagger.internal.Factory<OkHttpClient>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public OkHttpClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.websocketClient(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Seventeenth argument to AppModule.create, directly before localDaoProvider.
    this.apiDaoProvider =
        new dagger.internal.Factory<ApiDao>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ApiDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.apiDao(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs databaseHelper() only. briteDatabaseProvider below asks the module separately, so
    // nothing in this class ties the SQLiteOpenHelper returned here to that BriteDatabase.
    this.databaseHelperProvider =
        new dagger.internal.Factory<SQLiteOpenHelper>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public SQLiteOpenHelper get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.databaseHelper(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.briteDatabaseProvider =
        new dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.squareup.sqlbrite.BriteDatabase get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // The module returns a Boolean here. getShowBecomeVipCell() returns a primitive, so the value
    // is unboxed on every read.
    this.showBecomeVipCellProvider =
        new dagger.internal.Factory<Boolean>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Boolean get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Returns the Preference object, not its stored value. Callers read or write the setting
    // through that object, so this provider never sees the current value.
    this.showTutorialProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.showRateUsPopupProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Its accessor returns Integer rather than int, so nothing is unboxed in this class;
    // checkNotNull still means callers never get null from it.
    this.rateUsTimeIntervalHoursProvider =
        new dagger.internal.Factory<Integer>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Integer get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getRateUsTimeIntervalHours(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    this.showConnectPhoneNumberProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getShowConnectPhoneNumber(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Shares the Preference<Integer> type with rateUsLastResponseProvider,
    // connectPhoneTimesProvider and the two countdown providers, so a mix-up among their fields
    // would compile.
    this.rateUsCountProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.rateUsLastResponseProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getRateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Preference<Long>, the same type as connectPhoneTimeStampProvider; each must keep asking its
    // own module method.
    this.rateUsTimestampProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.connectPhoneTimesProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.connectPhoneTimeStampProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getConnectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // newsOpenCountdownProvider and nearbyOpenCountdownProvider share a type, and each asks its
    // own module method, so a swapped pairing would compile.
    this.newsOpenCountdownProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNewsOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    this.nearbyOpenCountdownProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
         };
    this.nearbyMinOpenCountProvider =
        new dagger.internal.Factory<Integer>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Integer get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNearbyMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    this.newsMinOpenCountProvider =
        new dagger.internal.Factory<Integer>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Integer get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // The ad-id providers from here to publicChatAdIdProvider pass the module's String through
    // unwrapped. A null ad id reaches callers as null.
    this.newsAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getNewsAdId();
          }
         };
    this.nearbyAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getNearbyAdId();
          }
         };
    this.chatAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getChatAdId();
          }
         };
    this.chatsAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getChatsAdId();
          }
         };
    this.publicChatAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getPublicChatAdId();
          }
         };
    // Another Preference<Boolean>, sharing that type with showTutorialProvider,
    // showRateUsPopupProvider and showConnectPhoneNumberProvider.
    this.firstLaunchProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Backs getDefaultPaymentMethod(). Because of checkNotNull, callers always receive some
    // BillingApi.BillingSource or see the read throw.
    this.defaultPaymentMethodProvider =
        new dagger.internal.Factory<BillingApi.BillingSource>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public BillingApi.BillingSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getDefaultPaymentMethod(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Non-null User.Gender from the module; getHideNewsNearbyGender() returns it unchanged.
    this.hideNewsNearbyGenderProvider =
        new dagger.internal.Factory<User.Gender>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public User.Gender get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getHideNewsNearbyGender(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Unwrapped like the other ad ids, so a null native ad id is passed through.
    this.nearbyNativeAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getNearbyNativeAdId();
          }
         };
    // Boxed Long from the module. getNearbyNativeAdPeriod() unboxes it to long, and a null here
    // would throw NullPointerException there.
    this.nearbyNativeAdPeriodProvider =
        new dagger.internal.Factory<Long>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Long get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNearbyNativeAdPeriod(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Unwrapped like the other ad ids, so a null id is passed through.
    this.newsFeedNativeAdIdProvider =
        new dagger.internal.Factory<String>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public String get() {
            return component.getNewsFeedNativeAdId();
          }
         };
    // Boxed Long from the module, unboxed to long by getNewsFeedNativeAdPeriod(); a null here
    // would throw NullPointerException there.
    this.newsFeedNativeAdPeriodProvider =
        new dagger.internal.Factory<Long>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Long get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getNewsFeedNativeAdPeriod(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Unwrapped, so a null ConnectivityManager from the module reaches getConnectivity() callers
    // as null.
    this.connectivityProvider =
        new dagger.internal.Factory<ConnectivityManager>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public ConnectivityManager get() {
            return component.getConnectivity();
          }
         };
    // Twenty-first argument to AppModule.create. It is checked for null, whereas
    // connectivityProvider just above returns whatever the module gives.
    this.accountManagerProvider =
        new dagger.internal.Factory<AccountManager>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public AccountManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.getAccountManager(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Twenty-seventh argument to AppModule.create; the Scheduler is whatever scheduler() returns
    // on each request.
    this.schedulerProvider =
        new dagger.internal.Factory<Scheduler>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Scheduler get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
         };
    // Unwrapped, so provideAccount() can yield null whenever the module does. Callers must handle
    // the no-account case themselves.
    this.accountProvider =
        new dagger.internal.Factory<Account>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Account get() {
            return component.provideAccount();
          }
         };
    // Unlike accountProvider, this one is checked, so provideAccountObservable() never returns
    // null. It is not among AppModule.create's arguments, which take the single-Account provider
    // instead.
    this.accountsObservableProvider =
        new dagger.internal.Factory<Observable<Account>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Observable<Account> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.provideAccountObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // Last of the thirty-four AppModule.create arguments.
    this.userObservableProvider =
        new dagger.internal.Factory<Observable<User>>() {
          private final ApplicationComponent component = builder.appModule;

          @Override
          public Observable<User> get() {
            return dagger.internal.Preconditions.checkNotNull(
                component.provideUserObservable(),
                "Cannot return null from a non-@Nullable component method");
          }
         };
    // notificationStreamProvider, subjectProvider and statsServiceProvider must be assigned above
    // this line. Moving it higher would hand the injector null providers without a compile error.
    this.daemonFactory =
        NotificationDaemonInjector.create(
            notificationStreamProvider, subjectProvider, statsServiceProvider);
    // Must follow daemonFactory's assignment, since the factory is captured when the provider is
    // created.
    this.daemonProvider = NotificationDaemonFactory.create(daemonFactory);
    // Arguments are positional and must match AppModule.create's parameter order, 34 in all. The
    // compiler catches a swap only between providers of different types. Every provider listed,
    // daemonProvider included, must already be assigned above.
    this.injectorProvider =
        AppModule.create(
            appStateProvider,
            analyticsProvider,
            gsonProvider,
            messageApiProvider,
            locationSourceProvider,
            trackerProvider,
            messageServiceProvider,
            profileServiceProvider,
            resolverServiceProvider,
            notificationServiceProvider,
            appServiceProvider,
            mediaServiceProvider,
            syncServiceProvider,
            accountServiceProvider,
            contactServiceProvider,
            settingsProvider,
            apiDaoProvider,
            localDaoProvider,
            twitterProvider,
            busProvider,
            accountManagerProvider,
            refWatcherProvider,
            subjectProvider,
            notificationStreamProvider,
            tagManagerProvider,
            booleanProvider,
            schedulerProvider,
            eventBusProvider,
            accountProvider,
            tagContainerProvider,
            appEventsProvider,
            daemonProvider,
            statsServiceProvider,
            userObservableProvider);
    // fpModule is never null here, because build() creates one when none was set. Both album
    // bindings come from fpModule; the photo bindings come from fsModule.
    this.albumsProvider =
        dagger.internal.DoubleCheck.provider(ProvideAlbumPagesFactory.create(builder.fpModule));
    // A separate DoubleCheck from albumsProvider, so the album-pages holder and the album list are
    // each computed at most once per component, independently of each other, from the same
    // fpModule instance.
    this.albumListProvider =
        dagger.internal.DoubleCheck.provider(ProvideAlbumsFactory.create(builder.fpModule));
    // fsModule is likewise guaranteed non-null by build().
    this.photosProvider =
        dagger.internal.DoubleCheck.provider(ProvidePhotoPagesFactory.create(builder.fsModule));
    // Memoized like albumListProvider, but on fsModule; the first providePhotos() call fixes the
    // List that every later call on this component returns.
    this.photoListProvider =
        dagger.internal.DoubleCheck.provider(ProvidePhotosFactory.create(builder.fsModule));
  }

  private Provider<com.d.a.a_2> trackerProvider;

  @Override
  public com.d.a.a_2 analyticsTracker() {
    return trackerProvider.get();
  }

  private Provider<AccountStore> analyticsProvider;

  @Override
  public AccountStore networkStatus() {
    return analyticsProvider.get();
  }

  private Provider<AppConfig> appStateProvider;

  @Override
  public AppConfig dataCache() {
    return appStateProvider.get();
  }

  private Provider<Application> applicationProvider;

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  private Provider<com.squareup.picasso.Picasso> busProvider;

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return busProvider.get();
  }

  private Provider<EventBus> settingsProvider;

  @Override
  public EventBus preferences() {
    return settingsProvider.get();
  }

  private Provider<com.google.gson.Gson> gsonProvider;

  @Override
  public com.google.gson.Gson gson() {
    return gsonProvider.get();
  }

  private Provider<com.twitter.sdk.android.a_2> twitterProvider;

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterProvider.get();
  }

  private Provider<String> stringProvider;

  @Override
  public String installId() {
    return stringProvider.get();
  }

  /**
   * Holds a Boolean, but isDebugBuild() returns boolean, so each call unboxes it.
   */
  private Provider<Boolean> booleanProvider;

  @Override
  public boolean isDebugBuild() {
    // Unboxing a null Boolean here would throw NullPointerException.
    return booleanProvider.get();
  }

  private Provider<RefWatcher> refWatcherProvider;

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  private Provider<BehaviorSubject<Boolean>> subjectProvider;

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return subjectProvider.get();
  }

  /**
   * Typed CrashReportConfig and passed to AppModule.create as its twenty-eighth argument; the
   * EventBus binding is carried by settingsProvider instead.
   */
  private Provider<CrashReportConfig> eventBusProvider;

  @Override
  public CrashReportConfig eventBus() {
    return eventBusProvider.get();
  }

  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> loggerProvider;

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return loggerProvider.get();
  }

  private Provider<AnalyticsComponent.AnalyticsConfig> prefsProvider;

  @Override
  public AnalyticsComponent.AnalyticsConfig componentBuilder() {
    return prefsProvider.get();
  }

  private Provider<com.google.android.gms.tagmanager.c_2> tagContainerProvider;

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagContainerProvider.get();
  }

  private Provider<AppEventsLogger> appEventsProvider;

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsProvider.get();
  }

  private Provider<ContentResolver> resolverProvider;

  @Override
  public ContentResolver contentResolver() {
    return resolverProvider.get();
  }

  private Provider<UserService> resolverServiceProvider;

  @Override
  public UserService getResolverService() {
    return resolverServiceProvider.get();
  }

  private Provider<AppServiceApi> appServiceProvider;

  @Override
  public AppServiceApi appService() {
    return appServiceProvider.get();
  }

  private Provider<ApiService> accountServiceProvider;

  @Override
  public ApiService accountService() {
    return accountServiceProvider.get();
  }

  private Provider<SettingsService> settingsApiProvider;

  @Override
  public SettingsService settingsApi() {
    return settingsApiProvider.get();
  }

  private Provider<MessageApi> messageApiProvider;

  @Override
  public MessageApi messageApi() {
    return messageApiProvider.get();
  }

  private Provider<LocationSource> locationSourceProvider;

  @Override
  public LocationSource locationService() {
    return locationSourceProvider.get();
  }

  private Provider<PhotoService> mediaServiceProvider;

  @Override
  public PhotoService mediaService() {
    return mediaServiceProvider.get();
  }

  private Provider<PurchaseService> messageServiceProvider;

  @Override
  public PurchaseService messageService() {
    return messageServiceProvider.get();
  }

  private Provider<ProductService> profileServiceProvider;

  @Override
  public ProductService profileService() {
    return profileServiceProvider.get();
  }

  private Provider<ReleasableSource> syncServiceProvider;

  @Override
  public ReleasableSource syncService() {
    return syncServiceProvider.get();
  }

  private Provider<ContactApi> contactServiceProvider;

  @Override
  public ContactApi contactService() {
    return contactServiceProvider.get();
  }

  private Provider<SessionProvider> statsServiceProvider;

  @Override
  public SessionProvider statsService() {
    return statsServiceProvider.get();
  }

  private Provider<NotificationFeed> notificationServiceProvider;

  @Override
  public NotificationFeed notificationService() {
    return notificationServiceProvider.get();
  }

  /**
   * notificationStream(), the daemon injector and AppModule.create all reach the module through
   * this one provider.
   */
  private Provider<ConnectableObservable<Notification>> notificationStreamProvider;

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationStreamProvider.get();
  }

  private Provider<FacebookPhotoService> settingsServiceProvider;

  @Override
  public FacebookPhotoService settingsService() {
    return settingsServiceProvider.get();
  }

  private Provider<PhotoSource> instagramServiceProvider;

  @Override
  public PhotoSource instagramService() {
    return instagramServiceProvider.get();
  }

  private Provider<Interceptor> i18nInterceptorProvider;

  @Override
  public Interceptor i18nInterceptor() {
    return i18nInterceptorProvider.get();
  }

  private Provider<Interceptor> authInterceptorProvider;

  @Override
  public Interceptor authInterceptor() {
    return authInterceptorProvider.get();
  }

  private Provider<CacheDao> localDaoProvider;

  @Override
  public CacheDao localDao() {
    return localDaoProvider.get();
  }

  private Provider<AppMetaDao> remoteDaoProvider;

  @Override
  public AppMetaDao remoteDao() {
    return remoteDaoProvider.get();
  }

  private Provider<PhotoDao> photoDaoProvider;

  @Override
  public PhotoDao photoDao() {
    return photoDaoProvider.get();
  }

  private Provider<SettingsDao> preferencesDaoProvider;

  @Override
  public SettingsDao preferencesDao() {
    return preferencesDaoProvider.get();
  }

  private Provider<ApiAdapter> apiAdapterProvider;

  @Override
  public ApiAdapter apiAdapter() {
    return apiAdapterProvider.get();
  }

  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

  @Override
  public AnalyticsRestAdapter analyticsRestAdapter() {
    return analyticsRestAdapterProvider.get();
  }

  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  @Override
  public InstagramRestAdapter instagramRestAdapter() {
    return instagramRestAdapterProvider.get();
  }

  private Provider<Interceptor> locationInterceptorProvider;

  @Override
  public Interceptor locationInterceptor() {
    return locationInterceptorProvider.get();
  }

  private Provider<OkHttpClient> apiClientProvider;

  @Override
  public OkHttpClient apiClient() {
    return apiClientProvider.get();
  }

  private Provider<OkHttpClient> websocketClientProvider;

  @Override
  public OkHttpClient websocketClient() {
    return websocketClientProvider.get();
  }

  private Provider<ApiDao> apiDaoProvider;

  @Override
  public ApiDao apiDao() {
    return apiDaoProvider.get();
  }

  private Provider<SQLiteOpenHelper> databaseHelperProvider;

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabaseProvider.get();
  }

  private Provider<Boolean> showBecomeVipCellProvider;

  @Override
  public boolean getShowBecomeVipCell() {
    // Unboxes the provider's Boolean on each call.
    return showBecomeVipCellProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorialProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return showTutorialProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return showRateUsPopupProvider.get();
  }

  private Provider<Integer> rateUsTimeIntervalHoursProvider;

  @Override
  public Integer getRateUsTimeIntervalHours() {
    return rateUsTimeIntervalHoursProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return showConnectPhoneNumberProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return rateUsCountProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return rateUsLastResponseProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return rateUsTimestampProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return connectPhoneTimesProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return connectPhoneTimeStampProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return newsOpenCountdownProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return nearbyOpenCountdownProvider.get();
  }

  private Provider<Integer> nearbyMinOpenCountProvider;

  @Override
  public Integer getNearbyMinOpenCount() {
    return nearbyMinOpenCountProvider.get();
  }

  private Provider<Integer> newsMinOpenCountProvider;

  @Override
  public Integer getNewsMinOpenCount() {
    return newsMinOpenCountProvider.get();
  }

  private Provider<String> newsAdIdProvider;

  @Override
  public String getNewsAdId() {
    return newsAdIdProvider.get();
  }

  private Provider<String> nearbyAdIdProvider;

  @Override
  public String getNearbyAdId() {
    return nearbyAdIdProvider.get();
  }

  private Provider<String> chatAdIdProvider;

  @Override
  public String getChatAdId() {
    return chatAdIdProvider.get();
  }

  private Provider<String> chatsAdIdProvider;

  @Override
  public String getChatsAdId() {
    return chatsAdIdProvider.get();
  }

  private Provider<String> publicChatAdIdProvider;

  @Override
  public String getPublicChatAdId() {
    return publicChatAdIdProvider.get();
  }

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchProvider;

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return firstLaunchProvider.get();
  }

  private Provider<BillingApi.BillingSource> defaultPaymentMethodProvider;

  @Override
  public BillingApi.BillingSource getDefaultPaymentMethod() {
    return defaultPaymentMethodProvider.get();
  }

  private Provider<User.Gender> hideNewsNearbyGenderProvider;

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return hideNewsNearbyGenderProvider.get();
  }

  private Provider<String> nearbyNativeAdIdProvider;

  @Override
  public String getNearbyNativeAdId() {
    return nearbyNativeAdIdProvider.get();
  }

  private Provider<Long> nearbyNativeAdPeriodProvider;

  @Override
  public long getNearbyNativeAdPeriod() {
    // Unboxes the provider's Long on each call.
    return nearbyNativeAdPeriodProvider.get();
  }

  private Provider<String> newsFeedNativeAdIdProvider;

  @Override
  public String getNewsFeedNativeAdId() {
    return newsFeedNativeAdIdProvider.get();
  }

  private Provider<Long> newsFeedNativeAdPeriodProvider;

  @Override
  public long getNewsFeedNativeAdPeriod() {
    // Unboxes the provider's Long on each call.
    return newsFeedNativeAdPeriodProvider.get();
  }

  private Provider<ConnectivityManager> connectivityProvider;

  @Override
  public ConnectivityManager getConnectivity() {
    return connectivityProvider.get();
  }

  private Provider<AccountManager> accountManagerProvider;

  @Override
  public AccountManager getAccountManager() {
    return accountManagerProvider.get();
  }

  private Provider<Scheduler> schedulerProvider;

  @Override
  public Scheduler scheduler() {
    return schedulerProvider.get();
  }

  private Provider<Account> accountProvider;

  @Override
  public Account provideAccount() {
    return accountProvider.get();
  }

  private Provider<Observable<Account>> accountsObservableProvider;

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountsObservableProvider.get();
  }

  private Provider<Observable<User>> userObservableProvider;

  @Override
  public Observable<User> provideUserObservable() {
    return userObservableProvider.get();
  }

  /**
   * Read only inside initialize, to build daemonProvider; there is no accessor for it.
   */
  private dagger.MembersInjector<NotificationDaemon> daemonFactory;

  /**
   * Read only inside initialize, as an argument to AppModule.create; there is no accessor for it.
   */
  private Provider<NotificationDaemon> daemonProvider;

  /**
   * Built by AppModule.create from the 34 providers in initialize; inject is its only user.
   */
  private dagger.MembersInjector<MmApplication> injectorProvider;

  /**
   * Member injection of the given application goes through the providers above, so every provider
   * passed to AppModule.create can be asked for a value during this call.
   */
  @Override
  public void inject(MmApplication application) {
    // This method neither stores application nor records that inject already ran, so a second call
    // runs the injector on the application again.
    injectorProvider.injectMembers(application);
  }

  private Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> albumsProvider;

  @Override
  public AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> provideAlbumPages() {
    // The first call runs the album-pages factory on fpModule. Later calls on this component
    // return that same AtomicHolder, so whatever one caller puts into the holder is visible to
    // every other caller of this component.
    return albumsProvider.get();
  }

  private Provider<List<FacebookAlbum>> albumListProvider;

  @Override
  public List<FacebookAlbum> provideAlbums() {
    // Returns the same List instance on every call for this component, since albumListProvider is
    // memoized. If the list allows changes, a change made by one caller is seen by the rest.
    return albumListProvider.get();
  }

  private Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> photosProvider;

  @Override
  public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> providePhotoPages() {
    // Memoized on fsModule like the album pages, so all callers of one component share a single
    // photo-pages holder, while a second component gets its own.
    return photosProvider.get();
  }

  private Provider<List<SocialPhoto>> photoListProvider;

  @Override
  public List<SocialPhoto> providePhotos() {
    return photoListProvider.get();
  }

  /**
   * Collects modules for one FbPhotoPickerRetainedComponentImpl. Only appModule can be set from outside; the two
   * Facebook modules always come from build().
   */
  public static final class Builder {
    /**
     * Written only by build(), which creates it when it is null; initialize reads it for both
     * album bindings.
     */
    private FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule fpModule;

    /**
     * Written only by build(); initialize reads it for both photo bindings.
     */
    private FBPhotosComponent.FBPhotosDependencies.FBPhotosModule fsModule;

    /**
     * Set only through appModule(...), which rejects null; build() refuses to proceed while it is
     * still null.
     */
    private ApplicationComponent appModule;

    /**
     * Private, so builder() is the only route to a Builder from outside this class.
     */
    private Builder() {}

    /**
     * Fills missing Facebook modules, requires appModule, then creates the component. Calling
     * build() twice on one Builder yields two components that share appModule and reuse the
     * Facebook modules created by the first call.
     */
    public FbPhotoPickerComponent.FbPhotoPickerRetainedComponent build() {
      // Builder has no setter for fpModule, so on a first build() this always creates a new
      // module.
      if (fpModule == null) {
        this.fpModule = new FBAlbumsComponent.FBAlbumsDependencies.FBAlbumsModule();
      }
      // Same for fsModule: no setter exists, so a first build() creates it.
      if (fsModule == null) {
        this.fsModule = new FBPhotosComponent.FBPhotosDependencies.FBPhotosModule();
      }
      // appModule has no default. Without it, every appModule-backed provider would capture null.
      if (appModule == null) {
        // The message names the class through getCanonicalName(), so it changes if ApplicationComponent
        // is renamed or moved.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the fields on this Builder, so changes made to the Builder after
      // this line do not reach the new component.
      return new FbPhotoPickerRetainedComponentImpl(this);
    }

    /**
     * Replaces any module set earlier on this Builder and returns the Builder for chaining. Only
     * the value held when build() runs is used.
     */
    public Builder appModule(ApplicationComponent module) {
      // checkNotNull throws NullPointerException at this call, so a null module fails here rather
      // than reaching build(), which reports a module that was never set with
      // IllegalStateException instead.
      this.appModule = dagger.internal.Preconditions.checkNotNull(module);
      // Returning this lets calls chain, as in builder().appModule(module).build().
      return this;
    }
  }
}
