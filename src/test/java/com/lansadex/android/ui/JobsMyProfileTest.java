/*
 * Checks that changing one field of the member's advanced profile in the editor is stored on the
 * server. The editor is opened on the smoking field through its routable_url and position_param
 * extras. The test picks the third radio choice and saves through the action-mode close button. It
 * then polls the server's advanced profile until the smoking field holds "Often".
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import android.content.Intent;
import android.widget.RadioGroup;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing a field of one's own profile: the choice made on screen is the one the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class JobsMyProfileTest extends ApiServerTestBase {

    @Test
    public void editsAProfileField() throws Exception {
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        // The extras choose the editor screen and the field it shows; the field here is given as
        // the key "smoking".
        EditUserActivity edit = open(new Intent(app(), EditUserActivity.class)
                .putExtra("routable_url", "edit_user_info").putExtra("position_param", "smoking"));
        RadioGroup choices = (RadioGroup) edit.findViewById(R.id.radio_group);
        // Waiting for exactly three choices means the group is filled before index 2 is clicked.
        waitUntil("the smoking choices show", () -> shows(edit.findViewById(R.id.master_box), "Smoking")
                && choices.getChildCount() == 3);
        // Index 2 is the third choice, the one whose stored value the last wait expects to read as
        // "Often".
        choices.getChildAt(2).performClick();
        waitUntil("the form asks to be saved", () -> edit.findViewById(R.id.action_mode_close_button) != null);
        edit.findViewById(R.id.action_mode_close_button).performClick();

        String annId = userId(ann);
        // The save runs asynchronously, so the server is polled; a missing field or an empty value
        // keeps the wait going rather than failing it.
        waitUntil("the server keeps the choice", () -> {
            AdvancedProfile.ProfileField smoking = api().getAdvancedProfile(ann, annId, null)
                    .toBlocking().first().body().getResult().get().get("smoking");
            return smoking != null && smoking.getValue().isPresent() && "Often".equals(smoking.getValue().get().getValue());
        });
    }
}
