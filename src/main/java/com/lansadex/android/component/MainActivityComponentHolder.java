/*
 * Builds the main screen's graph in two stages. First the application component is wrapped in a
 * MainActivityRetained, which creates every list, map holder and request holder of the main tabs
 * and list screens once, when it is built. Then a MainActivityComponent for the current activity
 * is layered over that retained object. The provide methods return the instances stored at
 * construction, so every consumer of one retained object shares the same feed, chat, player and
 * profile state. onCreateActivityComponent accepts only the object that the retained stage
 * returned.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

import com.lansadex.android.component.MainActivityComponent.MainActivityDependencies;

/**
 * Builds the MainActivityDependencies component from the application component first. The activity
 * component is then built on top of it.
 */
public class MainActivityComponentHolder extends ActivityComponentHolder {
    public MainActivityComponentHolder(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    /**
     * Declared as Object because the base class is used raw here. The value is the
     * MainActivityDependencies from createRetainedComponent, which onCreateActivityComponent later
     * casts back.
     */
    @Override
    public Object onCreateRetainedComponent(ApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }


    /**
     * dependencies must be the MainActivityDependencies that createRetainedComponent returns; any
     * other type throws ClassCastException at the cast.
     */
    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        return createActivityComponent(unMaleCreature, (MainActivityDependencies) dependencies);
    }

    /**
     * Each call creates a new MainActivityRetained with its own fresh lists and holders. Reuse
     * comes from keeping the returned object, not from this method.
     */
    public MainActivityDependencies createRetainedComponent(ApplicationComponent appComponent) {
           return new MainActivityRetained(appComponent);
    }

    /**
     * The application graph plus what MainActivityDependenciesDefaults makes, kept as long as the
     * activity across configuration changes: the lists and request holders of every tab, and the
     * profile lists, ids and page requests of each list screen under its url.
     */
    static final class MainActivityRetained extends ProfileRequestsRetained implements MainActivityDependencies {
        /**
         * Must stay the first field, because every later initializer reads it. Java runs field
         * initializers in declaration order, so declaring it lower would leave it null there and
         * throw NullPointerException.
         */
        private final MainActivityDependencies.MainActivityDependenciesDefaults defaults =
                new MainActivityDependencies.MainActivityDependenciesDefaults();
        /**
         * Each field below takes one value from defaults while the object is built. The matching
         * provide method returns that stored value rather than asking defaults again.
         */
        private final List<Photo> photos = defaults.providePhotos();
        private final AtomicHolder<Observable<Page<Feed, IndexPageable>>> newsFeedRequest = defaults.provideNewsFeedRequest();
        /**
         * Follow requests are keyed by a Pair of a String and an Integer. The map keeps one
         * request per equal pair, so a second entry for the same pair replaces the first.
         */
        private final AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> followRequests = defaults.provideFollowRequests();
        /**
         * Like requests are keyed by an Integer and held as Single, so each produces one result.
         */
        private final AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> likeRequests = defaults.provideLikeRequests();
        private final AtomicHolder<? extends List<Feed>> newsFeed = defaults.provideNewsFeed();
        private final List<String> newsFeedListIds = defaults.provideNewsFeedListIds();
        private final List<MaskedProfile> topUsers = defaults.provideTopUsers();
        private final List<MaskedProfile> topProfilesList = defaults.provideTopProfilesList();
        private final List<String> topUsersListIds = defaults.provideTopUsersListIds();
        private final AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest = defaults.provideMyChatsRequest();
        private final List<String> myChatsListIds = defaults.provideMyChatsListIds();
        private final List<Chat> chatsList = defaults.provideChatsList();
        /**
         * Delete and mark-as-read requests sit in two separate holders, each keyed by a String, so
         * one String can have one pending request of each kind at the same time.
         */
        private final AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest = defaults.provideDeleteRequest();
        private final AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest = defaults.provideMarkAsReadRequest();
        /**
         * Unlike the per-key maps above, this holder carries a single request for marking
         * everything read.
         */
        private final AtomicHolder<Observable<Boolean>> markAllAsReadRequest = defaults.provideMarkAllAsReadRequest();
        private final Map<String, Boolean> playerVotes = defaults.providePlayerVotes();
        private final List<MaskedProfile> players = defaults.providePlayers();
        private final AtomicHolder<Observable<List<MaskedProfile>>> playersRequest = defaults.providePlayersRequest();
        /**
         * Vote requests are keyed by a Pair of a String and a profile. Each result pairs a profile
         * with a list of flash messages.
         */
        private final AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> voteRequests = defaults.provideVoteRequests();
        private final List<MaskedProfile> pendingMatches = defaults.providePendingMatches();

