/*
 * Declares a product button row: one public Button fixed by the constructor, and protected
 * product, price, listener, vip, title, position, button text and subtitle values that a subclass
 * stores and reads when it rebinds.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.ProductAdapter;

public abstract class ProductBaseBinding extends ViewDataBinding {
    public final Button button;
    protected Product product;
    protected String price;
    protected ProductAdapter.OnItemClickListener itemClickListener;
    protected Boolean vip;
    protected String title;
    protected Integer position;
    protected String buttonText;
    protected String subtitle;

    protected ProductBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
