/*
 * Holds the variables and view references for the products screen binding. Subclasses implement
 * the five abstract setters, while user and showPaymentHeader exist only as fields. Two of the
 * references, paymentError and userThumb, are bindings of included layouts rather than plain
 * views, and the constructor ties each one to this binding.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lansadex.android.model.User;

public abstract class ProductsBaseBinding extends ViewDataBinding {

	protected Boolean loading;
	protected Boolean hasError;
	protected String title;
	protected String buttonText;
	protected String subtitle;
	protected User user;
	protected Boolean showPaymentHeader;

	/**
	 * Declared here so that code holding only this base type can still set these values on any
	 * concrete subclass.
	 */
	public abstract void setLoading(Boolean loading);
	public abstract void setHasError(Boolean hasError);
	public abstract void setTitle(String title);
	public abstract void setButtonText(String buttonText);
	public abstract void setSubtitle(String subtitle);

	protected ProductsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.LinearLayout countContainer
		, android.widget.TextView titleText
		, android.widget.TextView subtitleText
		, android.widget.TextView buttonTextView
		, com.lansadex.android.databinding.PaymentErrorBaseBinding paymentError
		, android.support.v7.widget.RecyclerView productsList
		, android.widget.ProgressBar loadingIndicator
		, com.lansadex.android.databinding.UserThumbBaseBinding userThumb
		) {
		super(bindingComponent, root, localFieldCount);
		this.countContainer = countContainer;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.buttonTextView = buttonTextView;
		this.paymentError = paymentError;
		// Registers the included payment-error binding with this binding as its container; the
		// same is done for userThumb below.
		setContainedBinding(this.paymentError);
		this.productsList = productsList;
		this.loadingIndicator = loadingIndicator;
		this.userThumb = userThumb;
		setContainedBinding(this.userThumb);
	}
	public final android.widget.LinearLayout countContainer;
	public final android.widget.TextView titleText;
	public final android.widget.TextView subtitleText;
	public final android.widget.TextView buttonTextView;
	/**
	 * The child binding for the included error panel; its root view, not the binding itself, is
	 * what a subclass shows or hides.
	 */
	public final com.lansadex.android.databinding.PaymentErrorBaseBinding paymentError;
	public final android.support.v7.widget.RecyclerView productsList;
	public final android.widget.ProgressBar loadingIndicator;
	public final com.lansadex.android.databinding.UserThumbBaseBinding userThumb;
}
