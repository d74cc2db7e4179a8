/*
 * Tests the signed-out screens of AuthActivity and the payment terms of the settings. A visitor's
 * follow on a profile asks to sign up, and that dialog's buttons lead to the sign-up or the
 * sign-in form; the sign-up form's terms line holds two links opened as view intents; the payment
 * terms dialog closes on OK. The welcome screen's strip of top users must show just one picture
 * for one top user, and the preview of those nearby must keep listing after a pull. Members moved
 * by inVienna are kept out of the Berlin lookups of the other tests.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsNewsFeedTest.laidOut;
import static com.lansadex.android.ui.JobsPlayTest.listShows;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.google.android.gms.location.LocationRequest;
import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.service.LocationSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * A visitor's sign-up dialog (job 2), the legal pages linked from the sign-up form (job 22) and the
 * payment terms dialog of the settings; the welcome screen's top users and a visitor's preview of
 * those nearby pulled down anew (job 6).
 */
@RunWith(RobolectricTestRunner.class)
public class JobsGuestAndLegalTest extends ApiServerTestBase {

    @Test
    public void aVisitorsFollowAsksToSignUpWhoseButtonsOpenSignUpOrSignIn() throws Exception {
        member("bob5@example.org", "Bob", User.Gender.MALE);
        AuthActivity auth = open(AuthActivity.class, "welcome");
        // The first profile the server lists for a visitor near the given coordinates is Bob,
        // handed straight to the activity as if picked from the list.
        auth.onUserSelected(api().getPublicNearby("52.52,13.405", 1, 10, null).toBlocking().first().body().getResult().get().get(0),
                "users/nearby", null);
        waitUntil("Bob's profile shows", () -> shows(auth.findViewById(R.id.master_box), "Bob, 36"));

        auth.findViewById(R.id.follow_button).performClick();
        // The dialog's text names the place of the looked-up profile.
        waitUntil("a sign-up is asked", () -> shows(dialogView(auth), "Sign up to meet people in Berlin, Germany"));
        dialogView(auth).findViewById(R.id.signUpWithEmailButton).performClick();
        // The dialog must be gone as well as the form shown, so its button both closed it and
        // opened the form.
        waitUntil("the sign-up form shows", () -> dialogView(auth) == null && auth.findViewById(R.id.signUpSubmitButton) != null);

        // Back returns from the form to Bob's profile, whose follow button asks again.
        auth.onBackPressed();
        waitUntil("Bob's profile shows again", () -> auth.findViewById(R.id.follow_button) != null);
        auth.findViewById(R.id.follow_button).performClick();
        waitUntil("a sign-up is asked again", () -> dialogView(auth) != null);
        dialogView(auth).findViewById(R.id.signin).performClick();
        waitUntil("the sign-in form shows", () -> dialogView(auth) == null
                && auth.getSupportFragmentManager().findFragmentByTag("SignInFragment") != null);
    }

    @Test
    public void theSignUpFormLinksTheTermsAndThePrivacyPolicy() throws Exception {
        AuthActivity auth = open(AuthActivity.class, "sign_up");
        waitUntil("the sign-up form shows", () -> auth.findViewById(R.id.signUpTosText) != null);
        TextView tos = auth.findViewById(R.id.signUpTosText);
        assertEquals("By signing up you accept the terms of service and the privacy policy.", tos.getText().toString());
        // The clickable spans of the text are the links; there must be exactly two.
        ClickableSpan[] links = ((Spanned) tos.getText()).getSpans(0, tos.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Clicking the span directly starts a view intent, caught by nextScreen; the first link is
        // the terms, the second the privacy policy.
        links[0].onClick(tos);
        Intent terms = nextScreen();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://legal.example/tos.html", terms.getDataString());
        links[1].onClick(tos);
        assertEquals("http://legal.example/privacy.html", nextScreen().getDataString());
    }

    @Test
    public void thePaymentTermsShowTillOk() throws Exception {
        signedIn("tim@example.org", "Tim", User.Gender.MALE);
        SettingsActivity settings = open(SettingsActivity.class, "payments_settings");
        waitUntil("the terms link shows", () -> shows(settings.findViewById(R.id.master_box),
                settings.getString(R.string.subscriptions_terms_and_conditions)));

        settings.findViewById(R.id.termsAndConditions).performClick();
        // Idling the main looper runs the pending fragment transaction, so the dialog fragment
        // exists below.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog terms = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("TermsAndConditionsFragment")).getDialog();
        waitUntil("the terms show", () -> shows(terms.getWindow().getDecorView(),
                settings.getString(R.string.subscriptions_terms_and_conditions)));
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled again so the dismissal takes effect before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.isShowing());
    }

