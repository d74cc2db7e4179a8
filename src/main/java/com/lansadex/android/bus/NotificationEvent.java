/*
 * Bus event carrying one Notification, fixed at construction and returned unchanged by
 * getNotification.
 */
package com.lansadex.android.bus;

import com.lansadex.android.model.Notification;

public class NotificationEvent implements EventBus.Event{

    private final Notification notification;

    public NotificationEvent(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
