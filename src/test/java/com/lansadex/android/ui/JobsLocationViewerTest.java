/*
 * Checks that a chat message carrying coordinates opens a map when its location is tapped, and
 * that back brings the conversation back. It runs under Robolectric against the test API server.
 * Another member sends the signed-in member a message with a point. The test then opens that chat
 * by its route, taps the first row's location view, waits for the map's text, and presses back.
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

import android.accounts.Account;
import android.view.ViewGroup;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A location sent in a chat, shown on the map (LocationViewer, job 23); back returns to the chat. */
@RunWith(RobolectricTestRunner.class)
public class JobsLocationViewerTest extends ApiServerTestBase {

    @Test
    public void aTappedLocationInAChatShowsOnTheMapAndBackReturnsToTheChat() throws Exception {
        String bob = member("bob6@example.org", "Bob", User.Gender.MALE);
        Account ann = signedIn("ann6@example.org", "Ann", User.Gender.FEMALE);
        // Sends the message through the API as the other member, addressed to the signed-in
        // account's user id with the point 52.5, 13.25. Blocking on first() makes the server hold
        // the message before the chat screen asks for it.
        api().sendMessage(bob, new AccountStore(app()).getUserId(ann), false,
                RequestBody.create(MediaType.parse("text/plain"), "Meet me here"), 52.5f, 13.25f, null, null)
                .toBlocking().first();

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(bob) + "/messages");
        waitUntil("Bob's message shows", () -> shows(chats.findViewById(R.id.list), "Meet me here"));
        ViewGroup list = chats.findViewById(R.id.list);
        // Only one message exists in this chat, so the list's first row is it, and its location
        // view is what the tap opens the map from.
        View location = list.getChildAt(0).findViewById(R.id.location);
        location.performClick();

        // This wait and the next one read the same master_box container: the map text replaces the
        // chat in it, and back must put the message text there again.
        waitUntil("the map shows Bob's place", () -> shows(chats.findViewById(R.id.master_box), "52.5, 13.25\nzoom 14.0"));
        chats.onBackPressed();
        waitUntil("back returns to the chat", () -> shows(chats.findViewById(R.id.master_box), "Meet me here"));
    }
}
