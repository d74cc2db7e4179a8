package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings list, and a settings page opened from it (the chat blocker, with its options). */
@RunWith(RobolectricTestRunner.class)
public class ScreensSettingsTest extends ApiServerTestBase {

    @Test
    public void opensTheChatBlockerFromTheSettingsList() throws Exception {
        signedIn("ann@example.org", "Ann", User.Gender.FEMALE);
        SettingsActivity settings = open(SettingsActivity.class, "me/settings");
        ListView list = settings.findViewById(android.R.id.list);
        String chatBlocker = settings.getString(R.string.settings_chat_blocker_item);
        waitUntil("the settings list shows", () -> shows(list, chatBlocker)
                && shows(list, settings.getString(R.string.settings_my_account_item)));

        for (int i = 0; i < list.getCount(); i++) {
            if (list.getChildAt(i) != null && shows(list.getChildAt(i), chatBlocker)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        waitUntil("the chat blocker shows its options", () -> settings.findViewById(R.id.blockNonVip) != null
                && settings.findViewById(R.id.blockNonVip).isShown());
        assertTrue(settings.isCurrentUrl("me/settings/chat_blocker"));
    }
}
