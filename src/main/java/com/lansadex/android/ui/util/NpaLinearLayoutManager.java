package com.lansadex.android.ui.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout with predictive item animations off, so RecyclerView skips their pre-layout pass.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() { return false; }
}
