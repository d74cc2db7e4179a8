/*
 * Declares the profile request state a component exposes: per-key profile and user-id lists,
 * holders of pending unlock and delete calls, and per-key page requests. ProfileRequestsModule
 * builds the named holders, each a new AtomicHolder around a new empty HashMap on every call.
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

import javax.inject.Named;

import rx.Observable;

interface ProfileRequestsSource {

    Map<String, List<MaskedProfile>> getProfileLists();

    Map<String, List<String>> getUserIdLists();

    @Named("unlockRequests")
    AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> getUnlockRequests();

    @Named("deleteRequests")
    AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getDeleteRequests();

    /**
     * Unlike the other getters, each String key maps to its own AtomicHolder of a page request
     * rather than one holder wrapping a whole map.
     */
    Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> getProfilePageRequests();

    class ProfileRequestsModule {

        @Named("unlockRequests")
        AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> provideUnlockRequests() {
            return new AtomicHolder<>(new HashMap<Pair<String, Integer>, Observable<MaskedProfile>>());
        }

        @Named("deleteRequests")
        AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideDeleteRequests() {
            return new AtomicHolder<>(new HashMap<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>());
        }


        /**
         * These two named providers are the ones FollowUserRequestsProvider and
         * VisitedRequestsProvider call.
         */
        @Named("followUserRequests")
        AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>> provideFollowUserRequests() {
            return new AtomicHolder<>(new HashMap<String, Observable<ApiResponse<Boolean>>>());
        }

        @Named("visitedRequests")
        AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>> provideVisitedRequests() {
            return new AtomicHolder<>(new HashMap<String, Observable<ApiResponse<Boolean>>>());
        }
    }
}
