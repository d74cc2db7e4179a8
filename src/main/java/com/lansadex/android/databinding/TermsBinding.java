/*
 * Binds the terms layout's three slots: slot 0 becomes container, slot 1
 * (R.id.terms_and_conditions) termsText and slot 2 (R.id.free_button) freeButton. It accepts one
 * variable, id 24, stored as vip without a dirty bit, so c() only clears the bit d() sets.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoTextView;

public class TermsBinding extends TermsBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.terms_and_conditions, 1);
        viewsWithIds.put(R.id.free_button, 2);
    }

    public TermsBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TermsBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed first because the base constructor takes freeButton before
        // container and termsText.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (LinearLayout) bindings[0],
                (RobotoTextView) bindings[1]);
        this.container.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // 0x2 is the only bit ever set in this class.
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
        // Other ids return false, and a non-Boolean value throws ClassCastException.
        if (24 == variableId) {
            setVip((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVip(Boolean vip) {
        // Stored only; it sets no bit and does not call g().
        this.vip = vip;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing leaves e() false until d() runs again.
            this.dirtyFlags = 0;
        }
    }
}
