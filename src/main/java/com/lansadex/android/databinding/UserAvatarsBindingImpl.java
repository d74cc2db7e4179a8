/*
 * Maps a layout of two avatar images under a root container into a 3-slot array. It then keeps
 * only the pending-bind bookkeeping that ViewDataBinding requires. Since there are no variables,
 * executeBindings just clears the flags and leaves the views as inflated.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.SquaredImageView;

public class UserAvatarsBindingImpl extends UserAvatarsBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Avatar ids fill slots 1 and 2, and slot 0 is the root container.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.user_item_avatar, 1);
        viewIdsMap.put(R.id.user_item_avatar2, 2);
    }

    public UserAvatarsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingIncludes, viewIdsMap));
    }

    private UserAvatarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquaredImageView) bindings[1]
                , (SquaredImageView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Only the root container is cleared of its tag, because both images are found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used. It keeps hasPendingBindings true until the first
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, since there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing follows the reset, so bound views are never changed here.
            this.dirtyFlags = 0;
        }
    }
}
