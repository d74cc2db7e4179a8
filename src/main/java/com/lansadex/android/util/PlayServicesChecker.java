/*
 * Checks whether Google Play Services is available to an Activity and returns true only on
 * SUCCESS. A problem the user can fix shows the library's resolution dialog. A problem the user
 * cannot fix logs a message and finishes the activity. Both failure paths return false. It extends
 * AppContextWrapper, so the preference helpers work on the same activity.
 */
package com.lansadex.android.util;

import android.app.Activity;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesChecker extends AppContextWrapper {

    /**
     * The activity is kept separately because the error dialog and finish() need an Activity, not
     * just a Context.
     */
    private Activity activity;

    public PlayServicesChecker(Activity base) {
        super(base);
        this.activity = Preconditions.checkNotNull(base);
    }

    public boolean checkPlayServices() {
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // 9000 is the request code of the resolution dialog
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 9000)
                        .show();
            } else {
                Log.i("ActivityUtils", "This device is not supported.");
                // Ends the activity, because the device cannot run it without Play Services.
                activity.finish();
            }
            return false;
        }

        return true;
    }
}
