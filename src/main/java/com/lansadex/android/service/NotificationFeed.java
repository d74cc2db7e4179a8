package com.lansadex.android.service;

import com.lansadex.android.model.Notification;

import rx.Observable;

/**
 * Live notifications of the signed-in user.
 */
public interface NotificationFeed {

    /**
     * Opens the feed at socketUrl with the user's channel token; it emits until unsubscribed.
     */
    Observable<Notification> getNotifications(String socketUrl, String authToken);
}
