/*
 * Builds the object graph the main activity depends on. A Builder collects an
 * ApplicationComponent, and build() checks it, creates a defaults object and calls the private
 * constructor, which wires every provider in two passes. Values that come from the application
 * component are fetched again on each accessor call through small Factory wrappers, and most of
 * those wrappers turn a null result into a NullPointerException. Lists, maps and request holders
 * for profiles, photos, feeds, chats and players come from the defaults object and are cached once
 * per component through DoubleCheck. Three maps share the same seven API-path keys and group
 * profile page requests, profile lists and id lists. inject(MmApplication) hands thirty-four of
 * these providers to an injector obtained from AppModule.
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
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Dagger component that supplies MainActivityDependencies. It holds two kinds of binding.
 * Pass-through providers call ApplicationComponent again on every get(). Per-component singletons are
 * wrapped in DoubleCheck and built from MainActivityDependenciesDefaults. Several field names
 * differ from the module method they read, so trace a binding by the module call inside its
 * factory, not by the field name.
 */
public final class DaggerMainActivityDependencies implements MainActivityComponent.MainActivityDependencies {
  /**
   * Holds the binding that analyticsTracker() returns, which AppModule.create receives as its
   * sixth argument. The field name and the module method it calls differ.
   */
  private Provider<com.d.a.a_2> router;

  /**
   * Read by networkStatus() and passed second to AppModule.create. Both consumers get a fresh
   * module.networkStatus() result on each get().
   */
  private Provider<AccountStore> accountStore;

  /**
   * Passed first to AppModule.create and returned by dataCache().
   */
  private Provider<AppConfig> appConfig;

  /**
   * Read only by application(). It is not among the providers given to AppModule.create.
   */
  private Provider<Application> application;

  /**
   * Passed twentieth to AppModule.create and read by picassoClient().
   */
  private Provider<com.squareup.picasso.Picasso> picasso;

  /**
   * Passed sixteenth to AppModule.create. The accessor that returns it is preferences(), not
   * eventBus().
   */
  private Provider<EventBus> eventBus;

  /**
   * Passed third to AppModule.create, and gson() reads the same provider.
   */
  private Provider<com.google.gson.Gson> gson;

  /**
   * Passed nineteenth to AppModule.create and returned by twitterSession().
   */
  private Provider<com.twitter.sdk.android.a_2> twitterSession;

  /**
   * Read only by installId(). The value is null-checked but goes to no injector.
   */
  private Provider<String> installId;

  /**
   * Passed twenty-sixth to AppModule.create as a boxed Boolean, while isDebugBuild() unboxes it.
   */
  private Provider<Boolean> isDebugBuild;

  /**
   * Passed twenty-second to AppModule.create and read by refWatcher().
   */
  private Provider<RefWatcher> refWatcher;

  /**
   * One of the three providers that feed NotificationDaemonInjector, and the twenty-third argument
   * of AppModule.create.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateSubject;

  /**
   * Passed twenty-eighth to AppModule.create. The public accessor that returns it is eventBus().
   */
  private Provider<CrashReportConfig> crashReportConfig;

  /**
   * Passed twenty-fifth to AppModule.create. Unlike most bindings around it, it can yield null to
   * that injector as well as to tagManager().
   */
  private Provider<com.google.android.gms.tagmanager.a_2> tagManager;

  /**
   * Read only by appPreferences(). The numbered Preference bindings below come from their own
   * module methods, not from this provider.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferences;

  /**
   * Returned by componentBuilder(). Neither the daemon injector nor the MmApplication injector
   * reads it.
   */
  private Provider<AnalyticsComponent.AnalyticsConfig> analyticsConfig;

  /**
   * Passed thirtieth to AppModule.create and returned by tagManagerContainer().
   */
  private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;

  /**
   * Passed thirty-first to AppModule.create and returned by appEventsLogger().
   */
  private Provider<AppEventsLogger> appEventsLogger;

  /**
   * Read only by contentResolver().
   */
  private Provider<ContentResolver> contentResolver;

  /**
   * Passed ninth to AppModule.create and returned by feedService().
   */
  private Provider<UserService> userService;

  /**
   * Passed eleventh to AppModule.create. The field, the accessor and the module method all share
   * the name appMetaService.
   */
  private Provider<AppServiceApi> appMetaService;

  /**
   * Passed fourteenth to AppModule.create and returned by sessionService().
   */
  private Provider<ApiService> accountService;

  /**
   * Returned by userService(). It is not passed to AppModule.create, which takes the userService
   * field instead, a different binding of type UserService.
   */
  private Provider<SettingsService> settingsService;

  /**
   * Passed fourth to AppModule.create and returned by webSocketService().
   */
  private Provider<MessageApi> messageApi;

  /**
   * Passed fifth to AppModule.create and returned by locationService().
   */
  private Provider<LocationSource> locationSource;

  /**
   * Passed twelfth to AppModule.create and returned by mediaService().
   */
  private Provider<PhotoService> photoService;

  /**
   * Passed seventh to AppModule.create and returned by messageService().
   */
  private Provider<PurchaseService> purchaseService;

  /**
   * Passed eighth to AppModule.create and returned by profileService().
   */
  private Provider<ProductService> productService;

  /**
   * Passed thirteenth to AppModule.create and returned by syncService().
   */
  private Provider<ReleasableSource> releasableSource;

  /**
   * Passed fifteenth to AppModule.create and returned by contactService().
   */
  private Provider<ContactApi> contactApi;

  /**
   * Feeds both NotificationDaemonInjector and AppModule.create, where it is the thirty-third
   * argument. statsService() returns it.
   */
  private Provider<SessionProvider> sessionProvider;

  /**
   * Passed tenth to AppModule.create and returned by notificationService(). It is a separate
   * binding from notificationStream below.
   */
  private Provider<NotificationFeed> notificationFeed;

  /**
   * Feeds NotificationDaemonInjector and is also the twenty-fourth argument of AppModule.create.
   */
  private Provider<ConnectableObservable<Notification>> notificationStream;

  /**
   * Returned by settingsService(). Neither injector built here reads it.
   */
  private Provider<FacebookPhotoService> facebookPhotoService;

  /**
   * Returned by instagramService(). Neither injector built here reads it.
   */
  private Provider<PhotoSource> photoSource;

  /**
   * None of the three Interceptor providers and neither OkHttpClient provider goes to an injector
   * here. Each one is reached only through its same-named accessor.
   */
  private Provider<Interceptor> i18nInterceptor;

  private Provider<Interceptor> authInterceptor;

  /**
   * Passed eighteenth to AppModule.create and returned by localDao().
   */
  private Provider<CacheDao> cacheDao;

  /**
   * Returned by remoteDao() and not passed to any injector here.
   */
  private Provider<AppMetaDao> appMetaDao;

  private Provider<PhotoDao> photoDao;

  /**
   * Returned by preferencesDao() and not passed to any injector here.
   */
  private Provider<SettingsDao> settingsDao;

  private Provider<ApiAdapter> apiAdapter;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapter;

  private Provider<InstagramRestAdapter> instagramRestAdapter;

  private Provider<Interceptor> locationInterceptor;

  private Provider<OkHttpClient> apiClient;

  private Provider<OkHttpClient> websocketClient;

