/*
 * Drives the about, help and rate-the-app screens under Robolectric against the test API server.
 * Each test signs a member in, opens a screen by its route and polls with waitUntil for whatever
 * arrives asynchronously, then checks views, started intents or the address a WebView loaded. The
 * feedback test registers a FormListener on the app's dependencies to learn the result code of the
 * SendFeedbackAction request. The two helpers find a showing dialog by fragment tag and the first
 * WebView in a view tree.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.FormListener;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.impl.SendFeedbackAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The about page and the help page (jobs 22), and rating the app with feedback (job 21). */
@RunWith(RobolectricTestRunner.class)
public class JobsAboutAndFeedbackTest extends ApiServerTestBase {

    @Test
    public void aboutShowsTheVersionAndOpensTheWebsiteOnceTheAppMetaArrived() throws Exception {
        signedIn("abe@example.org", "Abe", User.Gender.MALE);
        AboutActivity about = open(AboutActivity.class, "about");
        // The expected text is version_name_format filled with 2.10.7, placed inside
        // about_version.
        String version = about.getString(R.string.about_version, about.getString(R.string.version_name_format, "2.10.7"));
        assertTrue(shows(about.findViewById(R.id.aboutText).getRootView(), version));
        // The button only shows later, so the test polls instead of clicking at once.
        waitUntil("the website button shows", () -> about.findViewById(R.id.aboutVisitWebsiteButton).isShown());

        about.findViewById(R.id.aboutVisitWebsiteButton).performClick();
        Intent website = nextScreen();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // Only the scheme prefix is checked, so both an http and an https address pass.
        assertTrue(website.getDataString().startsWith("http"));
    }

    @Test
    public void aboutLeftBeforeTheAppMetaArrivedOpensTheWebsiteOnReturn() throws Exception {
        signedIn("ava@example.org", "Ava", User.Gender.FEMALE);
        Intent intent = new Intent(app(), AboutActivity.class).putExtra("routable_url", "about");
        // the member leaves the page at once, before the app's data has arrived, and comes back
        ActivityController<AboutActivity> page = Robolectric.buildActivity(AboutActivity.class, intent)
                .create().start().resume().pause().stop();
        AboutActivity about = page.restart().resume().visible().get();
        // the button does nothing until the data has arrived, which it does while the member waits
        waitUntil("a tap on the website button opens the website", () -> {
            // The click sits inside the poll because a tap before the data has arrived starts
            // nothing; peekNextStartedActivity leaves the intent queued, so nextScreen below reads
            // that same one.
            about.findViewById(R.id.aboutVisitWebsiteButton).performClick();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        assertEquals(Intent.ACTION_VIEW, nextScreen().getAction());
    }

    @Test
    public void helpLoadsTheHelpPage() throws Exception {
        signedIn("hal@example.org", "Hal", User.Gender.MALE);
        SettingsActivity settings = open(SettingsActivity.class, "help");
        waitUntil("the help page loads", () -> {
            WebView web = findWebView(settings.findViewById(android.R.id.content));
            // A page that holds no WebView yet gives null, which keeps the poll going instead of
            // failing.
            return web != null && "http://app.example/help".equals(shadowOf(web).getLastLoadedUrl());
        });
    }

    @Test
    public void aLowRatingAsksForFeedbackThatIsPostedToTheServer() throws Exception {
        signedIn("fay@example.org", "Fay", User.Gender.FEMALE);
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        // A one-element array lets the lambda store the code; -1 differs from the 0 awaited below,
        // so an unset result never passes.
        int[] result = {-1};
        FormListener listener = (id, request, code, data) -> {
            // Results of other form requests are ignored, so only the feedback post sets the code.
            if (SendFeedbackAction.ACTION.equals(request.getAction())) {
                result[0] = code;
            }
        };
        app().getDependencies().register(listener);

        new RateAppDialogFragment().show(settings.getSupportFragmentManager(), "RateAppDialogFragment");
        waitUntil("the rate dialog shows", () -> dialog(settings, "RateAppDialogFragment") != null);
        AlertDialog rate = dialog(settings, "RateAppDialogFragment");
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(2f);
        // With two stars the positive button leads on to the feedback dialog.
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();

        waitUntil("the feedback dialog shows", () -> dialog(settings, "FeedbackDialogFragment") != null);
        AlertDialog feedback = dialog(settings, "FeedbackDialogFragment");
        // Send stays disabled while the feedback text is still empty.
        assertTrue(!feedback.getButton(Dialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("Too few people nearby");
        feedback.getButton(Dialog.BUTTON_POSITIVE).performClick();

        waitUntil("the feedback is posted", () -> result[0] == 0);
        app().getDependencies().unregister(listener);
    }

    /**
     * Gives null until the fragment exists, has built its dialog and is showing it, so callers can
     * poll it; the cast assumes the dialog is an AlertDialog.
     */
    private static AlertDialog dialog(SettingsActivity settings, String tag) {
        android.support.v4.app.DialogFragment f = (android.support.v4.app.DialogFragment)
                settings.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : (AlertDialog) f.getDialog();
    }

    /**
     * Searches depth first in child order and returns the first WebView met, or null when the tree
     * has none; a view that is neither a WebView nor a ViewGroup ends its branch.
     */
    static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
