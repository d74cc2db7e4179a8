/*
 * Builds a dependency-injection component for a chats screen: a nested Builder collects an
 * AppModule and a chats module, and the component turns each binding into a javax.inject.Provider
 * behind one accessor per binding, plus inject(MmApplication). AppModule bindings go through
 * anonymous Factory objects that call the module on every get() and mostly reject null, so this
 * component caches none of them. The chat-screen bindings come from the chats module through
 * DoubleCheck-wrapped factories, so each component creates those objects once and returns the same
 * instance afterwards. The constructor runs initializeFirst and then initializeSecond, and inside
 * initializeFirst the notification daemon injector, its factory and the application members
 * injector must come after every provider they receive. Three string-keyed maps expose the page
 * request, profile list and id list under the single key "me/chats". Callers get a Builder from
 * builder(), set appModule and call build().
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
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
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

import dagger.MembersInjector;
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
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Each accessor returns its provider's get(). For the AppModule bindings, that forwards to the
 * AppModule method with the same name as the accessor, even where the field name differs. The
 * other bindings come from the chatsModule factories. Fields are assigned only during construction
 * and never reassigned afterwards.
 */
public final class DaggerChatsActivityComponentBuilder implements ChatsActivityComponent.Builder {
    /**
     * This holds the AppModule.mediaService() binding, which mediaService() and the application
     * injector read.
     */
    private Provider<PhotoService> photoServiceProvider;
    /**
     * This holds the AppModule.messageService() binding, which messageService() and the
     * application injector read.
     */
    private Provider<PurchaseService> purchaseServiceProvider;
    /**
     * This holds the AppModule.profileService() binding, which profileService() and the
     * application injector read.
     */
    private Provider<ProductService> productServiceProvider;
    /**
     * This holds the AppModule.syncService() binding, which syncService() and the application
     * injector read.
     */
    private Provider<ReleasableSource> releasableSourceProvider;
    /**
     * This holds the AppModule.contactService() binding.
     */
    private Provider<ContactApi> contactApiProvider;
    /**
     * This holds the AppModule.statsService() binding. It is shared by statsService(), the
     * notification daemon injector and the application injector.
     */
    private Provider<SessionProvider> sessionProviderProvider;
    /**
     * This holds the AppModule.notificationService() binding.
     */
    private Provider<NotificationFeed> notificationFeedProvider;
    /**
     * It is shared by notificationStream(), the notification daemon injector and the application
     * injector.
     */
    private Provider<ConnectableObservable<Notification>> notificationStreamProvider;
    /**
     * This holds the AppModule.settingsService() binding, which settingsService() reads.
     */
    private Provider<FacebookPhotoService> facebookPhotoServiceProvider;
    /**
     * This holds the AppModule.instagramService() binding, which instagramService() reads.
     */
    private Provider<PhotoSource> photoSourceProvider;
    /**
     * Holds the AppModule.i18nInterceptor() binding, which only i18nInterceptor() reads. This
     * field, authInterceptorProvider and locationInterceptorProvider all have the type
     * Provider<Interceptor>, so the compiler cannot catch a swap between them. Only the field each
     * accessor reads keeps the three apart.
     */
    private Provider<Interceptor> i18nInterceptorProvider;
    /**
     * Holds the AppModule.authInterceptor() binding, which only authInterceptor() reads. None of
     * the three Interceptor providers is an argument to the application injector, so they reach
     * callers only through their accessors.
     */
    private Provider<Interceptor> authInterceptorProvider;
    /**
     * This holds the AppModule.localDao() binding, which localDao() and the application injector
     * read.
     */
    private Provider<CacheDao> cacheDaoProvider;
    /**
     * This holds the AppModule.remoteDao() binding, which remoteDao() reads.
     */
    private Provider<AppMetaDao> appMetaDaoProvider;
    /**
     * Holds the AppModule.photoDao() binding, which only photoDao() reads. Unlike cacheDaoProvider
     * and apiDaoProvider, it is not passed to the application injector.
     */
    private Provider<PhotoDao> photoDaoProvider;
    /**
     * This holds the AppModule.preferencesDao() binding, which preferencesDao() reads.
     */
    private Provider<SettingsDao> settingsDaoProvider;
    /**
     * Holds the AppModule.apiAdapter() binding, which only apiAdapter() reads.
     */
    private Provider<ApiAdapter> apiAdapterProvider;
    /**
     * Holds the AppModule.analyticsRestAdapter() binding, which only analyticsRestAdapter() reads.
     */
    private Provider<AnalyticsRestAdapter> analyticsRestAdapterProvider;
    /**
     * Holds the AppModule.instagramRestAdapter() binding, which only instagramRestAdapter() reads.
     * None of the three adapter bindings here feeds the application injector.
     */
    private Provider<InstagramRestAdapter> instagramRestAdapterProvider;
    /**
     * Holds the AppModule.locationInterceptor() binding, the third Interceptor binding, which only
     * locationInterceptor() reads. It is separate from locationSourceProvider, which carries
     * locationService() and is passed to the application injector.
     */
    private Provider<Interceptor> locationInterceptorProvider;
    /**
     * This holds the AppModule.apiClient() binding, which apiClient() reads.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * This holds the AppModule.websocketClient() binding, which websocketClient() reads. It is a
     * separate binding from the client above, even though both are OkHttpClient.
     */
    private Provider<OkHttpClient> okHttpClientSecondaryProvider;
    /**
     * Holds the AppModule.apiDao() binding. Besides apiDao(), the application injector receives it
     * as its seventeenth argument.
     */
    private Provider<ApiDao> apiDaoProvider;
    /**
     * This holds the AppModule.databaseHelper() binding, which databaseHelper() reads.
     */
    private Provider<SQLiteOpenHelper> sqliteHelperProvider;
    /**
     * Holds the AppModule.briteDatabase() binding, which only briteDatabase() reads. This
     * component builds neither this provider nor sqliteHelperProvider from the other, so any link
     * between the two objects lies inside AppModule.
     */
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;
    /**
     * Holds the AppModule.getShowBecomeVipCell() binding as a boxed Boolean, which
     * getShowBecomeVipCell() unboxes to a primitive.
     */
    private Provider<Boolean> showBecomeVipCellProvider;
    /**
     * Holds the AppModule.getShowTutorial() binding. Its accessor, like those of the other
     * Preference-typed fields below, returns the Preference object itself rather than the stored
     * value, so callers read the setting through that object.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showTutorialProvider;
    /**
     * Holds the AppModule.getShowRateUsPopup() binding, a Preference<Boolean> that
     * getShowRateUsPopup() returns unchanged.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopupProvider;
    /**
     * Holds the AppModule.getRateUsTimeIntervalHours() binding. It is a plain Integer, not a
     * Preference, so each call gives whatever the module returns at that moment.
     */
    private Provider<Integer> rateUsTimeIntervalHoursProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumberProvider;
    /**
     * Holds the AppModule.getRateUsCount() binding. This one and getRateUsLastResponse() are
     * Preference<Integer>, while getRateUsTimestamp() is Preference<Long>.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCountProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponseProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestampProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimesProvider;
    /**
     * Holds the AppModule.getConnectPhoneTimeStamp() binding, a Preference<Long>. Its companion
     * counter, connectPhoneTimesProvider, is a Preference<Integer>.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStampProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdownProvider;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdownProvider;
    /**
     * Holds the AppModule.getNearbyMinOpenCount() binding. Its accessor returns Integer, not int,
     * so nothing in this class unboxes it. The null check in its Factory still guarantees that the
     * value is not null.
     */
    private Provider<Integer> nearbyMinOpenCountProvider;
    /**
     * Holds the AppModule.getNewsMinOpenCount() binding, a checked Integer returned boxed, just
     * like the nearby count above.
     */
    private Provider<Integer> newsMinOpenCountProvider;
    /**
     * Holds the AppModule.getNewsAdId() binding. This field and the next four String fields are
     * the ad-id bindings whose Factories skip the null check, so each of their accessors may
     * return null.
     */
    private Provider<String> newsAdIdProvider;
    private Provider<String> nearbyAdIdProvider;
    private Provider<String> chatAdIdProvider;
    private Provider<String> chatsAdIdProvider;
    private Provider<String> publicChatAdIdProvider;
    /**
     * Holds the AppModule.getFirstLaunch() binding, a Preference<Boolean> whose Factory checks for
     * null.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunchProvider;
    /**
     * This holds the AppModule.getDefaultPaymentMethod() binding.
     */
    private Provider<BillingApi.BillingSource> billingSourceProvider;
    /**
     * Holds the AppModule.getHideNewsNearbyGender() binding. It is a User.Gender value that is
     * checked for null, not a Preference.
     */
    private Provider<User.Gender> hideNewsNearbyGenderProvider;
    /**
     * Holds the AppModule.getNearbyNativeAdId() binding. It pairs with
     * nearbyNativeAdPeriodProvider: the id may be null, while the period is checked and unboxed to
     * a long.
     */
    private Provider<String> nearbyNativeAdIdProvider;
    private Provider<Long> nearbyNativeAdPeriodProvider;
    /**
     * Holds the AppModule.getNewsFeedNativeAdId() binding, which may be null. Its period partner
     * on the next line is checked.
     */
    private Provider<String> newsFeedNativeAdIdProvider;
    private Provider<Long> newsFeedNativeAdPeriodProvider;
    /**
     * Holds the AppModule.getConnectivityManager() binding. It is not checked for null and only
     * getConnectivityManager() reads it.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * Holds the AppModule.getAccountManager() binding. It is checked for null and is the
     * application injector's twenty-first argument.
     */
    private Provider<AccountManager> accountManagerProvider;
    /**
     * Holds the AppModule.scheduler() binding, which scheduler() reads. The application injector
     * receives it as its twenty-seventh argument.
     */
    private Provider<Scheduler> schedulerProvider;
    /**
     * Holds the AppModule.provideAccount() binding. It is unchecked and is the twenty-ninth
     * injector argument, so a null account reaches the application injector as well as
     * provideAccount().
     */
    private Provider<Account> accountProvider;
    /**
     * Holds the AppModule.provideAccountObservable() binding. Only its accessor reads it; the
     * application injector does not receive it.
     */
    private Provider<Observable<Account>> accountObservableProvider;
    /**
     * Holds the AppModule.provideUserObservable() binding. It is read by its accessor and passed
     * as the last of the application injector's 34 arguments.
     */
    private Provider<Observable<User>> userObservableProvider;
    /**
     * Created from the notification stream, login state and session providers. It is used only to
     * build notificationDaemonProvider, and no accessor exposes it.
     */
    private MembersInjector<NotificationDaemon> notificationDaemonInjector;
    /**
     * No accessor reads this provider. Its only consumer here is the application injector, which
     * takes it as the thirty-second argument.
     */
    private Provider<NotificationDaemon> notificationDaemonProvider;
    /**
     * This is a MembersInjector, not a Provider. Only inject(MmApplication) uses it.
     */
    private MembersInjector<MmApplication> applicationInjectorProvider;
    /**
     * A DoubleCheck around ProfilePageFactory. The first get() creates the holder and every later
     * get() in the same component returns that instance. Callers reach it only through the
     * "me/chats" entries of the map fields below.
     */
    private Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> profilePageProvider;
    /**
     * This holds a map of providers keyed by "me/chats". The resolved map is in profilePageMap.
     */
    private Provider<Map<String, Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>>
            profilePageMapProvider;
    /**
     * The resolved map that getProfilePageRequests() returns. Its one value is read from
     * profilePageProvider, so within a component it is always the same holder.
     */
    private Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> profilePageMap;
    /**
     * A DoubleCheck around ProfileListFactory. Callers reach it only through the "me/chats" entry
     * of getProfileLists().
     */
    private Provider<List<MaskedProfile>> profileListProvider;
    /**
     * The map of providers with the single key "me/chats", which points at profileListProvider.
     */
    private Provider<Map<String, Provider<List<MaskedProfile>>>> profileListMapProvider;
    /**
     * The resolved map that getProfileLists() returns.
     */
    private Provider<Map<String, List<MaskedProfile>>> profileListMap;
    /**
     * A DoubleCheck around ChatIdListFactory. Callers reach it only through the "me/chats" entry
     * of getUserIdLists().
     */
    private Provider<List<String>> profileIdsProvider;
    /**
     * This holds a map of providers. Its resolved counterpart, profileIdsMapProvider, is the one
     * getUserIdLists() reads.
     */
    private Provider<Map<String, Provider<List<String>>>> profileIdsMapMapProvider;
    /**
     * The resolved map that getUserIdLists() returns. Its name ends in Provider like the
     * map-of-providers fields, but it yields lists, not providers.
     */
    private Provider<Map<String, List<String>>> profileIdsMapProvider;
    /**
     * A DoubleCheck holder keyed by Pair<String, Integer>, which getDeleteRequests() returns. Each
     * component keeps one instance of it.
     */
    private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> deleteRequestsProvider;
    /**
     * A DoubleCheck around UnlockRequestsProvider. Within one component, getUnlockRequests()
     * always returns this one holder.
     */
    private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> unlockRequestsProvider;
    private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> followUserRequestsProvider;
    private Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> visitedRequestsProvider;
    /**
     * A DoubleCheck holder wrapping one Observable of a chat page. myChatsRequest() returns it.
     */
    private Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> myChatsRequestProvider;
    /**
     * The cached id list behind myChatsListIds(). Its source, MyChatsIdListFactory, is different
     * from the one behind getUserIdLists().
     */
    private Provider<List<String>> chatIdsProvider;
    /**
     * The cached chat list behind chatsList(). initializeSecond assigns it, not initializeFirst.
     */
    private Provider<List<Chat>> chatsProvider;
    /**
     * This is keyed by String. The similarly named deleteRequestsProvider above is keyed by
     * Pair<String, Integer>.
     */
    private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> deleteRequestProvider;
    /**
     * A DoubleCheck holder keyed by String, which markAsReadRequest() returns. Its shape matches
     * deleteRequestProvider, but it is a separate binding.
     */
    private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> markAsReadRequestProvider;
    /**
     * A single holder with no key, unlike the per-id maps above. markAllAsReadRequest() returns
     * it.
     */
    private Provider<AtomicHolder<Observable<Boolean>>> markAllAsReadRequestProvider;
    /**
     * This holds the AppModule.analyticsTracker() binding, which analyticsTracker() and the
     * application injector read.
     */
    private Provider<com.d.a.a_2> sdkConfigProvider;
    /**
     * This holds the AppModule.networkStatus() binding, which networkStatus() and the application
     * injector read.
     */
    private Provider<AccountStore> accountStoreProvider;
    /**
     * This holds the AppModule.dataCache() binding, which dataCache() and the application injector
     * read.
     */
    private Provider<AppConfig> appConfigProvider;
    /**
     * Holds the AppModule.application() binding, which application() reads. It is not among the
     * application injector's arguments.
     */
    private Provider<Application> applicationProvider;
    /**
     * This holds the AppModule.picassoClient() binding, which picassoClient() and the application
     * injector read.
     */
    private Provider<com.squareup.picasso.Picasso> squareBusProvider;
    /**
     * Holds the AppModule.eventBus() binding, which eventBus() reads and the application injector
     * receives sixteenth. Note that eventBusProvider, despite its name, carries the crash report
     * config instead.
     */
    private Provider<EventBus> busProvider;
    /**
     * Holds the AppModule.gson() binding, which gson() reads and the application injector receives
     * third.
     */
    private Provider<com.google.gson.Gson> gsonProvider;
    /**
     * Holds the AppModule.twitterSession() binding, which twitterSession() reads and the
     * application injector receives nineteenth.
     */
    private Provider<com.twitter.sdk.android.a_2> twitterProvider;
    /**
     * Holds the AppModule.installId() binding. It is checked for null, unlike the ad-id strings,
     * and only installId() reads it.
     */
    private Provider<String> installIdProvider;
    /**
     * Holds the AppModule.isDebugBuild() binding as a boxed Boolean. It is the application
     * injector's twenty-sixth argument, and isDebugBuild() unboxes it.
     */
    private Provider<Boolean> isDebugBuildProvider;
    /**
     * Holds the AppModule.refWatcher() binding, which refWatcher() reads and the application
     * injector receives twenty-second.
     */
    private Provider<RefWatcher> refWatcherProvider;
    /**
     * Holds the AppModule.loginStateSubject() binding. It is the second argument to the
     * notification daemon injector and the twenty-third to the application injector.
     */
    private Provider<BehaviorSubject<Boolean>> loginStateSubjectProvider;
    /**
     * This holds the AppModule.crashReportConfig() binding, which crashReportConfig() and the
     * application injector read.
     */
    private Provider<CrashReportConfig> eventBusProvider;
    /**
     * Holds the AppModule.tagManager() binding, which is unchecked. It is the twenty-fifth
     * application injector argument, so a null value also reaches the application.
     */
    private Provider<com.google.android.gms.tagmanager.a_2> tagManagerProvider;
    /**
     * Holds the AppModule.appPreferences() binding. Only appPreferences() reads it.
     */
    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> appPreferencesProvider;
    /**
     * This holds the AppModule.rateUsCallback() binding of type Analytics.AnalyticsConfig.
     */
    private Provider<Analytics.AnalyticsConfig> rateUsCallbackProvider;
    /**
     * Holds the AppModule.tagManagerContainer() binding, which is checked for null. The
     * application injector receives it thirtieth.
     */
    private Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainerProvider;
    /**
     * Holds the AppModule.appEventsLogger() binding, which appEventsLogger() reads and the
     * application injector receives thirty-first.
     */
    private Provider<AppEventsLogger> appEventsLoggerProvider;
    /**
     * Holds the AppModule.contentResolver() binding. Only contentResolver() reads it.
     */
    private Provider<ContentResolver> contentResolverProvider;
    /**
     * This holds the AppModule.feedService() binding, which feedService() reads.
     */
    private Provider<UserService> userServiceProvider;
    /**
     * This holds the AppModule.appMetaService() binding, which appMetaService() reads.
     */
    private Provider<AppServiceApi> chatServiceProvider;
    /**
     * This holds the AppModule.sessionService() binding, which sessionService() reads.
     */
    private Provider<ApiService> accountServiceProvider;
    /**
     * This holds the AppModule.userService() binding, which userService() reads.
     */
    private Provider<SettingsService> settingsServiceProvider;
    /**
     * This holds the AppModule.webSocketService() binding, which webSocketService() and the
     * application injector read.
     */
    private Provider<MessageApi> messageApiProvider;
    /**
     * Holds the AppModule.locationService() binding, which locationService() reads and the
     * application injector receives fifth.
     */
    private Provider<LocationSource> locationSourceProvider;

