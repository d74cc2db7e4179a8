package com.lansadex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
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
import com.lansadex.android.daemon.SyncDaemon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Contacts sync: the weekly sync the app schedules, run as Android runs it through the bound
 * SyncDaemon, uploads the phone's contacts to me/contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsContactsSyncTest extends ApiServerTestBase {

    @Test
    public void scheduledSyncUploadsThePhonesContacts() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        final Account account = signIn("fay@example.com");
        SyncAdapter.addPeriodicSync(account, 1, TimeUnit.DAYS.toSeconds(7), android.os.Bundle.EMPTY);
        final BlockingQueue<SyncResult> finished = new ArrayBlockingQueue<>(1);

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

        SyncResult result = null;
        for (int i = 0; i < 400 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = finished.poll(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, result.stats.numIoExceptions);
        final String uploaded = server.contacts("fay@example.com");
        assertTrue(uploaded, uploaded.contains("\"name\":\"Gus Hill\"") && uploaded.contains("+49301234567")
                && uploaded.contains("gus@example.org"));
    }

    private static Account signIn(String email) throws Exception {
        final com.lansadex.android.net.ApiAdapter api = ((MmApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().apiAdapter();
        final com.lansadex.android.model.User user = new com.lansadex.android.model.User();
        user.setEmail(email);
        user.setName("Fay");
        user.setGender(com.lansadex.android.model.User.Gender.FEMALE);
        user.setBirthDate(new java.util.GregorianCalendar(1990, 4, 1).getTime());
        final android.location.Address berlin = new android.location.Address(java.util.Locale.ENGLISH);
        berlin.setUrl("berlin-de");
        user.setLocation(berlin);
        final String token = api.register(user).toBlocking().first().body().getResult().c().getAccessToken();
        api.setPassword(token, "secret1", null).toBlocking().first();
        return ((MmApplication) RuntimeEnvironment.getApplication()).getFeedService()
                .signIn(email, "secret1").toBlocking().first().first;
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
