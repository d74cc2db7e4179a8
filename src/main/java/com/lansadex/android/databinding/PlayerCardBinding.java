/*
 * Holds the six views of a player card, plus the user, subtitle and name variables, for a subclass
 * to bind. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores the views in the order given.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.User;

public abstract class PlayerCardBinding extends ViewDataBinding {
    /**
     * Bound variables, written by subclass setters. Each may be null.
     */
    protected User user;
    protected String subtitle;
    protected String name;
    public final CardView playerCard;
    public final ImageView playerImage;
    public final View toolbarSeparator;
    public final TextView nameText;
    public final RelativeLayout userDataContainer;
    public final TextView subtitleText;

    /**
     * The views must be passed in this order, which places the card and image before the two text
     * views.
     */
    protected PlayerCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView playerCard, ImageView playerImage, View toolbarSeparator, TextView nameText, RelativeLayout userDataContainer, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerCard = playerCard;
        this.playerImage = playerImage;
        this.toolbarSeparator = toolbarSeparator;
        this.nameText = nameText;
        this.userDataContainer = userDataContainer;
        this.subtitleText = subtitleText;
    }
}
