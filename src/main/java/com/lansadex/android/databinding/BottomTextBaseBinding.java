/*
 * Holds the two views of a bottom-text layout, a TextView and its LinearLayout, as public final
 * fields that a subclass passes in after the base ViewDataBinding is built.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BottomTextBaseBinding extends ViewDataBinding {
    public final TextView bottomText;
    public final LinearLayout container;

    protected BottomTextBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, TextView bottomText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.container = container;
    }
}
