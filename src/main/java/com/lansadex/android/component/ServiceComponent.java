/*
 * Declares a singleton-scoped set of no-argument accessors, each returning one service object or,
 * for notifications, a shared stream. Callers get these instances only through whatever implements
 * this interface.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.Notification;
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

import javax.inject.Singleton;

import rx.observables.ConnectableObservable;

/**
 * Under javax.inject, this scope asks an injector to create only one instance of the type.
 */
@Singleton
interface ServiceComponent {

    UserService feedService();

    LocationSource locationService();

    PhotoService mediaService();

    PurchaseService messageService();

    ProductService profileService();

    ReleasableSource syncService();

    ContactApi contactService();

    SessionProvider statsService();

    NotificationFeed notificationService();

    /**
     * A ConnectableObservable emits nothing until connect() is called on it. Subscribers attached
     * before then share one upstream subscription, so notifications flow only once something
     * connects it.
     */
    ConnectableObservable<Notification> notificationStream();

    FacebookPhotoService settingsService();

    PhotoSource instagramService();

    AppServiceApi appMetaService();

    ApiService sessionService();

    MessageApi webSocketService();

    SettingsService userService();
}
