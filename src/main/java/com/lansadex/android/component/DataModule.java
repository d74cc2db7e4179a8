/*
 * Dagger module that builds the data layer as singletons: four DAOs over one BriteDatabase wrapped
 * around a DatabaseHelper, three Retrofit adapters sharing the "api" OkHttpClient, the
 * interceptors that client runs, a separate websocket client, and the ApiDao over the REST
 * adapters. The providers for the DAOs, adapters, location interceptor and ApiDao delegate to
 * protected create methods that a subclass can override. The api client needs the i18n
 * interceptor, which needs CacheDao, so building that client also builds the BriteDatabase and its
 * helper.
 */
package com.lansadex.android.component;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.Gson;
import com.lansadex.android.ApiSettings;
import com.lansadex.android.MmApplication;
import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.ApiDaoImpl;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.ContentDaoImpl;
import com.lansadex.android.dao.DatabaseHelper;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.PreferencesDaoImpl;
import com.lansadex.android.dao.RemoteDaoImpl;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.dao.UserStore;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.net.AuthHeaderInterceptor;
import com.lansadex.android.net.RequestHeadersInterceptor;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.StringUtils;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Provides data access objects, the database, network clients and REST adapters.
 */
@Module
public class DataModule {

    // Data access objects
    // --------------------------------------------------------------------------------------------

    @Provides
    @Singleton
    CacheDao provideLocalDao(BriteDatabase briteDatabase) {
        // Because of @Singleton, Dagger calls this once per component; the store itself comes from
        // the overridable createLocalDao.
        return createLocalDao(briteDatabase);
    }

    /**
     * Wires a UserStore to the shared BriteDatabase. The three DAO factories below follow the same
     * pattern: construct the object, then call setDatabase.
     */
    protected CacheDao createLocalDao(BriteDatabase briteDatabase) {
        UserStore store = new UserStore();
        store.setDatabase(briteDatabase);
        return store;
    }

    @Provides
    @Singleton
    AppMetaDao provideRemoteDao(BriteDatabase briteDatabase) {
        return createRemoteDao(briteDatabase);
    }

    protected AppMetaDao createRemoteDao(BriteDatabase briteDatabase) {
        RemoteDaoImpl dao = new RemoteDaoImpl();
        dao.setDatabase(briteDatabase);
        return dao;
    }

    @Provides
    @Singleton
    PhotoDao provideContentDao(BriteDatabase briteDatabase, ContentResolver contentResolver) {
        return createContentDao(briteDatabase, contentResolver);
    }

    /**
     * Unlike the other DAOs, this one also takes the ContentResolver in its constructor, alongside
     * the shared database.
     */
    protected PhotoDao createContentDao(BriteDatabase briteDatabase, ContentResolver contentResolver) {
        ContentDaoImpl dao = new ContentDaoImpl(contentResolver);
        dao.setDatabase(briteDatabase);
        return dao;
    }

    @Provides
    @Singleton
    SettingsDao providePreferencesDao(BriteDatabase briteDatabase) {
        return createPreferencesDao(briteDatabase);
    }

    protected SettingsDao createPreferencesDao(BriteDatabase briteDatabase) {
        PreferencesDaoImpl dao = new PreferencesDaoImpl();
        dao.setDatabase(briteDatabase);
        return dao;
    }


    // Database
    // --------------------------------------------------------------------------------------------

    @Provides
    @Singleton
    SQLiteOpenHelper provideDatabaseHelper(Application application) {
        // As a singleton, this one helper sits under the BriteDatabase and therefore under every
        // DAO built here.
        return new DatabaseHelper(application);
    }

    /**
     * Receives SqlBrite's log lines under the "Database" tag at verbose level. While logging is
     * disabled below, nothing reaches it.
     */
    private static void logDatabase(String message) {
        Log.v("Database", message);
    }

    @Provides
    @Singleton
    BriteDatabase provideBriteDatabase(SQLiteOpenHelper helper) {
        // Create rx wrapper for sqlite helper object.
        SqlBrite sqlBrite = SqlBrite.create(DataModule::logDatabase);
        // Passing Schedulers.io() sets the scheduler SqlBrite uses for its query observables, so
        // their work runs on the I/O scheduler.
        BriteDatabase briteDb = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());

