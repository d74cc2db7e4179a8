/*
 * Reports whether the app should use the network: only when background data is enabled and the
 * active network is a connected Wi-Fi network or a connected mobile network that is not roaming.
 */
package com.lansadex.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network, or background data turned off, gives false before the type is
        // checked.
        if (netInfo != null && cm.getBackgroundDataSetting()) {
            int netType = netInfo.getType();
            int netSubtype = netInfo.getSubtype();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return netInfo.isConnected();
            } else if (netType == ConnectivityManager.TYPE_MOBILE && !tm.isNetworkRoaming()) {
                return netInfo.isConnected();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
