/*
 * Binds one liked-you row by mapping the inflated views into numbered slots. It records which
 * variables changed as bits in dirtyFlags, and on each rebind pushes only the affected values to
 * the views. Setters store a value, set its bit under the object lock and request a rebind.
 * executeBindings then snapshots and clears the bits, updating the visit-date text, the status,
 * lock and data views, or the click handlers as the bits require. Bit 0x40 means a full refresh
 * and is part of every mask, so the invalidateAll call in the constructor makes the first pass
 * update every bound view.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.LikedYouListAdapter;
import com.lansadex.android.ui.widget.SquaredImageView;

import java.util.Date;

public class LikedYouItemBindingImpl extends LikedYouItemBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps layout ids to slots 6 to 10 of the bindings array. Slot 0 is the root, and slots 1 to 5
     * are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so everything counts as pending until invalidateAll replaces it. Bits: 0x1
     * visit date, 0x2 user, 0x4 click listener, 0x8 position, 0x40 full refresh.
     */
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.user_item_legend, 6);
        viewIdsMap.put(R.id.user_thumb_footer, 7);
        viewIdsMap.put(R.id.user_item_container, 8);
        viewIdsMap.put(R.id.user_item_title, 9);
        viewIdsMap.put(R.id.user_data, 10);
    }

    public LikedYouItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array from the root, and the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, bindingIncludes, viewIdsMap));
    }

    private LikedYouItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (SquaredImageView) bindings[1]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[7]
        );
        // Runs after super, so the view fields are already assigned when their tags are cleared.
        // invalidateAll comes last so the first bind sees every field in place.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage.setTag(null);
        this.statusIcon.setTag(null);
        this.visitDateText.setTag(null);
        this.lockIcon.setTag(null);
        this.dataText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1 and any pending bits with the
                // single full-refresh bit.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor
            // finishes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding does not handle. A value of the wrong type makes
        // its cast throw ClassCastException, while null passes through to the setter.
        boolean variableSet = true;
        if (9 == variableId) {
            setVisitDate((Date) variable);
        }
        else if (48 == variableId) {
            setUser((User) variable);
        }
        else if (26 == variableId) {
            setItemClickListener((LikedYouListAdapter.OnItemClickListener) variable);
        }
        else if (20 == variableId) {
            setPosition((Integer) variable);
        }
        else if (38 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (45 == variableId) {
            setUserName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisitDate(Date visitDate) {
        this.visitDate = visitDate;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be wiped between the two steps.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setUser(User user) {
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setItemClickListener(LikedYouListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    // Only stored; no binding depends on it.
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
    // Only stored; no binding depends on it.
    public void setUserName(String userName) {
        this.userName = userName;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears in one locked step, so a setter called during this pass marks a
            // later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Date visitDate = this.visitDate;
        com.lansadex.android.model.User user = this.user;
        com.lansadex.android.ui.widget.LikedYouListAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        java.lang.Integer position = this.position;
        int lockIconVisibility = 0;
        int visitDateVisibility = 0;
        // Example: after only setUser, dirtyFlags is 0x2. Then 0x2 & 0x41 is 0 and the date block
        // is skipped, 0x2 & 0x42 updates the status, lock and data views, and 0x2 & 0x4c leaves
        // the click handlers as they were.
        long visitDateDirty = dirtyFlags & 0x41L;
        if (visitDateDirty != 0) {
            boolean hasVisitDate = visitDate != null;
            if(visitDateDirty != 0) {
                if(hasVisitDate) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // 0x0 is View.VISIBLE and 0x8 is View.GONE, so the date text disappears when the date
            // is null.
            visitDateVisibility = (hasVisitDate) ? 0x0 : 0x8;
        }
        long userDirty = dirtyFlags & 0x42L;
        User.OnlineStatus onlineStatus = null;
        if (userDirty != 0) {
            boolean userItemUnlocked = false;
            com.google.common.base.Optional<User.OnlineStatus> onlineStatusHolder = null;
            // With a null user the item counts as locked and the online status stays null.
            if(user != null) {
                userItemUnlocked = user.isUserItemUnlocked();
                onlineStatusHolder = user.getOnlineStatus();
            }

            if(userDirty != 0) {
                if(userItemUnlocked) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // The lock icon is GONE for an unlocked item and VISIBLE otherwise.
            lockIconVisibility = (userItemUnlocked) ? 0x8 : 0x0;
            if (onlineStatusHolder != null) {
                // orNull turns an absent Optional into null, which is then handed to setStatus.
                onlineStatus = onlineStatusHolder.orNull();
            }
        }
        // 0x4c is listener, position and full refresh. The same listener and position go to the
        // root, thumbnail and lock icon, so tapping any of them goes through the same listener and
        // position.
        if ((dirtyFlags & 0x4cL) != 0) {
            com.lansadex.android.ui.widget.LikedYouListAdapter.setItemClick(this.rootLayout, itemClickListener, position);
            com.lansadex.android.ui.widget.LikedYouListAdapter.setItemClick(this.thumbImage, itemClickListener, position);
            com.lansadex.android.ui.widget.LikedYouListAdapter.setItemClick(this.lockIcon, itemClickListener, position);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.lansadex.android.ui.widget.ProfilesAdapter.setStatus(this.statusIcon, onlineStatus);
            // The lock visibility is computed above only when the user or full-refresh bit is set,
            // which is exactly when this block runs.
            this.lockIcon.setVisibility(lockIconVisibility);
            com.lansadex.android.ui.widget.AdvancedProfileAdapter.setStatus(this.dataText, user);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.visitDateText.setVisibility(visitDateVisibility);
            // Runs whenever the date changed, so even a null date is passed on here after the view
            // has been set to GONE.
            com.lansadex.android.ui.widget.MyChatsAdapter.setVisitDate(this.visitDateText, visitDate);
        }
    }
}
