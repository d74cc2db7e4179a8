/*
 * Binds one chat-list row to a chat, its user, a visit date, a description, two click listeners, a
 * position and a badge flag. Each setter stores its value in an inherited field, sets one bit in
 * mDirtyFlags under the object's lock, notifies the matching property id and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Bit 0x200 means "rebind everything", so every mask tested in executeBindings contains it.
 * The constructor maps the inflated views, clears their binding tags and ends with invalidateAll,
 * so the first pass updates every bound view.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.PlayAdapter;
import com.lansadex.android.ui.widget.CheckableLayout;
import com.lansadex.android.ui.widget.MyChatsAdapter;

import java.util.Date;

public class ChatItemBinding extends ChatItemBaseBinding {

	/**
	 * No included layouts, so mapBindings gets null here.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the layout ids of views that carry no binding expression to slots 11 to 14 of the
	 * bindings array, so mapBindings can still place them; slots 0 to 10 hold the bound views.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.user_item_view, 11);
		sViewsWithIds.put(R.id.user_status_container, 12);
		sViewsWithIds.put(R.id.user_item_title_row, 13);
		sViewsWithIds.put(R.id.separator, 14);
	}
	// views
	private final CheckableLayout userItemView;
	// bits of the bindings waiting to be executed
	private long mDirtyFlags = -1L;

	/**
	 * Replaces the flags with the full-rebind bit 0x200 rather than OR-ing it in; every block of
	 * executeBindings tests that bit, so the next pass reapplies every value.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	/**
	 * Reports pending work while any bit remains set, including the initial -1 value that stands
	 * until the constructor's invalidateAll.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Routes a generic variable id to its typed setter; these ids match the ones each setter
	 * passes to notifyPropertyChanged. Returns false for any other id so the caller knows this
	 * layout lacks that variable, and a value of the wrong type fails at the cast with
	 * ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (2 == variableId) {
			setVisitDate((Date) variable);
		}
		else if (41 == variableId) {
			setDescription((String) variable);
		}
		else if (44 == variableId) {
			setChat((Chat) variable);
		}
		else if (17 == variableId) {
			setItemClickListener((MyChatsAdapter.OnChatItemClickListener) variable);
		}
		else if (42 == variableId) {
			setLongClickListener((MyChatsAdapter.OnChatItemClickListener) variable);
		}
		else if (48 == variableId) {
			setUser((User) variable);
		}
		else if (10 == variableId) {
			setSelected((Boolean) variable);
		}
		else if (20 == variableId) {
			setPosition((Integer) variable);
		}
		else if (38 == variableId) {
			setShowBadge((Boolean) variable);
		}
		else {
			return false;
		}
		return true;
	}

	/**
	 * Stores the date in the inherited date field and marks bit 0x1, which drives both
	 * statusView's visibility and its date text.
	 */
	public void setVisitDate(Date visitDate) {
		this.date = visitDate;
		// Only the flag word is written under the lock; the field itself is assigned just before,
		// and executeBindings copies fields to locals so one pass works with a consistent set.
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	/**
	 * Stores into the inherited message field; bit 0x2 feeds messageView's text and visibility.
	 */
	public void setDescription( String description) {
		this.message = description;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}
	/**
	 * Bit 0x4 is part of masks 0x28c, 0x204 and 0x294, so a new chat rebinds both click handlers
	 * and timeView's status.
	 */
	public void setChat( Chat chat) {
		this.chat = chat;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}
	public void setItemClickListener( MyChatsAdapter.OnChatItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	public void setLongClickListener( MyChatsAdapter.OnChatItemClickListener longClickListener) {
		this.longClickListener = longClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}
	/**
	 * Bit 0x20 covers every user-derived value: texts, avatar, background, online badge and icon
	 * status.
	 */
	public void setUser( User user) {
		this.user = user;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}
	public void setSelected( Boolean selected) {
		this.readFlag = selected;
	}
	/**
	 * Bit 0x80 sits in both click masks, so a new position re-registers the item click and the
	 * action-button click with the new index.
	 */
	public void setPosition( Integer position) {
		this.position = position;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	/**
	 * Stores into archivedFlag; bit 0x100 together with 0x200 forms mask 0x300, which controls
	 * actionButton visibility.
	 */
	public void setShowBadge( Boolean showBadge) {
		this.archivedFlag = showBadge;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Taking the flags and zeroing them in one locked step means a setter that runs during
		// this pass sets fresh bits for the next pass instead of having them wiped.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.util.Date visitDate = this.date;
		int visitDateVisibility = 0;
		boolean descriptionJavaLangObjectNull = false;
		java.lang.String description = this.message;
		android.graphics.drawable.Drawable itemContainerBackground = null;
		boolean visitDateJavaLangObjectNull = visitDate != null;
		com.lansadex.android.model.Chat chat = this.chat;
		android.graphics.drawable.Drawable avatarImageLoadAvatarImageResourceUserIsSystemUserDrawable = null;
		com.google.common.base.Optional<com.lansadex.android.model.User.OnlineStatus> userGetOnlineStatusOptional = null;
		boolean userIsSystemUser = false;
		com.lansadex.android.ui.widget.MyChatsAdapter.OnChatItemClickListener itemClickListener = this.itemClickListener;
		java.lang.Integer position = this.position;
		MyChatsAdapter.OnChatItemClickListener longClickListener = this.longClickListener;
		com.lansadex.android.model.User user = this.user;
		int descriptionVisibleGone = 0;
		java.lang.String userGetName = null;
		com.lansadex.android.model.User.OnlineStatus userGetOnlineStatusOrNull = null;
		java.lang.Boolean archivedFlag = this.archivedFlag;
		boolean archivedFlagUnboxed = false;
		boolean userIsVip = false;
		int showBadgeViewGone = 0;
		java.lang.String userGetUserItemTitleAppendix = null;

		// Runs when the date changed or on a full rebind; a null date gives GONE and any other
		// date gives VISIBLE.
		if ((dirtyFlags & 0x201L) != 0) {

			if (visitDate != null) {
				// read visitDate != null
				visitDateJavaLangObjectNull = true;
			}
			else {
				// read visitDate == null
				visitDateJavaLangObjectNull = false;
			}
			if ((dirtyFlags & 0x201L) != 0) {
				if (visitDateJavaLangObjectNull) {
					// read visitDate != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x80000L;
				}
				else {
					// read visitDate != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x40000L;
				}
			}


			// read visitDate != null ? View.VISIBLE : View.GONE
			visitDateVisibility = ((visitDateJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// Same rule for the description: null hides messageView (GONE) and any string, even an
		// empty one, shows it.
		if ((dirtyFlags & 0x202L) != 0) {

			if (description != null) {
				// read description != null
				descriptionJavaLangObjectNull = true;
			}
			else {
				// read description == null
				descriptionJavaLangObjectNull = false;
			}
			if ((dirtyFlags & 0x202L) != 0) {
				if (descriptionJavaLangObjectNull) {
					// read description != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x8000L;
				}
				else {
					// read description != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x4000L;
				}
			}


			// read description != null ? View.VISIBLE : View.GONE
			descriptionVisibleGone = ((descriptionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// With a null user every derived value stays at its default: flags false and strings null.
		// So the row gets the checkable background, the placeholder_male_small avatar, a null
		// online status and null texts.
		if ((dirtyFlags & 0x220L) != 0) {

				if (user != null) {
					// read user.getName()
					userGetName = user.getName();
					// read user.isVip()
					userIsVip = user.isVip();
					// read user.isSystemUser()
					userIsSystemUser = user.isSystemUser();
					// read user.getOnlineStatus()
					userGetOnlineStatusOptional = user.getOnlineStatus();
					// read user.getUserItemTitleAppendix()
					userGetUserItemTitleAppendix = user.getUserItemTitleAppendix();
				}
			if ((dirtyFlags & 0x220L) != 0) {
				if (userIsVip) {
					// read user.isVip() ? @drawable/checkable_gold : @drawable/checkable
					dirtyFlags |= 0x2000L;
				}
				else {
					// read user.isVip() ? @drawable/checkable_gold : @drawable/checkable
					dirtyFlags |= 0x1000L;
				}
			}
			if ((dirtyFlags & 0x220L) != 0) {
				if (userIsSystemUser) {
					// read user.isSystemUser() ? @drawable/logo_icon : @drawable/placeholder_male_small
					dirtyFlags |= 0x800L;
				}
				else {
					// read user.isSystemUser() ? @drawable/logo_icon : @drawable/placeholder_male_small
					dirtyFlags |= 0x400L;
				}
			}


			// read user.getOnlineStatus().orNull()
			if (userGetOnlineStatusOptional != null) {
				// getOnlineStatus yields a Guava Optional; orNull turns an absent status into null
				// before it reaches PlayAdapter.setStatus.
				userGetOnlineStatusOrNull = userGetOnlineStatusOptional.orNull();
			}

			// read user.isVip() ? @drawable/checkable_gold : @drawable/checkable
			itemContainerBackground = userIsVip ? getDrawableFromResource(this.itemContainer, R.drawable.checkable_gold) : getDrawableFromResource(this.itemContainer, R.drawable.checkable);
			// read user.isSystemUser() ? @drawable/logo_icon : @drawable/placeholder_male_small
			avatarImageLoadAvatarImageResourceUserIsSystemUserDrawable = userIsSystemUser ? getDrawableFromResource(this.avatarImage, R.drawable.logo_icon) : getDrawableFromResource(this.avatarImage, R.drawable.placeholder_male_small);
		}
		// safeUnbox treats a null Boolean as false, so an unset badge flag leaves actionButton
		// GONE.
		if ((dirtyFlags & 0x300L) != 0) {

			// read ViewDataBinding.safeUnbox(showBadge)
			archivedFlagUnboxed = ViewDataBinding.safeUnbox(archivedFlag);
			if ((dirtyFlags & 0x300L) != 0) {
				if (archivedFlagUnboxed) {
					// read ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x20000L;
				}
				else {
					// read ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x10000L;
				}
			}


			// read ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE
			showBadgeViewGone = ((archivedFlagUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}

		// Mask 0x28c is 0x200 | 0x80 | 0x8 | 0x4: full rebind, position, item listener and chat,
		// the four inputs of this call. Worked case: after setChat alone, dirtyFlags is 0x4, and
		// 0x4 & 0x28c is nonzero, so the item click is rebound; the same bit also passes 0x204 and
		// 0x294, while the user block (0x220) is skipped.
		if ((dirtyFlags & 0x28cL) != 0) {

			MyChatsAdapter.setItemClick(this.userItemView, itemClickListener, position, chat);
		}
		if ((dirtyFlags & 0x204L) != 0) {

			MyChatsAdapter.setStatus(this.timeView, chat);
		}
		if ((dirtyFlags & 0x300L) != 0) {

			this.actionButton.setVisibility(showBadgeViewGone);
		}
		// Mask 0x294 is 0x200 | 0x80 | 0x10 | 0x4, the same inputs as the item click except that
		// the long-click listener replaces the item listener.
		if ((dirtyFlags & 0x294L) != 0) {

			MyChatsAdapter.setItemClick(this.actionButton, longClickListener, position, chat);
		}
		// All six user-derived bindings share bit 0x20: nameView receives the title appendix,
		// dateView the user's name, and iconView's status comes from the whole user object.
		if ((dirtyFlags & 0x220L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userGetUserItemTitleAppendix);
			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageLoadAvatarImageResourceUserIsSystemUserDrawable);
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemContainer, itemContainerBackground);
			PlayAdapter.setStatus(this.badgeView, userGetOnlineStatusOrNull);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, userGetName);
			MyChatsAdapter.setStatus(this.iconView, user);
		}
		if ((dirtyFlags & 0x202L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, description);
			this.messageView.setVisibility(descriptionVisibleGone);
		}
		// Sets statusView's visibility first and then hands it the date; with a null date the view
		// is GONE but still receives the null.
		if ((dirtyFlags & 0x201L) != 0) {

			this.statusView.setVisibility(visitDateVisibility);
			MyChatsAdapter.setVisitDate(this.statusView, visitDate);
		}
	}

	/**
	 * mapBindings walks the inflated tree into a 15-slot array (indexes 0 to 14), which the
	 * private constructor then unpacks.
	 */
	public ChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	/**
	 * Passes localFieldCount 0 and the views by slot to the base class; slot 0, the
	 * CheckableLayout root, is kept in this class as userItemView.
	 */
	private ChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[8]
			, (android.widget.ImageButton) bindings[10]
			, (android.widget.TextView) bindings[14]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[5]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[9]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
			, (android.widget.TextView) bindings[7]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.RelativeLayout) bindings[11]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[4]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.RelativeLayout) bindings[12]
		);
		this.userItemView = (com.lansadex.android.ui.widget.CheckableLayout) bindings[0];
		// Clears the tags that the binding layout used to mark these bound views, now that
		// mapBindings has located them.
		this.userItemView.setTag(null);
		this.timeView.setTag(null);
		this.actionButton.setTag(null);
		this.nameView.setTag(null);
		this.messageView.setTag(null);
		this.avatarImage.setTag(null);
		this.statusView.setTag(null);
		this.itemContainer.setTag(null);
		this.badgeView.setTag(null);
		this.dateView.setTag(null);
		this.iconView.setTag(null);
		// Records this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// Runs last, after every view field is assigned, so the scheduled first pass finds them
		// all set.
		invalidateAll();
	}

}
