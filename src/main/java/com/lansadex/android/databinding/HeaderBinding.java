/*
 * Binds the header layout, with slot 1 becoming headerText and slot 0 becoming container. It
 * accepts one variable, id 24, stored as vip. setVip sets no dirty bit and c() only clears the
 * flags, so vip changes no view.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.R;

public class HeaderBinding extends HeaderBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 keeps e() true from construction until c() runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.header_text, 1);
    }

    public HeaderBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private HeaderBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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
            // 0x2 is the only bit this class ever sets; setVip adds none.
            dirtyFlags = 0x2L;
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

    // Sets a layout variable by its id; false if the id is unknown.
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // Example: a(24, Boolean.TRUE) stores vip and returns true, while a(5, x) returns false
        // and leaves vip unchanged. A non-Boolean value for id 24 throws ClassCastException.
        if (24 == variableId) {
            setVip((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVip(Boolean vip) {
        // Stores only; it neither ORs a dirty bit nor calls g().
        this.vip = vip;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // After this reset, e() returns false until d() runs again.
            this.dirtyFlags = 0;
        }
    }
}
