/*
 * Defines the news feed screen's graph. The activity component injects NewsFeedActivity and,
 * through its parent interfaces, message-status, feed fragment and photo-viewing targets.
 * NewsFeedRequestComponent exposes named request and data holders, and its module creates each of
 * them new per call, so two callers share one only if they receive the same returned instance.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.NewsFeedActivity;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import rx.Observable;
import rx.Single;

public interface NewsFeedActivityComponent extends ActivityBaseComponent , EditMessageStatusComponent, NewsFeedFragmentComponent, ViewPhotoComponent {
    void inject(NewsFeedActivity target);

    interface NewsFeedRequestComponent extends RetainedScopeComponent {
        @Named("newsFeedRequest")
        AtomicHolder<Observable<Page<Feed, IndexPageable>>> getNewsFeedRequest();

        @Named("followRequests")
        AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getFollowRequests();

        @Named("likeRequests")
        AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> getLikeRequests();

        @Named("newsFeed")
        AtomicHolder<? extends List<Feed>> getNewsFeed();

        @Named("newsFeedListIds")
        List<String> getNewsFeedListIds();

        class NewsFeedRequestModule extends RetainedScopeModule {
            @Named("newsFeedRequest")
            final AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest() {
                // Built with the no-argument constructor, unlike the map and list holders below,
                // which each start around a new empty collection.
                return new AtomicHolder<Observable<Page<Feed, IndexPageable>>>();
            }

            @Named("followRequests")
            AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideFollowRequests() {
                // A fresh HashMap on each call, keyed by (String, Integer) pairs.
                return new AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>(new HashMap<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>());
            }

            @Named("likeRequests")
            AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> provideLikeRequests() {
                // Maps Integer keys to Single calls; a new HashMap each time.
                return new AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>(new HashMap<Integer, Single<ApiResponse<Feed>>>());
            }

            @Named("newsFeed")
            final AtomicHolder<? extends List<Feed>> provideNewsFeed() {
                // Starts around a new empty ArrayList; the wildcard return type lets callers see
                // the holder as carrying any List subtype of Feed.
                return new AtomicHolder<List<Feed>>(new ArrayList<Feed>());
            }

            @Named("newsFeedListIds")
            List<String> provideNewsFeedListIds() {
                // A plain mutable list, not wrapped in a holder; each call returns a new empty
                // ArrayList.
                return new ArrayList<String>();
            }
        }

    }

    class NewsFeedActivityModule extends ActivityBaseModule {
        public NewsFeedActivityModule(Activity activity) {
            // Only passes the activity on to ActivityBaseModule and adds no bindings of its own.
            super(activity);
        }
    }

}
