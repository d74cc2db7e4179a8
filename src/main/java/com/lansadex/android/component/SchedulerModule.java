/*
 * Supplies the Scheduler: the final provide method delegates to createScheduler, which subclasses
 * may override and which defaults to Schedulers.io().
 */
package com.lansadex.android.component;

import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class SchedulerModule {


    @Singleton
    final Scheduler provideScheduler() {
        return createScheduler();
    }

    protected Scheduler createScheduler() {
        return Schedulers.io();
    }
}
