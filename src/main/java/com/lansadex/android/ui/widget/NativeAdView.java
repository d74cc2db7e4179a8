/*
 * A RelativeLayout declared as a LifecycleObserver, built only from code, with no behaviour of its
 * own.
 */
package com.lansadex.android.ui.widget;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout implements LifecycleObserver {

    public NativeAdView(Context context) {
        super(context);
    }
}