        /**
         * super runs first, then the field initializers, then the keep calls, so defaults already
         * exists when keep reads from it.
         */
        MainActivityRetained(ApplicationComponent appComponent) {
            super(appComponent);
            // Each keep call passes one url string, a profile list, an id list and a request
            // holder, with every value taken fresh from defaults. These seven urls are the list
            // screens this object sets up, and each provider here is called exactly once.
            keep("users/nearby", defaults.provideProfiles(), defaults.provideProfileIds(), defaults.provideTopUsersRequest());
            keep("me/chats", defaults.provideMoreProfiles(), defaults.provideMoreProfileIds(), defaults.provideMoreProfilesRequest());
            keep("me/visitors", defaults.provideOtherProfiles(), defaults.provideOtherProfileIds(), defaults.provideOtherProfilesRequest());
            keep("me/followers", defaults.provideExtraProfiles(), defaults.provideExtraProfileIds(), defaults.provideListProfilesRequest());
            keep("me/following", defaults.provideListProfiles(), defaults.provideListProfileIds(), defaults.provideExtraProfilesRequest());
            keep("me/rate_game/wants_you", defaults.provideRemainingProfiles(), defaults.provideRemainingProfileIds(), defaults.provideRemainingProfilesRequest());
            keep("me/rate_game/matches", defaults.provideLastProfiles(), defaults.provideLastProfileIds(), defaults.provideProfilesRequest());
        }

        /**
         * Like every provide method below, this returns the field set at construction, so repeated
         * calls return the same object.
         */
        @Override
        public List<Photo> providePhotos() {
            return photos;
        }
        @Override
        public AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest() {
            return newsFeedRequest;
        }
        @Override
        public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideFollowRequests() {
            return followRequests;
        }
        @Override
        public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> provideLikeRequests() {
            return likeRequests;
        }
        @Override
        public AtomicHolder<? extends List<Feed>> provideNewsFeed() {
            return newsFeed;
        }
        @Override
        public List<String> provideNewsFeedListIds() {
            return newsFeedListIds;
        }
        @Override
        public List<MaskedProfile> provideTopUsers() {
            return topUsers;
        }
        @Override
        public List<MaskedProfile> provideTopProfilesList() {
            return topProfilesList;
        }
        @Override
        public List<String> provideTopUsersListIds() {
            return topUsersListIds;
        }
        @Override
        public AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest() {
            return myChatsRequest;
        }
        @Override
        public List<String> provideMyChatsListIds() {
            return myChatsListIds;
        }
        @Override
        public List<Chat> provideChatsList() {
            return chatsList;
        }
        @Override
        public AtomicHolder<Map<String, Observable<Boolean>>> provideDeleteRequest() {
            return deleteRequest;
        }
        @Override
        public AtomicHolder<Map<String, Observable<Boolean>>> provideMarkAsReadRequest() {
            return markAsReadRequest;
        }
        @Override
        public AtomicHolder<Observable<Boolean>> provideMarkAllAsReadRequest() {
            return markAllAsReadRequest;
        }
        @Override
        public Map<String, Boolean> providePlayerVotes() {
            return playerVotes;
        }
        @Override
        public List<MaskedProfile> providePlayers() {
            return players;
        }
        @Override
        public AtomicHolder<Observable<List<MaskedProfile>>> providePlayersRequest() {
            return playersRequest;
        }
        @Override
        public AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> provideVoteRequests() {
            return voteRequests;
        }
        @Override
        public List<MaskedProfile> providePendingMatches() {
            return pendingMatches;
        }
    }

    /**
     * Each call makes a new MainActivityModule bound to the given activity, layered over the
     * passed dependencies.
     */
    public MainActivityComponent createActivityComponent(FragmentActivity activity, MainActivityDependencies appComponent) {
        // The retained object enters through setDependency, and the activity enters only through
        // the MainActivityModule passed to setAppModule.
        return DaggerMainActivityComponent.builder()
                .setDependency(appComponent)
                .setAppModule(new MainActivityComponent.MainActivityModule(
                      activity
                ))
                .build();
    }
}
