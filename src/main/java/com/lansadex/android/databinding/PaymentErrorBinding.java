/*
 * Holds the four views of a payment error panel, plus its message and visible variables, for a
 * subclass to bind. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the views.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.android.ui.widget.RobotoButton;
import com.lansadex.android.ui.widget.RobotoTextView;

public abstract class PaymentErrorBinding extends ViewDataBinding {
    protected String message;
    protected Boolean visible;
    /**
     * errorContainer is passed last but declared last too. The button, message and title views are
     * found by id in the subclass.
     */
    public final RobotoButton fixItButton;
    public final RobotoTextView messageView;
    public final TextView titleView;
    public final LinearLayout errorContainer;

    /**
     * Views must be passed in this order: button, message, title, then container.
     */
    protected PaymentErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RobotoButton fixItButton, RobotoTextView messageView, TextView titleView, LinearLayout errorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fixItButton = fixItButton;
        this.messageView = messageView;
        this.titleView = titleView;
        this.errorContainer = errorContainer;
    }
}
