/*
 * Checks the free products screen under two routes: "free_vip" shows the e-mail invite data and
 * the mail services, and "me/credits/free" shows the invite mission and leads to the invite page.
 * Ivy is signed in first, so both screens load her invite data from the test server.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsPurchasesTest.rowStarting;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Free VIP by e-mail invites, free credits and inviting friends (job 20). */
@RunWith(RobolectricTestRunner.class)
public class JobsFreeProductsTest extends ApiServerTestBase {

    @Test
    public void freeVipShowsTheInviteClientsAndFreeCreditsLeadToInvitingFriends() throws Exception {
        signedIn("ivy@example.org", "Ivy", User.Gender.FEMALE);
        FreeProductsAndInviteActivity freeVip = open(FreeProductsAndInviteActivity.class, "free_vip");
        View vipRoot = freeVip.findViewById(android.R.id.content);
        View vipData = freeVip.findViewById(R.id.free_gold_membership_container);
        // Both lines must show inside the membership container itself, not only somewhere on the
        // screen.
        waitUntil("the e-mail invite data shows in its container", () -> shows(vipData, "Invite your friends by e-mail")
                && shows(vipData, "0 friends joined through your invitation"));
        assertFalse("no payment error shows", shows(vipRoot, "Fix it"));
        // The Outlook row is awaited after layout so it can be tapped.
        waitUntil("the e-mail services show", () -> laidOut(freeVip) && rowStarting(vipData, "Outlook") != null);
        assertNoTextsOverlap(vipRoot);
        tap(rowStarting(vipData, "Outlook"));
        Intent mail = nextScreen();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The expected link is built from the test server's port, so the row opens a page of that
        // server.
        assertEquals("http://127.0.0.1:" + server.port() + "/mail/outlook", mail.getDataString());

        FreeProductsAndInviteActivity free = open(FreeProductsAndInviteActivity.class, "me/credits/free");
        View root = free.findViewById(android.R.id.content);
        // The mission's subhead is the resource string filled with the reward of 500.
        waitUntil("the invite mission shows its reward", () -> shows(root, free.getString(R.string.fc_invite_friends_subhead, 500)));
        free.findViewById(R.id.invite_friends).performClick();
        waitUntil("the invite page shows the invite data", () -> shows(free.findViewById(R.id.invite_data_container),
                free.getString(R.string.invitation_status_none)));
    }
}
