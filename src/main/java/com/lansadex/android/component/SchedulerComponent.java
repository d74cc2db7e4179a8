/*
 * Exposes one @Singleton Scheduler to graphs that depend on it.
 */
package com.lansadex.android.component;

import javax.inject.Singleton;

import rx.Scheduler;

@Singleton
interface SchedulerComponent {
    Scheduler scheduler();
}
