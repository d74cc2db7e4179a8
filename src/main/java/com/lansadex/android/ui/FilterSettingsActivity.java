/*
 * Hosts the filter settings screen. On first creation it places one FilterSettingsFragment into
 * the master_box container on the back stack. It keeps the action bar title equal to the
 * breadcrumb title of the top back stack entry, and finishes when the filter is saved or when Back
 * is pressed with one entry left. Its component comes from FilterSettingsComponentHolder and is
 * handed to onRetainCustomNonConfigurationInstance so it can outlive a configuration change.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FilterSettingsComponent;
import com.lansadex.android.component.FilterSettingsComponentHolder;

public class FilterSettingsActivity extends AuthorizedAccountActivity
		implements FragmentManager.OnBackStackChangedListener,
		ComponentProvider<FilterSettingsComponent>, FilterSettingsFragment.OnSaveFilterListener {

	public static final String TAG = FilterSettingsActivity.class.getSimpleName();

	private ActivityComponentHolder<FilterSettingsComponent, FilterSettingsComponent.FilterSettingsRetainedComponent> mComponentWrapper;

	/**
	 * Ignores the requested color; the toolbar title color is set in onContentChanged instead.
	 */
	@Override public void setNavigationTitleColor(int color) {
	}

	@Override public FilterSettingsComponent component() {
		return mComponentWrapper.component();
	}

	@Override public Object onRetainCustomNonConfigurationInstance() {
		return mComponentWrapper.getRetainedComponent();
	}

	@Override protected void onCreate(final Bundle savedInstanceState) {

		// The holder and injection come before super.onCreate, so the fields and component() are
		// ready before the superclass's onCreate runs.
		mComponentWrapper = new FilterSettingsComponentHolder(this);
		component().inject(this);

		super.onCreate(savedInstanceState);
		getSupportFragmentManager().addOnBackStackChangedListener(this);
	}

	@Override
	protected void onCreateAuthorized(Bundle savedInstanceState) {

		setContentView(R.layout.layout);

		// Only on first creation; after recreation the fragment manager restores the fragment and
		// its back stack itself.
		if (savedInstanceState == null) {

			getSupportFragmentManager().popBackStack();

			addFragment("me/settings/filter", FilterSettingsFragment.newInstance(),
					FilterSettingsFragment.class.getSimpleName(), R.string.title_filter_settings);
		}

	}

	@Override public void onContentChanged(){
		super.onContentChanged();

		final Toolbar toolbar = getToolbar();
		if (toolbar != null) {
			toolbar.setTitleTextColor(getResources().getColor(R.color.filterTitleColor));
		}
	}

	private void addFragment(String url, Fragment fragment,
							 String tag, int titleResId) {
		setCurrentUrl(url);

		// Both the enter/exit and the pop animations fade. The breadcrumb title stored with the
		// entry is what onBackStackChanged puts in the action bar. The entry is named by url so
		// that onSupportNavigateUp can restore the url.
		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(
						R.anim.fadein, R.anim.fadeout,
						R.anim.fadein, R.anim.fadeout)
				.replace(R.id.master_box, fragment, tag)
				.setBreadCrumbTitle(titleResId)
				.addToBackStack(url).commit();
	}

	@Override protected void onStart() {
		super.onStart();

		// Sets the title once on start, since the listener fires only on later back stack changes.
		onBackStackChanged();
	}

	@Override
	public void onBackPressed() {
		onSupportNavigateUp();
	}

	@Override
	public boolean onSupportNavigateUp(){
		int count = getSupportFragmentManager().getBackStackEntryCount();
		if (count > 1) {
			// With entries [filter, detail], count is 2, so the url becomes the name of entry 0
			// before the top is popped; with a single entry the activity is cancelled and closed
			// instead of showing an empty container.
			setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 2).getName());
			getSupportFragmentManager().popBackStack();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
		return true;
	}

	@Override
	public void onBackStackChanged() {
		/**
		 * check the backstack count
		 * and update human language text if not null
		 */
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry newtop = getSupportFragmentManager()
					.getBackStackEntryAt(
							getSupportFragmentManager().getBackStackEntryCount() - 1);
			if (newtop.getBreadCrumbTitle() != null && getSupportActionBar() != null) {
				getSupportActionBar().setTitle(newtop.getBreadCrumbTitle());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getSupportFragmentManager().removeOnBackStackChangedListener(this);
	}

	@Override public void onFilterSaved() {
		finish();
	}
}
