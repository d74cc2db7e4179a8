/*
 * Binds the name and subtitle text of a player card from two string variables. Each setter stores
 * its value, ORs its bit into dirtyFlags under the lock, notifies and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the text views whose bit, or the
 * full-refresh bit, is set. The user value is stored but no view reads it.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class PlayerCardBindingImpl extends PlayerCardBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps card, image, separator and data container ids to slots 3 to 6. Slot 0 is the root, and
     * slots 1 and 2 are the subtitle and name texts.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 name, 0x4 subtitle, 0x8 full refresh. The initial -1 covers everything until
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.playerCardView, 3);
        viewIdsMap.put(R.id.playerImage, 4);
        viewIdsMap.put(R.id.toolbar_separator, 5);
        viewIdsMap.put(R.id.user_data_container, 6);
    }

    public PlayerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: the root, two tagged text views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, bindingIncludes, viewIdsMap));
    }

    private PlayerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[1]
        );
        // Set after super so the name and subtitle fields exist before their tags are cleared.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, so the first pass sets both texts.
                dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Handles ids 1, 48 and 18. Any other id returns false.
        if (1 == variableId) {
            setName((String) variable);
        }
        else if (48 == variableId) {
            setUser((User) variable);
        }
        else if (18 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(String name) {
        this.name = name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // Only stored; no binding depends on it.
    public void setUser(User user) {
        this.user = user;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = this.name;
        java.lang.String subtitle = this.subtitle;
        // Example: after only setSubtitle, dirtyFlags is 0x4. Then 0x4 & 0x9 is 0, leaving the
        // name text alone, and 0x4 & 0xc updates the subtitle.
        long subtitleL1 = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            // The value is applied even when null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
        if (subtitleL1 != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
