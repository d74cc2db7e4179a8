/*
 * Binds a header with a user's name, an optional badge and two views whose visibility depends on
 * whether photoUrl and statusText are non-null. The setters for photoUrl (bit 0x1), statusText
 * (0x2), name (0x8) and badgeText (0x10) each mark a bit and request a rebind, and 0x20 stands for
 * a full rebind. executeBindings takes the bits, turns each null check into VISIBLE or GONE, and
 * touches only views whose mask overlaps the taken bits. The constructor maps eleven slots, clears
 * the bound views' tags and ends with invalidateAll.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class DailyChatHeaderBinding extends UserThumbBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Views without binding expressions, such as close, the alert icons, the footer and the
		// center line, go to slots 5 to 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.close, 5);
		sViewsWithIds.put(R.id.user_profile_container, 6);
		sViewsWithIds.put(R.id.alert_icon, 7);
		sViewsWithIds.put(R.id.alert_icon_bg, 8);
		sViewsWithIds.put(R.id.user_thumb_footer, 9);
		sViewsWithIds.put(R.id.center_line, 10);
	}
	// views
	private final android.widget.RelativeLayout rootView;
	// bits of the bindings waiting to be executed
	private long mDirtyFlags = -1L;

	/**
	 * Sets only the full-rebind bit 0x20, which every mask in executeBindings contains.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20L;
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

	/**
	 * Returns false for unknown ids; a value of the wrong type throws at its cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (22 == variableId) {
			setPhotoUrl((String) variable);
		}
		else if (39 == variableId) {
			setStatusText((String) variable);
		}
		else if (48 == variableId) {
			setUser((User) variable);
		}
		else if (11 == variableId) {
			setName((String) variable);
		}
		else if (45 == variableId) {
			setBadgeText((String) variable);
		}
		else {
			return false;
		}
		return true;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	public void setStatusText(String statusText) {
		this.statusText = statusText;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}
	public void setUser( User user) {
		this.user = user;
	}
	/**
	 * Implements UserThumbBaseBinding.setName; bit 0x8 with 0x20 forms mask 0x28 for nameText.
	 */
	@Override
	public void setName( String name) {
		this.name = name;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}
	/**
	 * Bit 0x10 with 0x20 forms mask 0x30, which sets the badge text and its visibility together.
	 */
	@Override
	public void setBadgeText( String badgeText) {
		this.badgeText = badgeText;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The flags are taken and cleared in one locked step, so updates made during this pass set
		// bits for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.lang.String photoUrl = this.photoUrl;
		int photoRowVisibility = 0;
		java.lang.String badgeText = this.badgeText;
		boolean photoUrlJavaLangObjectNull = false;
		boolean statusTextJavaLangObjectNull = false;
		boolean badgeTextJavaLangObjectNull = false;
		java.lang.String statusText = this.statusText;
		int statusTextVisibility = 0;
		int badgeViewVisibility = 0;
		java.lang.String name = this.name;

		// A non-null photoUrl makes statusTextView VISIBLE and null makes it GONE; the URL itself
		// is not applied to any view here.
		if ((dirtyFlags & 0x21L) != 0) {

				if (photoUrl != null) {
					// read photoUrl != null
					photoUrlJavaLangObjectNull = true;
				}
				else {
					// read photoUrl == null
					photoUrlJavaLangObjectNull = false;
				}
			if ((dirtyFlags & 0x21L) != 0) {
				if (photoUrlJavaLangObjectNull) {
					// read photoUrl != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x200L;
				}
				else {
					// read photoUrl != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x100L;
				}
			}


			// read photoUrl != null ? View.VISIBLE : View.GONE
			statusTextVisibility = ((photoUrlJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// A non-null statusText makes photoRow VISIBLE and null makes it GONE; only visibility is
		// bound from this value.
		if ((dirtyFlags & 0x22L) != 0) {

				if (statusText != null) {
					// read statusText != null
					statusTextJavaLangObjectNull = true;
				}
				else {
					// read statusText == null
					statusTextJavaLangObjectNull = false;
				}
			if ((dirtyFlags & 0x22L) != 0) {
				if (statusTextJavaLangObjectNull) {
					// read statusText != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x800L;
				}
				else {
					// read statusText != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x400L;
				}
			}


			// read statusText != null ? View.VISIBLE : View.GONE
			photoRowVisibility = ((statusTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// The badge is shown for any non-null text, including an empty string.
		if ((dirtyFlags & 0x30L) != 0) {

				if (badgeText != null) {
					// read badgeText != null
					badgeTextJavaLangObjectNull = true;
				}
				else {
					// read badgeText == null
					badgeTextJavaLangObjectNull = false;
				}
			if ((dirtyFlags & 0x30L) != 0) {
				if (badgeTextJavaLangObjectNull) {
					// read badgeText != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x80L;
				}
				else {
					// read badgeText != null ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x40L;
				}
			}


			// read badgeText != null ? View.VISIBLE : View.GONE
			badgeViewVisibility = ((badgeTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}

		// Text and visibility are applied together, so a null badge both clears the text and hides
		// the view.
		if ((dirtyFlags & 0x30L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badgeText);
			this.badgeView.setVisibility(badgeViewVisibility);
		}
		if ((dirtyFlags & 0x28L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
		}
		if ((dirtyFlags & 0x21L) != 0) {

			this.statusTextView.setVisibility(statusTextVisibility);
		}
		if ((dirtyFlags & 0x22L) != 0) {

			this.photoRow.setVisibility(photoRowVisibility);
		}
	}

	public DailyChatHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

		// mapBindings fills 11 slots: 0 to 4 for bound views and 5 to 10 for the id-mapped ones.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private DailyChatHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, the RelativeLayout root, is kept locally as rootView; the ten other views go to
		// the base class in parameter order.
		super(bindingComponent, root, 0
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
			, (android.view.View) bindings[10]
			, (android.widget.ImageView) bindings[5]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[4]
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[2]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.TextView) bindings[1]
			, (android.widget.RelativeLayout) bindings[9]
			, (android.widget.TextView) bindings[3]
		);
		this.rootView = (android.widget.RelativeLayout) bindings[0];
		this.rootView.setTag(null);
		this.badgeView.setTag(null);
		this.nameText.setTag(null);
		this.statusTextView.setTag(null);
		this.photoRow.setTag(null);
		setRootTag(root);
		// Schedules the first full pass once every view field is assigned and the root is tagged.
		invalidateAll();
	}

}
