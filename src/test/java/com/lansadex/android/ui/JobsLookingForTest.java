/*
 * Checks that picking an interest in the "looking for" editor stores it in the member's search
 * filter on the server. It also checks that the interest shows checked when the editor opens
 * again. The test ticks the first checkbox and saves through the action bar's close button. It
 * then waits for the profile-updated toast and reads the filter back through the API with the
 * +profile.filter expansion.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The interests of the search filter, picked from my profile's "looking for" list (PUT me). */
@RunWith(RobolectricTestRunner.class)
public class JobsLookingForTest extends ApiServerTestBase {

    @Test
    public void savesTheInterestsPicked() throws Exception {
        String token = member("lea@example.org", "Lea", User.Gender.FEMALE);
        app().getFeedService().signIn("lea@example.org", PASSWORD).toBlocking().first();
        EditUserActivity edit = open(EditUserActivity.class, "looking_for");
        // The list view may not exist yet when the activity opens, so the wait checks it for null
        // before counting its rows.
        waitUntil("the interests show", () -> edit.findViewById(R.id.list) != null
                && ((ViewGroup) edit.findViewById(R.id.list)).getChildCount() > 0);

        CompoundButton first = (CompoundButton) ((ViewGroup) edit.findViewById(R.id.list)).getChildAt(0);
        ScreensTestSupport.laidOut(edit);
        // Ticking a box puts the screen into an action mode; its close button, awaited next, is
        // what sends the change to the server.
        tap(first);
        waitUntil("the form bar opens", () -> ScreensTestSupport.laidOut(edit) && edit.findViewById(R.id.action_mode_close_button) != null);
        tap(edit.findViewById(R.id.action_mode_close_button));
        String updated = edit.getString(R.string.message_profile_updated);
        // The toast text is compared with the app's own string resource, so the wait ends only
        // after the app reports a successful update.
        waitUntil("the update is confirmed", () -> updated.equals(ShadowToast.getTextOfLatestToast()));

        // Reads the member's own record with the filter expanded; the chain of get() calls expects
        // the result, the user and the filter all to be present.
        List<BasicStringItem> saved = api().getMe(token, "+profile.filter").toBlocking().first().body()
                .getResult().get().getUser().getUserFilter().get().getInterests();
        // Exactly one saved interest is expected, the single box tapped, and its stored value must
        // equal that checkbox's label.
        assertEquals(1, saved.size());
        assertEquals(first.getText().toString(), saved.get(0).getValue());

        // the list opened anew, read from the device, shows the picked interest checked
        EditUserActivity again = open(EditUserActivity.class, "looking_for");
        // The second editor is a separate activity, so it must again wait for its rows before the
        // first row's checked state is read.
        waitUntil("the interests show again", () -> again.findViewById(R.id.list) != null
                && ((ViewGroup) again.findViewById(R.id.list)).getChildCount() > 0);
        assertTrue("the picked interest shows checked",
                ((CompoundButton) ((ViewGroup) again.findViewById(R.id.list)).getChildAt(0)).isChecked());
    }
}
