/*
 * Drives a RecyclerView of followers or followed users: one data-bound row per MaskedProfile plus
 * an optional trailing loading row. getItemCount adds that row while setLoading is on,
 * getItemViewType marks the position just past the list as the loading type, and
 * onCreateViewHolder inflates the matching layout. Profile rows receive binding variables and
 * direct setup of the follow button, name and avatar. The static binding helpers format dates with
 * the static sDateFormat that each constructor replaces, so an adapter must exist before those
 * bindings run.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.model.VisitorRelations;
import com.lansadex.android.util.RelativeDateFormat;
import com.lansadex.android.util.UiHelper;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class FollowersListAdapter extends RecyclerView.Adapter<FollowersListAdapter.ProfileViewHolder> {

    public static final String PICASSO_TAG = "followers_image";

    /**
     * The values are bit flags that can be combined, for example 6 means edit plus view-profile;
     * isEditable and isLoading each test one bit.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        int VIEW_MODE_LOADING = 1;
        int VIEW_MODE_EDIT = 2;
        int VIEW_MODE_VIEW_PROFILE = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_PROFILE = 1;
        int VIEW_TYPE_LOADING = 2;
    }

    /**
     * Static and reassigned by every constructor, so all adapters and setVisitDate share the most
     * recently created format.
     */
    public static DateFormat sDateFormat;
    private List<MaskedProfile> mMaskedProfiles;
    private int mViewMode;
    private View.OnClickListener mOnFollowClickListener;
    private OnItemClickListener mOnUserItemClickListener;
    private boolean mLoading;
    private int mLoadingPosition;
    private Context mContext;
    private Picasso mPicasso;

    public FollowersListAdapter(List<MaskedProfile> profiles,
                                Context context) {
        mMaskedProfiles = profiles;
        sDateFormat = RelativeDateFormat.create();
        mPicasso = Picasso.with(context.getApplicationContext());
        mContext = context;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the two declared ones throws IllegalArgumentException.
        if (viewType == ViewType.VIEW_TYPE_LOADING) {
            // Loading rows use the plain View constructor, so their holder has no binding.
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.profiles_list_loading, parent, false);
            return new ProfileViewHolder(view);
        } else if (viewType == ViewType.VIEW_TYPE_PROFILE) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.followers_user_item,
                    parent, false);
            return new ProfileViewHolder(dataBinding);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 profiles, position 10 is the loading row; it only exists while getItemCount
        // counts it.
        if (mMaskedProfiles.size() == position) {
            return ViewType.VIEW_TYPE_LOADING;
        }
        return ViewType.VIEW_TYPE_PROFILE;
    }

    @Override
    public void onBindViewHolder(final ProfileViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        // Loading rows need no data and stay as inflated.
        if (viewType == ViewType.VIEW_TYPE_PROFILE) {
            final MaskedProfile profile = mMaskedProfiles.get(position);
            final User user = profile.getUser();
            ViewDataBinding dataBinding = holder.getBinding();
            dataBinding.setVariable(20, position);
            dataBinding.setVariable(48, user);
            dataBinding.setVariable(33, profile);
            dataBinding.setVariable(45, user.getLocationString().orNull());
            // In edit mode the date is cleared, so setVisitDate shows an empty string.
            dataBinding.setVariable(9, isEditable() ? null : profile.getUserItemDate().orNull());
            dataBinding.setVariable(38, isEditable());
            dataBinding.setVariable(26, mOnUserItemClickListener);
            boolean isFollowing;
            VisitorRelations relations = profile.getUser().getVisitorRelations();
            // A missing relations object counts as not following.
            if (relations == null || !relations.isFollowing()) {
                isFollowing = false;
            } else {
                isFollowing = true;
            }
            dataBinding.setVariable(37, isFollowing);

            holder.followButton.setText(isFollowing
                    ? mContext.getString(R.string.info_news_feed_unfollow_button)
                    : mContext.getString(R.string.info_news_feed_follow_state_button));
            holder.followButton.setVisibility(View.VISIBLE);

            // One listener serves every row, so the profile id is put on the clicked view's tag
            // before the call for the listener to read back.
            holder.followButton.setOnClickListener(v -> {
                if (mOnFollowClickListener != null) {
                    v.setTag(profile.getId());
                    mOnFollowClickListener.onClick(v);
                }
            });
            // A selected TextView is what lets marquee scrolling run when the layout asks for it.
            holder.name.setSelected(true);
            holder.name.setText(user.getName() + ", " + user.getAge());

            dataBinding.b();

            // System users get no Picasso load, and neither do rows whose layout has no avatar
            // view.
            if (holder.avatar != null && !user.isSystemUser()) {
                Photo avatarPhoto = (Photo) user.getMainPhoto().orNull();

                int placeholderPhoto;
                // Only FEMALE gets the female placeholder; any other gender, null included, gets
                // the male one.
                if (User.Gender.FEMALE.equals(user.getUserItemGender())) {
                    placeholderPhoto = R.drawable.placeholder_female_small;
                } else {
                    placeholderPhoto = R.drawable.placeholder_male_small;
                }

                // The shared tag lets callers pause or cancel every avatar load of this list
                // together.
                mPicasso.load(avatarPhoto != null ? avatarPhoto.toUri() : null)
                        .fit()
                        .centerCrop()
                        .placeholder(placeholderPhoto)
                        .error(R.drawable.placeholder_broken_small)
                        .tag(FollowersListAdapter.PICASSO_TAG)
                        .into(holder.avatar);
            }
        }

    }


    /**
     * Static binding helper; a null date gives empty text, and the format comes from the last
     * constructed adapter.
     */
    public static void setVisitDate(TextView view, Date date) {

        view.setText(date != null ? sDateFormat.format(date) : "");

    }

    /**
     * Wires a row click to the listener with that row's profile; a null listener leaves the click
     * without effect.
     */
    public static void setItemClick(View view,
                                    final OnItemClickListener onItemClickListener,
                                    final MaskedProfile profile) {
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, profile);
            }
        });
    }

    /**
     * These overloads are chosen by target type: a TextView with a status, an ImageView with a
     * status, or a TextView with a whole user for its badge, each delegating to UiHelper.
     */
    public static void setStatus(TextView textView, User.OnlineStatus onlineStatus) {
        UiHelper.showStatusDrawable(textView, onlineStatus);
    }

    public static void setStatus(ImageView imageView, User.OnlineStatus onlineStatus) {
        UiHelper.showStatusImage(imageView, onlineStatus);
    }

    public static void setStatus(TextView textView, User user) {
        UiHelper.showUserBadge(textView, user);
    }

    public void setOnUserItemClickListener(OnItemClickListener onUserItemClickListener) {
        mOnUserItemClickListener = onUserItemClickListener;
    }

    public void setOnFollowClickListener(View.OnClickListener onFollowClickListener) {
        mOnFollowClickListener = onFollowClickListener;
    }


    @Override
    public int getItemCount() {
        // One extra item for the loading row while loading, for example 10 profiles give 11.
        return mMaskedProfiles.size() + (mLoading ? 1 : 0);
    }

    public List<MaskedProfile> getProfiles() {
        return mMaskedProfiles;
    }

    /**
     * Every row is rebound, since the mode changes the date and editable values set in
     * onBindViewHolder.
     */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // Only a change of state notifies; turning loading on inserts the row right after the last
        // profile.
        if (!mLoading && loading) {
            notifyItemRangeInserted(mMaskedProfiles.size(), 1);
        } else if (mLoading && !loading) {
            // Counts profiles after the remembered loading slot: with the slot at 10 and now 20
            // profiles the result is 9, so the slot now holds a profile and is reported changed;
            // with still 10 profiles it is -1, so the row at index 10 is reported removed.
            int notLoadedCount = mMaskedProfiles.size() - 1 - mLoadingPosition;
            if (notLoadedCount >= 1) {
                notifyItemChanged(mLoadingPosition);
            } else {
                notifyItemRangeRemoved(mMaskedProfiles.size(), 1);
            }
        }
        mLoading = loading;
        if (mLoading) {
            // Remembers where the loading row sits, for example 10 profiles put it at index 10,
            // for the comparison when loading ends.
            mLoadingPosition = getItemCount() - 1;
        }
    }

    public boolean isLoading() {
        // Reads the loading bit of the view mode, which setLoading does not touch.
        return (mViewMode & ViewMode.VIEW_MODE_LOADING) == ViewMode.VIEW_MODE_LOADING;
    }

    public boolean isEditable() {
        return (mViewMode & ViewMode.VIEW_MODE_EDIT) == ViewMode.VIEW_MODE_EDIT;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MaskedProfile profile);
    }

    /**
     * Looks up the row views by id for both layouts; an id absent from a layout leaves its field
     * null.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        public TextView name;
        public CheckedTextView followButton;
        private ViewDataBinding viewDataBinding;

        ProfileViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
            name = (TextView) itemView.findViewById(R.id.user_item_title);
            followButton = (CheckedTextView) itemView.findViewById(R.id.follow_button);
        }

        ProfileViewHolder(ViewDataBinding dataBinding) {
            this(dataBinding.f());
            // Profile rows keep their binding for onBindViewHolder; loading rows, built through
            // the other constructor, leave it null.
            viewDataBinding = dataBinding;
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }
}
