/*
 * Assembles a dependency graph from three modules and exposes each binding through an accessor of
 * ApplicationGraph.ApplicationComponent. Builder.build() fills in a default ApplicationModule and
 * NetworkModule, requires an AppModule, and passes itself to the private constructor. The
 * constructor runs initialize and then initializeDataProviders, which between them assign every
 * provider field. AppModule bindings are plain factories that call the module again on each get(),
 * some with a null check and some without, while ApplicationModule and NetworkModule bindings sit
 * behind DoubleCheck and are created once per component. The notification daemon provider and the
 * injector behind inject(MmApplication) are assembled from these same provider fields, so the
 * order of assignment inside initialize matters.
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
import com.lansadex.android.MmApplicationInjector;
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
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

/**
 * Component behind ApplicationGraph.ApplicationComponent. Each accessor calls get() on a provider
 * field that the constructor assigns. Provider field names often differ from the accessor they
 * back (eventBus backs analyticsTracker(), settings backs preferences()), so trace a binding from
 * the accessor, not the field name. Providers built over AppModule ask the module again on every
 * call. Providers wrapped in DoubleCheck create their value once and return that same instance for
 * the life of this component.
 */
public final class DaggerApplicationGraph_ApplicationComponent implements ApplicationGraph.ApplicationComponent {
    /**
     * Factory over module.analyticsTracker(). Despite the field name it has no link to the
     * bus.EventBus type, which the settings field supplies.
     */
    private javax.inject.Provider<com.d.a.a_2> eventBus;

    @Override
    public com.d.a.a_2 analyticsTracker() {
        // Nothing here caches the result. Each call goes through the factory to
        // module.analyticsTracker(), so whether two calls return one object depends only on
        // AppModule. A null from the module ends in a NullPointerException, never a null return.
        return eventBus.get();
    }

    /**
     * Factory over module.networkStatus(), which yields an AccountStore. It is also the second
     * argument given to MmApplicationInjector.create.
     */
    private javax.inject.Provider<com.lansadex.android.util.AccountStore> configProvider;

    @Override
    public com.lansadex.android.util.AccountStore networkStatus() {
        return configProvider.get();
    }

    /**
     * Factory over module.dataCache(), which returns the AppConfig. It is the first argument
     * passed to MmApplicationInjector.create.
     */
    private javax.inject.Provider<com.lansadex.android.AppConfig> appState;

    @Override
    public AppConfig dataCache() {
        return appState.get();
    }

    /**
     * Factory over module.application(), null-checked. Unlike most AppModule providers here, it is
     * not handed to either injector.
     */
    private javax.inject.Provider<Application> application;

    @Override
    public Application application() {
        return application.get();
    }

    /**
     * Factory over module.picassoClient(). The same provider is given to the application injector.
     */
    private javax.inject.Provider<com.squareup.picasso.Picasso> picasso;

    @Override
    public com.squareup.picasso.Picasso picassoClient() {
        return picasso.get();
    }

    /**
     * Supplies the bus.EventBus type by calling module.preferences(). Trace it from the
     * preferences() accessor, not from the field name. It is also passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.bus.EventBus> settings;

    @Override
    public com.lansadex.android.bus.EventBus preferences() {
        return settings.get();
    }

    /**
     * Factory over module.gson(), null-checked, and among the providers passed to the application
     * injector.
     */
    private javax.inject.Provider<com.google.gson.Gson> gson;

    @Override
    public com.google.gson.Gson gson() {
        return gson.get();
    }

    /**
     * Factory over module.twitterSession(), null-checked, and also passed to the application
     * injector.
     */
    private javax.inject.Provider<com.twitter.sdk.android.a_2> twitterKit;

    @Override
    public com.twitter.sdk.android.a_2 twitterSession() {
        return twitterKit.get();
    }

    /**
     * Although named baseUrl, this factory returns module.installId(). A null id throws before it
     * reaches the caller.
     */
    private javax.inject.Provider<String> baseUrl;

    @Override
    public String installId() {
        return baseUrl.get();
    }

    /**
     * Holds the boxed result of module.isDebugBuild(). Read its meaning from that method, not from
     * the field name. The application injector receives this provider too.
     */
    private javax.inject.Provider<Boolean> productionFlag;

    @Override
    public boolean isDebugBuild() {
        // Unboxing here cannot throw, because the backing factory always boxes a primitive boolean
        // from module.isDebugBuild().
        return productionFlag.get().booleanValue();
    }

    /**
     * Factory over module.refWatcher(), null-checked, and handed to the application injector.
     */
    private javax.inject.Provider<RefWatcher> refWatcher;

    @Override
    public RefWatcher refWatcher() {
        return refWatcher.get();
    }

    /**
     * Factory over module.loginStateSubject(). Both the daemon injector and the application
     * injector are given this provider.
     */
    private javax.inject.Provider<BehaviorSubject<Boolean>> authSubject;

    @Override
    public BehaviorSubject<Boolean> loginStateSubject() {
        // Callers share one subject only if module.loginStateSubject() returns the same object
        // each time, because this component adds no caching.
        return authSubject.get();
    }

    /**
     * Factory over module.eventBus(), which yields a CrashReportConfig. The accessor named
     * eventBus() returns this value, not the bus.EventBus type.
     */
    private javax.inject.Provider<com.lansadex.android.util.CrashReportConfig> cacheHolder;

    @Override
    public com.lansadex.android.util.CrashReportConfig eventBus() {
        return cacheHolder.get();
    }

    /**
     * Its factory is one of the AppModule factories with no null check. The same unchecked
     * provider is passed to the application injector.
     */
    private javax.inject.Provider<com.google.android.gms.tagmanager.a_2> tagManager;

    @Override
    public com.google.android.gms.tagmanager.a_2 tagManager() {
        // May return null: its factory hands back module.tagManager() unchecked, unlike most
        // accessors here.
        return tagManager.get();
    }

    /**
     * Factory over module.appPreferences(), which returns the RxSharedPreferences. The field name
     * does not follow the accessor.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.RxSharedPreferences> analytics;

    @Override
    public com.f2prateek.rx.preferences.RxSharedPreferences appPreferences() {
        return analytics.get();
    }

    /**
     * Factory over module.componentBuilder(), which returns AnalyticsGraph.AnalyticsConfig.
     */
    private javax.inject.Provider<AnalyticsGraph.AnalyticsConfig> imageLoader;

    @Override
    public AnalyticsGraph.AnalyticsConfig componentBuilder() {
        return imageLoader.get();
    }

