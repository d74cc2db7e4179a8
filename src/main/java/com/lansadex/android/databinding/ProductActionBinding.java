/*
 * Binds a row with a button and a label to seven variables and keeps the views current through
 * bits in dirtyFlags. The setters for product, listener, vip and position OR in 0x1, 0x4, 0x8 and
 * 0x20, then call a(id) and g(). c() takes and clears the flags and chooses each update by mask.
 * d() sets 0x80, which lies in both masks, so the first pass after construction refreshes both the
 * vip styling and the click binding.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.ProductAdapter;

public class ProductActionBinding extends ProductActionBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    /**
     * Null map: slots 0 to 2 of the array are cast directly in the private constructor.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout container;
    /**
     * -1 sets every bit, so both masks in c() match on the first pass.
     */
    private long dirtyFlags = -1;

    public ProductActionBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ProductActionBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (TextView) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.button.setTag(null);
        this.label.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // 0x80 lies in both masks of c() (0x88 and 0xa5), so this one bit triggers every
            // update.
            dirtyFlags = 0x80L;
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
        // Ids map to setters in branch order: 35 product, 6 price, 5 listener, 47 vip, 14 title,
        // 20 position, 3 subtitle. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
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
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(Product product) {
        this.product = product;
        // ORed under the lock c() uses, so the bit either joins the current snapshot or survives
        // the clear and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(35);
        super.g();
    }

    public void setPrice(String price) {
        // Stores only: no dirty bit, no g() call, and c() never reads price, so the views stay as
        // they are.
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
        // Like setPrice, this only stores a value that c() does not read.
        this.title = title;
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x20 lies only inside mask 0xa5, so a position change rebinds the click but leaves
            // the drawable and the label alone.
            dirtyFlags |= 0x20L;
        }
        a(20);
        super.g();
    }

    public void setSubtitle(String subtitle) {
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
        // Fields are read once into locals, and the rest of the pass uses only these copies.
        Product product = this.product;
        ProductAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        int vip = 0;
        boolean vip1 = false;
        Boolean vip2 = this.vip;
        Integer position = this.position;
        Drawable drawable0x8 = null;

        // 0x88 is d()'s 0x80 plus setVip's 0x8. Example: after setVip(true) the snapshot is 0x8,
        // and 0x8 & 0x88 = 0x8, so this block runs; after only setPosition, 0x20 & 0x88 = 0 and it
        // is skipped.
        if ((dirtyFlags & 0x88L) != 0) {
            // read vip
            vip1 = a(vip2);
            if ((dirtyFlags & 0x88L) != 0) {
                if (vip1) {
                    // These branch bits go into the local snapshot only, never into the field, so
                    // they do not affect e().
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // The label is VISIBLE for vip and GONE otherwise, so it takes no layout space when
            // hidden.
            vip = vip1 ? View.VISIBLE : View.GONE;
            drawable0x8 = vip1 ? b(this.button, R.drawable.vip_best_choice_selected) : b(this.button, R.drawable.vip_selector);
        }

        // Same mask as the computing block, so the default 0 and null locals are never written to
        // the views.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.a.d_2.a(this.button, drawable0x8);
            this.label.setVisibility(vip);
        }
        // 0xa5 = 0x80 | 0x20 | 0x04 | 0x01, covering d(), position, listener and product; any one
        // of them rebinds the click with all three current values.
        if ((dirtyFlags & 0xa5L) != 0) {
            ProductAdapter.setItemClick(this.button, itemClickListener, product, position);
        }
    }
}
