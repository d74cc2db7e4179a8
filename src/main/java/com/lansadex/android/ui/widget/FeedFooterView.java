/*
 * Footer row of a feed card with follow, like and more buttons and a likes count. Like and follow
 * are toggle buttons that flip their own checked state at once and then call the outside listener,
 * so the view updates before any outside handling. Outside listeners are kept in fields and read
 * at click time, so calling a setter again on a recycled view replaces the old handler.
 * setFooterButtonsStatus turns the buttons' clickability on or off as a group.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class FeedFooterView extends RelativeLayout {
    private CheckedTextView mFollowButton;
    private CheckedTextView mLikesButton;
    private View mMoreButton;
    private View.OnClickListener mFollowClickListener;
    private View.OnClickListener mMoreClickListener;
    private View.OnClickListener mLikesClickListener;
    private TextView mLikesCount;

    public FeedFooterView(Context context) {
        super(context);
        init();
    }

    public FeedFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // Inflates the footer layout into this view itself before looking up its buttons.
        inflate(getContext(), R.layout.news_feed_footer, this);
        mFollowButton = (CheckedTextView) findViewById(R.id.following_button);
        mLikesButton = (CheckedTextView) findViewById(R.id.like_button);
        mMoreButton = findViewById(R.id.share_button);
        mLikesCount = (TextView) findViewById(R.id.likesCount);

        mLikesButton.setOnClickListener(v -> {
            // The check flips before the listener runs, so the listener reads the new state from
            // the view it receives.
            setLikes(!((CheckedTextView) v).isChecked());
            if (mLikesClickListener != null) {
                mLikesClickListener.onClick(v);
            }
        });

        mFollowButton.setOnClickListener(v -> {
            setFollowing(!((CheckedTextView) v).isChecked());
            if (mFollowClickListener != null) {
                mFollowClickListener.onClick(v);
            }
        });

        mMoreButton.setOnClickListener(v -> {
            if (mMoreClickListener != null) {
                mMoreClickListener.onClick(v);
            }
        });

    }

    /**
     * Only clickability changes; checked state and listeners stay as they are.
     */
    public void setFooterButtonsStatus(boolean enabled) {
        if (mLikesButton != null && mFollowButton != null && mMoreButton != null) {
            mFollowButton.setClickable(enabled);
            mLikesButton.setClickable(enabled);
            mMoreButton.setClickable(enabled);
        }

    }

    public void setFollowing(Boolean following) {
        // The Boolean is unboxed, so a null argument throws NullPointerException.
        mFollowButton.setChecked(following);
    }

    public void setLikes(Boolean following) {
        mLikesButton.setChecked(following);
    }

    public void setLikesCount(int count) {
        if (mLikesCount != null) {
            // String.valueOf is needed because TextView.setText with an int treats it as a string
            // resource id.
            mLikesCount.setText(String.valueOf(count));
        }

    }

    /**
     * Replaces any earlier listener; the click handler set in init reads this field on each tap.
     */
    public void setMoreClickListener(OnClickListener onClickListener) {
        mMoreClickListener = onClickListener;
    }

    public void setFollowingClickListener(OnClickListener onClickListener) {
        mFollowClickListener = onClickListener;
    }

    public void setLikesClickListener(OnClickListener onClickListener) {
        mLikesClickListener = onClickListener;
    }

}
