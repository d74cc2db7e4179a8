/*
 * Binds the products screen: title, subtitle and button texts, a loading state and an error state,
 * plus two included layouts (a user header and a payment error panel) that are bindings of their
 * own. The setters for loading (bit 0x4), hasError (0x8), title (0x10), buttonText (0x20) and
 * subtitle (0x40) mark a bit and request a rebind, and 0x200 means a full rebind. invalidateAll,
 * hasPendingBindings and executeBindings each also reach the two child bindings. One pass
 * therefore updates this layout's views first and then runs whatever the children have pending.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class ProductsBinding extends ProductsBaseBinding {

	/**
	 * Sized to the same 11 slots that the constructor's mapBindings call uses.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			new ViewDataBinding.IncludedLayouts(11);
	private static final SparseIntArray sViewsWithIds;

	static {
		// Both layouts are included inside the view in slot 1 (secondRow), and their bindings land
		// in slots 7 and 8, which the constructor casts to UserThumbBaseBinding and
		// PaymentErrorBaseBinding.
		sIncludes.setIncludes(1,
				new String[] {"daily_chat_header", "count_down_payments_error"},
				new int[] {7, 8},
				new int[] {R.layout.daily_chat_header,
						R.layout.count_down_payments_error});
		// count_container and products_list carry no expressions and are placed in slots 9 and 10
		// by id.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.count_container, 9);
		sViewsWithIds.put(R.id.products_list, 10);
	}
	// views
	private final android.widget.RelativeLayout firstRow;
	private final android.widget.RelativeLayout secondRow;
	private final android.widget.RelativeLayout thirdRow;
	// bits of the bindings waiting to be executed
	private long mDirtyFlags = -1L;

	/**
	 * Invalidates both child bindings as well, so a full rebind also refreshes the header and the
	 * error panel.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x200L;
		}
		this.userThumb.invalidateAll();
		this.paymentError.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending work if this binding has any bits or either child does, checking its own
	 * flags first.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.userThumb.hasPendingBindings()) {
			return true;
		}
		if (this.paymentError.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false for unknown ids; a value of the wrong type fails at its cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (15 == variableId) {
			setLoading((Boolean) variable);
		}
		else if (31 == variableId) {
			setHasError((Boolean) variable);
		}
		else if (36 == variableId) {
			setTitle((String) variable);
		}
		else if (8 == variableId) {
			setButtonText((String) variable);
		}
		else if (13 == variableId) {
			setSubtitle((String) variable);
		}
		else if (48 == variableId) {
			setUser((User) variable);
		}
		else if (16 == variableId) {
			setShowPaymentHeader((Boolean) variable);
		}
		else {
			return false;
		}
		return true;
	}

	@Override
	public void setLoading(Boolean loading) {
		this.loading = loading;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}
	@Override
	public void setHasError(Boolean hasError) {
		this.hasError = hasError;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}
	@Override
	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	public void setUser( User user) {
		this.user = user;
	}
	public void setShowPaymentHeader( Boolean showPaymentHeader) {
		this.showPaymentHeader = showPaymentHeader;
	}

	@Override
	protected void executeBindings() {
		// The flags are taken and cleared under the lock, so setters that run during the pass mark
		// bits for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		java.lang.Boolean loading = this.loading;
		int loadingIndicatorVisibility = 0;
		int progressBar_thirdRowVisibility = 0;
		java.lang.Boolean hasError = this.hasError;
		boolean loadingUnboxed = false;
		java.lang.String title = this.title;
		boolean hasErrorUnboxed = false;
		java.lang.String buttonText = this.buttonText;
		int errorVisibility = 0;
		java.lang.String subtitle = this.subtitle;

		// Loading drives three views at once: the indicator is VISIBLE while loading and GONE
		// otherwise, while thirdRow and the user header become INVISIBLE, keeping their space, and
		// VISIBLE again afterwards. A null loading unboxes to false, so the indicator is GONE and
		// both rows are VISIBLE.
		if ((dirtyFlags & 0x204L) != 0) {

				// read ViewDataBinding.safeUnbox(loading)
				loadingUnboxed = ViewDataBinding.safeUnbox(loading);
			if ((dirtyFlags & 0x204L) != 0) {
				if (loadingUnboxed) {
					// read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x800L;
				}
				else {
					// read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x204L) != 0) {
				if (loadingUnboxed) {
					// read ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
					dirtyFlags |= 0x8000L;
				}
				else {
					// read ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
					dirtyFlags |= 0x4000L;
				}
			}


			// read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
			loadingIndicatorVisibility = ((loadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			// read ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
			progressBar_thirdRowVisibility = ((loadingUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
		}
		// A null or false hasError hides the error panel (GONE); true shows it.
		if ((dirtyFlags & 0x208L) != 0) {

				// read ViewDataBinding.safeUnbox(hasError)
				hasErrorUnboxed = ViewDataBinding.safeUnbox(hasError);
			if ((dirtyFlags & 0x208L) != 0) {
				if (hasErrorUnboxed) {
					// read ViewDataBinding.safeUnbox(hasError) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x2000L;
				}
				else {
					// read ViewDataBinding.safeUnbox(hasError) ? View.VISIBLE : View.GONE
					dirtyFlags |= 0x1000L;
				}
			}


			// read ViewDataBinding.safeUnbox(hasError) ? View.VISIBLE : View.GONE
			errorVisibility = ((hasErrorUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		if ((dirtyFlags & 0x210L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x240L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
		if ((dirtyFlags & 0x220L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTextView, buttonText);
		}
		if ((dirtyFlags & 0x208L) != 0) {

			// Visibility is applied to the included layout's root view, so the error binding's own
			// state is left untouched.
			this.paymentError.getRoot().setVisibility(errorVisibility);
		}
		if ((dirtyFlags & 0x204L) != 0) {

			this.thirdRow.setVisibility(progressBar_thirdRowVisibility);
			this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
			this.userThumb.getRoot().setVisibility(progressBar_thirdRowVisibility);
		}
		// The children run after this binding's own updates and apply only what their own dirty
		// flags mark; a child with nothing pending does no work.
		executeBindingsOn(this.userThumb);
		executeBindingsOn(this.paymentError);
	}
	public ProductsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

		// Uses the shared sIncludes so mapBindings also creates the two included bindings in slots
		// 7 and 8.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private ProductsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes localFieldCount 2, then the views and child bindings in the base class's
		// parameter order; slots 0 to 2, the three rows, are kept as fields in this class.
		super(bindingComponent, root, 2
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (com.lansadex.android.databinding.PaymentErrorBaseBinding) bindings[8]
			, (android.support.v7.widget.RecyclerView) bindings[10]
			, (android.widget.ProgressBar) bindings[6]
			, (com.lansadex.android.databinding.UserThumbBaseBinding) bindings[7]
		);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.buttonTextView.setTag(null);
		this.firstRow = (android.widget.RelativeLayout) bindings[0];
		this.firstRow.setTag(null);
		this.secondRow = (android.widget.RelativeLayout) bindings[1];
		this.secondRow.setTag(null);
		this.thirdRow = (android.widget.RelativeLayout) bindings[2];
		this.thirdRow.setTag(null);
		this.loadingIndicator.setTag(null);
		setRootTag(root);
		// Invalidation also reaches both children, so the first pass binds the whole screen.
		invalidateAll();
	}

}
