/*
 * Declares a purchase-method chooser: two RobotoRadioButton options and their RadioGroup, public
 * and final and set once by the constructor. A protected nullable vip flag, stored by a subclass,
 * decides which option is passed true.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.lansadex.android.ui.widget.RobotoRadioButton;

public abstract class PurchaseMethodBaseBinding extends ViewDataBinding {
    public final RobotoRadioButton firstOption;
    public final RobotoRadioButton secondOption;
    public final RadioGroup purchaseMethod;
    protected Boolean vip;

    protected PurchaseMethodBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, RobotoRadioButton firstOption, RobotoRadioButton secondOption, RadioGroup purchaseMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.purchaseMethod = purchaseMethod;
    }
}
