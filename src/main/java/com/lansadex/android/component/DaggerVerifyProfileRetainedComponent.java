/*
 * Forwards dependency lookups to an ApplicationComponent and serves one extra value, a photo
 * confirmation request holder, from a retained module. A caller gets a Builder, supplies the
 * ApplicationComponent through appModule, and calls build(), which defaults the retained module
 * and runs the constructor. initialize then wires one Provider per dependency. Most of them call
 * the matching ApplicationComponent method on every get() and reject null. After those providers
 * exist, initialize copies three of them into a notification daemon injector, and 34 of them, the
 * daemon provider among them, into the MmApplication injector that inject uses, so the order of
 * steps inside initialize matters. Only the photo confirmation provider caches its value, once per
 * component.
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
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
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

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * This component exposes the app-wide dependencies taken from ApplicationComponent, plus the photo
 * confirmation request held through the verify-profile retained module. Each accessor goes through
 * a Provider field set once in initialize. Field names follow the appModule method each provider
 * calls, not its type; for example, networkStatusProvider yields an AccountStore and
 * dataCacheProvider yields an AppConfig. The class is final with a private constructor, so
 * builder() is the only way to create an instance.
 */
public final class DaggerVerifyProfileRetainedComponent implements VerifyProfileComponent.VerifyProfileRetainedComponent {
    /**
     * The provider fields are written only inside initialize, once per component, and never
     * reassigned afterwards, so the accessors and both injectors keep using the same Provider
     * objects for the life of the component. Where two or more fields share a type, only the
     * appModule method each one calls tells them apart.
     */
    private Provider<com.d.a.a_2> analyticsTrackerProvider;
    private Provider<AccountStore> networkStatusProvider;
    private Provider<AppConfig> dataCacheProvider;
    /**
     * Backs only application(). It is not among the providers handed to either injector, so
     * MmApplication injection never reads it.
     */
    private Provider<Application> applicationProvider;
    private Provider<com.squareup.picasso.Picasso> picassoClientProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<com.twitter.sdk.android.a_2> twitterSessionProvider;
    /**
     * installIdProvider is the only one of the eight String providers here that applies
     * checkNotNull. The other seven, apiUrl through locale plus accessToken and userEmail, return
     * appModule's value unchecked.
     */
    private Provider<String> installIdProvider;
    /**
     * This is passed boxed, as the 26th argument to AppModule.create, while isDebugBuild() unboxes
     * the same value to boolean.
     */
    private Provider<Boolean> isDebugBuildProvider;
    private Provider<RefWatcher> refWatcherProvider;
    /**
     * Second argument to NotificationDaemonInjector.create and 23rd argument to AppModule.create.
     */
    private Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;
    private Provider<CrashReportConfig> crashReportConfigProvider;
    /**
     * Passed as the 25th argument to AppModule.create, between notificationStreamProvider and
     * isDebugBuildProvider.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;
    private Provider<AnalyticsModule.AnalyticsConfig> analyticsConfigProvider;
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainerProvider;
    private Provider<AppEventsLogger> appEventsLoggerProvider;
    private Provider<ContentResolver> contentResolverProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<AppServiceApi> appServiceProvider;
    private Provider<ApiService> accountServiceProvider;
    private Provider<SettingsService> settingsServiceProvider;
    private Provider<MessageApi> messageApiProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<PhotoService> photoServiceProvider;
    private Provider<PurchaseService> purchaseServiceProvider;
    private Provider<ProductService> productServiceProvider;
    private Provider<ReleasableSource> releasableSourceProvider;
    private Provider<ContactApi> contactApiProvider;
    /**
     * Holds a SessionProvider. It is the third and last argument to
     * NotificationDaemonInjector.create and the 33rd argument to AppModule.create, just before
     * provideUserObservableProvider.
     */
    private Provider<SessionProvider> sessionEventsProvider;
    private Provider<NotificationFeed> notificationFeedProvider;
    /**
     * First argument to NotificationDaemonInjector.create and 24th argument to AppModule.create,
     * so one provider serves both injectors and notificationStream().
     */
    private Provider<ConnectableObservable<Notification>> notificationStreamProvider;
    private Provider<FacebookPhotoService> facebookPhotoServiceProvider;
    private Provider<PhotoSource> photoSourceProvider;
    /**
     * i18nInterceptorProvider, authInterceptorProvider and locationInterceptorProvider are exposed
     * only through their accessors. None of the three is passed to either injector.
     */
    private Provider<Interceptor> i18nInterceptorProvider;
    private Provider<Interceptor> authInterceptorProvider;
    private Provider<CacheDao> localDaoProvider;
    private Provider<AppMetaDao> remoteDaoProvider;
    private Provider<PhotoDao> photoDaoProvider;
    private Provider<SettingsDao> preferencesDaoProvider;
    private Provider<ApiAdapter> apiAdapterProvider;
    private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
    private Provider<InstagramRestAdapter> instagramRestAdapterProvider;
    private Provider<Interceptor> locationInterceptorProvider;
    /**
     * apiClientProvider and websocketClientProvider are reachable only through apiClient() and
     * websocketClient(). Neither injector receives an OkHttpClient provider.
     */
    private Provider<OkHttpClient> apiClientProvider;
    private Provider<OkHttpClient> websocketClientProvider;
    /**
     * apiDaoProvider is the 17th argument to AppModule.create, placed just before
     * localDaoProvider.
     */
    private Provider<ApiDao> apiDaoProvider;
    private Provider<SQLiteOpenHelper> databaseHelperProvider;
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;
    /**
     * featureFlagProvider and isDebugBuildProvider are the two Boolean providers. Only
     * isDebugBuildProvider is passed to AppModule.create, so featureFlag() is the sole way to read
     * this one.
     */
    private Provider<Boolean> featureFlagProvider;
    /**
     * The Preference providers from here down to countPreference5Provider, together with
     * flagPreference4Provider further down, are served only through accessors. By type there are
     * four Preference<Boolean>, five Preference<Integer> and two Preference<Long>. Within each
     * group the fields differ only by the appModule method they call.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> flagPreferenceProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> flagPreference2Provider;
    /**
     * countProvider, minCountProvider and maxCountProvider are the three Integer providers. Each
     * applies checkNotNull, yet count(), minCount() and maxCount() hand the value back boxed.
     */
    private Provider<Integer> countProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> flagPreference3Provider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> countPreferenceProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> countPreference2Provider;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> timePreferenceProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> countPreference3Provider;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> timePreference2Provider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> countPreference4Provider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> countPreference5Provider;
    private Provider<Integer> minCountProvider;
    private Provider<Integer> maxCountProvider;
    /**
     * apiUrlProvider through localeProvider are five String providers declared together. None is
     * handed to an injector, so their null behaviour shows up only at the accessors.
     */
    private Provider<String> apiUrlProvider;
    private Provider<String> webUrlProvider;
    private Provider<String> hostProvider;
    private Provider<String> schemeProvider;
    private Provider<String> localeProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> flagPreference4Provider;
    /**
     * billingSourceProvider and genderProvider both apply checkNotNull, and neither is passed to
     * an injector.
     */
    private Provider<BillingApi.BillingSource> billingSourceProvider;
    private Provider<User.Gender> genderProvider;
    private Provider<String> accessTokenProvider;
    /**
     * userIdProvider and timestampProvider are the two Long providers. Both check for null, and
     * userId() and timestamp() unbox to long.
     */
    private Provider<Long> userIdProvider;
    private Provider<String> userEmailProvider;
    private Provider<Long> timestampProvider;
    /**
     * connectivityManagerProvider is unchecked and reaches no injector. accountManagerProvider,
     * just below, is checked and is the 21st argument to AppModule.create.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<AccountManager> accountManagerProvider;
    /**
     * schedulerProvider is the 27th argument to AppModule.create, between isDebugBuildProvider and
     * crashReportConfigProvider.
     */
    private Provider<Scheduler> schedulerProvider;
    /**
     * provideAccountProvider is the 29th argument to AppModule.create. Of the two observable
     * providers after it, provideUserObservableProvider is the 34th and last argument, while
     * provideAccountObservableProvider reaches no injector.
     */
    private Provider<Account> provideAccountProvider;
    private Provider<Observable<Account>> provideAccountObservableProvider;
    private Provider<Observable<User>> provideUserObservableProvider;
    /**
     * Built from three provider fields and read once, to create notificationDaemonProvider. No
     * accessor returns it.
     */
    private dagger.MembersInjector<NotificationDaemon> notificationDaemonMembersInjector;
    /**
     * No accessor returns this provider. Its only consumer is AppModule.create, where it is the
     * 32nd argument.
     */
    private Provider<NotificationDaemon> notificationDaemonProvider;
    /**
     * Read only by inject(MmApplication). initialize creates it from 34 providers, all of them
     * assigned before it.
     */
    private dagger.MembersInjector<MmApplication> mmApplicationMembersInjector;
    /**
     * DoubleCheck.provider computes the value on the first get() and returns that same instance on
     * every later call, so each component hands out a single holder. This contrasts with every
     * appModule-backed field, which asks appModule again on each get().
     */
    private Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>
    providePhotoConfirmationRequestProvider;