  /**
   * Passed seventeenth to AppModule.create, right before cacheDao.
   */
  private Provider<ApiDao> apiDao;

  private Provider<SQLiteOpenHelper> databaseHelper;

  /**
   * databaseHelper and briteDatabase are separate pass-through bindings. This component does not
   * derive one from the other.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabase;

  private Provider<Boolean> isFeatureEnabled;

  /**
   * The eleven numbered Preference providers are each reached only through their same-named
   * accessor, and none goes to an injector here.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference1;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference2;

  /**
   * integerValue1 to integerValue3 stay boxed, because their accessors return Integer.
   */
  private Provider<Integer> integerValue1;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference3;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference1;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference2;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference1;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference3;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longPreference2;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference4;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerPreference5;

  private Provider<Integer> integerValue2;

  private Provider<Integer> integerValue3;

  private Provider<String> stringValue1;

  private Provider<String> stringValue2;

  private Provider<String> stringValue3;

  private Provider<String> stringValue4;

  private Provider<String> stringValue5;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanPreference4;

  /**
   * Read only by billingSource() and null-checked on each get().
   */
  private Provider<BillingSource> billingSource;

  private Provider<User.Gender> gender;

  private Provider<String> stringValue6;

  /**
   * longValue1 and longValue2 are unboxed to primitive long by their accessors.
   */
  private Provider<Long> longValue1;

  private Provider<String> stringValue7;

  private Provider<Long> longValue2;

  /**
   * Read only by connectivityManager(), and it may yield null.
   */
  private Provider<ConnectivityManager> connectivityManager;

  /**
   * Passed twenty-first to AppModule.create and returned by accountManager().
   */
  private Provider<AccountManager> accountManager;

  /**
   * Passed twenty-seventh to AppModule.create and returned by scheduler().
   */
  private Provider<Scheduler> scheduler;

  /**
   * Passed twenty-ninth to AppModule.create. Because it is unchecked, anything that reads it may
   * receive null, including the injector built by AppModule.create.
   */
  private Provider<Account> account;

  /**
   * Read only by accountObservable(). It is a separate binding from account and is not passed to
   * AppModule.create.
   */
  private Provider<Observable<Account>> accountObservable;

  /**
   * The last argument of AppModule.create, the thirty-fourth.
   */
  private Provider<Observable<User>> userObservable;

  /**
   * Members injector for NotificationDaemon, built from notificationStream, loginStateSubject and
   * sessionProvider.
   */
  private MembersInjector<NotificationDaemon> daemonProvider;

  /**
   * Yields NotificationDaemon instances through NotificationDaemonFactory and is passed
   * thirty-second to AppModule.create. No accessor returns it directly.
   */
  private Provider<NotificationDaemon> daemonProvider2;

  /**
   * Used only by inject(MmApplication). It is assigned once, in the first initializer pass.
   */
  private MembersInjector<MmApplication> applicationInjector;

  /**
   * First of seven page-request holders, one per API path. Each is cached by DoubleCheck and
   * placed in profilePagesProvider under its path.
   */
  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> nearbyPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> chatsPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> visitorsPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> followersPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> followingPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> wantsYouPage;

  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> matchesPage;

  /**
   * Map from path to provider that backs profilePages. Nothing in it is built until a caller asks;
   * profilePages then asks all seven providers at once.
   */
  private Provider<Map<String, Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>> profilePagesProvider;

  /**
   * Backs getProfilePageRequests().
   */
  private Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> profilePages;

  /**
   * First of seven profile lists. They are keyed in profileListsProvider by the same paths as the
   * page holders.
   */
  private Provider<List<MaskedProfile>> nearbyProfiles;

  private Provider<List<MaskedProfile>> visitorsProfiles;

  private Provider<List<MaskedProfile>> chatsProfiles;

  private Provider<List<MaskedProfile>> followersProfiles;

  private Provider<List<MaskedProfile>> followingProfiles;

  private Provider<List<MaskedProfile>> wantsYouProfiles;

  private Provider<List<MaskedProfile>> matchesProfiles;

  private Provider<Map<String, Provider<List<MaskedProfile>>>> profileListsProvider;

  /**
   * Backs getProfileLists().
   */
  private Provider<Map<String, List<MaskedProfile>>> profileLists;

  /**
   * First of seven id lists for the same paths, each cached per component.
   */
  private Provider<List<String>> nearbyIds;

  private Provider<List<String>> visitorsIds;

  private Provider<List<String>> chatsIds;

  private Provider<List<String>> followersIds;

  private Provider<List<String>> followingIds;

  private Provider<List<String>> wantsYouIds;

  private Provider<List<String>> matchesIds;

  private Provider<Map<String, Provider<List<String>>>> idsProvider;

  /**
   * Backs getUserIdLists().
   */
  private Provider<Map<String, List<String>>> ids;

  /**
   * deleteRequests and followRequests have the same type but come from separate factories, so each
   * accessor sees its own holder.
   */
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> deleteRequests;

  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> unlockRequests;

  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> followUserRequests;

  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> visitedRequests;

  private Provider<List<Photo>> photos;

  private Provider<AtomicHolder<Observable<Page<Photo, IndexPageable>>>> photosRequest;

  /**
   * Returned by provideNewsFeedRequest() as a single holder kept for the life of this component.
   */
  private Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> newsFeedRequest;

  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> followRequests;

  /**
   * Returned by provideLikeRequests(), not by a method named after the field.
   */
  private Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> newsFeedSingles;

  private Provider<AtomicHolder<? extends List<Feed>>> newsFeed;

  private Provider<List<String>> newsFeedListIds;

  private Provider<List<MaskedProfile>> topUsers;

  private Provider<List<MaskedProfile>> topProfiles;

  private Provider<List<String>> topUsersListIds;

  private Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> chatsRequest;

  private Provider<List<String>> myChatsListIds;

  private Provider<List<Chat>> chatsList;

  /**
   * deleteRequest and markAsReadRequest share a type, so only the field decides which factory
   * backs each accessor.
   */
  private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> deleteRequest;

  private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> markAsReadRequest;

  private Provider<AtomicHolder<Observable<Boolean>>> markAllAsReadRequest;

  private Provider<Map<String, Boolean>> playerVotes;

  private Provider<List<MaskedProfile>> players;

  private Provider<AtomicHolder<Observable<List<MaskedProfile>>>> playersRequest;

  /**
   * Keyed by a pair of String and MaskedProfile, and returned by provideVoteRequests().
   */
  private Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> voteRequests;

  /**
   * Returned by providePendingMatches(). It is a list separate from players and topUsers.
   */
  private Provider<List<MaskedProfile>> pendingMatches;

  /**
   * Private, so it is reached only through Builder.build(). By then appModule has been verified
   * and the defaults exist, so both initializer passes can read them directly.
   */
  private DaggerMainActivityDependencies(Builder builder) {
    // Only checked when assertions are enabled. build() always passes its own Builder, so the
    // argument is never null on that path.
    assert builder != null;
    // initializeProviders must run before initializeDaoProviders. The second method puts
    // nearbyProfiles through matchesProfiles into profileListsProvider, and those fields are only
    // assigned at the end of the first method. If the calls were swapped, the map builder would
    // receive null providers.
    initializeProviders(builder);
    // This pass builds the profile-list and id maps and the remaining holders backed by the
    // defaults object. The DAO bindings such as cacheDao and photoDao are set in
    // initializeProviders.
    initializeDaoProviders(builder);
  }

