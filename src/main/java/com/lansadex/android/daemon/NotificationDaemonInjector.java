/*
 * Dagger members injector for NotificationDaemon. It holds one Provider per injected field, and on
 * injectMembers it pulls a value from each and assigns notifications, foregroundState and
 * notificationService directly. It can write those protected fields because it sits in the same
 * package.
 */
package com.lansadex.android.daemon;

import com.lansadex.android.model.Notification;
import com.lansadex.android.service.SessionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

public final class NotificationDaemonInjector implements
        MembersInjector<NotificationDaemon> {

    private final Provider<ConnectableObservable<Notification>> notificationProvider;
    private final Provider<BehaviorSubject<Boolean>> foregroundProvider;
    private final Provider<SessionProvider> serviceProvider;

    public NotificationDaemonInjector(Provider<ConnectableObservable<Notification>> notificationProvider,
                                      Provider<BehaviorSubject<Boolean>> foregroundProvider,
                                      Provider<SessionProvider> serviceProvider) {
        // Each null check is an assert, so it runs only when assertions are enabled.
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert foregroundProvider != null;
        this.foregroundProvider = foregroundProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<NotificationDaemon> create(
            Provider<ConnectableObservable<Notification>> notificationProvider,
            Provider<BehaviorSubject<Boolean>> foregroundProvider,
            Provider<SessionProvider> serviceProvider) {
        return new NotificationDaemonInjector(notificationProvider, foregroundProvider,
                serviceProvider);
    }

    @Override
    public void injectMembers(NotificationDaemon notificationDaemon) {
        injectFields(notificationDaemon);
    }

    public void injectFields(NotificationDaemon instance) {
        // Unlike the constructor asserts, this check always runs, so a null target fails at once
        // with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are queried on every injection, so whether daemons share these instances
        // depends on how each provider was bound.
        instance.notifications = notificationProvider.get();
        instance.foregroundState = foregroundProvider.get();
        instance.notificationService = serviceProvider.get();
    }
}
