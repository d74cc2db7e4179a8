/*
 * Shows a grid of profiles in a RecyclerView, plus a trailing loading cell while loading is on.
 * The profile list is held by reference, not copied. The item count is the list size, plus one
 * while loading, and the position equal to the list size is the loading cell. onCreateViewHolder
 * gives profile cells a data-bound holder and the loading cell a plain one, and onBindViewHolder
 * fills only profile cells. The static setters apply a date, a click handler or a status icon to a
 * given view.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.RequestMeta;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.WantsToMeetTransform;
import com.lansadex.android.util.RelativeDateFormat;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.ProfileViewHolder> {

    public static final String PICASSO_TAG = "match_image";

    private Picasso mPicasso;
    private List<MaskedProfile> mMaskedProfiles;
    private RequestMeta mRequestMeta;

    private boolean mLoading;
    /**
     * Adapter position the loading cell had when loading was last switched on; setLoading reads it
     * when loading is switched off.
     */
    private int mLoadingPosition;

    /**
     * Static and replaced by each adapter construction, so all adapters share the format of the
     * last one created, and setVisitDate needs it set before it runs.
     */
    public static DateFormat sDateFormat;

    private OnItemClickListener mOnUserItemClickListener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        static final int VIEW_MODE_LOADING = 1;
        static final int VIEW_MODE_GRID = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        static final int VIEW_TYPE_LOADING = 1;
        static final int VIEW_TYPE_GRID_PROFILE = 2;
    }

    /**
     * Serves both cell kinds. findViewById returns null for ids absent from the inflated layout,
     * so the views of the other kind may be null, and the binding is null for the loading cell.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public Button buyVipAccount;
        public TextView name;

        private ImageView avatar;
        private ViewDataBinding viewDataBinding;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            buyVipAccount = (Button) itemView.findViewById(R.id.unlock_all_users_button);

            avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
            name = (TextView) itemView.findViewById(R.id.user_item_title);
        }

        public ProfileViewHolder(ViewDataBinding viewDataBinding) {
            this(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }

    public MatchListAdapter(List<MaskedProfile> profiles, Context context, RequestMeta meta) {
        mMaskedProfiles = profiles;
        sDateFormat = RelativeDateFormat.create();
        mPicasso = Picasso.with(context.getApplicationContext());
        mRequestMeta = meta;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view;
        ViewDataBinding viewDataBinding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type throws, so getItemViewType must return only one of the two ViewType
        // constants.
        switch (viewType) {
            // Display loading item
            case ViewType.VIEW_TYPE_LOADING:
                view = (ViewGroup) inflater.inflate(R.layout.profiles_list_grid_loading, parent, false);
                return new ProfileViewHolder(view);

            // Inflate the data-bound grid item
            case ViewType.VIEW_TYPE_GRID_PROFILE:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.match_grid_item, parent, false);
                return new ProfileViewHolder(viewDataBinding);

            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With ten profiles, positions 0 to 9 are profiles and position 10 is the loading cell;
        // position 10 exists only while mLoading adds it to the count.
        if (mMaskedProfiles.size() == position) {
            return ViewType.VIEW_TYPE_LOADING;
        } else {
            return ViewType.VIEW_TYPE_GRID_PROFILE;
        }
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // Only profile cells are bound; a loading holder passes through the switch unchanged.
        switch (holder.getItemViewType()) {
            case ViewType.VIEW_TYPE_GRID_PROFILE: {
                MaskedProfile maskedProfile = mMaskedProfiles.get(position);
                final User user = maskedProfile.getUser();

                final ViewDataBinding binding = holder.getBinding();

                // Values are passed by numeric variable id, so each id must match a variable
                // declared in match_grid_item.
                binding.setVariable(20, position);
                binding.setVariable(48, user);
                // orNull unwraps the optionals, so the layout gets null when the user has no
                // location string or the profile has no item date.
                binding.setVariable(45, user.getLocationString().orNull());
                binding.setVariable(9, maskedProfile.getUserItemDate().orNull());

                binding.setVariable(26, mOnUserItemClickListener);

                holder.name.setSelected(true);
                holder.name.setText(user.getName() + ", " + user.getAge());


                binding.b();

                // The photo load runs only for users who are not system users, and only when the
                // layout has an avatar view.
                if (holder.avatar != null && !user.isSystemUser()) {
                    Photo photo = (Photo) user.getMainPhoto().orNull();
                    int placeholderId = User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.no_photo_circle_female : R.drawable.no_photo_circle_male;

                    // A user without a main photo gives a null URI, and Picasso then shows the
                    // placeholder instead of loading; any gender but FEMALE, including null, gets
                    // the male placeholder.
                    mPicasso
                            .load(photo != null ? photo.toUri() : null)
                            .fit()
                            .centerCrop()
                            .placeholder(placeholderId)
                            .error(R.drawable.no_photo_circle_broken)
                            .transform(new WantsToMeetTransform())
                            .tag(PICASSO_TAG)
                            .into(holder.avatar);

                }
                break;
            }
        }

    }

    public static void setVisitDate(TextView textView, Date visitDate) {
        textView.setText(visitDate != null ? sDateFormat.format(visitDate) : "");
    }

    /**
     * The handler keeps the listener and position passed here; a null listener makes clicks do
     * nothing, and position must be non-null when a listener is set because it is unboxed for
     * onItemClick.
     */
    public static void setItemClick(final View view, final OnItemClickListener listener, final Integer position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Online, Away and OnMobile each get their own left icon; any other status, including null,
     * gets the offline icon.
     */
    public static void setStatus(TextView textView, User.OnlineStatus status) {
        if (User.OnlineStatus.Online.equals(status)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
        } else if (User.OnlineStatus.Away.equals(status)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
        } else if (User.OnlineStatus.OnMobile.equals(status)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
        }
    }

    public static void setStatus(ImageView imageView, User.OnlineStatus status) {
        if (User.OnlineStatus.Online.equals(status)) {
            imageView.setImageResource(R.drawable.online_circle);
        } else if (User.OnlineStatus.Away.equals(status)) {
            imageView.setImageResource(R.drawable.online_wait_circle);
        } else if (User.OnlineStatus.OnMobile.equals(status)) {
            imageView.setImageResource(R.drawable.ic_small_online_mobile_offline);
        } else {
            imageView.setImageResource(R.drawable.offline_circle);
        }
    }

    /**
     * VIP wins over verified, so a user who is both shows only the VIP badge; a null user or one
     * with neither hides the view with GONE, which frees its space.
     */
    public static void setStatus(TextView textView, User user) {
        if (user != null && user.isVip()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip, 0, 0, 0);
            textView.setVisibility(View.VISIBLE);
        } else if (user != null && user.isVerified()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verified, 0, 0, 0);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setOnUserItemClickListener(OnItemClickListener listener) {
        mOnUserItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mMaskedProfiles.size() + (mLoading ? 1 : 0);
    }

    public List<MaskedProfile> getProfiles() {
        return mMaskedProfiles;
    }

    public RequestMeta getMeta() {
        return mRequestMeta;
    }

    public void setLoading(boolean loading) {
        // Switching on inserts one cell at index size, right after the last profile; a call with
        // the current value sends no notification.
        if (!mLoading && loading) {
            notifyItemRangeInserted(mMaskedProfiles.size(), 1);
        } else if (mLoading && !loading) {
            // If items were added while loading, the loading slot now holds a profile
            final int size = mMaskedProfiles.size() - 1;
            // Example: loading switched on with 10 profiles sets mLoadingPosition to 10; if 15
            // profiles are present when it is switched off, 14 - 10 = 4, so position 10 is
            // refreshed as a profile; if there are still 10, 9 - 10 = -1 and the cell at 10 is
            // removed.
            if (size - mLoadingPosition >= 1) {
                notifyItemChanged(mLoadingPosition);
            } else {
                notifyItemRangeRemoved(mMaskedProfiles.size(), 1);
            }
        }
        mLoading = loading;
        if (loading) {
            // Runs after mLoading is set, so the count already includes the loading cell and this
            // equals the profile count.
            mLoadingPosition = getItemCount() - 1;
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }
}
