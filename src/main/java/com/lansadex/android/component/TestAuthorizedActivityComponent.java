/*
 * Declares one component type that merges many per-screen injection interfaces, together with the
 * two modules behind it. RequestsModule, inside DataComponent, builds fresh holders, lists and
 * maps on every call, using @Named qualifiers to tell repeated types apart. ActivityModule turns
 * the single Activity into listeners, a picker, a viewer and a toolbar by casting it or searching
 * its views. The Factory classes in this package call these module methods directly, so a renamed
 * or retyped provider must be matched there.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.ImagePicker;
import com.lansadex.android.ui.LocationViewer;
import com.lansadex.android.ui.SignInFragment;
import com.lansadex.android.ui.SignUpFragment;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import rx.Observable;

/**
 * One interface extending every listed component interface, so a single implementation serves all
 * of their injection methods. (Its inject(TestAuthorizedActivity), for a developer's test screen
 * that nothing opens, is left out of the build with that screen: README.)
 */
public interface TestAuthorizedActivityComponent extends ChangeEmailFragmentComponent, ChangePasswordFragmentComponent,
        ChatBlockerSettingsFragmentComponent, ChatFragmentComponent,
        ConfirmEmailFragmentComponent, AccountSettingsComponent, ActivityBaseComponent,
        DeleteMyAccountComponent , FBAlbumsComponent, ForgotPasswordComponent, FreeCreditsComponent,
        ProfileFragmentInjector, MyProfileDetailsFragmentComponent, PaymentsSettingsFragmentComponent,
        PersonalInfoFragmentComponent, ProfilesFragmentComponent, PurchaseProductFragmentComponent,
        ResetPasswordFragmentComponent, SignInComponent, SignUpComponent, MatchListFragmentComponent,
        ProfileFragmentComponent, ViewPhotoComponent {


    /**
     * Combines the FB album dependencies, the application component and ProfileRequestsSource, and
     * adds one getter of its own for the payments request.
     */
    interface DataComponent extends FBAlbumsComponent.FBAlbumsDependencies, ApplicationComponent, ProfileRequestsSource {

        /**
         * Carries the same qualifier string as providePaymentsRequest in RequestsModule.
         */
        @Named("getPaymentsRequest")
        AtomicHolder<Observable<MaskedProfile>> paymentsRequest();

        /**
         * Each method here returns a newly built object on every call, and the class declares no
         * fields of its own. Holders start empty except voteRequests and newsFeed.
         */
        class RequestsModule extends ProfileRequestsSource.ProfileRequestsModule {
            @Named("myChatsRequest") AtomicHolder<Observable<Page<Chat, IndexPageable>>> provideMyChatsRequest() {
                return new AtomicHolder<>();
            }
            /**
             * topUsers, players, pendingMatches and the unqualified provideFriends all return
             * List<MaskedProfile>, so only the qualifier tells them apart.
             */
            @Named("topUsers") List<MaskedProfile> provideTopUsers() {
                return new ArrayList<>();
            }
            @Named("players") List<MaskedProfile> providePlayers() {
                return new ArrayList<>();
            }
            @Named("playersRequest") AtomicHolder<Observable<List<MaskedProfile>>>  providePlayersRequest() {
                return new AtomicHolder<>();
            }
            @Named("playerVotes") Map<String, Boolean> providePlayerVotes() {
                return new HashMap<>();
            }
            /**
             * Keyed by a pair of a String and a profile; each value is an observable vote result
             * paired with flash messages. The holder starts with an empty HashMap rather than with
             * nothing.
             */
            @Named("voteRequests") AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> provideVoteRequests() {
                return new AtomicHolder<>(new HashMap<>());
            }
            @Named("pendingMatches") List<MaskedProfile> providePendingMatches() {
                return new ArrayList<>();
            }
            /**
             * Final, like provideNewsFeed, so a module subclass cannot override either.
             */
            @Named("newsFeedRequest") final AtomicHolder<Observable<Page<Feed, IndexPageable>>> provideNewsFeedRequest() {
                return new AtomicHolder<>();
            }
            @Named("newsFeed") final AtomicHolder<? extends List<Feed>> provideNewsFeed() {
                return new AtomicHolder<>(new ArrayList<>());
            }

            /**
             * This and the next two providers carry no qualifier.
             */
            AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> provideProfilePageRequest() {
                return new AtomicHolder<>();
            }

            List<MaskedProfile> provideFriends() {
                return new ArrayList<>();
            }
            List<String> provideStringList() {
                return new ArrayList<>();
            }
            @Named("getPaymentsRequest") AtomicHolder<Observable<MaskedProfile>> providePaymentsRequest() {
                return new AtomicHolder<>();
            }
        }
    }

    /**
     * Wraps one Activity: the constructor hands it to SnackbarModule, and each provider below
     * takes an Activity argument and either casts it to an interface or searches its views.
     */
    class ActivityModule extends SnackbarModule {

        public ActivityModule(Activity activity) {
            super(activity);
        }

        // Activities that don't implement the listener get null.
        @Named("userDataFollowCallBack") UserProfileFragment.OnUserFollowListener provideUserFollowListener(Activity activity) {
            try {
                // Casting null succeeds, so a null activity also yields null here.
                return (UserProfileFragment.OnUserFollowListener) activity;
            } catch (ClassCastException e) {
                return null;
            }
        }

        /**
         * Unlike the follow listener, a missing interface is an error here. The failed cast is
         * rethrown with a message built from this module's toString(), not the activity's.
         */
        @Named("authorizationListener") public SignInFragment.OnAuthenticationListener provideAuthorizationListener(Activity activity) {
            try {
                return (SignInFragment.OnAuthenticationListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(this.toString() + " can be attached only to OnAuthenticationListener");
            }
        }

        /**
         * There is no catch, so an activity that does not implement the interface throws a plain
         * ClassCastException, which RegisterListenerFactory lets propagate out of get().
         */
        @Named("registerListener") public SignUpFragment.OnRegisterListener provideRegisterListener(Activity activity) {
            return (SignUpFragment.OnRegisterListener) activity;
        }

        /**
         * findViewById returns null until a layout containing actions_toolbar has been set, and
         * TestAuthorizedActivityToolbarFactory turns that null into a NullPointerException.
         */
        Toolbar provideToolbar(Activity activity) {
            // The cast expects the support-library Toolbar; a view with that id of any other class
            // throws ClassCastException.
            return (Toolbar) activity.findViewById(R.id.actions_toolbar);
        }

        /**
         * The same unchecked cast as provideRegisterListener: the activity must implement
         * ImagePicker, or the call throws ClassCastException.
         */
        ImagePicker provideImagePicker(Activity activity) {
            return (ImagePicker) activity;
        }

        /**
         * Returns the activity instance itself, typed as LocationViewer.
         */
        LocationViewer provideLocationViewer(Activity activity) {
            return (LocationViewer) activity;
        }
    }
}
