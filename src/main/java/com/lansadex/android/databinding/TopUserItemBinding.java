/*
 * Abstract binding for a top-user row. It exposes the avatar, the status text and the container
 * views, and it declares the popularity flag, user and profile-click listener that
 * TopUserItemBindingImpl stores and binds. The constructor forwards the setup to ViewDataBinding
 * and keeps the three views.
 */
package com.lansadex.android.databinding;

import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.TopUsersListAdapter;

public abstract class TopUserItemBinding extends android.databinding.ViewDataBinding {
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final com.lansadex.android.ui.widget.RobotoTextView statusView;
    public final android.widget.RelativeLayout containerView;
    /**
     * Boxed, so it may be null; the binding unboxes it with safeUnbox, which turns null into
     * false.
     */
    protected Boolean mPopular;
    protected User mUser;
    protected TopUsersListAdapter.OnMyProfileClickListener mProfileClickListener;

    protected TopUserItemBinding(final android.databinding.DataBindingComponent bindingComponent, final android.view.View _root, final int localFieldCount
            , final com.makeramen.roundedimageview.RoundedImageView avatarView
            , final com.lansadex.android.ui.widget.RobotoTextView statusView
            , final android.widget.RelativeLayout containerView
    ) {
        super(bindingComponent, _root, localFieldCount);
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.containerView = containerView;
    }
}
