/*
 * Binds the purchase-method layout to one variable, vip (id 24), and passes opposite booleans
 * derived from it to the two radio options. setVip ORs bit 0x1 and calls a(24) and g(), while d()
 * sets bit 0x2. c() takes and clears the flags, and when either bit is set (mask 0x3) it gives
 * firstOption !vip and secondOption vip.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoRadioButton;

public class PurchaseMethodBinding extends PurchaseMethodBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout container;
    private long dirtyFlags = -1;

    static {
        // Only the group is found by id, at slot 3; slots 1 and 2 are the options cast in the
        // private constructor.
        viewsWithIds.put(R.id.purchaseMethod, 3);
    }

    public PurchaseMethodBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PurchaseMethodBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed first, so slot 2 becomes firstOption and slot 1 becomes
        // secondOption.
        super(bindingComponent, root, 0,
                (RobotoRadioButton) bindings[2],
                (RobotoRadioButton) bindings[1],
                (RadioGroup) bindings[3]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the pass after construction writes both options.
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
        // Id 24 only; other ids return false, and a non-Boolean value throws ClassCastException.
        if (24 == variableId) {
            setVip((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
        synchronized (this) {
            // ORed under the lock, so it merges with d()'s 0x2 or waits for the next pass.
            dirtyFlags |= 0x1L;
        }
        a(24);
        super.g();
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean vip = this.vip;
        boolean vip1 = false;
        boolean vip2 = false;

        // 0x3 covers setVip's 0x1 and d()'s 0x2, so any pass with either bit recomputes both
        // booleans.
        if ((dirtyFlags & 0x3L) != 0) {
            // read vip
            vip1 = a(vip);
            if ((dirtyFlags & 0x3L) != 0) {
                if (vip1) {
                    // Branch bits go into the local snapshot only.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read !vip
            vip2 = !vip1;
        }

        // Example: if a(vip) yields true, firstOption gets false and secondOption gets true; the
        // two values passed are always opposite.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.a.a_2.a(this.firstOption, vip2);
            android.databinding.a.a_2.a(this.secondOption, vip1);
        }
    }
}
