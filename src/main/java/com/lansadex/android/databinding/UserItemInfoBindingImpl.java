/*
 * Maps a root container and one info text into a 2-slot array and clears the root's tag. With no
 * variables, binding only clears the pending flag.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class UserItemInfoBindingImpl extends UserItemInfoBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * The info text id maps to slot 1, and slot 0 is the root container.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.user_item_info, 1);
    }

    public UserItemInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, bindingIncludes, viewIdsMap));
    }

    private UserItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit. hasPendingBindings reports true until the first executeBindings
                // clears it.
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
        // Accepts any id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // After the reset nothing is bound, so the text keeps whatever the layout gave it.
            this.dirtyFlags = 0;
        }
    }
}
