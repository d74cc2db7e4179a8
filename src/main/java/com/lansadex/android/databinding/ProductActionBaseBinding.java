/*
 * Declares a product action row: a public Button and TextView set once by the constructor, and
 * protected product, price, listener, vip, title, position and subtitle values. A subclass stores
 * these values through its setters and reads them when it rebinds.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.ProductAdapter;

public abstract class ProductActionBaseBinding extends ViewDataBinding {
    public final Button button;
    public final TextView label;
    protected Product product;
    protected String price;
    protected ProductAdapter.OnItemClickListener itemClickListener;
    protected Boolean vip;
    protected String title;
    protected Integer position;
    protected String subtitle;

    protected ProductActionBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, Button button, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
    }
}
