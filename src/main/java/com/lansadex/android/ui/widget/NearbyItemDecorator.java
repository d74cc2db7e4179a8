package com.lansadex.android.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An item decorator that adds top spacing to the items of the first row
 */
public class NearbyItemDecorator extends RecyclerView.ItemDecoration {

    private int mTopPadding;
    private int mColumnSpan;

    public NearbyItemDecorator(int columnSpan, int topPadding) {
        mTopPadding = topPadding;
        mColumnSpan = columnSpan;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In a grid with mColumnSpan columns, positions below the span form the first row; e.g.
        // span 3 pads positions 0–2. Other items get no offset.
        if (parent.getChildLayoutPosition(view) < mColumnSpan) {
            outRect.top = mTopPadding;
        }
    }
}
