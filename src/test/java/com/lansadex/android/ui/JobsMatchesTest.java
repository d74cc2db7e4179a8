/*
 * Drives the connections screens against the test API server to check the liked-you list and the
 * match list. The first test sets up votes so that one member is a match and another only likes
 * the signed-in member. It then checks that each shows only in its own list, that row photos fill
 * their grid cells, and that a tap starts the profile screen by its users/<id> route. The other
 * two tests fill a list with 30 profiles and make the profile search fail during a pull-to-refresh
 * by swapping the fragment's ApiService. They then restore it, scroll to the end, and assert that
 * no profile id is listed twice.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsPlayTest.listShows;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.widget.LikedYouListAdapter;
import com.lansadex.android.ui.widget.MatchListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/**
 * The liked-you list and the matches list (job 9): one who likes me is listed under "Like you", one
 * I like back is listed among the matches instead; a tap on either opens his profile.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsMatchesTest extends ApiServerTestBase {

    @Test
    public void likersAndMatchesOpenTheirProfiles() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String cid = member("cid@example.org", "Cid", User.Gender.MALE);
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        // The yes votes between bob and ann make them a match, while cid's one-way yes makes him
        // only a liker of ann.
        api().vote(bob, userId(ann), "yes").toBlocking().first();
        api().vote(ann, userId(bob), "yes").toBlocking().first();
        api().vote(cid, userId(ann), "yes").toBlocking().first();
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/play/likes_me");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The route opens MainActivity, but the connections page is set up asynchronously, so the
        // test waits until MainFragment's current page is a NotificationFragment.
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment connections = (NotificationFragment) home.getCurrentFragment();
        ((TabLayout) connections.getView().findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        // Selecting tab 2 just before makes the liked-you page the connections fragment's current
        // page, which is read here.
        Fragment likes = connections.getCurrentFragment();
        RecyclerView likers = likes.getView().findViewById(R.id.profiles_list);
        waitUntil("Cid is listed as liking me", () -> listShows(likers, "Cid, 36"));
        // Because bob and ann like each other, bob must be missing from the likers even after cid
        // has shown.
        assertFalse(listShows(likers, "Bob, 36"));
        // Laying out first gives the cells real sizes; without it the square check in
        // assertPhotoTakesTheSquare would fail on a zero width.
        laidOut(main);
        assertPhotoTakesTheSquare(likers.getChildAt(0));
        tap(likers.getChildAt(0));
        // nextScreen returns the intent the tap started, and the profile screen is addressed by
        // its routable_url extra.
        assertEquals("users/" + userId(cid), nextScreen().getStringExtra("routable_url"));

        // This button swaps in a MatchListFragment that is not a tab page, so the waits below find
        // it by its tag and need its view to exist.
        tap(likes.getView().findViewById(R.id.show_matches_list));
        waitUntil("the matches list shows", () -> main.getSupportFragmentManager().findFragmentByTag("MatchListFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("MatchListFragment").getView() != null);
        RecyclerView matches = main.getSupportFragmentManager().findFragmentByTag("MatchListFragment").getView().findViewById(R.id.profiles_list);
        waitUntil("Bob is listed as a match", () -> listShows(matches, "Bob, 36"));
        assertFalse(listShows(matches, "Cid, 36"));
        laidOut(main);
        assertPhotoTakesTheSquare(matches.getChildAt(0));
        tap(matches.getChildAt(0));
        assertEquals("users/" + userId(bob), nextScreen().getStringExtra("routable_url"));
    }

    @Test
    public void aPullThatFailsOfflineListsEachMatchOnceWhenScrolledOn() throws Exception {
        String ann = member("ann1@example.org", "Ann", User.Gender.FEMALE);
        // Each of the 30 men and ann vote yes on each other, giving 30 matches, more than the 20
        // the wait below needs loaded.
        for (int i = 0; i < 30; i++) {
            String man = member("max" + i + "@example.org", "Max" + i, User.Gender.MALE);
            api().vote(man, userId(ann), "yes").toBlocking().first();
            api().vote(ann, userId(man), "yes").toBlocking().first();
        }
        app().getFeedService().signIn("ann1@example.org", PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "me/play/matches");
        waitUntil("the matches list shows", () -> main.getSupportFragmentManager().findFragmentByTag("MatchListFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("MatchListFragment").getView() != null);
        MatchListFragment matches = (MatchListFragment) main.getSupportFragmentManager().findFragmentByTag("MatchListFragment");
        RecyclerView list = matches.getView().findViewById(R.id.profiles_list);
        List<MaskedProfile> listed = ((MatchListAdapter) list.getAdapter()).getProfiles();
        // listed is the adapter's own list, read live by the lambda; the pull starts only once at
        // least 20 rows are there and no load is running.
        waitUntil("the matches are listed", () -> laidOut(main) && !matches.isLoading() && listed.size() >= 20);

        // the phone is offline while the list is pulled down
        ApiService online = matches.mApiService;
        // offlineFor wraps the real service so that searchProfiles fails; the original is kept in
        // online so it can be put back.
        matches.mApiService = ScreensTestSupport.offlineFor(online, "searchProfiles");
        JobsBrowseTest.pullDown(list);
        // The failed pull must end with no load running but one still pending, which is the state
        // the scroll below resumes from.
        waitUntil("the pull has failed", () -> !matches.isLoading() && matches.isLoadPending());

        // back online, the list is scrolled to its end
        matches.mApiService = online;
        waitUntil("the next page is listed", () -> {
            // Each poll scrolls to the current last row, so the list keeps asking for more until
            // no load is running or pending.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return laidOut(main) && !matches.isLoading() && !matches.isLoadPending();
        });
        // Any profile listed twice after the retried load would make the count of distinct ids
        // smaller than the list's size.
        assertEquals("each match is listed once", listed.size(), listed.stream().map(MaskedProfile::getId).distinct().count());
    }

    @Test
    public void aPullThatFailsOfflineListsEachLikerOnceWhenScrolledOn() throws Exception {
        String ann = member("ann2@example.org", "Ann", User.Gender.FEMALE);
        for (int i = 0; i < 30; i++) {
            // Only one-way yes votes this time, so all 30 men are likers and none is a match.
            api().vote(member("lee" + i + "@example.org", "Lee" + i, User.Gender.MALE), userId(ann), "yes").toBlocking().first();
        }
        app().getFeedService().signIn("ann2@example.org", PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "me/play/likes_me");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment connections = (NotificationFragment) home.getCurrentFragment();
        ((TabLayout) connections.getView().findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        // The cast expects tab 2's page to be the LikedYouListFragment, whose loading flags and
        // ApiService the steps below use.
        LikedYouListFragment likes = (LikedYouListFragment) connections.getCurrentFragment();
        RecyclerView list = likes.getView().findViewById(R.id.profiles_list);
        List<MaskedProfile> listed = ((LikedYouListAdapter) list.getAdapter()).getProfiles();
        waitUntil("the likers are listed", () -> laidOut(main) && !likes.isLoading() && listed.size() >= 20);

        // the phone is offline while the list is pulled down
        ApiService online = likes.mApiService;
        // The same offline pull, restore and scroll as the matches test, applied to the liked-you
        // fragment and its adapter's list.
        likes.mApiService = ScreensTestSupport.offlineFor(online, "searchProfiles");
        JobsBrowseTest.pullDown(list);
        waitUntil("the pull has failed", () -> !likes.isLoading() && likes.isLoadPending());

        // back online, the list is scrolled to its end
        likes.mApiService = online;
        waitUntil("the next page is listed", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return laidOut(main) && !likes.isLoading() && !likes.isLoadPending();
        });
        assertEquals("each liker is listed once", listed.size(), listed.stream().map(MaskedProfile::getId).distinct().count());
    }

    /** A grid cell's loaded photo takes the cell's square. */
    static void assertPhotoTakesTheSquare(View cell) {
        // Looks up the avatar inside the given row, so the cell passed in must be a bound list
        // row.
        View photo = cell.findViewById(R.id.user_item_avatar);
        // The width > 0 check matters because an unmeasured cell and photo would both be 0 wide
        // and pass the equality checks trivially.
        assertTrue("the photo takes the cell's square",
                cell.getWidth() > 0 && photo.getWidth() == cell.getWidth() && photo.getHeight() == cell.getWidth());
    }
}
