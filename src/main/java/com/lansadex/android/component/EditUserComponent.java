/*
 * Declares the injection graph for EditUserActivity. The activity component combines
 * InAppNotificationsFragmentComponent and LookingForAndUserInfoEditComponent. It is built from
 * EditUserRetainedComponent, which adds no members of its own, plus an activity module wrapping
 * the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.EditUserActivity;

public interface EditUserComponent extends InAppNotificationsFragmentComponent, LookingForAndUserInfoEditComponent {
    void inject(EditUserActivity editUserActivity);

    public interface EditUserRetainedComponent extends RetainedScopeComponent, ApplicationComponent {
    }

    public class EditUserActivityModule extends ActivityBaseComponent.ActivityBaseModule {
        public EditUserActivityModule(Activity activity) {
            super(activity);
        }
    }
}
