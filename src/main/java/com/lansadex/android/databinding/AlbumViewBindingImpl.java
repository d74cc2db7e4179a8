/*
 * Binds title and subtitle strings to two text views, tracking changes in a dirty-flag bitmask:
 * bit 1 is the title, bit 2 the subtitle and bit 4 forces everything. Setters set their bit and
 * call requestRebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose bits are set.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoTextView;
import com.lansadex.android.ui.widget.RoundedSquareImageView;

public class AlbumViewBindingImpl extends AlbumViewBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image carries an id, so mapBindings places it in slot 3 by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_touch_photo, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the force bit 4.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout container;

    public AlbumViewBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // mapBindings walks root_ and fills 4 slots: 0 container, 1 title, 2 subtitle, 3 image.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
    }

    private AlbumViewBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0 , (RoundedSquareImageView) bindings[3]
                ,(RobotoTextView) bindings[1], (RobotoTextView) bindings[2]);

        // Clears the binding tags mapBindings matched on; the image's tag is left alone because it
        // was matched by id.
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root_);
        // Marks everything dirty so the first executeBindings writes both strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (32 == variableId) {
            setTitle((String) variable);
        }else if (43 == variableId) {
            setSubtitle((String) variable);
        }else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_ = 0L;
        synchronized (this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String valueOfTitle = this.title;
        String valueOfSubtitle = this.subtitle;

        // 5 is title bit 1 plus force bit 4, so a subtitle-only change (flags 2) skips this view;
        // the 6 below is subtitle bit 2 plus force bit 4.
        if ((mDirtyFlags_ & 5L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleView, valueOfTitle);

        }
        if ((mDirtyFlags_ & 6L) != 0)
        {
            TextViewBindingAdapter.setText(this.subtitleView, valueOfSubtitle);

        }
    }
}
