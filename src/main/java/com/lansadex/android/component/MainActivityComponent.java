/*
 * Defines the main screen's injection graph. The component merges the base activity graph with
 * every fragment and feature component the screen hosts, and MainActivityDependencies lists the
 * state held in the retained scope: request holders, loaded lists, id lists and vote maps.
 * MainActivityDependenciesDefaults creates the empty starting values for that state, and
 * MainActivityModule binds views and callbacks taken from the activity. Dagger factories in this
 * package call the defaults directly, so their package-private methods have to stay visible to
 * this package.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.MainActivity;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import rx.Observable;
import rx.Single;

/**
 * Inheriting each sub-component interface collects all their inject methods here, so one component
 * instance can inject the activity and every fragment listed; for this component to inject a new
 * fragment type, that fragment's interface has to be added to this list.
 */
public interface MainActivityComponent extends ActivityBaseComponent, EditMessageStatusComponent,
        FeedbackAndRateComponent, FollowersListComponent, LikedYouListFragmentComponent,
        LookingForAndUserInfoEditComponent, AdBannerFragmentComponent, MainFragmentComponent,
        MatchListFragmentComponent, MyChatsFragmentComponent, MyProfileDetailsFragmentComponent,
        MyProfileTabsFragmentComponent, NearByFragmentComponent, NewsFeedFragmentComponent,
        NotificationFragmentComponent, PlayFragmentComponent, ProfilesFragmentComponent,
        TopUsersComponent, ProfileFragmentComponent, ViewPhotoComponent,
        ImagePickerFragment.ImagePickerFragmentComponent {

    void inject33(MainActivity mainActivity);

    public interface MainActivityDependencies extends RetainedScopeComponent, ProfileRequestsSource {
        List<Photo> providePhotos();

        @Named("newsFeedRequest")
        AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest();

        @Named("followRequests")
        AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideFollowRequests();

        @Named("likeRequests")
        AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> provideLikeRequests();

        /**
         * Because of the wildcard, code using this accessor can read the content as a List<Feed>
         * but cannot pass a list of its own into anything typed by the holder's type parameter.
         */
        @Named("newsFeed")
        AtomicHolder<? extends List<Feed>> provideNewsFeed();

        @Named("newsFeedListIds")
        List<String> provideNewsFeedListIds();

        @Named("topUsers")
        List<MaskedProfile> provideTopUsers();

        @Named("topProfilesList")
        List<MaskedProfile> provideTopProfilesList();

        @Named("topUsersListIds")
        List<String> provideTopUsersListIds();

        @Named("myChatsRequest")
        AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest();

        @Named("myChatsListIds")
        List<String> provideMyChatsListIds();

        @Named("chatsList")
        List<Chat> provideChatsList();

        @Named("deleteRequest")
        AtomicHolder<Map<String, Observable<Boolean>>> provideDeleteRequest();

        @Named("markAsReadRequest")
        AtomicHolder<Map<String, Observable<Boolean>>> provideMarkAsReadRequest();

        @Named("markAllAsReadRequest")
        AtomicHolder<Observable<Boolean>> provideMarkAllAsReadRequest();

        @Named("playerVotes")
        Map<String, Boolean> providePlayerVotes();

        @Named("players")
        List<MaskedProfile> providePlayers();

        @Named("playersRequest")
        AtomicHolder<Observable<List<MaskedProfile>>> providePlayersRequest();

        /**
         * Each entry maps a pair of a String and a profile to an Observable that yields a profile
         * together with its flash messages.
         */
        @Named("voteRequests")
        AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> provideVoteRequests();

        @Named("pendingMatches")
        List<MaskedProfile> providePendingMatches();

        /**
         * Default starting values: every method builds a new, empty container on each call and
         * keeps no state, so two calls never share an object; anything that must persist across
         * activity rebuilds has to be created once and stored by the retained component.
         */
        public class MainActivityDependenciesDefaults extends ProfileRequestsModule {
            /**
             * Unqualified photo list; it is the only List<Photo> binding in this module.
             */
            List<Photo> providePhotos() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<Photo, IndexPageable>>> providePhotosRequest() {
                return new AtomicHolder<>();
            }

            /**
             * Declared final, like provideNewsFeed, so a subclass of these defaults cannot replace
             * the news feed request or the feed holder.
             */
            @Named("newsFeedRequest")
            final AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest() {
                return new AtomicHolder<>();
            }

            @Named("followRequests")
            AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> provideFollowRequests() {
                // Unlike the request holders built with no argument, the map-valued holders are
                // created around an empty HashMap, so a caller finds a map ready for entries;
                // likeRequests, deleteRequest, markAsReadRequest and voteRequests follow the same
                // pattern.
                return new AtomicHolder<>(new HashMap<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>());
            }

            @Named("likeRequests")
            AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> provideLikeRequests() {
                return new AtomicHolder<>(new HashMap<Integer, Single<ApiResponse<Feed>>>());
            }

            @Named("newsFeed")
            final AtomicHolder<? extends List<Feed>> provideNewsFeed() {
                // Built around an empty ArrayList of Feed, so this holder starts with a list
                // instead of being built with no argument.
                return new AtomicHolder<>(new ArrayList<Feed>());
            }

            @Named("newsFeedListIds")
            List<String> provideNewsFeedListIds() {
                return new ArrayList<>();
            }

            @Named("topUsers")
            List<MaskedProfile> provideTopUsers() {
                return new ArrayList<>();
            }

            /**
             * This and the unqualified profile list, id list and request methods below are not
             * declared on MainActivityDependencies itself; some of them are called by name from
             * factories in this package.
             */
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideTopUsersRequest() {
                return new AtomicHolder<>();
            }

            /**
             * Profiles and their ids come from separate methods, giving two unrelated ArrayList
             * objects; nothing here links them.
             */
            List<MaskedProfile> provideProfiles() {
                return new ArrayList<>();
            }

            List<String> provideProfileIds() {
                return new ArrayList<>();
            }

            @Named("topProfilesList")
            List<MaskedProfile> provideTopProfilesList() {
                return new ArrayList<>();
            }

            @Named("topUsersListIds")
            List<String> provideTopUsersListIds() {
                return new ArrayList<>();
            }

            @Named("myChatsRequest")
            AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest() {
                return new AtomicHolder<>();
            }

            @Named("deleteRequest")
            AtomicHolder<Map<String, Observable<Boolean>>> provideDeleteRequest() {
                return new AtomicHolder<>(new HashMap<String, Observable<Boolean>>());
            }

            @Named("markAsReadRequest")
            AtomicHolder<Map<String, Observable<Boolean>>> provideMarkAsReadRequest() {
                return new AtomicHolder<>(new HashMap<String, Observable<Boolean>>());
            }

            /**
             * Holds one Observable with no key, unlike the String-keyed maps of deleteRequest and
             * markAsReadRequest.
             */
            @Named("markAllAsReadRequest")
            AtomicHolder<Observable<Boolean>> provideMarkAllAsReadRequest() {
                return new AtomicHolder<>();
            }

            @Named("myChatsListIds")
            List<String> provideMyChatsListIds() {
                return new ArrayList<>();
            }

            @Named("chatsList")
            List<Chat> provideChatsList() {
                return new ArrayList<>();
            }

            /**
             * ProfilesRequestFactory calls this on every get(), so each factory call produces a
             * separate empty holder.
             */
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideProfilesRequest() {
                return new AtomicHolder<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideOtherProfilesRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideOtherProfiles() {
                return new ArrayList<>();
            }

            List<String> provideOtherProfileIds() {
                return new ArrayList<>();
            }

            /**
             * Reached through MoreProfilesFactory and MoreProfileIdsFactory, whose get() calls
             * these on every request, yielding a new empty list each time.
             */
            List<MaskedProfile> provideMoreProfiles() {
                return new ArrayList<>();
            }

            List<String> provideMoreProfileIds() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideMoreProfilesRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideExtraProfiles() {
                return new ArrayList<>();
            }

            List<String> provideExtraProfileIds() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideExtraProfilesRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideListProfiles() {
                return new ArrayList<>();
            }

            List<String> provideListProfileIds() {
                return new ArrayList<>();
            }

            /**
             * Plain map, not wrapped in AtomicHolder, from a String key to a Boolean.
             */
            @Named("playerVotes")
            Map<String, Boolean> providePlayerVotes() {
                return new HashMap<>();
            }

            @Named("players")
            List<MaskedProfile> providePlayers() {
                return new ArrayList<>();
            }

            /**
             * Holds an Observable of a whole profile list rather than a Page, so it carries no
             * IndexPageable paging data.
             */
            @Named("playersRequest")
            AtomicHolder<Observable<List<MaskedProfile>>> providePlayersRequest() {
                return new AtomicHolder<>();
            }

            @Named("voteRequests")
            AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> provideVoteRequests() {
                return new AtomicHolder<>(new HashMap<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>());
            }

            @Named("pendingMatches")
            List<MaskedProfile> providePendingMatches() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideListProfilesRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideRemainingProfiles() {
                return new ArrayList<>();
            }

            List<String> provideRemainingProfileIds() {
                return new ArrayList<>();
            }

            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideRemainingProfilesRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideLastProfiles() {
                return new ArrayList<>();
            }

            List<String> provideLastProfileIds() {
                return new ArrayList<>();
            }
        }

    }

    /**
     * Activity-bound bindings: the activity passed to the constructor goes to ActivityBaseModule,
     * and each provider here receives an Activity argument.
     */
    public class MainActivityModule extends ActivityBaseModule {

        public MainActivityModule(final Activity activity) {
            super(activity);
        }

        /**
         * findViewById returns null until a layout containing actions_toolbar is set, and
         * MainActivityToolbarFactory then throws.
         */
        Toolbar provideToolbar(final Activity activity) {
            // The cast throws ClassCastException if the view with that id is not a Toolbar.
            return (Toolbar) activity.findViewById(R.id.actions_toolbar);
        }

        /**
         * Optional binding: the catch turns a missing interface into a null value, so consumers of
         * userDataFollowCallBack have to handle null.
         */
        @Named("userDataFollowCallBack")
        UserProfileFragment.OnUserFollowListener provideUserFollowListener(final Activity activity) {
            UserProfileFragment.OnUserFollowListener listener = null;
            try {
                listener = (UserProfileFragment.OnUserFollowListener) activity;
            } catch (final ClassCastException e) {
                // the activity does not implement the listener, so null is provided
            }
            return listener;
        }

        /**
         * No fallback here: an activity that does not implement ImagePickerCallback makes this
         * throw ClassCastException.
         */
        ImagePickerFragment.ImagePickerCallback provideImagePickerCallback(final Activity activity) {
            return (ImagePickerFragment.ImagePickerCallback) activity;
        }

    }
}