    /**
     * Factory over module.tagManagerContainer(). Unlike tagManager, this one is null-checked. The
     * application injector also receives it.
     */
    private javax.inject.Provider<com.google.android.gms.tagmanager.c_2> tagManagerContainer;

    @Override
    public com.google.android.gms.tagmanager.c_2 tagManagerContainer() {
        return tagManagerContainer.get();
    }

    /**
     * Factory over module.appEventsLogger(), null-checked, and handed to the application injector.
     */
    private javax.inject.Provider<AppEventsLogger> appEventsLogger;

    @Override
    public AppEventsLogger appEventsLogger() {
        return appEventsLogger.get();
    }

    /**
     * Factory over module.contentResolver(), null-checked. It is not passed to either injector.
     */
    private javax.inject.Provider<ContentResolver> contentResolver;

    @Override
    public ContentResolver contentResolver() {
        return contentResolver.get();
    }

    /**
     * Factory over module.feedService(), typed UserService. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.UserService> arService;

    @Override
    public com.lansadex.android.service.UserService feedService() {
        return arService.get();
    }

    /**
     * Factory over module.appMetaService(), typed AppServiceApi. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.AppServiceApi> fService;

    @Override
    public com.lansadex.android.service.AppServiceApi appMetaService() {
        return fService.get();
    }

    /**
     * Factory over module.sessionService(), typed ApiService. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.ApiService> dService;

    @Override
    public com.lansadex.android.service.ApiService sessionService() {
        return dService.get();
    }

    /**
     * Factory over module.userService(), typed SettingsService. It is not among the application
     * injector's arguments.
     */
    private javax.inject.Provider<com.lansadex.android.service.SettingsService> anService;

    @Override
    public com.lansadex.android.service.SettingsService userService() {
        return anService.get();
    }

    /**
     * Factory over module.webSocketService(), typed MessageApi. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.MessageApi> kService;

    @Override
    public com.lansadex.android.service.MessageApi webSocketService() {
        return kService.get();
    }

    /**
     * Factory over module.locationService(), typed LocationSource. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.LocationSource> adService;

    @Override
    public com.lansadex.android.service.LocationSource locationService() {
        return adService.get();
    }

    /**
     * Factory over module.mediaService(), typed PhotoService. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.PhotoService> aiService;

    @Override
    public com.lansadex.android.service.PhotoService mediaService() {
        return aiService.get();
    }

    /**
     * Factory over module.messageService(), typed PurchaseService. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.PurchaseService> wService;

    @Override
    public com.lansadex.android.service.PurchaseService messageService() {
        return wService.get();
    }

    /**
     * Factory over module.profileService(), typed ProductService. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.ProductService> akService;

    @Override
    public com.lansadex.android.service.ProductService profileService() {
        return akService.get();
    }

    /**
     * Factory over module.syncService(), typed ReleasableSource. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.ReleasableSource> yService;

    @Override
    public com.lansadex.android.service.ReleasableSource syncService() {
        return yService.get();
    }

    /**
     * Factory over module.contactService(), typed ContactApi. It is passed to the application
     * injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.ContactApi> mService;

    @Override
    public com.lansadex.android.service.ContactApi contactService() {
        return mService.get();
    }

    /**
     * Factory over module.statsService(), typed SessionProvider. It feeds both the daemon injector
     * and the application injector, so it must be assigned before both.
     */
    private javax.inject.Provider<com.lansadex.android.service.SessionProvider> bService;

    @Override
    public com.lansadex.android.service.SessionProvider statsService() {
        return bService.get();
    }

    /**
     * Factory over module.notificationService(), typed NotificationFeed. It is passed to the
     * application injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.NotificationFeed> agService;

    @Override
    public com.lansadex.android.service.NotificationFeed notificationService() {
        return agService.get();
    }

    /**
     * Factory over module.notificationStream(). It is shared with the daemon injector and the
     * application injector.
     */
    private javax.inject.Provider<ConnectableObservable<Notification>> notificationSource;

    @Override
    public ConnectableObservable<Notification> notificationStream() {
        // Whether every caller gets the same ConnectableObservable, and so the same connection,
        // rests on module.notificationStream(), because this factory creates nothing itself.
        return notificationSource.get();
    }

    /**
     * Factory over module.settingsService(), typed FacebookPhotoService. It is not passed to
     * either injector.
     */
    private javax.inject.Provider<com.lansadex.android.service.FacebookPhotoService> qService;

    @Override
    public com.lansadex.android.service.FacebookPhotoService settingsService() {
        return qService.get();
    }

    /**
     * Factory over module.instagramService(), typed PhotoSource.
     */
    private javax.inject.Provider<com.lansadex.android.service.PhotoSource> abService;

    @Override
    public com.lansadex.android.service.PhotoSource instagramService() {
        return abService.get();
    }

    /**
     * Factory over module.i18nInterceptor(). It backs the i18nInterceptor() accessor, not a
     * logging one.
     */
    private javax.inject.Provider<Interceptor> loggingInterceptor;

    @Override
    public Interceptor i18nInterceptor() {
        return loggingInterceptor.get();
    }

    /**
     * Factory over module.authInterceptor(), null-checked on each call.
     */
    private javax.inject.Provider<Interceptor> authInterceptor;

    @Override
    public Interceptor authInterceptor() {
        return authInterceptor.get();
    }

    /**
     * Factory over module.localDao(), typed CacheDao. It is passed to the application injector.
     */
    private javax.inject.Provider<com.lansadex.android.dao.CacheDao> daoV;

    @Override
    public CacheDao localDao() {
        return daoV.get();
    }

    /**
     * Factory over module.remoteDao(), typed AppMetaDao.
     */
    private javax.inject.Provider<com.lansadex.android.dao.AppMetaDao> daoB;

    @Override
    public com.lansadex.android.dao.AppMetaDao remoteDao() {
        return daoB.get();
    }

    /**
     * Factory over module.photoDao(), null-checked.
     */
    private javax.inject.Provider<com.lansadex.android.dao.PhotoDao> daoK;

    @Override
    public com.lansadex.android.dao.PhotoDao photoDao() {
        return daoK.get();
    }

    /**
     * Factory over module.preferencesDao(), typed SettingsDao.
     */
    private javax.inject.Provider<com.lansadex.android.dao.SettingsDao> daoQ;

    @Override
    public com.lansadex.android.dao.SettingsDao preferencesDao() {
        return daoQ.get();
    }

