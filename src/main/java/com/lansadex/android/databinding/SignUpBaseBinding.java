/*
 * Holds the sign-up button and the root relative layout as public final fields; no data variables
 * are declared, so subclasses bind nothing from data into them.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public abstract class SignUpBaseBinding extends ViewDataBinding {

    public final Button signUpButton;
    public final RelativeLayout rootLayout;

    protected SignUpBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount
        , Button signUpButton
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.signUpButton = signUpButton;
        this.rootLayout = rootLayout;
    }
}
