/*
 * Binds a three-view layout that has no data variables, so its update pass only clears the pending
 * flags. The constructor casts array slots into the base class fields and then calls d() to ask
 * for a first pass.
 */
package com.lansadex.android.databinding;

import android.view.View;

import com.lansadex.R;

public class AdvancedFieldBinding extends AdvancedFieldBaseBinding  {
    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers index the bindings array that the private constructor casts:
        // container 1, divider 2, value 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.advanced_profile_divider_container, 1);
        sViewsWithIds.put(R.id.advanced_profile_divider, 2);
        sViewsWithIds.put(R.id.field_value, 3);
    }
    /**
     * Starts with every bit set. The constructor's call to d() replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout root;
              
    public AdvancedFieldBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvancedFieldBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        d();
    }
    
    @Override
    public void d() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        g();
    }
    
    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean a(int variableId, Object variable) {
        return true;
    }
    
    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a flag that another thread sets after the copy
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