    /**
     * Factory over module.apiAdapter(), null-checked.
     */
    private javax.inject.Provider<ApiAdapter> apiAdapter;

    @Override
    public ApiAdapter apiAdapter() {
        return apiAdapter.get();
    }

    /**
     * Factory over module.analyticsRestAdapter(), null-checked.
     */
    private javax.inject.Provider<AnalyticsRestAdapter> analyticsAdapter;

    @Override
    public AnalyticsRestAdapter analyticsRestAdapter() {
        return analyticsAdapter.get();
    }

    /**
     * Factory over module.instagramRestAdapter(), null-checked.
     */
    private javax.inject.Provider<InstagramRestAdapter> instagramAdapter;

    @Override
    public InstagramRestAdapter instagramRestAdapter() {
        return instagramAdapter.get();
    }

    /**
     * Factory over module.locationInterceptor(). It backs the locationInterceptor() accessor
     * despite the field name.
     */
    private javax.inject.Provider<Interceptor> headerInterceptor;

    @Override
    public Interceptor locationInterceptor() {
        return headerInterceptor.get();
    }

    /**
     * Factory over module.apiClient(). The other OkHttpClient binding, cacheOkHttpClient, is a
     * separate factory, so which client a caller gets depends on the accessor it uses.
     */
    private javax.inject.Provider<OkHttpClient> okHttpClient;

    @Override
    public OkHttpClient apiClient() {
        return okHttpClient.get();
    }

    /**
     * Factory over module.websocketClient(). It backs websocketClient(), not a cache-specific
     * client.
     */
    private javax.inject.Provider<OkHttpClient> cacheOkHttpClient;

    @Override
    public OkHttpClient websocketClient() {
        return cacheOkHttpClient.get();
    }

    /**
     * Factory over module.apiDao(), typed ApiDao. It is passed to the application injector.
     */
    private javax.inject.Provider<com.lansadex.android.dao.ApiDao> daoA;

    @Override
    public ApiDao apiDao() {
        return daoA.get();
    }

    /**
     * Factory over module.databaseHelper(), null-checked.
     */
    private javax.inject.Provider<SQLiteOpenHelper> sqliteHelper;

    @Override
    public SQLiteOpenHelper databaseHelper() {
        return sqliteHelper.get();
    }

    /**
     * Factory over module.briteDatabase(), which returns the BriteDatabase. The field name does
     * not follow the accessor.
     */
    private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> ottoBus;

