/*
 * Tracks whether any activity is started. When getStartedCount reaches 1, it publishes true on
 * foregroundState, connects the shared notification stream and subscribes to session events on the
 * io scheduler, discarding their items. When the count returns to 0, it publishes false and
 * unsubscribes both. NotificationDaemonInjector fills the injected fields.
 */
package com.lansadex.android.daemon;

import android.app.Activity;

import com.lansadex.android.model.Notification;
import com.lansadex.android.service.SessionProvider;

import javax.inject.Inject;

import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public final class NotificationDaemon extends ActivityLifecycleAdapter {

    @Inject
    protected ConnectableObservable<Notification> notifications;

    @Inject
    protected BehaviorSubject<Boolean> foregroundState;

    @Inject
    protected SessionProvider notificationService;

    private CompositeSubscription subscriptions;

    @Inject
    public NotificationDaemon() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Checked after super runs; only a count of exactly 1 creates a new CompositeSubscription,
        // so later starts do not add duplicate connections.
        if (getStartedCount() == 1) {
            subscriptions = new CompositeSubscription();
            foregroundState.onNext(true);
            subscriptions.add(notifications.connect());
            subscriptions.add(
                    notificationService.getSessionEvents()
                    .subscribeOn(Schedulers.io())
                    .ignoreElements()
                    .subscribe()
            );
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        if (getStartedCount() == 0) {
            foregroundState.onNext(false);
            // Guards against a stop arriving before any start ever created the subscriptions.
            if(subscriptions != null) {
                subscriptions.unsubscribe();
            }
        }
    }

}
