/*
 * Declares the dependency graph for the blacklist screen. Its activity part injects
 * BlacklistActivity and supplies a follow listener and a toolbar, both taken from the activity.
 * Its retained part has a module that makes fresh containers for the blocked-profile list, a
 * string list and a pending page request. BlacklistComponentHolder builds both parts and passes
 * the retained part into the activity part.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.BlacklistActivity;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import rx.Observable;

public interface BlacklistComponent extends BlockedProfilesFragmentComponent, ActivityBaseComponent, ProfileFragmentComponent {

    void inject(BlacklistActivity activity);

    public static class ActivityModule extends ActivityBaseComponent.ActivityBaseModule {
        public ActivityModule(Activity activity) {
            super(activity);
        }

        @Named("userDataFollowCallBack")
        UserProfileFragment.OnUserFollowListener provideUserFollowListener(Activity activity) {
            // null when the activity does not implement the listener
            UserProfileFragment.OnUserFollowListener callback = null;
            try {
                // A failed cast is swallowed on purpose, so callers must check the result for
                // null.
                callback = (UserProfileFragment.OnUserFollowListener) activity;
            } catch (ClassCastException ignored) {
            }
            return callback;
        }

        Toolbar provideToolbar(Activity activity) {
            // The result is null if the current layout has no view with this id, and a view of
            // another type makes the cast throw.
            return (Toolbar) activity.findViewById(R.id.actions_toolbar);
        }
    }

    public interface RetainedComponent extends RetainedScopeComponent, ProfileRequestsSource {
        public static class RetainedModule extends ProfileRequestsSource.ProfileRequestsModule {

            /**
             * Each call returns a new empty holder, so sharing depends on callers keeping the
             * instance they receive.
             */
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> providePageHolder() {
                return new AtomicHolder<>();
            }

            List<String> provideStringList() {
                return new ArrayList<>();
            }

            List<MaskedProfile> provideProfileList() {
                return new ArrayList<>();
            }

        }
    }

}
