/*
 * Renders the header row of a feed item: a round avatar loaded through Picasso, a "name, age"
 * label flanked by online-status and VIP or verified drawables, and a "location, time" line. init
 * inflates the layout and caches the child views, so every setter assumes construction has
 * finished. Clicks work in two stages: the child views get fixed lambdas in init, and those
 * lambdas forward to whichever listeners the setters have stored, so listeners can be set or
 * replaced at any later time. All instances share one static Picasso tag.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.CircleTransform;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FeedHeaderView extends RelativeLayout {

    /**
     * Static, so setPicassoTag changes the tag for every header's later avatar loads, letting
     * callers pause or cancel them as one group.
     */
    private static Object sPicassoTag = "PhotoFeedAttachmentView";
    private OnClickListener mAvatarClickListener;
    private OnClickListener mNameClickListener;

    private ImageView mAvatar;
    private TextView mUserName;
    private TextView mTimeAndLocationInfo;
    /**
     * Day and short month in the device locale, used only for updates that fall past the yesterday
     * bucket and under 31 days.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("d LLL", Locale.getDefault());

    public FeedHeaderView(Context context) {
        super(context);
        init();
    }

    public FeedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this after super, so the child views exist before any setter runs.
     */
    public void init() {
        inflate(getContext(), R.layout.news_feed_header, this);
        mUserName = (TextView) findViewById(R.id.user_name);
        mAvatar = (ImageView) findViewById(R.id.avatar);
        // The tinted icon sits on the avatar view until setPhoto starts a Picasso load into it.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_more_vert));
        DrawableCompat.setTint(drawable,
                ContextCompat.getColor(getContext(), R.color.news_feed_more_menu));
        mAvatar.setImageDrawable(drawable);
        mTimeAndLocationInfo = (TextView) findViewById(R.id.time_and_location_info);

        // The field is read at click time, so a listener set after init still receives clicks, and
        // a null one makes the click do nothing.
        mAvatar.setOnClickListener(v -> {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onClick(v);
            }
        });

        mUserName.setOnClickListener(v -> {
            if (mNameClickListener != null) {
                mNameClickListener.onClick(v);
            }
        });
    }

    /**
     * Enable/disable profile button click {@link #mAvatar} and {@link #mUserName } .
     *
     * @param enabled enable or disable
     */

    public void setProfileButtonStatus(boolean enabled) {
        // A view made unclickable stops producing clicks but keeps its forwarding lambda, so
        // enabling it again restores the stored listener without setting it anew.
        if (mAvatar != null && mUserName != null) {
            mAvatar.setClickable(enabled);
            mUserName.setClickable(enabled);
        }
    }


    /*
    set location and time information for item
     */
    public void setLocationAndTimeInfo(Feed feed) {
        // The text comes out as "location, time", for example a feature name of Paris and a
        // two-hour-old update give "Paris, " followed by the hours-ago string.
        String cretaedAt = getUpdateAt(feed.getUpdatedAt());
        String location = feed.getLocation().getFeatureName();
        if (mTimeAndLocationInfo != null) {
            String stringBuilder = location +
                    ", " +
                    cretaedAt;
            mTimeAndLocationInfo.setText(stringBuilder);
        }
    }

    /*
    return string with time information from update Date item
     */
    public String getUpdateAt(Date updateDate) {
        // A null date falls through to this empty string.
        String returnUpdateAt = "";
        if (updateDate != null) {
            Date currentDate = new Date();
            // The absolute difference means a future date is bucketed by its distance just as a
            // past one is.
            long diff = Math.abs(currentDate.getTime() - updateDate.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            // Days derive from whole hours, so 47 hours is one day and 720 hours is thirty days.
            long days = TimeUnit.HOURS.toDays(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            // Worked buckets: 90 minutes gives hours 1 and the hours string; 30 minutes gives
            // hours 0 and the minutes string; under a minute gives just now; 24 to 47 hours gives
            // yesterday; 240 hours gives days 10 and the formatted date; 31 or more days gives the
            // month-ago string.
            if (hours <= 23) {
                if (hours > 0) {
                    returnUpdateAt = getContext().getString(R.string.news_feed_hours_since, hours);
                } else if (minutes > 0) {
                    returnUpdateAt = getContext().getString(R.string.news_feed_minutes_since,
                            minutes);
                } else {
                    returnUpdateAt = getContext().getString(R.string.news_feed_just_now);
                }
            } else if (hours <= 47) {
                returnUpdateAt = getContext().getString(R.string.news_feed_yesterday);
            } else if (days < 31) {
                returnUpdateAt = mDateFormat.format(updateDate);
            } else {
                returnUpdateAt = getContext().getString(R.string.news_feed_month_ago);
            }
        }
        return returnUpdateAt;
    }

    public void setName(String name, Integer age) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(name).append(", ").append(age);
        mUserName.setText(stringBuilder.toString());
    }

    public void setPhoto(Photo userPhoto, User.Gender gender) {
        int placeholder;
        // Any gender other than MALE, null included, gets the female placeholder.
        if (User.Gender.MALE.equals(gender)) {
            placeholder = R.drawable.thumbnail_male;
        } else {
            placeholder = R.drawable.thumbnail_female;
        }

        // Half the avatar dimension in pixels is passed to CircleTransform, for example a 96 px
        // avatar gives 48.
        float avatarRadius =
                getResources().getDimension(R.dimen.news_feed_avatar_size) / 2.0f;
        // A null photo passes a null URI to Picasso; the gender placeholder shows while loading,
        // the broken-image drawable on failure, and fit() sizes the request to the view's measured
        // bounds.
        Picasso.with(mAvatar.getContext())
                .load(userPhoto != null ? userPhoto.toUri() : null)
                .error(R.drawable.placeholder_broken_small)
                .transform(new CircleTransform(avatarRadius))
                .placeholder(placeholder)
                .fit()
                .centerCrop()
                .tag(sPicassoTag)
                .into(mAvatar);
        invalidate();
        requestLayout();
    }

    public void setStatus(User.OnlineStatus onlineStatus, boolean isVip, boolean isVerify) {
        int status;
        int badge;
        // The status drawable goes left of the name; any status other than the three listed, null
        // included, shows the offline circle.
        if (User.OnlineStatus.Online.equals(onlineStatus)) {
            status = R.drawable.online_circle;
        } else if (User.OnlineStatus.Away.equals(onlineStatus)) {
            status = R.drawable.online_wait_circle;
        } else if (User.OnlineStatus.OnMobile.equals(onlineStatus)) {
            status = R.drawable.ic_small_online_mobile_offline;
        } else {
            status = R.drawable.offline_circle;
        }
        // VIP wins over verified when both flags are set, and 0 leaves the right side without a
        // drawable.
        if (isVip) {
            badge = R.drawable.vip;
        } else if (isVerify) {
            badge = R.drawable.verified;
        } else {
            badge = 0;
        }
        mUserName.setCompoundDrawablesWithIntrinsicBounds(
                status, 0, badge, 0);
    }

    /**
     * Set avatar click listener.
     *
     * @param clickListener listener.
     */
    public void setAvatarClickListener(final OnClickListener clickListener) {
        mAvatarClickListener = clickListener;
    }

    /**
     * Set user name click listener.
     *
     * @param clickListener listener.
     */
    public void setNameClickListener(final OnClickListener clickListener) {
        mNameClickListener = clickListener;
    }

    /** Set picasso tag. */
    public static void setPicassoTag(Object tag) {
        // Applies to all FeedHeaderView instances, including loads that existing views start
        // afterwards.
        sPicassoTag = tag;
    }
}
