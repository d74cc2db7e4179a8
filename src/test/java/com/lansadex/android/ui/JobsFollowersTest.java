/*
 * Tests the connections tab of the main screen, reached by the route "me/visitors". In the first
 * test Bob visits and follows Ann through the API; Ann then sees him as a visitor, follows him
 * back from the followers page, switches to the following list, unfollows him there, and the
 * emptied list shows its message within the screen. The second test gives Ann thirty followers,
 * makes a pull-to-refresh fail by swapping the fragment's ApiService, restores it, scrolls to the
 * end and checks that no follower is listed twice. Server state is read through following, which
 * asks for Ann's first page of followed profiles.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.widget.FollowersListAdapter;
import com.lansadex.android.ui.widget.FollowersTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/**
 * The connections tab: one who visited me is a visitor, one who follows me a follower; I follow him
 * back from the followers list and unfollow him from the following list, which then says it is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsFollowersTest extends ApiServerTestBase {

    @Test
    public void followsAFollowerBackAndUnfollowsHim() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        // The visit makes Bob appear on the visitors page, the first tab, and the follow on the
        // followers page.
        api().visit(bob, userId(ann)).toBlocking().first();
        api().follow(bob, userId(ann), null).toBlocking().first();
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/visitors");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment connections = (NotificationFragment) home.getCurrentFragment();
        waitUntil("Bob is listed as a visitor", () -> laidOut(main) && shows(list(connections.getCurrentFragment()), "Bob, 36"));
        assertNoTextsOverlap(main.getWindow().getDecorView());

        // Tab index 1 is the followers page; its custom view takes the tap.
        tap(((TabLayout) connections.getView().findViewById(R.id.sliding_tabs)).getTabAt(1).getCustomView());
        FollowersTabView followers = (FollowersTabView) connections.getCurrentFragment();
        waitUntil("Bob is listed as a follower", () -> laidOut(main) && shows(list(followers.getCurrentFragment()), "Bob, 36"));
        assertNoTextsOverlap(main.getWindow().getDecorView());
        // Bob is the only follower, so his row is the list's first child.
        View follow = list(followers.getCurrentFragment()).getChildAt(0).findViewById(R.id.follow_button);
        assertTrue("the button offers to follow Bob", shows(follow, "Follow"));
        tap(follow);
        // Following is checked on the server, not only by the button's new label.
        waitUntil("I follow Bob", () -> following(ann));

        laidOut(main);
        // The following button switches the followers page's current fragment to the list of those
        // Ann follows.
        tap(followers.getView().findViewById(R.id.following_button));
        // Rows of the following list offer "Unfollow", which marks that this list is the one
        // showing.
        waitUntil("Bob is listed as followed", () -> laidOut(main) && shows(list(followers.getCurrentFragment()), "Unfollow"));
        assertNoTextsOverlap(main.getWindow().getDecorView());
        tap(list(followers.getCurrentFragment()).getChildAt(0).findViewById(R.id.follow_button));
        waitUntil("I follow Bob no more", () -> !following(ann));
        // the emptied list says so over the list, on the screen (not under "Unlock all" at its foot)
        View empty = followers.getCurrentFragment().getView().findViewById(R.id.refresh_layout);
        waitUntil("the empty list says so", () -> laidOut(main) && shows(empty, main.getString(R.string.empty_list_profiles)));
        int[] at = new int[2];
        empty.findViewById(R.id.empty_layout).getLocationInWindow(at);
        // getLocationInWindow fills at with x then y; the message's bottom edge, y plus its
        // height, must not pass 1600.
        assertTrue("the line shows on the screen", at[1] + empty.findViewById(R.id.empty_layout).getHeight() <= 1600);
        assertNoTextsOverlap(main.getWindow().getDecorView());
    }

    @Test
    public void aPullThatFailsOfflineListsEachFollowerOnceWhenScrolledOn() throws Exception {
        String ann = member("ann3@example.org", "Ann", User.Gender.FEMALE);
        for (int i = 0; i < 30; i++) {
            // Each follower is a new member whose token follows Ann, giving thirty followers in
            // all.
            api().follow(member("fan" + i + "@example.org", "Fan" + i, User.Gender.MALE), userId(ann), null).toBlocking().first();
        }
        app().getFeedService().signIn("ann3@example.org", PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "me/visitors");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment connections = (NotificationFragment) home.getCurrentFragment();
        waitUntil("the visitors list shows", () -> laidOut(main));
        tap(((TabLayout) connections.getView().findViewById(R.id.sliding_tabs)).getTabAt(1).getCustomView());
        FollowersListFragment followers = (FollowersListFragment) ((FollowersTabView) connections.getCurrentFragment()).getCurrentFragment();
        RecyclerView list = list(followers);
        List<MaskedProfile> listed = ((FollowersListAdapter) list.getAdapter()).getProfiles();
        // Loading must have stopped with at least 20 followers listed before the pull, so the
        // later pages build on a loaded list.
        waitUntil("the followers are listed", () -> laidOut(main) && !followers.isLoading() && listed.size() >= 20);

        // the phone is offline while the list is pulled down
        ApiService online = followers.mApiService;
        // The fragment's service is replaced by the offlineFor wrapper for searchProfiles, so the
        // pull below fails.
        followers.mApiService = ScreensTestSupport.offlineFor(online, "searchProfiles");
        JobsBrowseTest.pullDown(list);
        // A failed pull leaves a load pending instead of running.
        waitUntil("the pull has failed", () -> !followers.isLoading() && followers.isLoadPending());

        // back online, the list is scrolled to its end
        followers.mApiService = online;
        // Each poll scrolls to the last row, so the pending load and the next page are asked for;
        // the wait ends when nothing is loading or pending.
        waitUntil("the next page is listed", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return laidOut(main) && !followers.isLoading() && !followers.isLoadPending();
        });
        // A follower listed twice would make the count of distinct ids smaller than the list's
        // size.
        assertEquals("each follower is listed once", listed.size(), listed.stream().map(MaskedProfile::getId).distinct().count());
    }

    /**
     * Throws if the page has no view yet.
     */
    private static RecyclerView list(android.support.v4.app.Fragment page) {
        return page.getView().findViewById(R.id.profiles_list);
    }

    /**
     * Asks the server for the first page, at most ten, of those the token's member follows; any
     * entry counts as following.
     */
    private static boolean following(String accessToken) {
        return !api().getProfiles(accessToken, "me/following", 1, 10, null).toBlocking().first().body().getResult().get().isEmpty();
    }
}
