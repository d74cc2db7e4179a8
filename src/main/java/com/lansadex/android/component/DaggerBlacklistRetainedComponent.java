/*
 * Builds a BlacklistComponent.RetainedComponent that answers each getter through a Provider field.
 * Builder.build() requires an ApplicationComponent, supplies a default RetainedModule when none is
 * set, and passes itself to the constructor, which runs initialize once to fill every field. Most
 * fields forward each get() to ApplicationComponent and check the result for null. The blacklist
 * fields are instead wrapped in DoubleCheck, so each component instance keeps one value per field
 * for its lifetime, and three of them are exposed through single-entry maps keyed "me/blacklist".
 * initialize also builds the NotificationDaemon injector, then its factory, then the MmApplication
 * injector, and that order must hold because each step takes the previous one.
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
import com.lansadex.android.AppModule;
import com.lansadex.android.MmApplication;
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
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Answers every BlacklistComponent.RetainedComponent accessor from a Provider field that is set
 * once in initialize. Most providers forward to the ApplicationComponent given to the Builder. The
 * blacklist providers are built from the Builder's RetainedModule instead.
 */
public final class DaggerBlacklistRetainedComponent implements BlacklistComponent.RetainedComponent  {
  /**
   * Field names do not always match what a field holds. For example, busProvider serves
   * analyticsTracker(), localeProvider serves networkStatus(), and prefsProvider serves
   * preferences() as an EventBus. Check which accessor reads a field before reusing it.
   */
  private Provider<com.d.a.a_2> busProvider;
  /**
   * Holds AccountStore despite its name. networkStatus() reads it, and it is the second argument
   * to AppModule.create, right after appSettingsProvider.
   */
  private Provider<AccountStore> localeProvider;
  /**
   * Serves dataCache(), which is typed AppConfig, and is the first argument AppModule.create
   * receives.
   */
  private Provider<AppConfig> appSettingsProvider;
  /**
   * Read only by application(). It is not among the providers passed to AppModule.create, so
   * MmApplication injection does not draw on it.
   */
  private Provider<Application> applicationProvider;
  /**
   * Holds the Picasso instance that picassoClient() returns, not a bus. It is the twentieth
   * argument to AppModule.create.
   */
  private Provider<com.squareup.picasso.Picasso> networkBusProvider;
  private Provider<EventBus> prefsProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  /**
   * Serves twitterSession() and is the nineteenth argument to AppModule.create.
   */
  private Provider<com.twitter.sdk.android.a_2> twitterProvider;
  /**
   * Carries installId(), not an API key. Only installId() reads it, and AppModule.create does not
   * receive it.
   */
  private Provider<String> apiKeyProvider;
  private Provider<Boolean> debugFlagProvider;
  private Provider<RefWatcher> refWatcherProvider;
  /**
   * One Provider object shared by three readers: loginStateSubject(),
   * NotificationDaemonInjector.create and AppModule.create. Each get() asks ApplicationComponent
   * again rather than reusing an earlier answer.
   */
  private Provider<BehaviorSubject<Boolean>> loggedInSubjectProvider;
  /**
   * Typed CrashReportConfig but filled from eventBus(), and eventBus() is also the accessor that
   * reads it. It is the twenty-eighth argument to AppModule.create.
   */
  private Provider<CrashReportConfig> sessionProvider;
  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
  /**
   * Holds the RxSharedPreferences from appPreferences(), not analytics data, and only
   * appPreferences() reads it.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> analyticsProvider;
  /**
   * Holds the AnalyticsComponent.AnalyticsConfig from componentBuilder(), and only that accessor
   * reads it.
   */
  private Provider<AnalyticsComponent.AnalyticsConfig> fabricProvider;
  private Provider<com.google.android.gms.tagmanager.c_2> tagContainerProvider;
  private Provider<AppEventsLogger> appEventsProvider;
  private Provider<ContentResolver> contentResolverProvider;
  /**
   * From here to abServiceProvider, a field's type follows the accessor it serves, not its name:
   * arServiceProvider is feedService() as UserService, anServiceProvider is userService() as
   * SettingsService, wServiceProvider is messageService() as PurchaseService, akServiceProvider is
   * profileService() as ProductService, and qServiceProvider is settingsService() as
   * FacebookPhotoService.
   */
  private Provider<UserService> arServiceProvider;
  private Provider<AppServiceApi> fServiceProvider;
  private Provider<ApiService> d2ServiceProvider;
  private Provider<SettingsService> anServiceProvider;
  private Provider<MessageApi> webSocketServiceProvider;
  private Provider<LocationSource> adServiceProvider;
  private Provider<PhotoService> aiServiceProvider;
  private Provider<PurchaseService> wServiceProvider;
  private Provider<ProductService> akServiceProvider;
  private Provider<ReleasableSource> yServiceProvider;
  private Provider<ContactApi> mServiceProvider;
  /**
   * Serves statsService() as SessionProvider. Like loggedInSubjectProvider, the same Provider
   * object goes to the daemon injector and, as the thirty-third argument, to AppModule.create.
   */
  private Provider<SessionProvider> serviceBProvider;
  private Provider<NotificationFeed> agServiceProvider;
  /**
   * Passed to NotificationDaemonInjector.create and also, as the twenty-fourth argument, to
   * AppModule.create, so the daemon and the MmApplication injector draw from one Provider.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservableProvider;
  private Provider<FacebookPhotoService> qServiceProvider;
  private Provider<PhotoSource> abServiceProvider;
  /**
   * The three Interceptor fields share one type, so only the field chosen decides which
   * interceptor an accessor returns. firstInterceptorProvider is i18nInterceptor(),
   * secondInterceptorProvider is authInterceptor(), and thirdInterceptorProvider, declared further
   * down, is locationInterceptor().
   */
  private Provider<Interceptor> firstInterceptorProvider;
  private Provider<Interceptor> secondInterceptorProvider;
  /**
   * These DAO field names do not say which accessor they serve. vDaoProvider serves localDao() as
   * CacheDao, bDaoProvider serves remoteDao() as AppMetaDao, kDaoProvider serves photoDao(), and
   * qDaoProvider serves preferencesDao() as SettingsDao.
   */
  private Provider<CacheDao> vDaoProvider;
  private Provider<AppMetaDao> bDaoProvider;
  private Provider<PhotoDao> kDaoProvider;
  private Provider<SettingsDao> qDaoProvider;
  private Provider<ApiAdapter> apiAdapterProvider;
  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;
  private Provider<Interceptor> thirdInterceptorProvider;
  /**
   * Both OkHttpClient fields share a type. okHttpClientProvider serves apiClient() and
   * secondOkHttpClientProvider serves websocketClient(), so swapping them would still compile but
   * would hand out the wrong client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<OkHttpClient> secondOkHttpClientProvider;
  /**
   * Serves apiDao() and is the seventeenth argument to AppModule.create, just before vDaoProvider.
   */
  private Provider<ApiDao> aDaoProvider;
  private Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
  /**
   * Holds the BriteDatabase from briteDatabase(), not a bus.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;
  /**
   * A plain Boolean for getShowBecomeVipCell(), which unboxes it to a primitive boolean.
   */
  private Provider<Boolean> booleanFlagProvider;
  /**
   * The Preference fields do not follow their ordinal names in declaration order.
   * booleanTokenProvider is getShowTutorial(), secondBooleanTokenProvider is getShowRateUsPopup()
   * and thirdBooleanTokenProvider is getShowConnectPhoneNumber(). The Integer fields, first to
   * fifth, are getRateUsCount(), getRateUsLastResponse(), getConnectPhoneTimes(),
   * getNewsOpenCountdown() and getNearbyOpenCountdown(). The Long fields, first and second, are
   * getRateUsTimestamp() and getConnectPhoneTimeStamp().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> secondBooleanTokenProvider;
  private Provider<Integer> integerFlagProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> thirdBooleanTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> firstIntegerTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> secondIntegerTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> firstLongTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> thirdIntegerTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> secondLongTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fourthIntegerTokenProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> fifthIntegerTokenProvider;
  /**
   * integerOneProvider serves getNearbyMinOpenCount() and integerTwoProvider serves
   * getNewsMinOpenCount(), so this numbering puts Nearby first, the reverse of the countdown
   * Preference fields above.
   */
  private Provider<Integer> integerOneProvider;
  private Provider<Integer> integerTwoProvider;
  /**
   * The String fields map to ad ids in this order: One is news, Two is nearby, Three is chat, Four
   * is chats and Five is public chat. stringSixProvider and stringSevenProvider, further down,
   * carry the nearby and news feed native ad ids.
   */
  private Provider<String> stringOneProvider;
  private Provider<String> stringTwoProvider;
  private Provider<String> stringThreeProvider;
  private Provider<String> stringFourProvider;
  private Provider<String> stringFiveProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanSixProvider;
  /**
   * Serves getDefaultPaymentMethod() as BillingSource.
   */
  private Provider<BillingSource> jServiceProvider;
  private Provider<User.Gender> genderProvider;
  private Provider<String> stringSixProvider;
  /**
   * longOneProvider holds the nearby native ad period and longTwoProvider the news feed one. Both
   * are unboxed by getters with a primitive long return type.
   */
  private Provider<Long> longOneProvider;
  private Provider<String> stringSevenProvider;
  private Provider<Long> longTwoProvider;
  /**
   * Not checked for null, and neither is accountProvider below, while accountManagerProvider,
   * declared between them, is checked.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<Scheduler> schedulerProvider;
  private Provider<Account> accountProvider;
  private Provider<Observable<Account>> accountObservableProvider;
  private Provider<Observable<User>> userObservableProvider;
  /**
   * Built in initialize from notificationObservableProvider, loggedInSubjectProvider and
   * serviceBProvider, in that argument order. daemonProvider wraps it.
   */
  private dagger.MembersInjector<NotificationDaemon> daemonMembers;
  /**
   * Created from daemonMembers and handed to AppModule.create as its thirty-second argument, so
   * the MmApplication injector gets its NotificationDaemon Provider from here.
   */
  private Provider<NotificationDaemon> daemonProvider;
  /**
   * The only field that inject(MmApplication) reads. It is built from the thirty-four providers
   * passed to AppModule.create.
   */
  private dagger.MembersInjector<MmApplication> applicationMembers;
  /**
   * Wrapped in DoubleCheck, so the first get() creates the holder and every later get() on this
   * component returns that same holder.
   */
  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> blacklistPageProvider;
  /**
   * Has one entry keyed "me/blacklist", and its value is the Provider itself rather than a
   * resolved holder.
   */
  private Provider<Map<String, Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>> blacklistPageMapProvider;
  /**
   * The resolved view of the map above, which getProfilePageRequests() reads.
   */
  private Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> blacklistPageMap;
  /**
   * Follows the same three-field pattern as the page fields: a DoubleCheck provider, a one-entry
   * map of providers and a resolved map. getProfileLists() reads blacklistProfilesMap, and the
   * String fields below feed getUserIdLists() the same way.
   */
  private Provider<List<MaskedProfile>> blacklistProfilesProvider;
  private Provider<Map<String, Provider<List<MaskedProfile>>>> blacklistProfilesMapProvider;
  private Provider<Map<String, List<MaskedProfile>>> blacklistProfilesMap;
  private Provider<List<String>> blacklistStringsProvider;
  private Provider<Map<String, Provider<List<String>>>> blacklistStringsMapProvider;
  private Provider<Map<String, List<String>>> blacklistStringsMap;
  /**
   * Read by getDeleteRequests(), while pairProfilesProvider below is read by getUnlockRequests().
   * Both are DoubleCheck providers, so each holder lasts for this component's lifetime.
   */
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> pairBooleanResponsesProvider;
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> pairProfilesProvider;
  /**
   * Built from FollowUserRequestsProvider. The next field has the same AtomicHolder type despite
   * the Map in its name, and comes from VisitedRequestsProvider.
   */
  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> stringBooleanResponsesProvider;
  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> stringBooleanResponsesMapProvider;

