/*
 * Hosts the find screen: a top-users child fragment, a nearby child fragment, and an options menu
 * that opens the filter settings route for a result. When that result comes back OK under the
 * request id used here, the nearby child is found by its tag and refreshed with its progress
 * shown. A gradient is applied to the toolbar separator when the layout has one.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.ui.widget.TopUsersFragment;
import com.lansadex.android.util.SunsetGradient;
import com.lansadex.android.util.ViewUtils;

public class FindFragment extends BaseFragment {

    public static final String MENU = "Menu";
    public static final String TAG = "FindFragment";

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * Request id that onActivityResult checks to tell the filter screen's result apart from
     * others.
     */
    private static final int CHANGE_FILTER_REQUEST_ID = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.play_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter_settings:
                // Opens the filter settings route with this fragment as the result target, so the
                // result arrives in onActivityResult.
                getLansadexActivity().openForResult("me/settings/filter", this, CHANGE_FILTER_REQUEST_ID);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_FILTER_REQUEST_ID && resultCode == Activity.RESULT_OK) {
            // Looked up by the same tag used when it was added in onViewCreated; if the child is
            // not attached the result is null and nothing refreshes.
            NearByFragment fragChild = (NearByFragment) getChildFragmentManager().findFragmentByTag("NearByFragment");
            if (fragChild != null) {
                fragChild.setShowProgress(true);
                fragChild.onRefresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_nearby_fragment, container, false);
        setLineSeparatorColor(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // add the child fragments only when they are not there yet
        NearByFragment nearByFragment = (NearByFragment) getChildFragmentManager().findFragmentByTag("NearByFragment");
        // After recreation the child fragment manager restores the children, so this check keeps
        // them from being added twice. Both replaces go in one transaction on the back stack entry
        // named find/nearby.
        if (nearByFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.top_users_container, new TopUsersFragment(), "TopUsersFragment")
                    .replace(R.id.master_box, NearByFragment.newInstance(4), "NearByFragment")
                    .setBreadCrumbTitle(R.string.title_nearby)
                    .addToBackStack("find/nearby")
                    .commit();
        }
    }

    public void setLineSeparatorColor(View rootView) {
        View separator = rootView.findViewById(R.id.toolbar_separator);
        // Layouts without the separator are skipped.
        if (separator != null) {
            ViewUtils.applyGradient(separator, new SunsetGradient());
        }
    }

}
