/*
 * Builds the news feed screen's graph in two stages. The application component is wrapped in a
 * NewsFeedRetained, which holds the feed, its id list and its feed, follow and like request
 * holders. A NewsFeedActivityComponent for the given activity is then built over that object. The
 * retained object creates each value once and its getters return those same instances, so every
 * consumer of one retained object sees the same feed state.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

/**
 * Builds the NewsFeedRequestComponent from the application component first. The feed activity
 * component is then built on top of it.
 */
public class NewsFeedActivityComponentHolder extends ActivityComponentHolder {
    public NewsFeedActivityComponentHolder(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    /**
     * Declared as Object because the base class is used raw. The returned NewsFeedRetained comes
     * back as dependencies in onCreateActivityComponent.
     */
    @Override
    public Object onCreateRetainedComponent(ApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }

    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        // dependencies must be the NewsFeedRequestComponent that createRetainedComponent returns.
        // Other types throw ClassCastException.
        return createActivityComponent(unMaleCreature, (NewsFeedActivityComponent.NewsFeedRequestComponent) dependencies);
    }

    /**
     * Each call creates a new instance with its own holders and lists. Reuse depends on keeping
     * the returned object.
     */
    public NewsFeedActivityComponent.NewsFeedRequestComponent createRetainedComponent(ApplicationComponent appComponent) {
           return new NewsFeedRetained(appComponent);
    }

    /**
     * The application graph plus the news feed, its requests and ids made by
     * NewsFeedRequestModule, kept as long as the activity across configuration changes.
     */
    static final class NewsFeedRetained extends RetainedAppComponent
            implements NewsFeedActivityComponent.NewsFeedRequestComponent {
        /**
         * Must stay declared before the fields that read it, because field initializers run in
         * declaration order and a later declaration would leave it null there.
         */
        private final NewsFeedActivityComponent.NewsFeedRequestComponent.NewsFeedRequestModule module =
                new NewsFeedActivityComponent.NewsFeedRequestComponent.NewsFeedRequestModule();
        private final AtomicHolder<Observable<Page<Feed, IndexPageable>>> newsFeedRequest = module.provideNewsFeedRequest();
        /**
         * Keyed by a Pair of a String and an Integer; the map keeps one request per equal pair.
         */
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> followRequests =
                module.provideFollowRequests();
        private final AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> likeRequests = module.provideLikeRequests();
        private final AtomicHolder<? extends List<Feed>> newsFeed = module.provideNewsFeed();
        private final List<String> newsFeedListIds = module.provideNewsFeedListIds();

        NewsFeedRetained(ApplicationComponent appComponent) {
            super(appComponent);
        }

        /**
         * Returns the instance built with this object, not a new one from the module. A request
         * held here therefore stays reachable for as long as this object is kept.
         */
        @Override
        public AtomicHolder<Observable<Page<Feed, IndexPageable>>> getNewsFeedRequest() {
            return newsFeedRequest;
        }

        @Override
        public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> getFollowRequests() {
            return followRequests;
        }

        @Override
        public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> getLikeRequests() {
            return likeRequests;
        }

        @Override
        public AtomicHolder<? extends List<Feed>> getNewsFeed() {
            return newsFeed;
        }

        @Override
        public List<String> getNewsFeedListIds() {
            return newsFeedListIds;
        }
    }

    /**
     * Each call makes a new NewsFeedActivityModule bound to the given activity.
     */
    public NewsFeedActivityComponent createActivityComponent(FragmentActivity activity, NewsFeedActivityComponent.NewsFeedRequestComponent appComponent) {
        // The retained object enters through appComponent, and the activity enters only through
        // the NewsFeedActivityModule given to feedModule.
        return DaggerNewsFeedActivityComponent.builder()
                .appComponent(appComponent)
                .feedModule(new NewsFeedActivityComponent.NewsFeedActivityModule(
                      activity
                ))
                .build();
    }
}
