/*
 * Drives the password reset screens against the test server. Screens are reached through the
 * sign-in link, through nextScreen, by url, or through openMailedLink on the mail body the server
 * captured. Checks read the text shown in a window's decor view or in the latest dialog.
 * setPassword waits for the form and then submits the same password in both fields.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.openMailedLink;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password from the sign-in screen: the reset mail is sent (PUT reset_password), and its
 * link opens the reset form, which sets the new password (PUT set_password); a used code fails,
 * and so does an address no member uses.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsResetPasswordTest extends ApiServerTestBase {

    @Test
    public void resetsThePasswordWithTheMailedLink() throws Exception {
        // The member has to exist before a reset mail can be sent to the address.
        member("eve@example.org", "Eve", User.Gender.FEMALE);
        AuthActivity auth = open(AuthActivity.class, "sign_in");
        // The link must be present, laid out and wider than zero before it is clicked.
        waitUntil("the sign-in form shows its reset link", () -> auth.findViewById(R.id.signinResetPasswordLink) != null
                && ScreensTestSupport.laidOut(auth) && auth.findViewById(R.id.signinResetPasswordLink).getWidth() > 0);
        auth.findViewById(R.id.signinResetPasswordLink).performClick();
        // The click starts the reset activity; nextScreen gives its intent and open starts it.
        ResetPasswordActivity forgot = open(nextScreen());

        field(forgot, R.id.resetPasswordEmail).setText("eve@example.org");
        forgot.findViewById(R.id.action_submit).performClick();
        // The expected text is formatted from the string resource with the address, so the check
        // follows the resource's wording.
        String sent = forgot.getString(R.string.message_reset_password_link_sent, "eve@example.org");
        waitUntil("the link-sent message shows", () -> shows(decor(forgot), sent));
        // The server's captured mail for the address is used twice below.
        String mail = server.mail("eve@example.org");

        ResetPasswordActivity reset = openMailedLink(mail);
        String saved = reset.getString(R.string.forgot_password_saved);
        setPassword(reset, "newSecret2");
        waitUntil("the saved message shows", () -> shows(decor(reset), saved));
        // Signing in with the new password shows that set_password took effect.
        assertNotNull(app().getFeedService().signIn("eve@example.org", "newSecret2").toBlocking().first());

        // Opening the same mailed link again reuses its code, which the test expects to fail with
        // a shown error.
        ResetPasswordActivity again = openMailedLink(mail);
        setPassword(again, "other3");
        waitUntil("a used code shows an error", () -> {
            TextView error = again.findViewById(R.id.errorMessage);
            return error != null && error.isShown() && error.getText().length() > 0;
        });
    }

    @Test
    public void anUnknownAddressShowsTheServersAnswer() throws Exception {
        // The forgot form is opened directly by url, and no member exists for the address used.
        ResetPasswordActivity forgot = open(ResetPasswordActivity.class, "forgot_password");
        field(forgot, R.id.resetPasswordEmail).setText("nobody@example.org");
        forgot.findViewById(R.id.action_submit).performClick();
        // The server's answer shows in a dialog and not at the field.
        waitUntil("the answer shows in a dialog", () -> ShadowDialog.getLatestDialog() != null && shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No account uses this e-mail address"));
    }

    private static void setPassword(Activity reset, String password) throws InterruptedException {
        // The form may be built after the screen opens, so the test waits for it before filling
        // it; both fields get the same value so they match.
        waitUntil("the reset form shows", () -> reset.findViewById(R.id.resetPassword) != null);
        field(reset, R.id.resetPassword).setText(password);
        field(reset, R.id.resetPasswordConfirm).setText(password);
        reset.findViewById(R.id.action_submit).performClick();
    }

    private static TextView field(Activity screen, int id) {
        // Each form field is a container, and its inner field_value view holds the text.
        return screen.findViewById(id).findViewById(R.id.field_value);
    }

    private static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }
}