    @Override
    public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
        return ottoBus.get();
    }

    /**
     * Boxes module.getShowBecomeVipCell(). The value comes from that method whatever this field is
     * called.
     */
    private javax.inject.Provider<Boolean> debugFlag;

    @Override
    public boolean getShowBecomeVipCell() {
        // Unboxing cannot throw, because debugFlag's factory boxes the primitive from
        // module.getShowBecomeVipCell().
        return debugFlag.get().booleanValue();
    }

    /**
     * Factory over module.getShowTutorial(), null-checked. The Preference object is forwarded as
     * the module returns it.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolA;

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowTutorial() {
        return boolA.get();
    }

    /**
     * Factory over module.getShowRateUsPopup(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolB;

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowRateUsPopup() {
        return boolB.get();
    }

    private javax.inject.Provider<Integer> integerC;

    @Override
    public Integer getRateUsTimeIntervalHours() {
        // Never null: the factory rejects a null from the module with a NullPointerException
        // before it gets here.
        return integerC.get();
    }

    /**
     * Factory over module.getShowConnectPhoneNumber(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolD;

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getShowConnectPhoneNumber() {
        return boolD.get();
    }

    /**
     * Factory over module.getRateUsCount(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> intE;

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsCount() {
        return intE.get();
    }

    /**
     * Factory over module.getRateUsLastResponse(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> intF;

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getRateUsLastResponse() {
        return intF.get();
    }

    /**
     * Factory over module.getRateUsTimestamp(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Long>> longG;

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getRateUsTimestamp() {
        return longG.get();
    }

    /**
     * Factory over module.getConnectPhoneTimes(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> intH;

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getConnectPhoneTimes() {
        return intH.get();
    }

    /**
     * Factory over module.getConnectPhoneTimeStamp(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Long>> longI;

    @Override
    public com.f2prateek.rx.preferences.Preference<Long> getConnectPhoneTimeStamp() {
        return longI.get();
    }

    /**
     * Factory over module.getNewsOpenCountdown(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> intJ;

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNewsOpenCountdown() {
        return intJ.get();
    }

    /**
     * Factory over module.getNearbyOpenCountdown(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> intK;

    @Override
    public com.f2prateek.rx.preferences.Preference<Integer> getNearbyOpenCountdown() {
        return intK.get();
    }

    /**
     * Factory over module.getNearbyMinOpenCount(). It is null-checked like integerC, so the boxed
     * count returned is never null.
     */
    private javax.inject.Provider<Integer> integerL;

    @Override
    public Integer getNearbyMinOpenCount() {
        return integerL.get();
    }

    /**
     * Factory over module.getNewsMinOpenCount(), null-checked in the same way.
     */
    private javax.inject.Provider<Integer> integerM;

    @Override
    public Integer getNewsMinOpenCount() {
        return integerM.get();
    }

    /**
     * Factory over module.getNewsAdId(). It is the first of the unchecked ad-id providers.
     */
    private javax.inject.Provider<String> stringN;

    /**
     * May return null: stringN's factory passes module.getNewsAdId() through with no null check.
     * Callers must handle a missing id.
     */
    @Override
    public String getNewsAdId() {
        return stringN.get();
    }

    private javax.inject.Provider<String> stringO;

    /**
     * May return null, for the same reason as getNewsAdId().
     */
    @Override
    public String getNearbyAdId() {
        return stringO.get();
    }

    private javax.inject.Provider<String> stringP;

    /**
     * May return null, for the same reason as getNewsAdId().
     */
    @Override
    public String getChatAdId() {
        return stringP.get();
    }

    private javax.inject.Provider<String> stringQ;

    /**
     * May return null, for the same reason as getNewsAdId().
     */
    @Override
    public String getChatsAdId() {
        return stringQ.get();
    }

    private javax.inject.Provider<String> stringR;

    /**
     * May return null, for the same reason as getNewsAdId().
     */
    @Override
    public String getPublicChatAdId() {
        return stringR.get();
    }

    /**
     * Factory over module.getFirstLaunch(), null-checked.
     */
    private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolS;

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLaunch() {
        return boolS.get();
    }

    /**
     * Factory over module.getDefaultPaymentMethod(), typed BillingSource and null-checked.
     */
    private javax.inject.Provider<BillingSource> serviceJ;

    @Override
    public BillingSource getDefaultPaymentMethod() {
        return serviceJ.get();
    }

    /**
     * Factory over module.getHideNewsNearbyGender(). A null gender from the module throws instead
     * of being returned.
     */
    private javax.inject.Provider<User.Gender> genderUser;

    @Override
    public User.Gender getHideNewsNearbyGender() {
        return genderUser.get();
    }

    private javax.inject.Provider<String> stringV;

    /**
     * May return null, for the same reason as getNewsAdId().
     */
    @Override
    public String getNearbyNativeAdId() {
        return stringV.get();
    }

    private javax.inject.Provider<Long> longW;

    @Override
    public long getNearbyNativeAdPeriod() {
        // Unboxing cannot throw, because longW's factory boxes the primitive from
        // module.getNearbyNativeAdPeriod().
        return longW.get().longValue();
    }

    private javax.inject.Provider<String> stringX;

    @Override
    public String getNewsFeedNativeAdId() {
        // May return null, for the same reason as getNewsAdId().
        return stringX.get();
    }

    private javax.inject.Provider<Long> longY;

    @Override
    public long getNewsFeedNativeAdPeriod() {
        // Unboxing cannot throw, because longY's factory boxes the primitive from
        // module.getNewsFeedNativeAdPeriod().
        return longY.get().longValue();
    }

    private javax.inject.Provider<ConnectivityManager> connectivityManager;

    /**
     * May return null: the connectivityManager factory does not check the module's result.
     */
    @Override
    public ConnectivityManager getConnectivityManager() {
        return connectivityManager.get();
    }

    /**
     * Factory over module.getAccountManager(). It is null-checked, unlike connectivityManager, and
     * passed to the application injector.
     */
    private javax.inject.Provider<AccountManager> accountManager;

    @Override
    public AccountManager getAccountManager() {
        return accountManager.get();
    }

    /**
     * Factory over module.scheduler(), null-checked, and handed to the application injector.
     */
    private javax.inject.Provider<Scheduler> scheduler;

    @Override
    public Scheduler scheduler() {
        return scheduler.get();
    }

    private javax.inject.Provider<Account> account;

    /**
     * May return null: the account factory returns module.provideAccount() unchecked. The same
     * provider is also handed to the application injector.
     */
    @Override
    public Account provideAccount() {
        return account.get();
    }

    /**
     * Factory over module.provideAccountObservable(), null-checked. Unlike account, it is not
     * passed to the application injector.
     */
    private javax.inject.Provider<Observable<Account>> accountObservable;

    @Override
    public Observable<Account> provideAccountObservable() {
        return accountObservable.get();
    }

    /**
     * Factory over module.provideUserObservable(). It is the last argument given to
     * MmApplicationInjector.create.
     */
    private javax.inject.Provider<Observable<User>> userObservable;

    @Override
    public Observable<User> provideUserObservable() {
        return userObservable.get();
    }

    /**
     * Built from notificationSource, authSubject and bService. It is passed to
     * NotificationDaemonFactory, so it must be assigned before daemon is.
     */
    private MembersInjector<NotificationDaemon> daemonInjector;
    /**
     * Passed to MmApplicationInjector. It must be assigned before appInjector is created, or the
     * injector would capture a null provider.
     */
    private javax.inject.Provider<NotificationDaemon> daemon;
    /**
     * Built from the provider fields in initialize. It holds the provider references it received,
     * so it must be assigned after every one of them, daemon included.
     */
    private MembersInjector<MmApplication> appInjector;

    /**
     * Fills the application's injected members from the providers captured when appInjector was
     * created.
     */
    @Override
    public void inject(MmApplication app) {
        // Every call reuses the same appInjector, so injecting another MmApplication draws on the
        // same providers and the same cached DoubleCheck values.
        appInjector.injectMembers(app);
    }

    /**
     * Single cached holder. It is the only value in the map returned by getProfilePageRequests(),
     * under the key "me/blacklist".
     */
    private javax.inject.Provider<AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> blacklistProfilesProvider;

    /**
     * Map from key to provider. Its size hint of 1 matches the single put; add a put and raise the
     * size together.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            javax.inject.Provider<com.lansadex.android.util.AtomicHolder<rx.Observable<Page<MaskedProfile, IndexPageable>>>>>> blacklistProfilesProviderMapProvider;

    /**
     * Each get() builds a new map from the providers in blacklistProfilesProviderMapProvider. The
     * map object can differ between calls while its one value stays the cached holder.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> blacklistProfilesProviderMap;

    /**
     * The map holds one key. For example, get("me/blacklist") returns the cached holder, and any
     * other key returns null, as Map.get does. Every call returns the same holder instance.
     */
    @Override
    public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> getProfilePageRequests() {
        return blacklistProfilesProviderMap.get();
    }

    /**
     * DoubleCheck over FriendsFactory and applicationModule. Its single list is the only value in
     * the map that getProfileLists() returns.
     */
    private javax.inject.Provider<List<MaskedProfile>> blacklistProfileList;

    /**
     * Holds the provider reference for "me/blacklist" rather than the list, so it must be built
     * after blacklistProfileList is assigned.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            javax.inject.Provider<java.util.List<com.lansadex.android.model.MaskedProfile>>>> blacklistProfileListMapProvider;

    /**
     * Turns the provider map into a value map on each get(). This is the map that
     * getProfileLists() returns.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            List<MaskedProfile>>> blacklistProfileListMap;

    /**
     * Same one-key layout as getProfilePageRequests(). The list under "me/blacklist" is one cached
     * instance shared by all callers.
     */
    @Override
    public Map<String, List<MaskedProfile>> getProfileLists() {
        return blacklistProfileListMap.get();
    }

    /**
     * DoubleCheck over TestAuthorizedActivityStringListFactory and applicationModule. Its list is
     * the one value in getUserIdLists().
     */
    private javax.inject.Provider<List<String>> blacklistStringList;

    /**
     * Holds the provider for "me/blacklist", in the same layout as the other two provider maps.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            javax.inject.Provider<java.util.List<java.lang.String>>>> blacklistStringListMapProvider;

    /**
     * Value map built from blacklistStringListMapProvider on each get(). This is the map that
     * getUserIdLists() returns.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String,
            List<String>>> blacklistStringMap;

    /**
     * Same one-key layout. The List<String> under "me/blacklist" is created once per component and
     * shared.
     */
    @Override
    public Map<String, List<String>> getUserIdLists() {
        return blacklistStringMap.get();
    }

    /**
     * DoubleCheck over DeleteRequestsProvider. The holder is keyed by Pair<String, Integer> and
     * maps each key to a pending Observable of ApiResponse.
     */
    private javax.inject.Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> blacklistResponseProvider;

    /**
     * Returns the same holder instance on every call within one component, so all callers see the
     * same map.
     */
    @Override
    public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getDeleteRequests() {
        return blacklistResponseProvider.get();
    }

    /**
     * DoubleCheck over UnlockRequestsProvider. It keys requests by Pair<String, Integer>, as the
     * delete holder does, but holds Observable<MaskedProfile> values.
     */
    private javax.inject.Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> blacklistProfileResultProvider;

    /**
     * Returns the same holder instance on every call within one component.
     */
    @Override
    public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> getUnlockRequests() {
        return blacklistProfileResultProvider.get();
    }

    /**
     * DoubleCheck over FollowUserRequestsProvider and applicationModule. Unlike the delete and
     * unlock holders, it keys requests by a String alone.
     */
    private javax.inject.Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> blacklistLookupProvider;
    /**
     * Same holder type as blacklistLookupProvider, but a separate DoubleCheck over
     * VisitedRequestsProvider, so each caches its own holder.
     */
    private javax.inject.Provider<AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>>> blacklistRemoveProvider;
    /**
     * DoubleCheck over ProvideAlbumPagesFactory and the default networkModule.
     */
    private javax.inject.Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> albumsSingleProvider;

    /**
     * Backed by builder.networkModule. Builder has no setter for it, so build() always supplies a
     * new default NetworkModule.
     */
    @Override
    public AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> provideAlbumPages() {
        return albumsSingleProvider.get();
    }

    /**
     * DoubleCheck over ProvideAlbumsFactory and networkModule. It is a cached object separate from
     * the album pages holder.
     */
    private javax.inject.Provider<List<FacebookAlbum>> albumList;

    /**
     * The list is created once per component and shared by every caller.
     */
    @Override
    public List<FacebookAlbum> provideAlbums() {
        return albumList.get();
    }

    /**
     * Assigned in initializeDataProviders from ApplicationProfileListFactory. profileListB comes
     * from MaskedProfilesFactory and profileListC from PendingMatchesFactory, so the three lists
     * are separate cached instances despite sharing a type.
     */
    private javax.inject.Provider<List<MaskedProfile>> profileList;
    private javax.inject.Provider<List<MaskedProfile>> profileListB;
    /**
     * Cached holder from ProfileObservableFactory.
     */
    private javax.inject.Provider<AtomicHolder<Observable<List<MaskedProfile>>>> profileListObservableProvider;
    /**
     * Cached String-to-Boolean map from FlagsFactory. Every reader within a component sees the
     * same map.
     */
    private javax.inject.Provider<java.util.Map<java.lang.String, java.lang.Boolean>> profileFlagMap;
    /**
     * Cached holder from ConversationMapFactory. It maps a Pair of String and MaskedProfile to an
     * Observable of that profile paired with its FlashMessage list.
     */
    private javax.inject.Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> flashMessageProvider;
    private javax.inject.Provider<List<MaskedProfile>> profileListC;
    /**
     * Cached holder from NewsFeedRequestFactory. feedListProvider below comes from NewsFeedFactory
     * and is a separate object.
     */
    private javax.inject.Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> feedPageProvider;
    private javax.inject.Provider<AtomicHolder<? extends List<Feed>>> feedListProvider;
    /**
     * Cached holder from PaymentsRequestFactory. It is the only field here, among those assigned
     * in initializeDataProviders, that an accessor reads.
     */
    private javax.inject.Provider<AtomicHolder<Observable<MaskedProfile>>> profileObservableProvider;

    /**
     * Returns the same holder instance on every call within one component.
     */
    @Override
    public AtomicHolder<Observable<MaskedProfile>> providePaymentsRequest() {
        // The constructor runs initializeDataProviders before returning, so this field is always
        // assigned by the time an accessor can be called.
        return profileObservableProvider.get();
    }

    /**
     * Cached holder from ChatsRequestFactory, assigned last in initializeDataProviders.
     */
    private javax.inject.Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> chatPageProvider;

    /**
     * Private. It is reached only through Builder.build(), which has already checked that
     * appDependencies is set, so every provider is assigned before any accessor can run.
     */
    private DaggerApplicationGraph_ApplicationComponent(final Builder builder) {
        // With assertions disabled this check does nothing, and a null builder would instead fail
        // at the first builder field read inside initialize.
        assert builder != null;
        // The AppModule factories, the injector chain, the blacklist maps and the album holders
        // are assigned here, in that order.
        initialize(builder);
        // Reads only builder.applicationModule, which build() has already filled in.
        initializeDataProviders(builder);
    }

    /**
     * Each call returns a fresh Builder with no modules set, so components built from different
     * builders share nothing.
     */
    public static DaggerApplicationGraph_ApplicationComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters. Each create(...) call keeps the provider references it is given at
     * that moment, so a field must be assigned before any line that passes it on.
     */
    private void initialize(final Builder builder) {
        // The module reference is copied when this factory is built. Calling setAppDependencies on
        // the same Builder afterwards does not affect this component. Every get() calls the module
        // again and caches nothing.
        this.eventBus = new Factory<com.d.a.a_2>() {
            // build() has already rejected a null AppModule, so this copied reference is non-null
            // in every factory in this method.
            private final AppModule module = builder.appDependencies;

            @Override
            public com.d.a.a_2 get() {
                // A null from the module fails here with a NullPointerException that carries this
                // message, rather than later at the caller.
                return Preconditions.checkNotNull(module.analyticsTracker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.configProvider = new Factory<AccountStore>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AccountStore get() {
                return Preconditions.checkNotNull(module.networkStatus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appState = new Factory<AppConfig>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AppConfig get() {
                return Preconditions.checkNotNull(module.dataCache(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.application = new Factory<Application>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(module.application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.picasso = new Factory<com.squareup.picasso.Picasso>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.squareup.picasso.Picasso get() {
                return Preconditions.checkNotNull(module.picassoClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // This is the one factory that yields bus.EventBus, even though it calls
        // module.preferences().
        this.settings = new Factory<EventBus>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        module.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.gson = new Factory<com.google.gson.Gson>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.google.gson.Gson get() {
                return Preconditions.checkNotNull(module.gson(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.twitterKit = new Factory<com.twitter.sdk.android.a_2>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.twitter.sdk.android.a_2 get() {
                return Preconditions.checkNotNull(
                        module.twitterSession(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.baseUrl = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return Preconditions.checkNotNull(module.installId(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The null check cannot fail, because Boolean.valueOf never returns null. The check is
        // kept only for uniformity.
        this.productionFlag = new Factory<Boolean>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Boolean get() {
                return Preconditions.checkNotNull(
                        Boolean.valueOf(module.isDebugBuild()),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.refWatcher = new Factory<RefWatcher>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public RefWatcher get() {
                return Preconditions.checkNotNull(module.refWatcher(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.authSubject = new Factory<BehaviorSubject<Boolean>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public BehaviorSubject<Boolean> get() {
                return Preconditions.checkNotNull(
                        module.loginStateSubject(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.cacheHolder = new Factory<CrashReportConfig>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public CrashReportConfig get() {
                return Preconditions.checkNotNull(
                        module.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Nullable dependency: handed through without a null check.
        this.tagManager = new Factory<com.google.android.gms.tagmanager.a_2>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.google.android.gms.tagmanager.a_2 get() {
                // Whatever the module returns, null included, goes straight to tagManager() and to
                // the application injector's copy of this provider.
                return module.tagManager();
            }
        };

        this.analytics = new Factory<com.f2prateek.rx.preferences.RxSharedPreferences>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.RxSharedPreferences get() {
                return Preconditions.checkNotNull(
                        module.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imageLoader = new Factory<AnalyticsGraph.AnalyticsConfig>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AnalyticsGraph.AnalyticsConfig get() {
                return Preconditions.checkNotNull(
                        module.componentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.tagManagerContainer = new Factory<com.google.android.gms.tagmanager.c_2>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.google.android.gms.tagmanager.c_2 get() {
                return Preconditions.checkNotNull(module.tagManagerContainer(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appEventsLogger = new Factory<AppEventsLogger>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AppEventsLogger get() {
                return Preconditions.checkNotNull(
                        module.appEventsLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.contentResolver = new Factory<ContentResolver>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ContentResolver get() {
                return Preconditions.checkNotNull(module.contentResolver(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // feedService() on the module yields a UserService. The type and the method name do not
        // match, and this provider follows the method name.
        this.arService = new Factory<UserService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public UserService get() {
                return Preconditions.checkNotNull(
                        module.feedService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.fService = new Factory<AppServiceApi>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AppServiceApi get() {
                return Preconditions.checkNotNull(
                        module.appMetaService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dService = new Factory<ApiService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ApiService get() {
                return Preconditions.checkNotNull(
                        module.sessionService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // userService() on the module yields a SettingsService. Keep the field, accessor and type
        // in mind together when tracing this binding.
        this.anService = new Factory<SettingsService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public SettingsService get() {
                return Preconditions.checkNotNull(
                        module.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.kService = new Factory<MessageApi>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public MessageApi get() {
                return Preconditions.checkNotNull(
                        module.webSocketService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.adService = new Factory<LocationSource>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public LocationSource get() {
                return Preconditions.checkNotNull(
                        module.locationService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.aiService = new Factory<PhotoService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public PhotoService get() {
                return Preconditions.checkNotNull(
                        module.mediaService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.wService = new Factory<PurchaseService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public PurchaseService get() {
                return Preconditions.checkNotNull(
                        module.messageService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.akService = new Factory<ProductService>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ProductService get() {
                return Preconditions.checkNotNull(
                        module.profileService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.yService = new Factory<ReleasableSource>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ReleasableSource get() {
                return Preconditions.checkNotNull(module.syncService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.mService = new Factory<ContactApi>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ContactApi get() {
                return Preconditions.checkNotNull(module.contactService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.bService = new Factory<SessionProvider>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public SessionProvider get() {
                return Preconditions.checkNotNull(module.statsService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.agService = new Factory<NotificationFeed>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public NotificationFeed get() {
                return Preconditions.checkNotNull(
                        module.notificationService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.notificationSource = new Factory<ConnectableObservable<Notification>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ConnectableObservable<Notification> get() {
                return Preconditions.checkNotNull(
                        module.notificationStream(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // settingsService() on the module yields a FacebookPhotoService, which is the value
        // settingsService() returns.
        this.qService = new Factory<FacebookPhotoService>() {
            private final AppModule module = builder.appDependencies;


            @Override
            public FacebookPhotoService get() {
                return Preconditions.checkNotNull(
                        module.settingsService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.abService = new Factory<PhotoSource>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public PhotoSource get() {
                return Preconditions.checkNotNull(
                        module.instagramService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loggingInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.i18nInterceptor(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.authInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.authInterceptor(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.daoV = new Factory<CacheDao>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public CacheDao get() {
                return Preconditions.checkNotNull(module.localDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.daoB = new Factory<AppMetaDao>() {
            private final AppModule module = builder.appDependencies;


            @Override
            public AppMetaDao get() {
                return Preconditions.checkNotNull(
                        module.remoteDao(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.daoK = new Factory<PhotoDao>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public PhotoDao get() {
                return Preconditions.checkNotNull(
                        module.photoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.daoQ = new Factory<SettingsDao>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public SettingsDao get() {
                return Preconditions.checkNotNull(module.preferencesDao(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.apiAdapter = new Factory<ApiAdapter>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ApiAdapter get() {
                return Preconditions.checkNotNull(
                        module.apiAdapter(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.analyticsAdapter = new Factory<AnalyticsRestAdapter>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AnalyticsRestAdapter get() {
                return Preconditions.checkNotNull(module.analyticsRestAdapter(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.instagramAdapter = new Factory<InstagramRestAdapter>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public InstagramRestAdapter get() {
                return Preconditions.checkNotNull(module.instagramRestAdapter(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.headerInterceptor = new Factory<Interceptor>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Interceptor get() {
                return Preconditions.checkNotNull(module.locationInterceptor(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.okHttpClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(module.apiClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.cacheOkHttpClient = new Factory<OkHttpClient>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(module.websocketClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.daoA = new Factory<ApiDao>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ApiDao get() {
                return Preconditions.checkNotNull(
                        module.apiDao(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.sqliteHelper = new Factory<SQLiteOpenHelper>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public SQLiteOpenHelper get() {
                return Preconditions.checkNotNull(module.databaseHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Returns the BriteDatabase from module.briteDatabase(). Each call asks the module again.
        this.ottoBus = new Factory<com.squareup.sqlbrite.BriteDatabase>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.squareup.sqlbrite.BriteDatabase get() {
                return Preconditions.checkNotNull(
                        module.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.debugFlag = new Factory<Boolean>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Boolean get() {
                return Preconditions.checkNotNull(
                        Boolean.valueOf(module.getShowBecomeVipCell()),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.boolA = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.getShowTutorial(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.boolB = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.getShowRateUsPopup(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.integerC = new Factory<Integer>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(module.getRateUsTimeIntervalHours(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.boolD = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.getShowConnectPhoneNumber(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intE = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.getRateUsCount(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intF = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.getRateUsLastResponse(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.longG = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(module.getRateUsTimestamp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intH = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.getConnectPhoneTimes(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.longI = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Long> get() {
                return Preconditions.checkNotNull(module.getConnectPhoneTimeStamp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intJ = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.getNewsOpenCountdown(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intK = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Integer> get() {
                return Preconditions.checkNotNull(module.getNearbyOpenCountdown(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.integerL = new Factory<Integer>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(module.getNearbyMinOpenCount(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.integerM = new Factory<Integer>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Integer get() {
                return Preconditions.checkNotNull(module.getNewsMinOpenCount(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // No null check, so a null ad id from the module reaches callers as is. The same holds for
        // stringO through stringR, stringV and stringX.
        this.stringN = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return module.getNewsAdId();
            }
        };

        this.stringO = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return module.getNearbyAdId();
            }
        };

        this.stringP = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return module.getChatAdId();
            }
        };

        this.stringQ = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return module.getChatsAdId();
            }
        };

        this.stringR = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                return module.getPublicChatAdId();
            }
        };

        this.boolS = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                return Preconditions.checkNotNull(module.getFirstLaunch(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.serviceJ = new Factory<BillingSource>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public BillingSource get() {
                return Preconditions.checkNotNull(module.getDefaultPaymentMethod(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.genderUser = new Factory<User.Gender>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public User.Gender get() {
                return Preconditions.checkNotNull(module.getHideNewsNearbyGender(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.stringV = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                // Unchecked like stringN, so getNearbyNativeAdId() can return null.
                return module.getNearbyNativeAdId();
            }
        };

        // Boxing the primitive period means the null check cannot fail.
        this.longW = new Factory<Long>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Long get() {
                return Preconditions.checkNotNull(Long.valueOf(module.getNearbyNativeAdPeriod()),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.stringX = new Factory<String>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public String get() {
                // Unchecked like stringN. The paired period in longY is boxed from a primitive and
                // cannot be null.
                return module.getNewsFeedNativeAdId();
            }
        };

        this.longY = new Factory<Long>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Long get() {
                return Preconditions.checkNotNull(Long.valueOf(module.getNewsFeedNativeAdPeriod()),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not null-checked, unlike accountManager below.
        this.connectivityManager = new Factory<ConnectivityManager>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public ConnectivityManager get() {
                return module.getConnectivityManager();
            }
        };

        this.accountManager = new Factory<AccountManager>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNull(module.getAccountManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.scheduler = new Factory<Scheduler>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNull(module.scheduler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not null-checked. A null Account flows through provideAccount() and into the application
        // injector.
        this.account = new Factory<Account>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Account get() {
                return module.provideAccount();
            }
        };

        this.accountObservable = new Factory<Observable<Account>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Observable<Account> get() {
                return Preconditions.checkNotNull(module.provideAccountObservable(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userObservable = new Factory<Observable<User>>() {
            private final AppModule module = builder.appDependencies;

            @Override
            public Observable<User> get() {
                return Preconditions.checkNotNull(module.provideUserObservable(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs notificationSource, authSubject and bService, all of which are assigned above this
        // line.
        this.daemonInjector = NotificationDaemonInjector.create(
                notificationSource, authSubject, bService);

        // Must follow daemonInjector, which it receives as an argument.
        this.daemon = NotificationDaemonFactory.create(daemonInjector);

        // Arguments are positional and must follow the order of MmApplicationInjector.create's
        // parameters. Every provider listed must already be assigned above; daemon, which comes
        // last in that chain, is one of them.
        this.appInjector = MmApplicationInjector.create(
                appState,
                configProvider,
                gson,
                kService,
                adService,
                eventBus,
                wService,
                akService,
                arService,
                agService,
                fService,
                aiService,
                yService,
                dService,
                mService,
                settings,
                daoA,
                daoV,
                twitterKit,
                picasso,
                accountManager,
                refWatcher,
                authSubject,
                notificationSource,
                tagManager,
                productionFlag,
                scheduler,
                cacheHolder,
                account,
                tagManagerContainer,
                appEventsLogger,
                daemon,
                bService,
                userObservable
        );

        // Wrapped in DoubleCheck so the profile page holder is created once per component. The map
        // built below hands out that same instance.
        this.blacklistProfilesProvider = DoubleCheck.provider(
                ProfilePageRequestFactory.create(builder.applicationModule));

        // The provider must be assigned before this line, because the map stores the provider
        // reference itself.
        this.blacklistProfilesProviderMapProvider = MapProviderFactory
                .<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>builder(1)
                .put("me/blacklist", blacklistProfilesProvider)
                .build();

        // Each get() builds a map whose values come from the stored providers. The keys stay
        // fixed, and the values are the cached instances.
        this.blacklistProfilesProviderMap = MapFactory.create(blacklistProfilesProviderMapProvider);

        // Must be assigned before blacklistProfileListMapProvider below, which stores this
        // reference.
        this.blacklistProfileList = DoubleCheck.provider(
                FriendsFactory.create(builder.applicationModule));

        // The size hint of 1 matches the one put. All three map providers use the key
        // "me/blacklist", each in its own map with its own value type.
        this.blacklistProfileListMapProvider = MapProviderFactory
                .<String, List<MaskedProfile>>builder(1)
                .put("me/blacklist", blacklistProfileList)
                .build();

        // Each get() calls the stored provider and returns a map whose one list is the
        // DoubleCheck-cached instance.
        this.blacklistProfileListMap = MapFactory.create(blacklistProfileListMapProvider);

        // Must be assigned before blacklistStringListMapProvider below, which stores this
        // reference.
        this.blacklistStringList = DoubleCheck.provider(
                TestAuthorizedActivityStringListFactory.create(builder.applicationModule));

        // Stores the blacklistStringList provider itself, so that field must be assigned above
        // this line.
        this.blacklistStringListMapProvider = MapProviderFactory
                .<String, List<String>>builder(1)
                .put("me/blacklist", blacklistStringList)
                .build();

        // Each get() builds a new map whose single value is the cached List<String>.
        this.blacklistStringMap = MapFactory.create(blacklistStringListMapProvider);

        // These request holders are cached so that every caller within a component gets the same
        // instance.
        this.blacklistResponseProvider = DoubleCheck.provider(
                DeleteRequestsProvider.create(builder.applicationModule));

        // DoubleCheck over UnlockRequestsProvider, cached per component like the delete holder
        // just above.
        this.blacklistProfileResultProvider = DoubleCheck.provider(
                UnlockRequestsProvider.create(builder.applicationModule));

        // DoubleCheck over FollowUserRequestsProvider. No other provider in this method depends on
        // it.
        this.blacklistLookupProvider = DoubleCheck.provider(
                FollowUserRequestsProvider.create(builder.applicationModule));

        // DoubleCheck over VisitedRequestsProvider. It is separate from the lookup holder even
        // though the two types match.
        this.blacklistRemoveProvider = DoubleCheck.provider(
                VisitedRequestsProvider.create(builder.applicationModule));

        // The album providers read builder.networkModule, which build() always fills with a
        // default instance.
        this.albumsSingleProvider = DoubleCheck.provider(
                ProvideAlbumPagesFactory.create(builder.networkModule));

        // A second cached value over the same networkModule, separate from albumsSingleProvider.
        this.albumList = DoubleCheck.provider(
                ProvideAlbumsFactory.create(builder.networkModule));
    }

    /**
     * Each provider here is a DoubleCheck over builder.applicationModule, so each value is created
     * once on first use. None of them depends on a provider assigned in initialize.
     */
    private void initializeDataProviders(final Builder builder) {
        // Cached list from ApplicationProfileListFactory. Its DoubleCheck is distinct from
        // profileListB and profileListC.
        this.profileList = DoubleCheck.provider(
                ApplicationProfileListFactory.create(builder.applicationModule));

        // Cached list from MaskedProfilesFactory.
        this.profileListB = DoubleCheck.provider(
                MaskedProfilesFactory.create(builder.applicationModule));

        // Cached holder of an Observable list from ProfileObservableFactory.
        this.profileListObservableProvider = DoubleCheck.provider(
                ProfileObservableFactory.create(builder.applicationModule));

        // Cached flag map from FlagsFactory.
        this.profileFlagMap = DoubleCheck.provider(
                FlagsFactory.create(builder.applicationModule));

        // Cached holder from ConversationMapFactory, keyed by String and MaskedProfile pairs.
        this.flashMessageProvider = DoubleCheck.provider(
                ConversationMapFactory.create(builder.applicationModule));

        // Cached list from PendingMatchesFactory.
        this.profileListC = DoubleCheck.provider(
                PendingMatchesFactory.create(builder.applicationModule));

        // Cached page holder from NewsFeedRequestFactory.
        this.feedPageProvider = DoubleCheck.provider(
                NewsFeedRequestFactory.create(builder.applicationModule));

        // Cached holder from NewsFeedFactory. Its wildcard type allows any List<Feed> subtype as
        // the held value.
        this.feedListProvider = DoubleCheck.provider(
                NewsFeedFactory.create(builder.applicationModule));

        // Backs providePaymentsRequest(). Created by PaymentsRequestFactory on the first call and
        // reused afterwards.
        this.profileObservableProvider = DoubleCheck.provider(
                PaymentsRequestFactory.create(builder.applicationModule));

        // Cached chat page holder from ChatsRequestFactory.
        this.chatPageProvider = DoubleCheck.provider(
                ChatsRequestFactory.create(builder.applicationModule));
    }

    /**
     * Collects the modules for one component. applicationModule and networkModule get defaults in
     * build(); appDependencies must be set.
     */
    public static final class Builder {
        /**
         * Stays null until setApplicationModule or build() assigns it. setApplicationModule is the
         * only way to supply a custom module.
         */
        private ApplicationGraph.ApplicationComponent.ApplicationModule applicationModule;
        /**
         * No setter touches this field, so it is null until build() stores a new NetworkModule.
         */
        private NetworkGraph.NetworkComponent.NetworkModule networkModule;
        /**
         * Required and without a default. Only setAppDependencies writes it.
         */
        private AppModule appDependencies;

        /**
         * Private, so a Builder is obtained only through
         * DaggerApplicationGraph_ApplicationComponent.builder().
         */
        private Builder() {
        }

        /**
         * Can be called more than once. Each call creates a new component with its own cached
         * instances, all sharing the module objects held by this builder.
         */
        public ApplicationGraph.ApplicationComponent build() {
            // Defaults to a new ApplicationModule when none was set.
            if (applicationModule == null) {
                // The default is stored on the builder, so a later build() on the same builder
                // reuses this module object instead of making another.
                this.applicationModule = new ApplicationGraph.ApplicationComponent.ApplicationModule();
            }
            // Builder has no setter for networkModule, so this branch always runs and a default
            // NetworkModule is always used.
            if (networkModule == null) {
                // Also stored on the builder. A second build() finds it non-null and reuses the
                // same NetworkModule.
                this.networkModule = new NetworkGraph.NetworkComponent.NetworkModule();
            }
            // No default exists for AppModule. Building without one fails here with an
            // IllegalStateException naming the class, instead of a null error later.
            if (appDependencies == null) {
                // Any defaults chosen above are already stored when this throws, so calling
                // setAppDependencies and building again reuses them.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Passes this builder. The constructor reads applicationModule, networkModule and
            // appDependencies from it.
            return new DaggerApplicationGraph_ApplicationComponent(this);
        }


        /**
         * Rejects null with a NullPointerException. To keep the default, leave this setter
         * uncalled.
         */
        public Builder setApplicationModule(
                ApplicationGraph.ApplicationComponent.ApplicationModule applicationModule) {
            // Overwrites any module set earlier, so the last call before build() wins.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            // Returns the same builder so calls can be chained.
            return this;
        }

        /**
         * Required before build(). Null is rejected here with a NullPointerException.
         */
        public Builder setAppDependencies(AppModule appDependencies) {
            // The last AppModule set before build() is the one that the factories of that
            // component copy.
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

    }
}
