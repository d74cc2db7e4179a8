/*
 * Stores push-registration state, an install referrer, an install-synced flag and a last URL in
 * private SharedPreferences files. setRegistrationId and setRegistrationSent both write the
 * current versionCode to the single "appVersion" key in "gcm_preferences". getRegistrationId and
 * isRegistrationSent treat stored data as missing when that stamp differs from the running
 * versionCode, so an app update invalidates them until they are saved again. Every write goes
 * through apply(), which updates the in-memory preferences at once and writes to disk in the
 * background.
 */
package com.lansadex.android.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lansadex.android.model.User;

public class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base) {
        super(base);
    }

    public String getRegistrationId() {
        SharedPreferences prefs = getSharedPreferences(
                "gcm_preferences", Context.MODE_PRIVATE);
        // The empty default means a missing key and a stored empty string both count as not
        // registered.
        String registrationId = prefs.getString("registration_id", "");

        if (registrationId.isEmpty()) {
            Log.i("ContextUtils", "Registration not found.");
            return "";
        }
        // Integer.MIN_VALUE marks a missing stamp, and it fails the comparison below for any
        // positive versionCode.
        int registeredVersion =
                prefs.getInt("appVersion", Integer.MIN_VALUE);

        // For example, a stamp of 12 read while the app runs as 13 returns "", the same result as
        // if no id had ever been saved.
        if (registeredVersion != getAppVersion()) {
            Log.i("ContextUtils", "App version changed.");
            return "";
        }

        return registrationId;
    }

    public Boolean isRegistrationSent(User user, String regId) {
        SharedPreferences prefs = getSharedPreferences(
                "gcm_preferences", Context.MODE_PRIVATE);

        // The flag is kept per user under "registration_id_sent_" plus the user's requireId(), so
        // id "42" reads "registration_id_sent_42"; a null user throws NullPointerException here.
        Boolean regIdSent = prefs.getBoolean(String.format("registration_id_sent_%s", Preconditions.checkNotNull(user).requireId()), false);

        if (!regIdSent) {
            return false;
        }

        // This is the same "appVersion" key that setRegistrationId writes, so saving a new id also
        // re-stamps the version these sent flags are checked against.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);

        if (registeredVersion != getAppVersion()) {
            Log.i("ContextUtils", "App version changed.");
            return false;
        }

        String registeredRegId =
                prefs.getString("registration_id", "");

        // The sent flag counts only for the id that is stored now; a null regId gives false
        // because equals(null) is false.
        return registeredRegId.equals(regId);
    }

    public void setRegistrationSent(User user, Boolean regIdSent) {
        SharedPreferences preferences = getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE);
        // getAppVersion throws RuntimeException if the package lookup fails, and nothing is
        // written in that case.
        int appVersion = getAppVersion();
        Log.i("ContextUtils", "Saving regIdSent on app version " + appVersion);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.format("registration_id_sent_%s", Preconditions.checkNotNull(user).requireId()), regIdSent);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    public void setRegistrationId(String regId) {
        SharedPreferences prefs = getSharedPreferences(
                "gcm_preferences", Context.MODE_PRIVATE);
        int appVersion = getAppVersion();
        Log.i("ContextUtils", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    public void setInstallReferrer(String referrer) {
        SharedPreferences prefs = getSharedPreferences(
                "app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("install_referrer", referrer);
        editor.apply();
    }

    public Optional<String> getInstallReferrer() {
        SharedPreferences prefs = getSharedPreferences(
                "app_preferences", Context.MODE_PRIVATE);
        // emptyToNull makes a missing key and a stored empty referrer both come back as absent.
        return Optional.fromNullable(Strings.emptyToNull(prefs.getString("install_referrer", "")));
    }

    public void setLastUrl(String url) {
        SharedPreferences prefs = getSharedPreferences(
                "routes_preferences", Context.MODE_PRIVATE);
        int appVersion = getAppVersion();
        Log.i("ContextUtils", "Saving lastUrl on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_url", url);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    public void setInstallSynced(boolean synced) {
        SharedPreferences prefs = getSharedPreferences(
                "app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("install_synced", synced);
        editor.apply();
    }

    public boolean isInstallSynced() {
        SharedPreferences prefs = getSharedPreferences(
                "app_preferences", Context.MODE_PRIVATE);
        // Reads false until setInstallSynced(true) has been called.
        return prefs.getBoolean("install_synced", false);
    }

    public int getAppVersion() {
        try {
            // Flags 0 ask for no extra package data, since only versionCode is read.
            PackageInfo packageInfo = Preconditions.checkNotNull(getPackageManager())
                    .getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is rethrown unchecked, so every method that stamps or compares
            // the version can throw it.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

}
