package com.lansadex.android;

/**
 * Where the app's remote services live. Each value is a system property, read on every call, so a
 * run or a test can point the app at another host; the defaults are the app's own.
 */
public final class ApiSettings {

    public static final String API_HOST_PROPERTY = "lansadex.api.host";
    public static final String API_HTTPS_PROPERTY = "lansadex.api.https";
    public static final String TRACK_URL_PROPERTY = "lansadex.track.url";
    public static final String INSTAGRAM_URL_PROPERTY = "lansadex.instagram.url";

    private ApiSettings() {
    }

    /** The API host (with ":port" where one is set). */
    public static String getApiHost() {
        return System.getProperty(API_HOST_PROPERTY, "api.backend.example");
    }

    /** False only when the property says "false". */
    public static Boolean useHttps() {
        return Boolean.valueOf(System.getProperty(API_HTTPS_PROPERTY, "true"));
    }

    /** The base of every ApiAdapter call, ending in /v1/. */
    public static String getApiBaseUrl() {
        return (useHttps() ? "https" : "http") + "://" + getApiHost() + "/v1/";
    }

    public static String getTrackUrl() {
        return System.getProperty(TRACK_URL_PROPERTY, "https://track.backend.example/v1/app/");
    }

    public static String getInstagramUrl() {
        return System.getProperty(INSTAGRAM_URL_PROPERTY, "https://api.instagram.com/v1/");
    }
}
