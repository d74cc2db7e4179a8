package com.lansadex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content of zero size, for tabs whose pages are shown by a ViewPager instead of the TabHost.
 */
public class DummyTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public DummyTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(mContext);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
