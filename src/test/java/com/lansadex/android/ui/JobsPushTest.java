/*
 * Drives push handling against the test API server. A token refresh in the instance-ID service
 * sends the device token to the server, which files it under the signed-in member's address. A
 * push intent given to GcmIntentService either posts a status-bar notification or, while a screen
 * is started, shows in that screen. Tapping the notification starts LauncherActivity, which routes
 * to the push's url. The test server's notificationFeedback records "seen" and "open" entries,
 * tagged with the push id where the push carries one.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import apiserver.ApiServerTestBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lansadex.R;
import com.lansadex.android.gcm.MyInstanceIDListenerDaemon;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Push messages: a token refresh registers this device with the server; a push shown in the status
 * bar, when tapped, opens the app and tells the server it was opened; while a screen is open,
 * notifications show in-app and the server hears they were seen or opened.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsPushTest extends ApiServerTestBase {

    @Test
    public void tokenRefreshRegistersTheDevice() throws Exception {
        // Sign-in comes first so that the refreshed token has a member to be filed under;
        // devices() is keyed by that member's address.
        signedIn("gil@example.net", "Gil", User.Gender.MALE);

        // The service is built and created through Robolectric so its onCreate runs, then
        // onTokenRefresh is called directly, as the platform would on a new token.
        Robolectric.buildService(MyInstanceIDListenerDaemon.class).create().get().onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        // The token read after the refresh is the key the server must hold; waitUntil waits for
        // the condition instead of asserting at once.
        waitUntil("the token reaches the server", () -> server.devices("gil@example.net").containsKey(token));
        // The value stored for each token is the platform name.
        assertEquals("android", server.devices("gil@example.net").get(token));
    }

    @Test
    public void aTokenRefreshVerifiesTheMemberOnce() throws Exception {
        signedIn("jon@example.net", "Jon", User.Gender.MALE);
        // The daemon is created first so that its own service field is set before the test wraps
        // it.
        MyInstanceIDListenerDaemon daemon = Robolectric.buildService(MyInstanceIDListenerDaemon.class).create().get();
        // The real AppServiceApi is kept so that each call made through the proxy can be forwarded
        // to it.
        AppServiceApi service = ReflectionHelpers.getField(daemon, "service");
        List<Account> verified = new ArrayList<>();
        // A dynamic proxy over the AppServiceApi interface replaces the field; it records the
        // Account of each verifyUser call and passes every call on to the real service, so the
        // refresh behaves as before apart from the counting.
        ReflectionHelpers.setField(daemon, "service", Proxy.newProxyInstance(AppServiceApi.class.getClassLoader(),
                new Class<?>[]{AppServiceApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("verifyUser")) {
                        verified.add((Account) args[0]);
                    }
                    return method.invoke(service, args);
                }));

        // One refresh must cause exactly one verifyUser call; none or two both fail the assertion
        // below.
        daemon.onTokenRefresh();

        assertEquals(1, verified.size());
    }

    @Test
    public void tappedPushOpensTheAppAndSendsFeedback() throws Exception {
        // The member id returned here goes into the push's userId, so the push is addressed to the
        // signed-in member.
        String hal = app().getPreferences().getUserId(signedIn("hal@example.net", "Hal", User.Gender.MALE));
        // The extras form a push message: "p7" is the id the feedback must carry, url is where a
        // tap routes, and title and message are the text that is shown.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", "p7").putExtra("userId", hal).putExtra("type", "6").putExtra("url", "me/followers")
                .putExtra("title", "New follower").putExtra("message", "Bob follows you");
        // startCommand(0, 1) passes flags 0 and start id 1, which delivers the intent as if the
        // messaging event had started the service.
        Robolectric.buildService(GcmIntentService.class, push).create().startCommand(0, 1);

        // the user taps the notification in the status bar
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the push shows in the status bar", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The first posted notification's contentIntent is a PendingIntent; its shadow gives back
        // the saved Intent, which is what a tap would start.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // setup() runs the launcher through create, start and resume with the tap's intent, so it
        // handles the push extras as a real tap would.
        Robolectric.buildActivity(LauncherActivity.class, tap).setup();

        // nextScreen gives the intent of the activity started next; its routable_url must equal
        // the push's url.
        Intent next = nextScreen();
        assertEquals("me/followers", next.getStringExtra("routable_url"));
        waitUntil("the server hears it was opened", () -> server.notificationFeedback().contains("p7 open"));
    }

    @Test
    public void notificationsWhileTheAppIsOpenShowInAppAndAreAcknowledged() throws Exception {
        String ivy = app().getPreferences().getUserId(signedIn("ivy@example.net", "Ivy", User.Gender.FEMALE));
        // Opening this screen leaves a screen started, which is the condition for showing
        // notifications in-app.
        BlacklistActivity screen = open(BlacklistActivity.class, "me/blacklist");
        // over the notification socket, open while a screen is started: shown in-app, and seen
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        // The test waits until another member sees this member as online, that is, until the
        // notification socket is connected, and only then sends the follow.
        waitUntil("the socket is open", () -> api().getUser(bob, ivy, "online").toBlocking().first().body()
                .getResult().get().getUser().getOnlineStatus().orNull() == User.OnlineStatus.Online);
        api().follow(bob, ivy, null).toBlocking().first();
        // The follow text is searched for in the activity's content view.
        waitUntil("the follow shows in-app", () -> shows(screen.findViewById(android.R.id.content), "Bob follows you"));
        // Only " seen" is checked, with no id, because this notification comes from the server's
        // follow and the test sets no id for it.
        waitUntil("the server hears it was seen", () -> server.notificationFeedback().toString().contains(" seen"));

        // A second push, "p8", arrives for the same member while the screen is still started.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", "p8").putExtra("userId", ivy).putExtra("type", "6").putExtra("url", "me/followers")
                .putExtra("title", "New follower").putExtra("message", "Cy follows you");
        Robolectric.buildService(GcmIntentService.class, push).create().startCommand(0, 1);

        waitUntil("the push shows in-app", () -> shows(screen.findViewById(android.R.id.content), "Cy follows you"));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing was posted to the status bar for the push.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // The in-app notice offers a snackbar action; clicking it must route the same way a tap on
        // a status-bar notification does.
        screen.findViewById(R.id.snackbar_action).performClick();
        assertEquals("me/followers", nextScreen().getStringExtra("routable_url"));
        // "p8 open" ties the open report to this push's id.
        waitUntil("the server hears it was opened", () -> server.notificationFeedback().contains("p8 open"));
    }
}