    /**
     * This constructor is only reached from Builder.build(), which always passes itself after
     * checking appModule and defaulting retainedModule.
     */
    private DaggerVerifyProfileRetainedComponent(Builder builder) {
        // The assert only runs when assertions are enabled. Without them, a null builder would
        // instead fail in initialize, at the first read of builder.appModule.
        assert builder != null;
        // initialize is the constructor's only work. Every provider and both injectors therefore
        // exist before build() returns the new instance to its caller.
        initialize(builder);
    }

    /**
     * This is the only way to obtain a Builder, because the Builder constructor is private.
     */
    public static Builder builder() {
        // Each call returns a fresh Builder with both modules null. appModule must be set on it
        // before build() succeeds.
        return new Builder();
    }

    /**
     * The assignments run in three stages. First come the appModule-backed providers, then the two
     * injectors that receive some of those providers, and last the single retained-module
     * provider. Only the middle stage depends on the order of the first, and the last stage reads
     * nothing written earlier.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The anonymous providers keep no result of their own. Every get() calls appModule again,
        // so repeated accessor calls see whatever appModule returns at that moment. Most of them
        // pass the result through Preconditions.checkNotNull together with the non-@Nullable message. The few that
        // skip that call are noted where they appear.
        this.analyticsTrackerProvider =
                new dagger.internal.Factory<com.d.a.a_2>() {
                    // This is copied once, when the provider is created, so replacing
                    // builder.appModule afterwards has no effect on this provider.
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.d.a.a_2 get() {
                        // checkNotNull hands back its first argument when that argument is
                        // non-null. When it is null, it throws NullPointerException with the given
                        // message. A successful get() therefore returns exactly appModule's
                        // object. This provider is the sixth argument to AppModule.create.
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.analyticsTracker(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Second argument to AppModule.create. Like every checked provider here, it turns a null
        // from appModule into a NullPointerException raised inside get(), whether the caller is
        // networkStatus() or the injector.
        this.networkStatusProvider =
                new dagger.internal.Factory<AccountStore>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AccountStore get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.networkStatus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // First argument to AppModule.create. It yields an AppConfig, so the MmApplication
        // injector receives appModule.dataCache() through this slot at every injection.
        this.dataCacheProvider =
                new dagger.internal.Factory<AppConfig>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AppConfig get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.dataCache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Not passed to either injector, so a null from appModule.application() surfaces only when
        // application() is called.
        this.applicationProvider =
                new dagger.internal.Factory<Application>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Application get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 20th argument to AppModule.create, right after twitterSessionProvider and right before
        // accountManagerProvider.
        this.picassoClientProvider =
                new dagger.internal.Factory<com.squareup.picasso.Picasso>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.squareup.picasso.Picasso get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.picassoClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 16th argument to AppModule.create, following contactApiProvider.
        this.eventBusProvider =
                new dagger.internal.Factory<EventBus>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public EventBus get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.eventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Third argument to AppModule.create, after dataCacheProvider and networkStatusProvider.
        this.gsonProvider =
                new dagger.internal.Factory<com.google.gson.Gson>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.google.gson.Gson get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.gson(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 19th argument to AppModule.create, placed between localDaoProvider and
        // picassoClientProvider.
        this.twitterSessionProvider =
                new dagger.internal.Factory<com.twitter.sdk.android.a_2>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.twitter.sdk.android.a_2 get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.twitterSession(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Only checked String provider. A null installId fails here, whereas a null apiUrl or
        // accessToken is returned to the caller.
        this.installIdProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.installId(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields a boxed Boolean. checkNotNull here is what keeps the unboxing in isDebugBuild()
        // from ever seeing null.
        this.isDebugBuildProvider =
                new dagger.internal.Factory<Boolean>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Boolean get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.isDebugBuild(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 22nd argument to AppModule.create, directly before loginStateSubjectProvider.
        this.refWatcherProvider =
                new dagger.internal.Factory<RefWatcher>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public RefWatcher get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.refWatcher(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // loginStateSubjectProvider, notificationStreamProvider and sessionEventsProvider each
        // feed both the notification daemon injector and the application injector. Changing what
        // any of them returns affects both consumers.
        this.loginStateSubjectProvider =
                new dagger.internal.Factory<BehaviorSubject<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public BehaviorSubject<Boolean> get() {
                        // Because the subject comes from appModule on every get(), the daemon
                        // injector, the MmApplication injector and loginStateSubject() share one
                        // subject only if appModule returns the same one each time.
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.loginStateSubject(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 28th argument to AppModule.create, between schedulerProvider and provideAccountProvider.
        this.crashReportConfigProvider =
                new dagger.internal.Factory<CrashReportConfig>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public CrashReportConfig get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.crashReportConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // One of the two unchecked providers in the AppModule.create list, at position 25. The
        // other is provideAccountProvider at position 29.
        this.tagManagerProvider =
                new dagger.internal.Factory<com.google.android.gms.tagmanager.a_2>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.google.android.gms.tagmanager.a_2 get() {
                        // Unlike most providers here, tagManager is returned straight from
                        // appModule without the Preconditions.checkNotNull call. A null from appModule therefore
                        // reaches callers of tagManager(), and through the application injector as
                        // well.
                        return appModule.tagManager();
                    }
                };
        // Not handed to any injector. A null RxSharedPreferences from appModule fails here, inside
        // get(), at the first appPreferences() call.
        this.appPreferencesProvider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.appPreferences(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The type is the nested AnalyticsModule.AnalyticsConfig. This provider reaches no
        // injector and is read only by analyticsConfig().
        this.analyticsConfigProvider =
                new dagger.internal.Factory<AnalyticsModule.AnalyticsConfig>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AnalyticsModule.AnalyticsConfig get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.analyticsConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked, unlike tagManagerProvider, and passed as the 30th argument to AppModule.create.
        this.tagManagerContainerProvider =
                new dagger.internal.Factory<com.google.android.gms.tagmanager.c_2>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.google.android.gms.tagmanager.c_2 get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.tagManagerContainer(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 31st argument to AppModule.create, directly before notificationDaemonProvider.
        this.appEventsLoggerProvider =
                new dagger.internal.Factory<AppEventsLogger>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AppEventsLogger get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.appEventsLogger(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through contentResolver(). No injector receives it.
        this.contentResolverProvider =
                new dagger.internal.Factory<ContentResolver>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ContentResolver get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.contentResolver(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Ninth argument to AppModule.create, after productServiceProvider and before
        // notificationFeedProvider.
        this.userServiceProvider =
                new dagger.internal.Factory<UserService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public UserService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.userService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields an AppServiceApi. It is the 11th argument to AppModule.create.
        this.appServiceProvider =
                new dagger.internal.Factory<AppServiceApi>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AppServiceApi get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.appService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields an ApiService. It is the 14th argument to AppModule.create, after
        // releasableSourceProvider.
        this.accountServiceProvider =
                new dagger.internal.Factory<ApiService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ApiService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.accountService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through settingsService(), as no injector receives it.
        this.settingsServiceProvider =
                new dagger.internal.Factory<SettingsService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public SettingsService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.settingsService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Fourth argument to AppModule.create, right after gsonProvider.
        this.messageApiProvider =
                new dagger.internal.Factory<MessageApi>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public MessageApi get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.messageApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Fifth argument to AppModule.create, right before analyticsTrackerProvider.
        this.locationSourceProvider =
                new dagger.internal.Factory<LocationSource>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public LocationSource get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.locationSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 12th argument to AppModule.create, following appServiceProvider.
        this.photoServiceProvider =
                new dagger.internal.Factory<PhotoService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public PhotoService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.photoService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Seventh argument to AppModule.create. It and productServiceProvider, the eighth
        // argument, sit next to each other in that list.
        this.purchaseServiceProvider =
                new dagger.internal.Factory<PurchaseService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public PurchaseService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.purchaseService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Eighth argument to AppModule.create, directly after purchaseServiceProvider.
        this.productServiceProvider =
                new dagger.internal.Factory<ProductService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ProductService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.productService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 13th argument to AppModule.create, between photoServiceProvider and
        // accountServiceProvider.
        this.releasableSourceProvider =
                new dagger.internal.Factory<ReleasableSource>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ReleasableSource get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.releasableSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 15th argument to AppModule.create, before eventBusProvider.
        this.contactApiProvider =
                new dagger.internal.Factory<ContactApi>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ContactApi get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.contactApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields a SessionProvider. It is the third argument to NotificationDaemonInjector.create
        // and the 33rd argument to AppModule.create.
        this.sessionEventsProvider =
                new dagger.internal.Factory<SessionProvider>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public SessionProvider get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.sessionEvents(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Tenth argument to AppModule.create. It is unrelated to notificationStreamProvider below,
        // which has a different type and different consumers.
        this.notificationFeedProvider =
                new dagger.internal.Factory<NotificationFeed>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public NotificationFeed get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.notificationFeed(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The first argument to NotificationDaemonInjector.create. The same provider is also the
        // 24th argument to AppModule.create, so both injectors ask appModule.notificationStream()
        // through it.
        this.notificationStreamProvider =
                new dagger.internal.Factory<ConnectableObservable<Notification>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ConnectableObservable<Notification> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.notificationStream(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through facebookPhotoService(). No injector receives it.
        this.facebookPhotoServiceProvider =
                new dagger.internal.Factory<FacebookPhotoService>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public FacebookPhotoService get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.facebookPhotoService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through photoSource(). No injector receives it.
        this.photoSourceProvider =
                new dagger.internal.Factory<PhotoSource>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public PhotoSource get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.photoSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // i18nInterceptor, authInterceptor and locationInterceptor all share the Interceptor type.
        // They are told apart only by which appModule method each one calls. Swapping two of those
        // calls would still compile and would hand out the wrong interceptor.
        this.i18nInterceptorProvider =
                new dagger.internal.Factory<Interceptor>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        // Neither injector receives this provider, so a swap with another
                        // Interceptor provider would show up only at the accessor.
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.i18nInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked like i18nInterceptorProvider. A null from appModule.authInterceptor() fails
        // inside get().
        this.authInterceptorProvider =
                new dagger.internal.Factory<Interceptor>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.authInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields a CacheDao. It is the 18th argument to AppModule.create, after apiDaoProvider.
        this.localDaoProvider =
                new dagger.internal.Factory<CacheDao>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public CacheDao get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.localDao(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields an AppMetaDao. It reaches no injector and is read only by remoteDao().
        this.remoteDaoProvider =
                new dagger.internal.Factory<AppMetaDao>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AppMetaDao get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.remoteDao(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through photoDao(). No injector receives it.
        this.photoDaoProvider =
                new dagger.internal.Factory<PhotoDao>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public PhotoDao get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.photoDao(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Yields a SettingsDao. It is served only through preferencesDao().
        this.preferencesDaoProvider =
                new dagger.internal.Factory<SettingsDao>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public SettingsDao get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.preferencesDao(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through apiAdapter(). No injector receives it.
        this.apiAdapterProvider =
                new dagger.internal.Factory<ApiAdapter>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ApiAdapter get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.apiAdapter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through analyticsRestAdapter(). No injector receives it.
        this.analyticsRestAdapterProvider =
                new dagger.internal.Factory<AnalyticsRestAdapter>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AnalyticsRestAdapter get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.analyticsRestAdapter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through instagramRestAdapter(). No injector receives it.
        this.instagramRestAdapterProvider =
                new dagger.internal.Factory<InstagramRestAdapter>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public InstagramRestAdapter get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.instagramRestAdapter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Declared apart from the other two Interceptor providers. That is harmless here, since
        // nothing later in initialize reads any of the three.
        this.locationInterceptorProvider =
                new dagger.internal.Factory<Interceptor>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.locationInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // apiClient and websocketClient share the OkHttpClient type. They differ only in the
        // appModule method called, so a swap between them would compile unnoticed.
        this.apiClientProvider =
                new dagger.internal.Factory<OkHttpClient>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public OkHttpClient get() {
                        // Like websocketClientProvider, this never reaches an injector, so
                        // apiClient() is its only reader.
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.apiClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked for null the same way as apiClientProvider, through its own appModule call.
        this.websocketClientProvider =
                new dagger.internal.Factory<OkHttpClient>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public OkHttpClient get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.websocketClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // 17th argument to AppModule.create, so the MmApplication injector and apiDao() read
        // through the same provider.
        this.apiDaoProvider =
                new dagger.internal.Factory<ApiDao>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ApiDao get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.apiDao(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through databaseHelper(). No injector receives it.
        this.databaseHelperProvider =
                new dagger.internal.Factory<SQLiteOpenHelper>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public SQLiteOpenHelper get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.databaseHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Served only through briteDatabase(). No injector receives it.
        this.briteDatabaseProvider =
                new dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.squareup.sqlbrite.BriteDatabase get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.briteDatabase(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Shares the Boolean type with isDebugBuildProvider. Only the appModule call separates the
        // two, and only isDebugBuildProvider reaches an injector.
        this.featureFlagProvider =
                new dagger.internal.Factory<Boolean>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Boolean get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.featureFlag(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // First of the four Preference<Boolean> providers. flagPreference4Provider is declared
        // much further down, and the four are told apart only by the appModule method called.
        this.flagPreferenceProvider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.flagPreference(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same type as flagPreferenceProvider. It differs only by calling
        // appModule.flagPreference2().
        this.flagPreference2Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.flagPreference2(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked for null, although count() returns the Integer boxed, so callers that unbox it
        // never see null from this path.
        this.countProvider =
                new dagger.internal.Factory<Integer>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.count(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Third Preference<Boolean> provider. It is declared after countProvider, not beside the
        // other flag preferences.
        this.flagPreference3Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.flagPreference3(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // First of the five Preference<Integer> providers. All five reach callers only through
        // their accessors.
        this.countPreferenceProvider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.countPreference(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same type as countPreferenceProvider. It is distinguished only by calling
        // appModule.countPreference2().
        this.countPreference2Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.countPreference2(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // First of the two Preference<Long> providers. The other is timePreference2Provider.
        this.timePreferenceProvider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.timePreference(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Third Preference<Integer> provider. It sits between the two Preference<Long> providers.
        this.countPreference3Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.countPreference3(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same type as timePreferenceProvider. It differs only by calling
        // appModule.timePreference2().
        this.timePreference2Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.timePreference2(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Fourth Preference<Integer> provider. It is distinguished only by calling
        // appModule.countPreference4().
        this.countPreference4Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.countPreference4(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Fifth and last Preference<Integer> provider. It is checked for null like the others.
        this.countPreference5Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.countPreference5(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // minCountProvider and maxCountProvider are both checked. A caller unboxing minCount() or
        // maxCount() therefore never meets a null from this component.
        this.minCountProvider =
                new dagger.internal.Factory<Integer>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.minCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same Integer type as minCountProvider and countProvider. It is distinguished only by
        // calling appModule.maxCount().
        this.maxCountProvider =
                new dagger.internal.Factory<Integer>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.maxCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.apiUrlProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        // apiUrl, webUrl, host, scheme and locale are all returned exactly as
                        // appModule gives them, with no Preconditions.checkNotNull call. Callers of these five
                        // accessors can receive null and must handle it.
                        return appModule.apiUrl();
                    }
                };
        // Unchecked like apiUrlProvider. webUrl() returns whatever appModule.webUrl() gives, null
        // included.
        this.webUrlProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return appModule.webUrl();
                    }
                };
        // Unchecked. host() can return null if appModule.host() does.
        this.hostProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return appModule.host();
                    }
                };
        // Unchecked. scheme() can return null if appModule.scheme() does.
        this.schemeProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return appModule.scheme();
                    }
                };
        // Unchecked. locale() can return null if appModule.locale() does.
        this.localeProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return appModule.locale();
                    }
                };
        // Fourth Preference<Boolean> provider. It is declared away from the other three but
        // behaves the same way, checked and served only by its accessor.
        this.flagPreference4Provider =
                new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.flagPreference4(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The type is the nested BillingApi.BillingSource. It is checked and reaches no injector.
        this.billingSourceProvider =
                new dagger.internal.Factory<BillingApi.BillingSource>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public BillingApi.BillingSource get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.billingSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The type is the nested User.Gender. It is checked, so gender() never returns null from
        // this component.
        this.genderProvider =
                new dagger.internal.Factory<User.Gender>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public User.Gender get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.gender(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.accessTokenProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        // accessToken is passed through unchecked, as userEmail is below. Code
                        // reading either one must cope with a null value.
                        return appModule.accessToken();
                    }
                };
        // Checked before userId() unboxes the Long to long. The NullPointerException for a null
        // value therefore comes from checkNotNull with the component message.
        this.userIdProvider =
                new dagger.internal.Factory<Long>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Long get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.userId(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Unchecked like accessTokenProvider, and not handed to any injector.
        this.userEmailProvider =
                new dagger.internal.Factory<String>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public String get() {
                        return appModule.userEmail();
                    }
                };
        // Checked before timestamp() unboxes the Long to long. A null fails here with the
        // component message.
        this.timestampProvider =
                new dagger.internal.Factory<Long>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Long get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.timestamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.connectivityManagerProvider =
                new dagger.internal.Factory<ConnectivityManager>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public ConnectivityManager get() {
                        // connectivityManager also skips the Preconditions.checkNotNull call, so a null
                        // ConnectivityManager from appModule is returned unchanged.
                        return appModule.connectivityManager();
                    }
                };
        // Checked, and passed as the 21st argument to AppModule.create.
        this.accountManagerProvider =
                new dagger.internal.Factory<AccountManager>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public AccountManager get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.accountManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked. It is the 27th argument to AppModule.create, so the injector and scheduler()
        // share this provider.
        this.schedulerProvider =
                new dagger.internal.Factory<Scheduler>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Scheduler get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.scheduler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.provideAccountProvider =
                new dagger.internal.Factory<Account>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Account get() {
                        // provideAccount returns appModule's Account unchanged, null included.
                        // This same provider is handed to the application injector.
                        // provideAccountObservable, just below, does go through Preconditions.checkNotNull.
                        return appModule.provideAccount();
                    }
                };
        // Checked, unlike provideAccountProvider. It is not among the 34 providers handed to
        // AppModule.create.
        this.provideAccountObservableProvider =
                new dagger.internal.Factory<Observable<Account>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Observable<Account> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.provideAccountObservable(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Checked. It is the 34th and last argument to AppModule.create.
        this.provideUserObservableProvider =
                new dagger.internal.Factory<Observable<User>>() {
                    private final ApplicationComponent appModule = builder.appModule;

                    @Override
                    public Observable<User> get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appModule.provideUserObservable(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The daemon injector takes these three providers by position, so the argument order must
        // match NotificationDaemonInjector.create. All three fields are assigned above. Moving
        // this statement earlier in initialize would pass null references in their place.
        this.notificationDaemonMembersInjector =
                NotificationDaemonInjector.create(
                        notificationStreamProvider, loginStateSubjectProvider, sessionEventsProvider);
        // notificationDaemonProvider is built from the injector just above, and it is itself
        // passed to the application injector below. These three assignments must therefore stay in
        // this order.
        this.notificationDaemonProvider = NotificationDaemonFactory.create(notificationDaemonMembersInjector);
        // Every provider in this list must already be assigned, because create receives the
        // current field values and not the fields themselves. Arguments are matched by position
        // only, so their order has to follow the parameter order of AppModule.create. Only these
        // 34 providers are handed to the application injector. The rest are reachable only through
        // the accessor methods of this class. tagManagerProvider and provideAccountProvider are in
        // this list and return appModule's value without the Preconditions.checkNotNull call, so a null from either
        // can reach what this injector supplies.
        this.mmApplicationMembersInjector =
                AppModule.create(
                        dataCacheProvider,
                        networkStatusProvider,
                        gsonProvider,
                        messageApiProvider,
                        locationSourceProvider,
                        analyticsTrackerProvider,
                        purchaseServiceProvider,
                        productServiceProvider,
                        userServiceProvider,
                        notificationFeedProvider,
                        appServiceProvider,
                        photoServiceProvider,
                        releasableSourceProvider,
                        accountServiceProvider,
                        contactApiProvider,
                        eventBusProvider,
                        apiDaoProvider,
                        localDaoProvider,
                        twitterSessionProvider,
                        picassoClientProvider,
                        accountManagerProvider,
                        refWatcherProvider,
                        loginStateSubjectProvider,
                        notificationStreamProvider,
                        tagManagerProvider,
                        isDebugBuildProvider,
                        schedulerProvider,
                        crashReportConfigProvider,
                        provideAccountProvider,
                        tagManagerContainerProvider,
                        appEventsLoggerProvider,
                        notificationDaemonProvider,
                        sessionEventsProvider,
                        provideUserObservableProvider);
        // This is the only provider that draws on retainedModule rather than appModule, and the
        // only one wrapped by DoubleCheck.provider. builder.retainedModule is never null here, because
        // build() fills it in before calling the constructor.
        this.providePhotoConfirmationRequestProvider =
                dagger.internal.DoubleCheck.provider(
                        PhotoConfirmationRequestFactory.create(builder.retainedModule));
    }

    /**
     * Each accessor below just calls get() on its provider. Its null and unboxing behaviour is
     * that of the provider set up in initialize.
     */
    @Override
    public com.d.a.a_2 analyticsTracker() {
        // Reads the provider built in initialize rather than calling appModule directly. It
        // therefore fails on null in the same way as the MmApplication injector, which holds the
        // same provider.
        return analyticsTrackerProvider.get();
    }

