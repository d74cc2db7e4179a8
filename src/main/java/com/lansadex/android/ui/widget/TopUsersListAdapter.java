/*
 * Binds a list of masked profiles to a RecyclerView grid. Position 0 shows the current user's own
 * profile card, later positions show other users, and an optional trailing row shows a loading
 * layout. getItemViewType picks the layout from the position, onCreateViewHolder inflates it, and
 * onBindViewHolder fills binding variables and loads avatars through Picasso. setLoading adds or
 * removes the trailing row and keeps getItemCount in step with it. The static methods are binding
 * helpers for click handling, status icons and visit dates, and setVisitDate relies on a formatter
 * the constructor sets.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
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
import com.lansadex.android.model.User;
import com.lansadex.android.util.RelativeDateFormat;
import com.squareup.picasso.Picasso;

import d.a.a.a.a_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for popular users
 */
public class TopUsersListAdapter extends RecyclerView.Adapter<TopUsersListAdapter.ProfileViewHolder> {
	/**
	 * Every avatar request carries this tag, so callers can pause, resume or cancel all of this
	 * adapter's loads as one group through Picasso.
	 */
	public final static String PICASSO_TAG = "news_image";

	/**
	 * The values here are exactly what getItemViewType returns and what onCreateViewHolder
	 * switches on.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewType {
		int VIEW_TYPE_LOADING = 1;
		int VIEW_TYPE_GRID_PROFILE = 2;
		int VIEW_TYPE_GRID_MY_PROFILE = 3;
	}
	/**
	 * These are bit flags for mViewMode and can be combined. For example, a mode of 3 makes both
	 * isLoading and isGrid true.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewMode {
		int VIEW_MODE_LOADING = 1;
		int VIEW_MODE_GRID = 1 << 1;
	}

	private final Context context;
	/**
	 * The formatter is static so the static setVisitDate can use it. It stays null until the first
	 * adapter is built, and each constructor call replaces it.
	 */
	private static DateFormat sDateFormat;
	private List<MaskedProfile> mMaskedProfiles;
	private ProfilesAdapter.OnItemClickListener<MaskedProfile> mOnUserItemClickListener;
	private Picasso mPicasso;
	/**
	 * mLoading controls the extra trailing row. mLoadingPosition remembers that row's index so
	 * setLoading can later tell whether new profiles now occupy it.
	 */
	private boolean mLoading;
	private int mLoadingPosition;
	private int mViewMode;
	private OnMyProfileClickListener mMyProfileItemClickListener;

	/**
	 * The list is kept by reference, so changes made by the caller or through getProfiles show up
	 * on the next bind. The context is kept for reading resources during binding.
	 */
	TopUsersListAdapter(List<MaskedProfile> maskedProfiles, Context context) {
		mMaskedProfiles = maskedProfiles;
		sDateFormat = RelativeDateFormat.create();
		mPicasso = Picasso.with(context.getApplicationContext());
		this.context = context;
	}

