/*
 * Runs from the launcher to the main tabs with a signed-in member and the location permissions
 * granted. The launcher's next intent is opened as MainActivity, which must select the me tab of
 * five and show the profile tabs. Opening the chats url must then switch both the tab and the
 * fragment. Finally the toolbar overflow is tapped, its popup is taken as the newest window, and
 * tapping Settings must start SettingsActivity with the settings url.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inspector.WindowInspector;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Start to the main tabs: the launcher opens "me" for a signed-in member, MainActivity shows the
 * five tabs on the me tab, a url opens its tab, and the overflow's Settings opens the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensMainTabsTest extends ApiServerTestBase {

    @Test
    public void launcherOpensTheMeTabOfTheMainTabs() throws Exception {
        signedIn("ann@example.org", "Ann", User.Gender.FEMALE);
        // else the find tab asks for the location, a screen started before the settings
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup runs the launcher, which starts the next screen, and nextScreen reads the intent
        // it started.
        Robolectric.buildActivity(LauncherActivity.class, new Intent(app(), LauncherActivity.class)).setup();

        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a real MainActivity so that its tabs can be checked.
        MainActivity main = open(next);
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        // Tab positions are zero-based, so position 4 is the last of the five tabs.
        waitUntil("the me tab is selected", () -> tabs.getSelectedTabPosition() == 4);
        assertEquals(5, tabs.getTabCount());
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The tab's fragment may come after the selection, so it is polled separately.
        waitUntil("the me tab shows my profile", () -> home.getCurrentFragment() instanceof MyProfileTabsFragment);

        main.open("me/chats");
        waitUntil("the chats tab shows my chats", () -> home.getCurrentFragment() instanceof MyChatsFragment);
        // The chats url must move the selection to the third tab.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(main.isCurrentUrl("me/chats"));

        // the overflow of every signed-in screen (its popup the newest window): Settings opens the settings
        laidOut(main);
        // The overflow button has no text, so it is found by its content description, the support
        // library's overflow string.
        tap(firstWith(main.getToolbar(), main.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        List<View> windows = WindowInspector.getGlobalWindowViews();
        // The popup opens as a separate window, and the last of the global window views is taken
        // as the newest one.
        View overflow = windows.get(windows.size() - 1);
        waitUntil("the overflow shows Settings", () -> shows(overflow, "Settings"));
        tap(firstWith(overflow, "Settings", View.FIND_VIEWS_WITH_TEXT));
        Intent settings = nextScreen();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is started with its routable url as an extra.
        assertEquals("me/settings", settings.getStringExtra("routable_url"));
    }

    /**
     * Collects the views under root that match text by the given flag and returns the first. It
     * throws IndexOutOfBoundsException when nothing matches.
     */
    private static View firstWith(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        return found.get(0);
    }
}
