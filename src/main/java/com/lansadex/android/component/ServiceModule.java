/*
 * Builds the app's singleton services: each provide method is @Singleton and only forwards to a
 * protected create method, so a subclass can change how a service is built without changing what
 * is bound. Most create methods construct an implementation and wire it through setters from the
 * DAOs, stores and clients passed in. The largest piece is the notification stream. It combines
 * the current user's channel token with the app config's websocket URL and opens a notification
 * feed for each pair. It posts every notification to the EventBus, retries failures with backoff,
 * and is returned unconnected as a ConnectableObservable.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Application;
import android.os.HandlerThread;
import android.os.Process;
import android.support.v4.util.Pair;

import com.google.common.base.Optional;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationActionEvent;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.net.RetryWithBackoff;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.ApiServiceImpl;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.AppServiceImpl;
import com.lansadex.android.service.BillingService;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.ContactServiceImpl;
import com.lansadex.android.service.ContainerLoader;
import com.lansadex.android.service.FacebookPhotoClient;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.InstagramPhotoService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.MessageServiceImpl;
import com.lansadex.android.service.NotificationFeed;
import com.lansadex.android.service.NotificationSocketService;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.PhotoServiceImpl;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.service.PlayLocationService;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.ProductServiceImpl;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.ReleasableSource;
import com.lansadex.android.service.SessionProvider;
import com.lansadex.android.service.SessionProviderImpl;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.SettingsServiceImpl;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.UserServiceImpl;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;
import com.lansadex.android.util.RxFunctions;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public class ServiceModule {

    @Singleton
    final UserService provideFeedService(CacheDao userDao, EventBus eventBus, ApiDao remoteApi,
                                         AccountStore accountStore, SettingsDao featureDao,
                                         PhotoDao photoDao, AppMetaDao appMetaDao) {
        return createFeedService(userDao, eventBus, remoteApi, accountStore, featureDao, photoDao, appMetaDao);
    }

    /**
     * Sets all seven parameters on a new UserServiceImpl; nothing else in this module sets them,
     * so an override must do the same.
     */
    protected UserService createFeedService(CacheDao userDao, EventBus eventBus, ApiDao remoteApi,
                                            AccountStore accountStore, SettingsDao featureDao,
                                            PhotoDao storedPhotoDao, AppMetaDao appMetaDao) {

        UserServiceImpl feedService = new UserServiceImpl();

        feedService.setUserDao(userDao);
        feedService.setEventBus(eventBus);
        feedService.setRemoteApi(remoteApi);
        feedService.setAccountManager(accountStore);
        feedService.setSettingsDao(featureDao);
        feedService.setPhotoDao(storedPhotoDao);
        feedService.setAppMetaDao(appMetaDao);

        return feedService;
    }

    /**
     * Its ApiService result is the type provideMessageService takes as sessionService.
     */
    @Singleton
    final ApiService provideSessionService(ApiDao apiDao, PhotoDao photoDao) {
        return createSessionService(apiDao, photoDao);
    }

    @Singleton
    final PhotoSource provideInstagramService(InstagramRestAdapter instagramRestAdapter) {
        return createInstagramService(instagramRestAdapter);
    }

    /**
     * Only the rest adapter is set; the result is bound as PhotoSource.
     */
    protected PhotoSource createInstagramService(InstagramRestAdapter instagramRestAdapter) {
        InstagramPhotoService instagramPhotoService = new InstagramPhotoService();
        instagramPhotoService.setRestAdapter(instagramRestAdapter);
        return instagramPhotoService;
    }

    /**
     * The PhotoDao is handed over through setImageDao.
     */
    protected ApiService createSessionService(ApiDao apiDao, PhotoDao photoDao) {
        ApiServiceImpl sessionService = new ApiServiceImpl();
        sessionService.setApiDao(apiDao);
        sessionService.setImageDao(photoDao);
        return sessionService;
    }

    @Singleton
    final SettingsService provideUserService(AccountStore accountStore, SettingsDao settingsDao) {
        return createUserService(accountStore, settingsDao);
    }

    /**
     * Builds a SettingsServiceImpl from the account store and settings DAO only.
     */
    protected SettingsService createUserService(AccountStore accountStore, SettingsDao settingsDao) {
        SettingsServiceImpl userService = new SettingsServiceImpl();
        userService.setAccountStore(accountStore);
        userService.setSettingsDao(settingsDao);
        return userService;
    }

    @Singleton
    final AppServiceApi provideAppMetaService(Application app, ApiDao appDao, AccountStore accountStore,
                                              CacheDao userDao, AppContextWrapper cacheStore, AppMetaDao profileDao) {
        return createAppMetaService(app, appDao, accountStore, userDao, cacheStore, profileDao);
    }

    /**
     * AppServiceImpl takes the Application in its constructor and the other five collaborators
     * through setters.
     */
    protected AppServiceApi createAppMetaService(Application app, ApiDao appDao, AccountStore accountStore,
            CacheDao userDao, AppContextWrapper cacheStore, AppMetaDao profileDao) {
        AppServiceImpl instaServiceImpl = new AppServiceImpl(app);
        instaServiceImpl.setApiDao(appDao);
        instaServiceImpl.setAccountStore(accountStore);
        instaServiceImpl.setUserDao(userDao);
        instaServiceImpl.setCacheStore(cacheStore);
        instaServiceImpl.setProfileDao(profileDao);

        return instaServiceImpl;
    }

    @Singleton
    final MessageApi provideWebSocketService(ApiDao appDao, EventBus eventBus, Gson gson,
                                             @Named("websocket") OkHttpClient httpClient) {
        return createWebSocketService(appDao, eventBus, gson, httpClient);
    }

    protected MessageApi createWebSocketService(ApiDao appDao, EventBus eventBus, Gson gson,
                                                 @Named("websocket") OkHttpClient httpClient) {
        MessageServiceImpl webSocketImpl = new MessageServiceImpl();

        webSocketImpl.setEventBus(eventBus);
        webSocketImpl.setGson(gson);
        webSocketImpl.setApiDao(appDao);
        webSocketImpl.setHttpClient(httpClient);

        return webSocketImpl;
    }

    @Singleton
    final NotificationFeed provideNotificationService(Gson gson, @Named("websocket") OkHttpClient httpClient) {
        return createNotificationService(gson, httpClient);
    }

    /**
     * Gets only Gson and the websocket client, no DAO.
     */
    protected NotificationFeed createNotificationService(Gson gson, @Named("websocket") OkHttpClient httpClient) {
        NotificationSocketService notificationSocketService = new NotificationSocketService();
        notificationSocketService.setGson(gson);
        notificationSocketService.setHttpClient(httpClient);
        return notificationSocketService;
    }

    /**
     * Not final, unlike the other provide methods, so a subclass may replace this step as well as
     * createNotificationStream.
     */
    @Singleton
    protected ConnectableObservable<Notification> provideNotificationStream(final Provider<Account> accountProvider,
                                                                        final UserService userService, final AppServiceApi appService,
                                                                        final NotificationFeed notificationFeed, final Observable<Account> deviceAccount,
                                                                        final EventBus eventBus, final Application app) {

        return createNotificationStream(accountProvider, userService,appService, notificationFeed, deviceAccount, eventBus, app);
    }

    protected ConnectableObservable<Notification> createNotificationStream(final Provider<Account> accountProvider,
                                                                           final UserService userService, final AppServiceApi appService,
                                                                           final NotificationFeed notificationFeed, final Observable<Account> deviceAccount,
                                                                           final EventBus eventBus, final Application app) {
        // A background-priority HandlerThread carries subscription, unsubscription and retry
        // scheduling; it is started first because getLooper returns null for a thread that is not
        // running.
        HandlerThread notificationsThread = new HandlerThread("NotificationThread", Process.THREAD_PRIORITY_BACKGROUND);
        notificationsThread.start();
        Scheduler scheduler = AndroidSchedulers.from(notificationsThread.getLooper());

        // The same instance serves as the retryWhen handler and gets resetRetryCount in
        // handleNotification, so successes and failures act on one object; its first argument
        // works out to 60000 ms.
        final RetryWithBackoff retryWithBackoff =
                new RetryWithBackoff<Throwable>(TimeUnit.MINUTES.toMillis(1),
                        app, appService, deviceAccount);
        // defer postpones accountProvider.get() and getUser2 until subscription, so nothing is
        // read at provide time and each resubscription by retryWhen reads the current account
        // again.
        final Observable<Optional<User>> observableAccountFeed = Observable.defer(() -> observeAccountFeed(userService, accountProvider));
        // combineLatest waits for a first user and a first AppMeta, then emits a Pair on each new
        // value of either. switchMap unsubscribes the previous feed whenever a new pair arrives,
        // so at most one feed is subscribed. Example: a new webSocketUrl with an unchanged token
        // gives a pair that drops the old feed and opens one on the new URL. publish returns the
        // chain unconnected: nothing runs until connect(), and all subscribers then share one
        // upstream.
        return Observable.combineLatest(
                observableAccountFeed,
                Observable.defer(() -> observeAppMeta(appService, accountProvider)),
                RxFunctions.pairFunc())
                .switchMap(flatAccountConfig -> fetchNotifications(notificationFeed, flatAccountConfig))
                .doOnNext(notification -> handleNotification(retryWithBackoff, eventBus, notification))
                .retryWhen(retryWithBackoff, scheduler)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .publish();
    }

    /**
     * Keys on the channel token, or null when it is absent, so user updates that leave the token
     * unchanged do not restart the feed downstream.
     */
    private static Observable<Optional<User>> observeAccountFeed(UserService userService,
                                                                           Provider<Account> accountProvider) {
        return userService.getUser2(accountProvider.get())
                .distinctUntilChanged(user -> user.get().getChannelToken().orNull());
    }

    private static Observable<AppMeta> observeAppMeta(final
                                                                        AppServiceApi appService,
                                                                        final Provider<Account> accountProvider) {
        // Repeats with the same webSocketUrl are dropped for the same reason.
        return appService.getAppMeta(accountProvider.get())
                .distinctUntilChanged(appMeta -> appMeta.getConfig().webSocketUrl);
    }

    /**
     * Expects pair.first to hold a user with a present channel token and pair.second to carry the
     * websocket URL in its config; both go to getNotifications.
     */
    private static Observable<Notification> fetchNotifications(NotificationFeed notificationFeed,
                                                       Pair<Optional<User>,
                                                               AppMeta> accountAppMeta) {
        Optional<User> optionalAccount = accountAppMeta.first;
        return notificationFeed.getNotifications(accountAppMeta.second.getConfig().webSocketUrl,
                optionalAccount.get().getChannelToken().get());
    }

    /**
     * Runs for each notification before subscribers see it. The retry count is reset first, then a
     * NotificationEvent is posted, then a NotificationActionEvent with the id, marked "delivered"
     * for a quiet notification and "seen" otherwise.
     */
    private static void handleNotification(RetryWithBackoff retry, EventBus eventBus, Notification notification) {
        retry.resetRetryCount();

        eventBus.post(new NotificationEvent(notification));
        eventBus.post(new NotificationActionEvent(notification.id(), notification.isQuiet() ? "delivered" : "seen"));
    }

    @Singleton
    final LocationSource provideLocationService(Application app) {
        return createLocationService(app);
    }

    /**
     * Bound as FacebookPhotoService, but createSettingsService is declared to return
     * FacebookPhotoClient, so any override must still return that class.
     */
    @Singleton
    final FacebookPhotoService provideSettingsService() {
        return createSettingsService();
    }

    protected FacebookPhotoClient createSettingsService() {
        return new FacebookPhotoClient();
    }

    /**
     * Passes the GoogleApiClient.Builder with LocationServices.API added, not a built client,
     * along with the Application as context.
     */
    protected LocationSource createLocationService(Application app) {

        PlayLocationService playLocationService = new PlayLocationService();

        playLocationService.setContext(app);

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(app)
                .addApi(LocationServices.API);

        playLocationService.setApiClient(apiClientBuilder);

        return playLocationService;
    }

    @Singleton
    final PhotoService provideMediaService(Application app,
                                           AccountStore accountStore,
                                           PhotoDao photoDao) {

        return createMediaService(app, accountStore, photoDao);
    }

    /**
     * PhotoServiceImpl takes the Application in its constructor, then the account store and photo
     * DAO.
     */
    protected PhotoService createMediaService(Application app,
                                              AccountStore accountStore,
                                              PhotoDao photoDao) {
        PhotoServiceImpl photoService = new PhotoServiceImpl(app);

        photoService.setAccountStore(accountStore);
        photoService.setPhotoDao(photoDao);

        return photoService;
    }

    @Singleton
    final PurchaseService provideMessageService(Application app, ApiService sessionService, Gson gson, ApiDao appDao) {
        return createMessageService(app, sessionService, gson, appDao);
    }

    /**
     * BillingService takes the Application in its constructor; the ApiService is set as its
     * purchase handler and the ApiDao as its product DAO, so billing depends on the ApiService
     * binding.
     */
    protected PurchaseService createMessageService(Application app, ApiService sessionService, Gson gson, ApiDao appDao) {

        BillingService billingService = new BillingService(app);

        billingService.setPurchaseHandler(sessionService);
        billingService.setGson(gson);
        billingService.setProductDao(appDao);

        return billingService;
    }

    @Singleton
    final ProductService provideProfileService(ApiDao appDao) {
        return createProfileService(appDao);
    }

    /**
     * Needs only the ApiDao, set as its product DAO.
     */
    protected ProductService createProfileService(ApiDao appDao) {
        ProductServiceImpl profileService = new ProductServiceImpl();

        profileService.setProductDao(appDao);
        return profileService;
    }

    @Singleton
    final ReleasableSource provideSyncService(Application app) {
        return createSyncService(app);
    }

    protected ReleasableSource createSyncService(Application app) {
        // After construction the load is subscribed on Schedulers.io() with empty success and
        // error handlers. The error handler is needed because in RxJava 1 an error with no handler
        // raises OnErrorNotImplementedException.
        ContainerLoader containerLoader = new ContainerLoader(app);

        // start loading right away in the background
        containerLoader.loadContainer().subscribeOn(Schedulers.io()).subscribe(ignored -> { }, error -> { });

        return containerLoader;
    }

    @Singleton
    final ContactApi provideContactService(Application app, ApiDao appDao) {
        return createContactService(app, appDao);
    }

    /**
     * The content resolver is taken from the Application once, at creation.
     */
    protected ContactApi createContactService(Application app, ApiDao appDao) {
        ContactServiceImpl contactServiceImpl = new ContactServiceImpl();

        contactServiceImpl.setApiDao(appDao);
        contactServiceImpl.setContentResolver(app.getContentResolver());

        return contactServiceImpl;
    }

    @Singleton
    final SessionProvider provideStatsService(EventBus eventBus, AccountStore accountStore, CacheDao userDao) {
        return createStatsService(eventBus, accountStore, userDao);
    }

    /**
     * Wires the EventBus, account store and CacheDao into a new SessionProviderImpl.
     */
    protected SessionProvider createStatsService(EventBus eventBus, AccountStore accountStore, CacheDao userDao) {
        SessionProviderImpl sessionService = new SessionProviderImpl();
        sessionService.setEventBus(eventBus);
        sessionService.setAccountManager(accountStore);
        sessionService.setUserDao(userDao);
        return sessionService;
    }
}
