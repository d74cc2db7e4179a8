/*
 * Binds the count-down payment error panel, where only errorVisible reaches a view: it turns the
 * errorContainer root VISIBLE or GONE. setErrorVisible sets dirty bit 0x1 and requests a rebind,
 * invalidateAll sets 0x4, and executeBindings acts when either bit is present (mask 0x5). Title,
 * message and retry views are only located by id and exposed through the base class.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;

public class CountDownPaymentErrorBinding extends PaymentErrorBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Places the title, message and retry views in slots 1 to 3; slot 0 is the root container.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.paymentErrorTitle, 1);
		sViewsWithIds.put(R.id.paymentErrorMessage, 2);
		sViewsWithIds.put(R.id.retry, 3);
	}
	// bits of the bindings waiting to be executed
	private long mDirtyFlags = -1L;

	/**
	 * Replaces the flags with the full-rebind bit 0x4, which is part of mask 0x5 in
	 * executeBindings.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false for ids other than 31 and 28; a value of the wrong type fails at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (31 == variableId) {
			setErrorVisible((Boolean) variable);
		}
		else if (28 == variableId) {
			setMessage((String) variable);
		}
		else {
			return false;
		}
		return true;
	}

	public void setErrorVisible(Boolean errorVisible) {
		this.errorVisible = errorVisible;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	public void setMessage( String message) {
		this.message = message;
	}

	@Override
	protected void executeBindings() {
		// The flags are taken and zeroed under the lock, so a setter that runs during the pass
		// marks bits for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.lang.Boolean errorVisible = this.errorVisible;
		boolean errorVisibleUnboxed = false;
		int errorContainerVisibility = 0;

		// A null errorVisible unboxes to false, giving GONE; Boolean.TRUE gives VISIBLE.
		if ((dirtyFlags & 0x5L) != 0) {

				// read ViewDataBinding.safeUnbox(errorVisible)
				errorVisibleUnboxed = ViewDataBinding.safeUnbox(errorVisible);
			if ((dirtyFlags & 0x5L) != 0) {
				if (errorVisibleUnboxed) {
					// read ViewDataBinding.safeUnbox(errorVisible) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x10L;
				}
				else {
					// read ViewDataBinding.safeUnbox(errorVisible) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x8L;
				}
			}


			// read ViewDataBinding.safeUnbox(errorVisible) ? View.VISIBLE : View.GONE
			errorContainerVisibility = ((errorVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}

		if ((dirtyFlags & 0x5L) != 0) {

			this.errorContainer.setVisibility(errorContainerVisibility);
		}
	}
	public CountDownPaymentErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

		// The array has 4 slots, one for the root and one each for the three id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private CountDownPaymentErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: message is slot 2, title slot 1, container slot
		// 0 and retry slot 3.
		super(bindingComponent, root, 0
			, (com.lansadex.android.ui.widget.RobotoTextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.LinearLayout) bindings[0]
			, (com.lansadex.android.ui.widget.RobotoButton) bindings[3]
		);
		this.errorContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
