/*
 * Shows or hides the credits container from a Boolean variable. setVisible stores the value, sets
 * dirty bit 1 and schedules a rebind, while invalidateAll sets force bit 2. executeBindings takes
 * and clears the flags under the lock and updates the container's visibility when either bit is
 * set.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoTextView;

public class CreditsBindingImpl extends CreditsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two text views carry ids, so they land in slots 1 and 2 by id and keep their tags; only
     * the container in slot 0 comes from a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows them to the force bit.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout container;

    public CreditsBindingImpl(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }

    private CreditsBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (RobotoTextView) bindings[1], (RobotoTextView) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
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
        // Id 12 matches the one setVisible passes to notifyPropertyChanged; other ids return
        // false.
        if (12 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_ = 0L;
        synchronized (this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean valueOfVisible = this.visible;

        int viewVisibility = 0;
        if ((mDirtyFlags_ & 3L) != 0) {
            // safeUnbox turns null into false, so setVisible(null) hides the container just like
            // false.
            boolean visibleUnboxed = ViewDataBinding.safeUnbox(valueOfVisible);

            if ((mDirtyFlags_ & 3L) != 0) {
                if (visibleUnboxed)
                    mDirtyFlags_ |= 8L;
                else
                    mDirtyFlags_ |= 4L;
            }

            // GONE rather than INVISIBLE, so a hidden container takes no layout space.
            viewVisibility = (visibleUnboxed) ? View.VISIBLE : View.GONE;
        }

        // Mask 3 is visible bit 1 plus force bit 2; with neither set, viewVisibility stays 0 and
        // is never applied.
        if ((mDirtyFlags_ & 3L) != 0) {
            this.container.setVisibility(viewVisibility);
        }
    }
}