    /**
     * The constructor is private, so Builder.build() is the only way to create an instance. It
     * takes the whole Builder, so both initialize steps read the same two module references.
     */
    private DaggerChatsActivityComponentBuilder(final Builder builder) {
        // The assert only runs when assertions are enabled. build() is the only caller and always
        // passes its own Builder, so the value is never null from the shown code.
        assert builder != null;
        // initializeFirst must finish before any accessor can work. initializeSecond reads only
        // builder.chatsModule, nothing assigned in initializeFirst. Both finish here before the
        // instance is returned from build(), so no caller ever sees a half-filled component.
        initializeFirst(builder);
        // initializeFirst assigns no field that initializeSecond reads, and the reverse is also
        // true, so running the two steps in the other order would wire the same graph.
        initializeSecond(builder);
    }

    /**
     * This is the only way to obtain a Builder, because its constructor is private.
     */
    public static Builder builder() {
        // The new Builder starts with both modules null. The caller must set appModule, while
        // build() fills in chatsModule itself.
        return new Builder();
    }

    /**
     * Assigns every AppModule-backed provider first, then the two notification daemon objects and
     * the application injector, and last the chats-module bindings for the three maps, the request
     * holders and the chat id list. build() has already checked builder.appModule, so the
     * Factories copy a module reference that is not null.
     */
    private void initializeFirst(final Builder builder) {
        // Wraps AppModule.analyticsTracker(), whose result type is com.d.a.a_2. The accessor
        // analyticsTracker() reads it, and the application injector takes it as its sixth
        // argument.
        this.sdkConfigProvider =
                new Factory<com.d.a.a_2>() {
                    // Each Factory copies builder.appModule into its own final field when it is
                    // constructed. A later call to Builder.appModule(...) therefore does not
                    // affect this component. Nothing is cached here: every get() calls the module
                    // method again. Whether callers share one instance is decided by AppModule.
                    private final AppModule appModule = builder.appModule;

                    // get() is the Provider entry point and only delegates. Both methods return
                    // the same value for a given call, and each call runs the module method once.
                    @Override
                    public com.d.a.a_2 get() {
                        return provide();
                    }

                    public com.d.a.a_2 provide() {
                        // If the module returns null, Preconditions.checkNotNull throws a
                        // NullPointerException with this message. That happens at each get() call,
                        // not when the component is built.
                        return Preconditions.checkNotNull(
                                appModule.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The module method is networkStatus() even though the type is AccountStore. The
        // application injector receives this binding second.
        this.accountStoreProvider =
                new Factory<AccountStore>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AccountStore get() {
                        return provide();
                    }

                    public AccountStore provide() {
                        return Preconditions.checkNotNull(
                                appModule.networkStatus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Wraps AppModule.dataCache(), whose type is AppConfig. The application injector receives
        // it as its first argument.
        this.appConfigProvider =
                new Factory<AppConfig>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AppConfig get() {
                        return provide();
                    }

                    public AppConfig provide() {
                        return Preconditions.checkNotNull(
                                appModule.dataCache(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.applicationProvider =
                new Factory<Application>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Application get() {
                        return provide();
                    }

                    public Application provide() {
                        return Preconditions.checkNotNull(
                                appModule.application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Wraps AppModule.picassoClient() despite the field name squareBusProvider. The
        // application injector receives it twentieth.
        this.squareBusProvider =
                new Factory<com.squareup.picasso.Picasso>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.squareup.picasso.Picasso get() {
                        return provide();
                    }

                    public com.squareup.picasso.Picasso provide() {
                        return Preconditions.checkNotNull(
                                appModule.picassoClient(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Wraps AppModule.eventBus(). This is the EventBus binding, not the field named
        // eventBusProvider further down.
        this.busProvider =
                new Factory<EventBus>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public EventBus get() {
                        return provide();
                    }

                    public EventBus provide() {
                        return Preconditions.checkNotNull(
                                appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.gsonProvider =
                new Factory<com.google.gson.Gson>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.google.gson.Gson get() {
                        return provide();
                    }

                    public com.google.gson.Gson provide() {
                        return Preconditions.checkNotNull(
                                appModule.gson(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.twitterProvider =
                new Factory<com.twitter.sdk.android.a_2>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.twitter.sdk.android.a_2 get() {
                        return provide();
                    }

                    public com.twitter.sdk.android.a_2 provide() {
                        return Preconditions.checkNotNull(
                                appModule.twitterSession(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The install id goes through checkNotNull. A null therefore throws at installId(), while
        // a null ad id would pass through unchanged.
        this.installIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        return Preconditions.checkNotNull(
                                appModule.installId(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The Boolean is checked here so that isDebugBuild() can unbox it. For example, a module
        // returning Boolean.TRUE makes isDebugBuild() return true, and a module returning null
        // throws the NullPointerException with this message.
        this.isDebugBuildProvider =
                new Factory<Boolean>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Boolean get() {
                        return provide();
                    }

                    public Boolean provide() {
                        return Preconditions.checkNotNull(
                                appModule.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.refWatcherProvider =
                new Factory<RefWatcher>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public RefWatcher get() {
                        return provide();
                    }

                    public RefWatcher provide() {
                        return Preconditions.checkNotNull(
                                appModule.refWatcher(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each get() calls loginStateSubject() again. Whether the accessor, the daemon injector
        // and the application injector all observe one subject depends on AppModule returning the
        // same object every time.
        this.loginStateSubjectProvider =
                new Factory<BehaviorSubject<Boolean>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public BehaviorSubject<Boolean> get() {
                        return provide();
                    }

                    public BehaviorSubject<Boolean> provide() {
                        return Preconditions.checkNotNull(
                                appModule.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Despite the field name eventBusProvider, this Factory calls crashReportConfig() and
        // yields a CrashReportConfig, the application injector's twenty-eighth argument.
        this.eventBusProvider =
                new Factory<CrashReportConfig>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public CrashReportConfig get() {
                        return provide();
                    }

                    public CrashReportConfig provide() {
                        return Preconditions.checkNotNull(
                                appModule.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tagManagerProvider =
                new Factory<com.google.android.gms.tagmanager.a_2>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.google.android.gms.tagmanager.a_2 get() {
                        return provide();
                    }

                    public com.google.android.gms.tagmanager.a_2 provide() {
                        // This binding has no null check, unlike most above. A null from
                        // appModule.tagManager() reaches tagManager() callers and the application
                        // injector unchanged.
                        return appModule.tagManager();
                    }
                };

        this.appPreferencesProvider =
                new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.RxSharedPreferences provide() {
                        return Preconditions.checkNotNull(
                                appModule.appPreferences(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Wraps AppModule.rateUsCallback(), whose type is Analytics.AnalyticsConfig. Only
        // rateUsCallback() reads it.
        this.rateUsCallbackProvider =
                new Factory<Analytics.AnalyticsConfig>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Analytics.AnalyticsConfig get() {
                        return provide();
                    }

                    public Analytics.AnalyticsConfig provide() {
                        return Preconditions.checkNotNull(
                                appModule.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tagManagerContainerProvider =
                new Factory<com.google.android.gms.tagmanager.c_2>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.google.android.gms.tagmanager.c_2 get() {
                        return provide();
                    }

                    public com.google.android.gms.tagmanager.c_2 provide() {
                        return Preconditions.checkNotNull(
                                appModule.tagManagerContainer(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.appEventsLoggerProvider =
                new Factory<AppEventsLogger>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AppEventsLogger get() {
                        return provide();
                    }

                    public AppEventsLogger provide() {
                        return Preconditions.checkNotNull(
                                appModule.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.contentResolverProvider =
                new Factory<ContentResolver>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ContentResolver get() {
                        return provide();
                    }

                    public ContentResolver provide() {
                        return Preconditions.checkNotNull(
                                appModule.contentResolver(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls feedService() and yields a UserService. The field name follows the type, not the
        // module method. The application injector receives it ninth.
        this.userServiceProvider =
                new Factory<UserService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public UserService get() {
                        return provide();
                    }

                    public UserService provide() {
                        return Preconditions.checkNotNull(
                                appModule.feedService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls appMetaService() and yields an AppServiceApi, although the field is named
        // chatServiceProvider. The application injector receives it eleventh.
        this.chatServiceProvider =
                new Factory<AppServiceApi>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AppServiceApi get() {
                        return provide();
                    }

                    public AppServiceApi provide() {
                        return Preconditions.checkNotNull(
                                appModule.appMetaService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls sessionService() and yields an ApiService, although the field is named
        // accountServiceProvider. The application injector receives it fourteenth.
        this.accountServiceProvider =
                new Factory<ApiService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ApiService get() {
                        return provide();
                    }

                    public ApiService provide() {
                        return Preconditions.checkNotNull(
                                appModule.sessionService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls userService() and yields a SettingsService. It is not among the application
        // injector's arguments, so only the userService() accessor exposes it.
        this.settingsServiceProvider =
                new Factory<SettingsService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public SettingsService get() {
                        return provide();
                    }

                    public SettingsService provide() {
                        return Preconditions.checkNotNull(
                                appModule.userService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls webSocketService() and yields a MessageApi. The application injector receives it
        // fourth.
        this.messageApiProvider =
                new Factory<MessageApi>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public MessageApi get() {
                        return provide();
                    }

                    public MessageApi provide() {
                        return Preconditions.checkNotNull(
                                appModule.webSocketService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.locationSourceProvider =
                new Factory<LocationSource>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public LocationSource get() {
                        return provide();
                    }

                    public LocationSource provide() {
                        return Preconditions.checkNotNull(
                                appModule.locationService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls mediaService() and yields a PhotoService. The application injector receives it
        // twelfth.
        this.photoServiceProvider =
                new Factory<PhotoService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public PhotoService get() {
                        return provide();
                    }

                    public PhotoService provide() {
                        return Preconditions.checkNotNull(
                                appModule.mediaService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls messageService() and yields a PurchaseService, so the accessor name and the type
        // disagree. The application injector receives it seventh.
        this.purchaseServiceProvider =
                new Factory<PurchaseService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public PurchaseService get() {
                        return provide();
                    }

                    public PurchaseService provide() {
                        return Preconditions.checkNotNull(
                                appModule.messageService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls profileService() and yields a ProductService. The application injector receives it
        // eighth.
        this.productServiceProvider =
                new Factory<ProductService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ProductService get() {
                        return provide();
                    }

                    public ProductService provide() {
                        return Preconditions.checkNotNull(
                                appModule.profileService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls syncService() and yields a ReleasableSource. The application injector receives it
        // thirteenth.
        this.releasableSourceProvider =
                new Factory<ReleasableSource>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ReleasableSource get() {
                        return provide();
                    }

                    public ReleasableSource provide() {
                        return Preconditions.checkNotNull(
                                appModule.syncService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.contactApiProvider =
                new Factory<ContactApi>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ContactApi get() {
                        return provide();
                    }

                    public ContactApi provide() {
                        return Preconditions.checkNotNull(
                                appModule.contactService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls statsService() and yields a SessionProvider. The notification daemon injector
        // takes it as its third argument and the application injector as its thirty-third.
        this.sessionProviderProvider =
                new Factory<SessionProvider>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public SessionProvider get() {
                        return provide();
                    }

                    public SessionProvider provide() {
                        return Preconditions.checkNotNull(
                                appModule.statsService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls notificationService() and yields a NotificationFeed. The application injector
        // receives it tenth.
        this.notificationFeedProvider =
                new Factory<NotificationFeed>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public NotificationFeed get() {
                        return provide();
                    }

                    public NotificationFeed provide() {
                        return Preconditions.checkNotNull(
                                appModule.notificationService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The notification daemon injector takes this binding first and the application injector
        // takes it twenty-fourth. This Factory keeps nothing between calls, so whether both
        // consumers share one connectable stream depends on AppModule.notificationStream()
        // returning the same instance each time.
        this.notificationStreamProvider =
                new Factory<ConnectableObservable<Notification>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ConnectableObservable<Notification> get() {
                        return provide();
                    }

                    public ConnectableObservable<Notification> provide() {
                        return Preconditions.checkNotNull(
                                appModule.notificationStream(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls settingsService() and yields a FacebookPhotoService. Only the settingsService()
        // accessor reads it.
        this.facebookPhotoServiceProvider =
                new Factory<FacebookPhotoService>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public FacebookPhotoService get() {
                        return provide();
                    }

                    public FacebookPhotoService provide() {
                        return Preconditions.checkNotNull(
                                appModule.settingsService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls instagramService() and yields a PhotoSource. Only the instagramService() accessor
        // reads it.
        this.photoSourceProvider =
                new Factory<PhotoSource>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public PhotoSource get() {
                        return provide();
                    }

                    public PhotoSource provide() {
                        return Preconditions.checkNotNull(
                                appModule.instagramService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.i18nInterceptorProvider =
                new Factory<Interceptor>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        return provide();
                    }

                    public Interceptor provide() {
                        return Preconditions.checkNotNull(
                                appModule.i18nInterceptor(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.authInterceptorProvider =
                new Factory<Interceptor>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        return provide();
                    }

                    public Interceptor provide() {
                        return Preconditions.checkNotNull(
                                appModule.authInterceptor(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls localDao() and yields a CacheDao. The application injector receives it eighteenth.
        this.cacheDaoProvider =
                new Factory<CacheDao>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public CacheDao get() {
                        return provide();
                    }

                    public CacheDao provide() {
                        return Preconditions.checkNotNull(
                                appModule.localDao(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls remoteDao() and yields an AppMetaDao. Only the remoteDao() accessor reads it.
        this.appMetaDaoProvider =
                new Factory<AppMetaDao>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AppMetaDao get() {
                        return provide();
                    }

                    public AppMetaDao provide() {
                        return Preconditions.checkNotNull(
                                appModule.remoteDao(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.photoDaoProvider =
                new Factory<PhotoDao>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public PhotoDao get() {
                        return provide();
                    }

                    public PhotoDao provide() {
                        return Preconditions.checkNotNull(
                                appModule.photoDao(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.settingsDaoProvider =
                new Factory<SettingsDao>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public SettingsDao get() {
                        return provide();
                    }

                    public SettingsDao provide() {
                        return Preconditions.checkNotNull(
                                appModule.preferencesDao(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.apiAdapterProvider =
                new Factory<ApiAdapter>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ApiAdapter get() {
                        return provide();
                    }

                    public ApiAdapter provide() {
                        return Preconditions.checkNotNull(
                                appModule.apiAdapter(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.analyticsRestAdapterProvider =
                new Factory<AnalyticsRestAdapter>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AnalyticsRestAdapter get() {
                        return provide();
                    }

                    public AnalyticsRestAdapter provide() {
                        return Preconditions.checkNotNull(
                                appModule.analyticsRestAdapter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.instagramRestAdapterProvider =
                new Factory<InstagramRestAdapter>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public InstagramRestAdapter get() {
                        return provide();
                    }

                    public InstagramRestAdapter provide() {
                        return Preconditions.checkNotNull(
                                appModule.instagramRestAdapter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.locationInterceptorProvider =
                new Factory<Interceptor>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Interceptor get() {
                        return provide();
                    }

                    public Interceptor provide() {
                        return Preconditions.checkNotNull(
                                appModule.locationInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls apiClient(). The next Factory has the same OkHttpClient type but calls
        // websocketClient(), so only the field each accessor reads keeps the two clients apart.
        this.okHttpClientProvider =
                new Factory<OkHttpClient>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public OkHttpClient get() {
                        return provide();
                    }

                    public OkHttpClient provide() {
                        return Preconditions.checkNotNull(
                                appModule.apiClient(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.okHttpClientSecondaryProvider =
                new Factory<OkHttpClient>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public OkHttpClient get() {
                        return provide();
                    }

                    public OkHttpClient provide() {
                        return Preconditions.checkNotNull(
                                appModule.websocketClient(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.apiDaoProvider =
                new Factory<ApiDao>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ApiDao get() {
                        return provide();
                    }

                    public ApiDao provide() {
                        return Preconditions.checkNotNull(
                                appModule.apiDao(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls databaseHelper(). Every get() calls the module again, so any sharing of the helper
        // between callers has to come from AppModule.
        this.sqliteHelperProvider =
                new Factory<SQLiteOpenHelper>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public SQLiteOpenHelper get() {
                        return provide();
                    }

                    public SQLiteOpenHelper provide() {
                        return Preconditions.checkNotNull(
                                appModule.databaseHelper(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.briteDatabaseProvider =
                new Factory<com.squareup.sqlbrite.BriteDatabase>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.squareup.sqlbrite.BriteDatabase get() {
                        return provide();
                    }

                    public com.squareup.sqlbrite.BriteDatabase provide() {
                        return Preconditions.checkNotNull(
                                appModule.briteDatabase(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.showBecomeVipCellProvider =
                new Factory<Boolean>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Boolean get() {
                        return provide();
                    }

                    public Boolean provide() {
                        return Preconditions.checkNotNull(
                                appModule.getShowBecomeVipCell(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.showTutorialProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getShowTutorial(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.showRateUsPopupProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getShowRateUsPopup(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsTimeIntervalHoursProvider =
                new Factory<Integer>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return provide();
                    }

                    public Integer provide() {
                        return Preconditions.checkNotNull(
                                appModule.getRateUsTimeIntervalHours(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.showConnectPhoneNumberProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getShowConnectPhoneNumber(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsCountProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getRateUsCount(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsLastResponseProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getRateUsLastResponse(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rateUsTimestampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Long> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getRateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.connectPhoneTimesProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getConnectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.connectPhoneTimeStampProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Long> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getConnectPhoneTimeStamp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.newsOpenCountdownProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNewsOpenCountdown(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.nearbyOpenCountdownProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Integer> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNearbyOpenCountdown(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.nearbyMinOpenCountProvider =
                new Factory<Integer>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return provide();
                    }

                    public Integer provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNearbyMinOpenCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.newsMinOpenCountProvider =
                new Factory<Integer>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Integer get() {
                        return provide();
                    }

                    public Integer provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNewsMinOpenCount(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The first of the unchecked ad-id Factories. Here, unlike the other bindings, a null from
        // the module does not raise the "Cannot return null" exception.
        this.newsAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // No null check is applied, so getNewsAdId() may return null. Callers must
                        // handle that case.
                        return appModule.getNewsAdId();
                    }
                };

        this.nearbyAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked like getNewsAdId(), so the value may be null.
                        return appModule.getNearbyAdId();
                    }
                };

        this.chatAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked, so getChatAdId() may return null.
                        return appModule.getChatAdId();
                    }
                };

        this.chatsAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked, so getChatsAdId() may return null.
                        return appModule.getChatsAdId();
                    }
                };

        this.publicChatAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked, so getPublicChatAdId() may return null.
                        return appModule.getPublicChatAdId();
                    }
                };

        this.firstLaunchProvider =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return provide();
                    }

                    public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
                        return Preconditions.checkNotNull(
                                appModule.getFirstLaunch(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.billingSourceProvider =
                new Factory<BillingApi.BillingSource>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public BillingApi.BillingSource get() {
                        return provide();
                    }

                    public BillingApi.BillingSource provide() {
                        return Preconditions.checkNotNull(
                                appModule.getDefaultPaymentMethod(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.hideNewsNearbyGenderProvider =
                new Factory<User.Gender>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public User.Gender get() {
                        return provide();
                    }

                    public User.Gender provide() {
                        return Preconditions.checkNotNull(
                                appModule.getHideNewsNearbyGender(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.nearbyNativeAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked, so getNearbyNativeAdId() may return null. The period
                        // binding below, in contrast, is checked.
                        return appModule.getNearbyNativeAdId();
                    }
                };

        // The period is checked because getNearbyNativeAdPeriod() unboxes it with longValue(). For
        // example, a module value of 30L is returned as the primitive 30.
        this.nearbyNativeAdPeriodProvider =
                new Factory<Long>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Long get() {
                        return provide();
                    }

                    public Long provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNearbyNativeAdPeriod(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.newsFeedNativeAdIdProvider =
                new Factory<String>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public String get() {
                        return provide();
                    }

                    public String provide() {
                        // This is unchecked, so getNewsFeedNativeAdId() may return null. The
                        // period binding below, in contrast, is checked.
                        return appModule.getNewsFeedNativeAdId();
                    }
                };

        this.newsFeedNativeAdPeriodProvider =
                new Factory<Long>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Long get() {
                        return provide();
                    }

                    public Long provide() {
                        return Preconditions.checkNotNull(
                                appModule.getNewsFeedNativeAdPeriod(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // One of the few AppModule bindings passed through unchecked, together with tagManager(),
        // the ad ids and provideAccount().
        this.connectivityManagerProvider =
                new Factory<ConnectivityManager>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public ConnectivityManager get() {
                        return provide();
                    }

                    public ConnectivityManager provide() {
                        // No null check is applied, so getConnectivityManager() passes through
                        // whatever the module returns, including null.
                        return appModule.getConnectivityManager();
                    }
                };

        this.accountManagerProvider =
                new Factory<AccountManager>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public AccountManager get() {
                        return provide();
                    }

                    public AccountManager provide() {
                        return Preconditions.checkNotNull(
                                appModule.getAccountManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.schedulerProvider =
                new Factory<Scheduler>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Scheduler get() {
                        return provide();
                    }

                    public Scheduler provide() {
                        return Preconditions.checkNotNull(
                                appModule.scheduler(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.accountProvider =
                new Factory<Account>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Account get() {
                        return provide();
                    }

                    public Account provide() {
                        // This is unchecked, so provideAccount() and the application injector
                        // receive null whenever the module has no account to give. The observable
                        // form below is checked.
                        return appModule.provideAccount();
                    }
                };

        this.accountObservableProvider =
                new Factory<Observable<Account>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Observable<Account> get() {
                        return provide();
                    }

                    public Observable<Account> provide() {
                        return Preconditions.checkNotNull(
                                appModule.provideAccountObservable(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userObservableProvider =
                new Factory<Observable<User>>() {
                    private final AppModule appModule = builder.appModule;

                    @Override
                    public Observable<User> get() {
                        return provide();
                    }

                    public Observable<User> provide() {
                        return Preconditions.checkNotNull(
                                appModule.provideUserObservable(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This relies on notificationStreamProvider, loginStateSubjectProvider and
        // sessionProviderProvider already being assigned above. Moving it higher would hand the
        // injector null fields instead of providers.
        this.notificationDaemonInjector =
                NotificationDaemonInjector.create(
                        notificationStreamProvider, loginStateSubjectProvider, sessionProviderProvider);

        // The injector is passed by value, so this must follow the assignment just above. Swapping
        // the two lines would give the factory a null injector.
        this.notificationDaemonProvider =
                NotificationDaemonFactory.create(notificationDaemonInjector);

        // This must stay below every provider it receives. Java passes each field's current value,
        // so a provider assigned further down this method would reach the injector as null. That
        // failure would only surface when inject(MmApplication) runs. The 34 arguments are
        // positional and must keep the parameter order of MmApplicationMembersInjector.create.
        // Note that eventBusProvider here carries the CrashReportConfig binding and
        // squareBusProvider carries picassoClient(). Three of these providers,
        // notificationStreamProvider, loginStateSubjectProvider and sessionProviderProvider, also
        // feed the notification daemon injector above.
        this.applicationInjectorProvider =
                MmApplicationMembersInjector.create(
                        appConfigProvider,
                        accountStoreProvider,
                        gsonProvider,
                        messageApiProvider,
                        locationSourceProvider,
                        sdkConfigProvider,
                        purchaseServiceProvider,
                        productServiceProvider,
                        userServiceProvider,
                        notificationFeedProvider,
                        chatServiceProvider,
                        photoServiceProvider,
                        releasableSourceProvider,
                        accountServiceProvider,
                        contactApiProvider,
                        busProvider,
                        apiDaoProvider,
                        cacheDaoProvider,
                        twitterProvider,
                        squareBusProvider,
                        accountManagerProvider,
                        refWatcherProvider,
                        loginStateSubjectProvider,
                        notificationStreamProvider,
                        tagManagerProvider,
                        isDebugBuildProvider,
                        schedulerProvider,
                        eventBusProvider,
                        accountProvider,
                        tagManagerContainerProvider,
                        appEventsLoggerProvider,
                        notificationDaemonProvider,
                        sessionProviderProvider,
                        userObservableProvider);

        // Every chatsModule binding is created from the same builder.chatsModule object, so all of
        // them share one module instance within this component. If the same Builder is reused,
        // later components share it too.
        this.profilePageProvider =
                dagger.internal.DoubleCheck.provider(ProfilePageFactory.create(builder.chatsModule));

        // "me/chats" is the only key in this map. The two maps below use the same key, so one
        // string reaches the page request, the profile list and the id list. The size argument 1
        // matches the single put. Another key needs its own put, and the size should follow.
        this.profilePageMapProvider =
                MapProviderFactory.<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>builder(1)
                        .put("me/chats", profilePageProvider)
                        .build();

        // This wraps the map of providers so that getProfilePageRequests() sees values rather than
        // providers. A lookup with any key other than "me/chats" finds no entry, and Map.get gives
        // null.
        this.profilePageMap = MapFactory.create(profilePageMapProvider);

        // Because of DoubleCheck, every getProfileLists() call in this component gets the same
        // list object under "me/chats". If that list is mutable, a change made by one caller is
        // visible to the others.
        this.profileListProvider =
                dagger.internal.DoubleCheck.provider(ProfileListFactory.create(builder.chatsModule));

        // One key, one provider, with size 1. For example, getProfileLists().get("me/chats")
        // returns the cached list, while get("chats") returns null.
        this.profileListMapProvider =
                MapProviderFactory.<String, List<MaskedProfile>>builder(1)
                        .put("me/chats", profileListProvider)
                        .build();

        // MapFactory resolves each entry by calling its provider's get(). Because that provider is
        // a DoubleCheck, the value under "me/chats" stays the same object across calls.
        this.profileListMap = MapFactory.create(profileListMapProvider);

        // This id list is cached per component. A second component built from the same Builder
        // wraps the same module in a new DoubleCheck, so it asks ChatIdListFactory again.
        this.profileIdsProvider =
                dagger.internal.DoubleCheck.provider(ChatIdListFactory.create(builder.chatsModule));

        // Here the Map field holds providers, while profileIdsMapProvider holds the resolved map
        // read by getUserIdLists(). The list comes from ChatIdListFactory. It is a separate
        // binding from chatIdsProvider, which comes from MyChatsIdListFactory and is read by
        // myChatsListIds().
        this.profileIdsMapMapProvider =
                MapProviderFactory.<String, List<String>>builder(1)
                        .put("me/chats", profileIdsProvider)
                        .build();

        // The map getUserIdLists() returns. Its only entry, "me/chats", resolves to the cached
        // list from profileIdsProvider.
        this.profileIdsMapProvider = MapFactory.create(profileIdsMapMapProvider);

        // This is keyed by Pair<String, Integer> and holds Observable<ApiResponse<Boolean>>, and
        // it is read by getDeleteRequests(). Do not confuse it with deleteRequestProvider in
        // initializeSecond, which is keyed by String alone and read by deleteRequest().
        this.deleteRequestsProvider =
                dagger.internal.DoubleCheck.provider(DeleteRequestsProvider.create(builder.chatsModule));

        // A cached holder keyed by Pair<String, Integer> whose values are
        // Observable<MaskedProfile>. getUnlockRequests() returns it.
        this.unlockRequestsProvider =
                dagger.internal.DoubleCheck.provider(UnlockRequestsProvider.create(builder.chatsModule));

        this.followUserRequestsProvider =
                dagger.internal.DoubleCheck.provider(FollowUserRequestsProvider.create(builder.chatsModule));

        this.visitedRequestsProvider =
                dagger.internal.DoubleCheck.provider(VisitedRequestsProvider.create(builder.chatsModule));

        // A cached holder for a single paged Observable of chats. Every myChatsRequest() call in
        // one component returns this same holder.
        this.myChatsRequestProvider =
                dagger.internal.DoubleCheck.provider(MyChatsRequestFactory.create(builder.chatsModule));

        // This is read only by myChatsListIds(). It is independent of profileIdsProvider, although
        // both are List<String> built from the same chatsModule.
        this.chatIdsProvider =
                dagger.internal.DoubleCheck.provider(MyChatsIdListFactory.create(builder.chatsModule));

    }

    /**
     * These four bindings depend only on builder.chatsModule. Nothing in initializeFirst reads
     * them, so they can be added to or moved within this method freely.
     */
    private void initializeSecond(final Builder builder) {
        // The list is cached per component, so repeated chatsList() calls return the same List
        // instance.
        this.chatsProvider =
                dagger.internal.DoubleCheck.provider(ChatListFactory.create(builder.chatsModule));

        // This is keyed by String with Observable<Boolean> values, and deleteRequest() reads it.
        // It is a different binding from deleteRequestsProvider, whose keys are Pair<String,
        // Integer>.
        this.deleteRequestProvider =
                dagger.internal.DoubleCheck.provider(DeleteRequestFactory.create(builder.chatsModule));

        // A cached holder whose map is keyed by String with Observable<Boolean> values, the same
        // shape as deleteRequestProvider.
        this.markAsReadRequestProvider =
                dagger.internal.DoubleCheck.provider(MarkAsReadRequestFactory.create(builder.chatsModule));

        // A cached holder around a single Observable<Boolean> with no key. markAllAsReadRequest()
        // returns it.
        this.markAllAsReadRequestProvider =
                dagger.internal.DoubleCheck.provider(MarkAllAsReadRequestFactory.create(builder.chatsModule));

    }

    @Override
    public com.d.a.a_2 analyticsTracker() {
        return sdkConfigProvider.get();
    }

    @Override
    public AccountStore networkStatus() {
        return accountStoreProvider.get();
    }

    @Override
    public AppConfig dataCache() {
        return appConfigProvider.get();
    }

    /**
     * Each call runs AppModule.application() again through the Factory, and a null result throws
     * there.
     */
    @Override
    public Application application() {
        return applicationProvider.get();
    }

    /**
     * Reads squareBusProvider, which calls AppModule.picassoClient().
     */
    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return squareBusProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return busProvider.get();
    }

    @Override
    public com.google.gson.Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return twitterProvider.get();
    }

    /**
     * The install id is checked for null, so this never returns null. A null from the module
     * throws at this call instead.
     */
    @Override
    public String installId() {
        return installIdProvider.get();
    }

    @Override
    public boolean isDebugBuild() {
        // booleanValue() cannot throw here, because the provider rejects a null Boolean with its
        // own message. Dropping that check would move the failure to this unboxing, as a bare
        // NullPointerException.
        return isDebugBuildProvider.get().booleanValue();
    }

    @Override
    public RefWatcher refWatcher() {
        return refWatcherProvider.get();
    }

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        return loginStateSubjectProvider.get();
    }

    /**
     * Reads eventBusProvider, the field that holds the CrashReportConfig binding.
     */
    @Override
    public CrashReportConfig crashReportConfig() {
        return eventBusProvider.get();
    }

    /**
     * The value may be null, because the tagManager Factory skips the null check.
     */
    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        return tagManagerProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public Analytics.AnalyticsConfig rateUsCallback() {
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

    /**
     * Returns a UserService from userServiceProvider, which calls AppModule.feedService().
     */
    @Override
    public UserService feedService() {
        return userServiceProvider.get();
    }

    /**
     * Returns an AppServiceApi from chatServiceProvider, which calls AppModule.appMetaService().
     */
    @Override
    public AppServiceApi appMetaService() {
        return chatServiceProvider.get();
    }

    /**
     * Returns an ApiService from accountServiceProvider, which calls AppModule.sessionService().
     */
    @Override
    public ApiService sessionService() {
        return accountServiceProvider.get();
    }

    /**
     * Returns a SettingsService from settingsServiceProvider, which calls AppModule.userService().
     */
    @Override
    public SettingsService userService() {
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

    /**
     * Returns a PurchaseService even though the method is named messageService().
     */
    @Override
    public PurchaseService messageService() {
        return purchaseServiceProvider.get();
    }

    @Override
    public ProductService profileService() {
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
        return sessionProviderProvider.get();
    }

    @Override
    public NotificationFeed notificationService() {
        return notificationFeedProvider.get();
    }

    /**
     * Subscribers to a ConnectableObservable receive items only after connect() has been called on
     * it, and nothing in this component calls connect().
     */
    @Override
    public ConnectableObservable<Notification> notificationStream() {
        return notificationStreamProvider.get();
    }

    @Override
    public FacebookPhotoService settingsService() {
        return facebookPhotoServiceProvider.get();
    }

    @Override
    public PhotoSource instagramService() {
        return photoSourceProvider.get();
    }

    @Override
    public Interceptor i18nInterceptor() {
        return i18nInterceptorProvider.get();
    }

    @Override
    public Interceptor authInterceptor() {
        return authInterceptorProvider.get();
    }

    @Override
    public CacheDao localDao() {
        return cacheDaoProvider.get();
    }

    @Override
    public AppMetaDao remoteDao() {
        return appMetaDaoProvider.get();
    }

    @Override
    public PhotoDao photoDao() {
        return photoDaoProvider.get();
    }

    @Override
    public SettingsDao preferencesDao() {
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

    /**
     * This returns a different binding from websocketClient(), even though both return
     * OkHttpClient.
     */
    @Override
    public OkHttpClient apiClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public OkHttpClient websocketClient() {
        return okHttpClientSecondaryProvider.get();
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

    @Override
    public boolean getShowBecomeVipCell() {
        // Unboxing relies on the non-null check in showBecomeVipCellProvider. A null would
        // otherwise fail right here.
        return showBecomeVipCellProvider.get().booleanValue();
    }

    /**
     * Returns the Preference object, so callers get the current tutorial flag through it rather
     * than as a Boolean.
     */
    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
        return showTutorialProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
        return showRateUsPopupProvider.get();
    }

    @Override
    public Integer getRateUsTimeIntervalHours() {
        // The provider rejects null, so this Integer is never null when it is returned.
        return rateUsTimeIntervalHoursProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
        return showConnectPhoneNumberProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
        return rateUsCountProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
        return rateUsLastResponseProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
        return rateUsTimestampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
        return connectPhoneTimesProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
        return connectPhoneTimeStampProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
        return newsOpenCountdownProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
        return nearbyOpenCountdownProvider.get();
    }

    @Override
    public Integer getNearbyMinOpenCount() {
        return nearbyMinOpenCountProvider.get();
    }

    @Override
    public Integer getNewsMinOpenCount() {
        return newsMinOpenCountProvider.get();
    }

    /**
     * May return null, because the Factory behind it skips the null check.
     */
    @Override
    public String getNewsAdId() {
        return newsAdIdProvider.get();
    }

    @Override
    public String getNearbyAdId() {
        return nearbyAdIdProvider.get();
    }

    @Override
    public String getChatAdId() {
        return chatAdIdProvider.get();
    }

    @Override
    public String getChatsAdId() {
        return chatsAdIdProvider.get();
    }

    @Override
    public String getPublicChatAdId() {
        return publicChatAdIdProvider.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
        return firstLaunchProvider.get();
    }

    @Override
    public BillingApi.BillingSource getDefaultPaymentMethod() {
        return billingSourceProvider.get();
    }

    @Override
    public User.Gender getHideNewsNearbyGender() {
        return hideNewsNearbyGenderProvider.get();
    }

    /**
     * May return null. The companion period accessor cannot, because its provider checks for null.
     */
    @Override
    public String getNearbyNativeAdId() {
        return nearbyNativeAdIdProvider.get();
    }

    @Override
    public long getNearbyNativeAdPeriod() {
        // longValue() depends on the checkNotNull in nearbyNativeAdPeriodProvider. Without it, a
        // missing period would throw here instead.
        return nearbyNativeAdPeriodProvider.get().longValue();
    }

    @Override
    public String getNewsFeedNativeAdId() {
        return newsFeedNativeAdIdProvider.get();
    }

    @Override
    public long getNewsFeedNativeAdPeriod() {
        // longValue() depends on the checkNotNull in newsFeedNativeAdPeriodProvider. Without it, a
        // missing period would throw here instead.
        return newsFeedNativeAdPeriodProvider.get().longValue();
    }

    /**
     * May return null, because the Factory skips the null check.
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
     * May return null whenever AppModule.provideAccount() does. provideAccountObservable() is
     * checked for null, unlike this accessor.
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

    @Override
    public void inject(MmApplication application) {
        // This needs applicationInjectorProvider, which the constructor always assigns before the
        // component is handed out. Each call injects the given application again using the
        // providers captured in initializeFirst.
        applicationInjectorProvider.injectMembers(application);
    }

    @Override
    public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> getProfilePageRequests() {
        // The only key present is "me/chats"; any other key gives null.
        return profilePageMap.get();
    }

    @Override
    public Map<String, List<MaskedProfile>> getProfileLists() {
        // The only key present is "me/chats"; any other key gives null.
        return profileListMap.get();
    }

    @Override
    public Map<String, List<String>> getUserIdLists() {
        // The only key present is "me/chats". The list comes from ChatIdListFactory, not from the
        // source behind myChatsListIds().
        return profileIdsMapProvider.get();
    }

    /**
     * DoubleCheck returns the same holder on every call in one component, so pending requests
     * stored in it are seen by every caller.
     */
    @Override
    public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getDeleteRequests() {
        return deleteRequestsProvider.get();
    }

    @Override
    public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> getUnlockRequests() {
        return unlockRequestsProvider.get();
    }

    /**
     * Each call in the same component returns the same cached holder.
     */
    @Override
    public AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest() {
        return myChatsRequestProvider.get();
    }

    /**
     * Reads chatIdsProvider, which is built from MyChatsIdListFactory, not from the
     * ChatIdListFactory list behind getUserIdLists().
     */
    @Override
    public List<String> myChatsListIds() {
        return chatIdsProvider.get();
    }

    /**
     * Returns the per-component list from initializeSecond. Two calls in the same component give
     * the identical List instance.
     */
    @Override
    public List<Chat> chatsList() {
        return chatsProvider.get();
    }

    /**
     * This holder is keyed by String. getDeleteRequests() returns a separate holder keyed by
     * Pair<String, Integer>.
     */
    @Override
    public AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest() {
        return deleteRequestProvider.get();
    }

    /**
     * Each call in the same component returns the same cached holder.
     */
    @Override
    public AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest() {
        return markAsReadRequestProvider.get();
    }

    /**
     * Each call in the same component returns the same cached holder.
     */
    @Override
    public AtomicHolder<Observable<Boolean>> markAllAsReadRequest() {
        return markAllAsReadRequestProvider.get();
    }

    /**
     * This Builder collects the modules for the component. appModule is required and chatsModule
     * is filled in by default. A Builder can be reused, and each build() returns a new component.
     */
    public static final class Builder {
        /**
         * Starts null and has no setter. build() fills it with a new ChatsModule the first time it
         * runs.
         */
        private ChatsActivityComponent.Builder.ChatsModule chatsModule;
        /**
         * Starts null and is set only through appModule(...). build() throws while it is still
         * null.
         */
        private AppModule appModule;

        /**
         * Private, so builder() is the only way to create an instance.
         */
        private Builder() {
        }

        /**
         * The return type is ChatsActivityComponent.Builder, which
         * DaggerChatsActivityComponentBuilder implements, so the new component can be returned
         * under that interface.
         */
        public ChatsActivityComponent.Builder build() {
            // This Builder has no setter for chatsModule, so the value is always this default
            // instance. On reuse, the instance created by the first build() is kept, so later
            // components share it.
            if (chatsModule == null) {
                // A new instance is created only while the field is null, so only the first
                // build() on a Builder creates one.
                this.chatsModule = new ChatsActivityComponent.Builder.ChatsModule();
            }

            // appModule is mandatory, and the message names its canonical class name. chatsModule
            // is defaulted before this check, so even a failed build leaves it set.
            if (appModule == null) {
                // The message is AppModule's canonical class name followed by " must be set".
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            // The constructor runs both initialization steps before returning, so the result is
            // fully wired.
            return new DaggerChatsActivityComponentBuilder(this);
        }

        /**
         * Returns this Builder so that calls can be chained, for example
         * builder().appModule(module).build().
         */
        public Builder appModule(AppModule appModule) {
            // checkNotNull rejects null at set time. The IllegalStateException in build() can
            // therefore only come from never calling this method. Calling it again affects only
            // later build() calls; components already built keep the module their factories
            // copied.
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returning the same Builder lets a caller keep it and later call build() again, as
            // the Builder's class comment allows.
            return this;
        }
    }
}
