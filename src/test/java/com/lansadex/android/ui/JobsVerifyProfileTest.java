/*
 * Walks the profile verification screen as a signed-in member against the test API server: the
 * intro page, the page that shows the confirmation code, and the photo page. The code on screen
 * must equal the one the server returns for the member's own token. After a photo is taken, the
 * server's confirmation record must hold a photo. Each step clicks a button and then polls until
 * the next page is showing.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.takePhoto;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verifying the profile (job 17): the server's code is shown, and the photo taken is on the server. */
@RunWith(RobolectricTestRunner.class)
public class JobsVerifyProfileTest extends ApiServerTestBase {

    @Test
    public void showsTheCodeAndSendsTheConfirmationPhoto() throws Exception {
        String token = member("vic@example.org", "Vic", User.Gender.FEMALE);
        // Signs the app's feed service in so the screen's requests are made as this member. The
        // token returned by member is kept for the direct API checks.
        app().getFeedService().signIn("vic@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        VerifyProfileActivity verify = open(VerifyProfileActivity.class, "me/verify_profile");
        waitUntil("the intro offers to verify", () -> shows(verify.findViewById(R.id.content_frame), verify.getString(R.string.verify_now_button)));

        verify.findViewById(R.id.verify_profile_now).performClick();
        waitUntil("the code shows", () -> verify.findViewById(R.id.verify_code) != null && verify.findViewById(R.id.verify_code).isShown());
        // Fetched only after the code page shows, so the server has already issued the code that
        // the screen displays.
        String code = api().getPhotoConfirmation(token, null, 0).toBlocking().first().body().getResult().get().getCode();
        assertEquals(code, ((TextView) verify.findViewById(R.id.verify_code)).getText().toString());

        verify.findViewById(R.id.verify_profile_next).performClick();
        Fragment[] upload = new Fragment[1];
        // The upload page is matched by its class in the master_box container, and it must be
        // resumed before its button is used.
        waitUntil("the photo page shows", () -> (upload[0] = verify.getSupportFragmentManager().findFragmentById(R.id.master_box))
                instanceof VerifyProfileActivity.VerifyUploadPhotoFragment && upload[0].isResumed());
        // takePhoto is given the activity and the page's take-photo button, and the upload it
        // leads to is what moves the screen to the done page.
        takePhoto(verify, upload[0].getView().findViewById(R.id.verify_take_photo));
        waitUntil("the done page shows", () -> verify.findViewById(R.id.verify_profile_done) != null
                && verify.findViewById(R.id.verify_profile_done).isShown());

        // Read again after the done page shows, so a photo on the record means the upload reached
        // the server.
        UserPhotoConfirmationCode sent = api().getPhotoConfirmation(token, null, 0).toBlocking().first().body().getResult().get();
        assertNotNull(sent.getPhoto());
    }
}
