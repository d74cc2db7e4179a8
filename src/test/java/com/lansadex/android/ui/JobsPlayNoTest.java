/*
 * Plays the rate game as Dora, with Carl waiting on her answer. Once the cards are loaded, Ed's
 * account is deleted, so the yes tapped next is answered with a "No such user" dialog, which the
 * test checks for overlapping text and closes. With the cards alone on screen again, a no to Carl
 * must leave Dora with no one waiting, no matches and no match dialog, all read back from the
 * server.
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
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate game's other answer: my no to one who likes me makes no match and ends his wait; a yes to
 * one who has left is told in a dialog that closes with a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsPlayNoTest extends ApiServerTestBase {

    @Test
    public void noToOneWhoLikesMeIsNoMatch() throws Exception {
        String ed = member("ed@example.org", "Ed", User.Gender.MALE);
        String carl = member("carl@example.org", "Carl", User.Gender.MALE);
        String dora = member("dora@example.org", "Dora", User.Gender.FEMALE);
        // Only Carl votes, so he is the only profile waiting for Dora's answer.
        api().vote(carl, userId(dora), "yes").toBlocking().first();
        app().getFeedService().signIn("dora@example.org", PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/play");
        waitUntil("Carl's card shows", () -> shows(main.findViewById(R.id.swipeView), "Carl, 36"));
        laidOut(main);
        // The deletion comes after the cards are loaded, so the next yes targets a member the
        // server no longer has.
        api().deleteAccount(ed, 1, null).toBlocking().first();
        tap(main.findViewById(R.id.actionYes));
        // A one-slot array lets the polling lambda keep the dialog it found for use after the
        // wait.
        DialogFragment[] error = new DialogFragment[1];
        waitUntil("the app tells Ed has left", () -> (error[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(LansadexDialogFragment.TAG)) != null && error[0].getDialog() != null
                && shows(error[0].getDialog().getWindow().getDecorView(), "No such user"));
        assertNoTextsOverlap(error[0].getDialog().getWindow().getDecorView());
        tap(error[0].getDialog().findViewById(R.id.action_confirm));
        waitUntil("the dialog is closed", () -> main.getSupportFragmentManager().findFragmentByTag(LansadexDialogFragment.TAG) == null);

        JobsPlayTest.assertShowsTheCardsAlone(main);
        tap(main.findViewById(R.id.actionNo));
        // The no reaches the server asynchronously, so this list is polled. The matches list is
        // read once afterwards, when it must be empty.
        waitUntil("Carl no longer waits for my answer", () -> profiles(dora, "me/rate_game/wants_you") == 0);
        assertEquals(0, profiles(dora, "me/rate_game/matches"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PlayFragment.SHOW_MATCH_PROFILE_TAG));
    }

    /**
     * Counts the first page of up to 10 profiles in the named list for the given token, which is
     * enough where lists hold at most one entry.
     */
    private static int profiles(String accessToken, String list) {
        return api().getProfiles(accessToken, list, 1, 10, null).toBlocking().first().body().getResult().get().size();
    }
}
