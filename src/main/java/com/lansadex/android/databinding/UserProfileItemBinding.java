/*
 * Binds one profile tile: a click handler on the root built from a listener, a masked profile and
 * a position, the user's online status on two views, and a legend text shown only when it is set.
 * Each setter that schedules work sets its own dirty bit, and executeBindings snapshots the bits
 * and tests one mask per view group so only affected views are redrawn. Bits: 0x4 masked profile,
 * 0x8 user, 0x10 click listener, 0x20 position, 0x80 legend, 0x100 full refresh.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.AdvancedProfileAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.ui.widget.SquaredImageView;

import java.util.Date;

public class UserProfileItemBinding extends SquaredProfileItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 come from ids; slots 0 to 3, with the root at 0, are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_item_avatar, 4);
        sViewsWithIds.put(R.id.user_item_legend, 5);
        sViewsWithIds.put(R.id.user_thumb_footer, 6);
        sViewsWithIds.put(R.id.user_item_container, 7);
        sViewsWithIds.put(R.id.user_item_title, 8);
    }
    private final LinearLayout rootLayout;

    public UserProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquaredImageView) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in all three masks, 0x108, 0x134 and 0x180, so a full refresh
                // rebinds every view group.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Eight ids map to setters and an unknown id returns false; a wrong type throws
            // ClassCastException, while a null passes the boxed Integer and Boolean casts.
            if (9 == variableId) {
                setDate((Date) variable);
            }
            else if (42 == variableId) {
                setItemLongClickListener((ProfilesAdapter.OnItemClickListener) variable);
            }
            else if (33 == variableId) {
                setMaskedProfile((MaskedProfile) variable);
            }
            else if (48 == variableId) {
                setUser((User) variable);
            }
            else if (26 == variableId) {
                setItemClickListener((ProfilesAdapter.OnItemClickListener) variable);
            }
            else if (20 == variableId) {
                setPosition((Integer) variable);
            }
            else if (38 == variableId) {
                setHighlighted((Boolean) variable);
            }
            else if (45 == variableId) {
                setLegend((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDate(Date Date) {
        this.visitDate = Date;
    }

    public void setItemLongClickListener(ProfilesAdapter.OnItemClickListener ItemLongClickListener) {
        this.longClickListener = ItemLongClickListener;
    }

    public void setMaskedProfile(MaskedProfile MaskedProfile) {
        this.maskedProfile = MaskedProfile;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x134, so a new masked profile re-runs the click setup and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x108, refreshing both status views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setItemClickListener(ProfilesAdapter.OnItemClickListener ItemClickListener) {
        this.clickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x20, like 0x10 for the listener, reaches only mask 0x134; the listener, masked
            // profile and position fields are all read on each pass, so the handler gets their
            // current values together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setHighlighted(Boolean Highlighted) {
        this.highlighted = Highlighted;
    }

    public void setLegend(String Legend) {
        // The legend is stored in the title field under id 45, and bit 0x80 drives the legend view
        // group.
        this.title = Legend;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; setters called during the pass set fresh bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleLegend = false;
        MaskedProfile maskedProfile = this.maskedProfile;
        User user = this.user;
        ProfilesAdapter.OnItemClickListener clickListener = this.clickListener;
        Integer position = this.position;
        User.OnlineStatus statusEnum = null;
        // The status is read for bit 0x8 or 0x100; a null user or an absent or null Optional
        // leaves it null.
        if ((dirtyFlags & 0x108L) != 0) {

            if (user != null) {
                // read user.onlineStatus
                com.google.common.base.Optional<User.OnlineStatus> userOnlineStatus = user.getOnlineStatus();
                // read user.onlineStatus.orNull()
                statusEnum = (userOnlineStatus != null) ? userOnlineStatus.orNull() : null;
            }
        }
        String title = this.title;
        if ((dirtyFlags & 0x180L) != 0) {

                // the legend is only shown when there is a title
                visibleLegend = (title) != null;
            if((dirtyFlags & 0x180L) != 0) {
                if(visibleLegend) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: setPosition(3) leaves 0x20; 0x20 & 0x134 is non-zero while 0x20 & 0x108 and
        // 0x20 & 0x180 are zero, so only the root's click handler is set again, with the current
        // listener, masked profile and 3.
        if ((dirtyFlags & 0x134L) != 0) {

            ProfilesAdapter.setItemClick(rootLayout, clickListener, maskedProfile, position);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The icon takes the online status enum and the title view takes the whole user
            // object, null included.
            ProfilesAdapter.setStatus(statusIcon, statusEnum);
            AdvancedProfileAdapter.setStatus(titleView, user);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // Example: setLegend(null) leaves 0x80, so nameView gets a null text and turns
                // GONE; setLegend("New") makes it VISIBLE with that text.
                int legendViewVISIBLEViewGONE = visibleLegend ? View.VISIBLE : View.GONE;
            TextViewBindingAdapter.setText(nameView, title);
            this.nameView.setVisibility(legendViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