    @Override
    public AccountStore networkStatus() {
        return networkStatusProvider.get();
    }

    @Override
    public AppConfig dataCache() {
        return dataCacheProvider.get();
    }

    @Override
    public Application application() {
        // The only route to appModule.application() in this component, because applicationProvider
        // reaches neither injector.
        return applicationProvider.get();
    }

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return picassoClientProvider.get();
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
        // Throws NullPointerException from checkNotNull if appModule.installId() is null. This
        // differs from apiUrl(), accessToken() and the other String accessors, which return the
        // null.
        return installIdProvider.get();
    }

    /**
     * The provider yields a Boolean that is unboxed here. Unboxing a null would throw
     * NullPointerException on this return.
     */
    @Override
    public boolean isDebugBuild() {
        // isDebugBuildProvider applies checkNotNull first. A null from appModule therefore fails
        // inside get() with the component message before the unboxing on this line is reached.
        return isDebugBuildProvider.get();
    }

    @Override
    public RefWatcher refWatcher() {
        return refWatcherProvider.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // Returns whatever subject appModule.loginStateSubject() gives at this call. Whether
        // callers share one subject depends on appModule, since nothing is cached at this layer.
        return loginStateSubjectProvider.get();
    }

    @Override
    public CrashReportConfig crashReportConfig() {
        return crashReportConfigProvider.get();
    }

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return tagManagerProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public AnalyticsModule.AnalyticsConfig analyticsConfig() {
        return analyticsConfigProvider.get();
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
    public AppServiceApi appService() {
        return appServiceProvider.get();
    }

    @Override
    public ApiService accountService() {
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
    public SessionProvider sessionEvents() {
        return sessionEventsProvider.get();
    }

    @Override
    public NotificationFeed notificationFeed() {
        return notificationFeedProvider.get();
    }

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // This accessor and both injectors go through notificationStreamProvider. Each of them
        // therefore sees what appModule.notificationStream() returns at the moment of its own
        // call.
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
    public Interceptor i18nInterceptor() {
        // i18nInterceptor(), authInterceptor() and locationInterceptor() each read a different
        // field. The return type alone does not show which interceptor a caller gets, so callers
        // must use the matching accessor.
        return i18nInterceptorProvider.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return authInterceptorProvider.get();
    }

    @Override
    public CacheDao localDao() {
        return localDaoProvider.get();
    }

    @Override
    public AppMetaDao remoteDao() {
        return remoteDaoProvider.get();
    }

    @Override
    public PhotoDao photoDao() {
        return photoDaoProvider.get();
    }

    @Override
    public SettingsDao preferencesDao() {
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
        return locationInterceptorProvider.get();
    }

    @Override
    public OkHttpClient apiClient() {
        // apiClient() and websocketClient() both return OkHttpClient. Each reads only its own
        // provider.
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

    /**
     * The Boolean is unboxed to boolean here. A null would throw NullPointerException on this
     * return.
     */
    @Override
    public boolean featureFlag() {
        // As with isDebugBuild(), the provider's checkNotNull rejects a null before this unboxing
        // takes place.
        return featureFlagProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> flagPreference() {
        return flagPreferenceProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> flagPreference2() {
        return flagPreference2Provider.get();
    }

    /**
     * This is returned boxed, so unlike userId() and timestamp() no unboxing happens at this
     * layer, and the caller receives the Integer as is.
     */
    @Override
    public Integer count() {
        return countProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> flagPreference3() {
        return flagPreference3Provider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> countPreference() {
        return countPreferenceProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> countPreference2() {
        return countPreference2Provider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> timePreference() {
        return timePreferenceProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> countPreference3() {
        return countPreference3Provider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> timePreference2() {
        return timePreference2Provider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> countPreference4() {
        return countPreference4Provider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> countPreference5() {
        return countPreference5Provider.get();
    }

    /**
     * This stays boxed like count(). If callers compare minCount() with maxCount() as Integer
     * objects and not as int values, they compare references.
     */
    @Override
    public Integer minCount() {
        return minCountProvider.get();
    }

    @Override
    public Integer maxCount() {
        // maxCountProvider applies checkNotNull, so the boxed value returned here is never null. A
        // caller unboxing maxCount() cannot hit a null from this component.
        return maxCountProvider.get();
    }

    @Override
    public String apiUrl() {
        return apiUrlProvider.get();
    }

    @Override
    public String webUrl() {
        return webUrlProvider.get();
    }

    @Override
    public String host() {
        return hostProvider.get();
    }

    @Override
    public String scheme() {
        return schemeProvider.get();
    }

    @Override
    public String locale() {
        return localeProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> flagPreference4() {
        return flagPreference4Provider.get();
    }

    @Override
    public BillingApi.BillingSource billingSource() {
        return billingSourceProvider.get();
    }

    @Override
    public User.Gender gender() {
        return genderProvider.get();
    }

    @Override
    public String accessToken() {
        return accessTokenProvider.get();
    }

    /**
     * The Long is unboxed to long here, so a null from the provider would throw
     * NullPointerException on this return.
     */
    @Override
    public long userId() {
        // userIdProvider's checkNotNull fails first on a null, so the unboxing on this line only
        // ever sees a non-null Long.
        return userIdProvider.get();
    }

    @Override
    public String userEmail() {
        return userEmailProvider.get();
    }

    /**
     * timestamp is unboxed to long here, the same way as userId(). A null would throw
     * NullPointerException on this return.
     */
    @Override
    public long timestamp() {
        return timestampProvider.get();
    }

    @Override
    public ConnectivityManager connectivityManager() {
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
        return provideAccountProvider.get();
    }

    @Override
    public Observable<Account> provideAccountObservable() {
        // Unlike provideAccount(), this throws NullPointerException from checkNotNull on a null
        // Observable. Its provider is not passed to either injector.
        return provideAccountObservableProvider.get();
    }

    @Override
    public Observable<User> provideUserObservable() {
        // Its provider is the last of the 34 arguments to AppModule.create, so this accessor and
        // the MmApplication injector read the same provider.
        return provideUserObservableProvider.get();
    }

    /**
     * This uses the injector assembled in initialize from 34 providers. Each call invokes
     * injectMembers again on the object given.
     */
    @Override
    public void inject(MmApplication mmApplication) {
        // Every provider the injector reads was assigned before the injector was created, so
        // inject needs no further setup on this component once build() has returned.
        mmApplicationMembersInjector.injectMembers(mmApplication);
    }

    /**
     * This is the only accessor served from retainedModule. Every other accessor ends up in
     * appModule.
     */
    @Override
    public AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>
    providePhotoConfirmationRequest() {
        // The first call runs the factory created from retainedModule. Later calls on this
        // component return that same holder, because the provider is wrapped in DoubleCheck.
        return providePhotoConfirmationRequestProvider.get();
    }

    /**
     * The Builder collects the two modules for DaggerVerifyProfileRetainedComponent. appModule must be set before
     * build(). retainedModule cannot be set from outside and is always defaulted.
     */
    public static final class Builder {
        /**
         * Stays null until the first build(), which fills it with a new
         * VerifyProfileRetainedModule. Only initialize reads it, through
         * PhotoConfirmationRequestFactory.create.
         */
        private VerifyProfileComponent.VerifyProfileRetainedComponent.VerifyProfileRetainedModule retainedModule;
        /**
         * Null until appModule(...) is called. initialize copies this reference into every
         * appModule-backed provider of the component being built.
         */
        private ApplicationComponent appModule;

        private Builder() {
        }

        /**
         * This returns the interface type, not DaggerVerifyProfileRetainedComponent. Calling build() twice on one
         * Builder gives two components that share the same appModule. They also share the same
         * retainedModule, because the default created on the first call is stored back into the
         * Builder and reused.
         */
        public VerifyProfileComponent.VerifyProfileRetainedComponent build() {
            // The Builder has no setter for retainedModule, so this default is always the one
            // used. It is created only on the first build() of a given Builder.
            if (retainedModule == null) {
                this.retainedModule = new VerifyProfileComponent.VerifyProfileRetainedComponent.VerifyProfileRetainedModule();
            }
            // appModule has no default, and every provider except the photo confirmation request
            // calls into it. Building without one fails here with IllegalStateException, not at
            // the first accessor call.
            if (appModule == null) {
                // retainedModule is defaulted before this check. A Builder that fails here still
                // keeps that default module for a later build() once appModule is set.
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() wires a new set of providers, including a new DoubleCheck. Two
            // components built from one Builder therefore each call into the retained-module
            // factory on their own first providePhotoConfirmationRequest().
            return new DaggerVerifyProfileRetainedComponent(this);
        }

        /**
         * A later call changes the module only for later build() calls. A component that is
         * already built keeps the reference its providers copied during initialize.
         */
        public Builder appModule(ApplicationComponent appModule) {
            // checkNotNull without a message throws NullPointerException at once for a null
            // argument. The IllegalStateException in build() therefore arises only when
            // appModule(...) was never called.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            // Returning this lets builder().appModule(component).build() be written as one chained
            // expression.
            return this;
        }
    }
}
