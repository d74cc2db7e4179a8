/*
 * Background job that takes the intent's "referrer" extra and stores it through AppContextWrapper
 * the first time it runs. A synced flag makes later work items skip the store, and every failure
 * is logged instead of thrown.
 */
package com.lansadex.android.daemon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.lansadex.android.util.AppContextWrapper;

public class InstallDaemon extends JobIntentService {

    public static final String TAG = "InstallDaemon";

    private static final int JOB_ID = 2;

    public static void enqueueWork(Context context, Intent work) {
        // Every call uses JOB_ID 2, so JobIntentService queues all these work items under one job.
        enqueueWork(context, InstallDaemon.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(TAG, "onHandleIntent");
        final AppContextWrapper wrapper = new AppContextWrapper(getApplicationContext());
        try {
            final String referrer = intent.getStringExtra("referrer");
            // Only the first item that finds the flag unset stores a referrer; a missing extra
            // stores null.
            if(!wrapper.isInstallSynced()) {
                Bundle bundle = new Bundle();
                bundle.putString("SYNC_EXTRAS_REFERRER", referrer);
                bundle.putSerializable("TASK", DaemonComponent.class);
                // The flag is set before the referrer is saved, so if saving throws, the error is
                // logged and later items still see the flag as set.
                wrapper.setInstallSynced(true);
                new AppContextWrapper(getApplicationContext()).setInstallReferrer(referrer);
            }
        } catch (Throwable error) {
            Log.e(TAG, "failed to handle INSTALL_REFERRER action", error);
        }
    }

}
