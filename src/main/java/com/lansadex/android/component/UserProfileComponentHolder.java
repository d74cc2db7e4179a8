/*
 * Builds the component pair for UserProfileActivity. One is a retained component wrapping the
 * application graph; the other is an activity component that depends on it and holds a module
 * bound to the target activity. The Object passed to onCreateActivityComponent must be a
 * UserProfileRetainedComponent, which is what onCreateRetainedComponent returns.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.UserProfileActivity;

public class UserProfileComponentHolder extends ActivityComponentHolder {

    public UserProfileComponentHolder(UserProfileActivity target) {
        super(target);
    }

    public UserProfileComponent.UserProfileRetainedComponent createRetainedComponent(ApplicationComponent module) {
        return new UserProfileRetained(module);
    }

    /**
     * The application graph plus what UserProfileRetainedModule makes, kept as long as the
     * activity across configuration changes: the profile list, ids and page request under the
     * "users/%s" key, and the unlock and delete requests.
     */
    static final class UserProfileRetained extends ProfileRequestsRetained
            implements UserProfileComponent.UserProfileRetainedComponent {
        UserProfileRetained(ApplicationComponent appComponent) {
            super(appComponent);
            // Each provide method runs once per retained component, so this retained component
            // owns exactly one of each object it keeps.
            UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule module =
                    new UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule();
            keep("users/%s", module.provideProfiles(), module.provideTags(), module.provideProfilePage());
        }
    }

    public UserProfileComponent createActivityComponent(FragmentActivity target, UserProfileComponent.UserProfileRetainedComponent parentComponent) {
        // The parent supplies the retained bindings, while UserProfileModule wraps target so that
        // activity bindings, such as the follow listener, come from this activity.
        return DaggerUserProfileComponent.builder()
                .setDependencies(parentComponent)
                .setAppModule(new UserProfileComponent.UserProfileModule(target))
                .build();
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // Throws ClassCastException when parentComponent is not a UserProfileRetainedComponent.
        return createActivityComponent(target, (UserProfileComponent.UserProfileRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent module) {
        return createRetainedComponent(module);
    }
}
