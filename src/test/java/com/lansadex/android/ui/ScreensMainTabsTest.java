package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start to the main tabs: the launcher opens "me" for a signed-in member, MainActivity shows the
 * five tabs on the me tab, and a url opens its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensMainTabsTest extends ApiServerTestBase {

    @Test
    public void launcherOpensTheMeTabOfTheMainTabs() throws Exception {
        signedIn("ann@example.org", "Ann", User.Gender.FEMALE);
        Robolectric.buildActivity(LauncherActivity.class, new Intent(app(), LauncherActivity.class)).setup();

        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = open(next);
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        waitUntil("the me tab is selected", () -> tabs.getSelectedTabPosition() == 4);
        assertEquals(5, tabs.getTabCount());
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the me tab shows my profile", () -> home.getCurrentFragment() instanceof MyProfileTabsFragment);

        main.open("me/chats");
        waitUntil("the chats tab shows my chats", () -> home.getCurrentFragment() instanceof MyChatsFragment);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(main.isCurrentUrl("me/chats"));
    }
}
