/*
 * Reports a member from the report screen with a reason, a message and the block option, then
 * checks on the server that the report was stored with block set. It then opens the blacklist,
 * where the blocked member is listed, and removes them through the row's overflow menu and a
 * confirmation dialog. Layout is checked along the way: the avatar has loaded, no texts overlap,
 * the row's box covers the row, and the empty-list message has a contrast of at least 4.5 against
 * the list's background. menuButton is a depth-first search for the first shown ImageButton.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsMyGalleryTest.addPhotos;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.support.v4.app.DialogFragment;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

/** Reporting and blocking a member, then taking the member off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class JobsReportAndBlockTest extends ApiServerTestBase {

    @Test
    public void reportsAndBlocksAMember() throws Exception {
        // member returns a token for the new member, and userId turns that token into the id used
        // in screen urls.
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String bobId = userId(bob);
        // The reported member gets a photo so that the avatar check below has an image to load.
        addPhotos(bob, "Beach");
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        // The app is signed in as the reporter, and the report screen acts for the app's signed-in
        // member.
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        ReportAndBlockActivity report = open(ReportAndBlockActivity.class, "users/" + bobId + "/report");
        // The spinner is the child view tagged "fieldValue" inside the reportReason field.
        Spinner reasons = (Spinner) report.findViewById(R.id.reportReason).findViewWithTag("fieldValue");
        // A count above 1 is needed so that setSelection(1) below picks an entry that exists.
        waitUntil("Bob and the reasons show", () -> shows(report.findViewById(R.id.master_box), "Bob")
                && reasons.getCount() > 1);
        // Bob's photo shows larger than the 24 px placeholder, and no text lies on another
        ImageView avatar = report.findViewById(R.id.user_item_avatar);
        waitUntil("Bob's photo shows", () -> {
            // Each poll moves the main looper's clock on by 200 ms, so that main-looper tasks
            // delayed by up to that long run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return laidOut(report) && JobsMyProfileHeaderTest.showsPhoto(avatar);
        });
        assertNoTextsOverlap(report.getWindow().getDecorView());
        // Index 1 is the second reason; the wait above made sure it exists.
        reasons.setSelection(1);
        ((EditText) report.findViewById(R.id.reportMessage)).setText("Fake pictures");
        // Ticking the block option makes the report go out with block set to true.
        tap(report.findViewById(R.id.reportBlockUser));
        tap(report.findViewById(R.id.reportSubmitButton));

        // The one-element array lets the lambda keep the body it fetched, since a local variable
        // captured by a lambda must be effectively final.
        ApiResponse<UserReport>[] sent = new ApiResponse[1];
        // The test asks the server for the report the reporter made about this member until the
        // answer has a body; the assignment inside the condition keeps that body for the
        // assertions.
        waitUntil("the report reaches the server", () -> (sent[0] = api().getReportUser(ann, bobId, null)
                .toBlocking().first().body()) != null);
        assertEquals("Fake pictures", sent[0].getResult().get().getMessage().orNull());
        assertEquals(true, sent[0].getResult().get().getBlock());

        BlacklistActivity blacklist = open(BlacklistActivity.class, "me/blacklist");

        // The row must show the name followed by the age, as it is rendered.
        waitUntil("Bob is on the blacklist", () -> laidOut(blacklist) && shows(blacklist.findViewById(R.id.master_box), "Bob, 36"));
        assertNoTextsOverlap(blacklist.getWindow().getDecorView());
        // the row's texts lie on the light box its code colours, not on the list's dark background
        ViewGroup row = (ViewGroup) blacklist.findViewById(R.id.user_item_view).getParent();
        // The first child must have the row's full width and height, so the coloured box lies
        // under all of the row's texts.
        assertTrue("Bob's row lies on its box", row.getChildAt(0).getWidth() == row.getWidth() && row.getChildAt(0).getHeight() == row.getHeight());
        // menuButton returns the first shown ImageButton in the list, which the test treats as the
        // first row's overflow button.
        tap(menuButton(blacklist.findViewById(R.id.master_box)));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the delete item, as a tap on that entry
        // would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        DialogFragment[] dialog = new DialogFragment[1];
        // The confirmation is the dialog fragment tagged "0"; the test waits for both the fragment
        // and its view.
        waitUntil("the app asks to confirm", () -> (dialog[0] = (DialogFragment) blacklist.getSupportFragmentManager()
                .findFragmentByTag("0")) != null && dialog[0].getView() != null);
        assertNoTextsOverlap(dialog[0].getDialog().getWindow().getDecorView());
        // The test expects the button with the id action_cancel to carry out the removal, as the
        // next wait shows.
        tap(dialog[0].getView().findViewById(R.id.action_cancel));
        // The test asks the server for page 1 of the blacklist, 20 entries per page, until it is
        // empty.
        waitUntil("Bob is off the blacklist", () -> api().getProfiles(ann, "me/blacklist", 1, 20, null)
                .toBlocking().first().body().getResult().get().isEmpty());
        // the empty blacklist says so in a colour that reads on the list's dark background
        waitUntil("the blacklist says it is empty", () -> laidOut(blacklist)
                && shows(blacklist.findViewById(R.id.master_box), "Your blacklist is empty."));
        assertNoTextsOverlap(blacklist.getWindow().getDecorView());
        TextView empty = (TextView) ((ViewGroup) blacklist.findViewById(R.id.empty_layout_info)).getChildAt(0);
        // The cast needs the list's background to be a ColorDrawable; any other drawable makes it
        // throw ClassCastException.
        int background = ((ColorDrawable) blacklist.findViewById(R.id.profiles_list).getBackground()).getColor();
        // calculateContrast gives a ratio from 1 to 21, and the test requires at least 4.5 between
        // the text colour and the background.
        assertTrue("the empty line reads on the list's background",
                ColorUtils.calculateContrast(empty.getCurrentTextColor(), background) >= 4.5);
    }

    /** The overflow button of the first listed member. */
    private static View menuButton(View root) {
        // The search is depth-first and pre-order. A shown ImageButton is returned itself;
        // otherwise the children are searched in order and the first hit wins, and null means none
        // was found. isShown also requires every ancestor to be visible, so buttons in hidden
        // parents are skipped.
        if (root instanceof ImageButton && root.isShown()) {
            return root;
        }
        // Because the instanceof check is in the loop condition, a view that is not a group ends
        // the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = menuButton(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
