/*
 * Holds the variables and view references shared by payment-error bindings: a nullable
 * errorVisible flag and a message string that subclasses set, plus four final views assigned once
 * in the constructor. CountDownPaymentErrorBinding passes in its mapped views and reads
 * errorVisible during its binding pass.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PaymentErrorBaseBinding extends ViewDataBinding {

	/**
	 * May be null; the subclass's safeUnbox call reads null as false, which hides the container.
	 */
	protected Boolean errorVisible;
	protected String message;

	protected PaymentErrorBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, com.lansadex.android.ui.widget.RobotoTextView messageText
		, android.widget.TextView titleText
		, android.widget.LinearLayout errorContainer
		, com.lansadex.android.ui.widget.RobotoButton retryButton
		) {
		// The views are assigned after the super call, so none of them exists while
		// ViewDataBinding's constructor runs.
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.messageText = messageText;
		this.errorContainer = errorContainer;
		this.retryButton = retryButton;
	}
	public final android.widget.TextView titleText;
	public final com.lansadex.android.ui.widget.RobotoTextView messageText;
	public final android.widget.LinearLayout errorContainer;
	public final com.lansadex.android.ui.widget.RobotoButton retryButton;
}
