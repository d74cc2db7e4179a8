/*
 * Asks for the next page of data when the selected ViewPager position nears the adapter's last
 * item. After each request it waits for the adapter's count to grow before asking again.
 */
package com.lansadex.android.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

public abstract class EndlessViewPagerScrollListener extends ViewPager.SimpleOnPageChangeListener {
  public static String TAG = "EndlessViewPagerScrollListener";

  private int mVisibleThreshold;
  private int mPreviousTotal;
  private boolean mLoading = true;
  private int mCurrentPage = 1;
  private PagerAdapter mPagerAdapter;

  public EndlessViewPagerScrollListener(PagerAdapter pagerAdapter) {
    this(pagerAdapter, 5);
  }

  public EndlessViewPagerScrollListener(PagerAdapter pagerAdapter, int visibleThreshold) {
    this.mPagerAdapter = pagerAdapter;
    mVisibleThreshold = visibleThreshold;
  }

  /**
   * Loading clears only once the count exceeds the last recorded total. For example, with
   * threshold 5 and 10 items, selecting position 4 gives 9 <= 9, so page 2 is requested.
   */
  @Override public void onPageSelected(int position) {
    int totalItemCount = mPagerAdapter.getCount();
    if (mLoading && totalItemCount > mPreviousTotal) {
      mLoading = false;
      mPreviousTotal = totalItemCount;
    }
    if (!mLoading && ((totalItemCount - 1) <= position + mVisibleThreshold)) {
      mCurrentPage++;
      onLoad(mCurrentPage);
      mLoading = true;
    }
  }

  /**
   * Sets loading and zeroes the total so a fresh list is treated as not yet loaded.
   */
  public void reset() {
    mLoading = true;
    mCurrentPage = 1;
    mPreviousTotal = 0;
  }

  public abstract void onLoad(int page);
}
