/*
 * Records the object most recently passed to setPrimaryItem, so subclasses and callers can read
 * the page currently shown through getPrimaryItem.
 */
package com.lansadex.android.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class BasePagerAdapter extends PagerAdapter {
	private Object mPrimaryItem;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (mPrimaryItem != object) {
			mPrimaryItem = object;
		}
		super.setPrimaryItem(container, position, object);
	}

	public Object getPrimaryItem() {
		return mPrimaryItem;
	}
}
