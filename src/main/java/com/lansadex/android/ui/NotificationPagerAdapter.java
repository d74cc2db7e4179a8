/*
 * Supplies the notification pager's three pages by position: a profiles list loaded from
 * me/visitors, the followers view, and a liked-you list loaded from me/rate_game/wants_you. The
 * positions must match the ones NotificationFragment uses for its tabs.
 */
package com.lansadex.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansadex.R;
import com.lansadex.android.ui.widget.BaseFragmentPagerAdapter;
import com.lansadex.android.ui.widget.FollowersTabView;

public class NotificationPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Fixes the number of pages, and through setupWithViewPager the number of tabs too.
     */
    private final int PAGE_COUNT = 3;
    private static final int VISITORS = 0;
    private static final int FOLLOWERS = 1;
    private static final int WANT_TO_MEET = 2;


    NotificationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case VISITORS:
                return ProfilesFragment.newInstance("me/visitors", 8, R.layout.empty_layout_list_profiles, R.color.mmWhite);

            case FOLLOWERS:
                return new FollowersTabView();

            case WANT_TO_MEET:
                return LikedYouListFragment.newInstance("me/rate_game/wants_you");

            default:
                // Only positions 0 to 2 are valid. Any other position throws.
                throw new IllegalArgumentException("Unknown id");
        }
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        return 3;
    }
}
