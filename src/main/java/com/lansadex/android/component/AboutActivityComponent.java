/*
 * Declares the injector for AboutActivity, with a Builder that adds nothing to
 * RetainedScopeComponent and an activity module that only wraps the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.AboutActivity;

public interface AboutActivityComponent extends ActivityBaseComponent {

    void inject(AboutActivity aboutActivity);

    interface Builder extends RetainedScopeComponent {
    }

    static class ActivityModule extends ActivityBaseModule {
        public ActivityModule(Activity activity) {
            super(activity);
        }
    }
}
