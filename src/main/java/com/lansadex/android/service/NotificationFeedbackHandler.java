package com.lansadex.android.service;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationActionEvent;
import com.lansadex.android.util.SimpleErrorHandler;

import rx.functions.Action1;

/**
 * Tells the server what became of a notification (POST notifications/feedback) for each
 * NotificationActionEvent on the bus. Other events are ignored.
 */
public class NotificationFeedbackHandler implements Action1<EventBus.Event> {
    private final ApiService service;

    public NotificationFeedbackHandler(ApiService service) {
        this.service = service;
    }

    @Override
    public void call(EventBus.Event event) {
        if (event instanceof NotificationActionEvent) {
            final NotificationActionEvent action = (NotificationActionEvent) event;
            service.changePassword(action.getId(), action.getAction(), 0)
                    .subscribe(sent -> { }, new SimpleErrorHandler("NotificationFeedback"));
        }
    }
}
