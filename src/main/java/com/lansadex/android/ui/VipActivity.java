/*
 * Hosts the VIP membership screen. It builds its dependency component, shows VipFragment for the
 * membership urls, and keeps the toolbar title in step with the top back-stack entry. The retained
 * component from the holder is returned across configuration changes through
 * onRetainCustomNonConfigurationInstance. Purchase callbacks drive a loading overlay and, on
 * success, a congratulation dialog, and onClick finishes the activity. Back and up both pop one
 * entry and restore the url stored as that entry's name, or finish when one entry or none remains.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.VipComponent;
import com.lansadex.android.component.VipComponentHolder;

public class VipActivity extends AuthorizedAccountActivity implements
		FragmentManager.OnBackStackChangedListener,ComponentProvider<VipComponent>, PurchaseProductFragment.OnCheckoutListener {
	private View mLoadingIndicator;	
	public static final String TAG = "VipActivity";
	/**
	 * Request id given to the congratulation dialog. onClick below finishes the activity whatever
	 * request id it receives.
	 */
	public static final int REQUEST_ID_VIP_CONGRATULATION = 0;


	@Override
	public VipComponent component() {
		return mComponentWrapper.component();
	}

	private ActivityComponentHolder<VipComponent, VipComponent.VipRetainedComponent> mComponentWrapper;

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return mComponentWrapper.getRetainedComponent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The holder must exist before component() is called. Injection runs before
		// super.onCreate, so the fields are filled before the parent's onCreate executes.
		mComponentWrapper = new VipComponentHolder(this);
		component().inject(this);
		super.onCreate(savedInstanceState);
		
		getSupportFragmentManager().addOnBackStackChangedListener(this);
	}

	@Override
	protected void onCreateAuthorized(Bundle savedInstanceState) {
		setContentView(R.layout.activity_vip_layout);
		mLoadingIndicator = findViewById(R.id.layout_loading);

		// This runs only on first creation. After recreation the fragment manager restores
		// VipFragment and the back stack itself, and opening again would add a duplicate entry.
		if(savedInstanceState == null)
		{
			open("me/membership");
		}
		// onLoading dereferences mLoadingIndicator, which is assigned above. Every call to
		// onLoading therefore needs onCreateAuthorized to have run first.
		onLoading(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to VipFragment, which in turn passes them to its PurchaseProductFragment
		// child.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				VipFragment.TAG);
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		/* update toolbar title color */
		Toolbar toolbar = getToolbar();
		if (toolbar != null) {
			toolbar.setTitleTextColor(getResources().getColor(
					R.color.toolbarVipColor));
		}
	}

	@Override
	public void onPurchased() {
		// congratulation message
        onLoading(false);
        new LansadexDialogFragment.LansadexDialogBuilder(this).cancelable().nonCancelable()
        .withRequestId(REQUEST_ID_VIP_CONGRATULATION)
        .withTitle(getString(R.string.vip).toUpperCase())
        .withMessage(R.string.vip_congratulation)
        .withIcon(R.drawable.ic_gold_vip)
        .withPositiveButton(R.string.ok).show();
	}

    @Override
    public void onClick(DialogFragment fragment, int requestId, int button) {
    	super.onClick(fragment, requestId, button);
    	finish();
    }

	@Override
	public void onError() {
		onLoading(false);
	}

	@Override
	public void onLoading(boolean loading) {
		mLoadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void open(String url, Bundle args, Boolean shouldAddToStack) {
		// Both membership urls map to the same VipFragment. For them, args and shouldAddToStack
		// are ignored and the transaction is always added to the back stack. The entry is named
		// with the url that getCurrentUrl holds after setCurrentUrl, which onSupportNavigateUp
		// later restores.
		if (url.equals("me/membership") || url.equals("me/membership/buy")) {
			FragmentManager fm = getSupportFragmentManager();
			setCurrentUrl(url);
			fm.beginTransaction()
					.replace(R.id.master_box, VipFragment.newInstance(),
							VipFragment.TAG)
					.setCustomAnimations(R.anim.fadein, R.anim.fadeout,
							R.anim.fadein, R.anim.fadeout)
					.setBreadCrumbTitle(R.string.title_vip)
					.addToBackStack((String) getCurrentUrl().orNull()).commit();
		} else {
			super.open(url, args, shouldAddToStack);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Calling the listener directly refreshes the toolbar title from the top entry on every
		// start, not only when the stack changes.
		onBackStackChanged();
	}

	@Override
	public void onBackPressed() {
		// Back is routed through up navigation, so both follow the same pop-or-finish rule.
		onSupportNavigateUp();
	}

	@Override
	public boolean onSupportNavigateUp() {
		int count = getSupportFragmentManager().getBackStackEntryCount();
		// Example: with entries [A, B] the count is 2, so entry 0 (A) becomes the current url and
		// B is popped. With a single entry the activity finishes instead of leaving an empty
		// container.
		if (count > 1) {
			String name = getSupportFragmentManager().getBackStackEntryAt(
					count - 2).getName();
			setCurrentUrl(name);
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
		return true;
	}

	@Override
	public void onBackStackChanged() {
		int count = getSupportFragmentManager().getBackStackEntryCount();
		if (count > 0) {
			FragmentManager.BackStackEntry backEntry = getSupportFragmentManager()
					.getBackStackEntryAt(count - 1);
			CharSequence breadCrumb = backEntry.getBreadCrumbTitle();
			// An empty stack, or a top entry without a bread-crumb title, leaves the toolbar title
			// unchanged.
			if (breadCrumb != null) {
				Toolbar toolbar = getToolbar();
				if (toolbar != null) {
					toolbar.setTitle(backEntry.getBreadCrumbTitle());
				}
			}
		}
	}
}
