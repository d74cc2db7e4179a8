/*
 * Base for fragments that need the Facebook user_photos permission. onCreate initializes the SDK,
 * registers this fragment as the login callback through a CallbackManager, starts a token refresh
 * and restores three observable flags. login() starts the permission request; onActivityResult
 * passes the result to the CallbackManager, which calls onSuccess, onCancel or onError, and each
 * of these updates the flags. Subclasses override these callbacks and call super first.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

public abstract class FBFragment extends BaseFragment implements FacebookCallback<LoginResult> {

    private static final String STATE_AUTO_AUTH = "com.lansadex.android.params." + "PARAM_AUTO_AUTH";
    private static final String STATE_AUTH_ERROR = "com.lansadex.android.params." + "STATE_AUTH_ERROR";
    private static final String STATE_AUTHORIZING = "com.lansadex.android.params." + "STATE_AUTHORIZING";

    /**
     * Whether the fragment may open login by itself. It starts true and is cleared by login() and
     * by a cancelled login.
     */
    public ObservableField<Boolean> mAutoConnectFacebook = new ObservableField<>(true);
    public final ObservableField<Boolean> mAuthError = new ObservableField<>(false);
    /**
     * Cleared by each of the three login callbacks. Subclasses check it before opening login or
     * showing an auth message.
     */
    public final ObservableField<Boolean> mAuthorizing = new ObservableField<>(false);

    private CallbackManager mCallbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before the callback manager is created and registered with
        // LoginManager.
        FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, this);
        AccessToken.refreshCurrentAccessTokenAsync();
        if (savedInstanceState != null) {
            mAutoConnectFacebook.set(savedInstanceState.getBoolean(STATE_AUTO_AUTH));
            mAuthorizing.set(savedInstanceState.getBoolean(STATE_AUTHORIZING));
            mAuthError.set(savedInstanceState.getBoolean(STATE_AUTH_ERROR));
        }

    }

    protected void login() {
        // Cleared before the login screen opens, so the onStart that follows the return does not
        // start another login.
        mAutoConnectFacebook.set(false);
        mAutoConnectFacebook.notifyChange();
        LoginManager.getInstance().
                logInWithReadPermissions(this, Collections.singleton("user_photos"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-announces the restored flags once the activity exists, so that observers see the
        // saved values.
        mAuthError.notifyChange();
        mAuthorizing.notifyChange();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Without this forwarding, the login result would never reach onSuccess, onCancel or
        // onError.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_AUTO_AUTH, mAutoConnectFacebook.get());
        outState.putBoolean(STATE_AUTH_ERROR, mAuthError.get());
        outState.putBoolean(STATE_AUTHORIZING, mAuthorizing.get());
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // A successful login ends the login in progress and clears any earlier auth error.
        mAuthorizing.set(false);
        mAuthorizing.notifyChange();
        mAuthError.set(false);
        mAuthError.notifyChange();
    }

    @Override
    public void onCancel() {
        mAuthorizing.set(false);
        mAuthorizing.notifyChange();
        // Cancelling also turns off auto-connect, so the fragment does not prompt again by itself.
        mAutoConnectFacebook.set(false);
        mAutoConnectFacebook.notifyChange();
    }

    @Override
    public void onError(FacebookException e) {
        // Unlike a cancel, an error raises mAuthError and leaves auto-connect as it was.
        mAuthorizing.set(false);
        mAuthorizing.notifyChange();
        mAuthError.set(true);
        mAuthError.notifyChange();
    }

    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
