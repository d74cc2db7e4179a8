/*
 * Checks the me tab's header and its visitors entry against the test API server. One member visits
 * another who has one photo. Once the visited member is signed in, the test waits until both the
 * avatar and the header backdrop show a loaded photo. It then clicks the visitors item and follows
 * the started MainActivity to its connections page, where the visitor must be listed and the
 * empty-state action hidden.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsMyGalleryTest.addPhotos;
import static com.lansadex.android.ui.JobsNewsFeedTest.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile's header shows my photo, and its visitors item opens the list of my visitors. */
@RunWith(RobolectricTestRunner.class)
public class JobsMyProfileHeaderTest extends ApiServerTestBase {

    @Test
    public void showsMyPhotoAndOpensMyVisitors() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        // The visit puts bob among ann's visitors on the server, so the visitors list checked at
        // the end has a row.
        api().visit(bob, userId(ann)).toBlocking().first();
        // One seeded photo gives the header something larger than its placeholder to show.
        addPhotos(ann, "Beach");
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();
        // else the find tab beside asks for the location, a screen started before the visitors
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity main = open(MainActivity.class, "me");
        MainFragment me = home(main);
        waitUntil("the me tab shows my profile", () -> me.getCurrentFragment() instanceof MyProfileTabsFragment);
        // Both header image views are looked up once, and the wait reads their drawables and sizes
        // on each poll.
        ImageView avatar = main.findViewById(R.id.profileAvatar), backdrop = main.findViewById(R.id.headerImage);
        // Laying the screen out first gives the views real sizes, which showsPhoto needs before
        // its size checks can pass.
        waitUntil("my photo heads the me tab, larger than the 24 px placeholder",
                () -> ScreensTestSupport.laidOut(main) && showsPhoto(avatar) && showsPhoto(backdrop));
        assertNoTextsOverlap(main.getWindow().getDecorView());
        // The visitors item sits in the me tab's current page and starts a new screen rather than
        // switching tabs in place.
        me.getCurrentFragment().getView().findViewById(R.id.visitors_item).performClick();

        // open(nextScreen()) creates the MainActivity the click started, and home finds that
        // activity's own MainFragment.
        MainFragment home = home(open(nextScreen()));
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        View visitors = ((NotificationFragment) home.getCurrentFragment()).getCurrentFragment().getView();
        // The laidOut from JobsNewsFeedTest lays out the list and hands it back, so shows can read
        // its bound rows.
        waitUntil("Bob is listed as a visitor", () -> shows(laidOut((RecyclerView) visitors.findViewById(R.id.profiles_list)), "Bob, 36"));
        // With a visitor listed, the empty-state button must stay hidden.
        assertFalse("a full list offers no play", visitors.findViewById(R.id.action_empty_primary).isShown());
    }

    /** The picture shows a loaded photo, larger than the 24 px placeholder, in a view larger than that. */
    static boolean showsPhoto(ImageView view) {
        // A drawable 24 px wide or less counts as the placeholder and fails. The view's own width
        // and height must also exceed 24, so an unmeasured view fails too.
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 24 && view.getWidth() > 24 && view.getHeight() > 24;
    }

    /**
     * MainActivity hosts its MainFragment under the tag "MainFragment"; the helper returns it
     * cast, or null if it is not added yet.
     */
    private static MainFragment home(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
    }
}
