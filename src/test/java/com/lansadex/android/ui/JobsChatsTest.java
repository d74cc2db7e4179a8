/*
 * Robolectric tests of the chat list and conversation screens against the test API server. They
 * seed members and messages through api(), open MainActivity, ChatsActivity or AuthActivity by
 * routable URL, act on views or menus, and then check both the screen and the server's state.
 * Server state is mostly read back through unread, which renders each partner's unread count as a
 * sorted map string, so expectations compare as plain text. row and rowMenu find a list row by its
 * text and drive its overflow popup through ShadowPopupMenu; dialogView fetches a fragment's view
 * by tag and yields null until it is attached. Several tests pause the Choreographer around a send
 * so that waitUntil steps the frames itself.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.widget.MyChatsAdapter;
import com.lansadex.android.util.AccountStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;


/**
 * Chats beyond one conversation: the list's mark as read, delete and mark all as read, a top
 * message, the daily chat limit, and a visitor's public chat.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsChatsTest extends ApiServerTestBase {

    /**
     * Each of the three chats starts with one unread message; the steps mark one read, delete one
     * and mark all read, waiting after each for the server's counts before the next step.
     */
    @Test
    public void theListMarksChatsReadDeletesOneAndOpensOne() throws Exception {
        String[] annAndDave = annHearsFromBobCarlAndDave("");
        String annToken = annAndDave[0];
        MainActivity main = open(MainActivity.class, "me/chats");
        RecyclerView list = myChats(main);

        laidOut(main);
        rowMenu(list, "Bob", R.id.action_mark_as_read);
        // TreeMap ordering makes the string alphabetical: after Bob's chat is marked read the
        // server holds Bob 0 and the others 1, rendered {Bob=0, Carl=1, Dave=1}.
        waitUntil("Bob's chat is read", () -> "{Bob=0, Carl=1, Dave=1}".equals(unread(annToken)));
        rowMenu(list, "Carl", R.id.action_delete);
        waitUntil("Carl's chat is gone", () -> !shows(list, "Carl") && "{Bob=0, Dave=1}".equals(unread(annToken)));

        // The assertion needs the options menu click on markAllAsRead to report success, so a
        // missing or unhandled item fails here.
        assertTrue(shadowOf(main).clickMenuItem(R.id.markAllAsRead));
        // The confirmation is found by its fragment tag "dialog" and has to be attached before its
        // confirm button can be clicked.
        waitUntil("marking all is to be confirmed", () -> dialogView(main, "dialog") != null);
        dialogView(main, "dialog").findViewById(R.id.action_confirm).performClick();
        waitUntil("every chat is read", () -> "{Bob=0, Dave=0}".equals(unread(annToken)));

        laidOut(main);
        assertNoTextsOverlap(main.getWindow().getDecorView());
        View name = JobsPurchasesTest.rowStarting(row(list, "Dave"), "Dave");
        assertTrue("a gap parts the name and the age", name.getRight() < JobsPurchasesTest.rowStarting(row(list, "Dave"), "36").getLeft());
        // a finger on the name opens the chat (the picture beside it opens the profile)
        tap(name);
        Intent conversation = nextScreen();
        assertEquals(ChatsActivity.class.getName(), conversation.getComponent().getClassName());
        // The conversation URL must carry the id of the partner whose row was tapped, taken from
        // the second entry the helper returned.
        assertEquals("me/chats/" + userId(annAndDave[1]) + "/messages", conversation.getStringExtra("routable_url"));
    }

    @Test
    public void twoChatsDeletedOneRightAfterTheOtherBothLeaveTheList() throws Exception {
        // The suffix "7" gives this test accounts of its own, apart from those made with the empty
        // suffix.
        String annToken = annHearsFromBobCarlAndDave("7")[0];
        MainActivity main = open(MainActivity.class, "me/chats");
        RecyclerView list = myChats(main);

        laidOut(main);
        // the second delete is picked before the server has answered the first
        synchronized (server) {
            rowMenu(list, "Bob", R.id.action_delete);
            rowMenu(list, "Carl", R.id.action_delete);
        }
        // Only the one remaining chat may stay, both on screen and in the server's list.
        waitUntil("Bob's and Carl's chats are gone", () -> !shows(list, "Bob") && !shows(list, "Carl")
                && "{Dave=1}".equals(unread(annToken)));
    }

    /** Bob, Carl and then Dave each write to Ann, who is signed in; gives Ann's and Dave's tokens. */
    private String[] annHearsFromBobCarlAndDave(String n) throws Exception {
        // The suffix n is added to every address, so callers passing different suffixes get
        // distinct accounts.
        String bob = member("bob" + n + "@example.org", "Bob", User.Gender.MALE);
        String carl = member("carl" + n + "@example.org", "Carl", User.Gender.MALE);
        String dave = member("dave" + n + "@example.org", "Dave", User.Gender.MALE);
        Account ann = signedIn("ann" + n + "@example.org", "Ann", User.Gender.FEMALE);
        String annId = new AccountStore(app()).getUserId(ann);
        say(bob, annId, "Hi Ann");
        say(carl, annId, "Hello Ann");
        // This message is sent last, and myChats waits for exactly this text to show.
        say(dave, annId, "Hey Ann");
        // The access token is read from AccountManager; the partner's string is returned as member
        // gave it, for use with userId.
        return new String[] {AccountManager.get(app()).peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE), dave};
    }

    /** The list of my chats, once Dave's "Hey Ann" shows in it. */
    private static RecyclerView myChats(MainActivity main) throws Exception {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The chats tab may not be the current fragment yet, so its type is checked before its
        // view is searched.
        waitUntil("my chats show", () -> home.getCurrentFragment() instanceof MyChatsFragment
                && shows(home.getCurrentFragment().getView(), "Hey Ann"));
        return home.getCurrentFragment().getView().findViewById(R.id.profiles_list);
    }

    @Test
    public void aPullThatFailsOfflineListsEachChatOnceWhenScrolledOn() throws Exception {
        String annId = new AccountStore(app()).getUserId(signedIn("ann9@example.org", "Ann", User.Gender.FEMALE));
        // Thirty partners are more than the 20 chats the test waits for, which leaves chats for a
        // later page.
        for (int i = 0; i < 30; i++) {
            say(member("max" + i + "@example.org", "Max" + i, User.Gender.MALE), annId, "Hi Ann");
        }
        MainActivity main = open(MainActivity.class, "me/chats");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("my chats show", () -> home.getCurrentFragment() instanceof MyChatsFragment && home.getCurrentFragment().getView() != null);
        MyChatsFragment chats = (MyChatsFragment) home.getCurrentFragment();
        RecyclerView list = chats.getView().findViewById(R.id.profiles_list);
        List<Chat> listed = ((MyChatsAdapter) list.getAdapter()).getChats();
        // laidOut is part of the check, so each pass lays the screen out again while the first
        // pages load.
        waitUntil("the chats are listed", () -> laidOut(main) && !chats.isLoading() && listed.size() >= 20);

        // the phone is offline while the list is pulled down
        ApiService online = chats.mApiService;
        // The fragment's service field is swapped directly, so the pull below goes through the
        // failing service.
        chats.mApiService = ScreensTestSupport.offlineFor(online, "getChats");
        JobsBrowseTest.pullDown(list);
        // A failed pull must end with nothing loading but a load still pending, which the
        // scrolling below makes the list retry.
        waitUntil("the pull has failed", () -> !chats.isLoading() && chats.isLoadPending());

        // back online, the list is scrolled to its end
        chats.mApiService = online;
        waitUntil("the next page is listed", () -> {
            // Each pass scrolls to the last item again, since every loaded page raises the item
            // count.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return laidOut(main) && !chats.isLoading() && !chats.isLoadPending();
        });
        // Comparing the size with the count of distinct ids catches a page listed twice, e.g. 40
        // rows holding only 30 ids would fail.
        assertEquals("each chat is listed once", listed.size(), listed.stream().map(Chat::getId).distinct().count());
    }

    @Test
    public void anEmptyListSaysSoOverTheListAndOffersPlayOnce() throws Exception {
        signedIn("ann6@example.org", "Ann", User.Gender.FEMALE);
        MainActivity main = open(MainActivity.class, "me/chats");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the empty list says so", () -> home.getCurrentFragment() instanceof MyChatsFragment
                && shows(home.getCurrentFragment().getView().findViewById(R.id.refresh_layout), main.getString(R.string.empty_chats)));
        View page = home.getCurrentFragment().getView();
        // shown counts leaf views only, so a second Play label anywhere on the page makes the
        // count 2.
        assertEquals("Play shows once", 1, shown(page, main.getString(R.string.tab_play)));
        laidOut(main);
        assertNoTextsOverlap(main.getWindow().getDecorView());
        tap(page.findViewById(R.id.refresh_layout).findViewById(R.id.action_empty_primary));
        Intent play = nextScreen();
        assertEquals("Play opens the play tab", "me/play", play.getStringExtra("routable_url"));
        MainActivity played = open(play);
        // The play tab is checked on a newly opened MainActivity, where the current fragment must
        // be a PlayFragment.
        waitUntil("the play tab shows", () -> ((MainFragment) played.getSupportFragmentManager()
                .findFragmentByTag("MainFragment")).getCurrentFragment() instanceof PlayFragment);
    }

    @Test
    public void anEndedTokenIsRefreshedAndARevokedRefreshSignsOut() throws Exception {
        String bob = member("bob5@example.org", "Bob", User.Gender.MALE);
        Account ann = signedIn("ann5@example.org", "Ann", User.Gender.FEMALE);
        AccountManager accounts = AccountManager.get(app());
        // The account's password holds the refresh token, which the second deauthorize call
        // revokes.
        String refreshToken = accounts.getPassword(ann);
        say(bob, new AccountStore(app()).getUserId(ann), "Hi Ann");
        // the server ends Ann's access token alone (DELETE authorization without the refresh token)
        api().deauthorize(accounts.peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE), null, 0).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me/chats");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("my chats show", () -> home.getCurrentFragment() instanceof MyChatsFragment
                && shows(home.getCurrentFragment().getView(), "Hi Ann"));
        // Once the chats have loaded with an ended access token, the token now stored must be one
        // the server accepts, so a 200 shows it was refreshed.
        String refreshed = accounts.peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE);
        assertEquals(200, api().getMe(refreshed, null).toBlocking().first().code());

        // signed out elsewhere: the new access token and the refresh token are revoked
        api().deauthorize(refreshed, refreshToken, 0).toBlocking().first();
        open(MainActivity.class, "me/chats");
        // Sign-out is detected as the account store holding no accounts at all.
        waitUntil("Ann is signed out", () -> new AccountStore(app()).getAccounts().length == 0);
        // the launcher starts again and opens "me", which hands the signed-out member on to the welcome screen
        Activity screen = null;
        // Started screens are opened in turn until one is an AuthActivity, since each opened
        // screen may start the next.
        while (!(screen instanceof AuthActivity)) {
            Intent next = nextScreen();
            if (next.getComponent() != null) { // not the chats' request for the location permission
                screen = open(next);
            }
        }
        AuthActivity auth = (AuthActivity) screen;
        // The sign-in button appearing shows that the welcome screen has been laid out inside
        // AuthActivity.
        waitUntil("the welcome screen shows", () -> auth.findViewById(R.id.btnSignIn) != null);
    }

    @Test
    public void aTopMessageCostsItsCredits() throws Exception {
        String bob = member("bob2@example.org", "Bob", User.Gender.MALE);
        Account ann = signedIn("ann2@example.org", "Ann", User.Gender.FEMALE);
        String annId = new AccountStore(app()).getUserId(ann);
        String annToken = AccountManager.get(app()).peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE);
        // a confirmed e-mail address earns the credits of one top message
        api().sendConfirmationEmail(annToken).toBlocking().first();
        String mail = server.mail("ann2@example.org");
        // The last six characters of the confirmation mail are taken as the code.
        api().confirmEmail(annToken, mail.substring(mail.length() - 6)).toBlocking().first();
        say(bob, annId, "Hi Ann");

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(bob) + "/messages");
        waitUntil("Bob's message shows", () -> shows(chats.findViewById(R.id.list), "Hi Ann"));
        // Frames stay paused for the rest of the test, so each waitUntil pass steps the clock
        // itself.
        ShadowChoreographer.setPaused(true);
        chats.findViewById(R.id.action_top_message).performClick();
        waitUntil("the price is asked", () -> shows(dialogView(chats, "TopChatDialogFragment"),
                "Putting your message on top costs 10 credits."));
        // Confirming the price dialog comes before the text is typed and sent, so the message goes
        // out as a top message.
        dialogView(chats, "TopChatDialogFragment").findViewById(R.id.action_confirm).performClick();
        ((EditText) chats.findViewById(R.id.messages_new_message_text)).setText("Top news");
        chats.findViewById(R.id.action_send_message).performClick();

        waitUntil("Bob receives a top message", () -> {
            // Only the first page of 20 messages between the two members is searched, and only the
            // message reading "Top news" decides the result.
            for (Message message : api().getMessages(bob, annId, 1, 20, null, 0).toBlocking().first().body().getResult().get()) {
                if ("Top news".equals(message.getText())) {
                    return message.isTop();
                }
            }
            return false;
        });
        // A balance of 0 shows that the credits earned by the confirmation were spent, e.g. the 10
        // credits the dialog named.
        assertEquals(0, api().getMe(annToken, null).toBlocking().first().body().getResult().get().getUser().getCreditBalance());
    }

    @Test
    public void oneNewChatTooManyShowsTheDailyLimit() throws Exception {
        Account ann = signedIn("ann3@example.org", "Ann", User.Gender.FEMALE);
        String annToken = AccountManager.get(app()).peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE);
        for (String name : new String[]{"Bob", "Carl", "Dave"}) {
            // say takes the signed-in member's token as sender, so these three new chats are her
            // own and count toward her daily limit.
            say(annToken, userId(member(name + "3@example.org", name, User.Gender.MALE)), "Hi " + name);
        }
        String eve = member("eve3@example.org", "Eve", User.Gender.FEMALE);

        ChatsActivity chats = open(ChatsActivity.class, "me/chats/" + userId(eve) + "/messages/new");
        waitUntil("Eve's chat opens", () -> shows(chats.getToolbar(), "Eve, 36"));
        ShadowChoreographer.setPaused(true);
        ((EditText) chats.findViewById(R.id.messages_new_message_text)).setText("Hi Eve");
        chats.findViewById(R.id.action_send_message).performClick();

        // the dialog counts the hours, minutes and seconds until Eve can be written to
        waitUntil("the limit shows Eve and the time left", () -> chats.getSupportFragmentManager()
                .findFragmentByTag(LansadexDialogFragment.TAG) instanceof DailyChatLimitDialogFragment
                && shows(dialogView(chats, LansadexDialogFragment.TAG), "Eve, 36")
                && shows(dialogView(chats, LansadexDialogFragment.TAG), "23"));
        // Frames run again before the price check, so the dialog can finish loading what it shows.
        ShadowChoreographer.setPaused(false);
        waitUntil("the dialog offers VIP by the month", () -> shows(dialogView(chats, LansadexDialogFragment.TAG), "€9.99/month"));
        assertNoTextsOverlap(dialogView(chats, LansadexDialogFragment.TAG).getRootView());
        View photo = dialogView(chats, LansadexDialogFragment.TAG).findViewById(R.id.alert_icon);
        assertTrue("Eve's photo shows larger than its 24 px placeholder",
                photo.isShown() && photo.getWidth() > 24 && photo.getHeight() > 24);
        Drawable page = dialogView(chats, LansadexDialogFragment.TAG).getBackground();
        // An OPAQUE background means the dialog covers the chat instead of letting it show
        // through.
        assertTrue("the dialog draws its own page over the chat", page != null && page.getOpacity() == PixelFormat.OPAQUE);
        // The partner's empty chat list shows that the message over the limit was never delivered.
        assertTrue(api().getChats(eve, 1, 20, null, 0).toBlocking().first().body().getResult().get().isEmpty());
    }

    @Test
    public void aVisitorsPublicChatAsksToSignUp() throws Exception {
        ScreensTestSupport.online();
        String bob = member("bob4@example.org", "Bob", User.Gender.MALE);
        AuthActivity auth = open(AuthActivity.class, "welcome");
        // the public nearby list hands the picked profile on (it needs the device's location)
        auth.onUserSelected(api().getPublicNearby("52.52,13.405", 1, 10, null).toBlocking().first().body().getResult().get().get(0),
                "users/nearby", null);
        // The profile is shown inside AuthActivity itself, under master_box, not on a new screen.
        waitUntil("Bob's profile shows", () -> shows(auth.findViewById(R.id.master_box), "Bob, 36"));

        assertTrue("the chat button is not under the follow button", laidOut(auth)
                && auth.findViewById(R.id.chat_button).getRight() <= auth.findViewById(R.id.follow_button).getLeft());
        ScreensTestSupport.tap(auth.findViewById(R.id.chat_button));
        ((EditText) auth.findViewById(R.id.messages_new_message_text)).setText("Hi Bob");
        assertTrue("the public chat is laid out", laidOut(auth));
        ScreensTestSupport.assertNoTextsOverlap(auth.getWindow().getDecorView());
        ScreensTestSupport.tap(auth.findViewById(R.id.action_send_message));
        // The sign-up dialog is found by SignupDialogFragment.TAG, and its text has to name the
        // city.
        waitUntil("a sign-up is asked", () -> shows(dialogView(auth, SignupDialogFragment.TAG),
                "Sign up to meet people in Berlin, Germany"));
        // Nothing reaches the partner, since a visitor's message is met with the sign-up request.
        assertTrue(api().getChats(bob, 1, 20, null, 0).toBlocking().first().body().getResult().get().isEmpty());
    }

    /**
     * Sends a plain-text message with from as the sender's credential and blocks until the server
     * answers.
     */
    private static void say(String from, String toId, String text) {
        api().sendMessage(from, toId, false, RequestBody.create(MediaType.parse("text/plain"), text),
                null, null, null, null).toBlocking().first();
    }

    /** How many shown texts under root read text. */
    private static int shown(View root, String text) {
        // Only leaf views count, so a group and the text view inside it are not both counted even
        // when shows matches the group.
        int count = shows(root, text) && !(root instanceof ViewGroup) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            count += shown(((ViewGroup) root).getChildAt(i), text);
        }
        return count;
    }

    /** Unread messages per partner, as the server counts them. */
    private static String unread(String accessToken) {
        Map<String, Integer> unread = new TreeMap<>();
        // Only the first page of 20 chats is read; two partners with the same name would fold into
        // one map entry.
        for (Chat chat : api().getChats(accessToken, 1, 20, null, 0).toBlocking().first().body().getResult().get()) {
            unread.put(chat.getPartner().getName(), chat.getUnreadMessagesCount());
        }
        return unread.toString();
    }

    /**
     * Only rows currently attached to the RecyclerView are searched, so a row scrolled out of view
     * raises the AssertionError.
     */
    private static ViewGroup row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return (ViewGroup) list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Picks an item of the row's overflow menu, as a tap on it does. */
    private static void rowMenu(RecyclerView list, String text, int item) {
        ViewGroup row = row(list, text).findViewById(R.id.user_item_title_row);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Every ImageButton in the title row is tapped, so the popup read next is the one the
            // last of them opened.
            if (row.getChildAt(i) instanceof ImageButton) {
                tap(row.getChildAt(i));
            }
        }
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the wanted item, since the shadow
        // popup offers no item to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static View dialogView(android.support.v4.app.FragmentActivity screen, String tag) {
        // Yields null both when no fragment has the tag and when its view does not exist yet, so
        // waitUntil checks can poll it safely.
        android.support.v4.app.Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }
}
