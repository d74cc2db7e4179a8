/*
 * Puts an email string into a text view. setEmail stores the value, sets dirty bit 1 and schedules
 * a rebind, while invalidateAll sets force bit 2. executeBindings takes and clears the flags under
 * the lock and rewrites the text when mask 3 overlaps them.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoTextView;

public class PaymentEmailBindingImpl extends PaymentEmailBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The credits container and client icon are found by id into slots 2 and 3; the root in slot 0
     * and the email text in slot 1 come from binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_credits_view, 2);
        sViewsWithIds.put(R.id.email_client_icon, 3);
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to the force bit.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout root;

    public PaymentEmailBindingImpl(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
    }

    private PaymentEmailBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0 , (ImageView) bindings[3]
                , (LinearLayout) bindings[2], (RobotoTextView) bindings[1]);

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the same id setEmail passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (34 == variableId) {
            setEmail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(String email) {
        this.emailAddress = email;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_ = 0L;
        synchronized (this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String valueOfEmail = this.emailAddress;

        // Mask 3 covers email bit 1 and force bit 2, so the text is written once after
        // construction even if setEmail was never called, in that case with null.
        if ((mDirtyFlags_ & 3L) != 0)
        {
            TextViewBindingAdapter.setText(this.emailText, valueOfEmail);
        }
    }
}
