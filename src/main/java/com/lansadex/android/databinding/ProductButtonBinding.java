/*
 * Binds a row of one button inside a RelativeLayout to eight variables and refreshes the button
 * through bit flags. The setters for product, listener, vip and position OR bits 0x1, 0x4, 0x8 and
 * 0x20 into dirtyFlags, then call a(id) and g(). c() takes and clears the flags and uses masks
 * 0x108 and 0x125 to pick its updates. d() sets 0x100, which lies in both masks, so the pass after
 * construction sets both the background and the click binding.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.ProductAdapter;

public class ProductButtonBinding extends ProductBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout container;
    /**
     * -1 matches every mask, so the first c() performs every update.
     */
    private long dirtyFlags = -1;

    public ProductButtonBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ProductButtonBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.button.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // 0x100 lies in both 0x108 and 0x125.
            dirtyFlags = 0x100L;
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
        // Dispatches in branch order: 35 product, 6 price, 5 listener, 47 vip, 14 title, 20
        // position, 30 button text, 3 subtitle. Other ids return false, and the casts throw
        // ClassCastException on a value of the wrong type.
        if (35 == variableId) {
            setProduct((Product) variable);
        } else if (6 == variableId) {
            setPrice((String) variable);
        } else if (5 == variableId) {
            setItemClickListener((ProductAdapter.OnItemClickListener) variable);
        } else if (47 == variableId) {
            setVip((Boolean) variable);
        } else if (14 == variableId) {
            setTitle((String) variable);
        } else if (20 == variableId) {
            setPosition((Integer) variable);
        } else if (30 == variableId) {
            setButtonText((String) variable);
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(Product product) {
        this.product = product;
        // ORed under the same lock c() uses, so a bit set during a pass is kept for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(35);
        super.g();
    }

    public void setPrice(String price) {
        // Stored only; no bit is set and c() does not read price.
        this.price = price;
    }

    public void setItemClickListener(ProductAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(5);
        super.g();
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        a(47);
        super.g();
    }

    public void setTitle(String title) {
        // Stored only, like price; c() does not read title.
        this.title = title;
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x20 lies only in mask 0x125, so a position change rebinds the click but not the
            // drawable.
            dirtyFlags |= 0x20L;
        }
        a(20);
        super.g();
    }

    public void setButtonText(String buttonText) {
        // Stored only; c() never sets the button's text from this value.
        this.buttonText = buttonText;
    }

    public void setSubtitle(String subtitle) {
        // Stored only; no bit is set and c() does not read it.
        this.subtitle = subtitle;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product product = this.product;
        ProductAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        boolean vip = false;
        Boolean vip1 = this.vip;
        Drawable drawable0x8 = null;
        Integer position = this.position;

        // 0x108 is d()'s 0x100 plus setVip's 0x8. Example: setVip(false) gives a snapshot of 0x8,
        // and 0x8 & 0x108 = 0x8, so the block runs and picks the selector drawable.
        if ((dirtyFlags & 0x108L) != 0) {
            // read vip
            vip = a(vip1);
            if ((dirtyFlags & 0x108L) != 0) {
                if (vip) {
                    // Branch bits land in the local snapshot only; the field and e() are
                    // unaffected.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            drawable0x8 = vip ? b(this.button, R.drawable.vip_best_choice_selected) : b(this.button, R.drawable.vip_selector);
        }

        // Guarded by the same mask, so the null default drawable is never applied.
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.a.d_2.a(this.button, drawable0x8);
        }
        // 0x125 = 0x100 | 0x20 | 0x4 | 0x1. Example: setProduct alone gives 0x1 & 0x125 = 0x1,
        // which rebinds the click with the current listener and position.
        if ((dirtyFlags & 0x125L) != 0) {
            ProductAdapter.setItemClick(this.button, itemClickListener, product, position);
        }
    }
}
