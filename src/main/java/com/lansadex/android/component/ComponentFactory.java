package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ComponentFactory extends ActivityComponentHolder {
    public ComponentFactory(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public BlacklistComponent onCreateActivityComponent(FragmentActivity activity,
                                                       Object retainedComponent) {
        // The cast only succeeds for objects made by onCreateRetainedComponent here; any other
        // type throws ClassCastException.
        return buildActivityComponent(activity, (BlacklistComponent.RetainedComponent) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(AppComponent19 appComponent) {
        return buildRetainedComponent(appComponent);
    }

    public BlacklistComponent.RetainedComponent buildRetainedComponent(AppComponent19 appComponent) {
        return new BlacklistRetained(appComponent);
    }

    /**
     * The application graph plus what RetainedModule makes, kept as long as the activity across
     * configuration changes: the blocked profiles, their ids and page request under the
     * "me/blacklist" key, and the unlock and delete requests.
     */
    static final class BlacklistRetained extends RetainedAppComponent
            implements BlacklistComponent.RetainedComponent {
        private final BlacklistComponent.RetainedComponent.RetainedModule module =
                new BlacklistComponent.RetainedComponent.RetainedModule();
        private final Map<String, List<MaskedProfile>> profileLists =
                Collections.singletonMap("me/blacklist", module.provideProfileList());
        private final Map<String, List<String>> userIdLists =
                Collections.singletonMap("me/blacklist", module.provideStringList());
        private final Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> profilePageRequests =
                Collections.singletonMap("me/blacklist", module.providePageHolder());
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> unlockRequests =
                module.provideUnlockRequests();
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> deleteRequests =
                module.provideDeleteRequests();

        BlacklistRetained(AppComponent19 appComponent) {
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

    /**
     * The activity module is rebuilt on every call, while the retained component passed in is
     * reused as given.
     */
    public BlacklistComponent buildActivityComponent(FragmentActivity activity,
                                                     BlacklistComponent.RetainedComponent retainedComponent) {
        return DaggerAppComponent3.builder()
                .setNetworkModule(retainedComponent)
                .setAppModule(new BlacklistComponent.ActivityModule(activity))
                .build();
    }
}
