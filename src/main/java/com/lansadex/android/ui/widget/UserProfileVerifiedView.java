/*
 * Compound view that inflates the user_profile_verified layout and shows a user's verification
 * badges, follow and chat buttons and, for one profile type, a last-online time. init finds the
 * child views, creates two date formats and wires both buttons to listener fields, so listeners
 * set later through the setters take effect without rewiring. setUser drives all content: it shows
 * one badge per verification source and hides the badge row when there is none. It also reveals
 * the verify container, which init leaves invisible until the first setUser call.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserProfileVerifiedView extends RelativeLayout {
    protected ViewDataBinding viewDataBinding;
    private OnClickListener onFollowClick;
    private ImageButton followButton;
    private ImageView vipVerified, phoneNumberVerified, photoVerified, twitterVerified, mailVerified, fbVerified;
    private OnClickListener onChatClick;
    private ImageButton chatButton;
    private View verifiedContainer, userVerifiedContainer;
    private SimpleDateFormat mSameDayFormat;
    private SimpleDateFormat mDefaultDayFormat;
    private View lastOnlineContainer;

    public UserProfileVerifiedView(Context context) {
        super(context);
        init();
    }

    public UserProfileVerifiedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserProfileVerifiedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        viewDataBinding = f.a(LayoutInflater.from(getContext()), R.layout.user_profile_verified, this, true);
        chatButton = (ImageButton) findViewById(R.id.chat_button);
        userVerifiedContainer = findViewById(R.id.user_verified_container);
        verifiedContainer = findViewById(R.id.verify_container);
        followButton = (ImageButton) findViewById(R.id.follow_button);
        vipVerified = (ImageView) findViewById(R.id.user_verified_vip);
        photoVerified = (ImageView) findViewById(R.id.user_verified_photo);
        phoneNumberVerified = (ImageView) findViewById(R.id.user_verified_phonenumber);
        fbVerified = (ImageView) findViewById(R.id.user_verified_fb);
        mailVerified = (ImageView) findViewById(R.id.user_verified_mail);
        twitterVerified = (ImageView) findViewById(R.id.user_verified_twitter);
        // Both formats use the default locale and are created once per view, then reused by
        // setUser.
        mSameDayFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        mDefaultDayFormat = new SimpleDateFormat("d LLL", Locale.getDefault());
        lastOnlineContainer = findViewById(R.id.user_online_container);
        // The lambdas read the listener fields at click time; with no listener set, a click does
        // nothing.
        followButton.setOnClickListener(v -> {
            if (onFollowClick != null) {
                onFollowClick.onClick(v);
            }
        });
        chatButton.setOnClickListener(v -> {
            if (onChatClick != null) {
                onChatClick.onClick(v);
            }
        });
        // INVISIBLE rather than GONE keeps the container's space reserved before any user is set.
        verifiedContainer.setVisibility(View.INVISIBLE);
    }

    public void setOnFollowClick(OnClickListener onFollowClick) {
        this.onFollowClick = onFollowClick;
    }

    public void setOnChatClick(OnClickListener onChatClick) {
        this.onChatClick = onChatClick;
    }

    public void setFollowing(Boolean following) {
        // following is unboxed for setSelected, so a null Boolean throws NullPointerException.
        followButton.setSelected(following);
    }

    public void setUser(User user, List<SocialChannel> socialChannels, int mProfileType) {
        if (user != null) {
            // 48: user, 45: location binding variable ids
            viewDataBinding.a(48, user);
            viewDataBinding.a(45, user.getLocationString().orNull());
        }
        boolean isVerified = user.isVerified();
        boolean isVipVerified = user.isVip();
        // Badges come from two sources: the user's flags (VIP, and verified, which also drives the
        // photo badge) and membership in socialChannels, which must not be null.
        boolean hasEmail = socialChannels.contains(SocialChannel.EMAIL);
        boolean hasPhoneNumber = socialChannels.contains(SocialChannel.PHONE_NUMBER);
        boolean hasFacebook = socialChannels.contains(SocialChannel.FACEBOOK);
        boolean hasTwitter = socialChannels.contains(SocialChannel.TWITTER);
        vipVerified.setVisibility(isVipVerified ? View.VISIBLE : View.GONE);
        mailVerified.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        phoneNumberVerified.setVisibility(hasPhoneNumber ? View.VISIBLE : View.GONE);
        photoVerified.setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);
        fbVerified.setVisibility(hasFacebook ? View.VISIBLE : View.GONE);
        twitterVerified.setVisibility(hasTwitter ? View.VISIBLE : View.GONE);
        boolean hasVerification = hasEmail || isVipVerified || hasFacebook || hasTwitter || hasPhoneNumber || isVerified;
        // If every flag is false, the whole badge row is GONE, so no empty row takes space.
        userVerifiedContainer.setVisibility(hasVerification ? View.VISIBLE : View.GONE);
        // Last online appears only when mProfileType is 1 and the user has a last-online date;
        // otherwise its container is GONE.
        if (user.getLastOnline().isPresent() && mProfileType == 1) {
            lastOnlineContainer.setVisibility(View.VISIBLE);
            long date = user.getLastOnline().get().getTime();
            long diff = new Date().getTime();
            // days truncates the absolute gap: 5 hours gives 0 and selects the HH:mm format, while
            // 30 hours gives 1 and selects day-of-month with a month abbreviation.
            long days = TimeUnit.MILLISECONDS.toDays(Math.abs(diff - date));
            SimpleDateFormat format = days < 1 ? mSameDayFormat : mDefaultDayFormat;
            // 46: last online binding variable id
            viewDataBinding.a(46, format.format(user.getLastOnline().orNull()));
        } else {
            lastOnlineContainer.setVisibility(View.GONE);
        }
        verifiedContainer.setVisibility(View.VISIBLE);
        viewDataBinding.b();
    }

}
