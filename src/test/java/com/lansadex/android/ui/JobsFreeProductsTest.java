package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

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
        waitUntil("the e-mail invite data shows", () -> shows(vipRoot, "Invite your friends by e-mail")
                && shows(vipRoot, "0 friends joined through your invitation"));

        FreeProductsAndInviteActivity free = open(FreeProductsAndInviteActivity.class, "me/credits/free");
        View root = free.findViewById(android.R.id.content);
        waitUntil("the invite mission shows its reward", () -> shows(root, free.getString(R.string.fc_invite_friends_subhead, 500)));
        free.findViewById(R.id.invite_friends).performClick();
        waitUntil("the invite page shows the invite data", () -> free.findViewById(R.id.invite_data_container) != null
                && free.findViewById(R.id.invite_data_container).isShown()
                && shows(root, free.getString(R.string.invitation_status_none)));
    }
}
