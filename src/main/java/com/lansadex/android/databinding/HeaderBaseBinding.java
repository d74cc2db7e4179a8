/*
 * Holds a header layout's TextView and LinearLayout, set once by the constructor, plus a nullable
 * vip flag that subclasses write and that no code in this base reads.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    public final TextView headerText;
    public final LinearLayout container;
    protected Boolean vip;

    protected HeaderBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, TextView headerText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.container = container;
    }
}
