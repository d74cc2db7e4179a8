/*
 * Binds a layout with no variables: a RelativeLayout root and two LinearLayouts, all found by
 * binding tags. Its dirty flags only ever hold the force bit 1, so executeBindings just clears
 * them and changes no view.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ContainerBindingImpl extends ContainerBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    private final LinearLayout first;
    private final LinearLayout second;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // mapBindings fills 3 slots: 0 root, 1 first, 2 second.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (RelativeLayout) bindings[0]);
        // Clears each binding tag once it has been matched.
        this.root.setTag(null);
        this.first = (LinearLayout) bindings[1];
        this.first.setTag(null);
        this.second = (LinearLayout) bindings[2];
        this.second.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_ = 0L;
        synchronized (this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
