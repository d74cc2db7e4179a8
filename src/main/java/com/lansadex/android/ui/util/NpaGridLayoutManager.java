/*
 * GridLayoutManager that reports no support for predictive item animations, so RecyclerView skips
 * its predictive layout pass.
 */
package com.lansadex.android.ui.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() { return false; }
}
