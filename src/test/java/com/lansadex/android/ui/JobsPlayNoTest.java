package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate game's other answer: my no to one who likes me makes no match and ends his wait. */
@RunWith(RobolectricTestRunner.class)
public class JobsPlayNoTest extends ApiServerTestBase {

    @Test
    public void noToOneWhoLikesMeIsNoMatch() throws Exception {
        String carl = member("carl@example.org", "Carl", User.Gender.MALE);
        String dora = member("dora@example.org", "Dora", User.Gender.FEMALE);
        api().vote(carl, userId(dora), "yes").toBlocking().first();
        app().getFeedService().signIn("dora@example.org", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/play");
        waitUntil("Carl's card shows", () -> shows(main.findViewById(R.id.swipeView), "Carl, 36"));
        main.findViewById(R.id.actionNo).performClick();
        waitUntil("Carl no longer waits for my answer", () -> profiles(dora, "me/rate_game/wants_you") == 0);
        assertEquals(0, profiles(dora, "me/rate_game/matches"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PlayFragment.SHOW_MATCH_PROFILE_TAG));
    }

    private static int profiles(String accessToken, String list) {
        return api().getProfiles(accessToken, list, 1, 10, null).toBlocking().first().body().getResult().c().size();
    }
}
