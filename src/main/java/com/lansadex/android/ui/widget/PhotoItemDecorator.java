package com.lansadex.android.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A {@link RecyclerView.ItemDecoration} that pads the first six items with {@code padding} and
 * the remaining items with {@code infoPadding}; the bottom always uses {@code padding}.
 */
public class PhotoItemDecorator extends RecyclerView.ItemDecoration {

    private final int infoPadding;
    private int padding;


    public PhotoItemDecorator(int padding, int infoPadding) {
        this.padding = padding;
        this.infoPadding = infoPadding;
    }

    /**
     * The first six adapter positions get padding on the left, top and right, and the rest get
     * infoPadding. A view with no adapter position (-1) also counts as one of the first six.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The bottom offset is the same for every item.
        outRect.bottom = padding;
        if (position < 6) {
            outRect.left = padding;
            outRect.right = padding;
            outRect.top = padding;
        } else {
            outRect.left = infoPadding;
            outRect.right = infoPadding;
            outRect.top = infoPadding;
        }
    }

}
