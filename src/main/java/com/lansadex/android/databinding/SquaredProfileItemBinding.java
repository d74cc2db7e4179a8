/*
 * Abstract binding for a profile tile. It exposes eight views of the layout as public final fields
 * and declares the variables a concrete binding may fill in: the user, masked profile, title,
 * highlight flag, list position, visit date and two item listeners. The constructor only forwards
 * the binding setup to ViewDataBinding and stores the views; nothing is bound to the screen here.
 */
package com.lansadex.android.databinding;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public abstract class SquaredProfileItemBinding extends android.databinding.ViewDataBinding {
    public final com.lansadex.android.ui.widget.SquaredImageView avatarView;
    public final android.widget.RelativeLayout containerView;
    public final android.widget.ImageView statusIcon;
    public final android.widget.RelativeLayout statusContainer;
    public final android.widget.TextView titleView;
    public final android.widget.TextView legendView;
    public final android.widget.TextView nameView;
    public final android.widget.RelativeLayout footerView;
    protected ProfilesAdapter.OnItemClickListener longClickListener;
    protected User user;
    protected String title;
    protected MaskedProfile maskedProfile;
    protected Boolean highlighted;
    protected Integer position;
    protected java.util.Date visitDate;
    protected ProfilesAdapter.OnItemClickListener clickListener;

    /**
     * ViewDataBinding uses localFieldCount to size its array of observers for observable fields.
     * The views arrive in a different order from the field declarations, and each one is stored in
     * the field of the same name, so a caller must match this parameter order exactly.
     */
    protected SquaredProfileItemBinding(final android.databinding.DataBindingComponent bindingComponent, final android.view.View _root, final int localFieldCount
            , final com.lansadex.android.ui.widget.SquaredImageView avatarView
            , final android.widget.RelativeLayout containerView
            , final android.widget.RelativeLayout statusContainer
            , final android.widget.ImageView statusIcon
            , final android.widget.TextView titleView
            , final android.widget.TextView legendView
            , final android.widget.TextView nameView
            , final android.widget.RelativeLayout footerView
    ) {
        super(bindingComponent, _root, localFieldCount);
        this.avatarView = avatarView;
        this.containerView = containerView;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.legendView = legendView;
        this.nameView = nameView;
        this.footerView = footerView;
    }
}