    @Test
    public void theWelcomeScreenShowsTopUsersFewerThanFitAcrossIt() throws Exception {
        String ted = inVienna(member("ted@example.org", "Ted", User.Gender.MALE));
        // The test server's users map, keyed by user id, is reached by reflection to give Ted 50
        // credits before he is made a top user.
        Map<String, Object> users = ReflectionHelpers.getField(server, "users");
        ReflectionHelpers.setField(users.get(userId(ted)), "credits", 50);
        api().setTopUser(ted).toBlocking().first();

        // one top user, where six pictures fit across the screen
        AuthActivity auth = open(AuthActivity.class, "welcome");
        RecyclerView strip = auth.findViewById(R.id.publicPopularsContainer).findViewById(R.id.list);
        // Exactly one child means the strip shows one picture, without repeating it to fill the
        // width.
        waitUntil("the strip shows Ted's picture", () -> ScreensTestSupport.laidOut(auth) && strip.getChildCount() == 1);
    }

    @Test
    public void aVisitorPullsThePreviewDownAndItListsAnew() throws Exception {
        inVienna(member("gus@example.org", "Gus", User.Gender.MALE));
        AuthActivity auth = open(AuthActivity.class, "welcome");
        // Location permissions are granted before the preview is opened.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        auth.findViewById(R.id.btnPreviewNearby).performClick();
        waitUntil("the preview shows", () -> auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment") != null);
        Fragment preview = auth.getSupportFragmentManager().findFragmentByTag("PublicNearbyFragment");
        Location here = new Location("fused");
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        // The preview's location service is replaced so both overloads give the same fixed
        // position at once.
        ReflectionHelpers.setField(preview, "locationService", new LocationSource() {
            @Override public Observable<Location> getLocation() {
                return Observable.just(here);
            }

            @Override public Observable<Location> getLocation(LocationRequest request) {
                return Observable.just(here);
            }
        });
        // The refresh button starts the first listing with the fixed position.
        preview.getView().findViewById(R.id.listRefreshButton).performClick();
        RecyclerView list = preview.getView().findViewById(R.id.profiles_list);
        waitUntil("Gus is listed", () -> listShows(list, "Gus, 36"));
        ScreensTestSupport.laidOut(auth);

        // while the list is asked anew its profiles stay, and the loading row ends it
        JobsBrowseTest.pullDown(list);
        SwipeRefreshLayout refresh = preview.getView().findViewById(R.id.refresh_layout);
        // laidOut here is JobsNewsFeedTest's helper, whose result listShows reads; the pull must
        // end with Gus listed again.
        waitUntil("the pulled list lists Gus again", () -> !refresh.isRefreshing() && listShows(laidOut(list), "Gus, 36"));
    }

    /** Far from Berlin, where the other tests look for those nearby. */
    private static String inVienna(String accessToken) {
        // Only the location is set on the user sent, so setMe changes just where the member is.
        User moved = new User();
        Address vienna = new Address(Locale.ENGLISH);
        vienna.setUrl("vienna-at");
        moved.setLocation(vienna);
        api().setMe(accessToken, moved, null).toBlocking().first();
        return accessToken;
    }

    private static android.view.View dialogView(AuthActivity auth) {
        // Gives null when no sign-up dialog fragment is shown, which the waits above use to see it
        // close.
        android.support.v4.app.Fragment dialog = auth.getSupportFragmentManager().findFragmentByTag(SignupDialogFragment.TAG);
        return dialog == null ? null : dialog.getView();
    }
}
