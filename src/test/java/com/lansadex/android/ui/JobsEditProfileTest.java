/*
 * Drives three profile-editing flows against the test API server under Robolectric: the status
 * message editor opened from the news feed, the personal-info form of the settings, and the
 * details list of the me tab with the question editor it opens. Each test creates a member, signs
 * in through the app's feed service so the screens act as that member, then checks both what the
 * screens show and what the server returns from getMe. Steps that depend on loading or on a server
 * round trip are guarded by a described waitUntil before the next action. The helpers myDetails
 * and row find the details list and one of its rows by the text they show.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

/** Editing one's own profile: the status message from the news feed, the personal info from the settings. */
@RunWith(RobolectricTestRunner.class)
public class JobsEditProfileTest extends ApiServerTestBase {

    @Test
    public void updatesTheStatusMessage() throws Exception {
        // member returns the token that the api() calls below use to read Cat's profile straight
        // from the server, apart from the app's own session.
        String cat = member("cat@example.org", "Cat", User.Gender.FEMALE);
        // Blocking on the first emission makes the session exist before any screen opens, so the
        // feed loads as Cat.
        app().getFeedService().signIn("cat@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        NewsFeedActivity feed = open(NewsFeedActivity.class, "me/news_feed");
        feed.findViewById(R.id.status_message).performClick();
        // A one-element array lets the lambda below keep the fragment it finds, since a lambda
        // cannot assign a local variable.
        Fragment[] editor = new Fragment[1];
        // The fragment's view is awaited as well as the fragment, because the lookups below would
        // throw on a null view.
        waitUntil("the status editor opens", () -> (editor[0] = feed.getSupportFragmentManager()
                .findFragmentByTag("EditMessageStatusFragment")) != null && editor[0].getView() != null);
        EditText message = editor[0].getView().findViewById(R.id.statusMessage);
        // Waits until the field has its input filters and the focus, so the text set below goes
        // through the editor as set up.
        waitUntil("the editor takes typing", () -> message.getFilters().length > 0 && message.isFocused());
        // blanks alone are no message: the editor says so and sends nothing
        message.setText("   ");
        editor[0].getView().findViewById(R.id.save_status_message).performClick();
        // The expected error is the resource string filled with 1 and 140, so a change to either
        // bound or to the wording shows here; the click after the blanks must not reach the
        // server.
        assertEquals(feed.getString(R.string.error_status_message_length, 1, 140), message.getError().toString());
        message.setText("Off to the lake");
        editor[0].getView().findViewById(R.id.save_status_message).performClick();
        // getStatusMessage gives an optional value; orNull turns an unset message into null, which
        // keeps the equals false until the server holds the text.
        waitUntil("the server keeps the message", () -> "Off to the lake".equals(api().getMe(cat, null)
                .toBlocking().first().body().getResult().get().getUser().getStatusMessage().orNull()));
        // The editor fragment leaves the fragment manager only after the save went through.
        waitUntil("the editor closes", () -> feed.getSupportFragmentManager().findFragmentByTag("EditMessageStatusFragment") == null);
    }

    @Test
    public void changesTheNameAndOnceTheBirthDate() throws Exception {
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        SettingsActivity settings = open(SettingsActivity.class, "me/settings/personal");
        // Each field of the form is a container whose shown value carries the tag "fieldValue" and
        // whose error carries "fieldError".
        TextView name = settings.findViewById(R.id.personalInfoName).findViewWithTag("fieldValue");
        waitUntil("my name shows", () -> "Ann".contentEquals(name.getText()));
        // an empty name is refused by the server too, which tells it under the name field
        name.setText("");
        // The form bar's close button appears once a field has changed; clicking it submits the
        // form.
        waitUntil("the form asks to be saved", () -> settings.findViewById(R.id.action_mode_close_button) != null);
        settings.findViewById(R.id.action_mode_close_button).performClick();
        TextView nameError = settings.findViewById(R.id.personalInfoName).findViewWithTag("fieldError");
        waitUntil("the server's error shows under my name", () -> "Enter your name".contentEquals(nameError.getText()));
        // The refused save leaves the server's name as it was.
        assertEquals("Ann", api().getMe(ann, null).toBlocking().first().body().getResult().get().getUser().getName());
        // This name stays unsaved until the form is submitted together with the birth date below.
        name.setText("Anna");
        // the birth date changes only once, after the app has asked
        View birthDate = settings.findViewById(R.id.personalInfoBirthday).findViewWithTag("fieldValue");
        // The birth date field can be clicked before it has been set.
        assertTrue(birthDate.isEnabled());
        birthDate.performClick();
        DialogFragment[] ask = new DialogFragment[1];
        // Clicking the date first shows a confirmation dialog fragment tagged "dialog"; only its
        // confirm button leads on to the picker.
        waitUntil("the app asks first", () -> (ask[0] = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && ask[0].getView() != null);
        ask[0].getView().findViewById(R.id.action_confirm).performClick();
        // ShadowDialog returns the dialog shown last, here the date picker opened by the
        // confirmation.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 4 is May: the picked date is 1 May 1991.
        picker.updateDate(1991, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form bar is awaited again so one submit sends both the new name and the new date.
        waitUntil("the form asks to be saved", () -> settings.findViewById(R.id.action_mode_close_button) != null);
        settings.findViewById(R.id.action_mode_close_button).performClick();

        waitUntil("the app tells the profile is updated",
                () -> settings.getString(R.string.message_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        User saved = api().getMe(ann, null).toBlocking().first().body().getResult().get().getUser();
        assertEquals("Anna", saved.getName());
        // GregorianCalendar also counts months from zero, so this is local midnight of 1 May 1991,
        // the instant the server must hold.
        assertEquals(new GregorianCalendar(1991, 4, 1).getTime(), saved.getBirthDate().get());
        // The same view is read after the save: once a birth date is saved the field is disabled.
        assertFalse("the birth date can't be changed again", birthDate.isEnabled());
    }

    @Test
    public void opensTheEditorsFromMyProfile() throws Exception {
        member("dan@example.org", "Dan", User.Gender.MALE);
        app().getFeedService().signIn("dan@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "me");
        RecyclerView list = myDetails(main);
        // The smoking question has no answer yet, and its row shows the first choice.
        assertTrue("an unanswered question shows its first choice", shows(row(list, "Smoking"), "Never"));
        tap(row(list, "Smoking").findViewById(R.id.info_item));
        // nextScreen returns the intent the tap started, so the route and its parameter can be
        // checked without the editor running.
        Intent editor = nextScreen();
        assertEquals("edit_user_info", editor.getStringExtra("routable_url"));
        assertEquals("smoking", editor.getStringExtra("position_param"));

        View[] header = new View[1];
        // The about-me header is the list's first child, present once the main screen is laid out.
        waitUntil("the about-me header shows", () -> ScreensTestSupport.laidOut(main) && (header[0] = list.getChildAt(0)) != null);
        assertNoTextsOverlap(main.getWindow().getDecorView());
        View personalInfo = header[0].findViewById(R.id.advanced_contain);
        assertTrue("the about-me header offers the personal info", shows(personalInfo, main.getString(R.string.title_personal_info)));
        personalInfo.performClick();
        // The personal info entry leads to the same settings route that the name test opens.
        assertEquals("me/settings/personal", nextScreen().getStringExtra("routable_url"));

        // the answer saved in the editor is the one my details read, here and on a me tab opened anew
        EditUserActivity edit = open(editor);
        RadioGroup choices = edit.findViewById(R.id.radio_group);
        // Three choices must be laid out before the third one can be tapped.
        waitUntil("the smoking choices show", () -> ScreensTestSupport.laidOut(edit) && choices.getChildCount() == 3);
        assertNoTextsOverlap(edit.getWindow().getDecorView());
        // The third choice, index 2, is the one the details later show as "Often".
        tap(choices.getChildAt(2));
        waitUntil("the form asks to be saved", () -> ScreensTestSupport.laidOut(edit) && edit.findViewById(R.id.action_mode_close_button) != null);
        tap(edit.findViewById(R.id.action_mode_close_button));
        waitUntil("the app tells the profile is updated",
                () -> edit.getString(R.string.message_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        // The already open me tab updates its row without being reopened.
        waitUntil("my details read the saved answer", () -> ScreensTestSupport.laidOut(main) && shows(row(list, "Smoking"), "Often"));
        // A new main screen reads the answer from scratch, proving it was saved and not only held
        // by the first screen.
        RecyclerView anew = myDetails(open(MainActivity.class, "me"));
        assertTrue("the saved answer shows on a new me tab", shows(row(anew, "Smoking"), "Often"));
        // Height was never answered, so it still shows its first choice.
        assertTrue("an unanswered question still shows its first choice", shows(row(anew, "Height"), "under 160 cm"));
    }

    /** My details' list on the me tab of main, once it lists the smoking question. */
    private static RecyclerView myDetails(MainActivity main) throws InterruptedException {
        // Waits until the main fragment's current page is the profile tabs, then until their
        // current page is the details fragment and shows "Smoking", so row finds that question
        // right after.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the me tab shows my profile", () -> home.getCurrentFragment() instanceof MyProfileTabsFragment);
        MyProfileTabsFragment me = (MyProfileTabsFragment) home.getCurrentFragment();
        Fragment[] details = new Fragment[1];
        waitUntil("my details list the smoking question", () -> ScreensTestSupport.laidOut(main)
                && (details[0] = me.getCurrentFragment()) instanceof MyProfileDetailsFragment
                && shows(details[0].getView(), "Smoking"));
        return details[0].getView().findViewById(R.id.my_profile_info_list);
    }

    /** The row of list that shows title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only children the RecyclerView has laid out are checked, so a row scrolled out of view
        // is not found; the first match wins and null means none.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
