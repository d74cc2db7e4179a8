/*
 * The first test fills the sign-up form: the e-mail and name fields, the female image, a birthday
 * through the date picker, and a city by answering the PickLocationActivity request itself. It
 * then submits, checks that MainActivity is started and that the account is stored under the
 * e-mail. The second test picks the female image, recreates the activity through its controller,
 * and checks that the choice is still selected.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * Sign up with e-mail: name, e-mail, gender, birthday and a city picked on PickLocationActivity;
 * the new member's account is stored on the device and the app goes on to "me".
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensSignUpTest extends ApiServerTestBase {

    @Test
    public void signsUpWithEmail() throws Exception {
        AuthActivity auth = open(AuthActivity.class, "sign_up");
        waitUntil("the sign-up form shows", () -> auth.findViewById(R.id.signUpSubmitButton) != null);
        ((TextView) auth.findViewById(R.id.field_email)).setText("cat@example.org");
        ((TextView) auth.findViewById(R.id.field_name)).setText("Cat");
        View women = auth.findViewById(R.id.gender_women);
        // laidOut runs first, so the width and height are the ones measured at 480 by 1600; a zero
        // size would mean the image has no room on screen.
        assertTrue("the female image shows", laidOut(auth) && women.getWidth() > 0 && women.getHeight() > 0);
        women.performClick();

        auth.findViewById(R.id.field_birthday).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so this sets 1 May 1990.
        birthday.updateDate(1990, 4, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's button posted to the main looper, so the birthday field holds the
        // date before the location step.
        shadowOf(Looper.getMainLooper()).idle();

        auth.findViewById(R.id.field_location).performClick();
        // Takes the intent the location field started for a result, which the test then answers
        // itself instead of running PickLocationActivity.
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(PickLocationActivity.class.getName(), pick.getComponent().getClassName());
        Address berlin = new Address(Locale.ENGLISH);
        // The same location url that ScreensTestSupport.member uses for its members.
        berlin.setUrl("berlin-de");
        berlin.setCountryName("Berlin, Germany");
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PickLocationActivity.RESULT_PARAM_ADDRESS, berlin));
        // Drops the activities started so far, so that nextScreen after the submit returns the
        // screen the submit starts.
        shadowOf(app()).clearNextStartedActivities();

        auth.findViewById(R.id.signUpSubmitButton).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("cat@example.org", new AccountStore(app()).getFirstAccount().get().name);
    }

    @Test
    public void theChosenGenderStaysWhenTheScreenTurns() throws Exception {
        // Built through a controller rather than open(), since recreate() needs the controller.
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app(), AuthActivity.class).putExtra("routable_url", "sign_up")).setup();
        waitUntil("the sign-up form shows", () -> controller.get().findViewById(R.id.signUpSubmitButton) != null);
        controller.get().findViewById(R.id.gender_women).performClick();
        assertTrue("the female image is chosen", controller.get().findViewById(R.id.gender_women).isSelected());

        // recreate() replaces the activity, so every lookup that follows goes through
        // controller.get() to reach the new instance.
        controller.recreate();
        waitUntil("the sign-up form shows again", () -> controller.get().findViewById(R.id.signUpSubmitButton) != null);
        assertTrue("the female image is still chosen", controller.get().findViewById(R.id.gender_women).isSelected());
    }
}
