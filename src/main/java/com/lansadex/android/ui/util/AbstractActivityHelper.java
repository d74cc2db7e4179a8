/*
 * Base for helpers that mirror an activity's lifecycle. Subclasses record each callback they have
 * seen as a bit in one int, and before doing work they assert that a required callback has already
 * happened. Bits only accumulate until resetLifecycleState clears them all. A failed assertion
 * throws IllegalStateException through Guava's checkState with the given message.
 */
package com.lansadex.android.ui.util;

import android.app.Activity;

import com.google.common.base.Preconditions;

public abstract class AbstractActivityHelper {

    /**
     * Each state is a distinct power of two, so several can be OR-ed into one argument; for
     * example, 1 | 2 = 3 means created and restarted.
     */
    protected static int LIFECYCLE_STATE_ON_CREATE = 1;
    protected static int LIFECYCLE_STATE_ON_RESTART = 2;
    protected static int LIFECYCLE_STATE_ON_START = 4;
    protected static int LIFECYCLE_STATE_ON_RESUME = 8;
    protected static int LIFECYCLE_STATE_ON_PAUSE = 16;
    protected static int LIFECYCLE_STATE_ON_STOP = 32;
    protected static int LIFECYCLE_STATE_ON_DESTROY = 64;

    private Activity mActivity;

    private int mLifecycleState;

    protected AbstractActivityHelper(Activity activity) {
        mActivity = Preconditions.checkNotNull(activity);
        // Zero means no callback has been recorded, so every require call fails until a subclass
        // sets a bit.
        mLifecycleState = 0;
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected void setActivity(Activity activity) {
        mActivity = activity;
    }

    protected void resetLifecycleState() {
        mLifecycleState = 0;
    }

    protected void setLifecycleState(int val) {
        // OR-ing keeps earlier bits: after ON_CREATE and then ON_START the state is 1 | 4 = 5.
        mLifecycleState |= val;
    }

    protected boolean checkLifecycleState(int val) {
        // Returns true if any bit of val is set, not only when all of them are: with state 5,
        // checking 3 succeeds because bit 1 is present.
        return (mLifecycleState & val) != 0;
    }

    protected void requireLifecycleState(int val, String errorMessage) {
        Preconditions.checkState(checkLifecycleState(val), errorMessage);
    }

    protected void requireOnCreate(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_CREATE, message);
    }

    protected void requireOnCreate() {
        requireOnCreate("onCreate() helper method call required");
    }

    protected void requireOnRestart(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_RESTART, message);
    }

    protected void requireOnRestart() {
        requireOnRestart("onRestart() helper method call required");
    }

    protected void requireOnStart(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_START, message);
    }

    protected void requireOnStart() {
        requireOnStart("onStart() helper method call required");
    }

    protected void requireOnResume(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_RESUME, message);
    }

    protected void requireOnResume() {
        requireOnResume("onResume() helper method call required");
    }

    protected void requireOnPause(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_PAUSE, message);
    }

    protected void requireOnPause() {
        requireOnPause("onPause() helper method call required");
    }

    protected void requireOnStop(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_STOP, message);
    }

    protected void requireOnStop() {
        requireOnStop("onStop() helper method call required");
    }

    protected void requireOnDestroy(String message) {
        requireLifecycleState(LIFECYCLE_STATE_ON_DESTROY, message);
    }

    protected void requireOnDestroy() {
        requireOnDestroy("onDestroy() helper method call required");
    }
}
