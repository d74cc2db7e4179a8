/*
 * Hosts the forgot-password and reset-password screens. It maps incoming URLs to fragments and
 * uses the name of each back-stack entry as the current URL. onCreate builds and injects the
 * component, then opens the intent URL only on first creation, because on recreation the fragment
 * manager restores the screen. Back and up both go through onSupportNavigateUp, which pops one
 * screen or closes the activity.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ResetPasswordComponent;

public class ResetPasswordActivity extends BaseActivity implements ComponentProvider<ResetPasswordComponent> {
	public static final String TAG = "ResetPasswordActivity";

	private ActivityComponentHolder<ResetPasswordComponent, ResetPasswordComponent.ResetPasswordSubcomponent> mComponentWrapper;

	@Override public ResetPasswordComponent component() {
		return mComponentWrapper.component();
	}

	/**
	 * Hands the component to the framework so that it survives configuration changes; the holder
	 * can then reuse it.
	 */
	@Override public Object onRetainCustomNonConfigurationInstance() {
		return mComponentWrapper.getRetainedComponent();
	}

	@Override protected void onCreate(final Bundle savedInstanceState) {
		mComponentWrapper = new ResetPasswordComponent.ResetPasswordComponentHolder(this);
		component().inject(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_form);

		if(savedInstanceState == null) {
			open(getIntentUrl());
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home ends the flow as cancelled, with an empty result intent.
				setResult(RESULT_CANCELED, new Intent());
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void onBackPressed() {
		onSupportNavigateUp();
	}

	@Override public boolean onSupportNavigateUp() {
		// Given three entries, the name at index 1 (the screen about to be shown) becomes the
		// current URL before the pop. With one entry or none, the activity finishes instead of
		// leaving the container empty.
		int entryCount = getSupportFragmentManager().getBackStackEntryCount();
		if(entryCount > 1) {
			setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(entryCount - 2).getName());
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
		return true;
	}

	@Override public void open(final String url, Bundle state, Boolean forceRefresh) {
		// Opening the URL already shown does nothing, which avoids stacking the same screen twice.
		if (isCurrentUrl(url)) {
			return;
		}
		Router router = Router.getInstance();
		if (router.matches(url, "forgot_password")) {
			add("forgot_password", ForgotPasswordFragment.newInstance(), "ForgotPasswordFragment");
		} else if (router.matches(url, "reset_password")) {
			Uri uri = Uri.parse(url);
			// A reset link needs a non-empty code query parameter. Without one, the
			// forgot-password screen is shown under the forgot_password key instead.
			String code = uri.getQueryParameter("code");
			if(code != null && !code.isEmpty()) {
				// The full URL, code included, becomes the back-stack name, so going back to this
				// screen restores that exact URL.
				add(url, ResetPasswordFragment.newInstance(code), "ResetPasswordFragment");
			} else {
				add("forgot_password", ForgotPasswordFragment.newInstance(), "ForgotPasswordFragment");
			}
		} else {
			super.open(url, state, forceRefresh);
		}
	}

	/**
	 * Each call records the URL as current and adds a back-stack entry named by it, which
	 * onSupportNavigateUp reads back.
	 */
	public void add(String url, Fragment fragmentToShow, String tag) {
		setCurrentUrl(url);
		getSupportFragmentManager()
			.beginTransaction()
		    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
			.replace(R.id.master_box, fragmentToShow, tag)
			.addToBackStack(url)
			.commit();
	}
}
