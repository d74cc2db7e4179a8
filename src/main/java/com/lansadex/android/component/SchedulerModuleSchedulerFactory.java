/*
 * Wraps a SchedulerModule as a Factory. Each get() calls provideScheduler anew and turns a null
 * result into a NullPointerException with the message shown. The factory keeps no Scheduler of its
 * own, and create is a static shortcut for the constructor.
 */
package com.lansadex.android.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulerModuleSchedulerFactory implements Factory<Scheduler> {
    private final SchedulerModule module;

    public SchedulerModuleSchedulerFactory(SchedulerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(SchedulerModule module) {
        return new SchedulerModuleSchedulerFactory(module);
    }
}
