/*
 * Bound service that returns the binder of one SyncAdapter shared by the whole process, created on
 * the first onCreate while holding a lock.
 */
package com.lansadex.android.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lansadex.android.service.SyncAdapter;

/**
 * Sync service
 */
public class SyncDaemon extends Service {

    private static SyncAdapter syncAdapter = null;

    private static final Object lock = new Object();

    @Override
    public void onCreate() {
        synchronized (lock) {
            // The static field and the lock keep service instances from building two adapters.
            if(syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

}
