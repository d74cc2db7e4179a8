/*
 * Holds the name, title, subtitle, avatar and status views of a user row and a nested highlight
 * binding, plus the user, title and subtitle variables a subclass binds into them.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class UserItemLocationBaseBinding extends ViewDataBinding {

    public final RobotoTextView subtitleView;
    public final HighlightBaseBinding highlightBinding;
    public final RobotoTextView titleView;
    public final ImageView avatarView;
    public final ImageView statusView;
    public final RobotoTextView nameView;
    // variables
    protected User user;
    protected String title;
    protected String subtitle;

    protected UserItemLocationBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount
        , RobotoTextView subtitleView
        , HighlightBaseBinding highlightBinding
        , RobotoTextView titleView
        , ImageView avatarView
        , ImageView statusView
        , RobotoTextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.highlightBinding = highlightBinding;
        // Registers the nested binding as contained in this one, linking it to this binding's
        // rebind cycle; the field has to be assigned first because the call reads it.
        setContainedBinding(this.highlightBinding);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.nameView = nameView;
    }
}
