/*
 * Binds a user grid cell. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings copies and clears the bits, derives visibilities, the background and the
 * status from the changed values, and then updates only the views whose bit masks match. The root
 * and the menu button each get a handler built from a listener, the masked profile and the
 * position.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.PlayAdapter;
import com.lansadex.android.ui.widget.MyChatsAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public class UserGridItemBindingImpl extends UserGridItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Views without a binding expression are found by id into slots 8 to 11. Slots 0 to 7 come
		// from layout tags, so mapBindings is asked for 12 slots.
		sViewsWithIds.put(com.lansadex.R.id.user_item_view, 8);
		sViewsWithIds.put(com.lansadex.R.id.user_status_container, 9);
		sViewsWithIds.put(com.lansadex.R.id.user_item_avatar, 10);
		sViewsWithIds.put(com.lansadex.R.id.user_item_title_row, 11);
	}
	// views
	private final com.lansadex.android.ui.widget.CheckableLayout mboundView0;
	// pending changes, one bit per bound variable
	private long mDirtyFlags = -1L;

	public UserGridItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private UserGridItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageButton) bindings[7]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
			, (android.widget.TextView) bindings[5]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[3]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.RelativeLayout) bindings[8]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[6]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.RelativeLayout) bindings[9]
		);
		this.mboundView0 = (com.lansadex.android.ui.widget.CheckableLayout) bindings[0];
		// Clearing the tags removes the layout's binding markers from the eight tagged views.
		this.mboundView0.setTag(null);
		this.menuButton.setTag(null);
		this.statusContainer.setTag(null);
		this.statusBox.setTag(null);
		this.nameView.setTag(null);
		this.legendView.setTag(null);
		this.titleView.setTag(null);
		this.statusIcon.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x100 is the full-rebind bit. The setters own 0x1 visit date, 0x2 long-click
				// listener, 0x4 masked profile, 0x8 user, 0x10 click listener, 0x20 position, 0x40
				// showBadge and 0x80 title.
				mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Each known id goes to its typed setter, and the cast throws ClassCastException on a
		// value of the wrong type; an unknown id returns false.
		if (9 == variableId) {
			setVisitDate((java.util.Date) variable);
		}
		else if (42 == variableId) {
			setLongClickListener((ProfilesAdapter.OnItemClickListener) variable);
		}
		else if (33 == variableId) {
			setMaskedProfile((MaskedProfile) variable);
		}
		else if (48 == variableId) {
			setUser((User) variable);
		}
		else if (26 == variableId) {
			setClickListener((ProfilesAdapter.OnItemClickListener) variable);
		}
		else if (20 == variableId) {
			setPosition((Integer) variable);
		}
		else if (38 == variableId) {
			setShowBadge((Boolean) variable);
		}
		else if (45 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * Every setter follows the same steps: store the value, set its bit under the lock, notify
	 * observers of the property id and request a rebind. A rebind that is already pending is not
	 * scheduled twice, so several setter calls share one pass.
	 */
	public void setVisitDate(java.util.Date visitDate) {
		this.mVisitDate = visitDate;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	public void setLongClickListener(ProfilesAdapter.OnItemClickListener longClickListener) {
		this.mLongClickListener = longClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}
	public void setMaskedProfile(MaskedProfile maskedProfile) {
		this.mMaskedProfile = maskedProfile;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}
	public void setUser(User user) {
		this.mUser = user;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}
	public void setClickListener(ProfilesAdapter.OnItemClickListener clickListener) {
		this.mClickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}
	public void setPosition(Integer position) {
		this.mPosition = position;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	public void setShowBadge(Boolean showBadge) {
		this.mShowBadge = showBadge;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}
	public void setTitle(String title) {
		this.mTitle = title;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock, so a setter that runs during this
			// pass sets fresh bits and triggers another rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final java.util.Date visitDate = mVisitDate;
		final ProfilesAdapter.OnItemClickListener longClickListener = mLongClickListener;
		final MaskedProfile maskedProfile = mMaskedProfile;
		final User user = mUser;
		final ProfilesAdapter.OnItemClickListener clickListener = mClickListener;
		final Integer position = mPosition;
		final Boolean showBadge = mShowBadge;
		final String title = mTitle;
		int visitDateVisibility = 0;
		String userName = null;
		Drawable userBackground = null;
		User.OnlineStatus userOnlineStatus = null;
		int showBadgeVisibility = 0;
		int titleVisibility = 0;

		// Mask 0x101 means visit date or full rebind. The status label is visible only when a date
		// is present and gone otherwise; bit 0x400 or 0x200 records which branch was taken.
		if ((dirtyFlags & 0x101L) != 0) {
			final boolean visitDateNotNull = visitDate != null;
			if ((dirtyFlags & 0x101L) != 0) {
				if (visitDateNotNull) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			visitDateVisibility = visitDateNotNull ? View.VISIBLE : View.GONE;
		}
		// With a null user the name and status stay null and isVip stays false, so the plain
		// checkable background is used; a VIP user gets checkable_gold instead. orNull unwraps the
		// status, giving null when it is absent.
		if ((dirtyFlags & 0x108L) != 0) {
			boolean userVip = false;
			com.google.common.base.Optional<User.OnlineStatus> onlineStatusValue = null;
			if (user != null) {
				userName = user.getName();
				userVip = user.isVip();
				onlineStatusValue = user.getOnlineStatus();
			}
			if ((dirtyFlags & 0x108L) != 0) {
				if (userVip) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}
			userBackground = getDrawableFromResource(this.statusBox, userVip ? R.drawable.checkable_gold : R.drawable.checkable);
			if (onlineStatusValue != null) {
				userOnlineStatus = onlineStatusValue.orNull();
			}
		}
		if ((dirtyFlags & 0x140L) != 0) {
			// A null showBadge unboxes to false, which hides the menu button.
			final boolean booleanShowBadge = ViewDataBinding.safeUnbox(showBadge);
			if ((dirtyFlags & 0x140L) != 0) {
				if (booleanShowBadge) {
						dirtyFlags |= 0x10000L;
				}
				else {
						dirtyFlags |= 0x8000L;
				}
			}
			showBadgeVisibility = booleanShowBadge ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x180L) != 0) {
			final boolean titleNotNull = title != null;
			if ((dirtyFlags & 0x180L) != 0) {
				if (titleNotNull) {
						dirtyFlags |= 0x4000L;
				}
				else {
						dirtyFlags |= 0x2000L;
				}
			}
			titleVisibility = titleNotNull ? View.VISIBLE : View.GONE;
		}
		// Mask 0x134 pairs the click listener with the masked profile, position and full-rebind
		// bits, because the root's handler uses all three. Mask 0x126 does the same for the menu
		// button's long-click listener. Example: setPosition alone sets 0x20, which matches both
		// masks, so both handlers are set again.
		if ((dirtyFlags & 0x134L) != 0) {
			ProfilesAdapter.setItemClick(this.mboundView0, clickListener, maskedProfile, position);
		}
		if ((dirtyFlags & 0x140L) != 0) {
			this.menuButton.setVisibility(showBadgeVisibility);
		}
		if ((dirtyFlags & 0x126L) != 0) {
			ProfilesAdapter.setItemClick(this.menuButton, longClickListener, maskedProfile, position);
		}
		if ((dirtyFlags & 0x101L) != 0) {
			this.statusContainer.setVisibility(visitDateVisibility);
			MyChatsAdapter.setVisitDate(this.statusContainer, visitDate);
		}
		if ((dirtyFlags & 0x108L) != 0) {
			ViewBindingAdapter.setBackground(this.statusBox, userBackground);
			// The online status goes to nameView, while the user's name goes to legendView.
			PlayAdapter.setStatus(this.nameView, userOnlineStatus);
			TextViewBindingAdapter.setText(this.legendView, userName);
			MyChatsAdapter.setStatus(this.statusIcon, user);
		}
		// A null title is set as the text and also leaves the title view gone.
		if ((dirtyFlags & 0x180L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
			this.titleView.setVisibility(titleVisibility);
		}
	}

}
