package com.lansadex.android.service;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lansadex.android.model.Notification;
import com.lansadex.android.service.rx.WebSocketObservable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/**
 * This service receives notifications over a web socket and parses them into {@link Notification}.
 *
 */
public class NotificationSocketService extends ServiceBase implements NotificationFeed {
    private OkHttpClient httpClient;
    private Gson gson;

    /**
     * Sets gson instance
     *
     * @param gson
     */
    @Inject
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * Sets http client instance
     *
     * @param httpClient
     */
    @Inject
    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * The request is built from socketUrl on every call, so a malformed URL makes
     * Request.Builder.url throw here, before any observable is returned.
     */
    @Override
    public Observable<Notification> getNotifications(String socketUrl, String authToken) {
        return WebSocketObservable.connect(
                this.httpClient,
                new Request.Builder().url(socketUrl).build(),
                authToken).map(message -> {
                    // An exception thrown while parsing a message ends the returned observable
                    // with onError, and no later messages are delivered.
                    return parseNotification(message);
                });
    }

    /**
     * Parses JSON payload into {@link Notification}
     *
     * @param payload
     * @return
     */
    @NonNull
    private Notification parseNotification(String payload) {
        // The parsed object goes through the builder so that every notification from this service
        // carries source "ws".
        return Notification.builder(gson.fromJson(payload, Notification.class))
                .source("ws")
                .build();
    }
}
