/*
 * Tests the chat screen against the test API server. A partner sends a text, the signed-in member
 * opens the conversation by url and reads it, and an answer typed and sent there must reach the
 * partner. The server is polled from both sides. The list must end with two rows once the sent
 * answer has been replaced by the server's copy, which carries an id.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/**
 * A conversation: the partner's message is read on screen (and is read for the partner) and the
 * answer reaches the partner; the server's copy of the answer takes the place of the sent one.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensChatTest extends ApiServerTestBase {

    @Test
    public void readsAndAnswersAMessage() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        // signedIn stores the account for the app, and its user id is read back through
        // AccountStore to address the message.
        String ann = new AccountStore(app()).getUserId(signedIn("ann@example.org", "Ann", User.Gender.FEMALE));
        // Sends a plain-text body as the partner, and the nulls leave out the message's other
        // parts.
        api().sendMessage(bob, ann, false, RequestBody.create(MediaType.parse("text/plain"), "Hi Ann"),
                null, null, null, null).toBlocking().first();

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(bob) + "/messages");
        waitUntil("Bob's message shows", () -> shows(chats.findViewById(R.id.list), "Hi Ann"));
        // The preview must stay hidden when the message has no picture attached.
        assertFalse("no picture attached, no preview", chats.findViewById(R.id.image_preview).isShown());
        // Opening the conversation must mark the message as received, as seen from the partner's
        // first chat.
        assertTrue("Bob sees his message read", api().getChats(bob, 1, 20, null, 0).toBlocking().first()
                .body().getResult().get().get(0).getLastMessage().get().isReceived());

        // The list's smooth scroll to the new message runs a frame at a time; frames stay held so
        // idling the looper ends (Robolectric's list never reaches the position).
        ShadowChoreographer.setPaused(true);
        ((EditText) chats.findViewById(R.id.messages_new_message_text)).setText("Hi Bob");
        // Only the click sends the text, so typing alone sends nothing.
        chats.findViewById(R.id.action_send_message).performClick();
        waitUntil("Bob receives the answer", () -> {
            // Scans the partner's messages for the answer, and any match ends the wait.
            List<Message> messages = api().getMessages(bob, ann, 1, 20, null, 0).toBlocking().first().body().getResult().get();
            for (Message message : messages) {
                if ("Hi Bob".equals(message.getText())) {
                    return true;
                }
            }
            return false;
        });
        ListView list = chats.findViewById(R.id.list);
        // The row added on sending has no id, and only the server's copy has one, so an answer row
        // with an id shows the copy has arrived.
        waitUntil("the server's copy of the answer is listed", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Message message = (Message) list.getAdapter().getItem(i);
                if ("Hi Bob".equals(message.getText()) && message.getId() != null) {
                    return true;
                }
            }
            return false;
        });
        // Two rows means the partner's message plus one answer, so the server's copy took the
        // place of the sent row instead of being added next to it.
        assertEquals("one row a message", 2, list.getAdapter().getCount());
    }
}
