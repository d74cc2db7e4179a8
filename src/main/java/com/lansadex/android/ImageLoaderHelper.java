package com.lansadex.android;

import android.content.Intent;

import com.lansadex.android.util.Router;

/**
 * Sets up the app's router, and reads the url an activity was asked to open.
 */
public final class ImageLoaderHelper {

    private ImageLoaderHelper() {
    }

    /**
     * Gives the router the application to start activities from, and hands the router back.
     */
    public static com.d.a.a_2 create(com.d.a.a_2 router, MmApplication application) {
        Router.getInstance().setContext(application);
        return router;
    }

    /**
     * The url the intent carries for its activity to open; null when none.
     */
    public static String getPendingUrl(Intent intent) {
        return intent == null ? null : intent.getStringExtra(Router.EXTRA_URL);
    }
}
