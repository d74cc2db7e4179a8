/*
 * Shows or hides the payment error panel based on a single visible flag. setVisible stores the
 * value, sets bit 0x1 under the lock and requests a rebind. invalidateAll sets bit 0x4 for a full
 * refresh. executeBindings takes and clears the bits and, when either is present, sets the
 * container to VISIBLE or GONE. The message is kept but never reaches a view here.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoButton;
import com.lansadex.android.ui.widget.RobotoTextView;

public class PaymentErrorBindingImpl extends PaymentErrorBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps the title, message and button ids to slots 1 to 3, and slot 0 is the root container.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Bits: 0x1 visible, 0x4 full refresh. The initial -1 stays until invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.paymentErrorTitle, 1);
        viewIdsMap.put(R.id.paymentErrorMessage, 2);
        viewIdsMap.put(R.id.paymentErrorFixItButton, 3);
    }

    public PaymentErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, bindingIncludes, viewIdsMap));
    }

    private PaymentErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RobotoButton) bindings[3]
                , (RobotoTextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // Only the root container has its tag cleared, since the other three views are found by
        // id.
        this.errorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit.
                dirtyFlags = 0x4L;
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
        // Handles ids 31 and 28 only. Other ids return false.
        boolean variableSet = true;
        if (31 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (28 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    // Only stored; no binding depends on it.
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int visibleViewGONE = 0;
        long visibleL1 = dirtyFlags & 0x5L;
        if (visibleL1 != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible value hides the panel.
            boolean visibleSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if(visibleL1 != 0) {
                if(visibleSafeUnboxVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: setVisible(true) gives 0x1, so 0x1 & 0x5 is nonzero and the container gets
            // 0x0 (View.VISIBLE). With false or null it gets 0x8 (View.GONE).
            visibleViewGONE = (visibleSafeUnboxVisible) ? 0x0 : 0x8;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.errorContainer.setVisibility(visibleViewGONE);
        }
    }
}
