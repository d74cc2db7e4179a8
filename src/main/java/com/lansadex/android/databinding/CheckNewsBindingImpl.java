/*
 * Binds a layout that has no variables. The constructor collects the two views from the inflated
 * hierarchy, links the root to this binding and marks everything dirty so that a rebind is
 * scheduled. executeBindings then only consumes and clears the pending flags.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class CheckNewsBindingImpl extends CheckNewsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The button is found by its id and placed in slot 1 of the bindings array, while the root
		// fills slot 0 through its layout tag; that gives the count of 2 passed to mapBindings.
		sViewsWithIds.put(com.lansadex.R.id.check_news, 1);
	}
	// pending changes; this layout binds no variables
	private long mDirtyFlags = -1L;

	public CheckNewsBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private CheckNewsBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.Button) bindings[1]
		);
		// Clearing the root's tag removes the layout's binding marker from it. setRootTag then
		// links the root back to this binding.
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

}
