/*
 * Stops an AppBarLayout from scrolling further up than needed once the scrolling content already
 * reaches the bottom of the CoordinatorLayout. onStartNestedScroll remembers the coordinator, the
 * app bar and the scrolling child. setTopAndBottomOffset later uses them to clamp each new offset.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link AppBarLayout.Behavior} which ensures that the bottom of the scrolling view is
 * never hidden
 */
public class GaplessScrollingViewBehavior extends AppBarLayout.Behavior {

    /**
     * These are set at the start of each nested scroll and kept afterwards; they stay null until
     * the first nested scroll.
     */
    private CoordinatorLayout parent;
    private AppBarLayout child;
    private View directTargetChild;

    public GaplessScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        this.parent = parent;
        this.directTargetChild = directTargetChild;
        this.child = child;

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean setTopAndBottomOffset(int newOffset) {
        if ((parent == null || child == null || directTargetChild == null)
                || directTargetChild.getBottom() < parent.getBottom()) {
            // Not at the bottom of the scrolling view: leave the offset unchanged
            return true;
        }

        // Example: a parent bottom of 1000 and a scrolling child bottom of 1100 give 100. With the
        // app bar top at 0, topOffset is -100, and a requested -150 is raised to -100, so the bar
        // moves only as far as the content overhangs.
        int bottomOffsetNeeded = Math.abs(parent.getBottom() - directTargetChild.getBottom());
        int topOffset = child.getTop() - bottomOffsetNeeded;
        return super.setTopAndBottomOffset(topOffset > newOffset ? topOffset : newOffset);
    }
}
