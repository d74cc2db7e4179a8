/*
 * Runs background sync jobs for the "com.lansadex" authority and provides static helpers that
 * schedule them. Each job's kind is an int stored under SYNC_EXTRAS_TYPE in the sync extras.
 * onPerformSync reads it and dispatches to a SyncTask or to a blocking user or sync call.
 * Dependencies come from a lazily built SyncComponent and are injected in the constructor, and
 * failures are counted in SyncResult stats for the framework.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.content.SyncStats;
import android.os.Bundle;

import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ActivityComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerSyncComponent;
import com.lansadex.android.component.SyncComponent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.sync.SyncTask;

import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Sync adapter that is used by android internal infrastructure to run scheduled
 * synchronization tasks.
 *
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter implements ComponentProvider {
    private SyncComponent component;

    @Inject
    protected AppServiceApi syncHelper;
    @Inject
    protected ApiDao remoteDao;
    @Inject
    protected CacheDao cacheDao;
    @Inject
    protected UserService userService;
    @Inject
    protected ApiService syncDataService;


    /**
     * SyncComponent is returned as an ActivityComponent, so it must be a subtype of it.
     */
    @Override
    public ActivityComponent component() {
        return getComponent();
    }

    /**
     * Injects immediately, so the fields are set before the framework can call onPerformSync.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        // injecting dependencies
        injectComponent();
    }

    /**
     * Adds sync settings for account.
     *
     * @param account The account to set the sync settings on.
     * @param type    The type of syncs to schedule.
     * @param period  The period in seconds to use.
     * @param extras  Any extras to add.
     */
    public static void addPeriodicSync(Account account, int type, long period, Bundle extras) {
        ContentResolver.setIsSyncable(account, "com.lansadex", 1);
        ContentResolver.setSyncAutomatically(account, "com.lansadex", true);
        // The extras are copied, so the caller's bundle is left unchanged. Because the type sits
        // in the extras, each type becomes a separate periodic sync, and calling again with the
        // same extras updates its period instead of adding a new one.
        Bundle bundle = new Bundle(extras);
        bundle.putInt("SYNC_EXTRAS_TYPE", type);
        ContentResolver.addPeriodicSync(account, "com.lansadex", bundle, period);
    }

    /**
     * Removes all sync settings for account.
     *
     * @param account The account to remove the sync settings from.
     * @param types   The type of syncs to remove.
     */
    public static void removePeriodicSyncs(Account account, int... types) {
        List<PeriodicSync> periodicSyncs;
        // The list is read once; for each requested type, every entry whose type matches is
        // removed. An entry without the key reads as type 0. With no types given, nothing is
        // removed.
        periodicSyncs = ContentResolver.getPeriodicSyncs(account, "com.lansadex");

        for (int type : types) {
            for (PeriodicSync periodicSync : periodicSyncs) {
                if (periodicSync.extras.getInt("SYNC_EXTRAS_TYPE") == type)
                    ContentResolver.removePeriodicSync(account, "com.lansadex", periodicSync.extras);
            }
        }
    }

    /**
     * Request immediate sync for account.
     *
     * @param account  The account to sync.
     * @param syncType The type of sync.
     * @param extras   Any extras to add.
     */
    public static void requestSync(Account account, int syncType, Bundle extras) {
        Bundle bundle = new Bundle(extras);
        // The manual and expedited flags ask the framework to run this sync now, ahead of its
        // normal schedule.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundle.putInt("SYNC_EXTRAS_TYPE", syncType);

        ContentResolver.setIsSyncable(account, "com.lansadex", 1);
        ContentResolver.setSyncAutomatically(account, "com.lansadex", true);
        ContentResolver.requestSync(account, "com.lansadex", bundle);
    }


    public SyncComponent getComponent() {
        // Built once on first use from the application's component. The application context must
        // be an MmApplication, or the cast throws.
        if (this.component == null) {
            // building component
            MmApplication application = (MmApplication) getContext().getApplicationContext();
            this.component = DaggerSyncComponent.builder()
                    .initialize(application.getAppComponent()).build();
        }
        return this.component;
    }

    public void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    public void onPerformSync(Account account,
                              Bundle extras,
                              String authority,
                              ContentProviderClient provider,
                              SyncResult syncResult) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("account", account);
        // Extras are added after the account, so an "account" key in the extras would replace it.
        bundle.putAll(extras);
        // A missing type reads as 0, which matches no case and ends the sync without doing any
        // work.
        int syncType = extras.getInt("SYNC_EXTRAS_TYPE", 0);
        try {
            switch (syncType) {
                case 1:
                    SyncTask syncTask = new SyncTask();
                    getComponent().inject(syncTask);
                    recordSyncError(syncResult, syncTask.execute(bundle));
                    break;
                case 3:
                    // These calls block the sync thread until the first item arrives. An empty
                    // observable or an error throws, and recordFailure counts it.
                    userService.fetchUser(account).toBlocking().first();
                    break;
                case 4:
                    syncHelper.sync(account).toBlocking().first();
                    break;
                case 5:
                    userService.fetchUserFilter(account).toBlocking().first();
                    break;
            }
            return;
        } catch (Throwable ex) {
            recordFailure("Sync for " + account + " with " + extras + " failed", ex, syncResult);
        }
    }

    public void recordSyncError(SyncResult syncResult, int error) {
        // Codes from SyncTask: 1 counts as an I/O error and 2 as a parse error; any other value
        // records nothing.
        if (error == 1) {
            syncResult.stats.numIoExceptions++;
            return;
        }
        if (error == 2) {
            syncResult.stats.numParseExceptions++;
        }
    }


    protected void recordFailure(String message, Throwable throwable, SyncResult syncResult) {
        SyncStats stats = syncResult.stats;
        // Only UnauthorizedException counts as an auth error; every other Throwable counts as an
        // I/O error. The framework treats I/O counts as soft errors it may retry and auth counts
        // as hard errors.
        if (throwable instanceof UnauthorizedException) {
            stats.numAuthExceptions++;
        } else if (throwable instanceof HttpException) {
            stats.numIoExceptions++;
        } else {
            ++stats.numIoExceptions;
        }
    }

}
