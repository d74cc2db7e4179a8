/*
 * Holds per-screen profile state for a retained component. Three HashMaps are keyed by url and
 * filled together by keep. Two request holders for unlocks and deletes come from a
 * ProfileRequestsModule created with this instance. The getters hand out the live maps and
 * holders, so anything one caller puts or removes is seen by every other caller of the same
 * instance.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * A retained component whose screen shows profile lists: the unlock and delete requests, and the
 * profile list, ids and page request of each list screen, kept under the screen's url.
 */
abstract class ProfileRequestsRetained extends RetainedAppComponent implements ProfileRequestsSource {
    /**
     * Declared before unlockRequests and deleteRequests because field initializers run in textual
     * order; moved below them, module would still be null when provideUnlockRequests runs.
     */
    private final ProfileRequestsModule module = new ProfileRequestsModule();
    private final Map<String, List<MaskedProfile>> profileLists = new HashMap<>();
    private final Map<String, List<String>> userIdLists = new HashMap<>();
    private final Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> profilePageRequests =
            new HashMap<>();
    private final AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> unlockRequests =
            module.provideUnlockRequests();
    private final AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> deleteRequests =
            module.provideDeleteRequests();

    ProfileRequestsRetained(ApplicationComponent appComponent) {
        super(appComponent);
    }

    /**
     * Writes all three maps under the same url so their entries stay in step, and a repeat url
     * replaces all three earlier values; HashMap accepts null for every argument here, including
     * url.
     */
    final void keep(String url, List<MaskedProfile> profiles, List<String> userIds,
                    AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> pageRequest) {
        profileLists.put(url, profiles);
        userIdLists.put(url, userIds);
        profilePageRequests.put(url, pageRequest);
    }

    @Override
    public Map<String, List<MaskedProfile>> getProfileLists() {
        // Returns the map itself, not a copy, so edits through it change this component's retained
        // state.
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
