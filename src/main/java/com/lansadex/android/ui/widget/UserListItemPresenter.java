/*
 * Binds UserItemInterface models to a row layout showing an avatar, name with age, a subtitle, an
 * online icon and a VIP or verified badge. onCreateViewHolder inflates the layout given at
 * construction into a ViewHolder that finds its child views once. onBindViewHolder checks the
 * argument types, leaves text and image work to onBindImageView, then picks the online icon.
 * Avatars load through Picasso with a placeholder chosen by gender and an optional Transformation,
 * and the ViewHolder itself is the load callback that hides the progress bar. A system user gets a
 * fixed logo instead of a photo and never shows an online icon.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.model.Model;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.WeakCallback;
import com.lansadex.android.ui.widget.support.Presenter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.Date;

public class UserListItemPresenter extends AbstractLayoutPresenter {
	public static final String TAG = UserListItemPresenter.class.getSimpleName();

	/**
	 * Null unless the three-argument constructor is used; while null, avatars load without a
	 * transformation.
	 */
	private Transformation mAvatarTransformation;

	public UserListItemPresenter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public UserListItemPresenter(Context context, int layoutId, Transformation avatarTransformation) {
		this(context, layoutId);
		mAvatarTransformation = avatarTransformation;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		// attachToRoot is false because the list that owns the row attaches it later.
		View view = mLayoutInflater.inflate(mLayoutResourceId, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(Presenter.ViewHolder vh, Object object) {
		// Both checks throw IllegalArgumentException on a mismatch, before any view is touched.
		Preconditions.checkArgument(object instanceof UserItemInterface, "object must be UserItemInterface instance");
		Preconditions.checkArgument(vh instanceof ViewHolder, "viewHolder must be UserListItemPresenter.ViewHolder instance");
		ViewHolder viewHolder = (ViewHolder) vh;
		UserItemInterface model = (UserItemInterface) object;
		onBindImageView(viewHolder, model);

		// The icon shows only when both status and user are present and the user is not a system
		// user; for example Away gives the wait circle, and any status not matched below falls
		// through to the offline circle.
		if (model.getUserItemOnlineStatus().isPresent() && model.getUserItemUser().isPresent()) {
			if (!model.getUserItemUser().get().isSystemUser()) {
				User.OnlineStatus status = model.getUserItemOnlineStatus().get();
				if (User.OnlineStatus.Online.equals(status)) {
					viewHolder.onlineIcon.setImageResource(R.drawable.ic_small_online);
				} else if (User.OnlineStatus.Away.equals(status)) {
					viewHolder.onlineIcon.setImageResource(R.drawable.online_wait_circle);
				} else if (User.OnlineStatus.OnMobile.equals(status)) {
					viewHolder.onlineIcon.setImageResource(R.drawable.ic_small_online_mobile_offline);
				} else {
					viewHolder.onlineIcon.setImageResource(R.drawable.offline_circle);
				}
				viewHolder.onlineIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.onlineIcon.setVisibility(View.GONE);
			}
		} else {
			viewHolder.onlineIcon.setVisibility(View.GONE);
		}
	}

	protected void onBindImageView(ViewHolder vh, UserItemInterface item) {
		// The user id is stored as a view tag under R.id.userId so code holding only the row view
		// can read it back.
		vh.view.setTag(R.id.userId, item.getUserItemId());
		Optional<User> user = item.getUserItemUser();
		String titleStr;
		if (user.isPresent()) {
			titleStr = user.get().getName() + ", " + user.get().getAge();
			vh.title.setText(titleStr);
		}

		if (item.getUserItemSubtitle(mContext).isPresent()) {
			vh.subtitle.setText(item.getUserItemSubtitle(mContext).get());
			vh.subtitle.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the subtitle's space in the layout.
			vh.subtitle.setVisibility(View.INVISIBLE);
		}

		if (item.getUserItemUser().isPresent() && item.getUserItemUser().get().isSystemUser()) {
			// Cancelling first stops a pending load, started for an earlier item bound to this
			// reused view, from later replacing the logo.
			Picasso.with(vh.icon.getContext()).cancelRequest(vh.icon);
			vh.icon.setImageResource(R.drawable.logo_welcome);
			if (vh.mProgressBar != null) {
				vh.mProgressBar.setVisibility(View.GONE);
			}
		} else {
			// photo is null when there is no user or the user has no main photo; in that case the
			// progress bar is hidden below, since no remote image is expected.
			Photo photo = item.getUserItemUser().isPresent() ? item.getUserItemUser().get().getMainPhoto().orNull() : null;

			Picasso picasso = Picasso.with(vh.icon.getContext());

			RequestCreator creator =
					picasso.load(photo != null ? photo.toUri() : null)
							.placeholder(User.Gender.FEMALE.equals(item.getUserItemGender()) ?
									R.drawable.placeholder_female_large :
									R.drawable.placeholder_male_large)
							.error(R.drawable.placeholder_broken_large)
							.fit()
							.centerCrop();
			if (mAvatarTransformation != null) {
				creator = creator.transform(mAvatarTransformation);
			}
			// The old request is cancelled before the progress bar is shown and the new load
			// starts, so a callback from the old request cannot hide the bar meant for this one.
			picasso.cancelRequest(vh.icon);
			if (vh.mProgressBar != null) {
				vh.mProgressBar.setVisibility(photo != null ? View.VISIBLE : View.GONE);
			}
			// The ViewHolder implements Callback, so its onSuccess or onError hides the progress
			// bar when the load ends; it is passed wrapped in WeakCallback.
			creator
					.tag(getPicassoTag().get())
					.into(vh.icon, new WeakCallback(vh));
		}
		if (user.isPresent()) {
			User mUser = user.get();
			if (vh.mOnlineTextView != null) {
				setStatus(vh.mOnlineTextView, mUser);
			}
		} else {
			// Without a user, the highlight and status views are hidden; when a user is present,
			// the highlight's visibility is left as it was.
			if (vh.highlightBackground != null) {
				vh.highlightBackground.setVisibility(View.INVISIBLE);
			}
			if (vh.mOnlineTextView != null) {
				vh.mOnlineTextView.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * VIP takes precedence over verified: a user who is both shows only the VIP drawable at the
	 * start of the text view, and a null user or one with neither flag is hidden with GONE.
	 */
	public void setStatus(TextView tw, User user) {
		if (user != null && user.isVip()) {
			tw.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip, 0, 0, 0);
			tw.setVisibility(View.VISIBLE);
		} else if (user != null && user.isVerified()) {
			tw.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verified, 0, 0, 0);
			tw.setVisibility(View.VISIBLE);
		} else {
			tw.setVisibility(View.GONE);
		}
	}

	@Override
	public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
	}

	public static class ViewHolder extends Presenter.ViewHolder implements Callback {
		private final ImageView icon;
		private final TextView title;
		private final TextView subtitle;
		private final ImageView onlineIcon;
		public TextView userNotPopular;
		View highlightBackground;
		public View userFooterLayout;
		private final ProgressBar mProgressBar;
		private final TextView mOnlineTextView;

		/**
		 * icon, title, subtitle and onlineIcon are required and throw NullPointerException if the
		 * layout lacks them; the other views are optional and may be null, which is why the
		 * binding code null-checks them.
		 */
		public ViewHolder(View view) {
			super(view);
			Preconditions.checkNotNull(view);
			icon = Preconditions.checkNotNull((ImageView) view.findViewById(R.id.user_item_avatar));
			title = Preconditions.checkNotNull((TextView) view.findViewById(R.id.user_item_title));
			subtitle = Preconditions.checkNotNull((TextView) view.findViewById(R.id.user_item_subtitle));
			onlineIcon = Preconditions.checkNotNull((ImageView) view.findViewById(R.id.user_item_online_icon));
			highlightBackground = view.findViewById(R.id.user_item_hl_bg);
			mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
			userNotPopular = (TextView) view.findViewById(R.id.user_not_popular);
			userFooterLayout = view.findViewById(R.id.user_thumb_footer);
			mOnlineTextView = (TextView) view.findViewById(R.id.user_status);
		}

		@Override
		public void onSuccess() {
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onError() {
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Read-only view of a listable user item; its Optional results let the binding code hide parts
	 * that are absent.
	 */
	public interface UserItemInterface extends Parcelable, Model<String> {
		public String getUserItemId();

		public String getUserItemTitle();

		public String getUserItemTitleAppendix();

		public Optional<String> getUserItemSubtitle(Context context);

		public Optional<Integer> getUserItemBadge();

		public Optional<User.OnlineStatus> getUserItemOnlineStatus();

		public Optional<Date> getUserItemDate();

		public String getUserItemImageUrl(int width, int height);

		public User.Gender getUserItemGender();

		public Optional<User> getUserItemUser();

		public boolean isUserItemUnlocked();
	}


}
