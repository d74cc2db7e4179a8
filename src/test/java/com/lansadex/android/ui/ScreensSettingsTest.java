/*
 * Each of the three tests makes a member on the API server and opens SettingsActivity at
 * "me/settings". Pages are reached by tapping list rows with the local tap(ListView, String), and
 * dialogs are confirmed through ok(), which looks the dialog fragment up by
 * BaseDialogFragment.TAG. The sign-out and delete tests then take the started screen from
 * nextScreen and check that the server now answers 401. They then open that screen and check that
 * AccountStore holds no accounts. Only the sign-out test runs with the shadow that copies periodic
 * syncs.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.online;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.PeriodicSync;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings list, and a settings page opened from it (the chat blocker, with its options);
 * signing out from its menu and deleting the account from the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensSettingsTest extends ApiServerTestBase {

    @Test
    public void opensTheChatBlockerFromTheSettingsList() throws Exception {
        signedIn("ann@example.org", "Ann", User.Gender.FEMALE);
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        ListView list = settings.findViewById(android.R.id.list);
        String chatBlocker = settings.getString(R.string.settings_chat_blocker_item);
        // The rows only appear after the main looper has run, so the wait also makes sure the row
        // to tap exists.
        waitUntil("the settings list shows", () -> shows(list, chatBlocker)
                && shows(list, settings.getString(R.string.settings_my_account_item)));

        tap(list, chatBlocker);
        waitUntil("the chat blocker shows its options", () -> settings.findViewById(R.id.blockNonVip) != null
                && settings.findViewById(R.id.blockNonVip).isShown());
        // Opening the page changes the screen's current url to the page's own url under
        // "me/settings".
        assertTrue(settings.isCurrentUrl("me/settings/chat_blocker"));
    }

    @Test
    @Config(shadows = ShadowCopiedPeriodicSyncs.class)
    public void signsOutFromTheSettingsMenu() throws Exception {
        // member() only registers Cat; the token is kept so that the server can be asked about it
        // after sign-out.
        String token = member("cat@example.org", "Cat", User.Gender.FEMALE);
        // Signing in through the feed service stores the account on the device, which the final
        // AccountStore check expects to be removed.
        app().getFeedService().signIn("cat@example.org", PASSWORD).toBlocking().first();
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        shadowOf(settings).clickMenuItem(R.id.action_sign_out);
        // ok() returns null until the dialog fragment exists and has built its view, so the wait
        // covers both.
        waitUntil("the sign-out dialog asks", () -> ok(settings) != null && ok(settings).isShown());
        ok(settings).performClick();

        Intent next = nextScreen();
        // A 401 on getMe means the server no longer accepts the token from before sign-out. This
        // runs only after nextScreen has seen a new screen started.
        assertEquals(401, api().getMe(token, null).toBlocking().first().code());
        AuthActivity auth = open(next);
        waitUntil("the welcome screen shows", () -> auth.findViewById(R.id.btnSignIn) != null);
        assertEquals(0, new AccountStore(app()).getAccounts().length);
    }

    @Test
    public void deletesTheAccountFromAccountSettings() throws Exception {
        member("dan@example.org", "Dan", User.Gender.MALE);
        app().getFeedService().signIn("dan@example.org", PASSWORD).toBlocking().first();
        // The sticky CONNECTIVITY_ACTION broadcast reaches receivers even when they register after
        // it was sent, such as ones the settings screen sets up on opening.
        online();
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        ListView list = settings.findViewById(android.R.id.list);
        String myAccount = settings.getString(R.string.settings_my_account_item);
        waitUntil("the settings list shows", () -> shows(list, myAccount));
        tap(list, myAccount);
        // laidOut inside the condition lays the window out at 480 by 1600 before the overlap check
        // that follows.
        waitUntil("the account settings show", () -> settings.findViewById(R.id.btnDeleteAccount) != null && laidOut(settings));
        assertNoTextsOverlap(settings.getWindow().getDecorView());
        // Written in full because the class's own tap takes a ListView. This one sends a touch
        // down and up at the button's centre, so the topmost view there takes it.
        ScreensTestSupport.tap(settings.findViewById(R.id.btnDeleteAccount));
        // The reasons group fills in later, so the wait requires at least one child before the
        // first is clicked.
        waitUntil("the delete reasons show", () -> settings.findViewById(R.id.deleteAccountReason) != null
                && ((ViewGroup) settings.findViewById(R.id.deleteAccountReason)).getChildCount() > 0);
        ((ViewGroup) settings.findViewById(R.id.deleteAccountReason)).getChildAt(0).performClick();
        settings.findViewById(R.id.btnDeleteMyAccount).performClick();
        waitUntil("the delete dialog asks", () -> ok(settings) != null && ok(settings).isShown());
        ok(settings).performClick();

        Intent next = nextScreen();
        // A password login with Dan's old credentials is refused with 401 once the account is gone
        // on the server.
        assertEquals(401, api().login("password", "dan@example.org", PASSWORD).toBlocking().first().code());
        AuthActivity auth = open(next);
        waitUntil("the welcome screen shows", () -> auth.findViewById(R.id.btnSignIn) != null);
        assertEquals(0, new AccountStore(app()).getAccounts().length);
    }

    /**
     * Runs over indexes up to getCount, but getChildAt is null for rows that are not laid out, and
     * those are skipped. Every shown row whose text matches is clicked, with i given as both
     * position and id.
     */
    private static void tap(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getChildAt(i) != null && shows(list.getChildAt(i), item)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }

    /** The open dialog's "ok", its negative button. */
    private static View ok(SettingsActivity settings) {
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag(BaseDialogFragment.TAG);
        // action_cancel is the id looked up here; the result is null when no dialog is open or its
        // view is not built yet.
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.action_cancel);
    }

    /**
     * A phone hands out a copy of the periodic syncs; Robolectric hands out its own list, which
     * removePeriodicSync then changes under SyncAdapter.removePeriodicSyncs' loop.
     */
    @Implements(ContentResolver.class)
    public static class ShadowCopiedPeriodicSyncs extends ShadowContentResolver {

        @Implementation
        protected static List<PeriodicSync> getPeriodicSyncs(Account account, String authority) {
            // Only the list is new; the PeriodicSync entries in it are the same objects that
            // Robolectric keeps.
            return new ArrayList<>(ShadowContentResolver.getPeriodicSyncs(account, authority));
        }
    }
}
