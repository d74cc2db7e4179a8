/*
 * Holds a user item info row: its root container and one text view, with no bound variables. The
 * constructor forwards the component, root and local field count and stores both views.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class UserItemInfoBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView infoText;

    protected UserItemInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.infoText = infoText;
    }
}
