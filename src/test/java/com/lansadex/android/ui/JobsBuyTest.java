/*
 * Robolectric UI tests that drive the chat and invite screens against the test API server of
 * ApiServerTestBase. Members and settings are seeded through api() before a screen opens. Each
 * test opens a screen by its routable URL, waits with waitUntil for the expected view state, taps
 * through, and reads the next started Intent to check its target class or routable_url extra. The
 * two purchase tests share send, which types and sends a message while the Choreographer is
 * paused, and assertUnpaid, which waits for the checkout web page and then asks the server whether
 * the buyer became VIP. token reads the buyer's access token from AccountManager for those server
 * calls.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsPurchasesTest.rowStarting;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.ChatBlockerSettings;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

/**
 * Buying from a chat (job 19): a VIP-only chat blocker opens the chat purchase, the daily chat
 * limit offers VIP; both checkouts end unpaid. The Facebook invite page (job 20) and its links.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsBuyTest extends ApiServerTestBase {

    /**
     * The partner gets a chat blocker that refuses non-VIP senders before the signed-in member
     * writes, so the first message is answered with the chat purchase screen. The setMe call
     * blocks until the server has answered, so the settings are stored before the chat opens.
     */
    @Test
    public void aVipOnlyChatBlockerOpensTheChatPurchaseWhoseCheckoutGrantsNothing() throws Exception {
        String bob = member("bob5@example.org", "Bob", User.Gender.MALE);
        ChatBlockerSettings blocker = new ChatBlockerSettings();
        blocker.setBlockNonVip(true);
        Settings settings = new Settings();
        settings.setChatBlockerSettings(blocker);
        User bobsSettings = new User();
        bobsSettings.setSettings(settings);
        api().setMe(bob, bobsSettings, null).toBlocking().first();
        Account ann = signedIn("ann5@example.org", "Ann", User.Gender.FEMALE);

        // The single-argument send waits for the toolbar to read the partner's name and age, then
        // returns the first Activity the app starts after the message is sent.
        Intent purchase = send(open(ChatsActivity.class, "me/chats/" + userId(bob) + "/messages/new"), "Bob, 36");
        assertEquals(ChatPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        ChatPurchaseActivity vip = open(purchase);
        // A one-element array lets the waitUntil lambda hand the found row out, since a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        waitUntil("the memberships show", () -> (row[0] = rowStarting(vip.findViewById(R.id.products_list), "3 months of VIP")) != null);
        laidOut(vip);
        assertNoTextsOverlap(vip.getWindow().getDecorView());
        View photo = vip.findViewById(R.id.user_image);
        assertTrue("my photo shows larger than its 24 px placeholder", photo.isShown() && photo.getWidth() > 24 && photo.getHeight() > 24);
        // The row found by text may be a view nested inside the list item; findContainingItemView
        // climbs to the item that is a direct child of the RecyclerView, so the tap lands on the
        // item itself.
        tap(((RecyclerView) vip.findViewById(R.id.products_list)).findContainingItemView(row[0]));
        Intent checkout = nextScreen();
        assertEquals("products/vip_90/checkout/credit_card", checkout.getStringExtra("routable_url"));
        assertUnpaid(ann, open(checkout));
        // An empty chat list on the partner's side shows that the blocked message was never
        // delivered.
        assertTrue(api().getChats(bob, 1, 20, null, 0).toBlocking().first().body().getResult().get().isEmpty());
    }

    @Test
    public void theDailyChatLimitOffersVipWhoseCheckoutGrantsNothing() throws Exception {
        // The three chats opened through the API come first, so the chat opened from the screen is
        // one more than the daily limit allows.
        Account ann = signedIn("ann6@example.org", "Ann", User.Gender.FEMALE);
        for (String name : new String[]{"Bob", "Carl", "Dave"}) {
            api().sendMessage(token(ann), userId(member(name + "6@example.org", name, User.Gender.MALE)), false,
                    RequestBody.create(MediaType.parse("text/plain"), "Hi"), null, null, null, null).toBlocking().first();
        }
        String eve = member("eve6@example.org", "Eve", User.Gender.FEMALE);

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(eve) + "/messages/new");
        View[] row = new View[1];
        // Here done replaces the started-activity check: send returns once the limit dialog is
        // attached under LansadexDialogFragment.TAG and holds a row starting with "3 months", kept
        // in row[0]. send then returns null, which is ignored.
        send(chats, "Eve, 36", () -> {
            Fragment limit = chats.getSupportFragmentManager().findFragmentByTag(LansadexDialogFragment.TAG);
            return limit instanceof DailyChatLimitDialogFragment && (row[0] = rowStarting(limit.getView(), "3 months")) != null;
        });
        // The row sits in the dialog's own view tree, so its root view is searched for the
        // products list.
        tap(((RecyclerView) row[0].getRootView().findViewById(R.id.products_list)).findContainingItemView(row[0]));
        Intent checkout = nextScreen();
        assertEquals(CheckoutCreditCardActivity.class.getName(), checkout.getComponent().getClassName());
        assertUnpaid(ann, open(checkout));
    }

    @Test
    public void theInvitePageShowsTheRewardAndLeadsToCreditsHelpAndFollowers() throws Exception {
        signedIn("ivo@example.org", "Ivo", User.Gender.MALE);
        FreeProductsAndInviteActivity invite = open(FreeProductsAndInviteActivity.class, "invite_friends");
        View page = invite.getSupportFragmentManager().findFragmentByTag("SocialMediaInviteFragment").getView();
        // The reward text is built from the same string resource formatted with 500, so the check
        // follows the resource wording.
        waitUntil("the invite data and reward show", () -> page.findViewById(R.id.invite_data_container).isShown()
                && shows(page, invite.getString(R.string.invite_friends_info, 500)));

        // Each pair holds a row's leading text and the routable_url its click must start.
        String[][] links = {{"Buy credits", "me/credits"}, {invite.getString(R.string.title_help), "about"},
                {invite.getString(R.string.title_followers), "me/followers"}};
        for (String[] link : links) {
            rowStarting(page, link[0]).performClick();
            // Each pass reads the screen started by the click just made.
            assertEquals(link[1], nextScreen().getStringExtra("routable_url"));
        }
    }

    /** Sends a message from the opened chat; answers the screen the app starts, or null once done holds. */
    private static Intent send(ChatsActivity chats, String partner, BooleanSupplier done) throws Exception {
        waitUntil("the chat opens", () -> shows(chats.getToolbar(), partner));
        // Frames stay paused only from here until the chat answers, and are resumed before
        // returning so later steps run with the normal clock.
        ShadowChoreographer.setPaused(true);
        ((EditText) chats.findViewById(R.id.messages_new_message_text)).setText("Hi");
        chats.findViewById(R.id.action_send_message).performClick();
        // a conversation's smooth scroll never ends under Robolectric: waitUntil runs the clock a frame a pass
        Intent[] next = new Intent[1];
        waitUntil("the chat answers", () -> {
            // Without done, success is the first Activity started after the send; with done,
            // next[0] is never set and the method returns null.
            return done == null ? (next[0] = shadowOf(app()).getNextStartedActivity()) != null : done.getAsBoolean();
        });
        ShadowChoreographer.setPaused(false);
        return next[0];
    }

    /**
     * Variant for a send that must start a new screen; the returned Intent is that screen's.
     */
    private static Intent send(ChatsActivity chats, String partner) throws Exception {
        return send(chats, partner, null);
    }

    private static void assertUnpaid(Account member, CheckoutCreditCardActivity card) throws Exception {
        // the page's address comes back once the clock runs on, as waitUntil lets it
        waitUntil("the checkout page loads", () -> {
            // findWebView searches the checkout's content view and yields null until the WebView
            // has been added, so the check keeps polling.
            WebView web = JobsAboutAndFeedbackTest.findWebView(card.findViewById(android.R.id.content));
            return web != null && shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("/checkout/");
        });
        // The VIP flag is read from the server as the buyer, not from the screen, so a checkout
        // that granted VIP without payment would fail here.
        assertFalse(api().getMe(token(member), null).toBlocking().first().body().getResult().get().getUser().isVip());
    }

    private static String token(Account member) {
        // Reads the cached access token without a network call; peekAuthToken gives null when no
        // token of that type is stored.
        return AccountManager.get(app()).peekAuthToken(member, AccountStore.AUTH_TOKEN_TYPE);
    }
}
