/*
 * Binds a profile list row. The setters for the masked profile, user, click listener, position and
 * title store the value, set a dirty bit and schedule a rebind. executeBindings consumes those
 * bits and updates the row's click handler, status icon, status text and title. The visit-date,
 * long-click-listener and highlighted setters only store their value: no bit is set and
 * executeBindings never reads them, so calling them alone changes nothing on screen.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.AdvancedProfileAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public class UserItemBindingImpl extends UserItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Six views are found by id into slots 4 to 9. Slots 0 to 3 are the tagged root, status
		// icon, status text and title, which gives 10 slots.
		sViewsWithIds.put(com.lansadex.R.id.user_item_avatar, 4);
		sViewsWithIds.put(com.lansadex.R.id.user_item_legend, 5);
		sViewsWithIds.put(com.lansadex.R.id.user_thumb_footer, 6);
		sViewsWithIds.put(com.lansadex.R.id.user_item_container, 7);
		sViewsWithIds.put(com.lansadex.R.id.user_item_title, 8);
		sViewsWithIds.put(com.lansadex.R.id.user_data, 9);
	}
	// views
	private final android.widget.RelativeLayout mboundView0;
	// pending changes, one bit per bound variable
	private long mDirtyFlags = -1L;

	public UserItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private UserItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[9]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[2]
			, (android.widget.RelativeLayout) bindings[6]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.statusIcon.setTag(null);
		this.titleView.setTag(null);
		this.statusView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x100 is the full-rebind bit. The active setters use 0x4 masked profile, 0x8
				// user, 0x10 click listener, 0x20 position and 0x80 title; nothing here sets 0x1,
				// 0x2 or 0x40.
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
		// The ids match those of UserGridItemBindingImpl, so both bindings accept the same
		// setVariable calls. Here id 38 goes to setHighlighted rather than setShowBadge.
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
			setHighlighted((Boolean) variable);
		}
		else if (45 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setVisitDate(java.util.Date visitDate) {
		this.mVisitDate = visitDate;
	}
	public void setLongClickListener(ProfilesAdapter.OnItemClickListener longClickListener) {
		this.mLongClickListener = longClickListener;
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
	public void setHighlighted(Boolean highlighted) {
		this.mHighlighted = highlighted;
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
			dirtyFlags = mDirtyFlags;
			// The flags are taken and cleared under the lock, so setters called during binding set
			// new bits for a later pass.
			mDirtyFlags = 0;
		}
		final MaskedProfile maskedProfile = mMaskedProfile;
		final User user = mUser;
		final ProfilesAdapter.OnItemClickListener clickListener = mClickListener;
		final Integer position = mPosition;
		final String title = mTitle;
		User.OnlineStatus userOnlineStatus = null;
		int titleVisibility = 0;

		// A null user, or a null result from getOnlineStatus, leaves the status null; otherwise
		// orNull yields the wrapped value, or null when it is absent. The status text adapter
		// receives the whole user instead.
		if ((dirtyFlags & 0x108L) != 0) {
			com.google.common.base.Optional<User.OnlineStatus> onlineStatusValue = null;
			if (user != null) {
				onlineStatusValue = user.getOnlineStatus();
			}
			if (onlineStatusValue != null) {
				userOnlineStatus = onlineStatusValue.orNull();
			}
		}
		// A null title hides the title view and records 0x200; a non-null title shows it and
		// records 0x400.
		if ((dirtyFlags & 0x180L) != 0) {
			final boolean titleNotNull = title != null;
			if ((dirtyFlags & 0x180L) != 0) {
				if (titleNotNull) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			titleVisibility = titleNotNull ? View.VISIBLE : View.GONE;
		}
		// Example: setPosition(3) sets 0x20, and 0x20 & 0x134 is nonzero, so setItemClick runs
		// again with the current listener and masked profile. setTitle alone sets 0x80, which
		// misses this mask.
		if ((dirtyFlags & 0x134L) != 0) {
			ProfilesAdapter.setItemClick(this.mboundView0, clickListener, maskedProfile, position);
		}
		if ((dirtyFlags & 0x108L) != 0) {
			ProfilesAdapter.setStatus(this.statusIcon, userOnlineStatus);
			AdvancedProfileAdapter.setStatus(this.statusView, user);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
			this.titleView.setVisibility(titleVisibility);
		}
	}

}
