/*
 * Holds the two square avatar images and their container, with no bound variables. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores the three
 * views.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansadex.android.ui.widget.SquaredImageView;

public abstract class UserAvatarsBinding extends ViewDataBinding {
    public final SquaredImageView avatarImage;
    public final SquaredImageView avatarImage2;
    public final RelativeLayout container;

    /**
     * Pass the two avatar images first and the root container last.
     */
    protected UserAvatarsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SquaredImageView avatarImage, SquaredImageView avatarImage2, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarImage2 = avatarImage2;
        this.container = container;
    }
}
