package com.lansadex.android;

/**
 * Where the app's remote services live. Each value is a system property, read on every call, so a
 * run or a test can point the app at another host; the defaults are the app's own.
 */
public final class ApiSettings {

    private ApiSettings() {
    }

    /** The API host (with ":port" where one is set): lansadex.api.host. */
    public static String getApiHost() {
        return System.getProperty("lansadex.api.host", "api.backend.example");
    }

    /** Whether the API is reached over https: lansadex.api.https, false only for "false". */
    public static Boolean useHttps() {
        return Boolean.valueOf(System.getProperty("lansadex.api.https", "true"));
    }

    /** The base of the analytics calls: lansadex.track.url. */
    public static String getTrackUrl() {
        return System.getProperty("lansadex.track.url", "https://track.backend.example/v1/app/");
    }

    /** The base of the Instagram calls: lansadex.instagram.url. */
    public static String getInstagramUrl() {
        return System.getProperty("lansadex.instagram.url", "https://api.instagram.com/v1/");
    }
}
