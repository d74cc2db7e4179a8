/*
 * Supplies the two tabs of the profile screen, the details fragment at position 0 and the gallery
 * fragment at position 1, with titles taken from string resources.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.ui.widget.BaseFragmentPagerAdapter;

public class MyProfileFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public static final int FRAGMENT_MY_PROFILE = 0;
    public static final int FRAGMENT_MY_PHOTOS = 1;

    /**
     * Must match the cases handled in getItem and getPageTitle.
     */
    private final int PAGE_COUNT = 2;
    private Context mContext;

    public MyProfileFragmentPagerAdapter(final FragmentManager fm,
                                         final Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Builds a new fragment on every call.
                return MyProfileDetailsFragment.newInstance();
            case 1:
                return MyGalleryFragment.newInstance();
        }
        // Any other position makes checkArgument throw IllegalArgumentException, so the null
        // return below is never reached.
        Preconditions.checkArgument(false, "UNKNOWN tab with index %s", String.valueOf(position));
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.title_my_profile_details);
            case 1:
                return mContext.getString(R.string.title_my_photos);
        }
        Preconditions.checkArgument(false, "UNKNOWN tab with index %s", String.valueOf(position));
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
