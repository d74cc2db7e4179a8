/*
 * Binds one match row. The row is built from a 12-slot array of inflated views, and only the views
 * whose inputs changed are refreshed. Each setter stores its value, ORs a bit into dirtyFlags
 * under the lock and requests a rebind. executeBindings takes and clears those bits, then updates
 * the click handlers, the status, lock and data views, or the visit date, depending on which bits
 * were set. Bit 0x40 is in every mask and is what invalidateAll sets, so the first pass after
 * construction binds everything.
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
import com.lansadex.android.ui.widget.MatchListAdapter;
import com.lansadex.android.ui.widget.SquaredImageView;

import java.util.Date;

public class MatchItemBindingImpl extends MatchItemBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps layout ids to slots 6 to 11. Slot 0 is the root and slots 1 to 5 are the views cleared
     * of tags in the constructor, so the match icon in slot 6 receives no binding.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * -1 keeps every bit set until invalidateAll. Bits: 0x1 visit date, 0x2 user, 0x4 listener,
     * 0x8 position, 0x40 full refresh.
     */
    private long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.match_icon, 6);
        viewIdsMap.put(R.id.user_item_legend, 7);
        viewIdsMap.put(R.id.user_thumb_footer, 8);
        viewIdsMap.put(R.id.user_item_container, 9);
        viewIdsMap.put(R.id.user_item_title, 10);
        viewIdsMap.put(R.id.user_data, 11);
    }

    public MatchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, five tagged views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, bindingIncludes, viewIdsMap));
    }

    private MatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[11]
                , (SquaredImageView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[8]
        );
        // Assigned after super so the inherited view fields exist before their tags are cleared
        // and the first bind is requested.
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
                // Overwrites the flags with only the full-refresh bit, dropping the initial -1.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit is set, including the -1 present during construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and change nothing. A non-null value of the wrong type fails in
        // the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setVisitDate((Date) variable);
        }
        else if (48 == variableId) {
            setUser((User) variable);
        }
        else if (26 == variableId) {
            setItemClickListener((MatchListAdapter.OnItemClickListener) variable);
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
            // Field write first, then the bit, then notification and rebind, so the pass that runs
            // sees the new value.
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
    public void setItemClickListener(MatchListAdapter.OnItemClickListener itemClickListener) {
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
            // The snapshot is taken and cleared atomically, so changes made while the views are
            // being updated schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Date visitDate = this.visitDate;
        com.lansadex.android.model.User user = this.user;
        com.lansadex.android.ui.widget.MatchListAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        java.lang.Integer position = this.position;
        int lockIconVisibility = 0;
        int visitDateVisibility = 0;
        // Example: setVisitDate with a null date gives dirtyFlags 0x1. Only 0x1 & 0x41 is nonzero,
        // so the date text is set to GONE (0x8) and nothing else is touched.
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
            // 0x0 is View.VISIBLE and 0x8 is View.GONE.
            visitDateVisibility = (hasVisitDate) ? 0x0 : 0x8;
        }
        long userDirty = dirtyFlags & 0x42L;
        User.OnlineStatus onlineStatus = null;
        if (userDirty != 0) {
            boolean userItemUnlocked = false;
            com.google.common.base.Optional<User.OnlineStatus> onlineStatusHolder = null;
            // A null user leaves userItemUnlocked false, which shows the lock icon, and leaves
            // onlineStatus null.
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

            // Unlocked items hide the lock icon (GONE), and locked ones show it.
            lockIconVisibility = (userItemUnlocked) ? 0x8 : 0x0;
            if (onlineStatusHolder != null) {
                // An absent status becomes null before it reaches setStatus.
                onlineStatus = onlineStatusHolder.orNull();
            }
        }
        // Reruns when the listener (0x4), position (0x8) or full refresh (0x40) bit is set. Root,
        // thumbnail and lock icon all get the same listener and position.
        if ((dirtyFlags & 0x4cL) != 0) {
            com.lansadex.android.ui.widget.MatchListAdapter.setItemClick(this.rootLayout, itemClickListener, position);
            com.lansadex.android.ui.widget.MatchListAdapter.setItemClick(this.thumbImage, itemClickListener, position);
            com.lansadex.android.ui.widget.MatchListAdapter.setItemClick(this.lockIcon, itemClickListener, position);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.lansadex.android.ui.widget.ProfilesAdapter.setStatus(this.statusIcon, onlineStatus);
            this.lockIcon.setVisibility(lockIconVisibility);
            // The whole user object, possibly null, is passed on for the data text.
            com.lansadex.android.ui.widget.AdvancedProfileAdapter.setStatus(this.dataText, user);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.visitDateText.setVisibility(visitDateVisibility);
            // The date goes to setVisitDate even when null, after the visibility has already been
            // applied.
            com.lansadex.android.ui.widget.MyChatsAdapter.setVisitDate(this.visitDateText, visitDate);
        }
    }
}
