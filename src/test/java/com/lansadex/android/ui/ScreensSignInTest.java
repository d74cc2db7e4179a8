/*
 * Makes Bob on the server without signing him in, then walks the welcome screen to the sign-in
 * form. It first submits a wrong password and waits for the generic error, with no account stored.
 * It then submits PASSWORD on the same form and checks that MainActivity is started and that the
 * stored account is named by the e-mail. The failed attempt comes first, so the empty AccountStore
 * shows that a failed sign-in stores nothing.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign in with e-mail from the welcome screen: the account is stored on the device and the app
 * goes on to "me"; a wrong password keeps the visitor on the sign-in screen without an account.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensSignInTest extends ApiServerTestBase {

    @Test
    public void signsInFromTheWelcomeScreen() throws Exception {
        member("bob@example.org", "Bob", User.Gender.MALE);
        AuthActivity auth = open(AuthActivity.class, "welcome");
        waitUntil("the welcome screen shows", () -> auth.findViewById(R.id.btnSignIn) != null);
        auth.findViewById(R.id.btnSignIn).performClick();
        // The form is built after the click, so the fields signIn fills must be waited for.
        waitUntil("the sign-in form shows", () -> auth.findViewById(R.id.field_login_email) != null);

        signIn(auth, "bob@example.org", "wrong");
        String failed = auth.getString(R.string.sign_in_generic_failed_error);
        waitUntil("the sign-in error shows", () -> {
            TextView message = auth.findViewById(R.id.errorMessage);
            // The error view must be shown and read exactly the generic sign-in failure string.
            return message != null && message.isShown() && failed.equals(message.getText().toString());
        });
        assertEquals(0, new AccountStore(app()).getAccounts().length);

        signIn(auth, "bob@example.org", PASSWORD);
        // nextScreen waits up to 20 s for the app to start an activity and takes that one.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("bob@example.org", new AccountStore(app()).getFirstAccount().get().name);
    }

    /**
     * Assumes the sign-in form is showing; each call overwrites both fields before pressing the
     * sign-in button.
     */
    private static void signIn(AuthActivity auth, String email, String password) {
        ((TextView) auth.findViewById(R.id.field_login_email)).setText(email);
        ((TextView) auth.findViewById(R.id.field_login_password)).setText(password);
        auth.findViewById(R.id.signin_btn_signin).performClick();
    }
}
