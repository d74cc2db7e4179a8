/*
 * Lays out a RecyclerView of masked user profiles that mixes several row kinds: an optional
 * message row at the top, profile rows in list, grid or visitors-grid form, ad rows every
 * adsNthRow + 1 slots, and a trailing loading or sign-up row. getItemCount, getItemViewType,
 * isAdPosition and getProfilePosition share one position arithmetic, because onBindViewHolder uses
 * them to turn an adapter position back into a profile or ad index. The view-mode bit flags, the
 * message, the loading state and the ad list are the shared state. The setters for view mode,
 * message and loading, and clearAds, each notify the RecyclerView. Profile images are loaded
 * through Picasso into each row's avatar.
 */
package com.lansadex.android.ui.widget;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.util.RelativeDateFormat;
import com.lansadex.android.util.UiHelper;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.SquareCircleTransform;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;

import d.a.a.a.a_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {
    /**
     * Every image request carries this tag, so Picasso can pause, resume or cancel them as a
     * group.
     */
    public static final String PICASSO_TAG = "news_image";

    private final Context context;

    /**
     * The caller's list is kept as given rather than copied, so whoever adds profiles to it must
     * also notify the adapter.
     */
    private List<MaskedProfile> mMaskedProfiles;

    private OnItemClickListener mOnUserItemClickListener;
    private OnItemClickListener mOnOverflowMenuItemClickListener;
    private View.OnClickListener onSignupClickListener;

    private boolean mLoading;
    /**
     * The last row index, recorded when loading starts. setLoading compares it with the profile
     * count when loading stops.
     */
    private int mLoadingPosition;

    /**
     * Static and reassigned by every constructor, so all instances and the static setVisitDate
     * share the most recent one. setVisitDate therefore needs an adapter to have been built first.
     */
    private static DateFormat sDateFormat;

    private Picasso mPicasso;

    private int mViewMode;
    /**
     * Fixed at construction. The value 2 enables the sign-up row through isPublicEnabled.
     */
    private final int publicViewMode;

    private FlashMessage message;
    private View.OnClickListener messageNegativeAction;
    private View.OnClickListener messagePositiveAction;
    /**
     * Ad views in ad order. getAdIndex maps an ad row to an index here, and getItemCount counts
     * them only while isAdsEnabled holds.
     */
    private List<NativeAdView> ads = new ArrayList<>();
    private String adUnitId;
    private int adsNthRow;
    private NativeAdView loadingAd;
    private final Lifecycle lifecycle;


    /**
     * Places ad n after every adsNthRow profiles. With one header and adsNthRow 5, ad 0 lands at 1
     * + 6 - 1 = 6 and ad 1 at 12.
     */
    private int getAdPosition(int adIndex) {
        int headers = getHeadersCount();
        return headers + ((adIndex + 1) * (adsNthRow + 1) - 1);
    }

    /**
     * Requests the next ad only when none is in flight, an ad unit id is set, and the slot for ad
     * number ads.size() falls below the profile count. With 12 profiles, no header and adsNthRow
     * 5, ad 0 sits at 5 and ad 1 at 11, so both are requested, but ad 2 at 17 is not.
     */
    public void loadAds() {
        int adsCount = ads.size();
        if (loadingAd == null && adsNthRow < mMaskedProfiles.size() && adUnitId != null && !adUnitId.isEmpty()) {
            int pos = getAdPosition(adsCount);

            if (pos < mMaskedProfiles.size()) {
                loadAd(adsCount);
            }
        }
    }

    private void loadAd(int current) {
        // Intentionally does nothing.
    }


    public ProfilesAdapter(List<MaskedProfile> maskedProfiles,
                           Context context,
                           Lifecycle lifecycle,
                           @ViewMode int publicViewMode) {
        super();

        mMaskedProfiles = maskedProfiles;

        sDateFormat = RelativeDateFormat.create();
        mPicasso = Picasso.with(context.getApplicationContext());

        this.publicViewMode = publicViewMode;
        this.lifecycle = lifecycle;
        this.context = context;
    }

    /**
     * A null date shows empty text. Any other date is formatted relative to now by the shared
     * sDateFormat.
     */
    public static void setVisitDate(final TextView v, final Date date) {
        v.setText(date != null ? sDateFormat.format(date) : "");
    }

    /**
     * Takes the raw generic listener type. The null check runs on each click, so clicks do nothing
     * while no listener is set.
     */
    public static void setItemClick(View view, final OnItemClickListener mOnUserItemClickListener, final MaskedProfile maskedProfile, final Integer position) {
        view.setOnClickListener((View v) -> {
            if (mOnUserItemClickListener != null) {
                mOnUserItemClickListener.onItemClick(v, maskedProfile, position);
            }
        });
    }

    /**
     * The overload is chosen by static type: a TextView gets a status drawable, an ImageView a
     * status image, and the User overload a badge.
     */
    public static void setStatus(TextView textView, User.OnlineStatus status) {
        UiHelper.showStatusDrawable(textView, status);
    }

    public static void setStatus(ImageView textView, User.OnlineStatus status) {
        UiHelper.showStatusImage(textView, status);
    }


    public static void setStatus(TextView textView, User user) {
        UiHelper.showUserBadge(textView, user);
    }

    public void setOnUserItemClickListener(OnItemClickListener onItemClickListener) {
        mOnUserItemClickListener = onItemClickListener;
    }

    public void setOnSignupClickListener(View.OnClickListener onSignupClickListener) {
        this.onSignupClickListener = onSignupClickListener;
    }

    public void setOnOverflowMenuItemClickListener(OnItemClickListener onItemClickListener) {
        mOnOverflowMenuItemClickListener = onItemClickListener;
    }

    public List<MaskedProfile> getProfiles() {
        return mMaskedProfiles;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Each view type has its own layout, and unknown values throw.
        if (viewType == ViewType.VIEW_TYPE_LOADING) {
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.profiles_list_loading, parent, false);
            return new ProfileViewHolder(viewGroup);
        } else if (viewType == ViewType.VIEW_TYPE_PROFILE) {
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.profiles_user_item, parent, false);
            return new ProfileViewHolder(viewBinding);
        } else if (viewType == ViewType.VIEW_TYPE_GRID_PROFILE) {
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.profile_grid_item, parent, false);
            return new ProfileViewHolder(viewBinding);
        } else if (viewType == ViewType.VIEW_TYPE_GRID_VISITORS) {
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.visitors_grid_item, parent, false);
            return new ProfileViewHolder(viewBinding);
        } else if (viewType == ViewType.VIEW_TYPE_SIGN_UP) {
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.user_profile_sign_up_item, parent, false);
            return new ProfileViewHolder(viewBinding);
        } else if (viewType == ViewType.VIEW_TYPE_MESSAGE) {
            // The static LansadexDialogView type selects the holder constructor that stores
            // messageView. The plain FrameLayout for ads goes through the View constructor, where
            // every lookup finds nothing.
            return new ProfileViewHolder(new LansadexDialogView(context));
        } else if (viewType == ViewType.VIEW_TYPE_ADS) {
            return new ProfileViewHolder(new FrameLayout(context));
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    @ProfilesAdapter.ViewType
    public int getItemViewType(int position) {
        // Checks run in order. The message row can only be row 0, and the trailing rows are
        // decided before ads, so the last row is a sign-up or loading row whenever either is
        // active.
        if (position == 0 && isPopupEnabled()) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_MESSAGE;
        }

        // With loading off and public mode on, the last row is sign-up. With loading on, the next
        // check makes it the loading row instead.
        if (getItemCount() - 1 == position && isPublicEnabled() && !mLoading) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_SIGN_UP;
        }

        if (getItemCount() - 1 == position && isLoading()) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_LOADING;
        }

        if (isAdPosition(position)) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_ADS;
        }

        // Visitors grid is tested before grid, so when both bits are set the visitors layout wins.
        if (isVisitorsGrid()) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_GRID_VISITORS;
        }

        if (isGrid()) {
            return ProfilesAdapter.ViewType.VIEW_TYPE_GRID_PROFILE;
        }

        return ProfilesAdapter.ViewType.VIEW_TYPE_PROFILE;
    }

    @Override
    public int getItemCount() {
        // Example: 10 profiles with loading on, a message and 2 enabled ads gives
        // 10 + 1 + 1 + 2 = 14. The sign-up row takes the loading row's place when loading is off.
        return mMaskedProfiles.size() + (isLoading() ? 1 : 0) + (isPublicEnabled() && !isLoading() ? 1 : 0) + getHeadersCount() + (isAdsEnabled() ? ads.size() : 0);
    }


    private boolean isAdsEnabled() {
        // Uses >=, so with adsNthRow 5 exactly 5 profiles already enable ads, while loadAds needs
        // more than 5.
        return mMaskedProfiles.size() >= adsNthRow && adUnitId != null && !adUnitId.isEmpty();
    }

    private boolean isPublicEnabled() {
        // With no profiles there is no sign-up row.
        return !mMaskedProfiles.isEmpty() && publicViewMode == 2;
    }

    public boolean hasHeaders() {
        return isPopupEnabled();
    }

    public int getHeadersCount() {
        return isPopupEnabled() ? 1 : 0;
    }

    public boolean isPopupEnabled() {
        // The message row appears only when a message is set and at least one profile exists.
        return !mMaskedProfiles.isEmpty() && this.message != null;
    }

    public boolean showCheckNews() {
        return !mMaskedProfiles.isEmpty();
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {

        final int type = holder.getItemViewType();

        if (type == ViewType.VIEW_TYPE_GRID_PROFILE || type == ViewType.VIEW_TYPE_PROFILE || type == ViewType.VIEW_TYPE_GRID_VISITORS) {
            // The offset equals the header count, since hasHeaders and getHeadersCount both follow
            // isPopupEnabled. With a message row, adsNthRow 5 and one ad, adapter row 7 becomes
            // relative 6, which is profile 5.
            int offset = hasHeaders() ? getHeadersCount() : 0;
            int profilePos = getProfilePosition(position - offset);
            MaskedProfile maskedProfile = mMaskedProfiles.get(profilePos);
            User user = maskedProfile.getUser();

            ViewDataBinding viewBinding = holder.getBinding();

            viewBinding.setVariable(20, position);
            viewBinding.setVariable(48, user);
            viewBinding.setVariable(33, maskedProfile);
            viewBinding.setVariable(45, user.getLocationString().orNull());
            // The visit date is hidden (null) in edit mode, and the edit flag itself is bound
            // next.
            viewBinding.setVariable(9, isEditable() ? null : maskedProfile.getUserItemDate().orNull());
            viewBinding.setVariable(38, isEditable());
            viewBinding.setVariable(26, mOnUserItemClickListener);
            viewBinding.setVariable(42, mOnOverflowMenuItemClickListener);

            holder.userItemTitle.setSelected(true);

            // The title is set directly on the view rather than through the binding.
            holder.userItemTitle.setText(user.getName() + ", " + user.getAge());

            viewBinding.b();

            // System users and layouts without an avatar view skip image loading.
            if (!user.isSystemUser() && holder.avatar != null) {
                Photo photo = user.getMainPhoto().orNull();

                // These defaults are what grid profile rows keep for the transformation. Each type
                // below sets the placeholder, the error image and, where needed, the
                // transformation.
                Transformation transformation = new a_2(0, 0);
                int size = (int) context.getResources().getDimension(R.dimen.round_item);
                int placeholderImage = R.drawable.placeholder_male_large;
                int errorImage = R.drawable.placeholder_broken_large;

                // List rows use small placeholders chosen by gender and a transformation built
                // with the round_item size. The visitors grid uses SquareCircleTransform with
                // circular placeholders.
                if (type == ViewType.VIEW_TYPE_PROFILE) {
                    placeholderImage = User.Gender.FEMALE.equals(user.getUserItemGender()) ?
                            R.drawable.placeholder_female_small : R.drawable.placeholder_male_small;
                    errorImage = R.drawable.placeholder_broken_small;
                    transformation = new a_2(size, 0);
                } else if (type == ViewType.VIEW_TYPE_GRID_PROFILE) {
                    placeholderImage = User.Gender.FEMALE.equals(user.getUserItemGender()) ?
                            R.drawable.placeholder_female_large : R.drawable.placeholder_male_large;
                    errorImage = R.drawable.placeholder_broken_large;
                } else if (type == ViewType.VIEW_TYPE_GRID_VISITORS) {
                    transformation = new SquareCircleTransform();
                    placeholderImage = User.Gender.FEMALE.equals(user.getUserItemGender()) ?
                            R.drawable.no_photo_circle_female : R.drawable.no_photo_circle_male;
                    errorImage = R.drawable.no_photo_circle_broken;
                }

                // A missing main photo passes a null Uri, which Picasso answers with the
                // placeholder. fit() waits until the avatar is measured, and only then do
                // centerCrop and the transformation apply.
                mPicasso.load(photo != null ? photo.toUri() : null)
                        .fit()
                        .centerCrop()
                        .transform(transformation)
                        .placeholder(placeholderImage)
                        .error(errorImage)
                        .tag(PICASSO_TAG)
                        .into(holder.avatar);

            }

        } else if (publicViewMode == 2 && holder.signUpButton != null) {
            // This branch is chosen by the presence of a sign-up button rather than by view type.
            // The listener is read at click time, so setting it later takes effect without a
            // rebind.
            holder.signUpButton.setOnClickListener((View v) -> {
                if (onSignupClickListener != null) {
                    onSignupClickListener.onClick(v);
                }
            });

        } else if (type == ViewType.VIEW_TYPE_MESSAGE) {

            // The texts are fixed location-permission strings. The FlashMessage only decides,
            // through isPopupEnabled, whether this row exists.
            holder.messageView.setTitle(R.string.location_permission_title);
            holder.messageView.setMessage(R.string.location_permission_message);
            // Both actions read their field on each click, so the message action setters take
            // effect without rebinding.
            holder.messageView.setNegativeAction(R.string.action_dismiss, (View view) -> {
                if (messageNegativeAction != null) {
                    messageNegativeAction.onClick(view);
                }
            });

            holder.messageView.setPositiveAction(R.string.open_app_settings, (View view) -> {
                if (messagePositiveAction != null) {
                    messagePositiveAction.onClick(view);
                }
            });
        } else if (type == ViewType.VIEW_TYPE_ADS) {
            // With one header and adsNthRow 5, position 12 gives (12 - 1 + 1) / 6 - 1 = 1, the
            // second ad.
            int adPos = getAdIndex(position);
            NativeAdView adView = ads.get(adPos);
            ViewGroup parent = (ViewGroup) holder.itemView;
            // A recycled FrameLayout may still hold the ad it showed before.
            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }

            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // is still attached to another holder.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            parent.addView(adView);
        }
    }

    /**
     * True when ads are enabled, the header-free position plus one is a multiple of adsNthRow + 1,
     * and an ad is loaded for that index. Ad slots past the loaded count fall back to profile
     * rows.
     */
    public boolean isAdPosition(int position) {
        int headers = getHeadersCount();

        return isAdsEnabled() &&
                (position - headers + 1) % (adsNthRow + 1) == 0 &&
                getAdIndex(position) < ads.size() &&
                !ads.isEmpty();
    }

    private int getAdIndex(int position) {
        // Integer division. Adding 1 keeps the divisor at least 1 even when adsNthRow is 0.
        return (position - getHeadersCount() + 1) / (adsNthRow + 1) - 1;
    }

    // Shifts the position back by the number of ads placed before it.
    public int getProfilePosition(int position) {

        // Takes a header-free position. Rounding position + 1 down to a multiple of adsNthRow + 1
        // counts the ad slots before it, capped at the number of loaded ads, and positions up to
        // adsNthRow subtract nothing. With adsNthRow 5 and 2 ads: 3 stays 3, 6 becomes 5, 12
        // becomes 10, and 17 becomes 15 because only 2 ads exist.
        if (isAdsEnabled() && !ads.isEmpty()) {
            int empty = 1;
            int pos = (position + empty) - ((position + empty) % (adsNthRow + 1));
            int slots = (pos / (adsNthRow + 1));

            int minus = slots > ads.size() ? ads.size() : slots;
            int end = 0;
            if (position > adsNthRow) {
                end = minus;
            }

            return position - end;
        }

        return position;
    }

    /**
     * Both this and getProfile pass the position to getProfilePosition unchanged, so they take a
     * header-free index.
     */
    public boolean isProfile(int position) {
        return getProfilePosition(position) < mMaskedProfiles.size();
    }

    public MaskedProfile getProfile(int position) {
        return mMaskedProfiles.get(getProfilePosition(position));
    }

    public void setViewMode(@ViewMode int viewMode) {
        mViewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * Sends a targeted notification, then always a full refresh. With 10 profiles and no header,
     * ads or sign-up, starting to load inserts row 10 and records mLoadingPosition as 10.
     */
    public void setLoading(boolean loading) {
        boolean wasLoading = mLoading;
        mLoading = loading;

        if (!wasLoading && loading) {
            notifyItemRangeInserted(mMaskedProfiles.size(), 1);
        } else if (wasLoading && !loading) {
            final int last = mMaskedProfiles.size() - 1;

            // If profiles arrived meanwhile, e.g. 20 now, then 19 - 10 >= 1 and row 10 changes
            // from spinner to profile. If none arrived, 9 - 10 < 1 and row 10 is removed.
            if ((last - mLoadingPosition) >= 1) {
                notifyItemChanged(mLoadingPosition);
            } else {
                notifyItemRangeRemoved(mMaskedProfiles.size(), 1);
            }
        }

        mLoading = loading;

        if (loading) {
            mLoadingPosition = getItemCount() - 1;
        }

        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isEditable() {
        // Each flag is a single bit, so modes combine. EDIT | GRID = 0x06 makes both isEditable
        // and isGrid true.
        return (mViewMode & ViewMode.VIEW_MODE_EDIT) == ViewMode.VIEW_MODE_EDIT;
    }

    public boolean isGrid() {
        return (mViewMode & ViewMode.VIEW_MODE_GRID) == ViewMode.VIEW_MODE_GRID;
    }

    public boolean isVisitorsGrid() {
        return (mViewMode & ViewMode.VIEW_MODE_GRID_VISITORS) == ViewMode.VIEW_MODE_GRID_VISITORS;
    }

    public FlashMessage getMessage() {
        return message;
    }

    public void setMessage(FlashMessage message) {
        // A full refresh is needed because setting or clearing the message adds or removes row 0
        // and shifts every later position.
        this.message = message;
        notifyDataSetChanged();
    }

    public void setMessageNegativeAction(View.OnClickListener messageNegativeAction) {
        this.messageNegativeAction = messageNegativeAction;
    }

    public void setMessagePositiveAction(View.OnClickListener messageListener) {
        this.messagePositiveAction = messageListener;
    }

    public void clearAds() {
        // Removing ads shifts every profile after them back, hence the full refresh.
        ads.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean onFailedToRecycleView(ProfileViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Retention(RetentionPolicy.SOURCE)
    public
    @interface ViewMode {
        /**
         * Distinct bits so they can be OR'd into mViewMode. This annotation has no IntDef, so lint
         * does not check values against it.
         */
        int VIEW_MODE_EDIT = 0x02;
        int VIEW_MODE_GRID = 0x04;
        int VIEW_MODE_GRID_VISITORS = 0x08;
        int VIEW_MODE_VIEW_PROFILE = 0x10;
    }

    @IntDef({ViewType.VIEW_TYPE_PROFILE, ViewType.VIEW_TYPE_FACEBOOK_INVITE, ViewType.VIEW_TYPE_LOADING, ViewType.VIEW_TYPE_GRID_PROFILE, ViewType.VIEW_TYPE_GRID_VISITORS, ViewType.VIEW_TYPE_SIGN_UP, ViewType.VIEW_TYPE_MESSAGE, ViewType.VIEW_TYPE_ADS})
    @Retention(RetentionPolicy.SOURCE)
    public
    @interface ViewType {
        int VIEW_TYPE_PROFILE = 0x01;
        int VIEW_TYPE_LOADING = 0x02;
        int VIEW_TYPE_FACEBOOK_INVITE = 0x03;
        int VIEW_TYPE_GRID_PROFILE = 0x04;
        int VIEW_TYPE_GRID_VISITORS = 0x05;
        int VIEW_TYPE_SIGN_UP = 0x06;
        int VIEW_TYPE_MESSAGE = 0x07;
        int VIEW_TYPE_ADS = 0x08;
    }

    /**
     * Generic listener. setItemClick uses it raw to pass a MaskedProfile.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    /**
     * One holder class serves every row kind. Fields whose id is missing from the inflated view
     * stay null, which is why onBindViewHolder checks avatar and signUpButton.
     */
    static class ProfileViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding viewDataBinding;

        TextView userItemTitle;
        private ImageView avatar;
        TextView inviteFriendsTitle;
        TextView inviteFriendsMessage;

        Button inviteFriendsButton;
        Button buyCreditsButton;
        Button signUpButton;

        public ProgressBar progressBar;
        LansadexDialogView messageView;

        /**
         * Only messageView is set here, so signUpButton and avatar stay null for the message row.
         */
        ProfileViewHolder(LansadexDialogView view) {
            super(view);
            messageView = view;
        }

        ProfileViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            buyCreditsButton = (Button) itemView.findViewById(R.id.buy_credits);
            signUpButton = (Button) itemView.findViewById(R.id.sign_up);
            inviteFriendsButton = (Button) itemView.findViewById(R.id.invite_friends);

            inviteFriendsTitle = (TextView) itemView.findViewById(R.id.invite_friends_title);
            inviteFriendsMessage = (TextView) itemView.findViewById(R.id.invite_friends_message);

            avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
            userItemTitle = (TextView) itemView.findViewById(R.id.user_item_title);
        }

        /**
         * Passes the View that f() returns to the lookup constructor, then keeps the binding for
         * onBindViewHolder.
         */
        ProfileViewHolder(ViewDataBinding viewDataBinding) {
            this(viewDataBinding.f());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }
}
