/*
 * Builds the header of the user's own profile screen: an avatar and a banner image, the name, the
 * credit balance, a gold button, follower, visitor and want-to-meet items, and a row of
 * verification icons. Every constructor runs init, which inflates the layout into this view, finds
 * the child views and gives each one a forwarding click handler. The handlers read the listener
 * fields only when a click happens, so callers may set or swap listeners through the setters at
 * any time, and a null listener makes that view do nothing. Data arrives through setMainPhoto,
 * setCreditBalance, setIsVip and bindNavigationDrawer, which only touch views that init has
 * already found.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.squareup.picasso.Picasso;

public class MyProfileDetailsHeader extends RelativeLayout {
    /**
     * Verification icons. bindNavigationDrawer enables each one while its account or flag is still
     * missing, so an enabled icon means that step is not done yet.
     */
    private View mFacebookVerification;
    private View mVerifyEmailIcon;
    private View mTwitterVerificationIcon;
    private View mEmailVVerificationIcon;
    private View mVipVerificationIcon;
    private View mPhoneVerificationIcon;
    private View mPhotoVerificationIcon;

    private TextView mVipTextLabel;
    private TextView mFollowersNotificationCount;
    private TextView mVisitorsNotificationCount;
    private TextView mWantToMeetNotificationCount;
    private View mGoldBtn;
    private ImageView mAvatarIcon;
    private ImageView mHeaderImage;
    private TextView mCreditsLabel;
    private TextView mUserName;

    /**
     * Each listener stays null until its setter runs, and the matching handler in init checks for
     * null before calling it.
     */
    private View.OnClickListener mConnectFacebookClickListener;
    private View.OnClickListener mVerifyEmailClickListener;
    private View.OnClickListener mTwitterVerificationClickListener;
    private View.OnClickListener mVerifyProfileClickListener;
    private View.OnClickListener mEmailVVerificationClickListener;
    private View.OnClickListener mVipVerificationClickListener;
    private View.OnClickListener mPhoneVerificationClickListener;
    private View.OnClickListener mOnBuyCreditsClickListener;

    private View.OnClickListener mOnBuyVipClickListener;
    private View.OnClickListener mOnFollowClickListener;
    private View.OnClickListener mOnVisitorsClickListener;
    private View.OnClickListener monWantToMeetClickListener;

    /**
     * The one loader used for both image loads in setMainPhoto.
     */
    private Picasso mPicasso;

    /**
     * All three constructors end in init, so a header built from code or from XML gets the same
     * children and defaults.
     */
    public MyProfileDetailsHeader(Context context) {
        super(context);
        init();
    }

    public MyProfileDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyProfileDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initialise and inflates the views of the header
     */
    private void init() {
        // Passing this as the root attaches the inflated layout as children of this view, which is
        // what lets the findViewById calls below find them.
        inflate(getContext(), R.layout.my_profile_header, this);
        // Picasso.with returns the library's shared instance rather than a new loader per header.
        mPicasso = Picasso.with(getContext().getApplicationContext());

        mVerifyEmailIcon = findViewById(R.id.email_connect);
        mPhotoVerificationIcon = findViewById(R.id.photo_verification);
        mTwitterVerificationIcon = findViewById(R.id.twitter_connect_button);
        mPhoneVerificationIcon = findViewById(R.id.phone_verification);
        mVipVerificationIcon = findViewById(R.id.vip_connect_button);
        mEmailVVerificationIcon = findViewById(R.id.emailv_connect_button);
        mAvatarIcon = (ImageView) findViewById(R.id.profileAvatar);
        mHeaderImage = (ImageView) findViewById(R.id.headerImage);
        // The credits button and the three counter items are held only as locals, because nothing
        // after init needs them beyond the click handlers set here.
        View mCreditsBtn = findViewById(R.id.action_credits);
        mGoldBtn = findViewById(R.id.action_vip);
        mFacebookVerification = findViewById(R.id.facebook_connect);
        RelativeLayout mFollowersItem = (RelativeLayout) findViewById(R.id.followers_item);
        RelativeLayout mVisitorsItem = (RelativeLayout) findViewById(R.id.visitors_item);
        RelativeLayout mWantToMeetItem = (RelativeLayout) findViewById(R.id.wants_to_meet_item);
        mVipTextLabel = (TextView) findViewById(R.id.subtitle);
        mCreditsLabel = (TextView) findViewById(R.id.credits_mount_label);
        mUserName = (TextView) findViewById(R.id.profileTitle);

        mCreditsBtn.setOnClickListener(v -> {
            if (mOnBuyCreditsClickListener != null) {
                mOnBuyCreditsClickListener.onClick(v);
            }
        });

        mGoldBtn.setOnClickListener(v -> {
            if (mOnBuyVipClickListener != null) {
                mOnBuyVipClickListener.onClick(v);
            }
        });

        mFacebookVerification.setOnClickListener(v -> {
            if (mConnectFacebookClickListener != null) {
                mConnectFacebookClickListener.onClick(v);
            }
        });

        mVerifyEmailIcon.setOnClickListener(v -> {
            if (mVerifyEmailClickListener != null) {
                mVerifyEmailClickListener.onClick(v);
            }

        });

        mPhotoVerificationIcon.setOnClickListener(v -> {
            if (mVerifyProfileClickListener != null) {
                mVerifyProfileClickListener.onClick(v);
            }

        });

        mTwitterVerificationIcon.setOnClickListener(v -> {
            if (mTwitterVerificationClickListener != null) {
                mTwitterVerificationClickListener.onClick(v);
            }

        });

        mEmailVVerificationIcon.setOnClickListener(v -> {
            if (mEmailVVerificationClickListener != null) {
                mEmailVVerificationClickListener.onClick(v);
            }

        });

        mVipVerificationIcon.setOnClickListener(v -> {
            if (mVipVerificationClickListener != null) {
                mVipVerificationClickListener.onClick(v);
            }
        });

        mPhoneVerificationIcon.setOnClickListener(v -> {
            if (mPhoneVerificationClickListener != null) {
                mPhoneVerificationClickListener.onClick(v);
            }
        });

        // The counter items forward the whole row view they were clicked on, so the listener
        // receives the RelativeLayout item and not an inner child.
        mFollowersItem.setOnClickListener(v -> {
            if (mOnFollowClickListener != null) {
                mOnFollowClickListener.onClick(v);
            }
        });

        mVisitorsItem.setOnClickListener(v -> {
            if (mOnVisitorsClickListener != null) {
                mOnVisitorsClickListener.onClick(v);
            }
        });

        mWantToMeetItem.setOnClickListener(v -> {
            if (monWantToMeetClickListener != null) {
                monWantToMeetClickListener.onClick(v);
            }
        });
// Default information
        setIsVip(false);
        // These defaults must run after the lookups above, because each setter dereferences a view
        // found there. A fresh header therefore shows zero credits, the become-gold text and the
        // male placeholder.
        setCreditBalance(0L);
        setMainPhoto(null, null);

    }

    /**
     * Loads the same photo into both the avatar and the header banner. A null photo gives a null
     * Uri, for which Picasso sets the placeholder and makes no request. The placeholder is female
     * only for Gender.FEMALE, and any other value, including null, gets the male one. fit() waits
     * until the target has been laid out and resizes to its bounds, and centerCrop then fills
     * those bounds by cropping the overflow.
     */
    public void setMainPhoto(Photo mainPhoto, User.Gender gender) {
        mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null)
                .placeholder(User.Gender.FEMALE.equals(gender) ? R.drawable.placeholder_female_large : R.drawable.placeholder_male_large)
                .error(R.drawable.placeholder_broken_large)
                .fit()
                .centerCrop()
                .into(mAvatarIcon);
        // The negated test picks the same drawable as the avatar load: male unless the gender is
        // FEMALE.
        mPicasso.load(mainPhoto != null ? mainPhoto.toUri() : null)
                .placeholder(!User.Gender.FEMALE.equals(gender) ? R.drawable.placeholder_male_large : R.drawable.placeholder_female_large)
                .error(R.drawable.placeholder_broken_large)
                .fit()
                .centerCrop()
                .into(mHeaderImage);
    }

    /**
     * The balance is turned into text with String.valueOf and passed to the credits_button format
     * string. For example, 1500 is inserted as "1500" with no grouping, and a negative value keeps
     * its minus sign.
     */
    public void setCreditBalance(long balance) {
        String label = getContext().getString(R.string.credits_button, String.valueOf(balance));
        mCreditsLabel.setText(label);
    }

    /**
     * The gold button is enabled in both states. Only the subtitle text switches, between the
     * you-are-gold and become-gold strings.
     */
    public void setIsVip(boolean vip) {
        mGoldBtn.setEnabled(true);
        mVipTextLabel.setText(vip ? R.string.you_are_gold_button : R.string.become_gold_button);
    }

    /**
     * Like every setter below, this only stores the listener. The handler wired in init picks it
     * up on the next click, and passing null turns the view into a no-op.
     */
    public void setOnBuyCreditsClickListener(View.OnClickListener onBuyCreditsClickListener) {
        mOnBuyCreditsClickListener = onBuyCreditsClickListener;
    }

    public void setOnFollowClickListener(View.OnClickListener onFollowClickListener) {
        this.mOnFollowClickListener = onFollowClickListener;
    }

    public void setOnVisitorsClickListener(View.OnClickListener onVisitorsClickListener) {
        this.mOnVisitorsClickListener = onVisitorsClickListener;
    }

    public void setOnWantToMeetClickListener(View.OnClickListener onWantToMeetClickListener) {
        this.monWantToMeetClickListener = onWantToMeetClickListener;
    }

    public void setOnBuyVipClickListener(View.OnClickListener onBuyVipClickListener) {
        mOnBuyVipClickListener = onBuyVipClickListener;
    }

    public void setConnectFacebookClickListener(View.OnClickListener mConnectFacebookClickListener) {
        this.mConnectFacebookClickListener = mConnectFacebookClickListener;
    }

    public void setVerifyEmailClickListener(View.OnClickListener mVerifyEmailClickListener) {
        this.mVerifyEmailClickListener = mVerifyEmailClickListener;
    }

    public void setVerifyProfileClickListener(View.OnClickListener mVerifyProfileClickListener) {
        this.mVerifyProfileClickListener = mVerifyProfileClickListener;
    }

    public void setTwitterVerificationClickListener(View.OnClickListener mTwitterVerificationClickListener) {
        this.mTwitterVerificationClickListener = mTwitterVerificationClickListener;
    }

    public void setEmailVVerificationClickListener(View.OnClickListener mEmailVVerificationClickListener) {
        this.mEmailVVerificationClickListener = mEmailVVerificationClickListener;
    }

    public void setVipVerificationClickListener(View.OnClickListener mVipVerificationClickListener) {
        this.mVipVerificationClickListener = mVipVerificationClickListener;
    }

    public void setPhoneVerificationListener(View.OnClickListener mPhoneVerificationClickListener) {
        this.mPhoneVerificationClickListener = mPhoneVerificationClickListener;
    }

    /**
     * A null user leaves every view unchanged. The name is set for any non-null user, but the
     * icons change only when getAccounts().isPresent() holds; otherwise they keep their previous enabled
     * state.
     */
    public void bindNavigationDrawer(User currentUser) {

        if (currentUser != null) {
            mUserName.setText(currentUser.getName());
        }

        if (currentUser != null && currentUser.getAccounts().isPresent()) {
            // Each flag is true while that step is missing: Facebook or Twitter not linked,
            // profile not verified, email not confirmed, no phone, or not VIP. For example, a user
            // with a linked Facebook account gets a disabled Facebook icon, and one whose
            // getPhone() is null keeps the phone icon enabled.
            boolean isFacebookEnabled = !((Accounts) currentUser.getAccounts().get()).getFacebook().isPresent();
            boolean isTwitterEnabled = !((Accounts) currentUser.getAccounts().get()).getTwitter().isPresent();
            boolean isVerified = !currentUser.isVerified();
            boolean isEmailEnabled = !currentUser.isEmailConfirmed();
            boolean isPhoneEnabled = currentUser.getPhone() == null;
            boolean isVipEnabled = !currentUser.isVip();

            mFacebookVerification.setEnabled(isFacebookEnabled);
            mTwitterVerificationIcon.setEnabled(isTwitterEnabled);
            mPhotoVerificationIcon.setEnabled(isVerified);
            mVerifyEmailIcon.setEnabled(isEmailEnabled);
            mPhoneVerificationIcon.setEnabled(isPhoneEnabled);
            mVipVerificationIcon.setEnabled(isVipEnabled);
            // The email-v icon is enabled for every user who has accounts, whatever the other
            // flags hold.
            mEmailVVerificationIcon.setEnabled(true);
        }
    }
}
