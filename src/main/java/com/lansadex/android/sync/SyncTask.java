package com.lansadex.android.sync;

import android.accounts.Account;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.lansadex.android.service.ContactApi;

import javax.inject.Inject;

/**
 * The contacts sync run by SyncAdapter for sync type 1. The bundle carries the account under
 * "account".
 */
public class SyncTask {
    public static final String TAG = "SyncTask";

    @Inject
    protected ContactApi contactApi;

    /**
     * Returns 0 on success, 2 when the answer could not be parsed and 1 for any other failure, as
     * SyncAdapter.recordSyncError counts them.
     */
    public int execute(Bundle bundle) {
        final Account account = bundle.getParcelable("account");
        try {
            contactApi.syncContacts(account).toBlocking().first();
            return 0;
        } catch (JsonParseException e) {
            Log.e(TAG, "contacts sync answer could not be parsed", e);
            return 2;
        } catch (Throwable e) {
            Log.e(TAG, "contacts sync failed", e);
            return 1;
        }
    }
}
