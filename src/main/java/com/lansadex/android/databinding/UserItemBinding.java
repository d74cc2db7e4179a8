/*
 * Abstract binding for a user list row. It exposes nine views as public final fields: the name,
 * avatar, item and image containers, status icon, title, legend, status text and footer. It also
 * declares the variables that UserItemBindingImpl may receive. The constructor forwards the setup
 * to ViewDataBinding and stores the views without binding anything.
 */
package com.lansadex.android.databinding;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public abstract class UserItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView nameView;
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final android.widget.RelativeLayout itemView;
    public final android.widget.RelativeLayout imageView;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView titleView;
    public final android.widget.TextView legendView;
    public final android.widget.TextView statusView;
    public final android.widget.RelativeLayout footerView;
    /**
     * UserItemBindingImpl reads only the masked profile, user, click listener, position and title
     * when it binds; the visit date, highlight flag and long-click listener are stored but not
     * shown. The boxed fields may be null.
     */
    protected MaskedProfile mMaskedProfile;
    protected Integer mPosition;
    protected ProfilesAdapter.OnItemClickListener mClickListener;
    protected User mUser;
    protected Boolean mHighlighted;
    protected String mTitle;
    protected java.util.Date mVisitDate;
    protected ProfilesAdapter.OnItemClickListener mLongClickListener;

    /**
     * Each view is stored in the field of the same name in the order the parameters list them, so
     * a caller must pass them in exactly this order.
     */
    protected UserItemBinding(final android.databinding.DataBindingComponent bindingComponent, final android.view.View _root, final int localFieldCount
            , final android.widget.TextView nameView
            , final com.makeramen.roundedimageview.RoundedImageView avatarView
            , final android.widget.RelativeLayout itemView
            , final android.widget.RelativeLayout imageView
            , final android.widget.ImageView statusIcon
            , final android.widget.TextView titleView
            , final android.widget.TextView legendView
            , final android.widget.TextView statusView
            , final android.widget.RelativeLayout footerView
    ) {
        super(bindingComponent, _root, localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.itemView = itemView;
        this.imageView = imageView;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.legendView = legendView;
        this.statusView = statusView;
        this.footerView = footerView;
    }
}
