/*
 * Checks one received message in a conversation. The API sends the signed-in member a text message
 * with a PNG attachment, then the conversation screen is opened and its ListView searched for the
 * row showing the text. The test asserts that the attached image is laid out larger than the 24 px
 * placeholder and that taps on the message container toggle the visibility of its date view.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In a conversation a message's photo shows at a size it can be seen at, and a tap on the message
 * shows its time, a second tap hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsChatMessageTest extends ApiServerTestBase {

    @Test
    public void tapOnAMessageShowsAndHidesItsTime() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        // The signed-in account's id is the receiver, while the string returned by member acts as
        // the sender in sendMessage and goes through userId for the chat URL.
        String ann = new AccountStore(app()).getUserId(signedIn("ann@example.org", "Ann", User.Gender.FEMALE));
        api().sendMessage(bob, ann, false, RequestBody.create(MediaType.parse("text/plain"), "Hi Ann"), null, null,
                JobsMyGalleryTest.png("Beach"), null).toBlocking().first();

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(bob) + "/messages");
        ListView list = chats.findViewById(R.id.list);
        waitUntil("Bob's message shows", () -> shows(list, "Hi Ann"));
        // The loop keeps the last matching row; if no child shows the text, message stays null and
        // the next line throws.
        View message = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Hi Ann")) {
                message = list.getChildAt(i).findViewById(R.id.message_container);
            }
        }
        // The photo is looked up from the container's parent, because the image sits beside the
        // container rather than inside it.
        View time = message.findViewById(R.id.message_date), photo = ((View) message.getParent()).findViewById(R.id.image);
        // Layout must run before widths and heights are read; views that were never laid out
        // report 0.
        laidOut(chats);
        assertTrue("Bob's photo shows larger than its 24 px placeholder",
                photo.isShown() && photo.getWidth() > 24 && photo.getHeight() > 24);
        assertFalse("the time is hidden", time.isShown());
        tap(message);
        assertTrue("a tap shows the time", time.isShown());
        tap(message);
        assertFalse("a second tap hides it", time.isShown());
    }
}