	@Override
	public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case ViewType.VIEW_TYPE_LOADING:
				ViewGroup loadingLayout = (ViewGroup) inflater.inflate(R.layout.profiles_list_grid_loading, parent, false);
				return new ProfileViewHolder(loadingLayout);
			case ViewType.VIEW_TYPE_GRID_PROFILE:
				ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.profile_grid_item, parent, false);
				return new ProfileViewHolder(dataBinding);
			case ViewType.VIEW_TYPE_GRID_MY_PROFILE:
				dataBinding = DataBindingUtil.inflate(inflater, R.layout.top_user_my_profile, parent, false);
				return new ProfileViewHolder(dataBinding);

		}
		// Reached only for a viewType outside the three ViewType values.
		throw new IllegalArgumentException("Unknown view type " + viewType);
	}

	@Override
	public int getItemViewType(int index) {
		// The size check must come first. With 3 profiles and loading on, index 3 is the footer.
		// With an empty list, index 0 is the footer rather than the own-profile card.
		if (mMaskedProfiles.size() == index) {
			return ViewType.VIEW_TYPE_LOADING;
		}
		if (index == 0) {
			return ViewType.VIEW_TYPE_GRID_MY_PROFILE;
		} else {
			return ViewType.VIEW_TYPE_GRID_PROFILE;
		}
	}

	@Override
	public void onBindViewHolder(ProfileViewHolder holder, int position) {
		int viewType = holder.getItemViewType();
		Resources resources = context.getResources();
		// The corner radius is read from resources on every bind and passed with a zero margin to
		// a_2. Both avatar branches below share that one instance.
		final int RADIUS = (int) (resources.getDimension(R.dimen.round_item));
		final int MARGIN = 0;
		final a_2 transformation = new a_2(RADIUS, MARGIN);

		switch (viewType) {
			case ViewType.VIEW_TYPE_LOADING:
				break;
			case ViewType.VIEW_TYPE_GRID_PROFILE:
				// A position past the end of the list leaves the holder as it was.
				if (position < mMaskedProfiles.size()) {
					MaskedProfile maskedProfile = mMaskedProfiles.get(position);
					User user = maskedProfile.getUser();
					ViewDataBinding dataBinding = holder.getBinding();
					// These integer keys must match the variables declared in the
					// profile_grid_item layout.
					dataBinding.setVariable(20, position);
					dataBinding.setVariable(48, user);
					dataBinding.setVariable(33, maskedProfile);
					dataBinding.setVariable(45, user.getLocationString().orNull());
					dataBinding.setVariable(38, false);
					dataBinding.setVariable(26, mOnUserItemClickListener);
					holder.name.setSelected(true);
					// The text is set on the view directly, not through the binding. A user X aged
					// 27 shows as "X, 27".
					holder.name.setText(user.getName() + ", " + user.getAge());
					dataBinding.b();

					// System users get no image request, and avatar is null when the layout lacks
					// that view. A missing main photo loads a null URI, so Picasso shows only the
					// placeholder. Any gender other than FEMALE, including null, gets the male
					// placeholder.
					if (holder.avatar != null && !user.isSystemUser()) {
						Photo photo = user.getMainPhoto().orNull();
						final int placeholder = !User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.placeholder_male_large : R.drawable.placeholder_female_large;
						mPicasso
								.load(photo != null ? photo.toUri() : null)
								.fit()
								.centerCrop()
								.transform(transformation)
								.placeholder(placeholder)
								.error(R.drawable.placeholder_broken_large)
								.tag(PICASSO_TAG)
								.into(holder.avatar);
					}
				}
				break;
			case ViewType.VIEW_TYPE_GRID_MY_PROFILE:
				// This branch has no bounds check. Position 0 only reaches it when the list is
				// non-empty, and a null user skips the whole bind.
				MaskedProfile maskedProfile = mMaskedProfiles.get(position);
				User user = maskedProfile.getUser();
				if (user != null) {
					ViewDataBinding dataBinding = holder.getBinding();
					dataBinding.setVariable(48, user);
					dataBinding.setVariable(50, mMyProfileItemClickListener);
					dataBinding.setVariable(16, user.isTop());
					dataBinding.b();

					// Same avatar request as the grid branch, but without the system-user check.
					if (holder.avatar != null) {
						Photo photo = user.getMainPhoto().orNull();
						int placeholder = !User.Gender.FEMALE.equals(user.getUserItemGender()) ? R.drawable.placeholder_male_large : R.drawable.placeholder_female_large;
						mPicasso
								.load(photo != null ? photo.toUri() : null)
								.fit()
								.centerCrop()
								.transform(transformation)
								.placeholder(placeholder)
								.error(R.drawable.placeholder_broken_large)
								.tag(PICASSO_TAG)
								.into(holder.avatar);
					}
				}
				break;
		}
	}

	public static class ProfileViewHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding viewDataBinding;
		/**
		 * Field initializers run after super(itemView), so itemView is already set. Views missing
		 * from the inflated layout come back null, for example every profile view in the loading
		 * layout.
		 */
		public ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
		public Button buyCredits = (Button) itemView.findViewById(R.id.buy_credits);
		public Button inviteFriends = (Button) itemView.findViewById(R.id.invite_friends);
		public TextView inviteFriendsTitle = (TextView) itemView.findViewById(R.id.invite_friends_title);
		public TextView inviteFriendsMessage = (TextView) itemView.findViewById(R.id.invite_friends_message);
		private ImageView avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
		public TextView name = (TextView) itemView.findViewById(R.id.user_item_title);

		public ProfileViewHolder(View itemView) {
			super(itemView);
		}

		public ProfileViewHolder(ViewDataBinding dataBinding) {
			this(dataBinding.f());
			// The binding is stored after the lookups above have run. Holders built with the plain
			// View constructor return null from getBinding.
			viewDataBinding = dataBinding;
		}

		public ViewDataBinding getBinding() {
			return viewDataBinding;
		}
	}

	public static void setVisitDate(TextView textView, Date d) {
		// A null date clears the text. A non-null date needs an adapter to have been built first,
		// because that is what sets sDateFormat.
		textView.setText(d != null ? sDateFormat.format(d) : "");
	}

	public static void setItemClick(final View view, final ProfilesAdapter.OnItemClickListener<MaskedProfile> onItemClickListener, final MaskedProfile profile, final Integer index) {
		// The listener, profile and index are captured when the binding runs, and the null check
		// happens at click time, so a null listener makes clicks do nothing.
		view.setOnClickListener(v -> {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(v, profile, index);
			}
		});
	}
	public static void setMyProfileClick(final View view, final OnMyProfileClickListener onMyProfileClickListener, final User user) {
		view.setOnClickListener(v -> {
			if (onMyProfileClickListener != null) {
				onMyProfileClickListener.onMyProfileClick(v, user);
			}
		});
	}

	/**
	 * A null or unmatched status falls through to the offline icon.
	 */
	public static void setStatus(final TextView v, final User.OnlineStatus status) {
		if (User.OnlineStatus.Online.equals(status)) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
		} else if (User.OnlineStatus.Away.equals(status)) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
		} else if (User.OnlineStatus.OnMobile.equals(status)) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
		} else {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
		}
	}

	public static void setStatus(final ImageView v, final User.OnlineStatus status) {
		if (User.OnlineStatus.Online.equals(status)) {
			v.setImageResource(R.drawable.online_circle);
		} else if (User.OnlineStatus.Away.equals(status)) {
			v.setImageResource(R.drawable.online_wait_circle);
		} else if (User.OnlineStatus.OnMobile.equals(status)) {
			v.setImageResource(R.drawable.ic_small_online_mobile_offline);
		} else {
			v.setImageResource(R.drawable.offline_circle);
		}
	}

	public static void setStatus(final TextView v, final User user) {
		// VIP takes priority over verified. A null user, or a user with neither flag, hides the
		// view.
		if (user != null && user.isVip()) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip, 0, 0, 0);
			v.setVisibility(View.VISIBLE);
		} else if (user != null && user.isVerified()) {
			v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verified, 0, 0, 0);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}

	public void setOnUserItemClickListener(ProfilesAdapter.OnItemClickListener<MaskedProfile> userItemClickListener) {
		mOnUserItemClickListener = userItemClickListener;
	}

	public void setMyProfileItemClickListener(OnMyProfileClickListener onMyProfileClickListener) {
		mMyProfileItemClickListener = onMyProfileClickListener;
	}

	@Override
	public int getItemCount() {
		// Adds one row while mLoading is set, so 10 profiles give 11 items.
		return mMaskedProfiles.size() + (mLoading ? 1 : 0);
	}

	public List<MaskedProfile> getProfiles() {
		return mMaskedProfiles;
	}

	public void setViewMode(int viewMode) {
		mViewMode = viewMode;
		notifyDataSetChanged();
	}

	public void setLoading(boolean loading) {
		// Turning loading on announces the footer at index size. Turning it off checks whether the
		// list has grown past the remembered footer index. For example, with the footer at 5 and
		// now 10 profiles, 10-1-5=4, so slot 5 holds a profile and is notified as changed.
		// Otherwise the footer at index size is removed. A call that does not change the state
		// notifies nothing.
		if (!mLoading && loading) {
			notifyItemRangeInserted(mMaskedProfiles.size(), 1);
		} else if (mLoading && !loading) {
			if (mMaskedProfiles.size() - 1 - mLoadingPosition >= 1) {
				notifyItemChanged(mLoadingPosition);
			} else {
				notifyItemRangeRemoved(mMaskedProfiles.size(), 1);
			}
		}
		// mLoading is set before getItemCount is read, so the stored position includes the footer
		// and equals the profile count at that moment.
		mLoading = loading;
		if (loading) {
			mLoadingPosition = getItemCount() - 1;
		}
	}

	public boolean isLoading() {
		// Tests the flag set through setViewMode; the footer state in mLoading plays no part here.
		return (mViewMode & ViewMode.VIEW_MODE_LOADING) == ViewMode.VIEW_MODE_LOADING;
	}

	public boolean isGrid() {
		return (mViewMode & ViewMode.VIEW_MODE_GRID) == ViewMode.VIEW_MODE_GRID;
	}

	public interface OnMyProfileClickListener {
		void onMyProfileClick(View v, User myProfile);
	}
}
