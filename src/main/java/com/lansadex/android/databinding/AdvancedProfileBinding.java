/*
 * Binds a layout with seven view slots onto the fields of UserItemBaseBinding, and no layout
 * variable feeds any of its views. The public constructor builds the slot array. The private one
 * casts each slot to its view type, clears the tag on slot 0 and calls d(), whose single dirty bit
 * c() later copies and clears.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class AdvancedProfileBinding extends UserItemBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    /**
     * Maps view ids to the slot indexes the private constructor casts, here 1 to 6. Changing a
     * value put here means changing the matching bindings[n] cast as well.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout container2;
    /**
     * -1 sets all 64 bits, so e() reports pending work from construction until the first c().
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.advanced_contain, 1);
        viewsWithIds.put(R.id.persInfo, 2);
        viewsWithIds.put(R.id.shape_profile_icon, 3);
        viewsWithIds.put(R.id.advanced_profile_container, 4);
        viewsWithIds.put(R.id.advanced_profile_header_icon, 5);
        viewsWithIds.put(R.id.advanced_profile_header_label, 6);
    }

    public AdvancedProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private AdvancedProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (ImageView) bindings[3]);
        // Slot 0 has no entry in viewsWithIds; it is kept in this field and its tag is cleared.
        this.container2 = (RelativeLayout) bindings[0];
        this.container2.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits, including the -1 start value, become just
            // 0x1.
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

    // Sets a layout variable by its id.
    @Override
    public boolean a(int variableId, Object variable) {
        // Reports success for every id and stores nothing, since this binding declares no
        // variables.
        return true;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen inside one lock, so a d() on another thread lands either
            // before the copy or after the clear and is then seen by e(). No view is written from
            // the copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
