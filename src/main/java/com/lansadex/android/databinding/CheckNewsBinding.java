/*
 * Keeps direct references to a layout's root RelativeLayout and its button, so callers reach them
 * without lookups. The constructor forwards the binding setup to ViewDataBinding and then stores
 * both views.
 */
package com.lansadex.android.databinding;

public abstract class CheckNewsBinding extends android.databinding.ViewDataBinding {
    public final android.widget.Button checkButton;
    public final android.widget.RelativeLayout container;

    protected CheckNewsBinding(final android.databinding.DataBindingComponent bindingComponent, final android.view.View _root, final int localFieldCount
            , final android.widget.RelativeLayout container
            , final android.widget.Button checkButton
    ) {
        super(bindingComponent, _root, localFieldCount);
        this.container = container;
        this.checkButton = checkButton;
    }
}
