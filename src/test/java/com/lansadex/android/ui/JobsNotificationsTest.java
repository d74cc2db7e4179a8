/*
 * Checks two ways news reaches Ann. Bob follows her and views her profile before she signs in, and
 * then the main screen opens on the followers route. The test waits for Bob in the first tab's
 * list, selects the followers tab and waits for him there. Next it polls the server until Ann
 * shows online, and only then lets Bob send a text message, which must appear in the activity's
 * content. listsBob walks the view tree depth first, looking for a shown text view that starts
 * with Bob's name.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.FollowersTabView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Notifications: a follow from another member shows in the notifications tab's followers list, and
 * a message from him reaches the running app over the notification socket and shows in-app.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsNotificationsTest extends ApiServerTestBase {

    @Test
    public void followShowsInTheListAndMessageComesOverTheSocket() throws Exception {
        String bob = member("bob@example.net", "Bob", User.Gender.MALE);
        String ann = userId(member("ann@example.net", "Ann", User.Gender.FEMALE));
        api().follow(bob, ann, null).toBlocking().first();
        api().getUser(bob, ann, null).toBlocking().first();
        app().getFeedService().signIn("ann@example.net", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/followers");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the notifications tab opens", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment notifications = (NotificationFragment) home.getCurrentFragment();
        TabLayout tabs = notifications.getView().findViewById(R.id.sliding_tabs);
        // The first tab lists visitors, and the getUser call made as Bob is what places him there.
        waitUntil("Bob shows among the visitors", () -> listsBob(notifications.getCurrentFragment().getView()));
        // Selecting tab 1 changes the current page, so the next wait reads getCurrentFragment
        // again instead of keeping the visitors page.
        tabs.getTabAt(1).select();
        waitUntil("Bob shows among the followers", () -> notifications.getCurrentFragment() instanceof FollowersTabView
                && listsBob(notifications.getCurrentFragment().getView()));

        // the app is in the foreground: the notification socket is open once Ann's channel token is sent
        waitUntil("the socket is open", () -> api().getUser(bob, ann, "online").toBlocking().first().body()
                .getResult().get().getUser().getOnlineStatus().orNull() == User.OnlineStatus.Online);
        // The send waits for the online poll to succeed. The body is a plain-text part, and the
        // trailing arguments are left null.
        api().sendMessage(bob, ann, false, RequestBody.create(MediaType.parse("text/plain"), "Hi from Bob"),
                null, null, null, null).toBlocking().first();
        // The search covers the whole content view, since the test fixes no particular view for
        // the in-app message.
        waitUntil("the message shows in-app", () -> shows(main.findViewById(android.R.id.content), "Hi from Bob"));
    }

    /** Whether a shown list row under root names Bob (rows read "name, age"). */
    private static boolean listsBob(View root) {
        // Rows read "name, age", so the prefix "Bob, " matches without relying on his age. isShown
        // skips rows that are hidden or on pages not on screen.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith("Bob, ")) {
            return true;
        }
        // The condition checks for ViewGroup on every pass, so a leaf view ends the loop at once
        // and the method returns false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (listsBob(((ViewGroup) root).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
