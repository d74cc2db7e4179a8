/*
 * Declares the views of a checkable user row and its user variable for a data-binding subclass to
 * fill. The constructor receives each view already looked up and keeps it in a final public field,
 * so callers reach views directly without findViewById. The user field is protected and set by
 * subclasses, since no binding logic lives here.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.RobotoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views and the user variable of the checkable user row (user_item layout).
 */
public abstract class CheckableUserItemBaseBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so a view cannot be swapped
     * after binding.
     */
    public final LinearLayout indicatorsContainer;
    public final RoundedImageView userItemAvatar;
    public final RobotoTextView userItemBadge;
    public final TextView userItemDate;
    public final RelativeLayout userItemHl;
    public final RelativeLayout userItemHlBg;
    public final ImageView userItemHlIcon;
    public final RobotoTextView userItemHlText;
    public final ImageView statusView;
    /**
     * userItemSubtitle, nameView and subtitleView share the RobotoTextView type, so the compiler
     * cannot catch a swap between them.
     */
    public final RobotoTextView userItemSubtitle;
    public final RobotoTextView nameView;
    public final RobotoTextView subtitleView;
    public final LinearLayout userItemTitleRow;
    public final RelativeLayout userItemView;
    public final RelativeLayout userStatusContainer;
    // variables
    protected User user;

    /**
     * The parameter order is fixed, and a subclass must pass views in exactly this order. Swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    protected CheckableUserItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout indicatorsContainer
        , RoundedImageView userItemAvatar
        , RobotoTextView userItemBadge
        , TextView userItemDate
        , RelativeLayout userItemHl
        , RelativeLayout userItemHlBg
        , ImageView userItemHlIcon
        , RobotoTextView userItemHlText
        , ImageView statusView
        , RobotoTextView userItemSubtitle
        , RobotoTextView nameView
        , RobotoTextView subtitleView
        , LinearLayout userItemTitleRow
        , RelativeLayout userItemView
        , RelativeLayout userStatusContainer
    ) {
        // Hands localFieldCount to ViewDataBinding, which uses it to size its tracking of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.indicatorsContainer = indicatorsContainer;
        this.userItemAvatar = userItemAvatar;
        this.userItemBadge = userItemBadge;
        this.userItemDate = userItemDate;
        this.userItemHl = userItemHl;
        this.userItemHlBg = userItemHlBg;
        this.userItemHlIcon = userItemHlIcon;
        this.userItemHlText = userItemHlText;
        this.statusView = statusView;
        this.userItemSubtitle = userItemSubtitle;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.userItemTitleRow = userItemTitleRow;
        this.userItemView = userItemView;
        this.userStatusContainer = userStatusContainer;
    }
}
