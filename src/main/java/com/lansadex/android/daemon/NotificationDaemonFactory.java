/*
 * Dagger factory that builds a new NotificationDaemon on every get call and fills its injected
 * fields through the stored MembersInjector before returning it.
 */
package com.lansadex.android.daemon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationDaemonFactory implements Factory<NotificationDaemon> {
    private final MembersInjector<NotificationDaemon> provier;

    public NotificationDaemonFactory(MembersInjector<NotificationDaemon> provier) {
        // The null check is an assert, so it runs only when assertions are enabled.
        assert provier != null;
        this.provier = provier;
    }

    @Override
    public NotificationDaemon get() {
        return provide();
    }

    public NotificationDaemon provide() {
        return MembersInjectors.injectMembers(provier, new NotificationDaemon());
    }

    public static Factory<NotificationDaemon> create(
            MembersInjector<NotificationDaemon> provier) {
        return new NotificationDaemonFactory(provier);
    }

}
