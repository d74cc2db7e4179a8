package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news feed shows the posts of those I follow, and a like on a post, and
 * its taking back, reach the server. */
@RunWith(RobolectricTestRunner.class)
public class JobsNewsFeedTest extends ApiServerTestBase {

    @Test
    public void showsAFollowedMembersPostAndLikesItAndBack() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        User status = new User();
        status.setStatusMessage("Off to the lake");
        api().setMe(bob, status, null).toBlocking().first();
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        api().follow(ann, userId(bob), null).toBlocking().first();
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();

        NewsFeedActivity feed = open(NewsFeedActivity.class, "me/news_feed");
        RecyclerView list = feed.findViewById(R.id.cardList);
        // the status message reads after its quotes icon
        waitUntil("Bob's post shows", () -> shows(laidOut(list), " Off to the lake"));
        list.getChildAt(0).findViewById(R.id.like_button).performClick();
        assertTrue("the like counts", shows(list, "1"));
        waitUntil("the like reaches the server",
                () -> api().getNewsFeed(ann, 1, 10, null).toBlocking().first().body().getResult().c().get(0).getLikesCount() == 1);

        NewsFeedFragment page = (NewsFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("NewsFeedFragment");
        waitUntil("the like is answered", () -> page.mLikeRequests.get().isEmpty());
        // the same call takes the like back
        ((RecyclerView) laidOut(list)).getChildAt(0).findViewById(R.id.like_button).performClick();
        assertTrue("the like is taken back", shows(list, "0"));
        waitUntil("the server counts no like",
                () -> api().getNewsFeed(ann, 1, 10, null).toBlocking().first().body().getResult().c().get(0).getLikesCount() == 0);
    }

    /** The list laid out at screen size (its placeholder layout leaves it no height). */
    static View laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list;
    }
}
