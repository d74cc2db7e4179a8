/*
 * Feeds HockeyApp's crash manager with a user ID taken from the current account name, a
 * description line about Google Play Services, and requests to include device data and the device
 * identifier. setAccount may be called at any time, and until it is, reports carry an empty user
 * ID. reportCrash saves handled exceptions through this same listener, so those reports get the
 * same user ID and description.
 */
package com.lansadex.android.util;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.lansadex.R;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;

import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;

/**
 * Setup the Hockeyapp crash report configuration.
 */
public class CrashReportConfig extends CrashManagerListener {

    private final Context context;
    /**
     * volatile because setAccount may run on a different thread from the one that reads the
     * account in getUserID().
     */
    private volatile Account account;

    public CrashReportConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getUserID() {
        // Reads the volatile field once, so the name comes from the same Account that was checked
        // for null.
        return null != account ? account.name : "";
    }

    @Override
    public boolean ignoreDefaultHandler() {
        return false;
    }

    @Override
    public String getDescription() {
        // Joins the bundled Play Services version resource and the device's availability status
        // code with "-" and ends with a newline; a status of 0 is ConnectionResult.SUCCESS.
        return "X-Mm-Play-Services"
                + context.getResources().getInteger(R.integer.google_play_services_version)
                + "-"
                + GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)
                + "\n";
    }

    @Override
    public boolean includeDeviceData() {
        return true;
    }

    @Override
    public boolean includeDeviceIdentifier() {
        return true;
    }

    public void reportCrash(Throwable throwable) {
        // instanceof also covers subclasses of ApiError and NetworkException; causes wrapped
        // inside other exceptions are not checked.
        if (!(throwable instanceof ApiError || throwable instanceof NetworkException)) {
            // Passing this as the listener puts getUserID and getDescription into the saved
            // report.
            ExceptionHandler.saveException(throwable, null, this);
        }
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
