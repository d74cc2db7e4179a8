/*
 * Covers the rate game's yes path for Ann, who is signed in. In the first test, Bob votes yes. He
 * must be listed in the likes tab and shown as a card, and once the pager has slid in, a tap on
 * yes must open the match dialog with his photo. The empty play tab behind the dialog and then the
 * matches list are checked too. In the second test, two members vote yes and both cards get a yes
 * while the server's lock is held. Closing one match dialog must then show the other. listShows
 * binds every adapter row itself, so rows off screen count too.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsMyGalleryTest.addPhotos;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The rate game: one who likes me is listed under "Like you" and shown as a card; my yes makes a
 * match, shown in the match dialog and then in the matches list.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsPlayTest extends ApiServerTestBase {

    @Test
    public void yesToOneWhoLikesMeIsAMatch() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        addPhotos(bob, "Beach");
        // Ann is signed in through the app before any screen opens, and her id, read back from the
        // account store, is what Bob votes on.
        String ann = new AccountStore(app()).getUserId(signedIn("ann@example.org", "Ann", User.Gender.FEMALE));
        api().vote(bob, ann, "yes").toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/play/likes_me");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the connections tab shows", () -> home.getCurrentFragment() instanceof NotificationFragment);
        NotificationFragment connections = (NotificationFragment) home.getCurrentFragment();
        ((TabLayout) connections.getView().findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        waitUntil("Bob is listed as liking me",
                () -> listShows(connections.getCurrentFragment().getView().findViewById(R.id.profiles_list), "Bob, 36"));

        main.open("me/play");
        waitUntil("Bob's card shows", () -> shows(main.findViewById(R.id.swipeView), "Bob, 36"));
        assertShowsTheCardsAlone(main);
        ViewGroup cards = main.findViewById(R.id.swipeView);
        // The last child of the swipe view is drawn last, so it is the card on top.
        View card = cards.getChildAt(cards.getChildCount() - 1), picture = card.findViewById(R.id.playerImage);
        assertTrue("the card's picture has the card's width and a height, and shows the photo or its placeholder",
                card.getWidth() > 0 && picture.getWidth() == card.getWidth() && picture.getHeight() > 0
                        && ((ImageView) picture).getDrawable() != null);
        View yes = main.findViewById(R.id.actionYes);
        int[] at = new int[2];
        // The canvas is made once and reused on every poll, only to drive the window's draw pass.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888));
        waitUntil("the play tab has slid onto the screen", () -> {
            // the pager slides a step each time the window is drawn, as a phone draws it each frame
            main.getWindow().getDecorView().draw(frame);
            yes.getLocationInWindow(at);
            // A non-negative x means the yes button no longer starts left of the window, so the
            // tab has finished sliding in and the tap lands on it.
            return laidOut(main) && at[0] >= 0;
        });
        tap(yes);
        DialogFragment[] match = new DialogFragment[1];
        waitUntil("the match dialog shows Bob", () -> {
            match[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PlayFragment.SHOW_MATCH_PROFILE_TAG);
            return match[0] != null && match[0].getDialog() != null && shows(match[0].getDialog().getWindow().getDecorView(), "Bob, 36");
        });
        assertNoTextsOverlap(match[0].getDialog().getWindow().getDecorView());
        // the dialog shows Bob's photo larger than the 24 px placeholder
        ImageView icon = match[0].getDialog().findViewById(R.id.alert_icon);
        waitUntil("Bob's photo shows in the dialog", () -> {
            // Each poll advances the main looper 200 ms so that queued image loads and animations
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return JobsMyProfileHeaderTest.showsPhoto(icon);
        });
        // behind it, the play tab has no more cards: the "Find new people" button lies apart from my picture
        Rect avatar = new Rect(), findNew = new Rect();
        waitUntil("the play tab shows its empty view with my picture", () -> laidOut(main)
                && main.findViewById(R.id.playFindNewPeople).getGlobalVisibleRect(findNew)
                && main.findViewById(R.id.playMyProfileAvatar).getGlobalVisibleRect(avatar));
        // Both rects are in global coordinates, so intersects compares where the views actually
        // lie on screen.
        assertFalse("the button lies on my picture", Rect.intersects(avatar, findNew));
        assertTrue("my picture is larger than the 24 px placeholder", avatar.width() > 24 && avatar.height() > 24);

        main.open("me/play/matches");
        waitUntil("Bob is listed as a match", () -> listShows(main.getSupportFragmentManager()
                .findFragmentByTag("MatchListFragment").getView().findViewById(R.id.profiles_list), "Bob, 36"));
        laidOut(main);
        assertNoTextsOverlap(main.getWindow().getDecorView());
    }

    @Test
    public void closingOneMatchShowsTheMatchThatWaits() throws Exception {
        String ben = member("ben1@example.org", "Ben", User.Gender.MALE);
        String cid = member("cid1@example.org", "Cid", User.Gender.MALE);
        String ann = new AccountStore(app()).getUserId(signedIn("ann1@example.org", "Ann", User.Gender.FEMALE));
        api().vote(ben, ann, "yes").toBlocking().first();
        api().vote(cid, ann, "yes").toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/play");
        View cards = main.findViewById(R.id.swipeView);
        waitUntil("Ben's and Cid's cards show", () -> shows(cards, "Ben, 36") && shows(cards, "Cid, 36"));
        laidOut(main);
        // both yeses are given before the server answers the first: one match waits behind the other
        synchronized (server) {
            // The loop stops after 5 taps or once neither name shows, whichever comes first.
            for (int card = 0; card < 5 && (shows(cards, "Ben, 36") || shows(cards, "Cid, 36")); card++) {
                tap(main.findViewById(R.id.actionYes));
            }
        }
        DialogFragment[] match = new DialogFragment[1];
        String[] first = new String[1];
        waitUntil("a match dialog shows", () -> {
            match[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PlayFragment.SHOW_MATCH_PROFILE_TAG);
            // Null while no dialog, or no known name, is shown. Otherwise it records which name
            // came first, so the other can be derived: Ben first means Cid next, and the reverse.
            first[0] = match[0] == null || match[0].getDialog() == null ? null
                    : shows(match[0].getDialog().getWindow().getDecorView(), "Ben, 36") ? "Ben, 36"
                    : shows(match[0].getDialog().getWindow().getDecorView(), "Cid, 36") ? "Cid, 36" : null;
            return first[0] != null;
        });
        String other = first[0].equals("Ben, 36") ? "Cid, 36" : "Ben, 36";
        // Cancel closes the first dialog. The waiting match must then show in a dialog found anew
        // by the same tag.
        tap(match[0].getDialog().findViewById(R.id.action_cancel));
        waitUntil("the other match shows next", () -> {
            DialogFragment next = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PlayFragment.SHOW_MATCH_PROFILE_TAG);
            return next != null && next.getDialog() != null && next.getDialog().isShowing()
                    && shows(next.getDialog().getWindow().getDecorView(), other);
        });
    }

    /** The laid-out play tab shows its cards, none of its other states, and no text on another. */
    static void assertShowsTheCardsAlone(MainActivity main) throws InterruptedException {
        // Each poll lays out the activity before it checks visibility, so isShown reflects the
        // current state.
        waitUntil("the loading view is gone", () -> laidOut(main) && !main.findViewById(R.id.playLoadingView).isShown());
        assertFalse("an other state shows with the cards",
                main.findViewById(R.id.playNetworkError).isShown() || main.findViewById(R.id.playEmptyView).isShown());
        assertNoTextsOverlap(main.getWindow().getDecorView());
    }

    /** Whether a row of the list, as its adapter makes and binds it, reads text. */
    static boolean listShows(View list, String text) {
        // Rows are created and bound straight from the adapter, with the list as parent, so rows
        // not attached to the RecyclerView are checked as well.
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder((ViewGroup) list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (reads(row.itemView, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean reads(View view, String text) {
        // The whole text must match exactly, unlike the prefix match of rowStarting.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // A ViewGroup that is not VISIBLE stops the descent, while a leaf TextView is matched
            // whatever its own visibility.
            if (view.getVisibility() == View.VISIBLE && reads(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