        // Query logging is turned off.
        briteDb.setLoggingEnabled(false);
        return briteDb;
    }


    // Remote service layer
    // --------------------------------------------------------------------------------------------

    @Provides
    @Singleton
    ApiAdapter provideApiAdapter(Gson gson, @Named("api") OkHttpClient client) {
        return createApiAdapter(gson, client);
    }

    protected ApiAdapter createApiAdapter(Gson gson, @Named("api") OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl((ApiSettings.useHttps().booleanValue() ? "https" : "http") + "://" + ApiSettings.getApiHost() + "/v1/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiAdapter.class);
    }

    @Provides
    @Singleton
    AnalyticsRestAdapter provideAnalyticsRestAdapter(Gson gson, @Named("api") OkHttpClient client){
        return createAnalyticsRestAdapter(gson, client);
    }

    protected AnalyticsRestAdapter createAnalyticsRestAdapter(Gson gson, @Named("api") OkHttpClient client){
        // Points at the tracking URL but reuses the api client, so analytics requests also pass
        // through the auth and i18n interceptors.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiSettings.getTrackUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(AnalyticsRestAdapter.class);
    }

    @Provides
    @Singleton
    InstagramRestAdapter provideInstagramRestAdapter(Gson gson, @Named("api") OkHttpClient client){
        return createInstagramRestAdapter(gson, client);
    }

    protected InstagramRestAdapter createInstagramRestAdapter(Gson gson, @Named("api") OkHttpClient client){
        // Retrofit consults converters in the order they are added. The scalars converter
        // therefore takes String and primitive bodies as plain text, and everything else falls
        // through to Gson. Swapping the two would send String bodies through Gson as JSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiSettings.getInstagramUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(InstagramRestAdapter.class);
    }


    // Network
    // --------------------------------------------------------------------------------------------

    @Provides
    @Singleton
    Interceptor provideLocationInterceptor(Application application) {
        // The cast requires the bound Application to be an MmApplication; any other type throws
        // ClassCastException when this singleton is first built.
        return createLocationInterceptor((MmApplication) application);
    }

    protected Interceptor createLocationInterceptor(MmApplication application) {
        // The lambda keeps the application, so each request reads the latest location when it is
        // sent, not when the interceptor was made.
        return chain -> attachLocation(application, chain);
    }

    private static Response attachLocation(MmApplication application, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        final Location location = application.getLastLocation();
        // With no known location the header is left out and the rebuilt request proceeds otherwise
        // unchanged.
        if (location != null) {
            String geo = StringUtils.formatLocation(location);
            builder.header("X-Mm-Location", geo);
        }
        return chain.proceed(builder.build());
    }

    @Provides
    @Named("auth")
    @Singleton
    Interceptor provideAuthInterceptor() {
        return new AuthHeaderInterceptor();
    }

    @Provides
    @Named("i18n")
    @Singleton
    Interceptor provideI18nInterceptor(Application application, @Named("installId") String clientId,
                                       ConnectivityManager cm, CacheDao cacheDao, AccountStore accountHelper) {
        RequestHeadersInterceptor interceptor = new RequestHeadersInterceptor(application);
        interceptor.setInstallId(clientId);
        interceptor.setConnectivityManager(cm);
        interceptor.setSessionDao(cacheDao);
        interceptor.setAccountHelper(accountHelper);

        return interceptor;
    }

    private static void logOkHttp(String message) {
        Log.v("OkHttp", message);
    }

    @Provides
    @Named("api")
    @Singleton
    OkHttpClient provideApiClient(@Named("i18n") Interceptor i18nInterceptor, @Named("auth") Interceptor authInterceptor) {
        // At Level NONE the logger writes nothing. Raising the level sends lines to logOkHttp
        // under the "OkHttp" tag.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(DataModule::logOkHttp);
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added: auth first, then the i18n
        // headers, then the logger. A raised log level would therefore show requests with both
        // sets of headers already applied. Reads may take 40 seconds, twice the connect and write
        // limits.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor)
                .addInterceptor(i18nInterceptor)
                .addInterceptor(logger)
                .build();
    }


    @Provides
    @Named("websocket")
    @Singleton
    OkHttpClient provideWebsocketClient() {
        // A separate client with no interceptors. pingInterval makes OkHttp send a ping every 10
        // seconds on open websockets, and the connect timeout stays at the library default.
        return new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .pingInterval(10, TimeUnit.SECONDS)
                .build();
    }


    // API data access
    // --------------------------------------------------------------------------------------------

    @Provides
    @Singleton
    ApiDao provideApiDao(ApiAdapter adapter, AnalyticsRestAdapter analyticsAdapter, AccountManager accountManager,
                         EventBus eventBus, Gson gson, Application application) {
        return createApiDao(adapter, analyticsAdapter, accountManager, eventBus, gson, application);
    }

    protected ApiDao createApiDao(ApiAdapter adapter, AnalyticsRestAdapter analyticsAdapter, AccountManager accountManager,
                                  EventBus eventBus, Gson gson, Application application) {
        // Takes the ContentResolver from the application rather than as an injected parameter. The
        // analytics adapter is attached by setter after construction, so the ApiDao depends on all
        // three of ApiAdapter, AnalyticsRestAdapter and the shared Gson.
        ApiDaoImpl dao = new ApiDaoImpl(accountManager, AccountStore.AUTH_TOKEN_TYPE, adapter, eventBus, application.getContentResolver(), gson);
        dao.setAnalyticsAdapter(analyticsAdapter);

        return dao;
    }
}
