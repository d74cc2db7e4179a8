/*
 * Pager adapter that remembers which fragment the pager last made primary, so subclasses can reach
 * the visible page through getCurrentPrimaryItem.
 */
package com.lansadex.android.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {


    private Fragment currentPrimaryItem;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the reference when that fragment is destroyed, so getCurrentPrimaryItem returns
        // null instead of a destroyed fragment.
        if (currentPrimaryItem == object) {
            currentPrimaryItem = null;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPrimaryItem = (Fragment) object;
    }

    public Fragment getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }
}
