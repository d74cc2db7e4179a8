/*
 * Hosts the followers and following pages in a ViewPager with two toggle buttons above it.
 * onCreateView inflates the layout, links page changes and button clicks so both stay in step, and
 * installs a FollowersPagerAdapter on the child fragment manager so the pages are nested
 * fragments. Dialog results that reach this fragment are passed on to whichever page is current.
 * The view fields stay null until onCreateView, and the public methods check for that before using
 * them.
 */
package com.lansadex.android.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lansadex.R;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.ui.BaseDialogFragment;

public class FollowersTabView extends Fragment implements BaseDialogFragment.SimpleDialogListener {
    private HackyViewPager mViewPager;
    private CheckedTextView mFollowersButton;
    private CheckedTextView mFollowingButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.followers_tab_layout, container, false);
        mViewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        mViewPager.setLocked(false);
        mFollowersButton = (CheckedTextView) rootView.findViewById(R.id.followers_button);
        mFollowingButton = (CheckedTextView) rootView.findViewById(R.id.following_button);
        // Swipes as well as button taps end here, keeping the buttons in step with the page shown.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setButtonCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The shown page's button is left unchecked and the other checked, the same pairing
        // setButtonCheck applies.
        mViewPager.setCurrentItem(0);
        mFollowersButton.setChecked(false);
        mFollowingButton.setChecked(true);
        mFollowersButton.setOnClickListener(v -> {
            mViewPager.setCurrentItem(0);
            mFollowersButton.setChecked(false);
            mFollowingButton.setChecked(true);
        });
        mFollowingButton.setOnClickListener(v -> {
            mViewPager.setCurrentItem(1);
            mFollowersButton.setChecked(true);
            mFollowingButton.setChecked(false);
        });

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        setAdapter(getChildFragmentManager());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only positions 0 and 1 change the buttons; any other position, or a call before
     * onCreateView, is ignored.
     */
    public void setButtonCheck(int position) {
        if (mFollowersButton != null && mFollowingButton != null) {
            if (position == 0) {
                mFollowersButton.setChecked(false);
                mFollowingButton.setChecked(true);
            } else if (position == 1) {
                mFollowersButton.setChecked(true);
                mFollowingButton.setChecked(false);
            }
        }
    }

    public void setAdapter(FragmentManager fragmentManager) {
        // The adapter is built even when the pager is missing, but is only installed once
        // onCreateView has found the pager.
        FollowersPagerAdapter pagerAdapter = new FollowersPagerAdapter(fragmentManager, getContext());
        if (mViewPager != null) {
            mViewPager.setAdapter(pagerAdapter);
        }
    }

    public void setPage(int page) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestCode) {
        // Forwards only when the current page implements the listener; otherwise, or before any
        // page exists, the result is dropped.
        if (getCurrentFragment() instanceof BaseDialogFragment.SimpleDialogListener) {
            ((BaseDialogFragment.SimpleDialogListener) getCurrentFragment()).onClick(dialog, which, requestCode);
        }
    }

    /** Get current tab fragment. */
    public Fragment getCurrentFragment() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            // Relies on the adapter being a BaseFragmentPagerAdapter, as setAdapter installs; any
            // other adapter type would fail this cast.
            return ((BaseFragmentPagerAdapter) mViewPager.getAdapter()).getCurrentPrimaryItem();
        }
        return null;
    }

}
