/*
 * Tests the account and notifications settings pages against the test server through
 * SettingsActivity. fromList opens the settings list and clicks the item with a given text.
 * laidOutAccountPage then checks that every account row is shown with a size and that no texts
 * overlap, and accountPage switches the phone online before doing so. Results are checked on
 * screen through toasts, dialogs and field messages, and on the server through the token returned
 * by this file's signedIn. dialog() reads the latest dialog, and dialog(screen) reads the fragment
 * tagged BaseDialogFragment.TAG.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.online;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.openMailedLink;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings pages a member opens from the settings list: the account page's e-mail (change it,
 * resend the confirmation and confirm with the mailed link), password, phone number, Twitter and payments,
 * the bar above them that tells of a lost network, and the notifications page.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsSettingsTest extends ApiServerTestBase {

    @Test
    public void changesAndConfirmsTheEmail() throws Exception {
        // The token is used to read the member back from the server after each change.
        String token = signedIn("kim@example.org");
        SettingsActivity settings = accountPage();
        TextView email = settings.findViewById(R.id.settings_change_email);
        // The account page must show the current address before the e-mail page is opened.
        waitUntil("the account page shows the e-mail", () -> email.getText().toString().equals("kim@example.org"));
        tap(email);
        waitUntil("the e-mail page shows", () -> settings.findViewById(R.id.btnUpdateEmail) != null);

        TextView newEmail = settings.findViewById(R.id.newEmail).findViewById(R.id.field_value);
        waitUntil("the e-mail page shows the e-mail", () -> newEmail.getText().toString().equals("kim@example.org"));
        // A second member made with the target address makes the first change fail with the
        // server's message shown at the field.
        member("taken@example.org", "Tom", User.Gender.MALE);
        newEmail.setText("taken@example.org");
        settings.findViewById(R.id.btnUpdateEmail).performClick();
        waitUntil("the server's answer shows at the field", () -> shows(settings.findViewById(R.id.newEmail), "This e-mail address is already registered"));
        newEmail.setText("kim.new@example.org");
        settings.findViewById(R.id.btnUpdateEmail).performClick();
        waitUntil("the change is confirmed", () -> shows(settings.getWindow().getDecorView(), settings.getString(R.string.message_email_updated)));
        // The server must now hold the new address.
        assertEquals("kim.new@example.org", me(token).getEmail().get());

        // The confirmation is resent to the new address, and its mail is opened below.
        settings.findViewById(R.id.btnResendEmail).performClick();
        waitUntil("the mail is sent", () -> shows(settings.getWindow().getDecorView(), settings.getString(R.string.message_confirmation_email_sent)));
        SettingsActivity confirm = openMailedLink(server.mail("kim.new@example.org"));
        // the newly opened screen's Play services error dialog (see README) lies over the confirmation
        waitUntil("the confirmation shows", () -> shows(dialog(confirm), confirm.getString(R.string.email_confirmed)));
        assertNoTextsOverlap(dialog(confirm));
        // The server must record the address as confirmed.
        assertTrue(me(token).isEmailConfirmed());
    }

    @Test
    public void changesThePasswordAfterAWrongCurrentOne() throws Exception {
        signedIn("lou@example.org");
        SettingsActivity settings = accountPage();
        tap(settings.findViewById(R.id.settings_change_password));
        // The field must be present, laid out and shown before the form is used.
        waitUntil("the password page shows", () -> settings.findViewById(R.id.field_current_password) != null
                && laidOut(settings) && settings.findViewById(R.id.field_current_password).isShown());
        assertNoTextsOverlap(settings.getWindow().getDecorView());

        // A wrong current password is tried first and must give the server's error toast; the
        // correct password follows.
        setPasswords(settings, "wrong1", "newSecret2");
        waitUntil("the server's answer shows", () -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        setPasswords(settings, PASSWORD, "newSecret2");
        waitUntil("the change is confirmed", () -> settings.getString(R.string.message_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful change the screen returns to the account page's url and shows its
        // rows again.
        waitUntil("the account page shows again", () -> settings.isCurrentUrl("me/settings/account")
                && settings.findViewById(R.id.settings_change_password).isShown());
        // Signing in with the new password shows that the server took the change.
        assertNotNull(app().getFeedService().signIn("lou@example.org", "newSecret2").toBlocking().first());
    }

    @Test
    public void theBarTellsOfALostNetworkAboveTheAccountPages() throws Exception {
        signedIn("eva@example.org");
        // no network yet: Robolectric's phone has had no CONNECTIVITY_ACTION
        SettingsActivity settings = laidOutAccountPage();
        String lost = settings.getString(R.string.error_no_network_connection);
        // laidOutAccountPage has already waited for layout, so this is checked at once.
        assertTrue("the bar tells of the lost network", shows(settings.findViewById(R.id.network_state), lost));
        tap(settings.findViewById(R.id.settings_change_password));
        // The password page must have a laid-out button with a height and still show the bar, so
        // the bar stays above the sub-page.
        waitUntil("the password page shows", () -> settings.findViewById(R.id.btnUpdatePassword) != null && laidOut(settings)
                && settings.findViewById(R.id.btnUpdatePassword).getHeight() > 0 && shows(settings.findViewById(R.id.network_state), lost));
        assertNoTextsOverlap(settings.getWindow().getDecorView());
        online();
        waitUntil("the bar is gone once online", () -> !settings.findViewById(R.id.network_state).isShown());
    }

    @Test
    public void connectsAPhoneNumber() throws Exception {
        String token = signedIn("max@example.org");
        // The network country is set to "de" before the page opens, and the test expects the
        // spinner to preselect the dial code "49".
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        SettingsActivity settings = accountPage();
        tap(settings.findViewById(R.id.connect_phone_number_container));
        waitUntil("the country of the network is chosen", () -> {
            Spinner countries = settings.findViewById(R.id.country_code_spinner);
            // The selected item is an Address, and its getPhone holds the dial code.
            return countries != null && countries.getSelectedItem() != null && "49".equals(((Address) countries.getSelectedItem()).getPhone());
        });

        ((TextView) settings.findViewById(R.id.phoneNumber)).setText("1761234567");
        settings.findViewById(R.id.save_phone_number).performClick();
        waitUntil("the number is added", () -> shows(dialog(), settings.getString(R.string.phone_added_message)));
        // The server stores the number as "+", the dial code, a space and the number.
        assertEquals("+49 1761234567", me(token).getPhone());
    }

    @Test
    public void backLeavesTheLoadingDialogOfAPhoneNumberShown() throws Exception {
        signedIn("ned@example.org");
        SettingsActivity settings = accountPage();
        tap(settings.findViewById(R.id.connect_phone_number_container));
        waitUntil("the phone page shows", () -> settings.findViewById(R.id.save_phone_number) != null && laidOut(settings));
        ((TextView) settings.findViewById(R.id.phoneNumber)).setText("1761234567");
        String loading = settings.getString(R.string.title_loading);
        // Everything inside this block runs while the test thread holds the server's monitor.
        synchronized (server) { // the server answers only after Back
            tap(settings.findViewById(R.id.save_phone_number));
            waitUntil("the loading dialog shows", () -> shows(dialog(settings), loading));
            // A full Back press, key down then key up, is sent to the loading dialog's window.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                dialog(settings).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            // idle runs the queued main-looper work, so any dismissal caused by Back has happened
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the loading dialog, which has its own cancel button, stays on Back", shows(dialog(settings), loading));
        }
        // Once the block ends and the lock is released, the server's answer arrives and the
        // added-number dialog shows.
        waitUntil("the number is added", () -> shows(dialog(), settings.getString(R.string.phone_added_message)));
        assertTrue("the phone page stays", settings.findViewById(R.id.save_phone_number).isShown());
    }

    @Test
    public void connectsTwitter() throws Exception {
        signedIn("tia@example.org");
        SettingsActivity settings = accountPage();
        TextView twitter = settings.findViewById(R.id.btnConnectToTwitter);
        tap(twitter);
        // The button becomes disabled once the connection is made.
        waitUntil("the button tells of the connection", () -> !twitter.isEnabled());
        // The label must name the connected service in upper case and not the other service; the
        // label itself is the failure message.
        assertTrue(twitter.getText().toString(), twitter.getText().toString().contains("TWITTER"));
        assertFalse(twitter.getText().toString(), twitter.getText().toString().contains("FACEBOOK"));
    }

    @Test
    public void savesTheNotificationsSettings() throws Exception {
        String token = signedIn("ida@example.org");
        // The notifications page is opened straight from the list, without accountPage's online()
        // call or its row checks.
        SettingsActivity settings = fromList(R.string.settings_notifications_item);
        // The chats box must already be checked, which shows the page has loaded the member's
        // settings.
        waitUntil("the notifications page shows", () -> settings.findViewById(R.id.notificationChatsOn) != null
                && ((CheckBox) settings.findViewById(R.id.notificationChatsOn)).isChecked());

        // Unchecking opens the action-mode bar, and its close button saves the form.
        settings.findViewById(R.id.notificationChatsOn).performClick();
        waitUntil("the form bar opens", () -> settings.findViewById(R.id.action_mode_close_button) != null);
        settings.findViewById(R.id.action_mode_close_button).performClick();
        waitUntil("the change is confirmed", () -> settings.getString(R.string.message_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        // "+profile.settings" asks for the settings in the answer. The chats flag must be off
        // while the visitors flag stays on, so only the changed flag was saved.
        NotificationsSettings saved = api().getMe(token, "+profile.settings").toBlocking().first().body().getResult().get()
                .getUser().getSettings().get().getNotificationsSettings();
        assertFalse(saved.isNotificationsChatsOn());
        assertTrue(saved.isNotificationsVisitorsOn());
    }

    @Test
    public void paymentsOfAMemberWithoutMembership() throws Exception {
        signedIn("ben@example.org");
        SettingsActivity settings = accountPage();
        tap(settings.findViewById(R.id.payment_settings_container));
        // A member without a membership must see the offer to become gold.
        waitUntil("the offer to become gold shows", () -> settings.findViewById(R.id.becomeGoldButton) != null
                && settings.findViewById(R.id.becomeGoldButton).isShown());
        assertFalse("no payment error shows", settings.findViewById(R.id.paymentErrorFixItButton).isShown());

        settings.findViewById(R.id.paymentsSwitchOff).performClick();
        // The expected message is formatted from the resource with the support address.
        String support = settings.getString(R.string.payments_sttings_dialog_message, "support@example.org");
        waitUntil("the way to switch payments off shows", () -> shows(dialog(), support));
        dialog().findViewById(R.id.action_confirm).performClick();
        // Confirming starts a chooser; its EXTRA_INTENT is the mail intent, whose first recipient
        // must be the support address.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Fills in all three fields and submits; the new password and its confirmation always get the
     * same value.
     */
    private static void setPasswords(SettingsActivity settings, String current, String password) {
        ((TextView) settings.findViewById(R.id.field_current_password)).setText(current);
        ((TextView) settings.findViewById(R.id.field_new_password)).setText(password);
        ((TextView) settings.findViewById(R.id.field_new_password_confirm)).setText(password);
        tap(settings.findViewById(R.id.btnUpdatePassword));
    }

    /** The view of the dialog shown last, or null. */
    private static View dialog() {
        // Returns null when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View dialog(SettingsActivity screen) {
        // Returns null while the fragment or its dialog does not exist yet, so a waitUntil
        // condition can poll before the dialog appears.
        DialogFragment shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(BaseDialogFragment.TAG);
        return shown == null || shown.getDialog() == null ? null : shown.getDialog().getWindow().getDecorView();
    }

    private static String signedIn(String email) {
        // Every member made here has the same name and gender, and only the address differs; the
        // token comes from member and not from the sign-in.
        String token = member(email, "Kim", User.Gender.FEMALE);
        // The app is signed in so that the settings screens act for this member.
        app().getFeedService().signIn(email, PASSWORD).toBlocking().first();
        return token;
    }

    private static User me(String token) {
        return api().getMe(token, null).toBlocking().first().body().getResult().get().getUser();
    }

    /** The settings list, and the page of its item reading itemText opened from it. */
    private static SettingsActivity fromList(int itemText) throws InterruptedException {
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        ListView list = settings.findViewById(android.R.id.list);
        String item = settings.getString(itemText);
        waitUntil("the settings list shows", () -> shows(list, item));
        // Only the list's current child views are checked, and each child that shows the item text
        // is clicked, with both its position and its id passed as the index.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), item)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        return settings;
    }

    /** The account page on a phone that is online, laid out with its rows shown. */
    private static SettingsActivity accountPage() throws InterruptedException {
        // Going online first means the account page is checked as it looks with a network.
        online();
        return laidOutAccountPage();
    }

    private static SettingsActivity laidOutAccountPage() throws InterruptedException {
        SettingsActivity settings = fromList(R.string.settings_my_account_item);
        // A non-empty e-mail row shows that the account has loaded from the server.
        waitUntil("the account page shows", () -> settings.findViewById(R.id.settings_change_email) != null
                && ((TextView) settings.findViewById(R.id.settings_change_email)).length() > 0 && laidOut(settings));
        for (int row : new int[]{R.id.settings_change_email, R.id.settings_change_password, R.id.payment_settings_container,
                R.id.connect_phone_number_container, R.id.settings_hide_me, R.id.btnConnectToFacebook,
                R.id.btnConnectToTwitter, R.id.btnDeleteAccount}) {
            View shown = settings.findViewById(row);
            // Each row must be shown with a width and a height above zero; a failure names the row
            // by its resource entry name.
            assertTrue("the account row " + settings.getResources().getResourceEntryName(row) + " can be tapped",
                    shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        assertNoTextsOverlap(settings.getWindow().getDecorView());
        return settings;
    }
}
