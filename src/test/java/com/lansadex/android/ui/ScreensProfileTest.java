package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import android.content.Intent;

import apiserver.ApiServerTestBase;

import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** A member's profile, opened by its url as the router opens it, shows who the member is. */
@RunWith(RobolectricTestRunner.class)
public class ScreensProfileTest extends ApiServerTestBase {

    @Test
    public void showsAMembersProfile() throws Exception {
        String bobToken = member("bob@example.org", "Bob", User.Gender.MALE);
        String bob = userId(bobToken);
        User status = new User();
        status.setStatusMessage("Off to the lake");
        api().setMe(bobToken, status, null).toBlocking().first();
        signedIn("ann@example.org", "Ann", User.Gender.FEMALE);

        Intent intent = new Intent(app(), UserProfileActivity.class)
                .putExtra("routable_url", "users/" + bob).putExtra("userId", bob);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // The name goes with the age (36, see ScreensTestSupport.member).
        String nameAndAge = "Bob, 36";
        // Opened by his id alone: the profile tab gets the member the screen loads.
        waitUntil("Bob's profile shows his name, age, city and status",
                () -> laidOut(profile) && shows(profile.getWindow().getDecorView(), nameAndAge)
                        && shows(profile.getWindow().getDecorView(), "Berlin, Germany")
                        && shows(profile.getWindow().getDecorView(), " Off to the lake"));
        ScreensTestSupport.assertNoTextsOverlap(profile.getWindow().getDecorView());
    }
}
