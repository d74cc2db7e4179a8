/*
 * Binds a five-view chat product row to eight variables. By vip it recolors both buttons and swaps
 * the primary container's background, and it routes clicks through ProductChatAdapter. The setters
 * for product, listener, vip and position OR bits 0x1, 0x4, 0x8 and 0x20 into dirtyFlags, then
 * call a(id) and g(). c() takes and clears the flags and applies updates under masks 0x108 and
 * 0x125. d() sets 0x100, a bit in both masks, so the pass after construction does every update.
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
import com.lansadex.android.ui.widget.ProductChatAdapter;

public class ProductChatBinding extends ProductChatBaseBinding {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * -1 matches both masks on the first pass.
     */
    private long dirtyFlags = -1;

    public ProductChatBinding(android.databinding.e_2 bindingComponent, View root) {
        // The five slots are cast in the private constructor as follows: 0 secondary container, 1
        // primary container, 2 primary button, 3 secondary button, 4 divider.
        this(bindingComponent, root, a(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ProductChatBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (View) bindings[4],
                (Button) bindings[2],
                (RelativeLayout) bindings[0],
                (Button) bindings[3]);
        // All five views have their tags cleared, including slot 0, held as secondaryContainer.
        this.primaryContainer.setTag(null);
        this.divider.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryContainer.setTag(null);
        this.secondaryButton.setTag(null);
        a(root);
        d();
    }

    // Marks every binding as dirty.
    @Override
    public void d() {
        synchronized (this) {
            // 0x100 lies in both masks of c().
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
        // Ids 35, 6, 5, 47, 14, 20, 30 and 3 map to the setters in branch order. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setProduct((Product) variable);
        } else if (6 == variableId) {
            setPrice((String) variable);
        } else if (5 == variableId) {
            setItemClickListener((ProductChatAdapter.OnItemClickListener) variable);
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
        // Set under the lock c() uses, so the bit either joins the current snapshot or waits for
        // the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(35);
        super.g();
    }

    public void setPrice(String price) {
        // Stored only; c() does not read price.
        this.price = price;
    }

    public void setItemClickListener(ProductChatAdapter.OnItemClickListener itemClickListener) {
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
        // Stored only; c() does not read title.
        this.title = title;
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x20 matches only 0x125, so a new position rebinds both click targets without
            // recoloring.
            dirtyFlags |= 0x20L;
        }
        a(20);
        super.g();
    }

    public void setButtonText(String buttonText) {
        // Stored only; neither button's text is set from it in c().
        this.buttonText = buttonText;
    }

    public void setSubtitle(String subtitle) {
        // Stored only; c() does not read subtitle.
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
        ProductChatAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        boolean vip = false;
        Boolean vip1 = this.vip;
        Integer position = this.position;
        int buttonInteger = 0;
        Drawable primaryContainerDrawable = null;
        int secondaryButtonInteger = 0;

        // Example: after setVip(true) the snapshot is 0x8, and 0x8 & 0x108 = 0x8, so vip is read
        // and the checked color and selected drawable are picked.
        if ((dirtyFlags & 0x108L) != 0) {
            // read vip
            vip = a(vip1);
            if ((dirtyFlags & 0x108L) != 0) {
                if (vip) {
                    dirtyFlags |= 0x400L;
                    // Branch bits go into the local snapshot only, not the field.
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Each color and the drawable are resolved against the same view they are later
            // applied to.
            buttonInteger = vip ? a(this.primaryButton, R.color.ic_vip_text_checked) : a(this.primaryButton, R.color.vip_text_selector);
            primaryContainerDrawable = vip ? b(this.primaryContainer, R.drawable.vip_best_choice_selected) : b(this.primaryContainer, R.drawable.vip_selector);
            secondaryButtonInteger = vip ? a(this.secondaryButton, R.color.ic_vip_text_checked) : a(this.secondaryButton, R.color.vip_text_selector);
        }

        // The same mask guards the writes, so the 0 color defaults and the null drawable never
        // reach the views.
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.a.d_2.a(this.primaryContainer, primaryContainerDrawable);
            this.primaryButton.setTextColor(buttonInteger);
            this.secondaryButton.setTextColor(secondaryButtonInteger);
        }
        // 0x125 = 0x100 | 0x20 | 0x4 | 0x1. Clicks go to the primary container and the divider,
        // each with the same listener, product and position; the buttons and the secondary
        // container get none here.
        if ((dirtyFlags & 0x125L) != 0) {
            ProductChatAdapter.setItemClick(this.primaryContainer, itemClickListener, product, position);
            ProductChatAdapter.setItemClick(this.divider, itemClickListener, product, position);
        }
    }
}
