/*
 * Supplies the two pages of the followers screen, a followers list and a following list, each
 * built as a FollowersListFragment with its own path, along with their tab titles. Any index other
 * than 0 or 1 fails a precondition check that throws IllegalArgumentException.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.ui.FollowersListFragment;

public class FollowersPagerAdapter extends BaseFragmentPagerAdapter {

    public static final int FOLLOWERS_INDEX = 0;
    public static final int FOLLOWING_INDEX = 1;

    private Context mContext;

    FollowersPagerAdapter(FragmentManager fragmentManager,
                          Context context) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int index) {
        // Each call builds a new fragment instance.
        Fragment fragment = null;
        switch (index) {
            case FOLLOWERS_INDEX:
                fragment = FollowersListFragment.newInstance("me/followers", 16);
                break;
            case FOLLOWING_INDEX:
                fragment = FollowersListFragment.newInstance("me/following", 16);
                break;
            default:
                // checkArgument(false, ...) always throws, so the null fragment is never returned
                // for an unknown index.
                Preconditions.checkArgument(false, "UNKNOWN tab with index %s", String.valueOf(index));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case FOLLOWERS_INDEX:
                return mContext.getString(R.string.title_followers);
            case FOLLOWING_INDEX:
                return mContext.getString(R.string.title_following);
            default:
                Preconditions.checkArgument(false, "UNKNOWN tab with index %s", String.valueOf(position));
        }
        return null;
    }

    @Override
    public int getCount() {
        // Matches the two index constants; a larger count would reach the throwing default cases.
        return 2;
    }
}
