package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import apiserver.ApiServerTestBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lansadex.android.gcm.MyInstanceIDListenerDaemon;
import com.lansadex.android.model.User;
import com.lansadex.android.service.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Push messages: a token refresh registers this device with the server, and a push shown in the
 * status bar, when tapped, opens the app and tells the server it was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsPushTest extends ApiServerTestBase {

    @Test
    public void tokenRefreshRegistersTheDevice() throws Exception {
        signedIn("gil@example.net", "Gil", User.Gender.MALE);

        Robolectric.buildService(MyInstanceIDListenerDaemon.class).create().get().onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        waitUntil("the token reaches the server", () -> server.devices("gil@example.net").containsKey(token));
        assertEquals("android", server.devices("gil@example.net").get(token));
    }

    @Test
    public void tappedPushOpensTheAppAndSendsFeedback() throws Exception {
        String hal = app().getPreferences().getUserId(signedIn("hal@example.net", "Hal", User.Gender.MALE));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", "p7").putExtra("userId", hal).putExtra("type", "6").putExtra("url", "me/followers")
                .putExtra("title", "New follower").putExtra("message", "Bob follows you");
        Robolectric.buildService(GcmIntentService.class, push).create().startCommand(0, 1);

        // the user taps the notification in the status bar
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the push shows in the status bar", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(LauncherActivity.class, tap).setup();

        Intent next = nextScreen();
        assertEquals("me/followers", next.getStringExtra("routable_url"));
        waitUntil("the server hears it was opened", () -> server.notificationFeedback().contains("p7 open"));
    }
}
