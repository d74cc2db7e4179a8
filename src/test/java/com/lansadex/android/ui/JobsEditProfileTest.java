package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing one's own profile: the status message from the news feed, the personal info from the settings. */
@RunWith(RobolectricTestRunner.class)
public class JobsEditProfileTest extends ApiServerTestBase {

    @Test
    public void updatesTheStatusMessage() throws Exception {
        String cat = member("cat@example.org", "Cat", User.Gender.FEMALE);
        app().getFeedService().signIn("cat@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        NewsFeedActivity feed = open(NewsFeedActivity.class, "me/news_feed");
        feed.findViewById(R.id.status_message).performClick();
        Fragment[] editor = new Fragment[1];
        waitUntil("the status editor opens", () -> (editor[0] = feed.getSupportFragmentManager()
                .findFragmentByTag("EditMessageStatusFragment")) != null && editor[0].getView() != null);
        EditText message = editor[0].getView().findViewById(R.id.statusMessage);
        waitUntil("the editor takes typing", () -> message.getFilters().length > 0 && message.isFocused());
        message.setText("Off to the lake");
        editor[0].getView().findViewById(R.id.save_status_message).performClick();
        waitUntil("the server keeps the message", () -> "Off to the lake".equals(api().getMe(cat, null)
                .toBlocking().first().body().getResult().c().getUser().getStatusMessage().d()));
        waitUntil("the editor closes", () -> feed.getSupportFragmentManager().findFragmentByTag("EditMessageStatusFragment") == null);
    }

    @Test
    public void changesTheName() throws Exception {
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        SettingsActivity settings = open(SettingsActivity.class, "me/settings/personal");
        TextView name = settings.findViewById(R.id.personalInfoName).findViewWithTag("fieldValue");
        waitUntil("my name shows", () -> "Ann".contentEquals(name.getText()));
        name.setText("Anna");
        waitUntil("the form asks to be saved", () -> settings.findViewById(R.id.action_mode_close_button) != null);
        settings.findViewById(R.id.action_mode_close_button).performClick();
        waitUntil("the server keeps the name", () -> "Anna".equals(api().getMe(ann, null)
                .toBlocking().first().body().getResult().c().getUser().getName()));
        waitUntil("the app tells the profile is updated",
                () -> settings.getString(R.string.message_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
    }
}
