/*
 * Base for lifecycle callbacks that keeps a running count of activities between onActivityStarted
 * and onActivityStopped. Subclasses read the count through getStartedCount, and the other five
 * callbacks are empty hooks.
 */
package com.lansadex.android.daemon;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks that do nothing but count the activities started and not yet stopped.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * A plain int with no synchronization, so reads and updates belong on the thread that delivers
     * the callbacks.
     */
    private int startedCount;

    public int getStartedCount() {
        return startedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (1), B starts over it (2), then A stops (1).
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A subclass that overrides onActivityStarted or onActivityStopped without calling super
        // leaves the count off.
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
