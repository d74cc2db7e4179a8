/*
 * Builds the rows of a user's extended profile: an optional status message, an about-me header
 * with its fields, an optional Q&A header with its fields, optional verification header and badge
 * rows, and a final report or sign-up row chosen by viewMode. getItemCount and getItemViewType
 * derive this layout from the field list, the user given to setUser, qaSectionStart and the social
 * channels. onCreateViewHolder turns each type into a view, and onBindViewHolder fills it, mapping
 * field rows back to indices in the field list. The channel and request-state setters redraw the
 * list, while setUser and setQaSectionStart do not, and setQaSectionStart reads the user and
 * fields when it is called.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.util.UiHelper;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvancedProfileAdapter
        extends RecyclerView.Adapter<AdvancedProfileAdapter.BaseProfileFieldViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder; VIEW_TYPE_VIEW is the fallback field row, and the three section header
     * types share one layout.
     */
    @SuppressWarnings("WeakerAccess")
    public @interface ViewType {
        int VIEW_TYPE_ABOUT_ME_SECTION = 5;
        int VIEW_TYPE_QA_SECTION = 6;
        int VIEW_TYPE_STATUS_MESSAGE = 2;
        int VIEW_TYPE_REPORT_USER = 3;
        int VIEW_TYPE_VIEW = 4;
        int VIEW_TYPE_SIGN_UP = 9;

        int VIEW_TYPE_VERIFICATION_SECTION = 7;
        int VIEW_TYPE_VERIFICATION = 8;
    }

    public static final String TAG = "AdvancedProfileAdapter";

    private View.OnClickListener mOnReportUserProfileClick;
    private List<AdvancedProfile.ProfileField> mFields;

    /**
     * Adapter position of the Q&A header, or -1 when there is none; setQaSectionStart stores it
     * already shifted past the status and about-me rows.
     */
    private int qaSectionStart = -1;

    private final Context context;
    private final int pacificBlueColor;
    private final int violetEggplantColor;
    private final int purpleHeartColor;
    private final int whiteColor;
    private List<SocialChannel> socialChannels;
    private OnSocialChannelAccessRequestListener socialChannelAccessRequestListener;
    /**
     * Pending access request flag per channel; a channel with no entry counts as not in progress.
     */
    private Map<SocialChannel, Boolean> socialChannelRequestInProgress;
    private User mUser;

    /**
     * Page padding in pixels, added above a field row that follows a header or the status message,
     * and below one that comes before the Q&A or verification header.
     */
    private final float headerPadding;
    // 1: list ends with the report item, 2: list ends with the sign-up item
    private final int viewMode;

    private View.OnClickListener onSignUpClick;

    /**
     * Keeps the given list itself rather than a copy, so getFields hands back the same object;
     * colors and padding are read from resources once here.
     */
    public AdvancedProfileAdapter(Context context, List<AdvancedProfile.ProfileField> fields, int viewMode) {
        this.context = context;
        this.mFields = fields;
        this.pacificBlueColor = ContextCompat.getColor(context, R.color.pacific_blue);
        this.violetEggplantColor = ContextCompat.getColor(context, R.color.violet_eggplant);
        this.purpleHeartColor = ContextCompat.getColor(context, R.color.purple_heart);
        this.whiteColor = ContextCompat.getColor(context, R.color.mmWhite);
        this.socialChannels = new ArrayList<>();
        this.socialChannelRequestInProgress = new HashMap<SocialChannel, Boolean>();

        headerPadding = context.getResources().getDimension(R.dimen.page_padding);
        this.viewMode = viewMode;
    }

    /**
     * Shows the user's online status on the given view.
     *
     * @param fragmentName TextView for displaying the status
     * @param onlineStatus User's online status
     */
    public static void setStatus(TextView fragmentName, User.OnlineStatus onlineStatus) {
        // Delegates to UiHelper with just the online status.
        UiHelper.showStatusDrawable(fragmentName, onlineStatus);
    }

    /**
     * Overload that hands the whole user to UiHelper to show a badge.
     */
    public static void setStatus(TextView fragmentName, User user) {
        UiHelper.showUserBadge(fragmentName, user);
    }

    public List<AdvancedProfile.ProfileField> getFields() {
        return mFields;
    }

    /**
     * Checks run in a fixed order and the first match wins: about-me header at 0, or at 1 when the
     * status message takes 0; then the stored Q&A position; then the status message; then the last
     * row, report for viewMode 1 or sign-up for 2; then, only in viewMode 1 with a channel or
     * photo/VIP flag, the verification header at count-3 and badge row at count-2. Anything else
     * is a field row. Example: status, about-me, 5 fields, Q&A header, one channel, viewMode 1
     * gives 11 rows: 8 header, 9 badges, 10 report.
     */
    @Override
    public int getItemViewType(int position) {

        if (hasAboutMe() && ((position == 0 && !hasStatusMessage()) || (position == 1 && hasStatusMessage()))) {
            return ViewType.VIEW_TYPE_ABOUT_ME_SECTION;
        }

        if (position == qaSectionStart) {
            return ViewType.VIEW_TYPE_QA_SECTION;
        } //for status message
        else if (position == 0 && hasStatusMessage()) {
            return ViewType.VIEW_TYPE_STATUS_MESSAGE;
        } else if (getItemCount() - 1 == position && viewMode == 1) {
            return ViewType.VIEW_TYPE_REPORT_USER;
        } else if (getItemCount() - 1 == position && viewMode == 2) {
            return ViewType.VIEW_TYPE_SIGN_UP;
        } else if (!(getSocialChannels().isEmpty() && (otherVerificationsCount() <= 0))
                && (getItemCount() - 3) == position
                && viewMode == 1) {
            return ViewType.VIEW_TYPE_VERIFICATION_SECTION;
        }
        if ((getItemCount() - 2) == position
                && !(getSocialChannels().isEmpty() && (otherVerificationsCount() <= 0))
                && viewMode == 1) {
            return ViewType.VIEW_TYPE_VERIFICATION;
        } else
            return ViewType.VIEW_TYPE_VIEW;
    }

    /**
     * A user must be set and carry a present, non-empty status text; otherwise no status row is
     * counted or bound.
     */
    public boolean hasStatusMessage() {
        return mUser != null && mUser.getStatusMessage().isPresent() &&
                !mUser.getStatusMessage().get().equals("");
    }

    public void setOnReportUserProfileClick(View.OnClickListener onReportUserProfileClick) {
        this.mOnReportUserProfileClick = onReportUserProfileClick;
    }

    public void setOnSignUpClick(View.OnClickListener onSignUpClick) {
        this.onSignUpClick = onSignUpClick;
    }

    /**
     * Headers and plain field rows are inflated through data binding, so their holders keep the
     * binding; status, report, sign-up and verification layouts are inflated directly and their
     * holders have none. Only the default branch yields ProfileFieldViewHolder, which adds the
     * value text.
     */
    @Override
    public BaseProfileFieldViewHolder onCreateViewHolder(ViewGroup parent,
                                                         @ViewType int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == ViewType.VIEW_TYPE_QA_SECTION || viewType == ViewType.VIEW_TYPE_ABOUT_ME_SECTION
                || viewType == ViewType.VIEW_TYPE_VERIFICATION_SECTION) {
            ViewDataBinding headerViewDataBinding =
                    DataBindingUtil.inflate(layoutInflater,
                            R.layout.advanced_profile_header, parent, false);
            return new BaseProfileFieldViewHolder(headerViewDataBinding);
        } else if (viewType == ViewType.VIEW_TYPE_STATUS_MESSAGE) {
            ViewGroup contactView = (ViewGroup) layoutInflater.inflate(R.layout.user_profile_status_message,
                    parent, false);
            return new BaseProfileFieldViewHolder(contactView);
        } else if (viewType == ViewType.VIEW_TYPE_REPORT_USER) {
            ViewGroup reportView = (ViewGroup) layoutInflater.inflate(R.layout.user_profile_report_item,
                    parent, false);
            return new BaseProfileFieldViewHolder(reportView);
        } else if (viewType == ViewType.VIEW_TYPE_SIGN_UP) {
            ViewGroup signUpView = (ViewGroup) layoutInflater.inflate(R.layout.user_profile_sign_up_item,
                    parent, false);
            return new BaseProfileFieldViewHolder(signUpView);
        } else if (viewType == ViewType.VIEW_TYPE_VERIFICATION) {
            ViewGroup socialChannelsView = (ViewGroup) layoutInflater.inflate(R.layout.advanced_profile_user_connections,
                    parent, false);
            return new BaseProfileFieldViewHolder(socialChannelsView);
        } else {
            ViewDataBinding fieldViewDataBinding =
                    DataBindingUtil.inflate(layoutInflater,
                            R.layout.advanced_profile_item, parent, false);
            return new ProfileFieldViewHolder(fieldViewDataBinding);
        }
    }

    /**
     * Branches on the type stored in the holder and touches only views that exist in that type's
     * layout; the holder's other lookups are null there.
     */
    @Override
    public void onBindViewHolder(BaseProfileFieldViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // The three header branches differ only in text, icon and color: blue for about-me, violet
        // for Q&A, purple for verification. Each sets the same color on container and label and
        // removes the icon's own background.
        if (viewType == ViewType.VIEW_TYPE_ABOUT_ME_SECTION) {
            holder.headerLabel.setText(R.string.title_about_me);
            holder.headerLabel.setTextColor(whiteColor);
            holder.headerIcon.setImageResource(R.drawable.ic_about_me_white);
            holder.headerContainer.setBackgroundColor(pacificBlueColor);
            holder.headerLabel.setBackgroundColor(pacificBlueColor);
            ViewCompat.setBackground(holder.headerIcon, null);
        } else if (viewType == ViewType.VIEW_TYPE_QA_SECTION) {
            holder.headerLabel.setText(R.string.title_qa_section);
            holder.headerLabel.setTextColor(whiteColor);
            holder.headerIcon.setImageResource(R.drawable.ic_qa_white);
            holder.headerContainer.setBackgroundColor(violetEggplantColor);
            holder.headerLabel.setBackgroundColor(violetEggplantColor);
            ViewCompat.setBackground(holder.headerIcon, null);
        } else if (viewType == ViewType.VIEW_TYPE_VERIFICATION_SECTION) {
            holder.headerLabel.setText(R.string.title_verification);
            holder.headerLabel.setTextColor(whiteColor);
            holder.headerIcon.setImageResource(R.drawable.ic_verification_white);
            holder.headerContainer.setBackgroundColor(purpleHeartColor);
            holder.headerLabel.setBackgroundColor(purpleHeartColor);
            ViewCompat.setBackground(holder.headerIcon, null);
        } else if (viewType == ViewType.VIEW_TYPE_VERIFICATION) {

            // The badge row has no divider.
            holder.divider.setVisibility(View.GONE);

            // Each tap reports its channel to the listener. The field is read when the tap
            // happens, so a listener set after binding is still reached. Rebinding a reused holder
            // replaces these click handlers.
            holder.mVerifyEmail.setOnClickListener(v -> {
                if (socialChannelAccessRequestListener != null) {
                    socialChannelAccessRequestListener.onSocialChannelAccessRequest(SocialChannel.EMAIL);
            }
            });
            holder.mFacebookVerification.setOnClickListener(v -> {
                if (socialChannelAccessRequestListener != null) {
                    socialChannelAccessRequestListener.onSocialChannelAccessRequest(SocialChannel.FACEBOOK);
                }
            });
            holder.mTwitterVerification.setOnClickListener(v -> {
                if (socialChannelAccessRequestListener != null) {
                    socialChannelAccessRequestListener.onSocialChannelAccessRequest(SocialChannel.TWITTER);
                }
            });
            // Channel badges follow membership in socialChannels; photo and VIP follow the user's
            // own flags, and both are false without a user.
            boolean facebookLinked = socialChannels.contains(SocialChannel.FACEBOOK);
            boolean twitterLinked = socialChannels.contains(SocialChannel.TWITTER);
            boolean emailvLinked = socialChannels.contains(SocialChannel.EMAIL);
            boolean sendFromPhoneLinked = socialChannels.contains(SocialChannel.PHONE_NUMBER);
            boolean photoLinked = mUser != null && mUser.isVerified();
            boolean vipLinked = mUser != null && mUser.isVip();


            // The email verification container is hidden on every bind; the separate email badge
            // below follows emailvLinked.
            holder.mEmailVContainer.setVisibility(View.GONE);
            holder.mFacebookVerification.setVisibility(facebookLinked ? View.VISIBLE : View.GONE);
            holder.mTwitterVerification.setVisibility(twitterLinked ? View.VISIBLE : View.GONE);
            holder.mPhotoVerification.setVisibility(photoLinked ? View.VISIBLE : View.GONE);
            holder.mVerifyEmail.setVisibility(emailvLinked ? View.VISIBLE : View.GONE);
            holder.mPhoneVerification.setVisibility(sendFromPhoneLinked ? View.VISIBLE : View.GONE);
            holder.mVipVerification.setVisibility(vipLinked ? View.VISIBLE : View.GONE);


            // For each linked channel exactly one of the check label and progress bar is visible:
            // the label when no request is pending, the bar while one is. Unlinked channels show
            // neither.
            holder.mFacebookVerificationCheckIcon
                    .setVisibility(facebookLinked && !isSocialChannelRequestInProgress(SocialChannel.FACEBOOK)
                            ? View.VISIBLE : View.GONE);

            holder.mTwitterVerificationCheckIcon
                    .setVisibility(twitterLinked && !isSocialChannelRequestInProgress(SocialChannel.TWITTER)
                            ? View.VISIBLE : View.GONE);

            holder.mVerifyEmailCheckIcon
                    .setVisibility(emailvLinked && !isSocialChannelRequestInProgress(SocialChannel.EMAIL)
                            ? View.VISIBLE : View.GONE);

            holder.mPhoneVerificationCheckIcon
                    .setVisibility(sendFromPhoneLinked && !isSocialChannelRequestInProgress(SocialChannel.PHONE_NUMBER)
                            ? View.VISIBLE : View.GONE);

            holder.mRequestFacebookProgress
                    .setVisibility(facebookLinked && isSocialChannelRequestInProgress(SocialChannel.FACEBOOK)
                            ? View.VISIBLE : View.GONE);
            holder.mRequestTwitterProgress
                    .setVisibility(twitterLinked && isSocialChannelRequestInProgress(SocialChannel.TWITTER)
                            ? View.VISIBLE : View.GONE);
            holder.mRequestEmailProgress.setVisibility(emailvLinked && isSocialChannelRequestInProgress(SocialChannel.EMAIL)
                    ? View.VISIBLE : View.GONE);
            holder.mRequestPhoneNumberProgress.setVisibility(sendFromPhoneLinked && isSocialChannelRequestInProgress(SocialChannel.PHONE_NUMBER)
                    ? View.VISIBLE : View.GONE);

            // All six badge icons are disabled on every bind.
            holder.mFacebookVerificationIcon.setEnabled(false);
            holder.mTwitterVerificationIcon.setEnabled(false);
            holder.mPhotoVerificationIcon.setEnabled(false);
            holder.mVerifyEmailIcon.setEnabled(false);
            holder.mPhoneVerificationIcon.setEnabled(false);
            holder.mVipVerificationIcon.setEnabled(false);

            String verfied = context.getString(R.string.title_verified);
            String ask = context.getString(R.string.ask_for_access);

            // The four channel labels read the ask-for-access string; the VIP and photo labels
            // read the verified string.
            holder.mFacebookVerificationCheckIcon.setText(ask);
            holder.mTwitterVerificationCheckIcon.setText(ask);
            holder.mVerifyEmailCheckIcon.setText(ask);
            holder.mPhoneVerificationCheckIcon.setText(ask);
            holder.mVipVerificationCheckIcon.setText(verfied);
            holder.mPhotoVerificationCheckIcon.setText(verfied);

        } else if (viewType == ViewType.VIEW_TYPE_STATUS_MESSAGE) {
            String message = null;
            if (mUser != null) {
                message = mUser.getStatusMessage().orNull();
            }
            if (message != null && !message.isEmpty()) {
                // A leading space is added so the ImageSpan over characters 0 to 1 draws the quote
                // drawable in its place, just before the message.
                SpannableString data = new SpannableString(" " + message);
                data.setSpan(new ImageSpan(context,
                        R.drawable.message_quotes), 0, 1, 1);
                holder.statusMessage.setText(data);
            } else {
                // Clears text a reused holder may still show when there is no message.
                holder.statusMessage.setText("");
            }
        } else if (viewType == ViewType.VIEW_TYPE_REPORT_USER) {
            // The listener field is read at tap time, so one set later via
            // setOnReportUserProfileClick is still used; with none set, the tap does nothing.
            holder.reportButton.setOnClickListener(v -> {
                if (mOnReportUserProfileClick != null) {
                    mOnReportUserProfileClick.onClick(v);
                }
            });
        } else if (viewType == ViewType.VIEW_TYPE_SIGN_UP) {
            holder.signupButton.setOnClickListener(v -> {
                if (onSignUpClick != null) {
                    onSignUpClick.onClick(v);
                }
            });
        } else if (viewType == ViewType.VIEW_TYPE_VIEW) {
            int dividerColor;
            // Rows before the Q&A header, or every field row when there is about-me and no Q&A
            // header, take the about-me blue. Rows after the Q&A header take violet. Purple is
            // left for lists with neither an about-me section nor a Q&A header.
            if (((qaSectionStart > -1 && position < qaSectionStart) || (hasAboutMe() && qaSectionStart == -1))) {
                dividerColor = pacificBlueColor;
            } else if (qaSectionStart > -1 && position > qaSectionStart) {
                dividerColor = violetEggplantColor;
            } else {
                dividerColor = purpleHeartColor;
            }
            // Padding comes from neighbouring rows. Example: with an about-me header at 1 and a
            // Q&A header at 4, the field at 2 gets top padding and the field at 3 gets bottom
            // padding.
            int previousItemType = getItemViewType(position - 1);
            int topPadding = previousItemType == ViewType.VIEW_TYPE_QA_SECTION || previousItemType == ViewType.VIEW_TYPE_ABOUT_ME_SECTION
                    || previousItemType == ViewType.VIEW_TYPE_STATUS_MESSAGE
                    ? (int) headerPadding : 0;
            int nextItemType = getItemViewType(position + 1);
            int bottomPadding = (nextItemType == ViewType.VIEW_TYPE_QA_SECTION ||
                    nextItemType == ViewType.VIEW_TYPE_VERIFICATION_SECTION)
                    ? (int) headerPadding : 0;
            holder.dividerContainer.setPadding(0, topPadding, 0, bottomPadding);
            holder.divider.setBackgroundColor(dividerColor);
            // The value text takes the section color, matching the divider.
            if (holder instanceof ProfileFieldViewHolder) {
                ((ProfileFieldViewHolder) holder).mValue.setTextColor(dividerColor);
            }
            // With an empty field list no field is looked up, so the row keeps only its color and
            // padding.
            if (mFields.size() > 0) {
                // Maps an adapter position to a field index by removing the rows above it.
                // Example: with the status message and about-me header shown (aboutCount 2) and the Q&A header at 4,
                // position 3 gives field 1 and position 5 gives 5-2-1 = field 2. With no Q&A
                // header, qaSectionStart is -1 and qaCount is 0, so every position uses the same
                // subtraction.
                int aboutCount = (hasStatusMessage() ? 1 : 0) + (hasAboutMe() ? 1 : 0);
                int qaCount = qaSectionStart > -1 ? 1 : 0;
                int fieldPosition = position > qaSectionStart ? position - aboutCount - qaCount : position - aboutCount;
                holder.updateView(mFields.get(fieldPosition));
            }
        }
    }

    /**
     * Sums the optional rows: about-me header, status message, each field, the Q&A header, and two
     * verification rows in viewMode 1 when a channel or photo/VIP flag exists. The final report or
     * sign-up row is always counted. Example: 1+1+5+1+2+1 = 11.
     */
    @Override
    public int getItemCount() {

        return (hasAboutMe() ? 1 : 0)
                + (hasStatusMessage() ? 1 : 0)
                + mFields.size()
                + (qaSectionStart > -1 ? 1 : 0)
                + ((!getSocialChannels().isEmpty() || otherVerificationsCount() > 0) && viewMode == 1 ? 2 : 0)
                + 1;
    }

    /**
     * A first field whose title does not end in "?" marks an about-me section; an empty list has
     * none.
     */
    private boolean hasAboutMe() {
        return !mFields.isEmpty() ? !mFields.get(0).getTitle().endsWith("?") : false;
    }

    /**
     * Takes a field index and stores it as an adapter position by adding the status and about-me
     * rows counted now; for example, index 3 with both rows present is stored as 5. The offset is
     * not recomputed later, so set the user and fields first.
     */
    public void setQaSectionStart(int qaSectionStart) {
        this.qaSectionStart = qaSectionStart
                + (hasStatusMessage() ? 1 : 0)
                + (hasAboutMe() ? 1 : 0);
    }

    public List<SocialChannel> getSocialChannels() {
        return socialChannels;
    }

    /**
     * Replaces the list and rebinds every row, so the row count and badges are recomputed.
     */
    public void setSocialChannels(List<SocialChannel> socialChannels) {
        this.socialChannels = socialChannels;
        notifyDataSetChanged();
    }

    public void setSocialChannelAccessRequestListener(OnSocialChannelAccessRequestListener socialChannelAccessRequestListener) {
        this.socialChannelAccessRequestListener = socialChannelAccessRequestListener;
    }

    public boolean isSocialChannelRequestInProgress(SocialChannel socialChannel) {
        // containsKey guards the get, which returns null for a missing channel and would fail when
        // unboxed.
        return socialChannelRequestInProgress.containsKey(socialChannel) && socialChannelRequestInProgress.get(socialChannel);
    }

    /**
     * Rebinds every row, so that channel's badge switches between its check label and its progress
     * bar.
     */
    public void setSocialChannelRequestInProgress(SocialChannel socialChannel, boolean socialChannelRequestInProgress) {
        this.socialChannelRequestInProgress.put(socialChannel, socialChannelRequestInProgress);
        notifyDataSetChanged();
    }

    /**
     * Counts the user's photo-verified and VIP flags, giving 0 to 2; a nonzero count shows the
     * verification rows even with no social channels.
     */
    private int otherVerificationsCount() {
        int count = 0;
        if (mUser != null && mUser.isVerified()) count++;
        if (mUser != null && mUser.isVip()) count++;
        return count;
    }


    /**
     * Called with EMAIL, FACEBOOK or TWITTER when the matching badge is tapped.
     */
    public interface OnSocialChannelAccessRequestListener {
        void onSocialChannelAccessRequest(SocialChannel socialChannel);
    }

    /**
     * One holder class serves every layout: the constructor looks up all known ids, and those
     * absent from the inflated layout stay null. viewDataBinding is set only by the binding
     * constructor.
     */
    @SuppressWarnings("WeakerAccess")
    protected static class BaseProfileFieldViewHolder extends RecyclerView.ViewHolder {
        protected ViewDataBinding viewDataBinding;
        private TextView mLabel;
        private TextView statusMessage;
        private Button reportButton;
        private TextView headerLabel;
        private View headerContainer;
        private View divider;
        private View dividerContainer;
        private ImageView headerIcon;
        private View mVerifyEmail;
        private View mPhotoVerification;
        private View mFacebookVerification;
        private View mTwitterVerification;
        private View mVipVerification;
        private View mPhoneVerification;
        private View mVerifyEmailIcon;
        private View mPhotoVerificationIcon;
        private View mFacebookVerificationIcon;
        private View mTwitterVerificationIcon;
        private Button signupButton;
        private View mVipVerificationIcon;
        private View mPhoneVerificationIcon;
        private View mEmailVContainer;
        private TextView mVerifyEmailCheckIcon;
        private TextView mPhotoVerificationCheckIcon;
        private TextView mFacebookVerificationCheckIcon;
        private TextView mTwitterVerificationCheckIcon;
        private TextView mVipVerificationCheckIcon;
        private TextView mPhoneVerificationCheckIcon;
        private ProgressBar mRequestFacebookProgress;
        private ProgressBar mRequestTwitterProgress;
        private ProgressBar mRequestEmailProgress;
        private ProgressBar mRequestPhoneNumberProgress;

        public BaseProfileFieldViewHolder(ViewDataBinding viewDataBinding) {
            this(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        private BaseProfileFieldViewHolder(View itemView) {
            super(itemView);
            // The caption is found by tag, not id, so any layout tagged "fieldCaption" works.
            mLabel = (TextView) itemView.findViewWithTag("fieldCaption");
            statusMessage = (TextView) itemView.findViewById(R.id.status_message);
            reportButton = (Button) itemView.findViewById(R.id.report_user);
            signupButton = (Button) itemView.findViewById(R.id.sign_up);
            headerLabel = (TextView) itemView.findViewById(R.id.advanced_profile_header_label);
            headerContainer = itemView.findViewById(R.id.advanced_profile_container);
            divider = itemView.findViewById(R.id.advanced_profile_divider);
            dividerContainer = itemView.findViewById(R.id.advanced_profile_divider_container);
            mVerifyEmail = itemView.findViewById(R.id.emailv_verification_view);
            mPhotoVerification = itemView.findViewById(R.id.photo_verification_view);
            mFacebookVerification = itemView.findViewById(R.id.facebook_verification_view);
            mTwitterVerification = itemView.findViewById(R.id.twitter_verification_view);
            headerIcon = (ImageView) itemView.findViewById(R.id.advanced_profile_header_icon);
            mVerifyEmailIcon = itemView.findViewById(R.id.emailv_connect_button);
            mPhotoVerificationIcon = itemView.findViewById(R.id.photo_verification);
            mFacebookVerificationIcon = itemView.findViewById(R.id.facebook_connect);
            mTwitterVerificationIcon = itemView.findViewById(R.id.twitter_connect_button);
            mVipVerification = itemView.findViewById(R.id.vip_verification_view);
            mVipVerificationIcon = itemView.findViewById(R.id.vip_connect_button);
            mEmailVContainer = itemView.findViewById(R.id.email_verification_view);
            mVerifyEmailCheckIcon = (TextView) itemView.findViewById(R.id.checkIconEmailV);
            mPhotoVerificationCheckIcon = (TextView) itemView.findViewById(R.id.iconCheckPhotoVerification);
            mFacebookVerificationCheckIcon = (TextView) itemView.findViewById(R.id.checkIconFacebook);
            mTwitterVerificationCheckIcon = (TextView) itemView.findViewById(R.id.checkIconTwitter);
            mVipVerificationCheckIcon = (TextView) itemView.findViewById(R.id.checkIconVip);
            mPhoneVerification = itemView.findViewById(R.id.phone_verification_view);
            mPhoneVerificationCheckIcon = (TextView) itemView.findViewById(R.id.checkIconPhoneConnect);
            mPhoneVerificationIcon = itemView.findViewById(R.id.phone_verification);
            mRequestFacebookProgress = (ProgressBar) itemView.findViewById(R.id.facebook_progress_bar);
            mRequestTwitterProgress = (ProgressBar) itemView.findViewById(R.id.twitter_progress_bar);
            mRequestEmailProgress = (ProgressBar) itemView.findViewById(R.id.emailv_progress_bar);
            mRequestPhoneNumberProgress = (ProgressBar) itemView.findViewById(R.id.phone_progress_bar);
        }

        /**
         * Sets only the caption; ProfileFieldViewHolder also fills the value.
         */
        public void updateView(AdvancedProfile.ProfileField item) {
            mLabel.setText(item.getTitle());
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for plain field rows, adding the value text found by the "fieldValue" tag.
     */
    private static class ProfileFieldViewHolder extends BaseProfileFieldViewHolder {
        private TextView mValue;

        public ProfileFieldViewHolder(ViewDataBinding viewDataBinding) {
            this(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        ProfileFieldViewHolder(View itemView) {
            super(itemView);
            mValue = (TextView) itemView.findViewWithTag("fieldValue");
        }

        @Override
        public void updateView(AdvancedProfile.ProfileField item) {
            super.updateView(item);
            if (item.getValue().isPresent()) {
                mValue.setText(item.getValue().get().getValue());
            } else if (item.getValues().isPresent() && !item.getValues().get().isEmpty()) {
                List<BasicStringItem> values = item.getValues().get();
                StringBuilder builder = new StringBuilder();
                if (values != null && values.size() > 0) {
                    int size = values.size();
                    for (int i = 0; i < size; i++) {
                        builder.append(values.get(i).getValue());
                        if (i < size - 1) builder.append(", ");
                    }
                }
                mValue.setText(builder.toString());
            } else {
                mValue.setText(null);
            }
            // Holders built from a bare view have no binding, so this step is skipped for them.
            if (getBinding() != null) {
                getBinding().b();
            }
        }
    }


    boolean following;

    /**
     * Stores the flag and rebinds every row; a null argument fails when unboxed into the primitive
     * field.
     */
    public void setFollow(Boolean follow) {
        following = follow;
        notifyDataSetChanged();
    }

    /**
     * Stores the user without rebinding; the status row, badges and counts that read it change
     * only at the next notify, and qaSectionStart keeps its earlier offset.
     */
    public void setUser(User user) {
        mUser = user;
    }
}
