/*
 * Binds a top-user row. Each setter stores its value, sets its own bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. The popularity flag chooses one of two string resources for the
 * status text, and the root's click handler is built from the listener together with the user.
 * setVariable routes numeric variable ids to these setters.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.TopUsersListAdapter;

public class TopUserItemBindingImpl extends TopUserItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The avatar and the footer are found by id into slots 2 and 3. Slots 0 and 1, the root
		// and the status text, come from their layout tags, which gives the count of 4 passed to
		// mapBindings.
		sViewsWithIds.put(com.lansadex.R.id.user_item_avatar, 2);
		sViewsWithIds.put(com.lansadex.R.id.user_thumb_footer, 3);
	}
	// views
	private final android.widget.RelativeLayout mboundView0;
	// pending changes, one bit per bound variable
	private long mDirtyFlags = -1L;

	public TopUserItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private TopUserItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[1]
			, (android.widget.RelativeLayout) bindings[3]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.statusView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x8 means rebind everything. Bits 0x1, 0x2 and 0x4 belong to the listener,
				// user and popular setters.
				mDirtyFlags = 0x8L;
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
		// An unknown id returns false, so the caller learns that this layout has no such variable.
		if (50 == variableId) {
			setProfileClickListener((TopUsersListAdapter.OnMyProfileClickListener) variable);
		}
		else if (48 == variableId) {
			setUser((User) variable);
		}
		else if (16 == variableId) {
			setPopular((Boolean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setProfileClickListener(TopUsersListAdapter.OnMyProfileClickListener profileClickListener) {
		this.mProfileClickListener = profileClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}
	public void setUser(User user) {
		this.mUser = user;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}
	public void setPopular(Boolean popular) {
		this.mPopular = popular;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final TopUsersListAdapter.OnMyProfileClickListener profileClickListener = mProfileClickListener;
		final User user = mUser;
		final Boolean popular = mPopular;
		String popularText = null;

		// Mask 0xc covers the popular bit and the full-rebind bit. Example: after setPopular(true)
		// the flags are 0x4, so this block runs, picks top_user_you_popular and records 0x20.
		// Since 0x4 & 0xb is 0, the click handler is left untouched.
		if ((dirtyFlags & 0xcL) != 0) {
			final boolean popular1 = ViewDataBinding.safeUnbox(popular);
			if ((dirtyFlags & 0xcL) != 0) {
				if (popular1) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			popularText = this.statusView.getResources().getString(popular1 ? R.string.top_user_you_popular : R.string.userNotPopular);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			// Runs when the listener, the user or a full rebind is pending, because the handler is
			// built from both values.
			TopUsersListAdapter.setMyProfileClick(this.mboundView0, profileClickListener, user);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewBindingAdapter.setText(this.statusView, popularText);
		}
	}

}
