/*
 * Declares the data-layer objects a component exposes to its dependents, each supplied as a
 * singleton by DataModule. Several accessors share a type, so @Named qualifiers pick the matching
 * binding.
 */
package com.lansadex.android.component;

import android.database.sqlite.SQLiteOpenHelper;

import com.lansadex.android.dao.AnalyticsRestAdapter;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.net.ApiAdapter;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Accessors for data layer dependencies.
 */
@Singleton
interface DataComponent {

    /**
     * Qualifier names must match those on DataModule's providers. "i18n" and "auth" select two of
     * the three Interceptor bindings, and the unqualified one returned by locationInterceptor is
     * the third.
     */
    @Named("i18n")
    Interceptor i18nInterceptor();

    @Named("auth")
    Interceptor authInterceptor();

    CacheDao localDao();

    AppMetaDao remoteDao();

    PhotoDao photoDao();

    SettingsDao preferencesDao();

    ApiAdapter apiAdapter();

    AnalyticsRestAdapter analyticsRestAdapter();

    InstagramRestAdapter instagramRestAdapter();

    Interceptor locationInterceptor();

    /**
     * The "api" client carries the auth, i18n and logging interceptors, while the "websocket"
     * client has none and uses its own timeouts.
     */
    @Named("api")
    OkHttpClient apiClient();

    @Named("websocket")
    OkHttpClient websocketClient();

    ApiDao apiDao();

    SQLiteOpenHelper databaseHelper();

    BriteDatabase briteDatabase();
}
