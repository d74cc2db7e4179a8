/*
 * Holds the avatar image view and name text view of a highlight layout plus a User variable; the
 * subclass supplies setUser and decides how that user reaches the two views.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class HighlightBaseBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final RobotoTextView nameView;
    // variables
    protected User user;

    protected HighlightBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount
        , ImageView avatarView
        , RobotoTextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
    public abstract void setUser(User User);
}
