/*
 * Drives the social sign-in path from the sign-in form against the test API server. fromSignIn
 * opens the auth screen on its sign_in url, clicks a provider button and returns the social
 * sign-up fragment once that fragment is attached. The Facebook test then calls doSocialSignUp
 * directly. It first passes full profile data, which creates the account, and then passes only a
 * name with the same token, which must sign in again; it checks the stored account both times. The
 * Twitter test checks that a sign-in without an e-mail reports a failure and leaves a prefilled
 * sign-up form with no stored account.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.facebook.FacebookActivity;
import com.lansadex.R;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

/**
 * Sign in or up with a social account from the sign-in screen. Facebook's login screen opens; it
 * and the profile request need Facebook's servers, so the test hands the profile on as the
 * screen's Graph callback does; the app's own code after it (POST authorization with the token,
 * else POST users) runs. Twitter's stand-in signs in at once, with no e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsSignUpSocialTest extends ApiServerTestBase {

    @Test
    public void signsUpThenInWithFacebook() throws Exception {
        SignUpSocialFragment social = fromSignIn(R.id.facebookCustomButton);
        // nextScreen reads the intent the click launched, so the provider's login activity is only
        // checked by class name and is never run.
        assertEquals(FacebookActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The e-mail is given with a capital letter, and the check below expects the stored
        // account name in lower case.
        social.doSocialSignUp(new OAuthAccount("facebook", "fb-token-fay", null), "Fay@example.org", "Fay",
                new GregorianCalendar(1991, 2, 3).getTime(), User.Gender.FEMALE.id, "Berlin");
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The stored account is read through a fresh AccountStore on the application, so the check
        // sees what the sign-up saved rather than any state held by the screen.
        AccountStore accounts = new AccountStore(app());
        assertEquals("fay@example.org", accounts.getFirstAccount().get().name);

        // Removing the stored account lets the second round start from the sign-in form again,
        // while the server keeps the user created above.
        accounts.removeAccount(accounts.getFirstAccount().get());
        social = fromSignIn(R.id.facebookCustomButton);
        assertEquals(FacebookActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Only the token and a name are given, with no e-mail, birth date, gender or city. The
        // account name still comes back as the first round's e-mail, so the token matched the user
        // that already exists.
        social.doSocialSignUp(new OAuthAccount("facebook", "fb-token-fay", null), null, "Fay", null, null, null);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("fay@example.org", accounts.getFirstAccount().get().name);
    }

    @Test
    public void twitterWithoutEmailOpensTheSignUpFormFilledIn() throws Exception {
        SignUpSocialFragment social = fromSignIn(R.id.twitterCustomButton);
        AuthActivity auth = (AuthActivity) social.getActivity();
        String failed = auth.getString(R.string.error_sign_up_with_social_account_failed);
        // The failure text is looked up from the app's own string resource so the check does not
        // depend on its wording.
        waitUntil("the failure shows", () -> shows(auth.getWindow().getDecorView(), failed));
        // field_name exists only once the sign-up form has replaced the social fragment, so
        // polling for it waits for that switch.
        waitUntil("the sign-up form shows", () -> auth.findViewById(R.id.field_name) != null);
        // The name field comes filled from the provider account, and the check needs only its
        // first letters to be the provider name.
        assertEquals(true, ((TextView) auth.findViewById(R.id.field_name)).getText().toString().startsWith("twitter"));
        // A failed social sign-in must leave no account stored.
        assertEquals(0, new AccountStore(app()).getAccounts().length);
    }

    /**
     * Opens the auth screen on its sign_in url, waits until the given button exists and clicks it,
     * then waits until the fragment tagged SignUpSocialFragment is attached and returns that
     * fragment.
     */
    private static SignUpSocialFragment fromSignIn(int button) throws InterruptedException {
        AuthActivity auth = open(AuthActivity.class, "sign_in");
        waitUntil("the sign-in form shows", () -> auth.findViewById(button) != null);
        auth.findViewById(button).performClick();
        waitUntil("the social sign-up shows", () -> auth.getSupportFragmentManager()
                .findFragmentByTag("SignUpSocialFragment") != null);
        return (SignUpSocialFragment) auth.getSupportFragmentManager().findFragmentByTag("SignUpSocialFragment");
    }
}
