/*
 * Checks Router's url matching, parameter extraction, url building and opening of activities. It
 * also checks that ExceptionMatchers searches an exception's cause chain. Each Router is built
 * over a table filled in the test, and open is checked through Robolectric's record of the next
 * started activity.
 */
package com.lansadex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.SocketTimeoutException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The url routes the screens open each other by, and the small helpers they lean on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDaoRouterTest {

    /**
     * An empty activity, so the longer route resolves to a class distinct from Activity; it is
     * public static so an Intent can name it.
     */
    public static class PhotoActivity extends Activity {
    }

    @Test
    public void urlsFitTheirPatternsAndGiveTheirParameters() {
        com.d.a.a_2 table = new com.d.a.a_2();
        table.a("users/:userId", Activity.class);
        table.a("users/:userId/photos/:photoId", PhotoActivity.class);
        Router router = new Router(table);
        // ":name" segments match any value when the segment counts agree.
        assertTrue(router.matches("users/7/photos/9", "users/:userId/photos/:photoId"));
        // Leading and trailing slashes do not affect a match.
        assertTrue(router.matches("/me/chats/", "me/chats"));
        // One segment short of the pattern fails.
        assertFalse(router.matches("users/7/photos", "users/:userId/photos/:photoId"));
        assertFalse(router.matches("me/chats", "me/play"));

        // The query string after "?" does not stop the match.
        Router.RouteMatch match = router.match("users/7/photos/9?size=large");
        assertEquals(PhotoActivity.class, match.activity);
        assertEquals("7", match.params.get("userId"));
        assertEquals("9", router.parse("users/7/photos/9").params.get("photoId"));

        // Placeholders are filled in order; the Integer 9 is written as "9".
        assertEquals("users/7/photos/9", Router.RouteBuilder.build("users/:userId/photos/:photoId", "7", 9));
        assertEquals("me/chats/c1/messages", Router.Route.build("me/chats/:chatId/messages", "c1"));
    }

    @Test
    public void openStartsTheMappedActivityWithItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        com.d.a.a_2 table = new com.d.a.a_2().a(app);
        table.a("users/:userId/photos/:photoId", PhotoActivity.class);
        Bundle extras = new Bundle();
        extras.putString("title", "Ann");
        new Router(table).open("users/7/photos/9", extras);

        // Robolectric records the started intent instead of launching the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann", started.getStringExtra("title"));
        // The opened url travels in the "routable_url" extra next to the caller's own extras.
        assertEquals("users/7/photos/9", started.getStringExtra("routable_url"));
    }

    @Test
    public void expectedFailuresAreFoundThroughTheirCauses() {
        RuntimeException wrapped = new RuntimeException(new IOException(new SocketTimeoutException()));
        // The match is found two causes deep.
        assertTrue(ExceptionMatchers.matches(wrapped, SocketTimeoutException.class));
        // The intermediate IOException matches too.
        assertTrue(ExceptionMatchers.matches(wrapped, IOException.class));
        assertFalse(ExceptionMatchers.matches(wrapped, IllegalStateException.class));
        // A null exception gives false rather than throwing.
        assertFalse(ExceptionMatchers.matches(null, IOException.class));
    }
}
