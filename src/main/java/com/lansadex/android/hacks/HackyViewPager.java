/*
 * A ViewPager that can be frozen and never animates page changes. While setLocked(true) is in
 * effect, both touch hooks return false, so swipes neither start nor continue; setLocked(false)
 * brings back normal paging.
 */
package com.lansadex.android.hacks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    private boolean locked = false;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked) {
            // An IllegalArgumentException from the base intercept logic is swallowed and treated
            // as "do not intercept", so the child view keeps the gesture.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!locked) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * The smoothScroll argument is ignored, so every programmatic page change jumps directly.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
