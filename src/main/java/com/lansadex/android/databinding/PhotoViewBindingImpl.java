/*
 * Binds the photo layout, which has no variables: the constructor finds the RelativeLayout root by
 * binding tag and the image by id, and the dirty flags only ever hold the force bit 1.
 * executeBindings clears that bit without touching any view.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RoundedSquareImageView;

public class PhotoViewBindingImpl extends PhotoViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is found by its id into slot 1, so its tag is left in place; only the
        // container's tag is cleared.
        sViewsWithIds.put(R.id.action_touch_photo, 1);
    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout container;

    public PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // mapBindings fills 2 slots: 0 the container, 1 the image.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
    }

    private PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (RoundedSquareImageView) bindings[1]);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every id as set while storing nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
