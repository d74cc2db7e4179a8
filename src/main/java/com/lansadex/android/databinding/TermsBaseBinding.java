/*
 * Declares a terms layout's views, the TextView freeButton, the LinearLayout container and the
 * RobotoTextView termsText, all public final and set once by the constructor. It also holds a
 * protected nullable vip flag that no code here reads.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class TermsBaseBinding extends ViewDataBinding {
    public final TextView freeButton;
    public final LinearLayout container;
    public final RobotoTextView termsText;
    protected Boolean vip;

    protected TermsBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, TextView freeButton, LinearLayout container, RobotoTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeButton = freeButton;
        this.container = container;
        this.termsText = termsText;
    }
}
