/*
 * Injection graph for UserProfileActivity and its profile fragments. The activity module exposes
 * the activity as a follow callback when it implements one. The retained module makes the empty
 * profile list, tag list and page holder.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.UserProfileActivity;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import rx.Observable;

public interface UserProfileComponent extends ActivityBaseComponent, GalleryFragmentComponent, ProfileFragmentInjector, ProfileFragmentComponent {
    void inject(UserProfileActivity userProfileActivity);

    class UserProfileModule extends ActivityBaseModule {
        public UserProfileModule(Activity activity) {
            super(activity);
        }

        @Named("userDataFollowCallBack")
        UserProfileFragment.OnUserFollowListener provideFollowListener(Activity activity) {
            UserProfileFragment.OnUserFollowListener listener;
            // The cast is attempted and caught rather than type-checked first. An activity that
            // does not implement OnUserFollowListener therefore yields a null binding, and
            // whatever injects this listener must accept null.
            try {
                listener = (UserProfileFragment.OnUserFollowListener) activity;
            } catch (ClassCastException e) {
                listener = null;
            }
            return listener;
        }
    }

    interface UserProfileRetainedComponent extends RetainedScopeComponent, ProfileRequestsSource {
        class UserProfileRetainedModule extends ProfileRequestsModule {
            /**
             * Each of these methods returns a new empty object per call. UserProfileRetained calls
             * each of them once and hands the results to keep.
             */
            List<MaskedProfile> provideProfiles() {
                return new ArrayList<>();
            }

            List<String> provideTags() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideProfilePage() {
                return new AtomicHolder<>();
            }
        }
    }
}
