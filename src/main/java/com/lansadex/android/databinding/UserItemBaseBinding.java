/*
 * Holds six views of a base user item, namely container, button row, icon, title, subtitle and
 * badge, with no bound variables. The constructor forwards the component, root and local field
 * count to ViewDataBinding and stores the views as public final fields.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class UserItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView subtitleView;
    public final LinearLayout buttonRow;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView badgeView;

    /**
     * The parameter order differs from the field order: buttonRow comes second here while
     * subtitleView is declared second. Subclasses must follow this order.
     */
    protected UserItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, LinearLayout buttonRow, ImageView iconView, TextView titleView, TextView subtitleView, ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.buttonRow = buttonRow;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }
}
