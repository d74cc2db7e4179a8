package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsPlayTest.listShows;
import static com.lansadex.android.ui.ScreensTestSupport.PASSWORD;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.ui.widget.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The search filter: the filter screen shows the member's filter, a change is accepted from the
 * form bar, kept on the device and sent to the server by the sync the screen requests. A member who
 * never set one sees the whole age range, the same on the age line and its bar, and, with only the
 * gender saved, those nearby who match.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsFilterSettingsTest extends ApiServerTestBase {

    @Test
    public void savesTheFilterToTheServer() throws Exception {
        member("ann@example.org", "Ann", User.Gender.FEMALE);
        member("bob@example.org", "Bob", User.Gender.MALE);
        String token = member("max@example.org", "Max", User.Gender.MALE);
        Account account = app().getFeedService().signIn("max@example.org", PASSWORD).toBlocking().first().first;
        FilterSettingsActivity filter = open(FilterSettingsActivity.class, "me/settings/filter");
        waitUntil("the filter shows", () -> {
            TextView ages = filter.findViewById(R.id.fieldAgeRangeText);
            return ages != null && ages.getText().toString().startsWith("Age ");
        });
        TextView ages = filter.findViewById(R.id.fieldAgeRangeText);
        assertEquals("Age 18 to 60", ages.getText().toString());
        // a touch on the max thumb, at the bar's right end, leaves the line and the bar agreeing
        ScreensTestSupport.laidOut(filter);
        RangeSeekBar<?> bar = (RangeSeekBar<?>) ((ViewGroup) filter.findViewById(R.id.fieldAgeRangeBox)).getChildAt(0);
        ScreensTestSupport.tap(bar, bar.getWidth() - 1);
        assertEquals("Age 18 to 60", ages.getText().toString());
        assertEquals("Age " + bar.getSelectedMinValue() + " to " + bar.getSelectedMaxValue(), ages.getText().toString());

        filter.findViewById(R.id.fieldLookForFemale).performClick();
        waitUntil("the form bar opens", () -> filter.findViewById(R.id.action_mode_close_button) != null);
        filter.findViewById(R.id.action_mode_close_button).performClick();
        waitUntil("the screen closes when saved", filter::isFinishing);

        // What the sync system does with the sync the screen requested.
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, "com.lansadex");
        new SyncAdapter(app(), true).onPerformSync(account, requested.syncExtras, "com.lansadex", null, new SyncResult());
        assertEquals(User.Gender.FEMALE, api().getMe(token, "+profile.filter").toBlocking().first().body()
                .getResult().get().getUser().getUserFilter().get().getLookingFor().get());

        FindFragment find = JobsBrowseTest.findTab(open(MainActivity.class, "find/nearby"));
        RecyclerView nearby = find.getChildFragmentManager().findFragmentByTag("NearByFragment").getView().findViewById(R.id.profiles_list);
        waitUntil("Ann is listed", () -> listShows(nearby, "Ann, 36"));
        assertFalse(listShows(nearby, "Bob, 36"));
    }
}
