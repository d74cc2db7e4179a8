package com.lansadex.android.bus;

/**
 * What became of a notification ("open", "seen", "delivered"), for the feedback sent to the
 * server.
 */
public class NotificationActionEvent implements EventBus.Event {

    private final String id;
    private final String action;

    public NotificationActionEvent(String id, String action) {
        this.id = id;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }
}
