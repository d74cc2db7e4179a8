/*
 * Runs Instagram's sign-in inside a WebView and reports the outcome to the target fragment, which
 * must implement AuthCallback. newInstance stores the client id and redirect url as arguments.
 * onCreateView loads the authorize url and intercepts navigations to the redirect url, passing
 * them to onRedirect, which reports and then dismisses.
 */
package com.lansadex.android.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansadex.android.exception.InstagramException;

/**
 * Instagram sign-in in a web view (implicit OAuth flow). The page is sent back to the redirect url
 * with the access token in its fragment, or with error, error_reason and error_description in its
 * query; either ends the dialog and is reported to the target fragment.
 */
public class InstagramAuthDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = "InstagramAuthDialogFragment";
    private static final String PARAM_CLIENT_ID = "com.lansadex.android.params." + "CLIENT_ID";
    private static final String PARAM_REDIRECT_URL = "com.lansadex.android.params." + "REDIRECT_URL";
    private static final String AUTHORIZE_URL = "https://api.instagram.com/oauth/authorize/";

    public interface AuthCallback {
        void onSuccess(String accessToken);

        void onCancel();

        void onError(InstagramException e);
    }

    /**
     * Set once onRedirect has reported a result, so a later cancel of the dialog does not add a
     * second report.
     */
    private boolean mDone;

    public static InstagramAuthDialogFragment newInstance(String clientId, String redirectUrl) {
        InstagramAuthDialogFragment fragment = new InstagramAuthDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_CLIENT_ID, clientId);
        args.putString(PARAM_REDIRECT_URL, redirectUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String redirectUrl = getArguments().getString(PARAM_REDIRECT_URL);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a prefix match, so the redirect url with any fragment or query is taken
                // over and never loaded. Every other url loads normally in the web view.
                if (url.startsWith(redirectUrl)) {
                    onRedirect(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        // response_type=token asks for the token in the redirect's fragment rather than a code in
        // its query, and onRedirect parses the fragment accordingly.
        webView.loadUrl(Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("client_id", getArguments().getString(PARAM_CLIENT_ID))
                .appendQueryParameter("redirect_uri", redirectUrl)
                .appendQueryParameter("response_type", "token")
                .build().toString());
        return webView;
    }

    void onRedirect(Uri uri) {
        mDone = true;
        // Unchecked cast: the target fragment must be set and must implement AuthCallback.
        AuthCallback callback = (AuthCallback) getTargetFragment();
        String fragment = uri.getFragment();
        if (fragment != null && fragment.startsWith("access_token=")) {
            // Everything after the prefix is taken as the token; for the fragment
            // "access_token=abc", onSuccess receives "abc".
            callback.onSuccess(fragment.substring("access_token=".length()));
        } else {
            // Any other redirect counts as an error, including one whose fragment lacks the token
            // prefix. Query parameters that are absent reach InstagramException as null.
            callback.onError(new InstagramException(uri.getQueryParameter("error"),
                    uri.getQueryParameter("error_reason"), uri.getQueryParameter("error_description")));
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // After a redirect the target has already had its result, so a cancel here reports nothing
        // more.
        if (!mDone) {
            ((AuthCallback) getTargetFragment()).onCancel();
        }
    }
}
