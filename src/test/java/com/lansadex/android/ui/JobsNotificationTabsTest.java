/*
 * Checks the notification screen's tab badges. Bob and Cy each view Ann's profile, Bob follows her
 * and Cy votes yes on her, and only then does Ann sign in, so her profile already carries these
 * counts. The main screen opens on the visitors route. The likes badge must read 1, while the
 * visitors and followers badges go invisible once their lists load. After a forced layout, each
 * tab's label must fit its text and sit right of its badge, and a tap on the likes tab clears that
 * badge too.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications tabs count what is new (visitors, followers, who likes me) until its list is seen. */
@RunWith(RobolectricTestRunner.class)
public class JobsNotificationTabsTest extends ApiServerTestBase {

    @Test
    public void tabsCountWhatIsNewUntilItsListIsSeen() throws Exception {
        String bob = member("bob@example.com", "Bob", User.Gender.MALE);
        String cy = member("cy@example.com", "Cy", User.Gender.MALE);
        String ann = userId(member("ann@example.com", "Ann", User.Gender.FEMALE));
        // Bob's and Cy's profile views of Ann come before her sign-in, so they are part of the
        // counts her profile brings.
        api().getUser(bob, ann, null).toBlocking().first();
        api().getUser(cy, ann, null).toBlocking().first();
        api().follow(bob, ann, null).toBlocking().first();
        // Cy's yes is the only vote, so the likes badge is expected to read 1.
        api().vote(cy, ann, "yes").toBlocking().first();
        // Ann signs in on this device; her profile comes with its counts
        app().getFeedService().signIn("ann@example.com", PASSWORD).toBlocking().first();

        MainActivity main = ScreensTestSupport.open(MainActivity.class, "me/visitors");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The route opens asynchronously, so the test polls until the main fragment's current page
        // is the notifications fragment before it reads any of that page's views.
        waitUntil("the notifications tab opens", () -> home.getCurrentFragment() instanceof NotificationFragment);
        TabLayout tabs = home.getCurrentFragment().getView().findViewById(R.id.sliding_tabs);
        // Tab positions are fixed by this test: 0 visitors, 1 followers, 2 likes. The loop and the
        // final tap rely on the same order.
        waitUntil("the likes count shows", () -> count(tabs, 2).getVisibility() == View.VISIBLE);
        assertEquals("1", count(tabs, 2).getText().toString());
        // the lists loaded (the shown one and the one beside it) are seen: their counts are cleared
        waitUntil("the visitors and followers counts are cleared", () -> count(tabs, 0).getVisibility() == View.INVISIBLE
                && count(tabs, 1).getVisibility() == View.INVISIBLE);

        // Layout is forced before the size checks, because an unlaid view reports zero width and
        // height.
        laidOut(main);
        for (int tab = 0; tab < 3; tab++) {
            // the label gets room for its whole text
            TextView label = tabs.getTabAt(tab).getCustomView().findViewById(R.id.label);
            assertTrue(label.getText() + " shows in full", label.isShown()
                    && label.getWidth() >= label.getPaint().measureText(label.getText().toString())
                    && label.getHeight() >= label.getLineHeight());
            // The badge's right edge must be strictly less than the label's left edge, so touching
            // views fail as well as overlapping ones.
            assertTrue("a gap parts the count and " + label.getText(), count(tabs, tab).getRight() < label.getLeft());
        }
        assertNoTextsOverlap(main.getWindow().getDecorView());
        tap(tabs.getTabAt(2).getCustomView());
        // Selection must change at once on the tap; only the clearing of the badge is awaited.
        assertEquals(2, tabs.getSelectedTabPosition());
        waitUntil("the likes count is cleared once seen", () -> count(tabs, 2).getVisibility() == View.INVISIBLE);
    }

    /**
     * Reads a tab's badge from that tab's custom view, so every tab in this screen must have one.
     */
    private static TextView count(TabLayout tabs, int tab) {
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.notification_count);
    }
}
