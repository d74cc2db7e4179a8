/*
 * Shows the body of a feed card: a status message that starts with a quote icon, and a photo
 * loaded with Picasso using a placeholder chosen by gender. setNewsFeedContent is called on each
 * bind and either starts a tagged image request or cancels the pending one, so a recycled view
 * never shows a stale photo. Taps on the photo alone reach the listener given to
 * setOnClickListener. mPhotoLoaded follows the result of the last request.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FeedContentView extends FeedAdapter.FeedViewHolder.FeedAttachmentView {
    private ImageView mPhotoView;
    private TextView mStatusMessage;
    private boolean mPhotoLoaded;
    private View.OnClickListener mOnClickListener;
    private Picasso mPicasso;

    /**
     * Shared by all instances; FeedAdapter's holder sets it so every feed image request carries
     * the same tag.
     */
    private static Object sPicassoTag = "PhotoFeedAttachmentView";

    public FeedContentView(Context context) {
        super(context);
        init();
    }

    public FeedContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static void setPicassoTag(Object tag) {
        sPicassoTag = tag;
    }

    public void init() {
        // Inflates the content layout into this view itself, so the child lookups below find its
        // views.
        inflate(getContext(), R.layout.news_feed_content, this);

        mStatusMessage = (TextView) findViewById(R.id.status_message);

        mPhotoView = (ImageView) findViewById(R.id.photo);
        // Only the photo is made clickable; it forwards to whatever listener is stored when it is
        // tapped.
        mPhotoView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });

        // Picasso.with returns a shared instance, and the application context keeps it from
        // holding on to an activity.
        mPicasso = Picasso.with(getContext().getApplicationContext());
    }

    public void setNewsFeedContent(String userMessage, Photo photo, User user) {
        if (!TextUtils.isEmpty(userMessage)) {
            // The leading space is a slot that the ImageSpan below draws over with the quote icon.
            String content = " " + userMessage;
            SpannableString ss = new SpannableString(content);

            ImageSpan span = new ImageSpan(getContext(), R.drawable.message_quotes);
            // The span covers only the first character, the added space, so the message text is
            // left as it is.
            ss.setSpan(span, 0, 1, 1);
            // set the icon in the beginning
            mStatusMessage.setText(ss);
        } else {
            mStatusMessage.setText("");
        }
        mStatusMessage.setVisibility(TextUtils.isEmpty(userMessage) ? View.GONE : View.VISIBLE);
        mPhotoView.setVisibility(photo == null ? View.GONE : View.VISIBLE);

        // A load needs both a user, for the placeholder's gender, and a photo.
        if (user != null && photo != null) {
            int placeholderRes = User.Gender.FEMALE.equals(user.getGender())
                    ? R.drawable.placeholder_female_large
                    : R.drawable.placeholder_male_large;

            mPicasso
                    .load(photo.toUri())
                    .fit()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .tag(sPicassoTag)
                    .error(R.drawable.placeholder_broken_large)
                    .into(mPhotoView, new Callback.EmptyCallback() {
                        // Runs on the main thread once the image is in the view.
                        @Override
                        public void onSuccess() {
                            mPhotoLoaded = true;
                        }

                        @Override
                        public void onError() {
                            mPhotoLoaded = false;
                        }
                    });
        } else {
            // Cancels any request started by an earlier bind of this recycled view, so an old
            // photo cannot arrive later, and then clears the image.
            mPicasso.cancelRequest(mPhotoView);
            mPhotoView.setImageDrawable(null);
            mPhotoLoaded = false;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Does not make the whole layout clickable; the listener is stored and run only on photo
        // taps.
        mOnClickListener = onClickListener;
    }

    public Drawable getDrawable() {
        return mPhotoView.getDrawable();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops an image load still running for a view that left the window.
        mPicasso.cancelRequest(mPhotoView);
        super.onDetachedFromWindow();
    }
}
