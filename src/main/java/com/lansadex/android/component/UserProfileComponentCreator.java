package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.UserProfileActivity;
import com.lansadex.android.util.AtomicHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class UserProfileComponentCreator extends ActivityComponentHolder {

    public UserProfileComponentCreator(UserProfileActivity target) {
        super(target);
    }

    /**
     * Built from the app module alone. The result is the parent handed to createActivityComponent.
     */
    public UserProfileComponent.UserProfileRetainedComponent createRetainedComponent(AppComponent19 module) {
        return new UserProfileRetained(module);
    }

    /**
     * The application graph plus what UserProfileRetainedModule makes, kept as long as the
     * activity across configuration changes: the profile list, ids and page request under the
     * "users/%s" key, and the unlock and delete requests.
     */
    static final class UserProfileRetained extends RetainedAppComponent
            implements UserProfileComponent.UserProfileRetainedComponent {
        private final UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule module =
                new UserProfileComponent.UserProfileRetainedComponent.UserProfileRetainedModule();
        private final Map<String, List<MaskedProfile>> profileLists =
                Collections.singletonMap("users/%s", module.provideProfiles());
        private final Map<String, List<String>> userIdLists =
                Collections.singletonMap("users/%s", module.provideTags());
        private final Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> profilePageRequests =
                Collections.singletonMap("users/%s", module.provideProfilePage());
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> unlockRequests =
                module.provideUnlockRequests();
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> deleteRequests =
                module.provideDeleteRequests();

        UserProfileRetained(AppComponent19 appComponent) {
            super(appComponent);
        }

        @Override
        public Map<String, List<MaskedProfile>> getProfileLists() {
            return profileLists;
        }

        @Override
        public Map<String, List<String>> getUserIdLists() {
            return userIdLists;
        }

        @Override
        public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> getUnlockRequests() {
            return unlockRequests;
        }

        @Override
        public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getDeleteRequests() {
            return deleteRequests;
        }

        @Override
        public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> getProfilePageRequests() {
            return profilePageRequests;
        }
    }

    public UserProfileComponent createActivityComponent(FragmentActivity target, UserProfileComponent.UserProfileRetainedComponent parentComponent) {
        return AppComponent17.builder()
                .setDependencies(parentComponent)
                .setAppModule(new UserProfileComponent.UserProfileModule(target))
                .build();
    }

    @Override
    public ActivityComponent2 onCreateActivityComponent(FragmentActivity target, Object parentComponent) {
        // parentComponent must be the object returned by onCreateRetainedComponent; anything else
        // throws ClassCastException here.
        return createActivityComponent(target, (UserProfileComponent.UserProfileRetainedComponent) parentComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppComponent19 module) {
        return createRetainedComponent(module);
    }
}
