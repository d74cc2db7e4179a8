/*
 * Base binding holding a nullable Boolean visibility flag and two text views; the subclass sets
 * the flag and applies it to the layout's container.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class CreditsBinding extends ViewDataBinding{
    // variables
    protected Boolean visible;

    // view
    public final RobotoTextView title;
    public final RobotoTextView subtitle;

    protected CreditsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RobotoTextView title, RobotoTextView subtitle) {
        super(bindingComponent, root_, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

}
