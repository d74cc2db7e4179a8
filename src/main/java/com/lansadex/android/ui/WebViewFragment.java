/*
 * Shows one web page in a WebView and tracks which page is currently displayed. The start url
 * comes from the fragment arguments, or from saved state after recreation. onPause records the
 * page now displayed and onSaveInstanceState stores it, so a recreated fragment reopens that page
 * rather than the first. MyWebViewClient keeps link navigation inside the WebView and switches the
 * progress state on page start, finish and error. The refresh menu item reloads the page.
 */
package com.lansadex.android.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.base.Preconditions;
import com.lansadex.R;

public class WebViewFragment extends BaseFragment {
	public final static String PARAM_URL = "url";
	public static final String TAG = "WebViewFragment";

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load the link itself instead of passing it to
			// another app.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			setProgressState(true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			setProgressState(false);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Progress is cleared so the indicator does not stay on after a failed load, and then
			// the error description is shown.
			setProgressState(false);
			showError(description);
		}
	}

	private String mUrl;
	private WebView mWebView;

	public static WebViewFragment newInstance(String url) {
		WebViewFragment fragment = new WebViewFragment();
		Bundle args = new Bundle();
		args.putString(PARAM_URL, url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		setShowRefreshMenu(true);

		Bundle args = getArguments();

		// Saved state takes priority over the arguments. If neither holds the key, mUrl stays null
		// and the Guava check below throws NullPointerException, so a url is mandatory.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(PARAM_URL)) {
				mUrl = savedInstanceState.getString(PARAM_URL);
			}
		} else if (args != null) {
			if (args.containsKey(PARAM_URL)) {
				mUrl = args.getString(PARAM_URL);
			}
		}

		Preconditions.checkNotNull(mUrl, "web url not provided");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mWebView = (WebView) inflater.inflate(R.layout.webview, null);
		return mWebView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);
		if (mUrl != null) {
			mWebView.loadUrl(mUrl);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			mWebView.reload();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// getUrl() returns null before any page has loaded, and in that case the previous url is
		// kept.
		String currentUrl = mWebView.getUrl();
		if (currentUrl != null) {
			mUrl = currentUrl;
		}
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(final Bundle outstate) {
		super.onSaveInstanceState(outstate);
		// This value is what onCreate reads back from savedInstanceState when the fragment is
		// recreated.
		outstate.putString(PARAM_URL, mUrl);
	}
}
