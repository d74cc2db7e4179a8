/*
 * Base binding for a payment email row. It holds an email address and references to a client icon,
 * a credits container and the email text view, and subclasses implement setEmail to store the
 * address and rebind the text.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class PaymentEmailBinding extends ViewDataBinding {
    //variables
    protected String emailAddress;
    //views
    public final ImageView emailClientIcon;
    public final LinearLayout paymentCreditsView;

    public final RobotoTextView emailText;

    protected PaymentEmailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView emailClientIcon, LinearLayout paymentCreditsView
            , RobotoTextView emailText) {
        super(bindingComponent, root_, localFieldCount);
        this.emailClientIcon = emailClientIcon;
        this.paymentCreditsView = paymentCreditsView;
        this.emailText = emailText;

    }

    public abstract void setEmail(String email);

}
