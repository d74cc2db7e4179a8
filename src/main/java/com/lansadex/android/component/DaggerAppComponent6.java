/*
 * Builds the application's object graph behind the AppComponent interface. A Builder takes a
 * required AppModule and an optional UserProfileRetainedModule, and the private constructor hands
 * it to initialize, which wires one Provider field per dependency. Most providers call the
 * matching AppModule method on every get() and reject a null result, a few pass the module's value
 * through unchecked, and the retained request state is memoized with DoubleCheck so one component
 * holds one instance of each. Apart from inject, every accessor returns its provider's get(),
 * while inject and the NotificationDaemon provider use injectors built from those same fields, so
 * initialize must assign a provider before any injector that receives it.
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
import com.lansadex.android.AppSettings;
import com.lansadex.android.MmApplication;
import com.lansadex.android.MmApplicationInjector;
import com.lansadex.android.component.UserProfileRetainedComponent.AppComponent;
import com.lansadex.android.daemon.NotificationDaemon;
import com.lansadex.android.daemon.NotificationDaemonFactory;
import com.lansadex.android.daemon.NotificationDaemonInjector;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.LocalDao;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.PreferencesDao;
import com.lansadex.android.dao.RemoteDao;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.AppMetaService;
import com.lansadex.android.service.ContactService;
import com.lansadex.android.service.FeedService;
import com.lansadex.android.service.InstagramService;
import com.lansadex.android.service.LocationService;
import com.lansadex.android.service.MediaService;
import com.lansadex.android.service.MessageService;
import com.lansadex.android.service.NotificationService;
import com.lansadex.android.service.ProfileService;
import com.lansadex.android.service.SessionService;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.StatsService;
import com.lansadex.android.service.SyncService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.WebSocketService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.EventStream;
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

public final class DaggerAppComponent6 implements AppComponent {
  /**
   * Supplies module.analyticsTracker() and backs analyticsTracker(); a null from the module
   * becomes a NullPointerException.
   */
  private Provider<com.d.a.a_2> appContextProvider;

  /**
   * Holds the AccountStore that the module returns from networkStatus(); networkStatus() on this
   * component reads it, and MmApplication receives it through applicationInjector.
   */
  private Provider<AccountStore> dataStoreProvider;

  /**
   * Supplies the AppSettings from module.dataCache(), returned by dataCache() and passed first to
   * MmApplicationInjector.create.
   */
  private Provider<AppSettings> appSettingsProvider;

  private Provider<Application> applicationProvider;

  /**
   * Supplies the Picasso instance from module.picassoClient(); the field name differs from the
   * type, so trace it by the module method it calls.
   */
  private Provider<com.squareup.picasso.Picasso> squareBusProvider;

  /**
   * Supplies the EventBus returned by module.preferences(), exposed by preferences().
   */
  private Provider<EventBus> preferencesProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<com.twitter.sdk.android.a_2> twitterProvider;

  /**
   * Supplies the String from module.installId(), which installId() returns unchanged.
   */
  private Provider<String> apiKeyProvider;

  /**
   * Boxed Boolean from module.isDebugBuild(); the non-null check in its factory lets
   * isDebugBuild() unbox it without a NullPointerException on a null value.
   */
  private Provider<Boolean> debugFlagProvider;

  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Shared with both injectors and loginStateSubject(); the module method is called on every
   * get(), so whether every reader sees one subject depends on the module.
   */
  private Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;

  private Provider<EventStream> eventBusProvider;

  private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;

  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> loggerProvider;

  /**
   * Supplies the Analytics.AnalyticsConfig that the module returns from componentBuilder().
   */
  private Provider<Analytics.AnalyticsConfig> crashReporterProvider;

  private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainerProvider;

  private Provider<AppEventsLogger> appEventsLoggerProvider;

  private Provider<ContentResolver> contentResolverProvider;

  /**
   * Holds the FeedService from module.feedService(); feedService() reads this field, not the one
   * named feedServiceProvider.
   */
  private Provider<FeedService> userServiceProvider;

  /**
   * Holds the AppMetaService from module.appMetaService(), returned by appMetaService().
   */
  private Provider<AppMetaService> feedServiceProvider;

  /**
   * Holds the SessionService from module.sessionService(); mediaServiceProvider2 is the field that
   * carries MediaService.
   */
  private Provider<SessionService> mediaServiceProvider;

  /**
   * Holds the UserService from module.userService(); notificationServiceProvider2 is the field
   * that carries NotificationService.
   */
  private Provider<UserService> notificationServiceProvider;

  /**
   * Holds the WebSocketService from module.webSocketService(), returned by webSocketService().
   */
  private Provider<WebSocketService> accountServiceProvider;

  /**
   * Holds the LocationService from module.locationService(), returned by locationService().
   */
  private Provider<LocationService> photoServiceProvider;

  private Provider<MediaService> mediaServiceProvider2;

  private Provider<MessageService> messageServiceProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<SyncService> syncServiceProvider;

  private Provider<ContactService> contactServiceProvider;

  private Provider<StatsService> statsServiceProvider;

  private Provider<NotificationService> notificationServiceProvider2;

  /**
   * Stream of notifications handed to the daemon injector, the application injector and
   * notificationStream(); being a ConnectableObservable, it emits nothing to subscribers until
   * something calls connect() on it.
   */
  private Provider<ConnectableObservable<Notification>> notificationObservableProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<InstagramService> instagramServiceProvider;

  /**
   * Backs i18nInterceptor() by calling module.i18nInterceptor().
   */
  private Provider<Interceptor> authInterceptorProvider;

  /**
   * Backs authInterceptor() by calling module.authInterceptor().
   */
  private Provider<Interceptor> loggingInterceptorProvider;

  /**
   * LocalDao from module.localDao(); also passed to MmApplicationInjector.
   */
  private Provider<LocalDao> localDaoProvider;

  private Provider<RemoteDao> remoteDaoProvider;

  private Provider<PhotoDao> photoDaoProvider;

  private Provider<PreferencesDao> preferencesDaoProvider;

  private Provider<ApiAdapter> apiAdapterProvider;

  private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;

  private Provider<InstagramRestAdapter> instagramRestAdapterProvider;

  /**
   * Backs locationInterceptor() by calling module.locationInterceptor(); three Interceptor fields
   * share one type, so only the module method each calls tells them apart.
   */
  private Provider<Interceptor> interceptorProvider;

  /**
   * OkHttpClient for apiClient(); okHttpClientProvider2 holds the one for websocketClient(), and
   * the two must not be swapped since both have the same type.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<OkHttpClient> okHttpClientProvider2;

  /**
   * ApiDao from module.apiDao(), returned by apiDao() and injected into MmApplication.
   */
  private Provider<ApiDao> apiDaoProvider;

  private Provider<SQLiteOpenHelper> sqliteHelperProvider;

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

  /**
   * Boxed Boolean behind getShowBecomeVipCell(); its factory's null check is what keeps the
   * accessor's unboxing from failing.
   */
  private Provider<Boolean> flagProvider;

  /**
   * Preference from module.getShowTutorial(); this and the other Preference fields below map one
   * to one onto the module getter of the same name that their factory calls.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanCacheProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanCacheProvider2;

  /**
   * Integer from module.getRateUsTimeIntervalHours(); getRateUsTimeIntervalHours() returns it
   * boxed, so no unboxing happens here.
   */
  private Provider<Integer> integerProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanCacheProvider3;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCacheProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCacheProvider2;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longCacheProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCacheProvider3;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longCacheProvider2;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCacheProvider4;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerCacheProvider5;

  /**
   * Integer from module.getNearbyMinOpenCount(); integerProvider3 carries getNewsMinOpenCount().
   */
  private Provider<Integer> integerProvider2;

  private Provider<Integer> integerProvider3;

  /**
   * String from module.getNewsAdId(); unlike most fields its factory has no null check, so callers
   * of getNewsAdId() may receive null, as with stringProvider2 through stringProvider7.
   */
  private Provider<String> stringProvider;

  private Provider<String> stringProvider2;

  private Provider<String> stringProvider3;

  private Provider<String> stringProvider4;

  private Provider<String> stringProvider5;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanCacheProvider4;

  /**
   * BillingSource from module.getDefaultPaymentMethod(), null-checked like most providers.
   */
  private Provider<BillingSource> defaultPaymentMethodProvider;

  /**
   * User.Gender from module.getHideNewsNearbyGender(), null-checked before
   * getHideNewsNearbyGender() returns it.
   */
  private Provider<User.Gender> genderProvider;

  private Provider<String> stringProvider6;

  /**
   * Boxed Long from module.getNearbyNativeAdPeriod(); the null check in its factory keeps
   * getNearbyNativeAdPeriod() from failing when it unboxes to long, as with longProvider2 and
   * getNewsFeedNativeAdPeriod().
   */
  private Provider<Long> longProvider;

  private Provider<String> stringProvider7;

  private Provider<Long> longProvider2;

  /**
   * ConnectivityManager from module.getConnectivityManager() without a null check, so
   * getConnectivityManager() may return null.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * Scheduler from module.scheduler(); passed to MmApplicationInjector and returned by
   * scheduler().
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Account from module.provideAccount() without a null check, so provideAccount() and the
   * injected MmApplication field may receive null.
   */
  private Provider<Account> accountProvider;

  private Provider<Observable<Account>> accountObservableProvider;

  private Provider<Observable<User>> userObservableProvider;

  /**
   * Injects the notification stream, login state subject and StatsService into a
   * NotificationDaemon; built from three fields that initialize must assign first.
   */
  private dagger.MembersInjector<NotificationDaemon> daemonInjector;

  /**
   * Supplies NotificationDaemon instances through daemonInjector; it has no DoubleCheck wrapper,
   * so any caching depends on NotificationDaemonFactory.
   */
  private Provider<NotificationDaemon> daemonProvider;

  /**
   * Fills in MmApplication's injected members from the providers listed in initialize;
   * inject(MmApplication) is its only caller here.
   */
  private dagger.MembersInjector<MmApplication> applicationInjector;

  /**
   * Memoized holder of the in-flight page request observable; the first get() builds it through
   * RetainedPageFactory from retainedModule, and later calls return that same holder.
   */
  private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> usersPageProvider;

  /**
   * Single-entry map from the literal key "users/%s" to usersPageProvider; the key is stored as
   * written and never formatted here.
   */
  private Provider<
          Map<
              String,
              Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>>
      usersPageMapProvider;

  /**
   * Turns usersPageMapProvider into a map of values by calling each entry's provider, so the value
   * under "users/%s" is always the memoized holder from usersPageProvider.
   */
  private Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      usersPageMap;

  /**
   * Memoized profile list built by RetainedProfilesFactory from retainedModule on first get().
   */
  private Provider<List<MaskedProfile>> maskedProfilesProvider;

  /**
   * Maps the key "users/%s" to maskedProfilesProvider.
   */
  private Provider<Map<String, Provider<List<MaskedProfile>>>> maskedProfilesMapProvider;

  /**
   * Resolved form of maskedProfilesMapProvider that getProfileLists() returns.
   */
  private Provider<Map<String, List<MaskedProfile>>> maskedProfilesMap;

  /**
   * Memoized list of strings built by RetainedTagsFactory from retainedModule, exposed under
   * "users/%s" through stringsMap.
   */
  private Provider<List<String>> stringsProvider;

  /**
   * Maps the key "users/%s" to stringsProvider.
   */
  private Provider<Map<String, Provider<List<String>>>> stringsMapProvider;

  /**
   * Resolved form of stringsMapProvider that getUserIdLists() returns.
   */
  private Provider<Map<String, List<String>>> stringsMap;

  /**
   * Memoized holder keyed by string and integer pairs, built by DeleteRequestsProvider and
   * returned by getDeleteRequests().
   */
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>
      responsePageProvider;

  /**
   * Memoized holder keyed by string and integer pairs, built by UnlockRequestsProvider and
   * returned by getUnlockRequests().
   */
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
      profilePageProvider;

  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>>
      responseMapProvider;

  private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>>
      responseMapProvider2;

  /**
   * Reachable only from Builder.build(), which passes the builder itself after checking that the
   * AppModule is set.
   */
  private DaggerAppComponent6(Builder builder) {
    // Runs only when assertions are enabled; otherwise a null builder would fail with a
    // NullPointerException inside initialize, when the first factory reads
    // builder.daggerComponent.
    assert builder != null;
    // All providers are created here, before the component is returned, so no accessor can see a
    // null field.
    initialize(builder);
  }

  /**
   * Entry point for creating the component: call setComponent with an AppModule, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once, in dependency order. Each anonymous Factory copies
   * builder.daggerComponent into its own final field when it is created, so later changes to the
   * builder never reach this component. The injectors and map factories near the end read fields
   * assigned above them; moving them earlier would pass null providers into the injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Pattern used by most factories below: get() calls the module method on every request, with
    // no caching in the component, and Preconditions.checkNotNull throws a NullPointerException
    // carrying the message if the module returns null.
    this.appContextProvider =
        new dagger.internal.Factory<com.d.a.a_2>() {
          // Captured at construction, so a builder reused with a different module after build()
          // produces a new component and leaves this one on the old module.
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.d.a.a_2 get() {
            // The null check turns a null from the module into an immediate NullPointerException
            // here, rather than a later failure in the code that asked for the value.
            return dagger.internal.Preconditions.checkNotNull(
                module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataStoreProvider =
        new dagger.internal.Factory<AccountStore>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AccountStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.networkStatus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appSettingsProvider =
        new dagger.internal.Factory<AppSettings>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AppSettings get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.dataCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new dagger.internal.Factory<Application>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Application get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.squareBusProvider =
        new dagger.internal.Factory<com.squareup.picasso.Picasso>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.squareup.picasso.Picasso get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.picassoClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesProvider =
        new dagger.internal.Factory<EventBus>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public EventBus get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.preferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new dagger.internal.Factory<com.google.gson.Gson>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.twitterProvider =
        new dagger.internal.Factory<com.twitter.sdk.android.a_2>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.twitter.sdk.android.a_2 get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.twitterSession(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiKeyProvider =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.installId(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.debugFlagProvider =
        new dagger.internal.Factory<Boolean>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Boolean get() {
            // The check matters more than usual here, because isDebugBuild() unboxes this Boolean
            // to a primitive.
            return dagger.internal.Preconditions.checkNotNull(
                module.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.refWatcherProvider =
        new dagger.internal.Factory<RefWatcher>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public RefWatcher get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loginStateSubjectProvider =
        new dagger.internal.Factory<BehaviorSubject<Boolean>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public BehaviorSubject<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new dagger.internal.Factory<EventStream>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public EventStream get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagManagerProvider =
        new dagger.internal.Factory<com.google.android.gms.tagmanager.a_2>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.google.android.gms.tagmanager.a_2 get() {
            // Returns the module's value as is, with no null check, so tagManager() may return
            // null.
            return module.tagManager();
          }
        };

    this.loggerProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.RxSharedPreferences get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.crashReporterProvider =
        new dagger.internal.Factory<Analytics.AnalyticsConfig>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Analytics.AnalyticsConfig get() {
            // Calls module.componentBuilder() even though the type is Analytics.AnalyticsConfig;
            // the accessor componentBuilder() mirrors the same pairing.
            return dagger.internal.Preconditions.checkNotNull(
                module.componentBuilder(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagManagerContainerProvider =
        new dagger.internal.Factory<com.google.android.gms.tagmanager.c_2>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.google.android.gms.tagmanager.c_2 get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.tagManagerContainer(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appEventsLoggerProvider =
        new dagger.internal.Factory<AppEventsLogger>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AppEventsLogger get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contentResolverProvider =
        new dagger.internal.Factory<ContentResolver>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ContentResolver get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.contentResolver(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userServiceProvider =
        new dagger.internal.Factory<FeedService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public FeedService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.feedService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedServiceProvider =
        new dagger.internal.Factory<AppMetaService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AppMetaService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.appMetaService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mediaServiceProvider =
        new dagger.internal.Factory<SessionService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public SessionService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.sessionService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationServiceProvider =
        new dagger.internal.Factory<UserService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public UserService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountServiceProvider =
        new dagger.internal.Factory<WebSocketService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public WebSocketService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.webSocketService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoServiceProvider =
        new dagger.internal.Factory<LocationService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public LocationService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.locationService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mediaServiceProvider2 =
        new dagger.internal.Factory<MediaService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public MediaService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.mediaService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageServiceProvider =
        new dagger.internal.Factory<MessageService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public MessageService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.messageService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.profileServiceProvider =
        new dagger.internal.Factory<ProfileService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ProfileService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.profileService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.syncServiceProvider =
        new dagger.internal.Factory<SyncService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public SyncService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.syncService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contactServiceProvider =
        new dagger.internal.Factory<ContactService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ContactService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.contactService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.statsServiceProvider =
        new dagger.internal.Factory<StatsService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public StatsService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.statsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationServiceProvider2 =
        new dagger.internal.Factory<NotificationService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public NotificationService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.notificationService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationObservableProvider =
        new dagger.internal.Factory<ConnectableObservable<Notification>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ConnectableObservable<Notification> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.notificationStream(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsServiceProvider =
        new dagger.internal.Factory<SettingsService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public SettingsService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.settingsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.instagramServiceProvider =
        new dagger.internal.Factory<InstagramService>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public InstagramService get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.instagramService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.authInterceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Interceptor get() {
            // The field called authInterceptorProvider calls i18nInterceptor(), and
            // i18nInterceptor() on this component reads it back, so the pairing is consistent by
            // module method.
            return dagger.internal.Preconditions.checkNotNull(
                module.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loggingInterceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Interceptor get() {
            // The field called loggingInterceptorProvider calls module.authInterceptor(), and
            // authInterceptor() reads this field.
            return dagger.internal.Preconditions.checkNotNull(
                module.authInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localDaoProvider =
        new dagger.internal.Factory<LocalDao>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public LocalDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.localDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.remoteDaoProvider =
        new dagger.internal.Factory<RemoteDao>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public RemoteDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.remoteDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoDaoProvider =
        new dagger.internal.Factory<PhotoDao>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public PhotoDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.photoDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesDaoProvider =
        new dagger.internal.Factory<PreferencesDao>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public PreferencesDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.preferencesDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiAdapterProvider =
        new dagger.internal.Factory<ApiAdapter>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ApiAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsRestAdapterProvider =
        new dagger.internal.Factory<AnalyticsRestAdapter>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AnalyticsRestAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.analyticsRestAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.instagramRestAdapterProvider =
        new dagger.internal.Factory<InstagramRestAdapter>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public InstagramRestAdapter get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.instagramRestAdapter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Interceptor get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.locationInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.okHttpClientProvider =
        new dagger.internal.Factory<OkHttpClient>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public OkHttpClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.apiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.okHttpClientProvider2 =
        new dagger.internal.Factory<OkHttpClient>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public OkHttpClient get() {
            // Second OkHttpClient source, from module.websocketClient(); kept apart from
            // okHttpClientProvider, which calls apiClient().
            return dagger.internal.Preconditions.checkNotNull(
                module.websocketClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiDaoProvider =
        new dagger.internal.Factory<ApiDao>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ApiDao get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.apiDao(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sqliteHelperProvider =
        new dagger.internal.Factory<SQLiteOpenHelper>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public SQLiteOpenHelper get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.databaseHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.briteDatabaseProvider =
        new dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.squareup.sqlbrite.BriteDatabase get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.flagProvider =
        new dagger.internal.Factory<Boolean>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Boolean get() {
            // The check keeps getShowBecomeVipCell() from hitting a NullPointerException when it
            // unboxes the result.
            return dagger.internal.Preconditions.checkNotNull(
                module.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanCacheProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanCacheProvider2 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerProvider =
        new dagger.internal.Factory<Integer>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Integer get() {
            // Null-checked even though getRateUsTimeIntervalHours() returns the boxed Integer, so
            // callers never see null.
            return dagger.internal.Preconditions.checkNotNull(
                module.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanCacheProvider3 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getShowConnectPhoneNumber(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerCacheProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerCacheProvider2 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getRateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longCacheProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerCacheProvider3 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longCacheProvider2 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getConnectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerCacheProvider4 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerCacheProvider5 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getNearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerProvider2 =
        new dagger.internal.Factory<Integer>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Integer get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getNearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerProvider3 =
        new dagger.internal.Factory<Integer>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Integer get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getNewsMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stringProvider =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            // Ad id providers such as this one return the module value unchecked, so null passes
            // through to getNewsAdId().
            return module.getNewsAdId();
          }
        };

    this.stringProvider2 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return module.getNearbyAdId();
          }
        };

    this.stringProvider3 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return module.getChatAdId();
          }
        };

    this.stringProvider4 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return module.getChatsAdId();
          }
        };

    this.stringProvider5 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return module.getPublicChatAdId();
          }
        };

    this.booleanCacheProvider4 =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.defaultPaymentMethodProvider =
        new dagger.internal.Factory<BillingSource>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public BillingSource get() {
            // Null-checked like most providers, so getDefaultPaymentMethod() never returns null.
            return dagger.internal.Preconditions.checkNotNull(
                module.getDefaultPaymentMethod(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.genderProvider =
        new dagger.internal.Factory<User.Gender>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public User.Gender get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getHideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stringProvider6 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            // Unchecked like the other ad id providers; getNearbyNativeAdId() can return null.
            return module.getNearbyNativeAdId();
          }
        };

    this.longProvider =
        new dagger.internal.Factory<Long>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Long get() {
            // Guards the unboxing in getNearbyNativeAdPeriod(); without it a null from the module
            // would throw on conversion to long.
            return dagger.internal.Preconditions.checkNotNull(
                module.getNearbyNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stringProvider7 =
        new dagger.internal.Factory<String>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public String get() {
            return module.getNewsFeedNativeAdId();
          }
        };

    this.longProvider2 =
        new dagger.internal.Factory<Long>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Long get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getNewsFeedNativeAdPeriod(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.connectivityManagerProvider =
        new dagger.internal.Factory<ConnectivityManager>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public ConnectivityManager get() {
            // No null check, so a module that cannot obtain the system service hands null straight
            // to getConnectivityManager() callers.
            return module.getConnectivityManager();
          }
        };

    this.accountManagerProvider =
        new dagger.internal.Factory<AccountManager>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public AccountManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getAccountManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.schedulerProvider =
        new dagger.internal.Factory<Scheduler>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Scheduler get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountProvider =
        new dagger.internal.Factory<Account>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Account get() {
            // No null check; provideAccount() and MmApplication's injected account can be null
            // when the module has none.
            return module.provideAccount();
          }
        };

    this.accountObservableProvider =
        new dagger.internal.Factory<Observable<Account>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Observable<Account> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideAccountObservable(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userObservableProvider =
        new dagger.internal.Factory<Observable<User>>() {
          private final AppModule module = builder.daggerComponent;

          @Override
          public Observable<User> get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideUserObservable(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after notificationObservableProvider, loginStateSubjectProvider and
    // statsServiceProvider are assigned, since create receives the field values as they are at
    // this moment.
    this.daemonInjector =
        NotificationDaemonInjector.create(
            notificationObservableProvider,
            loginStateSubjectProvider,
            statsServiceProvider);

    // Built from daemonInjector, so any NotificationDaemon this provider returns already has its
    // members injected; it must exist before applicationInjector, which receives it.
    this.daemonProvider = NotificationDaemonFactory.create(daemonInjector);

    // Arguments are positional and must follow the parameter order of
    // MmApplicationInjector.create; each one is read now, so every field listed must already be
    // assigned above this point.
    this.applicationInjector =
        MmApplicationInjector.create(
            appSettingsProvider,
            dataStoreProvider,
            gsonProvider,
            accountServiceProvider,
            photoServiceProvider,
            appContextProvider,
            messageServiceProvider,
            profileServiceProvider,
            userServiceProvider,
            notificationServiceProvider2,
            feedServiceProvider,
            mediaServiceProvider2,
            syncServiceProvider,
            mediaServiceProvider,
            contactServiceProvider,
            preferencesProvider,
            apiDaoProvider,
            localDaoProvider,
            twitterProvider,
            squareBusProvider,
            accountManagerProvider,
            refWatcherProvider,
            loginStateSubjectProvider,
            notificationObservableProvider,
            tagManagerProvider,
            debugFlagProvider,
            schedulerProvider,
            eventBusProvider,
            accountProvider,
            tagManagerContainerProvider,
            appEventsLoggerProvider,
            daemonProvider,
            statsServiceProvider,
            userObservableProvider);

    // DoubleCheck.provider memoizes: the first get() calls the wrapped factory, and every later
    // get() returns that same holder, safely across threads.
    this.usersPageProvider =
        dagger.internal.DoubleCheck.provider(RetainedPageFactory.create(builder.retainedModule));

    // builder(1) sizes the map for its single entry; adding another key means raising this count
    // and adding a put.
    this.usersPageMapProvider =
        dagger.internal.MapProviderFactory
            .<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>
                builder(1)
            .put("users/%s", usersPageProvider)
            .build();

    // Each get() on this factory builds a map by calling every entry's provider, so the value for
    // "users/%s" is always the memoized holder above.
    this.usersPageMap = dagger.internal.MapFactory.create(usersPageMapProvider);

    // Memoized the same way as usersPageProvider, so getProfileLists() always exposes one list
    // object per component.
    this.maskedProfilesProvider =
        dagger.internal.DoubleCheck.provider(RetainedProfilesFactory.create(builder.retainedModule));

    // Same single-entry layout as usersPageMapProvider, with the key "users/%s".
    this.maskedProfilesMapProvider =
        dagger.internal.MapProviderFactory
            .<String, List<MaskedProfile>>
                builder(1)
            .put("users/%s", maskedProfilesProvider)
            .build();

    this.maskedProfilesMap = dagger.internal.MapFactory.create(maskedProfilesMapProvider);

    // Memoized, so the list under "users/%s" in getUserIdLists() is the same object on every call.
    this.stringsProvider = dagger.internal.DoubleCheck.provider(RetainedTagsFactory.create(builder.retainedModule));

    this.stringsMapProvider =
        dagger.internal.MapProviderFactory.<String, List<String>>
            builder(1)
            .put("users/%s", stringsProvider)
            .build();

    this.stringsMap = dagger.internal.MapFactory.create(stringsMapProvider);

    // Memoized holder for getDeleteRequests(); because DoubleCheck returns one instance, every
    // caller shares the same map inside the holder.
    this.responsePageProvider =
        dagger.internal.DoubleCheck.provider(DeleteRequestsProvider.create(builder.retainedModule));

    // Memoized holder for getUnlockRequests(), shared by every caller in the same way.
    this.profilePageProvider =
        dagger.internal.DoubleCheck.provider(UnlockRequestsProvider.create(builder.retainedModule));

    this.responseMapProvider =
        dagger.internal.DoubleCheck.provider(FollowUserRequestsProvider.create(builder.retainedModule));

    this.responseMapProvider2 =
        dagger.internal.DoubleCheck.provider(VisitedRequestsProvider.create(builder.retainedModule));
  }

  /**
   * Like most accessors below, returns its provider's get(); for module-backed providers that
   * means a fresh call into AppModule each time.
   */
  @Override
  public com.d.a.a_2 analyticsTracker() {
    return appContextProvider.get();
  }

  @Override
  public AccountStore networkStatus() {
    return dataStoreProvider.get();
  }

  @Override
  public AppSettings dataCache() {
    return appSettingsProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public com.squareup.picasso.Picasso picassoClient() {
    return squareBusProvider.get();
  }

  @Override
  public EventBus preferences() {
    return preferencesProvider.get();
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
   * Unboxes the Boolean from debugFlagProvider; its factory has already rejected null.
   */
  @Override
  public boolean isDebugBuild() {
    return debugFlagProvider.get();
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
  public EventStream eventBus() {
    return eventBusProvider.get();
  }

  /**
   * May return null, because tagManagerProvider passes the module's value through unchecked.
   */
  @Override
  public com.google.android.gms.tagmanager.a_2 tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
    return loggerProvider.get();
  }

  @Override
  public Analytics.AnalyticsConfig componentBuilder() {
    return crashReporterProvider.get();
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

  /**
   * Reads userServiceProvider, the field that holds FeedService.
   */
  @Override
  public FeedService feedService() {
    return userServiceProvider.get();
  }

  @Override
  public AppMetaService appMetaService() {
    return feedServiceProvider.get();
  }

  /**
   * Reads mediaServiceProvider, the field that holds SessionService.
   */
  @Override
  public SessionService sessionService() {
    return mediaServiceProvider.get();
  }

  /**
   * Reads notificationServiceProvider, the field that holds UserService.
   */
  @Override
  public UserService userService() {
    return notificationServiceProvider.get();
  }

  @Override
  public WebSocketService webSocketService() {
    return accountServiceProvider.get();
  }

  @Override
  public LocationService locationService() {
    return photoServiceProvider.get();
  }

  @Override
  public MediaService mediaService() {
    return mediaServiceProvider2.get();
  }

  @Override
  public MessageService messageService() {
    return messageServiceProvider.get();
  }

  @Override
  public ProfileService profileService() {
    return profileServiceProvider.get();
  }

  @Override
  public SyncService syncService() {
    return syncServiceProvider.get();
  }

  @Override
  public ContactService contactService() {
    return contactServiceProvider.get();
  }

  @Override
  public StatsService statsService() {
    return statsServiceProvider.get();
  }

  @Override
  public NotificationService notificationService() {
    return notificationServiceProvider2.get();
  }

  @Override
  public ConnectableObservable<Notification> notificationStream() {
    return notificationObservableProvider.get();
  }

  @Override
  public SettingsService settingsService() {
    return settingsServiceProvider.get();
  }

  @Override
  public InstagramService instagramService() {
    return instagramServiceProvider.get();
  }

  /**
   * Reads authInterceptorProvider, which calls module.i18nInterceptor().
   */
  @Override
  public Interceptor i18nInterceptor() {
    return authInterceptorProvider.get();
  }

  /**
   * Reads loggingInterceptorProvider, which calls module.authInterceptor().
   */
  @Override
  public Interceptor authInterceptor() {
    return loggingInterceptorProvider.get();
  }

  @Override
  public LocalDao localDao() {
    return localDaoProvider.get();
  }

  @Override
  public RemoteDao remoteDao() {
    return remoteDaoProvider.get();
  }

  @Override
  public PhotoDao photoDao() {
    return photoDaoProvider.get();
  }

  @Override
  public PreferencesDao preferencesDao() {
    return preferencesDaoProvider.get();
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
    return interceptorProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public OkHttpClient websocketClient() {
    return okHttpClientProvider2.get();
  }

  @Override
  public ApiDao apiDao() {
    return apiDaoProvider.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return sqliteHelperProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return briteDatabaseProvider.get();
  }

  /**
   * Unboxes the Boolean from flagProvider, null-checked in its factory.
   */
  @Override
  public boolean getShowBecomeVipCell() {
    return flagProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
    return booleanCacheProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
    return booleanCacheProvider2.get();
  }

  @Override
  public Integer getRateUsTimeIntervalHours() {
    return integerProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
    return booleanCacheProvider3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
    return integerCacheProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
    return integerCacheProvider2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
    return longCacheProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
    return integerCacheProvider3.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
    return longCacheProvider2.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
    return integerCacheProvider4.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
    return integerCacheProvider5.get();
  }

  @Override
  public Integer getNearbyMinOpenCount() {
    return integerProvider2.get();
  }

  @Override
  public Integer getNewsMinOpenCount() {
    return integerProvider3.get();
  }

  /**
   * May return null, since stringProvider has no null check.
   */
  @Override
  public String getNewsAdId() {
    return stringProvider.get();
  }

  @Override
  public String getNearbyAdId() {
    return stringProvider2.get();
  }

  @Override
  public String getChatAdId() {
    return stringProvider3.get();
  }

  @Override
  public String getChatsAdId() {
    return stringProvider4.get();
  }

  @Override
  public String getPublicChatAdId() {
    return stringProvider5.get();
  }

  @Override
  public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
    return booleanCacheProvider4.get();
  }

  @Override
  public BillingSource getDefaultPaymentMethod() {
    return defaultPaymentMethodProvider.get();
  }

  @Override
  public User.Gender getHideNewsNearbyGender() {
    return genderProvider.get();
  }

  @Override
  public String getNearbyNativeAdId() {
    return stringProvider6.get();
  }

  /**
   * Unboxes the Long from longProvider to a primitive long; the factory's null check keeps this
   * from throwing.
   */
  @Override
  public long getNearbyNativeAdPeriod() {
    return longProvider.get();
  }

  @Override
  public String getNewsFeedNativeAdId() {
    return stringProvider7.get();
  }

  /**
   * Unboxes the Long from longProvider2, null-checked in its factory.
   */
  @Override
  public long getNewsFeedNativeAdPeriod() {
    return longProvider2.get();
  }

  /**
   * May return null, since connectivityManagerProvider does not check the module's result.
   */
  @Override
  public ConnectivityManager getConnectivityManager() {
    return connectivityManagerProvider.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public Scheduler scheduler() {
    return schedulerProvider.get();
  }

  /**
   * May return null, since accountProvider does not check the module's result.
   */
  @Override
  public Account provideAccount() {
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
   * Sets MmApplication's injected members from the providers passed to
   * MmApplicationInjector.create in initialize, including a NotificationDaemon provider.
   */
  @Override
  public void inject(MmApplication application) {
    applicationInjector.injectMembers(application);
  }

  /**
   * Returns a map with the single key "users/%s", whose value is the memoized holder from
   * usersPageProvider; two calls give holders that are the same object.
   */
  @Override
  public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>
      getProfilePageRequests() {
    return usersPageMap.get();
  }

  /**
   * Example: two calls each return a map, and get("users/%s") on either yields the same List,
   * because maskedProfilesProvider is memoized.
   */
  @Override
  public Map<String, List<MaskedProfile>> getProfileLists() {
    return maskedProfilesMap.get();
  }

  /**
   * Value under "users/%s" comes from the memoized stringsProvider, so every caller reads the same
   * list.
   */
  @Override
  public Map<String, List<String>> getUserIdLists() {
    return stringsMap.get();
  }

  /**
   * Returns the one memoized holder; all callers share the map it contains.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>
      getDeleteRequests() {
    return responsePageProvider.get();
  }

  /**
   * Returns the one memoized holder built by UnlockRequestsProvider.
   */
  @Override
  public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>
      getUnlockRequests() {
    return profilePageProvider.get();
  }

  /**
   * Collects the two modules before the component is created; build() enforces that the AppModule
   * is present.
   */
  public static final class Builder {
    /**
     * Null until build() creates a default UserProfileRetainedModule; all four retained factories
     * read it during initialize.
     */
    private AppComponent.UserProfileRetainedModule retainedModule;

    /**
     * Required AppModule that every module-backed factory copies at construction; build() fails
     * while it is null.
     */
    private AppModule daggerComponent;

    /**
     * Private so that instances come only from DaggerAppComponent6.builder().
     */
    private Builder() {}

    /**
     * Fills defaults and validates before construction, so the component never starts with a null
     * module.
     */
    public AppComponent build() {
      // Creates the retained module on demand; with no value set, each build() gets its own new
      // instance.
      if (retainedModule == null) {
        this.retainedModule = new AppComponent.UserProfileRetainedModule();
      }
      // AppModule has no default, so a missing one stops the build here with an
      // IllegalStateException naming the module class.
      if (daggerComponent == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, which reads both modules during initialize.
      return new DaggerAppComponent6(this);
    }

    /**
     * Returns this builder so calls can be chained, as in builder().setComponent(module).build().
     */
    public Builder setComponent(AppModule daggerComponent) {
      // Rejects null at once with a NullPointerException, so build() can only fail on a module
      // that was never set.
      this.daggerComponent = dagger.internal.Preconditions.checkNotNull(daggerComponent);
      return this;
    }
  }
}
