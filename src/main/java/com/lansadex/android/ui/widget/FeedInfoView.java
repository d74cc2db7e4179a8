/*
 * Shows an optional update-type label inflated from its own layout, hiding it when there is no
 * text for it.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class FeedInfoView extends RelativeLayout {

    private TextView mUpdateType;

    public FeedInfoView(Context context) {
        super(context);
        init();
    }

    public FeedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.news_feed_user_info, this);
        mUpdateType = (TextView) findViewById(R.id.update_type);
    }

    /**
     * A null type hides the label with GONE so it takes no space; any non-null text, even an empty
     * one, makes it visible again after an earlier hide.
     */
    public void setUpdateType(String type) {
        if (type != null) {
            mUpdateType.setText(type);
            mUpdateType.setVisibility(View.VISIBLE);
        } else {
            mUpdateType.setVisibility(View.GONE);
        }
    }
}
