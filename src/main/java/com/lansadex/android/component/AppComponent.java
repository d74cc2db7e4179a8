/*
 * Lists the application-wide objects that a singleton graph exposes to components depending on it,
 * through getters such as application(), dataCache(), loginStateSubject(), picassoClient(), gson()
 * and contentResolver(). A dependent component can reach only the bindings named here. Removing a
 * getter breaks every component that injects that type.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.content.ContentResolver;

import com.facebook.appevents.AppEventsLogger;
import com.lansadex.android.DataCache;
import com.lansadex.android.AppConfig;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.Router;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.subjects.BehaviorSubject;

@Singleton
interface AppComponent {
    Application application();

    com.d.a.a_2 eventBus();

    AccountStore networkStatus();

    DataCache dataCache();

    AppConfig appPreferences();

    BehaviorSubject<Boolean> loginStateSubject();

    com.google.android.gms.tagmanager.a_2 tagManager();

    com.google.android.gms.tagmanager.c_2 tagManagerContainer();

    /**
     * The qualifier must match the one on the providing binding, or this preferences instance
     * cannot be found.
     */
    @Named("app_preferences")
    com.f2prateek.rx.preferences.RxSharedPreferences preferences();

    com.squareup.picasso.Picasso picassoClient();

    Router analyticsTracker();

    com.google.gson.Gson gson();

    /**
     * Qualifying this plain String keeps it apart from any other String binding in the graph.
     */
    @Named("installId")
    String installId();

    AppEventsLogger appEventsLogger();

    boolean isDebugBuild();

    ContentResolver contentResolver();

	com.twitter.sdk.android.a_2 twitterSession();

    ApplicationModule.AnalyticsConfig componentBuilder();

    RefWatcher refWatcher();

}
