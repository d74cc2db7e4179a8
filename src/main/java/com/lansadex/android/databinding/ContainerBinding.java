/*
 * Base binding for a layout whose root is a RelativeLayout; it declares no variables, only the
 * root view reference that subclasses pass in.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ContainerBinding extends ViewDataBinding {
    // views
    public final RelativeLayout root;

    protected ContainerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RelativeLayout root) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }

}
