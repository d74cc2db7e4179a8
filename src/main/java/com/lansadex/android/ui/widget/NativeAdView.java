package com.lansadex.android.ui.widget;

import android.arch.lifecycle.d_2;
import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Only the context constructor exists, so XML layouts cannot inflate it.
 */
public class NativeAdView extends RelativeLayout implements d_2 {

    public NativeAdView(Context context) {
        super(context);
    }
}