  /**
   * Each call returns a new Builder with neither a module nor a defaults object set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First pass. It wraps each ApplicationComponent accessor in its own Factory, then builds the
   * notification daemon chain and the MmApplication injector from those wrappers, then creates the
   * seven profile page holders, their map and the seven profile lists. Later lines read fields
   * assigned earlier, so statements inside must keep their relative order.
   */
  private void initializeProviders(final Builder builder) {
    // Every module-backed provider from here on copies builder.appModule once, when the component
    // is built, and asks it again on every get(). Nothing is cached at this level, and calling
    // appModule(...) on the Builder later does not affect a component that was already built. This
    // one serves module.analyticsTracker().
    this.router = new Factory<com.d.a.a_2>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.d.a.a_2 get() {
        return provide();
      }

      // provide() does the work and get() only forwards to it. Every wrapper in this method has
      // the same two-step shape.
      public com.d.a.a_2 provide() {
        // checkNotNull turns a null from the module into a NullPointerException with this message
        // at get(), rather than at the later use site. Every wrapper below that uses it behaves
        // the same way.
        return Preconditions.checkNotNull(
            module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.networkStatus(), which is also what networkStatus() returns.
    this.accountStore = new Factory<AccountStore>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AccountStore get() {
        return provide();
      }

      public AccountStore provide() {
        return Preconditions.checkNotNull(
            module.networkStatus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.dataCache().
    this.appConfig = new Factory<AppConfig>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AppConfig get() {
        return provide();
      }

      public AppConfig provide() {
        return Preconditions.checkNotNull(
            module.dataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A plain pass-through with a null check and no caching, like most wrappers in this method.
    this.application = new Factory<Application>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Application get() {
        return provide();
      }

      public Application provide() {
        return Preconditions.checkNotNull(
            module.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.picasso = new Factory<com.squareup.picasso.Picasso>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.squareup.picasso.Picasso get() {
        return provide();
      }

      public com.squareup.picasso.Picasso provide() {
        return Preconditions.checkNotNull(
            module.picassoClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.preferences(); preferences() is the accessor for EventBus.
    this.eventBus = new Factory<EventBus>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public EventBus get() {
        return provide();
      }

      public EventBus provide() {
        return Preconditions.checkNotNull(
            module.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gson = new Factory<com.google.gson.Gson>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.google.gson.Gson get() {
        return provide();
      }

      public com.google.gson.Gson provide() {
        return Preconditions.checkNotNull(
            module.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.twitterSession = new Factory<com.twitter.sdk.android.a_2>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.twitter.sdk.android.a_2 get() {
        return provide();
      }

      public com.twitter.sdk.android.a_2 provide() {
        return Preconditions.checkNotNull(
            module.twitterSession(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A null-checked String, unlike stringValue1 to stringValue7 further down, which may be null.
    this.installId = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return Preconditions.checkNotNull(
            module.installId(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // isDebugBuild() unboxes this Boolean. The null check makes a missing value fail with its
    // message instead of a bare unboxing NullPointerException.
    this.isDebugBuild = new Factory<Boolean>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        return Preconditions.checkNotNull(
            module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.refWatcher = new Factory<RefWatcher>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public RefWatcher get() {
        return provide();
      }

      public RefWatcher provide() {
        return Preconditions.checkNotNull(
            module.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Read through get() by NotificationDaemonInjector, by the MmApplication injector and by
    // loginStateSubject(). Because this factory keeps nothing, each read asks the module again.
    this.loginStateSubject = new Factory<BehaviorSubject<Boolean>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public BehaviorSubject<Boolean> get() {
        return provide();
      }

      public BehaviorSubject<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.eventBus(), which returns CrashReportConfig; eventBus() hands out this value.
    this.crashReportConfig = new Factory<CrashReportConfig>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public CrashReportConfig get() {
        return provide();
      }

      public CrashReportConfig provide() {
        return Preconditions.checkNotNull(
            module.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // tagManager is unchecked while tagManagerContainer below is checked, so only this one of the
    // two may pass null on.
    this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.a_2 get() {
        return provide();
      }

      public com.google.android.gms.tagmanager.a_2 provide() {
        // No null check: this provider may return null, and tagManager() passes it on unchanged,
        // so callers must allow for null.
        return module.tagManager();
      }
    };
    this.appPreferences = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.RxSharedPreferences get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
        return Preconditions.checkNotNull(
            module.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.componentBuilder().
    this.analyticsConfig = new Factory<AnalyticsComponent.AnalyticsConfig>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AnalyticsComponent.AnalyticsConfig get() {
        return provide();
      }

      public AnalyticsComponent.AnalyticsConfig provide() {
        return Preconditions.checkNotNull(
            module.componentBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.google.android.gms.tagmanager.c_2 get() {
        return provide();
      }

      public com.google.android.gms.tagmanager.c_2 provide() {
        return Preconditions.checkNotNull(
            module.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appEventsLogger = new Factory<AppEventsLogger>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AppEventsLogger get() {
        return provide();
      }

      public AppEventsLogger provide() {
        return Preconditions.checkNotNull(
            module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentResolver = new Factory<ContentResolver>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ContentResolver get() {
        return provide();
      }

      public ContentResolver provide() {
        return Preconditions.checkNotNull(
            module.contentResolver(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.feedService().
    this.userService = new Factory<UserService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public UserService get() {
        return provide();
      }

      public UserService provide() {
        return Preconditions.checkNotNull(
            module.feedService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appMetaService = new Factory<AppServiceApi>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AppServiceApi get() {
        return provide();
      }

      public AppServiceApi provide() {
        return Preconditions.checkNotNull(
            module.appMetaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.sessionService().
    this.accountService = new Factory<ApiService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ApiService get() {
        return provide();
      }

      public ApiService provide() {
        return Preconditions.checkNotNull(
            module.sessionService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.userService(), which returns SettingsService.
    this.settingsService = new Factory<SettingsService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public SettingsService get() {
        return provide();
      }

      public SettingsService provide() {
        return Preconditions.checkNotNull(
            module.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.webSocketService().
    this.messageApi = new Factory<MessageApi>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public MessageApi get() {
        return provide();
      }

      public MessageApi provide() {
        return Preconditions.checkNotNull(
            module.webSocketService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.locationService().
    this.locationSource = new Factory<LocationSource>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public LocationSource get() {
        return provide();
      }

      public LocationSource provide() {
        return Preconditions.checkNotNull(
            module.locationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.mediaService().
    this.photoService = new Factory<PhotoService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public PhotoService get() {
        return provide();
      }

      public PhotoService provide() {
        return Preconditions.checkNotNull(
            module.mediaService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.messageService(), which returns PurchaseService.
    this.purchaseService = new Factory<PurchaseService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public PurchaseService get() {
        return provide();
      }

      public PurchaseService provide() {
        return Preconditions.checkNotNull(
            module.messageService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.profileService().
    this.productService = new Factory<ProductService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ProductService get() {
        return provide();
      }

      public ProductService provide() {
        return Preconditions.checkNotNull(
            module.profileService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.syncService().
    this.releasableSource = new Factory<ReleasableSource>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ReleasableSource get() {
        return provide();
      }

      public ReleasableSource provide() {
        return Preconditions.checkNotNull(
            module.syncService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.contactService().
    this.contactApi = new Factory<ContactApi>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ContactApi get() {
        return provide();
      }

      public ContactApi provide() {
        return Preconditions.checkNotNull(
            module.contactService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.statsService().
    this.sessionProvider = new Factory<SessionProvider>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public SessionProvider get() {
        return provide();
      }

      public SessionProvider provide() {
        return Preconditions.checkNotNull(
            module.statsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.notificationService().
    this.notificationFeed = new Factory<NotificationFeed>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public NotificationFeed get() {
        return provide();
      }

      public NotificationFeed provide() {
        return Preconditions.checkNotNull(
            module.notificationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The second daemon input. Like loginStateSubject and sessionProvider, it also reaches
    // AppModule.create.
    this.notificationStream = new Factory<ConnectableObservable<Notification>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ConnectableObservable<Notification> get() {
        return provide();
      }

      public ConnectableObservable<Notification> provide() {
        return Preconditions.checkNotNull(
            module.notificationStream(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.settingsService(), which returns FacebookPhotoService.
    this.facebookPhotoService = new Factory<FacebookPhotoService>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public FacebookPhotoService get() {
        return provide();
      }

      public FacebookPhotoService provide() {
        return Preconditions.checkNotNull(
            module.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.instagramService().
    this.photoSource = new Factory<PhotoSource>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public PhotoSource get() {
        return provide();
      }

      public PhotoSource provide() {
        return Preconditions.checkNotNull(
            module.instagramService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // i18nInterceptor, authInterceptor and locationInterceptor share the type Interceptor, so
    // crossing a field with another module method would still compile. Keep each field tied to its
    // same-named module call.
    this.i18nInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.localDao().
    this.cacheDao = new Factory<CacheDao>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public CacheDao get() {
        return provide();
      }

      public CacheDao provide() {
        return Preconditions.checkNotNull(
            module.localDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.remoteDao().
    this.appMetaDao = new Factory<AppMetaDao>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AppMetaDao get() {
        return provide();
      }

      public AppMetaDao provide() {
        return Preconditions.checkNotNull(
            module.remoteDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // photoDao and apiDao read same-named module methods. cacheDao, appMetaDao and settingsDao
    // read localDao(), remoteDao() and preferencesDao().
    this.photoDao = new Factory<PhotoDao>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public PhotoDao get() {
        return provide();
      }

      public PhotoDao provide() {
        return Preconditions.checkNotNull(
            module.photoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Serves module.preferencesDao().
    this.settingsDao = new Factory<SettingsDao>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public SettingsDao get() {
        return provide();
      }

      public SettingsDao provide() {
        return Preconditions.checkNotNull(
            module.preferencesDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiAdapter = new Factory<ApiAdapter>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ApiAdapter get() {
        return provide();
      }

      public ApiAdapter provide() {
        return Preconditions.checkNotNull(
            module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsRestAdapter = new Factory<AnalyticsRestAdapter>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AnalyticsRestAdapter get() {
        return provide();
      }

      public AnalyticsRestAdapter provide() {
        return Preconditions.checkNotNull(
            module.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.instagramRestAdapter = new Factory<InstagramRestAdapter>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public InstagramRestAdapter get() {
        return provide();
      }

      public InstagramRestAdapter provide() {
        return Preconditions.checkNotNull(
            module.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationInterceptor = new Factory<Interceptor>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Interceptor get() {
        return provide();
      }

      public Interceptor provide() {
        return Preconditions.checkNotNull(
            module.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // apiClient and websocketClient are both OkHttpClient; only the module method tells them
    // apart.
    this.apiClient = new Factory<OkHttpClient>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(
            module.apiClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.websocketClient = new Factory<OkHttpClient>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public OkHttpClient get() {
        return provide();
      }

      public OkHttpClient provide() {
        return Preconditions.checkNotNull(
            module.websocketClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // apiDao and cacheDao are the only two DAO bindings that reach AppModule.create. The other DAO
    // bindings are read only by their accessors.
    this.apiDao = new Factory<ApiDao>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ApiDao get() {
        return provide();
      }

      public ApiDao provide() {
        return Preconditions.checkNotNull(
            module.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseHelper = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public SQLiteOpenHelper get() {
        return provide();
      }

      public SQLiteOpenHelper provide() {
        return Preconditions.checkNotNull(
            module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.briteDatabase = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.squareup.sqlbrite.BriteDatabase get() {
        return provide();
      }

      public com.squareup.sqlbrite.BriteDatabase provide() {
        return Preconditions.checkNotNull(
            module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unboxed by isFeatureEnabled(); the null check guards that unboxing.
    this.isFeatureEnabled = new Factory<Boolean>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Boolean get() {
        return provide();
      }

      public Boolean provide() {
        return Preconditions.checkNotNull(
            module.isFeatureEnabled(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // booleanPreference1 to booleanPreference4, integerPreference1 to integerPreference5 and
    // longPreference1 to longPreference2 share their generic types within each group. Each field
    // is bound only by the numbered module method it calls.
    this.booleanPreference1 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.booleanPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.booleanPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Null-checked even though integerValue1() returns Integer without unboxing it.
    this.integerValue1 = new Factory<Integer>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.integerValue1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.booleanPreference3 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.booleanPreference3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference1 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.integerPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.integerPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longPreference1 = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(
            module.longPreference1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference3 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.integerPreference3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longPreference2 = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Long> provide() {
        return Preconditions.checkNotNull(
            module.longPreference2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference4 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.integerPreference4(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerPreference5 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Integer> provide() {
        return Preconditions.checkNotNull(
            module.integerPreference5(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // integerValue2 and integerValue3 are null-checked just like integerValue1.
    this.integerValue2 = new Factory<Integer>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.integerValue2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.integerValue3 = new Factory<Integer>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Integer get() {
        return provide();
      }

      public Integer provide() {
        return Preconditions.checkNotNull(
            module.integerValue3(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // stringValue1 to stringValue5, stringValue6 and stringValue7 are passed through without a
    // null check, so each may return null.
    this.stringValue1 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue1();
      }
    };
    this.stringValue2 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue2();
      }
    };
    this.stringValue3 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue3();
      }
    };
    this.stringValue4 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue4();
      }
    };
    this.stringValue5 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue5();
      }
    };
    // Placed after the string values, but it belongs to the same Preference<Boolean> group as
    // booleanPreference1 to booleanPreference3.
    this.booleanPreference4 = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return provide();
      }

      public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
        return Preconditions.checkNotNull(
            module.booleanPreference4(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.billingSource = new Factory<BillingSource>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public BillingSource get() {
        return provide();
      }

      public BillingSource provide() {
        return Preconditions.checkNotNull(
            module.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Null-checked, so gender() never returns null.
    this.gender = new Factory<User.Gender>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public User.Gender get() {
        return provide();
      }

      public User.Gender provide() {
        return Preconditions.checkNotNull(
            module.gender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringValue6 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue6();
      }
    };
    // Unboxed to long by longValue1(); the null check guards that unboxing.
    this.longValue1 = new Factory<Long>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(
            module.longValue1(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringValue7 = new Factory<String>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public String get() {
        return provide();
      }

      public String provide() {
        return module.stringValue7();
      }
    };
    // Unboxed to long by longValue2(); the null check guards that unboxing.
    this.longValue2 = new Factory<Long>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Long get() {
        return provide();
      }

      public Long provide() {
        return Preconditions.checkNotNull(
            module.longValue2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unchecked, so connectivityManager() may return null.
    this.connectivityManager = new Factory<ConnectivityManager>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public ConnectivityManager get() {
        return provide();
      }

      public ConnectivityManager provide() {
        return module.connectivityManager();
      }
    };
    this.accountManager = new Factory<AccountManager>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public AccountManager get() {
        return provide();
      }

      public AccountManager provide() {
        return Preconditions.checkNotNull(
            module.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This factory keeps nothing, so any reuse of one Scheduler instance comes from the module.
    this.scheduler = new Factory<Scheduler>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Scheduler get() {
        return provide();
      }

      public Scheduler provide() {
        return Preconditions.checkNotNull(
            module.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unchecked, so account() may return null. accountObservable below is null-checked.
    this.account = new Factory<Account>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Account get() {
        return provide();
      }

      public Account provide() {
        return module.account();
      }
    };
    this.accountObservable = new Factory<Observable<Account>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Observable<Account> get() {
        return provide();
      }

      public Observable<Account> provide() {
        return Preconditions.checkNotNull(
            module.accountObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The last binding that AppModule.create reads, so it must be assigned before that call below.
    this.userObservable = new Factory<Observable<User>>() {
      private final ApplicationComponent module = builder.appModule;

      @Override
      public Observable<User> get() {
        return provide();
      }

      public Observable<User> provide() {
        return Preconditions.checkNotNull(
            module.userObservable(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector captures notificationStream, loginStateSubject and sessionProvider as they are
    // at this point, so all three must already be assigned above.
    this.daemonProvider = NotificationDaemonInjector.create(notificationStream, loginStateSubject, sessionProvider);
    // Built on daemonProvider, so it has to follow the line above. It is not wrapped in
    // DoubleCheck here, so any reuse of a single daemon would have to come from
    // NotificationDaemonFactory itself.
    this.daemonProvider2 = NotificationDaemonFactory.create(daemonProvider);
    // AppModule.create receives the current values of thirty-four provider fields, daemonProvider2
    // among them. Java passes those references by value, so this line must stay below every
    // assignment it reads; a field assigned later would reach the injector as null and fail only
    // when MmApplication is injected.
    this.applicationInjector = AppModule.create(appConfig, accountStore, gson, messageApi, locationSource, router, purchaseService, productService, userService, notificationFeed, appMetaService, photoService, releasableSource, accountService, contactApi, eventBus, apiDao, cacheDao, twitterSession, picasso, accountManager, refWatcher, loginStateSubject, notificationStream, tagManager, isDebugBuild, scheduler, crashReportConfig, account, tagManagerContainer, appEventsLogger, daemonProvider2, sessionProvider, userObservable);
    // DoubleCheck keeps the first value it produces, so every caller of this component shares one
    // holder per list. A new DaggerMainActivityDependencies starts with fresh holders. All of these factories read
    // from the same mainActivityDependenciesDefaults object.
    this.nearbyPage = DoubleCheck.provider(ProfilePageThirdFactory.create(builder.mainActivityDependenciesDefaults));
    // chatsPage pairs with ProfilePageFourthFactory. The factory names follow no path order, so
    // match fields to factories by reading each line.
    this.chatsPage = DoubleCheck.provider(ProfilePageFourthFactory.create(builder.mainActivityDependenciesDefaults));
    // visitorsPage uses the Sixth factory and followersPage below uses the Fifth, so the ordinals
    // do not track path order.
    this.visitorsPage = DoubleCheck.provider(ProfilePageSixthFactory.create(builder.mainActivityDependenciesDefaults));
    this.followersPage = DoubleCheck.provider(ProfilePageFifthFactory.create(builder.mainActivityDependenciesDefaults));
    // followingPage takes ProfilePageObservableFactory, the only page factory here without an
    // ordinal or Alt in its name.
    this.followingPage = DoubleCheck.provider(ProfilePageObservableFactory.create(builder.mainActivityDependenciesDefaults));
    this.wantsYouPage = DoubleCheck.provider(ProfilePageAltFactory.create(builder.mainActivityDependenciesDefaults));
    // matchesPage comes from ProfilesRequestFactory. Like the others, its factory runs only on the
    // first get(), since DoubleCheck is lazy.
    this.matchesPage = DoubleCheck.provider(ProfilesRequestFactory.create(builder.mainActivityDependenciesDefaults));
    // Page requests keyed by the API path of each profile list.
    this.profilePagesProvider = MapProviderFactory.<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>builder(7)
        .put("users/nearby", nearbyPage)
        .put("me/chats", chatsPage)
        .put("me/visitors", visitorsPage)
        .put("me/followers", followersPage)
        .put("me/following", followingPage)
        .put("me/rate_game/wants_you", wantsYouPage)
        .put("me/rate_game/matches", matchesPage)
        .build();
    // Each get() assembles a new map by calling get() on every value provider. The values are the
    // DoubleCheck singletons above, so two calls return different map objects that hold the same
    // holders.
    this.profilePages = MapFactory.<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>create(profilePagesProvider);
    // The only route to these seven lists is profileLists, so their factories first run when
    // getProfileLists() is called.
    this.nearbyProfiles = DoubleCheck.provider(ProfileListThirdFactory.create(builder.mainActivityDependenciesDefaults));
    this.visitorsProfiles = DoubleCheck.provider(ProfileListSixthFactory.create(builder.mainActivityDependenciesDefaults));
    // chatsProfiles uses MoreProfilesFactory. Its id-list counterpart in the second pass is
    // MoreProfileIdsFactory, used for chatsIds.
    this.chatsProfiles = DoubleCheck.provider(MoreProfilesFactory.create(builder.mainActivityDependenciesDefaults));
    this.followersProfiles = DoubleCheck.provider(ProfileListFourthFactory.create(builder.mainActivityDependenciesDefaults));
    // followingProfiles uses ListProfilesFactory, which matches ListProfileIdsFactory used for
    // followingIds.
    this.followingProfiles = DoubleCheck.provider(ListProfilesFactory.create(builder.mainActivityDependenciesDefaults));
    this.wantsYouProfiles = DoubleCheck.provider(ProfileListAltFactory.create(builder.mainActivityDependenciesDefaults));
    // The second pass reads all seven of these list fields. Any new list must be assigned here, or
    // otherwise before profileListsProvider is built.
    this.matchesProfiles = DoubleCheck.provider(ProfileListFifthFactory.create(builder.mainActivityDependenciesDefaults));
  }

  /**
   * Second pass. It finishes the profile-list map, builds the id lists and their map, then the
   * remaining holders for photos, feeds, chats and players. Everything here comes from the
   * defaults object, and nothing reads appModule.
   */
  private void initializeDaoProviders(final Builder builder) {
    // Uses the same seven path keys as profilePagesProvider and idsProvider, so a path that finds
    // a page request also finds its profile list and its id list. A new path has to be put into
    // all three maps, and the size hint of 7 raised to match. Here "me/visitors" precedes
    // "me/chats", the reverse of profilePagesProvider; lookups by key are unaffected, only code
    // that iterates the maps would notice.
    this.profileListsProvider = MapProviderFactory.<String, List<MaskedProfile>>builder(7)
        .put("users/nearby", nearbyProfiles)
        .put("me/visitors", visitorsProfiles)
        .put("me/chats", chatsProfiles)
        .put("me/followers", followersProfiles)
        .put("me/following", followingProfiles)
        .put("me/rate_game/wants_you", wantsYouProfiles)
        .put("me/rate_game/matches", matchesProfiles)
        .build();
    // Like profilePages, each get() builds a new map over the shared DoubleCheck lists.
    this.profileLists = MapFactory.<String, List<MaskedProfile>>create(profileListsProvider);
    // The id lists are reached only through ids, so their factories first run when
    // getUserIdLists() is called.
    this.nearbyIds = DoubleCheck.provider(StringListThirdFactory.create(builder.mainActivityDependenciesDefaults));
    this.visitorsIds = DoubleCheck.provider(StringListSixthFactory.create(builder.mainActivityDependenciesDefaults));
    // chatsIds uses MoreProfileIdsFactory, paired with MoreProfilesFactory for chatsProfiles.
    this.chatsIds = DoubleCheck.provider(MoreProfileIdsFactory.create(builder.mainActivityDependenciesDefaults));
    this.followersIds = DoubleCheck.provider(StringListFourthFactory.create(builder.mainActivityDependenciesDefaults));
    this.followingIds = DoubleCheck.provider(ListProfileIdsFactory.create(builder.mainActivityDependenciesDefaults));
    this.wantsYouIds = DoubleCheck.provider(StringListAltFactory.create(builder.mainActivityDependenciesDefaults));
    this.matchesIds = DoubleCheck.provider(StringListFifthFactory.create(builder.mainActivityDependenciesDefaults));
    // Same seven keys as the page and list maps; keep all three in step when adding or renaming a
    // path.
    this.idsProvider = MapProviderFactory.<String, List<String>>builder(7)
        .put("users/nearby", nearbyIds)
        .put("me/visitors", visitorsIds)
        .put("me/chats", chatsIds)
        .put("me/followers", followersIds)
        .put("me/following", followingIds)
        .put("me/rate_game/wants_you", wantsYouIds)
        .put("me/rate_game/matches", matchesIds)
        .build();
    // Each get() builds a new map; the id lists inside it are the shared singletons above.
    this.ids = MapFactory.<String, List<String>>create(idsProvider);
    // These holders and lists live as long as this component, so keeping the component reachable
    // keeps every cached list reachable too.
    this.deleteRequests = DoubleCheck.provider(DeleteRequestsProvider.create(builder.mainActivityDependenciesDefaults));
    this.unlockRequests = DoubleCheck.provider(UnlockRequestsProvider.create(builder.mainActivityDependenciesDefaults));
    this.followUserRequests = DoubleCheck.provider(FollowUserRequestsProvider.create(builder.mainActivityDependenciesDefaults));
    this.visitedRequests = DoubleCheck.provider(VisitedRequestsProvider.create(builder.mainActivityDependenciesDefaults));
    // providePhotos() returns this same list on every call to this component, so any change made
    // through it is seen by every caller.
    this.photos = DoubleCheck.provider(PhotoListFactory.create(builder.mainActivityDependenciesDefaults));
    this.photosRequest = DoubleCheck.provider(PhotoPageObservableFactory.create(builder.mainActivityDependenciesDefaults));
    // Holds a Page of Feed entries for provideNewsFeedRequest().
    this.newsFeedRequest = DoubleCheck.provider(FeedPageObservableFactory.create(builder.mainActivityDependenciesDefaults));
    // Same type as deleteRequests, but a separate holder from its own factory.
    this.followRequests = DoubleCheck.provider(PairBooleanObservableMapFactory.create(builder.mainActivityDependenciesDefaults));
    // Wired to FeedSingleMapFactory. Renaming the field or the accessor does not change which
    // holder callers of provideLikeRequests() receive.
    this.newsFeedSingles = DoubleCheck.provider(FeedSingleMapFactory.create(builder.mainActivityDependenciesDefaults));
    this.newsFeed = DoubleCheck.provider(FeedListObservableFactory.create(builder.mainActivityDependenciesDefaults));
    // newsFeedListIds, topUsersListIds and myChatsListIds are three separate String lists from
    // three different factories.
    this.newsFeedListIds = DoubleCheck.provider(StringListEighthFactory.create(builder.mainActivityDependenciesDefaults));
    // topUsers, topProfiles, players and pendingMatches all have the type List<MaskedProfile> but
    // come from different factories, so each is its own instance. Because the types match, wiring
    // one field to another's factory would still compile.
    this.topUsers = DoubleCheck.provider(CachedMaskedProfilesProvider.create(builder.mainActivityDependenciesDefaults));
    this.topProfiles = DoubleCheck.provider(MaskedProfilesProvider.create(builder.mainActivityDependenciesDefaults));
    this.topUsersListIds = DoubleCheck.provider(StringListProvider.create(builder.mainActivityDependenciesDefaults));
    // chatsRequest pages Chat entries. It is independent of chatsPage, which pages profiles under
    // "me/chats".
    this.chatsRequest = DoubleCheck.provider(ChatPageObservableFactory.create(builder.mainActivityDependenciesDefaults));
    this.myChatsListIds = DoubleCheck.provider(StringListSeventhFactory.create(builder.mainActivityDependenciesDefaults));
    // chatsList is a List of Chat, separate from chatsProfiles, the List of MaskedProfile keyed by
    // "me/chats".
    this.chatsList = DoubleCheck.provider(ChatsListFactory.create(builder.mainActivityDependenciesDefaults));
    // deleteRequest is keyed by String. It is separate from deleteRequests, which is keyed by
    // (String, Integer) pairs.
    this.deleteRequest = DoubleCheck.provider(MainActivityDeleteRequestFactory.create(builder.mainActivityDependenciesDefaults));
    // Shares deleteRequest's type, so only the factory tells the two apart.
    this.markAsReadRequest = DoubleCheck.provider(StringBooleanObservableMapFactory.create(builder.mainActivityDependenciesDefaults));
    // Holds one Observable rather than a map of them.
    this.markAllAsReadRequest = DoubleCheck.provider(ObservableBooleanFactory.create(builder.mainActivityDependenciesDefaults));
    // A plain Map, not wrapped in an AtomicHolder, and shared for the life of this component.
    this.playerVotes = DoubleCheck.provider(BooleanMapFactory.create(builder.mainActivityDependenciesDefaults));
    // players is the list itself. playersRequest on the next line is a holder of an Observable of
    // such a list.
    this.players = DoubleCheck.provider(ProfileListEighthFactory.create(builder.mainActivityDependenciesDefaults));
    this.playersRequest = DoubleCheck.provider(ObservableMaskedProfilesProvider.create(builder.mainActivityDependenciesDefaults));
    this.voteRequests = DoubleCheck.provider(FlashMessageRequestsProvider.create(builder.mainActivityDependenciesDefaults));
    // The last holder set. Nothing after it in either pass depends on field order.
    this.pendingMatches = DoubleCheck.provider(ProfileListSeventhFactory.create(builder.mainActivityDependenciesDefaults));
  }

  /**
   * Reads the router field. Each call asks module.analyticsTracker() again and throws
   * NullPointerException if that returns null.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return router.get();
  }

  /**
   * Not cached, so two calls return different objects whenever module.networkStatus() does.
   */
  @Override
  public AccountStore networkStatus() {
    return accountStore.get();
  }

  /**
   * Returns the same AppConfig binding that AppModule.create receives as its first argument.
   */
  @Override
  public AppConfig dataCache() {
    return appConfig.get();
  }

  /**
   * A null Application from the module fails here with the component-method message instead of at
   * the caller's first use.
   */
  @Override
  public Application application() {
    return application.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return picasso.get();
  }

  /**
   * Returns the EventBus binding, the value of module.preferences().
   */
  @Override
  public EventBus preferences() {
    return eventBus.get();
  }

  /**
   * Returns whatever module.gson() yields on this call. This component keeps no instance of its
   * own.
   */
  @Override
  public com.google.gson.Gson gson() {
    return gson.get();
  }

  @Override
  public com.twitter.sdk.android.a_2 twitterSession() {
    return twitterSession.get();
  }

  /**
   * Never null, unlike the stringValue accessors further down.
   */
  @Override
  public String installId() {
    return installId.get();
  }

  /**
   * Unboxes the Boolean; the provider's null check ensures it is present.
   */
  @Override
  public boolean isDebugBuild() {
    return isDebugBuild.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcher.get();
  }

  /**
   * Returns the BehaviorSubject itself, so a caller can both subscribe to it and push values into
   * it.
   */
  @Override
  public BehaviorSubject<Boolean> loginStateSubject() {
    return loginStateSubject.get();
  }

  /**
   * Returns the crashReportConfig binding, the value of module.eventBus().
   */
  @Override
  public CrashReportConfig eventBus() {
    return crashReportConfig.get();
  }

  /**
   * Can return null, so callers must check the result before use.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManager.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return appPreferences.get();
  }

  /**
   * Returns an AnalyticsComponent.AnalyticsConfig from the analyticsConfig binding, not a builder
   * object.
   */
  @Override
  public AnalyticsComponent.AnalyticsConfig componentBuilder() {
    return analyticsConfig.get();
  }

  @Override
  public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
    return tagManagerContainer.get();
  }

  @Override
  public AppEventsLogger appEventsLogger() {
    return appEventsLogger.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolver.get();
  }

  /**
   * Returns a UserService, read from the userService field.
   */
  @Override
  public UserService feedService() {
    return userService.get();
  }

  @Override
  public AppServiceApi appMetaService() {
    return appMetaService.get();
  }

  /**
   * Returns an ApiService, read from the accountService field.
   */
  @Override
  public ApiService sessionService() {
    return accountService.get();
  }

  /**
   * Returns the settingsService field, filled from module.userService().
   */
  @Override
  public SettingsService userService() {
    return settingsService.get();
  }

  /**
   * Returns a MessageApi, read from the messageApi field.
   */
  @Override
  public MessageApi webSocketService() {
    return messageApi.get();
  }

  @Override
  public LocationSource locationService() {
    return locationSource.get();
  }

  /**
   * Returns a PhotoService, read from the photoService field.
   */
  @Override
  public PhotoService mediaService() {
    return photoService.get();
  }

  /**
   * Returns a PurchaseService, read from the purchaseService field.
   */
  @Override
  public PurchaseService messageService() {
    return purchaseService.get();
  }

  /**
   * Returns a ProductService, read from the productService field.
   */
  @Override
  public ProductService profileService() {
    return productService.get();
  }

  /**
   * Returns a ReleasableSource, read from the releasableSource field.
   */
  @Override
  public ReleasableSource syncService() {
    return releasableSource.get();
  }

  @Override
  public ContactApi contactService() {
    return contactApi.get();
  }

  /**
   * Returns a SessionProvider. It is the same binding that NotificationDaemon injection reads.
   */
  @Override
  public SessionProvider statsService() {
    return sessionProvider.get();
  }

  /**
   * Returns a NotificationFeed, a separate binding from notificationStream().
   */
  @Override
  public NotificationFeed notificationService() {
    return notificationFeed.get();
  }

  /**
   * This component never calls connect() on the stream, so any connection is left to the module or
   * to callers.
   */
  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationStream.get();
  }

  /**
   * Returns the facebookPhotoService field, filled from module.settingsService().
   */
  @Override
  public FacebookPhotoService settingsService() {
    return facebookPhotoService.get();
  }

  /**
   * Returns a PhotoSource, read from the photoSource field.
   */
  @Override
  public PhotoSource instagramService() {
    return photoSource.get();
  }

  /**
   * All three Interceptor accessors return the same type. Swapping the fields two of them read
   * would still compile but would hand out the wrong interceptor.
   */
  @Override
  public Interceptor i18nInterceptor() {
    return i18nInterceptor.get();
  }

  @Override
  public Interceptor authInterceptor() {
    return authInterceptor.get();
  }

  /**
   * Returns a CacheDao, read from the cacheDao field.
   */
  @Override
  public CacheDao localDao() {
    return cacheDao.get();
  }

  /**
   * Returns an AppMetaDao, read from the appMetaDao field.
   */
  @Override
  public AppMetaDao remoteDao() {
    return appMetaDao.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDao.get();
  }

  /**
   * Returns a SettingsDao, read from the settingsDao field.
   */
  @Override
  public SettingsDao preferencesDao() {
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
  public Interceptor locationInterceptor() {
    return locationInterceptor.get();
  }

  @Override
  public OkHttpClient apiClient() {
    return apiClient.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return websocketClient.get();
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
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabase.get();
  }

  /**
   * Each call asks the module again, so the result is whatever module.isFeatureEnabled() returns
   * at that moment.
   */
  @Override
  public boolean isFeatureEnabled() {
    return isFeatureEnabled.get();
  }

  /**
   * The Preference accessors return Preference objects, not stored values. Reading or writing a
   * value happens through the returned object.
   */
  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference1() {
    return booleanPreference1.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference2() {
    return booleanPreference2.get();
  }

  /**
   * The boxed Integer has already passed the factory's null check, so callers can unbox it without
   * testing for null.
   */
  @Override
  public Integer integerValue1() {
    return integerValue1.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference3() {
    return booleanPreference3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference1() {
    return integerPreference1.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference2() {
    return integerPreference2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> longPreference1() {
    return longPreference1.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference3() {
    return integerPreference3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> longPreference2() {
    return longPreference2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference4() {
    return integerPreference4.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> integerPreference5() {
    return integerPreference5.get();
  }

  @Override
  public Integer integerValue2() {
    return integerValue2.get();
  }

  @Override
  public Integer integerValue3() {
    return integerValue3.get();
  }

  /**
   * May return null, so callers must handle null before using the result, for example before
   * calling equals on it.
   */
  @Override
  public String stringValue1() {
    return stringValue1.get();
  }

  @Override
  public String stringValue2() {
    return stringValue2.get();
  }

  @Override
  public String stringValue3() {
    return stringValue3.get();
  }

  @Override
  public String stringValue4() {
    return stringValue4.get();
  }

  @Override
  public String stringValue5() {
    return stringValue5.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> booleanPreference4() {
    return booleanPreference4.get();
  }

  /**
   * Returns the module's BillingSource, a type nested in BillingApi, after a null check.
   */
  @Override
  public BillingSource billingSource() {
    return billingSource.get();
  }

  @Override
  public User.Gender gender() {
    return gender.get();
  }

  @Override
  public String stringValue6() {
    return stringValue6.get();
  }

  @Override
  public long longValue1() {
    return longValue1.get();
  }

  @Override
  public String stringValue7() {
    return stringValue7.get();
  }

  @Override
  public long longValue2() {
    return longValue2.get();
  }

  /**
   * Can return null, so callers must test the result before calling into it.
   */
  @Override
  public ConnectivityManager connectivityManager() {
    return connectivityManager.get();
  }

  /**
   * Null-checked, unlike connectivityManager() just above.
   */
  @Override
  public AccountManager accountManager() {
    return accountManager.get();
  }

  @Override
  public Scheduler scheduler() {
    return scheduler.get();
  }

  /**
   * Can return null even when accountObservable() does not, because only the observable binding is
   * null-checked.
   */
  @Override
  public Account account() {
    return account.get();
  }

  @Override
  public Observable<Account> accountObservable() {
    return accountObservable.get();
  }

  /**
   * The same provider is the last argument of AppModule.create, so MmApplication injection and
   * this accessor read one binding.
   */
  @Override
  public Observable<User> userObservable() {
    return userObservable.get();
  }

  /**
   * Fills MmApplication's members through applicationInjector. Module-backed values are requested
   * from the module again on each injection; DoubleCheck values stay the same.
   */
  @Override
  public void inject(MmApplication application) {
    applicationInjector.injectMembers(application);
  }

  /**
   * Keys are the seven API paths; every call returns a new map holding the same scoped holders.
   */
  @Override
  public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> getProfilePageRequests() {
    return profilePages.get();
  }

  /**
   * Same keys as getProfilePageRequests(); the lists are shared for the life of this component.
   */
  @Override
  public Map<String, List<MaskedProfile>> getProfileLists() {
    return profileLists.get();
  }

  /**
   * Same keys again; the id lists are shared for the life of this component.
   */
  @Override
  public Map<String, List<String>> getUserIdLists() {
    return ids.get();
  }

  /**
   * Returns one scoped holder keyed by (String, Integer) pairs, the same instance on every call.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getDeleteRequests() {
    return deleteRequests.get();
  }

  /**
   * Keyed by the same kind of (String, Integer) pair as getDeleteRequests(). The values are
   * Observables of MaskedProfile instead of ApiResponse results.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> getUnlockRequests() {
    return unlockRequests.get();
  }

  /**
   * Returns the same list on every call to this component.
   */
  @Override
  public List<Photo> providePhotos() {
    return photos.get();
  }

  @Override
  public AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest() {
    return newsFeedRequest.get();
  }

  /**
   * A separate holder from getDeleteRequests(), even though the declared types match exactly.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideFollowRequests() {
    return followRequests.get();
  }

  /**
   * Backed by newsFeedSingles, a holder of Single results keyed by Integer.
   */
  @Override
  public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> provideLikeRequests() {
    return newsFeedSingles.get();
  }

  /**
   * The holder is shared for the life of this component; the wildcard type limits what callers can
   * put into it.
   */
  @Override
  public AtomicHolder<? extends List<Feed>> provideNewsFeed() {
    return newsFeed.get();
  }

  /**
   * The String list for the news feed, separate from provideTopUsersListIds() and
   * provideMyChatsListIds().
   */
  @Override
  public List<String> provideNewsFeedListIds() {
    return newsFeedListIds.get();
  }

  @Override
  public List<MaskedProfile> provideTopUsers() {
    return topUsers.get();
  }

  @Override
  public List<MaskedProfile> provideTopProfilesList() {
    return topProfiles.get();
  }

  @Override
  public List<String> provideTopUsersListIds() {
    return topUsersListIds.get();
  }

  /**
   * Holder for a Page of Chat, separate from the "me/chats" entry of getProfilePageRequests().
   */
  @Override
  public AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest() {
    return chatsRequest.get();
  }

  @Override
  public List<String> provideMyChatsListIds() {
    return myChatsListIds.get();
  }

  @Override
  public List<Chat> provideChatsList() {
    return chatsList.get();
  }

  /**
   * Keyed by a single String, unlike getDeleteRequests(), which is keyed by pairs.
   */
  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> provideDeleteRequest() {
    return deleteRequest.get();
  }

  @Override
  public AtomicHolder<Map<String, Observable<Boolean>>> provideMarkAsReadRequest() {
    return markAsReadRequest.get();
  }

  /**
   * Holds one Observable rather than a map keyed per item.
   */
  @Override
  public AtomicHolder<Observable<Boolean>> provideMarkAllAsReadRequest() {
    return markAllAsReadRequest.get();
  }

  /**
   * Returns a plain Map with no AtomicHolder around it, and every caller shares that one map.
   */
  @Override
  public Map<String, Boolean> providePlayerVotes() {
    return playerVotes.get();
  }

  @Override
  public List<MaskedProfile> providePlayers() {
    return players.get();
  }

  @Override
  public AtomicHolder<Observable<List<MaskedProfile>>> providePlayersRequest() {
    return playersRequest.get();
  }

  /**
   * Scoped like the other request holders: every caller sees the same instance.
   */
  @Override
  public AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> provideVoteRequests() {
    return voteRequests.get();
  }

  /**
   * Returns the last DoubleCheck list set in the second pass, shared for the life of this
   * component.
   */
  @Override
  public List<MaskedProfile> providePendingMatches() {
    return pendingMatches.get();
  }

  /**
   * Collects the module and the list defaults before build(). appModule(...) is the only required
   * call.
   */
  public static final class Builder {
    /**
     * Read by every DoubleCheck factory in both initializer passes. The component reads it only
     * during construction.
     */
    private MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults mainActivityDependenciesDefaults;

    /**
     * A later appModule(...) call replaces it, so the last value set before build() is the one
     * used.
     */
    private ApplicationComponent appModule;

    /**
     * Private, so a Builder can only be obtained through builder().
     */
    private Builder() {  }

    /**
     * The defaults are created before the module check, so a build() that throws still leaves them
     * on the Builder for the next attempt. Each successful call returns a new component with its
     * own DoubleCheck caches, typed only as MainActivityDependencies.
     */
    public MainActivityComponent.MainActivityDependencies build() {
      // The Builder has no setter for the defaults, so the first build() always creates them here.
      // A second build() on the same Builder reuses that defaults object, while each component
      // gets its own DoubleCheck caches over it.
      if (mainActivityDependenciesDefaults == null) {
        this.mainActivityDependenciesDefaults = new MainActivityComponent.MainActivityDependencies.MainActivityDependenciesDefaults();
      }
      // Every module-backed factory reads builder.appModule, so build() stops with
      // IllegalStateException instead of creating factories that hold a null module.
      if (appModule == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the whole Builder so both initializer passes can read appModule and the defaults
      // directly.
      return new DaggerMainActivityDependencies(this);
    }

    public Builder appModule(ApplicationComponent appModule) {
      // A null module is rejected here with NullPointerException, so the check in build() only
      // catches a Builder whose appModule(...) was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returning this Builder allows chained calls such as builder().appModule(m).build().
      return this;
    }
  }
}
