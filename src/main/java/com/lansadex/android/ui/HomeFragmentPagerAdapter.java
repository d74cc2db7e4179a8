/*
 * Provides the five fragments of the home screen's pager, one for each constant index from FIND
 * through ME. getItem builds a new fragment for the requested index and getCount reports five.
 * Adding a page therefore means adding a constant, adding a case and raising PAGE_COUNT, all
 * together.
 */
package com.lansadex.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansadex.android.ui.widget.BaseFragmentPagerAdapter;

public class HomeFragmentPagerAdapter extends BaseFragmentPagerAdapter {
    private static final int FIND = 0;
    private static final int PLAY = 1;
    private static final int CHATS = 2;
    private static final int NOTIFICATION = 3;
    private static final int ME = 4;

    /**
     * This must equal the number of cases in getItem; a larger value would make the pager request
     * a position that throws.
     */
    private final int PAGE_COUNT = 5;


    HomeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case FIND:
                return FindFragment.newInstance();

            case PLAY:
                return PlayFragment.newInstance();

            case CHATS:
                return MyChatsFragment.newInstance();

            case NOTIFICATION:
                return NotificationFragment.newInstance();

            case ME:
                return MyProfileTabsFragment.newInstance();

            default:
                // Any position other than 0 through 4 lands here, including negative ones.
                throw new IllegalArgumentException("Unknown id");
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
