package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsMyGalleryTest.addPhotos;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news feed shows the posts of those I follow, a posted photo at the card's width, and a like on a
 * post, and its taking back, reach the server; the like and follow controls show their state. */
@RunWith(RobolectricTestRunner.class)
public class JobsNewsFeedTest extends ApiServerTestBase {

    @Test
    public void showsAFollowedMembersPostsAndLikesOneAndBack() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        addPhotos(bob, "Beach");
        User status = new User();
        status.setStatusMessage("Off to the lake");
        api().setMe(bob, status, null).toBlocking().first();
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        api().follow(ann, userId(bob), null).toBlocking().first();
        app().getFeedService().signIn("ann@example.org", PASSWORD).toBlocking().first();

        NewsFeedActivity feed = open(NewsFeedActivity.class, "me/news_feed");
        RecyclerView list = feed.findViewById(R.id.cardList);
        // the status message reads after its quotes icon; the photo post is older
        waitUntil("Bob's posts show", () -> ScreensTestSupport.laidOut(feed) && shows(list, " Off to the lake") && list.getChildCount() == 2);
        View photoPost = list.getChildAt(1), photo = photoPost.findViewById(R.id.photo);
        assertTrue("the posted photo has the card's width and a height, larger than the 24 px placeholder",
                photo.isShown() && photo.getWidth() == photoPost.getWidth() && photo.getHeight() > 24);
        assertNoTextsOverlap(feed.getWindow().getDecorView());
        View post = list.getChildAt(0);
        CheckedTextView like = post.findViewById(R.id.like_button);
        Drawable unliked = look(like);
        tap(like);
        waitUntil("the finger is off the like", () -> !like.isPressed());
        assertTrue("the like counts and shows", shows(post, "1") && like.isChecked() && look(like) != unliked);
        waitUntil("the like reaches the server",
                () -> api().getNewsFeed(ann, 1, 10, null).toBlocking().first().body().getResult().get().get(0).getLikesCount() == 1);

        NewsFeedFragment page = (NewsFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("NewsFeedFragment");
        waitUntil("the like is answered", () -> page.mLikeRequests.get().isEmpty());
        // the same call takes the like back
        tap(like);
        waitUntil("the finger is off the like", () -> !like.isPressed());
        assertTrue("the like is taken back", shows(post, "0") && !like.isChecked() && look(like) == unliked);
        waitUntil("the server counts no like",
                () -> api().getNewsFeed(ann, 1, 10, null).toBlocking().first().body().getResult().get().get(0).getLikesCount() == 0);

        // Bob is followed; a tap asks to stop following him and shows him no longer followed
        CheckedTextView follow = post.findViewById(R.id.following_button);
        Drawable followed = look(follow);
        tap(follow);
        waitUntil("the finger is off the follow control", () -> !follow.isPressed());
        assertTrue("the follow control looks and reads as not following",
                !follow.isChecked() && look(follow) != followed && !"Following".equals(follow.getText().toString()));
    }

    /** The picture a control's background draws in its present state. */
    private static Drawable look(View control) {
        return control.getBackground() == null ? null : control.getBackground().getCurrent();
    }

    /** The list laid out at screen size (its placeholder layout leaves it no height). */
    static View laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list;
    }
}
