package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsNewsFeedTest.laidOut;
import static com.lansadex.android.ui.JobsPlayTest.listShows;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import apiserver.ApiServerTestBase;

import com.google.android.gms.location.LocationRequest;
import com.lansadex.R;
import com.lansadex.android.exception.LocationUnavailableException;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.LocationSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Browsing people (job 6): the find tab shows the top users' pictures in a strip over those nearby,
 * whom it lists a page at a time (a cell's photo a square of its width), the next page joining
 * the list when it is scrolled to its end, and a finger pulling the list down asks it anew; my own
 * picture in the top users strip opens the list of top users, where my own place offers to make me
 * one; an empty nearby list says so over the list and offers the play tab; a guest previews those nearby
 * from the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsBrowseTest extends ApiServerTestBase {

    @Test
    public void nearbyListPagesOnAndTopUsersOpenFromMyTopPicture() throws Exception {
        String bob = credited(member("bob@example.org", "Bob", User.Gender.MALE));
        api().setTopUser(bob).toBlocking().first();
        String man0 = member("man0@example.org", "Man0", User.Gender.MALE);
        api().setTopUser(credited(man0)).toBlocking().first();
        for (int i = 1; i < 65; i++) {
            member("man" + i + "@example.org", "Man" + i, User.Gender.MALE);
        }
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "find/nearby");
        FindFragment find = findTab(main);
        RecyclerView nearby = find.getChildFragmentManager().findFragmentByTag("NearByFragment").getView().findViewById(R.id.profiles_list);
        waitUntil("the first page is listed", () -> listShows(nearby, "Man18, 36"));
        // the list shows 18 of its rows; a page joins while 15 or fewer lie below them: two pages, the third not
        assertFalse(listShows(nearby, "Man64, 36"));
        waitUntil("the last page joins the list scrolled to its end", () -> {
            nearby.scrollToPosition(nearby.getAdapter().getItemCount() - 1);
            return listShows(laidOut(nearby), "Man64, 36") && listShows(nearby, "Bob, 36");
        });

        // a finger pulls the list down at its top: it is asked of the server again, with Man0's new name
        User renamed = new User();
        renamed.setName("Moe");
        api().setMe(man0, renamed, null).toBlocking().first();
        nearby.scrollToPosition(0);
        ScreensTestSupport.laidOut(main);
        // Bob and Man0, top users on the server, show side by side in the strip over it with their pictures' size
        RecyclerView strip = find.getView().findViewById(R.id.list);
        waitUntil("the strip shows both top users", () -> ScreensTestSupport.laidOut(main) && strip.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View picture = strip.getChildAt(i);
            assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0 && picture.getTop() >= 0
                    && picture.getBottom() <= strip.getHeight() && picture.getRight() <= strip.getWidth());
        }
        assertTrue("the nearby list keeps the rest of the tab", nearby.getHeight() > find.getView().getHeight() * 3 / 4);
        JobsMatchesTest.assertPhotoTakesTheSquare(nearby.getChildAt(0));
        ScreensTestSupport.assertNoTextsOverlap(main.getWindow().getDecorView());
        pullDown(nearby);
        waitUntil("the pulled list reads Moe", () -> listShows(nearby, "Moe, 36"));

        waitUntil("my top picture can be tapped", () -> find.getView().findViewById(R.id.me_top_image).hasOnClickListeners());
        find.getView().findViewById(R.id.me_top_image).performClick();
        waitUntil("the top users list Bob", () -> {
            Fragment top = main.getSupportFragmentManager().findFragmentByTag("TopUsersListFragment");
            return top != null && top.getView() != null && listShows(top.getView().findViewById(R.id.profiles_list), "Bob, 36");
        });

        // My own place heads the list; tapped, it offers to make me a top user too, which the
        // server refuses while I lack the credits.
        RecyclerView top = main.getSupportFragmentManager().findFragmentByTag("TopUsersListFragment").getView().findViewById(R.id.profiles_list);
        assertTrue(shows(laidOut(top), "Not popular yet"));
        top.getChildAt(0).performClick();
        waitUntil("the offer shows", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Be a top user for 3 days for 50 credits."));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();
        waitUntil("the refusal shows", () -> ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You need 50 credits for this"));
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("the refusal closes", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        credited(ann);
        top.getChildAt(0).performClick();
        waitUntil("the offer shows", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Be a top user for 3 days for 50 credits."));
        // UserStore stamps my row in whole seconds of the wall clock, and the top list drops a user
        // equal (stamp and all) to one it has shown: I take a second to confirm, as a user does.
        long second = System.currentTimeMillis() / 1000;
        waitUntil("a second passes", () -> System.currentTimeMillis() / 1000 > second);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();
        waitUntil("I am a top user", () -> shows(laidOut(top), "You are popular!"));
    }

    @Test
    public void anEmptyNearbyListSaysSoOverTheList() throws Exception {
        String eve = member("eve@example.org", "Eve", User.Gender.FEMALE);
        User young = new User();
        young.setUserFilter(new UserFilter());
        young.getUserFilter().get().setAge(18, 20);
        api().setMe(eve, young, null).toBlocking().first();
        app().getFeedService().signIn("eve@example.org", PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "find/nearby");
        ViewGroup page = (ViewGroup) findTab(main).getChildFragmentManager().findFragmentByTag("NearByFragment").getView();
        // a filter nobody matches (every member is 36): the box over the list says so and offers Play,
        // profiles_list's own box at the foot stays hidden
        waitUntil("the empty list says so", () -> shows(page.findViewById(R.id.refresh_layout), main.getString(R.string.empty_list_profiles)));
        assertFalse(page.getChildAt(page.getChildCount() - 1).isShown());
        ScreensTestSupport.laidOut(main);
        ScreensTestSupport.assertNoTextsOverlap(main.getWindow().getDecorView());
        ScreensTestSupport.tap(page.findViewById(R.id.refresh_layout).findViewById(R.id.action_empty_primary));
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("Play opens the play tab", () -> home.getCurrentFragment() instanceof PlayFragment);
    }

    @Test
    public void aPullThatFailsOfflineListsEachOneNearbyOnceWhenBackOnline() throws Exception {
        member("max@example.org", "Max", User.Gender.MALE);
        member("ann2@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann2@example.org", PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "find/nearby");
        NearByFragment nearby = (NearByFragment) findTab(main).getChildFragmentManager().findFragmentByTag("NearByFragment");
        RecyclerView list = nearby.getView().findViewById(R.id.profiles_list);
        List<MaskedProfile> listed = nearby.getProfilesAdapter().getProfiles();
        waitUntil("those nearby are listed", () -> ScreensTestSupport.laidOut(main) && !nearby.isLoading() && !listed.isEmpty());

        // the phone is offline while the list is pulled down
        ApiService online = nearby.mApiService;
        nearby.mApiService = ScreensTestSupport.offlineFor(online, "getNearbyProfiles");
        pullDown(list);
        waitUntil("the pull has failed", () -> !nearby.isLoading() && nearby.isLoadPending());

        // back online, the list is loaded again
        nearby.mApiService = online;
        ScreensTestSupport.online();
        waitUntil("the list is loaded again", () -> !nearby.isLoading() && !nearby.isLoadPending());
        assertEquals("each one nearby is listed once", listed.size(), listed.stream().map(MaskedProfile::getId).distinct().count());
    }

    /**
     * A finger drags the shown list down from its top by 400 px, a step a frame, and lifts; the window
     * draws a frame after each step and for half a second after, which runs the views' animations as on a
     * phone (Robolectric's stand-in for them never tells a view that its animation ended).
     */
    static void pullDown(View list) {
        View window = list.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 10;
        long down = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            for (int step = 0; step < 50; step++) {
                if (step <= 20) {
                    int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    MotionEvent touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + 20 * step, 0);
                    window.dispatchTouchEvent(touch);
                    touch.recycle();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                window.draw(frame);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The find tab of main, once its nearby list shows. */
    static FindFragment findTab(MainActivity main) throws InterruptedException {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the find tab shows", () -> home.getCurrentFragment() instanceof FindFragment);
        FindFragment find = (FindFragment) home.getCurrentFragment();
        waitUntil("the nearby list shows", () -> find.getChildFragmentManager().findFragmentByTag("NearByFragment") != null
                && find.getChildFragmentManager().findFragmentByTag("NearByFragment").getView() != null);
        return find;
    }

    /** Becoming a top user costs credits, which only a purchase (never granted here) brings. */
    private static String credited(String accessToken) {
        Map<String, Object> users = ReflectionHelpers.getField(server, "users");
        ReflectionHelpers.setField(users.get(userId(accessToken)), "credits", 50);
        return accessToken;
    }

    @Test
    public void guestPreviewsThoseNearby() throws Exception {
        String cid = member("cid@example.org", "Cid", User.Gender.MALE);
        User moved = new User();
        Address vienna = new Address(Locale.ENGLISH);
        vienna.setUrl("vienna-at");
        moved.setLocation(vienna);
        api().setMe(cid, moved, null).toBlocking().first();

        AuthActivity auth = open(AuthActivity.class, "welcome");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        auth.findViewById(R.id.btnPreviewNearby).performClick();
        waitUntil("the preview shows", () -> auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment") != null);
        Fragment preview = auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment");
        waitUntil("no location yet", () -> shows(preview.getView().findViewById(R.id.networkErrorView), auth.getString(R.string.no_location_message)));

        // The device has no Google Play services to locate it: the test hands the place on.
        Location here = new Location("fused");
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        ReflectionHelpers.setField(preview, "locationService", new LocationSource() {
            @Override public Observable<Location> getLocation() {
                return Observable.just(here);
            }

            @Override public Observable<Location> getLocation(LocationRequest request) {
                return Observable.just(here);
            }
        });
        preview.getView().findViewById(R.id.listRefreshButton).performClick();
        waitUntil("Cid is listed", () -> listShows(preview.getView().findViewById(R.id.profiles_list), "Cid, 36"));
        waitUntil("the place is the title", () -> "Vienna, Austria".contentEquals(auth.getToolbar().getTitle()));
        ScreensTestSupport.laidOut(auth);
        ScreensTestSupport.assertNoTextsOverlap(auth.getWindow().getDecorView());
        assertFalse("the preview offers no play", preview.getView().findViewById(R.id.action_empty_primary).isShown());
    }

    @Test
    public void aRetryAfterTheLocationWasLostListsThoseNearbyOnce() throws Exception {
        member("dee@example.org", "Dee", User.Gender.MALE);
        AuthActivity auth = open(AuthActivity.class, "welcome");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        auth.findViewById(R.id.btnPreviewNearby).performClick();
        waitUntil("the preview shows", () -> auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment") != null);
        PublicNearbyFragment preview = (PublicNearbyFragment) auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment");
        View errorView = preview.getView().findViewById(R.id.networkErrorView);
        waitUntil("no location yet", () -> shows(errorView, auth.getString(R.string.no_location_message)));

        // The device has no Google Play services to locate it: the test hands the place on, and
        // takes it away for a moment.
        Location here = new Location("fused");
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        boolean[] located = {true};
        ReflectionHelpers.setField(preview, "locationService", new LocationSource() {
            @Override public Observable<Location> getLocation() {
                return located[0] ? Observable.just(here) : Observable.error(new LocationUnavailableException());
            }

            @Override public Observable<Location> getLocation(LocationRequest request) {
                return getLocation();
            }
        });
        preview.getView().findViewById(R.id.listRefreshButton).performClick();
        waitUntil("Dee is listed", () -> !preview.isLoading() && listShows(preview.getView().findViewById(R.id.profiles_list), "Dee, 36"));
        int listed = preview.mMaskedProfiles.size();

        located[0] = false;
        preview.onRefresh();
        waitUntil("the location is missed", () -> !preview.isLoading() && shows(errorView, auth.getString(R.string.no_location_message)));
        located[0] = true;
        preview.getView().findViewById(R.id.listRefreshButton).performClick();
        waitUntil("the list is loaded again", () -> !preview.isLoading() && !errorView.isShown());
        assertEquals("each member is listed once", listed, preview.mMaskedProfiles.size());
    }
}
