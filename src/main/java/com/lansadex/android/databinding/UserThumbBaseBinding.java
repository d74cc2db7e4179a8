/*
 * Holds the variables and view references shared by user-header bindings. Subclasses must
 * implement setters for name, badgeText and statusText, while photoUrl and user exist only as
 * fields. The constructor stores ten view references once. Its statusText parameter is a TextView
 * and goes into statusTextView, separate from the String field of the same name.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lansadex.android.model.User;

public abstract class UserThumbBaseBinding extends ViewDataBinding {

	/**
	 * Written by subclass setters and copied to locals in each binding pass.
	 */
	protected String photoUrl;
	protected String statusText;
	protected User user;
	protected String name;
	protected String badgeText;

	/**
	 * Abstract so that holders of the base type, such as ProductsBaseBinding's userThumb, can set
	 * these values without knowing the concrete class.
	 */
	public abstract void setName(String name);
	public abstract void setBadgeText(String badgeText);
	public abstract void setStatusText(String statusText);

	protected UserThumbBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, com.makeramen.roundedimageview.RoundedImageView alertIcon
		, com.makeramen.roundedimageview.RoundedImageView alertIconBackground
		, View centerLine
		, android.widget.ImageView close
		, com.lansadex.android.ui.widget.RobotoTextView badgeView
		, com.lansadex.android.ui.widget.RobotoTextView nameText
		, android.widget.LinearLayout userProfileContainer
		, android.widget.TextView statusText
		, android.widget.RelativeLayout userThumbFooter
		, android.widget.TextView photoRow
		) {
		// The views are assigned only after the super call returns, so they are unset while
		// ViewDataBinding's constructor runs.
		super(bindingComponent, root, localFieldCount);
		this.alertIcon = alertIcon;
		this.alertIconBackground = alertIconBackground;
		this.centerLine = centerLine;
		this.close = close;
		this.badgeView = badgeView;
		this.nameText = nameText;
		this.userProfileContainer = userProfileContainer;
		this.statusTextView = statusText;
		this.userThumbFooter = userThumbFooter;
		this.photoRow = photoRow;
	}
	public final com.makeramen.roundedimageview.RoundedImageView alertIcon;
	public final com.makeramen.roundedimageview.RoundedImageView alertIconBackground;
	public final View centerLine;
	public final android.widget.ImageView close;
	public final com.lansadex.android.ui.widget.RobotoTextView badgeView;
	public final com.lansadex.android.ui.widget.RobotoTextView nameText;
	public final android.widget.LinearLayout userProfileContainer;
	public final android.widget.TextView statusTextView;
	public final android.widget.RelativeLayout userThumbFooter;
	public final android.widget.TextView photoRow;
}
