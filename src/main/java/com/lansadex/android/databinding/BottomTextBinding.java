/*
 * Builds a two-slot binding: slot 1, looked up through R.id.bottom_text, becomes bottomText and
 * slot 0 becomes container. With no layout variables, d() and c() only set and clear one dirty
 * bit.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.R;

public class BottomTextBinding extends BottomTextBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // The value 1 must match the TextView cast of bindings[1] in the private constructor.
        viewsWithIds.put(R.id.bottom_text, 1);
    }

    public BottomTextBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BottomTextBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (LinearLayout) bindings[0]);
        this.container.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // Overwrites to 0x1, discarding the -1 start value.
            dirtyFlags = 0x1L;
        }
        g();
    }

    // True while some binding is still dirty.
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock makes e() return false until d() runs again.
            this.dirtyFlags = 0;
        }
    }

    // Sets a layout variable by its id.
    @Override
    public boolean a(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
