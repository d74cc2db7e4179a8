/*
 * Declares a product chat row: two RelativeLayout containers, a divider view and two buttons, all
 * public and final and set once by the constructor. Protected fields hold product, price, a
 * ProductChatAdapter listener, vip, title, position, button text and subtitle, which a subclass
 * stores through setters and reads when it rebinds.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.ProductChatAdapter;

public abstract class ProductChatBaseBinding extends ViewDataBinding {
    public final RelativeLayout primaryContainer;
    public final View divider;
    public final Button primaryButton;
    public final RelativeLayout secondaryContainer;
    public final Button secondaryButton;
    protected Product product;
    protected String price;
    protected ProductChatAdapter.OnItemClickListener itemClickListener;
    protected Boolean vip;
    protected String title;
    protected Integer position;
    protected String buttonText;
    protected String subtitle;

    protected ProductChatBaseBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount, RelativeLayout primaryContainer, View divider, Button primaryButton, RelativeLayout secondaryContainer, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryContainer = primaryContainer;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryContainer = secondaryContainer;
        this.secondaryButton = secondaryButton;
    }
}
