/*
 * Holds two URLs for an activity: an intent URL, read from the "routable_url" extra or from saved
 * state and backed by a default, and a current URL that callers set. The activity must forward its
 * callbacks in order, starting with onCreate, because most methods require the create bit from the
 * base class. onStop stores the intent URL as the last URL.
 */
package com.lansadex.android.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.android.util.AppContextWrapper;
import com.d.a.a_2;

public class RoutableActivityHelper extends AbstractActivityHelper {

    public static final String TAG = "RoutableActivityHelper";

    public static final String STATE_PARAM_CURRENT_URL = "currentUrl";
    private a_2 mRouter;

    private String mDefaultIntentUrl;

    private String mIntentUrl;

    private String mCurrentUrl;

    public RoutableActivityHelper(Activity activity, a_2 router, String defaultIntentUrl) {
        super(activity);
        mRouter = Preconditions.checkNotNull(router);
        mDefaultIntentUrl = Preconditions.checkNotNull(defaultIntentUrl, "defaultIntentUrl required");
    }

    public RoutableActivityHelper(Activity activity, String defaultIntentUrl) {
        // Uses the router returned by a_2.a().
        this(activity, a_2.a(), defaultIntentUrl);
    }

    public void onCreate(Bundle savedInstanceState) {

        // Saved state takes precedence over the intent, so a recreated activity keeps a URL that
        // onNewIntent may have replaced.
        if (savedInstanceState != null) {
            mIntentUrl = savedInstanceState.getString("routable_url");
            mCurrentUrl = savedInstanceState.getString(STATE_PARAM_CURRENT_URL);
        } else {
            Activity activity = getActivity();
            Intent intent = Preconditions.checkNotNull(activity.getIntent());
            mIntentUrl = intent.getStringExtra("routable_url");
        }
        setLifecycleState(LIFECYCLE_STATE_ON_CREATE);
    }

    public void onNewIntent(Intent intent) {
        requireOnCreate();

        // Replaces the URL reported by getIntentUrl and stored by onStop; the current URL stays
        // unchanged.
        mIntentUrl = intent.getStringExtra("routable_url");
    }

    public void onRestart() {
        requireOnCreate();

        // Clearing the bits drops START and STOP from the previous cycle, so onStop needs a fresh
        // onStart again. CREATE is set back because the activity still exists.
        resetLifecycleState();
        setLifecycleState(LIFECYCLE_STATE_ON_CREATE | LIFECYCLE_STATE_ON_RESTART);
    }

    public void onStart() {
        requireOnCreate();

        setLifecycleState(LIFECYCLE_STATE_ON_START);
    }

    public void onStop() {
        requireOnStart();

        AppContextWrapper appContext = new AppContextWrapper(getActivity());
        // Stores the raw intent URL, which may be null, and not the current URL or the default.
        appContext.setLastUrl(mIntentUrl);

        setLifecycleState(LIFECYCLE_STATE_ON_STOP);
    }

    public void onSaveInstanceState(Bundle outState) {
        requireOnCreate();

        outState.putString("routable_url", mIntentUrl);
        outState.putString(STATE_PARAM_CURRENT_URL, mCurrentUrl);
    }

    public a_2 getRouter() {
        return mRouter;
    }

    public String getIntentUrl() {
        return MoreObjects.firstNonNull(mIntentUrl, mDefaultIntentUrl);
    }

    public Optional<String> getCurrentUrl() {
        requireOnCreate();
        return Optional.fromNullable(mCurrentUrl);
    }

    public boolean isCurrentUrl(String url) {
        // Returns false when either URL is null, so two unset URLs never count as equal.
        return (mCurrentUrl != null) && (url != null) && mCurrentUrl.equals(url);
    }

    public void setCurrentUrl(String url) {
        requireOnCreate();
        mCurrentUrl = url;
    }
}
