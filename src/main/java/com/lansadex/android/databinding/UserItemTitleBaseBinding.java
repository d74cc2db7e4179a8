/*
 * Holds the root layout, avatar image, title text and status image of a user title row, and the
 * user, title and subtitle variables that a subclass binds into them. The four views are set once
 * in the constructor and, being final, are never replaced.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.User;

public abstract class UserItemTitleBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final TextView titleView;
    public final ImageView statusView;
    // variables
    protected User user;
    protected String title;
    protected String subtitle;

    protected UserItemTitleBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount
        , RelativeLayout rootLayout
        , ImageView avatarView
        , TextView titleView
        , ImageView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.statusView = statusView;
    }
}