  /**
   * Private, so instances come only from Builder.build(). build() has already required
   * componentModule, so builder is never null here. The assert runs only when the runtime has
   * assertions enabled.
   */
  private DaggerBlacklistRetainedComponent(Builder builder) {
    assert builder != null;
    // initialize assigns every field before the constructor returns, so once build() hands back
    // the component no accessor reads a null field.
    initialize(builder);
  }

  /**
   * This is the only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder createBuilder() {
    // Each call returns a fresh Builder with both modules unset, so components from separate
    // builders never share a default RetainedModule.
    return new Builder();
  }

  /**
   * Each anonymous provider copies builder.componentModule into its own final field when it is
   * created. A later componentModule(...) call on the same builder therefore does not reach a
   * component that is already built. A get() forwards to ApplicationComponent on every call, and nothing
   * is kept in this class between calls.
   */
  private void initialize(final Builder builder) {
    // Most providers below pass the component's value through Preconditions.checkNotNull along with a message saying
    // the method may not return null. The few that return the value directly are marked where they
    // appear.
    this.busProvider = new dagger.internal.Factory<com.d.a.a_2>() {
      // build() has already rejected a null componentModule before initialize runs, so every
      // forwarding provider captures a non-null ApplicationComponent here.
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.d.a.a_2 get() {
        // Preconditions.checkNotNull throws NullPointerException with the message below when
        // analyticsTracker() returns null, so the failure surfaces at the accessor call itself and
        // not later in a caller.
        return dagger.internal.Preconditions.checkNotNull(
            component.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localeProvider = new dagger.internal.Factory<AccountStore>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AccountStore get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.networkStatus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appSettingsProvider = new dagger.internal.Factory<AppConfig>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AppConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.dataCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new dagger.internal.Factory<Application>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Application get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.networkBusProvider = new dagger.internal.Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.squareup.picasso.Picasso get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.picassoClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.prefsProvider = new dagger.internal.Factory<EventBus>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public EventBus get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.preferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new dagger.internal.Factory<com.google.gson.Gson>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.google.gson.Gson get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterProvider = new dagger.internal.Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.twitterSession(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiKeyProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.debugFlagProvider = new dagger.internal.Factory<Boolean>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Boolean get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcherProvider = new dagger.internal.Factory<RefWatcher>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public RefWatcher get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loggedInSubjectProvider = new dagger.internal.Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public BehaviorSubject<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.loginStateSubject(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new dagger.internal.Factory<CrashReportConfig>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public CrashReportConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unlike its neighbours, this provider returns tagManager() directly without Preconditions.checkNotNull. Whatever
    // ApplicationComponent returns, null included, reaches tagManager() callers and the provider given
    // to AppModule.create.
    this.tagManagerProvider = new dagger.internal.Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        return component.tagManager();
      }
    };
    this.analyticsProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.appPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.fabricProvider = new dagger.internal.Factory<AnalyticsComponent.AnalyticsConfig>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AnalyticsComponent.AnalyticsConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.componentBuilder(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagContainerProvider = new dagger.internal.Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.tagManagerContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appEventsProvider = new dagger.internal.Factory<AppEventsLogger>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AppEventsLogger get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.appEventsLogger(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolverProvider = new dagger.internal.Factory<ContentResolver>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ContentResolver get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.contentResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.arServiceProvider = new dagger.internal.Factory<UserService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public UserService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.fServiceProvider = new dagger.internal.Factory<AppServiceApi>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AppServiceApi get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.appMetaService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.d2ServiceProvider = new dagger.internal.Factory<ApiService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ApiService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.sessionService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.anServiceProvider = new dagger.internal.Factory<SettingsService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public SettingsService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.webSocketServiceProvider = new dagger.internal.Factory<MessageApi>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public MessageApi get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.webSocketService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.adServiceProvider = new dagger.internal.Factory<LocationSource>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public LocationSource get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.locationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.aiServiceProvider = new dagger.internal.Factory<PhotoService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public PhotoService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.mediaService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.wServiceProvider = new dagger.internal.Factory<PurchaseService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public PurchaseService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.messageService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.akServiceProvider = new dagger.internal.Factory<ProductService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ProductService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.profileService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.yServiceProvider = new dagger.internal.Factory<ReleasableSource>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ReleasableSource get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.syncService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mServiceProvider = new dagger.internal.Factory<ContactApi>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ContactApi get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.contactService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceBProvider = new dagger.internal.Factory<SessionProvider>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public SessionProvider get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.agServiceProvider = new dagger.internal.Factory<NotificationFeed>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public NotificationFeed get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.notificationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationObservableProvider = new dagger.internal.Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ConnectableObservable<Notification> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.notificationStream(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.qServiceProvider = new dagger.internal.Factory<FacebookPhotoService>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public FacebookPhotoService get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.settingsService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.abServiceProvider = new dagger.internal.Factory<PhotoSource>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public PhotoSource get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.instagramService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.firstInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.i18nInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.authInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.vDaoProvider = new dagger.internal.Factory<CacheDao>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public CacheDao get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.localDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.bDaoProvider = new dagger.internal.Factory<AppMetaDao>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AppMetaDao get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.kDaoProvider = new dagger.internal.Factory<PhotoDao>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public PhotoDao get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.qDaoProvider = new dagger.internal.Factory<SettingsDao>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public SettingsDao get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.preferencesDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapterProvider = new dagger.internal.Factory<ApiAdapter>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ApiAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapterProvider = new dagger.internal.Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AnalyticsRestAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.analyticsRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapterProvider = new dagger.internal.Factory<InstagramRestAdapter>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public InstagramRestAdapter get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.instagramRestAdapter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.thirdInterceptorProvider = new dagger.internal.Factory<Interceptor>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Interceptor get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.locationInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.okHttpClientProvider = new dagger.internal.Factory<OkHttpClient>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public OkHttpClient get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondOkHttpClientProvider = new dagger.internal.Factory<OkHttpClient>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public OkHttpClient get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.websocketClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.aDaoProvider = new dagger.internal.Factory<ApiDao>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ApiDao get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sqliteOpenHelperProvider = new dagger.internal.Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public SQLiteOpenHelper get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.databaseHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.squareBusProvider = new dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Because of this check, getShowBecomeVipCell() only ever unboxes a non-null value. A null
    // from ApplicationComponent throws NullPointerException with this message inside get().
    this.booleanFlagProvider = new dagger.internal.Factory<Boolean>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Boolean get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getShowBecomeVipCell(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getShowTutorial(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondBooleanTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getShowRateUsPopup(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // getRateUsTimeIntervalHours() returns a boxed Integer, yet this check still runs, so callers
    // never receive null from it.
    this.integerFlagProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getRateUsTimeIntervalHours(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.thirdBooleanTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getShowConnectPhoneNumber(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.firstIntegerTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondIntegerTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getRateUsLastResponse(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.firstLongTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getRateUsTimestamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.thirdIntegerTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getConnectPhoneTimes(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondLongTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getConnectPhoneTimeStamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.fourthIntegerTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNewsOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.fifthIntegerTokenProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNearbyOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This works like integerFlagProvider: the getter's type is a boxed Integer, but null is
    // rejected here, and integerTwoProvider does the same.
    this.integerOneProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNearbyMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerTwoProvider = new dagger.internal.Factory<Integer>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Integer get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNewsMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This ad id provider and the next four, through stringFiveProvider, return the component's
    // String directly with no Preconditions.checkNotNull call. A null id passes through unchanged.
    this.stringOneProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getNewsAdId();
      }
    };
    this.stringTwoProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getNearbyAdId();
      }
    };
    this.stringThreeProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getChatAdId();
      }
    };
    this.stringFourProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getChatsAdId();
      }
    };
    this.stringFiveProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getPublicChatAdId();
      }
    };
    this.booleanSixProvider = new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getFirstLaunch(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // A null payment method from ApplicationComponent throws here instead of reaching callers of
    // getDefaultPaymentMethod().
    this.jServiceProvider = new dagger.internal.Factory<BillingSource>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public BillingSource get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getDefaultPaymentMethod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // getHideNewsNearbyGender() never returns null, because the Gender is checked here.
    this.genderProvider = new dagger.internal.Factory<User.Gender>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public User.Gender get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getHideNewsNearbyGender(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Like the other ad id providers, this one returns the String as is, without Preconditions.checkNotNull.
    this.stringSixProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getNearbyNativeAdId();
      }
    };
    // Checked, so getNearbyNativeAdPeriod() unboxes a non-null Long, and longTwoProvider below
    // follows the same rule. The native ad id providers on either side are not checked.
    this.longOneProvider = new dagger.internal.Factory<Long>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Long get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNearbyNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returned as is, without Preconditions.checkNotNull, like the other ad id providers.
    this.stringSevenProvider = new dagger.internal.Factory<String>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public String get() {
        return component.getNewsFeedNativeAdId();
      }
    };
    this.longTwoProvider = new dagger.internal.Factory<Long>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Long get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getNewsFeedNativeAdPeriod(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returned without Preconditions.checkNotNull, so a null ConnectivityManager from ApplicationComponent passes straight
    // through.
    this.connectivityManagerProvider = new dagger.internal.Factory<ConnectivityManager>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public ConnectivityManager get() {
        return component.connectivityManager();
      }
    };
    // Checked, unlike connectivityManagerProvider above and accountProvider below.
    this.accountManagerProvider = new dagger.internal.Factory<AccountManager>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public AccountManager get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.accountManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new dagger.internal.Factory<Scheduler>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Scheduler get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // provideAccount() is returned directly. A null Account reaches callers of provideAccount()
    // and the provider handed to AppModule.create unchanged.
    this.accountProvider = new dagger.internal.Factory<Account>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Account get() {
        return component.provideAccount();
      }
    };
    // A null Observable fails here with the message, while provideAccount() hands a null Account
    // straight back.
    this.accountObservableProvider = new dagger.internal.Factory<Observable<Account>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Observable<Account> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.provideAccountObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The last forwarding provider assigned before the daemon and application injectors, and the
    // final argument to AppModule.create.
    this.userObservableProvider = new dagger.internal.Factory<Observable<User>>() {
      private final ApplicationComponent component = builder.componentModule;

      @Override
      public Observable<User> get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.provideUserObservable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This statement must stay after the assignments of notificationObservableProvider,
    // loggedInSubjectProvider and serviceBProvider. The fields are read when create is called, so
    // moving it earlier would hand null providers to the injector.
    this.daemonMembers =
        NotificationDaemonInjector.create(
            notificationObservableProvider, loggedInSubjectProvider, serviceBProvider);
    // Uses daemonMembers from the statement above, and is itself passed to AppModule.create below,
    // so these three statements keep their order.
    this.daemonProvider = NotificationDaemonFactory.create(daemonMembers);
    // The arguments are positional and must follow the parameter order of AppModule.create. Every
    // provider named here must be assigned above this point, because each field's current value is
    // what gets passed. daemonProvider is the last one to become ready.
    this.applicationMembers =
        AppModule.create(
            appSettingsProvider,
            localeProvider,
            gsonProvider,
            webSocketServiceProvider,
            adServiceProvider,
            busProvider,
            wServiceProvider,
            akServiceProvider,
            arServiceProvider,
            agServiceProvider,
            fServiceProvider,
            aiServiceProvider,
            yServiceProvider,
            d2ServiceProvider,
            mServiceProvider,
            prefsProvider,
            aDaoProvider,
            vDaoProvider,
            twitterProvider,
            networkBusProvider,
            accountManagerProvider,
            refWatcherProvider,
            loggedInSubjectProvider,
            notificationObservableProvider,
            tagManagerProvider,
            debugFlagProvider,
            schedulerProvider,
            sessionProvider,
            accountProvider,
            tagContainerProvider,
            appEventsProvider,
            daemonProvider,
            serviceBProvider,
            userObservableProvider);
    // The retained blacklist providers all draw on builder.restAdapterBuilder. build() fills that
    // field with a default RetainedModule when unset, so it is not null here.
    this.blacklistPageProvider =
        dagger.internal.DoubleCheck.provider(MaskedProfilePageFactory.create(builder.restAdapterBuilder));
    // This map has exactly one entry, keyed "me/blacklist", and getProfilePageRequests() exposes
    // it through blacklistPageMap. The profile list and user id maps below use the same key, so
    // one string looks up all three.
    this.blacklistPageMapProvider =
        dagger.internal.MapProviderFactory
            .builder(1)
            .put("me/blacklist", blacklistPageProvider)
            .build();
    // MapFactory resolves each entry's Provider when its own get() runs, so the value callers see
    // under "me/blacklist" is the holder cached by blacklistPageProvider, not a new holder per
    // call.
    this.blacklistPageMap = dagger.internal.MapFactory.create(blacklistPageMapProvider);
    // Built from the same RetainedModule as the page provider. DoubleCheck keeps the first list it
    // creates for this component.
    this.blacklistProfilesProvider =
        dagger.internal.DoubleCheck.provider(MaskedProfileListFactory.create(builder.restAdapterBuilder));
    // Uses the same single "me/blacklist" key as the page map above. Change the three keys
    // together.
    this.blacklistProfilesMapProvider =
        dagger.internal.MapProviderFactory
            .builder(1)
            .put("me/blacklist", blacklistProfilesProvider)
            .build();
    // The resolved view of the profile list map, which getProfileLists() reads.
    this.blacklistProfilesMap = dagger.internal.MapFactory.create(blacklistProfilesMapProvider);
    // The third DoubleCheck provider built from the one RetainedModule, holding the List of
    // Strings that getUserIdLists() exposes.
    this.blacklistStringsProvider =
        dagger.internal.DoubleCheck.provider(StringListFactory.create(builder.restAdapterBuilder));
    // Also keyed "me/blacklist", in step with the page and profile maps, and read through
    // getUserIdLists().
    this.blacklistStringsMapProvider =
        dagger.internal.MapProviderFactory
            .builder(1)
            .put("me/blacklist", blacklistStringsProvider)
            .build();
    // Resolved the same way as the page and profile maps, so the "me/blacklist" value is the
    // cached List of Strings.
    this.blacklistStringsMap = dagger.internal.MapFactory.create(blacklistStringsMapProvider);
    // DoubleCheck keeps the first holder from DeleteRequestsProvider, so every getDeleteRequests()
    // call on this component gets the same AtomicHolder.
    this.pairBooleanResponsesProvider =
        dagger.internal.DoubleCheck.provider(DeleteRequestsProvider.create(builder.restAdapterBuilder));
    // Cached the same way for getUnlockRequests(). The keys are also Pair<String, Integer>, but
    // the values are Observable<MaskedProfile> instead of responses.
    this.pairProfilesProvider = dagger.internal.DoubleCheck.provider(UnlockRequestsProvider.create(builder.restAdapterBuilder));
    // Cached per component like the two above, with keys that are plain Strings rather than Pairs.
    this.stringBooleanResponsesProvider =
        dagger.internal.DoubleCheck.provider(FollowUserRequestsProvider.create(builder.restAdapterBuilder));
    // Holds the same AtomicHolder type as stringBooleanResponsesProvider, but it is built from
    // VisitedRequestsProvider, so the two fields hold separate holders.
    this.stringBooleanResponsesMapProvider =
        dagger.internal.DoubleCheck.provider(VisitedRequestsProvider.create(builder.restAdapterBuilder));
  }

  /**
   * This accessor and the ones after it call get() on every invocation. For the forwarding
   * providers, that means a fresh call into ApplicationComponent each time.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return busProvider.get();
  }

  @Override
  public AccountStore networkStatus() {
    // networkStatus() returns AccountStore. The ConnectivityManager is reached through
    // connectivityManager() instead.
    return localeProvider.get();
  }

  @Override
  public AppConfig dataCache() {
    // dataCache() returns AppConfig. The CacheDao type comes from localDao().
    return appSettingsProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return networkBusProvider.get();
  }

  @Override
  public EventBus preferences() {
    return prefsProvider.get();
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
    return apiKeyProvider.get();
  }

  /**
   * Unboxes the Boolean from debugFlagProvider, so a null there would throw NullPointerException
   * on this line.
   */
  @Override
  public boolean isDebugBuild() {
    // debugFlagProvider runs checkNotNull before this unboxing, so a null from
    // ApplicationComponent surfaces as the NullPointerException carrying the provider's message,
    // thrown from inside get().
    return debugFlagProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loggedInSubjectProvider.get();
  }

  @Override
  public CrashReportConfig eventBus() {
    // eventBus() returns CrashReportConfig. The EventBus type comes from preferences().
    return sessionProvider.get();
  }

  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    // May return null, because tagManagerProvider hands back tagManager() unchecked.
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    // appPreferences() returns RxSharedPreferences, while preferences() returns EventBus, so pick
    // between them by return type.
    return analyticsProvider.get();
  }

  @Override
  public AnalyticsComponent.AnalyticsConfig componentBuilder() {
    return fabricProvider.get();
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

  @Override
  public UserService feedService() {
    return arServiceProvider.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return fServiceProvider.get();
  }

  @Override
  public ApiService sessionService() {
    return d2ServiceProvider.get();
  }

  @Override
  public SettingsService userService() {
    // userService() here returns SettingsService, while the UserService type comes from
    // feedService(). Check the return type, not the name, when choosing an accessor.
    return anServiceProvider.get();
  }

  @Override
  public MessageApi webSocketService() {
    return webSocketServiceProvider.get();
  }

  @Override
  public LocationSource locationService() {
    return adServiceProvider.get();
  }

  @Override
  public PhotoService mediaService() {
    return aiServiceProvider.get();
  }

  @Override
  public PurchaseService messageService() {
    // messageService() returns PurchaseService. The MessageApi type comes from webSocketService().
    return wServiceProvider.get();
  }

  @Override
  public ProductService profileService() {
    return akServiceProvider.get();
  }

  @Override
  public ReleasableSource syncService() {
    return yServiceProvider.get();
  }

  @Override
  public ContactApi contactService() {
    return mServiceProvider.get();
  }

  @Override
  public SessionProvider statsService() {
    // statsService() returns SessionProvider, read from the same Provider object that the
    // NotificationDaemon injector was built with.
    return serviceBProvider.get();
  }

  @Override
  public NotificationFeed notificationService() {
    return agServiceProvider.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationObservableProvider.get();
  }

  @Override
  public FacebookPhotoService settingsService() {
    // settingsService() returns FacebookPhotoService. SettingsService is what userService()
    // returns.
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
    return vDaoProvider.get();
  }

  @Override
  public AppMetaDao remoteDao() {
    return bDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return kDaoProvider.get();
  }

  @Override
  public SettingsDao preferencesDao() {
    return qDaoProvider.get();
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
    return thirdInterceptorProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return secondOkHttpClientProvider.get();
  }

  @Override
  public ApiDao apiDao() {
    return aDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return sqliteOpenHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return squareBusProvider.get();
  }

  /**
   * The return type is primitive, so the Boolean from booleanFlagProvider is unboxed, and a null
   * would throw NullPointerException.
   */
  @Override
  public boolean getShowBecomeVipCell() {
    return booleanFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return booleanTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return secondBooleanTokenProvider.get();
  }

  /**
   * Returns the boxed Integer, unlike the primitive getters, so no unboxing happens here.
   */
  @Override
  public Integer getRateUsTimeIntervalHours() {
    return integerFlagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return thirdBooleanTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return firstIntegerTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return secondIntegerTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return firstLongTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return thirdIntegerTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return secondLongTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return fourthIntegerTokenProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return fifthIntegerTokenProvider.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    return integerOneProvider.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return integerTwoProvider.get();
  }

  @Override
  public String getNewsAdId() {
    // May be null, as can every ad id getter here, because stringOneProvider skips the null check.
    return stringOneProvider.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringTwoProvider.get();
  }

  @Override
  public String getChatAdId() {
    return stringThreeProvider.get();
  }

  @Override
  public String getChatsAdId() {
    return stringFourProvider.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringFiveProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return booleanSixProvider.get();
  }

  @Override
  public BillingSource getDefaultPaymentMethod() {
    return jServiceProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    return stringSixProvider.get();
  }

  /**
   * Unboxes the Long from longOneProvider, so a null would throw NullPointerException.
   */
  @Override
  public long getNearbyNativeAdPeriod() {
    return longOneProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringSevenProvider.get();
  }

  /**
   * Unboxes the Long from longTwoProvider, so a null would throw NullPointerException.
   */
  @Override
  public long getNewsFeedNativeAdPeriod() {
    return longTwoProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    // Can return null, because connectivityManagerProvider passes the component's value through
    // unchecked.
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
  public Account provideAccount() {
    // Can return null, because accountProvider does no check, while provideAccountObservable()
    // below is checked.
    return accountProvider.get();
  }

  @Override
  public Observable<Account> provideAccountObservable() {
    return accountObservableProvider.get();
  }

  @Override
  public Observable<User> provideUserObservable() {
    return userObservableProvider.get();
  }

  /**
   * Applies applicationMembers, which AppModule.create built from the providers assigned in
   * initialize, to the given application.
   */
  @Override
  public void inject(MmApplication application) {
    applicationMembers.injectMembers(application);
  }

  /**
   * Returns the map built in initialize, which holds only the "me/blacklist" entry.
   */
  @Override
  public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>
      getProfilePageRequests() {
    // For example, getProfilePageRequests().get("me/blacklist") returns the holder cached by
    // blacklistPageProvider, the same one on every call, and a key such as "me/other" returns
    // null.
    return blacklistPageMap.get();
  }

  /**
   * Keyed by "me/blacklist" only, matching getProfilePageRequests().
   */
  @Override
  public Map<String, List<MaskedProfile>> getProfileLists() {
    // The List under "me/blacklist" is the one blacklistProfilesProvider created first for this
    // component, so each call yields the same List object.
    return blacklistProfilesMap.get();
  }

  @Override
  public Map<String, List<String>> getUserIdLists() {
    // Uses the same single "me/blacklist" key as getProfilePageRequests() and getProfileLists().
    // DoubleCheck keeps the List of Strings under that key, so two calls return the same list.
    return blacklistStringsMap.get();
  }

  /**
   * Reads pairBooleanResponsesProvider, built in initialize from the DeleteRequestsProvider for
   * the RetainedModule.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>
      getDeleteRequests() {
    // Two calls on one component return the same AtomicHolder, since pairBooleanResponsesProvider
    // is a DoubleCheck. A component built separately has its own DoubleCheck wrapper and so does
    // not share this cache.
    return pairBooleanResponsesProvider.get();
  }

  /**
   * Reads pairProfilesProvider, built in initialize from the UnlockRequestsProvider for the
   * RetainedModule.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>
      getUnlockRequests() {
    // Like getDeleteRequests(), this returns one cached holder per component, keyed by
    // Pair<String, Integer>, with Observable<MaskedProfile> values.
    return pairProfilesProvider.get();
  }

  /**
   * Collects the two modules for DaggerBlacklistRetainedComponent. componentModule must be set before build();
   * restAdapterBuilder falls back to a new RetainedModule.
   */
  public static final class Builder {
    /**
     * Named restAdapterBuilder but holds the RetainedModule. Every DoubleCheck blacklist provider
     * in initialize is created from it.
     */
    private BlacklistComponent.RetainedComponent.RetainedModule restAdapterBuilder;

    /**
     * Named componentModule but holds the ApplicationComponent that each forwarding provider
     * captures in initialize.
     */
    private ApplicationComponent componentModule;

    /**
     * Private, so Builders are obtained only through createBuilder().
     */
    private Builder() {}

    /**
     * The default RetainedModule is stored before the componentModule check, so a build() that
     * throws still leaves this builder holding a default RetainedModule for the next attempt.
     */
    public BlacklistComponent.RetainedComponent build() {
      // When unset, a new RetainedModule is created and stored back into this builder. Building
      // twice from the same builder therefore gives both components that one instance.
      if (restAdapterBuilder == null) {
        this.restAdapterBuilder = new BlacklistComponent.RetainedComponent.RetainedModule();
      }
      // ApplicationComponent has no default. build() fails with IllegalStateException naming its
      // canonical class name.
      if (componentModule == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in, and initialize reads both module fields during
      // construction. The new component keeps no reference to the builder, because each provider
      // took what it needed.
      return new DaggerBlacklistRetainedComponent(this);
    }

    public Builder componentModule(ApplicationComponent module) {
      // The module passes through Preconditions.checkNotNull before it is stored. build() still rejects a builder on
      // which this was never called.
      this.componentModule = dagger.internal.Preconditions.checkNotNull(module);
      // Returning this lets createBuilder().componentModule(app).build() be written as one chain.
      return this;
    }
  }
}
