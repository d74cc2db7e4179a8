/*
 * Runs two background paths of the app against the test API server from ApiServerTestBase. The
 * contacts test registers a fake contacts provider and schedules the weekly periodic sync. It then
 * binds SyncDaemon as a sync adapter and starts the sync with the extras stored for that schedule,
 * checking what the server received. The referrer test broadcasts an install referrer and checks
 * that a job for InstallDaemon is queued. It then runs that work on the service by hand, signs up
 * a new member, and reads the referrer back from the server's profile of that member.
 */
package com.lansadex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import apiserver.ApiServerTestBase;

import com.lansadex.android.MmApplication;
import com.lansadex.android.daemon.InstallDaemon;
import com.lansadex.android.daemon.SyncDaemon;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Contacts sync: the weekly sync the app schedules, run as Android runs it through the bound
 * SyncDaemon, uploads the phone's contacts to me/contacts. Install tracking: the referrer the Play
 * store broadcasts after the install goes with the sign-up to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsContactsSyncTest extends ApiServerTestBase {

    @Test
    public void scheduledSyncUploadsThePhonesContacts() throws Exception {
        // Registers the fake Contacts provider under ContactsContract.AUTHORITY, so the sync's
        // contact queries are answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        final Account account = signIn("fay@example.com");
        // The schedule is added first, because the sync below is started with the extras read back
        // from this periodic sync for "com.lansadex".
        SyncAdapter.addPeriodicSync(account, 1, TimeUnit.DAYS.toSeconds(7), android.os.Bundle.EMPTY);
        // Capacity one, for the single SyncResult that onFinished hands over from the sync.
        final BlockingQueue<SyncResult> finished = new ArrayBlockingQueue<>(1);

        // Creates SyncDaemon, binds it with the sync adapter action and wraps the returned binder
        // as ISyncAdapter, the way the framework reaches a sync adapter.
        final ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(SyncDaemon.class,
                new Intent("android.content.SyncAdapter")).create().get().onBind(new Intent("android.content.SyncAdapter")));
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the sync manager calls it
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.add(result);
            }
        }, "com.lansadex", account, ContentResolver.getPeriodicSyncs(account, "com.lansadex").get(0).extras);

        // Idles the main looper and waits up to 50 ms for the result, at most 400 times, so the
        // sync gets roughly 20 seconds to finish.
        SyncResult result = null;
        for (int i = 0; i < 400 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = finished.poll(50, TimeUnit.MILLISECONDS);
        }
        // A finished sync with no I/O exceptions counted.
        assertEquals(0, result.stats.numIoExceptions);
        // What the server stored for this member must include the name, phone number and e-mail
        // address from the provider's two rows.
        final String uploaded = server.contacts("fay@example.com");
        assertTrue(uploaded, uploaded.contains("\"name\":\"Gus Hill\"") && uploaded.contains("+49301234567")
                && uploaded.contains("gus@example.org"));
    }

    @Test
    public void playStoreReferrerGoesWithTheSignUp() throws Exception {
        final MmApplication app = (MmApplication) RuntimeEnvironment.getApplication();
        final Intent referral = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=friend&utm_campaign=spring");
        // The referrer string is what the server must later report for the new member.
        app.sendBroadcast(referral);
        shadowOf(Looper.getMainLooper()).idle();
        // LansadexBroadcastReceiver queued the work for InstallDaemon; Robolectric's JobScheduler only
        // holds it, so the work is run on the service as the system would run it.
        assertEquals(InstallDaemon.class.getName(),
                app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName());
        // onHandleWork is called by reflection on a created InstallDaemon, with the same referral
        // intent that was broadcast.
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(InstallDaemon.class).create().get(),
                "onHandleWork", ClassParameter.from(Intent.class, referral));

        // signUp returns an id; the loop idles the main looper every 50 ms, up to 400 times, while
        // isPending reports that sign-up still running.
        final int signUp = app.getDependencies().signUp(newUser("hal@example.com"), null);
        for (int i = 0; i < 400 && app.getDependencies().isPending(signUp); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The token for the first stored account authorises the getMe call, whose user must carry
        // the referrer sent with the sign-up.
        final Account account = new AccountStore(app).getFirstAccount().get();
        final String token = AccountManager.get(app).peekAuthToken(account, AccountStore.AUTH_TOKEN_TYPE);
        assertNotNull(token);
        assertEquals("utm_source=friend&utm_campaign=spring", app.getAppComponent().apiAdapter().getMe(token, null)
                .toBlocking().first().body().getResult().get().getUser().getInstallReferrer());
    }

    /**
     * Registers through the ApiAdapter, sets the password with the returned access token, then
     * signs in through FeedService and returns the Account from the result.
     */
    private static Account signIn(String email) throws Exception {
        final com.lansadex.android.net.ApiAdapter api = ((MmApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().apiAdapter();
        final String token = api.register(newUser(email)).toBlocking().first().body().getResult().get().getAccessToken();
        api.setPassword(token, "secret1", null).toBlocking().first();
        return ((MmApplication) RuntimeEnvironment.getApplication()).getFeedService()
                .signIn(email, "secret1").toBlocking().first().first;
    }

    /**
     * Gives a member the fields sign-up needs; GregorianCalendar months count from 0, so month 4
     * is May.
     */
    private static com.lansadex.android.model.User newUser(String email) {
        final com.lansadex.android.model.User user = new com.lansadex.android.model.User();
        user.setEmail(email);
        user.setName("Fay");
        user.setGender(com.lansadex.android.model.User.Gender.FEMALE);
        user.setBirthDate(new java.util.GregorianCalendar(1990, 4, 1).getTime());
        final android.location.Address berlin = new android.location.Address(java.util.Locale.ENGLISH);
        berlin.setUrl("berlin-de");
        user.setLocation(berlin);
        return user;
    }

    /** The phone's contacts provider, holding one contact with a phone number and an e-mail address. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            final MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"k1", "Gus Hill", Phone.CONTENT_ITEM_TYPE, "+49301234567", Phone.TYPE_MOBILE, 1});
            rows.addRow(new Object[]{"k1", "Gus Hill", Email.CONTENT_ITEM_TYPE, "gus@example.org", Email.TYPE_HOME, 1});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
