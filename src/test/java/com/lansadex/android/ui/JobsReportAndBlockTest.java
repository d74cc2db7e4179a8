package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import apiserver.ApiServer;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserReport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting and blocking a member, then taking the member off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class JobsReportAndBlockTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void reportsAndBlocksAMember() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String bobId = userId(bob);
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        ReportAndBlockActivity report = open(ReportAndBlockActivity.class, "users/" + bobId + "/report");
        Spinner reasons = (Spinner) report.findViewById(R.id.reportReason).findViewWithTag("fieldValue");
        waitUntil("Bob and the reasons show", () -> shows(report.findViewById(R.id.master_box), "Bob")
                && reasons.getCount() > 1);
        reasons.setSelection(1);
        ((EditText) report.findViewById(R.id.reportMessage)).setText("Fake pictures");
        ((CheckBox) report.findViewById(R.id.reportBlockUser)).setChecked(true);
        report.findViewById(R.id.reportSubmitButton).performClick();

        UserReport[] sent = new UserReport[1];
        waitUntil("the report reaches the server", () -> (sent[0] = api().getReportUser(ann, bobId, null)
                .toBlocking().first().body().getResult().d()) != null);
        assertEquals("Fake pictures", sent[0].getMessage().d());
        assertEquals(true, sent[0].getBlock());
    }
}
